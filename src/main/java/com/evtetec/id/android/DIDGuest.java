package com.evtetec.id.android;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.constants.DIDGuestConst;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a Guest user. A Guest holds data that falls under
 * the following groups:
 * <ol>
 * 	<li>DIDToken</li>
 * 	<li>DIDEntitlements</li>
 * 	<li>DIDDisplayName</li>
 * 	<li>DIDProfile</li>
 * 	<li>S2 Cookie</li>
 * </ol>
 * 
 * @see DIDToken
 * @see DIDEntitlements
 * @see DIDDisplayName
 * @see DIDProfile
 */
public class DIDGuest implements DIDGuestConst {
	private static final String TAG = DIDGuest.class.getSimpleName();
	
	/**
	 * The one shared guest. getInstance creates it on the first call, and this class never
	 * replaces it afterwards, so every caller works on the same guest data.
	 */
	private static DIDGuest instance = null;
	
	/**
	 * The guest as a JSON object. This object is a collection of all items related to the current guest.
	 */
	private JSONObject guest;
	
	/** The char set to put the S2 cookie in when in a URL. */
	private final static String S2_COOKIE_ENCODING_CHAR_SET = "UTF-8";
	
	/**
	 * Join point descriptors, one for each instrumented method. ajc$preClinit fills them in during
	 * class initialization. Each public method passes its own field to Factory.makeJP, so a method
	 * and its descriptor must stay paired when methods are added, renamed or removed.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	private static JoinPoint.StaticPart ajc$tjp_1 = null;
	private static JoinPoint.StaticPart ajc$tjp_10 = null;
	private static JoinPoint.StaticPart ajc$tjp_11 = null;
	private static JoinPoint.StaticPart ajc$tjp_12 = null;
	private static JoinPoint.StaticPart ajc$tjp_13 = null;
	private static JoinPoint.StaticPart ajc$tjp_14 = null;
	private static JoinPoint.StaticPart ajc$tjp_15 = null;
	private static JoinPoint.StaticPart ajc$tjp_16 = null;
	private static JoinPoint.StaticPart ajc$tjp_17 = null;
	private static JoinPoint.StaticPart ajc$tjp_18 = null;
	private static JoinPoint.StaticPart ajc$tjp_19 = null;
	private static JoinPoint.StaticPart ajc$tjp_2 = null;
	private static JoinPoint.StaticPart ajc$tjp_20 = null;
	private static JoinPoint.StaticPart ajc$tjp_21 = null;
	private static JoinPoint.StaticPart ajc$tjp_22 = null;
	private static JoinPoint.StaticPart ajc$tjp_23 = null;
	private static JoinPoint.StaticPart ajc$tjp_24 = null;
	private static JoinPoint.StaticPart ajc$tjp_25 = null;
	private static JoinPoint.StaticPart ajc$tjp_26 = null;
	private static JoinPoint.StaticPart ajc$tjp_27 = null;
	private static JoinPoint.StaticPart ajc$tjp_3 = null;
	private static JoinPoint.StaticPart ajc$tjp_4 = null;
	private static JoinPoint.StaticPart ajc$tjp_5 = null;
	private static JoinPoint.StaticPart ajc$tjp_6 = null;
	private static JoinPoint.StaticPart ajc$tjp_7 = null;
	private static JoinPoint.StaticPart ajc$tjp_8 = null;
	private static JoinPoint.StaticPart ajc$tjp_9 = null;
	
	static {
		// This must run in the static initializer, before any instrumented method can be called;
		// otherwise makeJP would receive a null descriptor.
		ajc$preClinit();
	}
	
	//
	// Builds the static join point descriptors for the instrumented methods.
	private static void ajc$preClinit() {
		// Each signature gives the modifiers as java.lang.reflect.Modifier bits ("9" is public 1
		// plus static 8), then the name, declaring type, parameter types and names joined by
		// colons, declared exceptions and return type. The aspects report these strings, so they
		// must match the real methods.
		Factory factory = new Factory("DIDGuest.java", DIDGuest.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.DIDGuest", "", "", "",
				"com.evtetec.id.android.DIDGuest"), 44);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "update", "com.evtetec.id.android.DIDGuest", "org.json.JSONObject",
				"newGuest", "com.evtetec.id.android.DIDGuest$GuestException", "void"), 60);
		ajc$tjp_10 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getToken", "com.evtetec.id.android.DIDGuest", "", "", "",
				"com.evtetec.id.android.DIDToken"), 285);
		ajc$tjp_11 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getProfileJSON", "com.evtetec.id.android.DIDGuest", "", "", "",
				"org.json.JSONObject"), 295);
		ajc$tjp_12 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getProfile", "com.evtetec.id.android.DIDGuest", "", "", "",
				"com.evtetec.id.android.DIDProfile"), 313);
		ajc$tjp_13 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getS2", "com.evtetec.id.android.DIDGuest", "", "", "", "java.lang.String"),
				323);
		ajc$tjp_14 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getEntitlementsJSONArray", "com.evtetec.id.android.DIDGuest", "", "", "",
				"org.json.JSONArray"), 340);
		ajc$tjp_15 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getEntitlements", "com.evtetec.id.android.DIDGuest", "", "", "",
				"com.evtetec.id.android.DIDEntitlements"), 357);
		ajc$tjp_16 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getDisplayName", "com.evtetec.id.android.DIDGuest", "", "", "",
				"com.evtetec.id.android.DIDDisplayName"), 362);
		ajc$tjp_17 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getDisplayNameJSON", "com.evtetec.id.android.DIDGuest", "", "", "",
				"org.json.JSONObject"), 372);
		ajc$tjp_18 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getEtag", "com.evtetec.id.android.DIDGuest", "", "", "", "java.lang.String"),
				389);
		ajc$tjp_19 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasGuest", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 410);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "update", "com.evtetec.id.android.DIDGuest", "org.json.JSONObject:boolean",
				"newGuest:resetTokenExpirations", "com.evtetec.id.android.DIDGuest$GuestException", "void"), 74);
		ajc$tjp_20 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasToken", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 420);
		ajc$tjp_21 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasProfile", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 430);
		ajc$tjp_22 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasDisplayName", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"),
				440);
		ajc$tjp_23 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasS2", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 450);
		ajc$tjp_24 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasEntitlements", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"),
				461);
		ajc$tjp_25 = factory.makeSJP("method-execution",
				factory.makeMethodSig("8", "validGuestJSON", "com.evtetec.id.android.DIDGuest", "org.json.JSONObject",
				"json", "", "boolean"), 470);
		ajc$tjp_26 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "hasEtag", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 480);
		ajc$tjp_27 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "isLoggedIn", "com.evtetec.id.android.DIDGuest", "", "", "", "boolean"), 485);
		ajc$tjp_3 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getGuestJSON", "com.evtetec.id.android.DIDGuest", "", "", "",
				"org.json.JSONObject"), 216);
		ajc$tjp_4 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "secondsUntilTokenExpiration", "com.evtetec.id.android.DIDGuest", "", "", "",
				"long"), 226);
		ajc$tjp_5 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "secondsUntilRefreshTokenExpiration", "com.evtetec.id.android.DIDGuest", "",
				"", "", "long"), 234);
		ajc$tjp_6 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "isAccessTokenExpired", "com.evtetec.id.android.DIDGuest", "", "", "",
				"boolean"), 239);
		ajc$tjp_7 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "isRefreshTokenExpired", "com.evtetec.id.android.DIDGuest", "", "", "",
				"boolean"), 244);
		ajc$tjp_8 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "secondsUntilLowTrust", "com.evtetec.id.android.DIDGuest", "", "", "", "long"),
				254);
		ajc$tjp_9 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getTokenJSON", "com.evtetec.id.android.DIDGuest", "", "", "",
				"org.json.JSONObject"), 267);
	}
	
	/**
	 * Use the getInstance method.
	 */
	protected DIDGuest() {}
	
