/*
 * Keeps one shared table of localized strings and answers lookups from it. Each public method
 * builds an AspectJ join point and runs its body through an invocation-counting advice. Load and
 * the loaders also pass through TraceAspect by way of closure classes that call back into the
 * static bodies here. initialize stores a Volley manager and calls load; without initialize, a
 * load only reads the bundled file. load queues work on a one-thread executor that may first fill
 * the table from a raw resource, then asks the network for the same strings to replace it.
 * getMessage and hasMessageText read the "mobile" then "message" objects of that table.
 */
package com.evtetec.id.android.localization;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.VisibleForTesting;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDProfile;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.R;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.log.DIDInvocationCountTracker;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.volley.VolleyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Localization resource manager. Maintains access to localized strings.
 */
@DIDInternalElement
public class DIDLocalizationManager {

	/**
	 * Raw resource name pattern for a language file; the language code fills the placeholder, so
	 * "en-US" first gives "did_en-US".
	 */
	private static final String LOCALIZED_STRINGS_RESOURCE_NAME_FORMAT = "did_%s";

	/**
	 * Keys of the lookup path localizedStrings → mobile → message → textId.
	 */
	private static final String MESSAGE_KEY = "message";

    private static final String MOBILE_KEY = "mobile";

	/**
	 * Static join point descriptions, one per advised method, built once in initJoinPoints and
	 * reused on every call.
	 */
	private static JoinPoint.StaticPart getInstanceJoinPoint = null;
	private static JoinPoint.StaticPart initializeJoinPoint = null;
	private static JoinPoint.StaticPart loadJoinPoint = null;
	private static JoinPoint.StaticPart getMessageJoinPoint = null;
	private static JoinPoint.StaticPart hasMessageTextJoinPoint = null;
	private static JoinPoint.StaticPart loadFromLocalFileJoinPoint = null;
	private static JoinPoint.StaticPart resourceStreamJoinPoint = null;
	private static JoinPoint.StaticPart loadFromL10NJoinPoint = null;

    /**
     * Used both as the log tag and as the tag on queued Volley requests.
     */
    static final String TAG;

    /**
     * Lazily created singleton, assigned only in getInstanceBody.
     */
    private static DIDLocalizationManager instance;

    /**
     * Whole parsed strings document; volatile because the executor thread and the response
     * listener replace it while other threads read it. It is only ever replaced as a whole.
     */
    volatile JSONObject localizedStrings;

	/**
	 * Null until initialize runs; while null, loadFromL10NBody always reads the local file and
	 * never makes a network request.
	 */
	private VolleyManager volleyManager;

	/**
	 * A single worker thread, so queued loads run one at a time in the order they were submitted.
	 */
	private ExecutorService serialExecutor = Executors.newFixedThreadPool(1);

	/**
	 * URL whose response last filled localizedStrings; matching it skips both the local read and a
	 * repeat request.
	 */
	volatile String loadedURL = null;

