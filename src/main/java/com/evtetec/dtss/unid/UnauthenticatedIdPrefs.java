package com.evtetec.dtss.unid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * For storing / read / write of UnauthenticatedId Preferences.  These
 * prefs should not contain secure information.  
 */
final class UnauthenticatedIdPrefs {

    /** Default version for prefs */
    /* package */ static final String DEFAULT_VERSION = "UNKNOWN";
	/** File for the UNID shared preferences */
    /* package */ static final String PREFERENCE_FILE_KEY = "UNID_PREFS";
    /** Time duration to retry / ttl successful Unauthenticated ID updates */
    /* package */ static final long SUCCESS_RETRY_DURATION_MS = 20 * 60 * 60 * 1000L; // 20 hours
    
    /** Log tag */
    private static final String TAG = "UnauthenticatedIdPrefs";
    /** Shared Preferences key - version tag*/
	private static final String VERSION = "GSON_OBJ_VER";
	/** Shared Preferences key - time last submitted to web service*/
	private static final String SUBMITTED = "SUBMITTED_TO_WS";
	/** Shared Preferences key - JSON payload to the web service to track*/
	private static final String PAYLOAD = "JSON_PAYLOAD_TO_WS";
	/** Shared Preferences key - success retry duration */
	private static final String SUCCESS_RETRY = "SUCCESS_RETRY_DURATION_MS";
	/** Shared Preferences key - failed retry duration */
	private static final String FAILED_RETRY = "FAILED_RETRY_DURATION_MS";
	/** Shared Preferences key - unique install id */
	private static final String INSTALL_ID = "UNID_INSTALL_ID";
	/** Shared Preferences key - test endpoint */
	private static final String TEST_ENDPOINT = "UNID_TEST_ENDPOINT_WS";

    /** 30 seconds failed retry */
    private static final long FAILED_RETRY_DURATION_MS = 30L * 1000L;
    
    /** Android shared Preferences reference*/
	private final SharedPreferences sharedPref;
	/** String representation of the main unauthenticated id */
	private String jsonPayload;
	/** Epoch time the unauthenticated id was submitted */
	private long submittedAt;
	/** Version for unauthenticated id */
	private String version;
	
	/** Success retry time duration gathered from shared prefs */
	private long successRetryDurationMs;
	/** Failed retry time duration gathered from shared prefs */
	private long failedRetryDurationMs;
	