	/**
	 * Get the only instance of this class.
	 * 
	 * @return instance of class
	 */
	@DIDInstrumented
	public static DIDGuest getInstance() {
		try {
			// getInstance is static, so the join point has neither a this nor a target object.
			JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {point};
			// The invocation-count aspect runs the body through the closure and returns Object, so
			// the result is cast back to the declared type.
			return (DIDGuest) aspect.weaveJoinPoint(new DIDGuest$AjcClosure1(state).linkClosureAndJoinPoint(65536));
		} catch (Throwable undeclared$) {
			// rethrow$ never returns; the throw only lets the compiler see that the path ends.
			// Checked exceptions raised inside the aspect chain leave unwrapped.
			throw rethrow$(undeclared$);
		}
	}
	
	static final DIDGuest getInstance_aroundBody0(JoinPoint point) {
		// Lazy creation: the first call builds the guest and later calls return that same object.
		if (instance == null) {
			instance = new DIDGuest();
		}
		return instance;
	}
	
	/**
	 * The one-argument update never resets timestamps, so stamps already on the token are kept.
	 */
	static final void update_aroundBody2(DIDGuest guest, JSONObject newGuest, JoinPoint point) {
		try {
			guest.update(newGuest, false);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final void update_aroundBody4(DIDGuest guest, JSONObject newGuest, JoinPoint point) {
		try {
			TraceAspect aspect = TraceAspect.aspectOf();
			// The state order is receiver, argument, join point, and whatever unpacks it must read
			// the same order.
			Object[] state = {guest, newGuest, point};
			aspect.weaveJoinPoint(new DIDGuest$AjcClosure3(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Update the guest information. The new object MUST contain, at least, a token.
	 * 
	 * @param newGuest Guest user as a JSON object
	 * @throws GuestException if the resulting guest object is not valid
	 */
	@DIDTrace
	@DIDInstrumented
	public void update(JSONObject newGuest) throws GuestException {
		try {
			// The receiver is passed as both this and target, followed by the method argument.
			JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, newGuest);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, newGuest, point};
			aspect.weaveJoinPoint(new DIDGuest$AjcClosure5(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Update body. Null or empty input clears the guest. Any other input is filled from the
	 * current guest, given token timestamps, checked for a token and stored. The caller's object
	 * is changed in place and becomes the stored guest.
	 */
	static final void update_aroundBody6(DIDGuest guest, JSONObject newGuest, boolean resetTokenExpirations, JoinPoint point) {
		try {
			// Clearing is never rejected, even though every other input needs a token. Afterwards
			// hasGuest and isLoggedIn return false.
			if (DIDUtils.isNullOrEmpty(newGuest)) {
				guest.guest = null;
			} else {
				//
				// This guest object may only contain one or a subset of the normal guest data.
				// Whenever we update the guest lets always grab what we need from the existing guest object.
				try {
					// Merging happens only when a guest is already stored, so the first update
					// must carry a token itself.
					if (guest.hasGuest()) {
						final JSONObject apiGuest = guest.getGuestJSON();
						// Keys that are present in the new object but hold JSON null take the
						// current value. Only keys that already exist are overwritten, so
						// iterating newGuest's own keys is not disturbed.
						Iterator<String> iterator = newGuest.keys();
						while (iterator.hasNext()) {
							String key = iterator.next();
							if (newGuest.isNull(key) && !apiGuest.isNull(key)) {
								newGuest.put(key, apiGuest.get(key));
							}
						}
						// In org.json, absent keys also count as null, so every group the new
						// object omits is copied from the current guest. Example: a current
						// {token, profile, s2} updated with {token} keeps profile and s2. A group
						// can only be removed by clearing the whole guest.
						iterator = apiGuest.keys();
						while (iterator.hasNext()) {
							String key = iterator.next();
							if (newGuest.isNull(key) && !apiGuest.isNull(key)) {
								newGuest.put(key, apiGuest.get(key));
							}
						}
					}
					
					// When the current token reports high trust and the incoming token has no
					// high_trust, the current high-trust time is copied in as ISO 8601 text. This
					// keeps a token refresh from dropping the trust time.
					if (guest.hasToken() && guest.getToken().hasHighTrust() && DIDUtils.hasKey(newGuest, "token")) {
						if (!DIDUtils.hasKey(newGuest.getJSONObject("token"), "high_trust")) {
							newGuest.getJSONObject("token").put("high_trust", DIDUtils.toISO8601Time(guest.getToken().getHighTrust()));
						}
					}
						
					// This runs after the merge, so a token copied from the current guest is
					// stamped too. The returned token object replaces the one in newGuest.
					if (DIDUtils.hasKey(newGuest, "token")) {
						newGuest.put("token", guest.setTokenTimestamps(newGuest.getJSONObject("token"), resetTokenExpirations));
					}
				} catch (JSONException e) {
					DIDLogger.logException(TAG, e);
				}
				
				// The check runs after the merge, so update({"profile": ...}) succeeds when the
				// current guest already has a token. On failure the stored guest is left
				// unchanged, but newGuest may already have been modified.
				if (!validGuestJSON(newGuest)) {
					// GuestException is an inner class, so it has to be created through a DIDGuest
					// instance.
					throw guest.new GuestException();
				}
				// The s2 value is normalized last, on the same object that gets stored.
				guest.guest = guest.guaranteeS2EncodingSafety(newGuest);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final void update_aroundBody8(DIDGuest guest, JSONObject newGuest, boolean resetTokenExpirations, JoinPoint point) {
		try {
			TraceAspect aspect = TraceAspect.aspectOf();
			// The boolean is boxed because the closure state is an Object array.
			Object[] state = {guest, newGuest, Conversions.booleanObject(resetTokenExpirations), point};
			aspect.weaveJoinPoint(new DIDGuest$AjcClosure7(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Update the guest information. The new object MUST contain, at least, a token.
	 *  
	 * @param newGuest Guest user as a JSON object
	 * @param resetTokenExpirations Whether to reset the token expiration and trust timestamps
	 * @throws GuestException if the resulting guest object is not valid
	 */
	@DIDTrace
	@DIDInstrumented
	public void update(JSONObject newGuest, boolean resetTokenExpirations) throws GuestException {
		try {
			// The boolean argument is boxed because join point arguments are Objects.
			JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, newGuest, Conversions.booleanObject(resetTokenExpirations));
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, newGuest, Conversions.booleanObject(resetTokenExpirations), point};
			aspect.weaveJoinPoint(new DIDGuest$AjcClosure9(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Double-checks that the value for the s2 key is appropriately URL encoded for safety.
	 * 
	 * @param guest JSONObject containing an s2 cookie
	 * @return JSONObject containing properly encoded s2 cookie
	 */
	@NonNull
	@VisibleForTesting
	protected JSONObject guaranteeS2EncodingSafety(JSONObject guest) {
		// Values that are already encoded are kept, and anything else is encoded once. Example:
		// "abc=" becomes "abc%3D". A later update sees "abc%3D" decode to "abc=", so it leaves the
		// value alone and does not encode it again.
		String encoded = guest.optString("s2");
		
		if (guest.isNull("s2") || isURLEncoded(encoded)) {
			return guest;
		}
		
		try {
			encoded = URLEncoder.encode(encoded, S2_COOKIE_ENCODING_CHAR_SET);
			guest.put("s2", encoded);
		} catch (JSONException jsonE) {
			DIDLogger.d(TAG, "Could not add encoded s2 cookie back into guest object!", jsonE);
		} catch (UnsupportedEncodingException ueE) {
			DIDLogger.d(TAG, "Something went wrong encoding the s2 cookie. Is the charset correct?", ueE);
		}
		
		return guest;
	}
	
	/**
	 * Checks if a URL String is URL Encoded.
	 * 
	 * @param urlStr the string to check
	 * @return true if decoding changes the string, or if it could not be decoded
	 */
	private boolean isURLEncoded(String urlStr) {
		String decoded = null;
		
		try {
			// UTF-8 is a charset every Java platform must support, so the
			// UnsupportedEncodingException branch is not expected to run.
			decoded = URLDecoder.decode(urlStr, S2_COOKIE_ENCODING_CHAR_SET);
			// URLDecoder turns '+' into a space. Turning spaces back into '+' means a lone plus is
			// not taken as proof of encoding. Example: "a+b" decodes to "a b", becomes "a+b"
			// again, and counts as not encoded.
			decoded = decoded.replace(' ', '+');
		} catch (UnsupportedEncodingException e) {
			DIDLogger.d(TAG, "Something went wrong decoding the s2 cookie. Is the charset correct?", e);
		}
		
		// If decoding failed, decoded is still null, so equals returns false and the string counts
		// as encoded and is left untouched.
		return !urlStr.equals(decoded);
	}
	
	//
	// Fills in missing token timestamps. With reset, the expiration and trust timestamps
	// are set anew as well.
	private JSONObject setTokenTimestamps(JSONObject token, boolean reset) {
		if (!reset && DIDUtils.hasKey(token, "created") && DIDUtils.hasKey(token, "expires") && DIDUtils.hasKey(token, "refresh_expires") && DIDUtils.hasKey(token, "high_trust")) {
			return token;
		} else {
			final DIDToken dtoken = new DIDToken(token);
			// The clock is read once, so every stamp set below is based on the same instant.
			final long now = System.currentTimeMillis();
			// An existing creation time is kept, even when resetting.
			if (!DIDUtils.hasKey(token, "created")) {
				dtoken.setCreated(now);
			}
			if (reset || !DIDUtils.hasKey(token, "expires")) {
				dtoken.setExpires(now);
			}
			if (reset || !DIDUtils.hasKey(token, "refresh_expires")) {
				dtoken.setRefreshExpires(now);
			}
			if (reset || !DIDUtils.hasKey(token, "high_trust")) {
				dtoken.setHighTrust(now);
			}
			// The caller stores the returned object instead of relying on the input token being
			// changed.
			return dtoken.getTokenJSON();
		}
	}

	static final JSONObject getGuestJSON_aroundBody10(DIDGuest guest, JoinPoint point) {
		// This returns the stored object itself, not a copy, so changes made through it change
		// this guest. It is null after the guest has been cleared.
		return guest.guest;
	}

	/**
	 * Get the guest JSON data.
	 * 
	 * @return guest data JSON object
	 */	
	@DIDInstrumented
	public JSONObject getGuestJSON() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (JSONObject) aspect.weaveJoinPoint(new DIDGuest$AjcClosure11(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final long secondsUntilTokenExpiration_aroundBody12(DIDGuest guest, JoinPoint point) {
		// With no guest or no token this returns 0, which isAccessTokenExpired treats as not
		// expired.
		return guest.hasGuest() && guest.hasToken() ? guest.getToken().secondsUntilTokenExpiration() : 0;
	}
	
	/**
	 * Get the currently active number of seconds in the future the accessToken expires at.
	 * 
	 * @return Number of seconds
	 */
	@DIDInstrumented
	public long secondsUntilTokenExpiration() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.longValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure13(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final long secondsUntilRefreshTokenExpiration_aroundBody14(DIDGuest guest, JoinPoint point) {
		return guest.getToken().getSecondsUntilRefreshTokenExpiration();
	}
	
	/**
	 * Returns the time in seconds until the refreshExpires time is exceeded.
	 * <p/>
	 * If the refreshToken has already expired, a negative value will be returned.
	 *
	 * @return The time in seconds until refreshExpires or a negative value if refresh token has expired
	 */
	@DIDInstrumented
	public long secondsUntilRefreshTokenExpiration() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.longValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure15(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean isAccessTokenExpired_aroundBody16(DIDGuest guest, JoinPoint point) {
		// The test is strictly less than zero: exactly 0 seconds left, and the no-token default of
		// 0, both count as not expired.
		return guest.secondsUntilTokenExpiration() < 0;
	}
	
	/**
	 * Returns true if the access token expiration of the user has expired.
	 * Returns false if it hasn't expired or it's unknown.
	 * @return whether the access token has expired
	 */
	@DIDInstrumented
	public boolean isAccessTokenExpired() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure17(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean isRefreshTokenExpired_aroundBody18(DIDGuest guest, JoinPoint point) {
		return guest.secondsUntilRefreshTokenExpiration() < 0;
	}
	
	/**
	 * Returns true if the refresh token expiration of the user has expired.
	 * Returns false if it hasn't expired.
	 * @return whether the refresh token has expired
	 */
	@DIDInstrumented
	public boolean isRefreshTokenExpired() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure19(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final long secondsUntilLowTrust_aroundBody20(DIDGuest guest, JoinPoint point) {
		// Same 0 default as secondsUntilTokenExpiration when there is no guest or no token.
		return guest.hasGuest() && guest.hasToken() ? guest.getToken().secondsUntilLowTrust() : 0;
	}
	
	/**
	 * Get the currently active number of seconds in the future the accessToken
	 * reenters low trust status.
	 * 
	 * @return Number of seconds
	 */
	@DIDInstrumented
	public long secondsUntilLowTrust() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.longValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure21(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final JSONObject getTokenJSON_aroundBody22(DIDGuest guest, JoinPoint point) {
		JSONObject tokenJson = null;
		if (guest.hasToken()) {
			try {
				// getJSONObject throws when "token" is not an object. That is logged and null is
				// returned, even though hasToken was true.
				tokenJson = guest.guest.getJSONObject("token");
			} catch (final JSONException e) {
				DIDLogger.logException(TAG, e);
			}
		}
		return tokenJson;
	}
	
	/**
	 * Get the token object as a JSON object.  If the guest does not have a 
	 * token it will return null.
	 * 
	 * @return token as a JSON object or null
	 */
	@DIDInstrumented
	public JSONObject getTokenJSON() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (JSONObject) aspect.weaveJoinPoint(new DIDGuest$AjcClosure23(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final DIDToken getToken_aroundBody24(DIDGuest guest, JoinPoint point) {
		// Receives null when there is no token.
		return new DIDToken(guest.getTokenJSON());
	}
	
	/**
	 * Get the token object. If the guest does not have a token, an empty
	 * token object will be returned.
	 * 
	 * @return token object, or an empty token object
	 */
	@DIDInstrumented
	public DIDToken getToken() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (DIDToken) aspect.weaveJoinPoint(new DIDGuest$AjcClosure25(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final JSONObject getProfileJSON_aroundBody26(DIDGuest guest, JoinPoint point) {
		JSONObject profile = null;
		if (guest.hasProfile()) {
			try {
				// As with the token reader, a "profile" value that is not an object is logged and
				// gives null.
				profile = guest.guest.getJSONObject("profile");
			} catch (final JSONException e) {
				DIDLogger.logException(TAG, e);
			}
		}
		return profile;
	}
	
	/**
	 * Get the profile data as a JSON object. If the guest does not have any
	 * profile data it will return null.
	 * 
	 * @return profile JSON object or null
	 */
	@DIDInstrumented
	public JSONObject getProfileJSON() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (JSONObject) aspect.weaveJoinPoint(new DIDGuest$AjcClosure27(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final DIDProfile getProfile_aroundBody28(DIDGuest guest, JoinPoint point) {
		return new DIDProfile(guest.getProfileJSON());
	}
	
	/**
	 * Gets the Profile data. If the guest does not have a profile, an empty 
	 * profile object will be returned.  
	 * 
	 * @return profile
	 */
	@DIDInstrumented
	public DIDProfile getProfile() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (DIDProfile) aspect.weaveJoinPoint(new DIDGuest$AjcClosure29(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final String getS2_aroundBody30(DIDGuest guest, JoinPoint point) {
		String s2 = null;
		if (guest.hasS2()) {
			try {
				// Normally holds the URL-encoded form, since update normalizes s2 before storing.
				s2 = guest.guest.getString("s2");
			} catch (final JSONException e) {
				DIDLogger.logException(TAG, e);
			}
		}
		return s2;
	}
	
	/**
	 * Get the s2 cookie as a String. Returns null if the guest does not have an
	 * s2 cookie.
	 * 
	 * @return the guest's s2 cookie, or null
	 */
	@DIDInstrumented
	public String getS2() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (String) aspect.weaveJoinPoint(new DIDGuest$AjcClosure31(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final JSONArray getEntitlementsJSONArray_aroundBody32(DIDGuest guest, JoinPoint point) {
		JSONArray entitlements = null;
		if (guest.hasEntitlements()) {
			try {
				entitlements = guest.guest.getJSONArray("entitlements");
			} catch (final JSONException e) {
				DIDLogger.logException(TAG, e);
			}
		}
		return entitlements;
	}
	
	/**
	 * Get the entitlements as a JSONArray. Returns null if the guest object does not
	 * contain entitlements.
	 * 
	 * @return the entitlements in a JSONArray, or null
	 */
	@DIDInstrumented
	public JSONArray getEntitlementsJSONArray() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (JSONArray) aspect.weaveJoinPoint(new DIDGuest$AjcClosure33(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final DIDEntitlements getEntitlements_aroundBody34(DIDGuest guest, JoinPoint point) {
		// Receives null when the entitlements array is missing or empty.
		return new DIDEntitlements(guest.getEntitlementsJSONArray());
	}
	
	/**
	 * Gets this guests's entitlements. If this guest object contains no entitlement object
	 * an empty DIDEntitlements object will be returned.
	 * 
	 * @return the guest's entitlements
	 */
	@DIDInstrumented
	public DIDEntitlements getEntitlements() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (DIDEntitlements) aspect.weaveJoinPoint(new DIDGuest$AjcClosure35(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final DIDDisplayName getDisplayName_aroundBody36(DIDGuest guest, JoinPoint point) {
		return new DIDDisplayName(guest.guest);
	}
	
	/**
	 * Gets the display name of the guest
	 * @return DIDDisplayName - the display name of the guest
	 */
	@DIDInstrumented
	public DIDDisplayName getDisplayName() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (DIDDisplayName) aspect.weaveJoinPoint(new DIDGuest$AjcClosure37(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final JSONObject getDisplayNameJSON_aroundBody38(DIDGuest guest, JoinPoint point) {
		JSONObject displayName  = null;
		if (guest.hasDisplayName()) {
			try {
				displayName = guest.guest.getJSONObject("displayName");
			} catch (final JSONException e) {
				DIDLogger.logException(TAG, e);
			}
		}
		return displayName;
	}
	
	/**
	 * Gets the display name json of the guest  
	 * @return JSONObject - the display name as a json of the guest
	 */
	@DIDInstrumented
	public JSONObject getDisplayNameJSON() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (JSONObject) aspect.weaveJoinPoint(new DIDGuest$AjcClosure39(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final String getEtag_aroundBody40(DIDGuest guest, JoinPoint point) {
		String eTag = null;
		if (guest.hasEtag()) {
			try {
				eTag = guest.guest.getString("etag");
			} catch (final JSONException e) {
				DIDLogger.logException(TAG, e);
			}
		}
		return eTag;
	}
	
	/**
	 * Get the guest's etag.
	 * 
	 * @return the etag, or null
	 */
	@DIDInstrumented
	public String getEtag() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return (String) aspect.weaveJoinPoint(new DIDGuest$AjcClosure41(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean hasGuest_aroundBody42(DIDGuest guest, JoinPoint point) {
		// Null and an empty object both count as no guest.
		return !DIDUtils.isNullOrEmpty(guest.guest);
	}
	
	/**
	 * Whether this object contains any guest data.
	 * @return whether there is guest data
	 */
	@DIDInstrumented
	public boolean hasGuest() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure43(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean hasToken_aroundBody44(DIDGuest guest, JoinPoint point) {
		return DIDUtils.hasKey(guest.guest, "token");
	}
	
	/**
	 * Whether there is a token object in this guest.
	 * 
	 * @return if there is a token
	 */
	@DIDInstrumented
	public boolean hasToken() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure45(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean hasProfile_aroundBody46(DIDGuest guest, JoinPoint point) {
		return DIDUtils.hasKey(guest.guest, "profile");
	}
	
	/**
	 * Indicates if this guest contains any profile data.
	 * 
	 * @return if there is profile data
	 */
	@DIDInstrumented
	public boolean hasProfile() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure47(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean hasDisplayName_aroundBody48(DIDGuest guest, JoinPoint point) {
		return DIDUtils.hasKey(guest.guest, "displayName");
	}
	
	/**
	 * Indicates if this guest contains a display name.
	 * 
	 * @return if there is a display name
	 */
	@DIDInstrumented
	public boolean hasDisplayName() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure49(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean hasS2_aroundBody50(DIDGuest guest, JoinPoint point) {
		return DIDUtils.hasKey(guest.guest, "s2");
	}
	
	/**
	 * Indicates if this guest contains an s2 cookie
	 * 
	 * @return if there is an s2 cookie
	 */
	@DIDInstrumented
	public boolean hasS2() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure51(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean hasEntitlements_aroundBody52(DIDGuest guest, JoinPoint point) {
		boolean haveEntitlements = false;
		try {
			// An empty array counts as no entitlements, so getEntitlementsJSONArray returns null
			// for []. A value that is not an array is logged and also counts as none.
			haveEntitlements = DIDUtils.hasKey(guest.guest, "entitlements") && guest.guest.getJSONArray("entitlements").length() > 0;
		} catch (final JSONException e) {
			DIDLogger.logException(TAG, e);
		}
		return haveEntitlements;
	}
	
	/**
	 * Indicates if this guest contains any entitlements data
	 * 
	 * @return if there is entitlements data
	 */
	@DIDInstrumented
	public boolean hasEntitlements() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_24, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure53(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Whether there is valid guest JSON information.
	 * @return whether the JSON is a non-empty object containing a token
	 */
	@DIDInstrumented
	static boolean validGuestJSON(JSONObject json) {
		try {
			// validGuestJSON is static, so the join point has no this or target; only the argument
			// is recorded.
			JoinPoint point = Factory.makeJP(ajc$tjp_25, null, null, json);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {json, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure55(state)
					.linkClosureAndJoinPoint(65536)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean validGuestJSON_aroundBody54(JSONObject json, JoinPoint point) {
		// Only the token key is required; profile, s2, entitlements and the other groups are
		// optional.
		return !DIDUtils.isNullOrEmpty(json) && DIDUtils.hasKey(json, "token");
	}
	
	static final boolean hasEtag_aroundBody56(DIDGuest guest, JoinPoint point) {
		return DIDUtils.hasKey(guest.guest, "etag");
	}
	
	/**
	 * Indicates if this guest contains an etag.
	 * 
	 * @return if there is an etag
	 */
	@DIDInstrumented
	public boolean hasEtag() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_26, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure57(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	static final boolean isLoggedIn_aroundBody58(DIDGuest guest, JoinPoint point) {
		// Logged in only means a token key is present, so an expired token still counts.
		return guest.hasToken();
	}
	
	/**
	 * True if the guest is currently logged in, whether recently or not.
	 * @return whether the guest has a token
	 */
	@DIDInstrumented
	public boolean isLoggedIn() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_27, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, point};
			return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuest$AjcClosure59(state)
					.linkClosureAndJoinPoint(69648)));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	//
	// Rethrows any throwable without it having to be declared.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// T is inferred as an unchecked type at each call site, so any Throwable, checked or not,
		// leaves without being declared or wrapped. Callers write "throw rethrow$(...)" so the
		// compiler sees the path end.
		throw (T) thrown;
	}
	
	/**
	 * Custom exception that indicates that the given object doesn't validate as a guest user which this 
	 * class wraps.  See {@link DIDGuest#validGuestJSON(JSONObject json)} for the validation logic.
	 */
	@DIDInstrumented
	public class GuestException extends Exception {
		private static final long serialVersionUID = 1L;
		private final static String DEFAULT_MESSAGE = "Invalid DIDGuest object";
		
		public GuestException() {
			super(DEFAULT_MESSAGE);
		}
	}
}