	static {
		// Join points are built before anything else so no advised method can run with a null
		// description.
		initJoinPoints();
		TAG = DIDLocalizationManager.class.getSimpleName();
		instance = null;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("DIDLocalizationManager.java", DIDLocalizationManager.class);
		// Each signature gives modifiers, method name, declaring type, parameter types, parameter
		// names, exceptions and return type.
		getInstanceJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.localization.DIDLocalizationManager",
				"", "", "", "com.evtetec.id.android.localization.DIDLocalizationManager"), 66);
		initializeJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "initialize", "com.evtetec.id.android.localization.DIDLocalizationManager",
				"android.content.Context", "context", "", "void"), 79);
		loadJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "load", "com.evtetec.id.android.localization.DIDLocalizationManager",
				"android.content.Context", "context", "", "void"), 98);
		getMessageJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getMessage", "com.evtetec.id.android.localization.DIDLocalizationManager",
				"java.lang.String", "textId", "", "java.lang.String"), 128);
		hasMessageTextJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasMessageText",
				"com.evtetec.id.android.localization.DIDLocalizationManager", "java.lang.String", "textId", "",
				"boolean"), 147);
		loadFromLocalFileJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "loadFromLocalFile",
				"com.evtetec.id.android.localization.DIDLocalizationManager", "android.content.Context:java.lang.String",
				"context:languagePref", "", "void"), 184);
		resourceStreamJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("0", "resourceStreamForLanguagePref",
				"com.evtetec.id.android.localization.DIDLocalizationManager", "android.content.Context:java.lang.String",
				"context:languagePref", "", "java.io.InputStream"), 242);
		loadFromL10NJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "loadFromL10N", "com.evtetec.id.android.localization.DIDLocalizationManager",
				"android.content.Context:java.lang.String:java.lang.String", "context:loadLangPref:loadAgeBand", "",
				"void"), 265);
	}

	/** Returns an instance of the Localization Manager */
    @DIDInternalElement
	public static DIDLocalizationManager getInstance() {
		// A static method has no this or target, so both are null; the same join point is passed
		// as both the plain and the proceeding form.
		JoinPoint point = Factory.makeJP(getInstanceJoinPoint, null, null);
		return (DIDLocalizationManager) getInstanceAdvice(point, DIDInvocationCountAspect.aspectOf(),
				(ProceedingJoinPoint) point);
	}

    /**
     * Returns the translation for textId, or textId itself when no translation is found.
     */
    @DIDInternalElement
    public String getMessage(String textId) {
		JoinPoint point = Factory.makeJP(getMessageJoinPoint, this, this, textId);
		return (String) getMessageAdvice(this, textId, point, DIDInvocationCountAspect.aspectOf(),
				(ProceedingJoinPoint) point);
    }

	/**
	 * True only when the loaded mobile.message object has textId as a key, which lets callers tell
	 * a real translation from getMessage's fallback.
	 */
	@DIDInternalElement
    public boolean hasMessageText(String textId) {
		JoinPoint point = Factory.makeJP(hasMessageTextJoinPoint, this, this, textId);
		// The advice hands back a boxed Boolean, unboxed here.
		return Conversions.booleanValue(hasMessageTextAdvice(this, textId, point,
				DIDInvocationCountAspect.aspectOf(), (ProceedingJoinPoint) point));
    }

    /**
     * Gets the shared Volley manager before loading so that the first load can already make the
     * network request.
     */
    @DIDInternalElement
    public void initialize(Context context) {
		JoinPoint point = Factory.makeJP(initializeJoinPoint, this, this, context);
		initializeAdvice(this, context, point, DIDInvocationCountAspect.aspectOf(),
				(ProceedingJoinPoint) point);
    }

    /**
     * Returns at once; the actual load runs later on the serial executor.
     */
    @DIDTrace
	@DIDInternalElement
	public void load(Context context) {
		JoinPoint point = Factory.makeJP(loadJoinPoint, this, this, context);
		loadAdvice(this, context, point, DIDInvocationCountAspect.aspectOf(), (ProceedingJoinPoint) point);
	}

    /**
     * Private so instances come only from getInstance.
     */
    private DIDLocalizationManager() {
	}

	// ---------- private

	// Invocation counting only applies before the cutoff timestamp.
	private static final Object getInstanceAdvice(JoinPoint thisJoinPoint,
			DIDInvocationCountAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		DIDLocalizationManager result;
		// After the cutoff the body runs directly with no counting at all.
		if (System.currentTimeMillis() > 1504720062166L) {
			result = getInstanceBody(joinPoint);
		} else {
			StackTraceElement[] elements = new Throwable().getStackTrace();
			if (elements != null && elements.length > 2) {
				// Frame 0 is this advice and frame 1 is getInstance, so frame 2 is the caller,
				// whose class decides whether the call is counted.
				StackTraceElement executingElement = elements[2];
				if (executingElement != null) {
					String qualifiedClassName = executingElement.getClassName();
					if (DIDInvocationCountAspect.ajc$inlineAccessMethod$com_evtetec_id_android_log_DIDInvocationCountAspect$com_evtetec_id_android_log_DIDInvocationCountAspect$shouldCountInvocation(aspectInstance,
							qualifiedClassName)) {
						// The text after the first space is logged, so for "void
						// a.B.load(Context)" the entry is "a.B.load(Context)"; with no space the
						// whole string is used.
						String[] parts = joinPoint.getSignature().toString().split(" ");
						DIDInvocationCountTracker.logInvocation(parts.length > 1 ? parts[1] : parts[0]);
					}
				}
			}
			result = getInstanceBody(joinPoint);
		}
		return result;
	}

	/**
	 * Same cutoff and counting as getInstanceAdvice; here frame 2 is the caller of getMessage.
	 */
	private static final Object getMessageAdvice(DIDLocalizationManager manager, String textId,
			JoinPoint thisJoinPoint, DIDInvocationCountAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		String message;
		if (System.currentTimeMillis() > 1504720062166L) {
			message = getMessageBody(manager, textId, joinPoint);
		} else {
			StackTraceElement[] elements = new Throwable().getStackTrace();
			if (elements != null && elements.length > 2) {
				StackTraceElement executingElement = elements[2];
				if (executingElement != null) {
					String qualifiedClassName = executingElement.getClassName();
					if (DIDInvocationCountAspect.ajc$inlineAccessMethod$com_evtetec_id_android_log_DIDInvocationCountAspect$com_evtetec_id_android_log_DIDInvocationCountAspect$shouldCountInvocation(aspectInstance,
							qualifiedClassName)) {
						String[] parts = joinPoint.getSignature().toString().split(" ");
						DIDInvocationCountTracker.logInvocation(parts.length > 1 ? parts[1] : parts[0]);
					}
				}
			}
			message = getMessageBody(manager, textId, joinPoint);
		}
		return message;
	}

	/**
	 * Same counting path; the boolean result is boxed because the advice returns Object.
	 */
	private static final Object hasMessageTextAdvice(DIDLocalizationManager manager, String textId,
			JoinPoint thisJoinPoint, DIDInvocationCountAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		Object result;
		if (System.currentTimeMillis() > 1504720062166L) {
			result = Conversions.booleanObject(hasMessageTextBody(manager, textId, joinPoint));
		} else {
			StackTraceElement[] elements = new Throwable().getStackTrace();
			if (elements != null && elements.length > 2) {
				StackTraceElement executingElement = elements[2];
				if (executingElement != null) {
					String qualifiedClassName = executingElement.getClassName();
					if (DIDInvocationCountAspect.ajc$inlineAccessMethod$com_evtetec_id_android_log_DIDInvocationCountAspect$com_evtetec_id_android_log_DIDInvocationCountAspect$shouldCountInvocation(aspectInstance,
							qualifiedClassName)) {
						String[] parts = joinPoint.getSignature().toString().split(" ");
						DIDInvocationCountTracker.logInvocation(parts.length > 1 ? parts[1] : parts[0]);
					}
				}
			}
			result = Conversions.booleanObject(hasMessageTextBody(manager, textId, joinPoint));
		}
		return result;
	}

	/**
	 * Same counting path; always returns null since initialize is void.
	 */
	private static final Object initializeAdvice(DIDLocalizationManager manager, Context context,
			JoinPoint thisJoinPoint, DIDInvocationCountAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		if (System.currentTimeMillis() > 1504720062166L) {
			initializeBody(manager, context, joinPoint);
		} else {
			StackTraceElement[] elements = new Throwable().getStackTrace();
			if (elements != null && elements.length > 2) {
				StackTraceElement executingElement = elements[2];
				if (executingElement != null) {
					String qualifiedClassName = executingElement.getClassName();
					if (DIDInvocationCountAspect.ajc$inlineAccessMethod$com_evtetec_id_android_log_DIDInvocationCountAspect$com_evtetec_id_android_log_DIDInvocationCountAspect$shouldCountInvocation(aspectInstance,
							qualifiedClassName)) {
						String[] parts = joinPoint.getSignature().toString().split(" ");
						DIDInvocationCountTracker.logInvocation(parts.length > 1 ? parts[1] : parts[0]);
					}
				}
			}
			initializeBody(manager, context, joinPoint);
		}
		return null;
	}

	/**
	 * Same counting path, but the body goes through loadTraced so TraceAspect also wraps it.
	 */
	private static final Object loadAdvice(DIDLocalizationManager manager, Context context,
			JoinPoint thisJoinPoint, DIDInvocationCountAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		if (System.currentTimeMillis() > 1504720062166L) {
			loadTraced(manager, context, joinPoint);
		} else {
			StackTraceElement[] elements = new Throwable().getStackTrace();
			if (elements != null && elements.length > 2) {
				StackTraceElement executingElement = elements[2];
				if (executingElement != null) {
					String qualifiedClassName = executingElement.getClassName();
					if (DIDInvocationCountAspect.ajc$inlineAccessMethod$com_evtetec_id_android_log_DIDInvocationCountAspect$com_evtetec_id_android_log_DIDInvocationCountAspect$shouldCountInvocation(aspectInstance,
							qualifiedClassName)) {
						String[] parts = joinPoint.getSignature().toString().split(" ");
						DIDInvocationCountTracker.logInvocation(parts.length > 1 ? parts[1] : parts[0]);
					}
				}
			}
			loadTraced(manager, context, joinPoint);
		}
		return null;
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	private static final DIDLocalizationManager getInstanceBody(JoinPoint joinPoint) {
		if (instance == null) {
			instance = new DIDLocalizationManager();
		}
		return instance;
	}

	/**
	 * The Volley manager is obtained with the application context, while load still receives the
	 * original context.
	 */
	private static final void initializeBody(DIDLocalizationManager manager, Context context, JoinPoint joinPoint) {
		Context applicationContext = context.getApplicationContext();
		manager.volleyManager = VolleyManager.getInstance(applicationContext);
		manager.load(context);
	}

	/**
	 * Queues one load and returns at once. The age band is used only when the guest has a profile
	 * with an age band; otherwise it stays null and is left off the URL. The language preference
	 * is read when the task runs, not when it is queued.
	 */
	static final void loadAsync(final DIDLocalizationManager manager, final Context context, JoinPoint joinPoint) {
		manager.serialExecutor.execute(new Runnable() {
			@Override
			public void run() {
				DIDLogger.d(TAG, "DIDLocalizationManager.load()");
				DIDGuest guest = DIDGuest.getInstance();
				String ageBandPref = null;
				if (guest.hasProfile()) {
					DIDProfile guestProfile = guest.getProfile();
					if (guestProfile.hasAgeBand()) {
						ageBandPref = guestProfile.getAgeBand();
					}
				}
				String langPref = DIDSessionConfig.getLanguagePreference();
				manager.loadFromL10N(context, langPref, ageBandPref);
			}
		});
	}

	private static final void loadTraced(DIDLocalizationManager manager, Context context, JoinPoint joinPoint) {
		try {
			TraceAspect aspect = TraceAspect.aspectOf();
			// Order must match the casts in LoadClosure.run: manager, context, join point.
			Object[] state = {manager, context, joinPoint};
			aspect.weaveJoinPoint(new LoadClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared) {
			// Any throwable from the aspect or the body is rethrown without being wrapped.
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Reads mobile.message[textId]. If no table is loaded, there is no message object, or textId
	 * is absent, it logs the miss and returns textId. For example, with
	 * {"mobile":{"message":{"ok":"OK"}}}, "ok" gives "OK" and "cancel" gives "cancel".
	 */
	private static final String getMessageBody(DIDLocalizationManager manager, String textId, JoinPoint joinPoint) {
		JSONObject mobile = manager.getMobileJSON();
		if (mobile != null && !mobile.isNull(MESSAGE_KEY)) {
			try {
				textId = mobile.getJSONObject(MESSAGE_KEY).getString(textId);
				return textId;
			} catch (JSONException e) {
				DIDLogger.logException(TAG, e);
			}
		}
		DIDLogger.d(TAG, "Translation failed to lookup: " + textId);
		return textId;
	}

	/**
	 * Same path as getMessageBody but only tests whether the key exists; any lookup failure yields
	 * false.
	 */
	private static final boolean hasMessageTextBody(DIDLocalizationManager manager, String textId,
			JoinPoint joinPoint) {
		boolean found = false;
		JSONObject mobile = manager.getMobileJSON();
		if (mobile != null && !mobile.isNull(MESSAGE_KEY)) {
			try {
				if (!mobile.isNull(MESSAGE_KEY) && mobile.getJSONObject(MESSAGE_KEY).has(textId)) {
					found = true;
				}
			} catch (JSONException e) {
				DIDLogger.logException(TAG, e);
			}
		}
		return found;
	}

	/**
	 * Returns the mobile object of the current table, or null when no table is loaded, the key is
	 * absent or null, or its value is not an object.
	 */
	private JSONObject getMobileJSON() {
		JSONObject ret = null;
		if (localizedStrings != null && !localizedStrings.isNull(MOBILE_KEY)) {
			try {
				ret = localizedStrings.getJSONObject(MOBILE_KEY);
			} catch(JSONException e) {
                DIDLogger.logException(TAG, e);
			}
		}
		return ret;
	}

	/**
	 * Runs loadFromLocalFileBody through TraceAspect via a LoadFromLocalFileClosure.
	 */
	@DIDTrace
	private void loadFromLocalFile(Context context, String languagePref) {
		try {
			JoinPoint point = Factory.makeJP(loadFromLocalFileJoinPoint, this, this, context, languagePref);
			TraceAspect aspect = TraceAspect.aspectOf();
			// Order must match the casts in LoadFromLocalFileClosure.run.
			Object[] state = {this, context, languagePref, point};
			aspect.weaveJoinPoint(new LoadFromLocalFileClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

    /**
     * Reads a bundled raw JSON file for languagePref, falling back to the default language when
     * that stream is null. localizedStrings is replaced only when some text was read and it
     * parses; otherwise the previous table stays.
     */
    static final void loadFromLocalFileBody(DIDLocalizationManager manager, Context context, final String languagePref,
			final JoinPoint joinPoint) {
        InputStream is = manager.resourceStreamForLanguagePref(context, languagePref);

		// if preferred language fails to load, fall back to the default language
		if (is == null) {
			final String defaultLangPref = DIDSessionConfig.getDefaultLanguagePreference();
			is = manager.resourceStreamForLanguagePref(context, defaultLangPref);
		}

		if (is != null) {
			final InputStreamReader inputStreamReader = new InputStreamReader(is);
			final BufferedReader reader = new BufferedReader(inputStreamReader);
			final StringBuilder out = new StringBuilder();
			String line;
			try {
				while ((line = reader.readLine()) != null) {
					// Lines are rejoined with '\n'; if a read fails, whatever was read so far is
					// kept and the error is logged.
					out.append(line).append('\n');
				}
			} catch (final IOException ioe) {
				DIDLogger.e(TAG,
						String.format(
								"Problem reading language file for preference: %s\n%s",
								languagePref, DIDUtils.stackTrace(ioe)));
			} finally {
				// Errors while closing are only logged.
				try {
					is.close();
					inputStreamReader.close();
					reader.close();
				} catch (final IOException ioe) {
					DIDLogger.logException(TAG, ioe);
				}
			}
			// An empty file, or a read that failed before the first line, leaves localizedStrings
			// unchanged.
			if (out.length() > 0) {
				try {

					// A single assignment, so readers see either the old table or the new one,
					// never a mix.
					manager.localizedStrings = new JSONObject(out.toString());

				} catch (final JSONException e) {

					DIDLogger.e(TAG,
							"Unable to serialize locally stored text file to JSON: \n" + DIDUtils.stackTrace(e));
				}
			}
		}
	}

	/**
	 * Hyphens become underscores and everything is lower-cased to form a valid raw resource name,
	 * so "en-US" gives "did_en_us". getIdentifier returns 0 when no such resource exists.
	 */
	@VisibleForTesting
	int getIdForLocalizedStringFile(Context context, String languagePref) {
		String langFile = String.format(Locale.US, LOCALIZED_STRINGS_RESOURCE_NAME_FORMAT, languagePref);
		langFile = langFile.replace('-', '_').toLowerCase(Locale.US);
		int resId = context.getResources().getIdentifier(langFile, "raw", context.getPackageName());
		return resId;
	}

	/**
	 * Returns the opened raw resource, or null after logging when it can't be opened (for example
	 * when the id is 0); loadFromLocalFileBody treats null as the cue to try the default language.
	 */
	static final InputStream resourceStreamBody(DIDLocalizationManager manager, Context context, String languagePref,
			JoinPoint joinPoint) {
		final int resId = manager.getIdForLocalizedStringFile(context, languagePref);
		InputStream is = null;
		try {
			// the localized string file is looked up among the app's raw resources
			is = context.getResources().openRawResource(resId);
		} catch (Resources.NotFoundException resNotFoundException) {
			DIDLogger.e(TAG, "Unable to find resource stream for language: " + languagePref, resNotFoundException);
		} catch (Exception e) {
			DIDLogger.e(TAG, "Error opening stream for language: " + languagePref, e);
		}
		return is;
	}

	/**
	 * Runs resourceStreamBody through TraceAspect and returns the stream the closure yields, which
	 * may be null.
	 */
	@DIDTrace
	@VisibleForTesting
	InputStream resourceStreamForLanguagePref(Context context, String languagePref) {
		try {
			JoinPoint point = Factory.makeJP(resourceStreamJoinPoint, this, this, context, languagePref);
			TraceAspect aspect = TraceAspect.aspectOf();
			Object[] state = {this, context, languagePref, point};
			return (InputStream) aspect.weaveJoinPoint(new ResourceStreamClosure(state)
					.linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Traced entry to loadFromL10NBody, reached from the executor task in loadAsync.
	 */
	@DIDTrace
	final void loadFromL10N(Context context, String loadLangPref, String loadAgeBand) {
		try {
			JoinPoint point = Factory.makeJP(loadFromL10NJoinPoint, this, this, new Object[]{context, loadLangPref, loadAgeBand});
			TraceAspect aspect = TraceAspect.aspectOf();
			// Order must match the casts in LoadFromL10NClosure.run: manager, context, language,
			// age band, join point.
			Object[] state = {this, context, loadLangPref, loadAgeBand, point};
			aspect.weaveJoinPoint(new LoadFromL10NClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Two stages: the bundled file gives strings at once, then a network request for the matching
	 * URL replaces them when it answers.
	 */
	static final void loadFromL10NBody(final DIDLocalizationManager manager, final Context context,
			final String loadLangPref, final String loadAgeBand, final JoinPoint joinPoint) {
		// recover from local file first since the CDN file it's async, unless this exact URL is already loaded
		if (manager.volleyManager == null || manager.loadedURL == null
				|| !manager.loadedURL.equals(manager.getUrlForLanguagePref(context, loadLangPref, loadAgeBand))) {
			// For example, switching from "en-US" to "fr-FR" changes the URL, so French is read
			// from the bundled file before the request goes out.
			manager.loadFromLocalFile(context, loadLangPref);
		}
		if (manager.volleyManager != null) {
			final String url = manager.getUrlForLanguagePref(context, loadLangPref, loadAgeBand);
			// Once this exact URL has loaded successfully, no new request is made.
			if (manager.loadedURL == null || !manager.loadedURL.equals(url)) {
				L10nRequest req = new L10nRequest(Request.Method.GET, url, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject loadedLangPref) {
						DIDLogger.d(TAG, "onResponse() called");
						// loadedURL is set only on success, so a failed request is made again on
						// the next load.
						manager.loadedURL = url;
						manager.localizedStrings = loadedLangPref;
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On error, the table already in place, from the local file or an earlier
						// response, is kept.
						DIDLogger.d(TAG, "onErrorResponse() called");
					}
				});
				// The TAG tag lets these requests be cancelled together through Volley.
				manager.volleyManager.addToRequestQueue(req, TAG);
			}
		}
	}

	/**
	 * Builds the strings URL. The host gets a "stg." prefix outside "prod" and is formatted into
	 * the configured URL format, then "/v2/<clientId>-<coreEnv>/<lang>" and the query follow. "qa"
	 * adds content=qa and a non-null age band adds ageBand. For example, prod, client "C", core
	 * env "E", "en-US" and no age band end in
	 * "/v2/C-E/en-US?include=l10n&collection=mobile&jsonFormat=compact".
	 */
	private String getUrlForLanguagePref(Context context, String langPref, String ageBand) {
		StringBuilder sb = new StringBuilder();
		if (!DIDSessionConfig.getEnv().equals("prod")) {
			sb.append("stg.");
		}
		sb.append("cdn.registerdisney.go.com");
		// The setting did_config_registry_url_format gives scheme and server for that host.
		sb.replace(0, sb.length(), String.format(context.getString(R.string.did_config_registry_url_format), sb)).append("/v2/");
		sb.append(DIDSessionConfig.getClientId()).append('-').append(DIDSessionConfig.getCoreServicesEnv()).append('/');
		sb.append(langPref).append("?include=l10n&collection=mobile&jsonFormat=compact");
		if (DIDSessionConfig.getEnv().equals("qa")) {
			sb.append("&content=qa");
		}
		if (ageBand != null) {
			sb.append("&ageBand=").append(ageBand);
		}
		return sb.toString();
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Declared to return RuntimeException so callers can write "throw sneakyThrow(t)"; it
		// never actually returns.
		throw (T) thrown;
	}
}