    /**
     * UnauthenticatedId prefs constructor requires an Android context.
     * @param context
     */
    UnauthenticatedIdPrefs(final Context context) {
    	// The constructor loads stored values at once, so the getters reflect storage or the
    	// defaults straight after construction.
    	LogInstrumentation.v(TAG, "Created UnauthenticatedIdPrefs...");
    	// Fails fast on a null context before any SharedPreferences access.
    	if (context == null) {
    		throw new NullPointerException("Android Context for UnauthenticatedIdPrefs cannot be null");
    	}
    	sharedPref = context.getSharedPreferences(
				PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
    	
    	if (this.readPrefs()) {
    		LogInstrumentation.v(TAG, "Successfully found & loaded UNID values from SharedPrefs");	
    	} else {
    		LogInstrumentation.v(TAG, "Did not find or load any UNID values from SharedPrefs");
    	}
    }
    
    /**
     * Get Json Payload from last successful registration number
     * @return
     */
    public String getJsonPayload() {
    	return jsonPayload;
    }
    
    /**
     * Get the last successful submitted UNID time
     * @return
     */
    public long getSubmitted() {
   		return submittedAt;
    }
    
    /**
     * Get SUCCESS_RETRY_DURATION_MS
     * @return
     */
    public long getSuccessRetryDurationMs() {
    	return successRetryDurationMs;
    }
    
    /**
     * Get FAILED_RETRY_DURATION_MS
     * @return
     */
    public long getFailedRetryDurationMs() {
    	return failedRetryDurationMs;
    }

    /**
     * Reads storage directly, not a cached field. A UUID is made on the first call and kept;
     * clearIfMismatch deliberately preserves it. apply() updates the in-memory prefs at once and
     * writes to disk later.
     */
    public String getInstallID() {
    	String installId = sharedPref.getString(INSTALL_ID, null);
    	if (installId == null){
    		installId = UUID.randomUUID().toString();
    		sharedPref.edit().putString(INSTALL_ID, installId).apply();
    	}
    	return installId;
	}

    
    /**
     * Get current Version
     * @return
     */
    public String getVersion() {
    	return version;
    }

	
    /**
     * Write to the shared prefs if the input parameters are valid.
     * @param version the prefs versions
     * @param submittedUtcSec submission time (epoch time)
     * @param jsonPayload unauthenticated id data in JSON string format
     */
    final void writePrefs(final long submittedUtcSec ,final String jsonPayload, final String version) {
    	// A non-positive time or a null/empty payload is ignored silently; neither fields nor
    	// storage change.
    	if (submittedUtcSec <= 0 || TextUtils.isEmpty(jsonPayload)) {
    		return;
    	}
    	
    	this.submittedAt = submittedUtcSec;
    	this.jsonPayload = jsonPayload;
    	this.version = version;
    	// Store the values
    	final SharedPreferences.Editor editor = sharedPref.edit();
    	editor.putString(VERSION, this.version);
    	editor.putLong(SUBMITTED, this.submittedAt);
		editor.putString(PAYLOAD, this.jsonPayload);
		// Retry durations are re-saved from the current fields, which only readPrefs sets (stored
		// value or 20 h / 30 s default).
		editor.putLong(SUCCESS_RETRY, successRetryDurationMs);
		editor.putLong(FAILED_RETRY, failedRetryDurationMs);
		editor.apply();
		LogInstrumentation.d(TAG, "Attempting to write SharedPrefs: \n" + this.toString());
    }
    
    /**
     * Read values from the shared prefs
     * @return true if a previous submission and payload were found.
     */
    final boolean readPrefs() {
    	// Defaults when absent: version "UNKNOWN", submittedAt -1, payload null, success retry
    	// 72,000,000 ms (20 h), failed retry 30,000 ms.
    	version = sharedPref.getString(VERSION, DEFAULT_VERSION);
    	submittedAt = sharedPref.getLong(SUBMITTED, -1L);
    	jsonPayload = sharedPref.getString(PAYLOAD, null);
    	successRetryDurationMs = sharedPref.getLong(SUCCESS_RETRY, SUCCESS_RETRY_DURATION_MS);
    	failedRetryDurationMs = sharedPref.getLong(FAILED_RETRY, FAILED_RETRY_DURATION_MS);
    	
        LogInstrumentation.d(TAG, "SharedPrefs read \n" + this.toString());
    	
    	// Needs both a positive time and a non-null payload, the same condition writePrefs
    	// requires before storing.
    	return (submittedAt > 0 && jsonPayload != null);
    }
    
    /**
     * Read any previous UNIDS from shared prefs if the version is different from what was stored 
     * in the previous unauthenticated id values, then this will remove all values.
     * 
     * @param unidVersion the new version to compare to the UNID shared prefs version
     * @return true if the version did not match what was previously stored (preserves install id)
     */
    final boolean clearIfMismatch(final String unidVersion) {
    	// A null or blank version never clears anything.
    	if (unidVersion == null || unidVersion.trim().equals("")) {
    		LogInstrumentation.v(TAG, "No version passed will not clear SharedPrefs");
    		return false;
    	}
    	
    	// Read in the previous version 
    	readPrefs();
    	// Both sides are trimmed and compared case-sensitively: " 4.7.0 " matches "4.7.0", but
    	// "4.7.0-A" does not match "4.7.0-a". With nothing stored, the default "UNKNOWN" makes any
    	// other version clear.
    	if (this.version == null || !this.version.trim().equals(unidVersion.trim())) {
    		// Wipe out all the shared prefs except for install id
    		LogInstrumentation.d(TAG, "SharedPref version mismatch " + unidVersion + 
    		        " vs SharedPrefs " + this.version);
    		LogInstrumentation.i(TAG, "Deleted shared prefs version: " + unidVersion);
    		final SharedPreferences.Editor editor = sharedPref.edit();
    		// Keys come from a getAll() snapshot and removals go through the editor. The cached
    		// fields keep their old values until readPrefs runs again.
    		final Map<String, ?> prefsMap = sharedPref.getAll();
    		// Remove all except for install id because it's per install
    		for (final Map.Entry<String,?> entry : prefsMap.entrySet()) {
    			if (!entry.getKey().equals(INSTALL_ID)) {
    				editor.remove(entry.getKey());
    			}
    			editor.apply();
    		}
    		return true;
    	}
    	
		LogInstrumentation.d(TAG, "SharedPref version match - will not clear");
		return false;
    }
    
    @Override
    public String toString() {
    	// Includes the full JSON payload; writePrefs and readPrefs log this at debug level.
    	// submittedAt is passed to Date as milliseconds.
    	return
    			"Version: " + version + "\n" +
    			"SuccessRetryDurMS: " + successRetryDurationMs + "\n" +
    			"FailedRetryDurMS: " + failedRetryDurationMs + "\n" +
	    		"LastSuccessSubmission: " + new Date(submittedAt) + "\n" +
				"LastSuccessJSON: " + jsonPayload;
    }
}
