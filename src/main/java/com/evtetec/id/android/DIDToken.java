/*
 * Wraps a token's JSON object and offers typed reads, presence checks, time arithmetic and
 * package-level writers over it. The constructor and every public method keep their real logic in
 * a static _aroundBody method; the public method builds a join point, packs it with the token into
 * a DIDToken$AjcClosure and hands that to DIDInvocationCountAspect.weaveJoinPoint, unboxing the
 * Object result with Conversions. Instants are stored as text from DIDUtils.toISO8601Time and read
 * back through DIDUtils.toUnixTime as milliseconds, while TTLs are integer seconds. The protected
 * setters derive expiry instants from a grant time plus a TTL, so the TTL must be in place first.
 */
package com.evtetec.id.android;

import android.support.annotation.VisibleForTesting;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the JSON of a granted token. This class encapsulates the storage and interaction with a given token
 * object.
 */
public final class DIDToken {
    /**
     * Keys of the backing JSON. created, expires, high_trust and refresh_expires hold text written
     * by DIDUtils.toISO8601Time, while ttl, refresh_ttl and high_trust_expires_in hold integer
     * seconds that the setters below multiply by 1000.
     */
    public static final String AUTHENTICATOR_KEY = "authenticator";
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String REFRESH_TOKEN_KEY = "refresh_token";
    public static final String SSO_KEY = "sso";
    public static final String SWID_KEY = "swid";
    public static final String BLUE_COOKIE_KEY = "blue_cookie"; //This is deprecated
    public static final String TOKEN_KEY = "token";
    public static final String TTL_KEY = "ttl";
    public static final String EXPIRES_KEY = "expires";
    public static final String SCOPE_KEY = "scope";
    public static final String CREATED_KEY = "created";
    /**
     * Read by getInitialGrantTime as a long through DIDUtils.getLong; no method of this class
     * writes it, so it only has a value if the JSON given to the constructor carried one.
     */
    public static final String IGIC_KEY = "initial_grant_in_chain_time";

    // reauth-related keys
    public static final String HIGH_TRUST_KEY = "high_trust";
    /**
     * Seconds added to the grant time by setHighTrust to produce high_trust; when the key is
     * absent setHighTrust first stores 0, so high trust then ends at the grant instant itself.
     */
    public static final String HIGH_TRUST_TTL_KEY = "high_trust_expires_in";

    // refresh-related keys
    public static final String REFRESH_TTL_KEY = "refresh_ttl";
    /**
     * Written as text by setRefreshExpires; getRefreshTokenExpiration returns that text as is, and
     * getSecondsUntilRefreshTokenExpiration parses it back through DIDUtils.toUnixTime.
     */
    public static final String REFRESH_TOKEN_EXPIRES_KEY = "refresh_expires";

    // refresh TTL in seconds, used when the token carries no refresh_ttl
    private static final int DEFAULT_REFRESH_TTL = 2990000;

    /**
     * Declared long so that a TTL times MILLISECONDS_IN_SECOND is evaluated in long arithmetic:
     * the default refresh TTL of 2,990,000 seconds becomes 2,990,000,000 ms, beyond
     * Integer.MAX_VALUE (2,147,483,647), which an int multiplication would overflow.
     */
    private static final long MILLISECONDS_IN_SECOND = 1000L;

    /**
     * This is a json object that has a variable structure that represents information that can be attributed back to a user.
     * It may include one or more of the following: token, scope, blue_cookie, swid, ttl, refresh_ttl, sso, created, expires, refresh_token, access_token, authenticator
     */
    private JSONObject backingToken;

    /**
     * Tag handed to DIDLogger.logException whenever a setter catches a JSONException; the
     * exception is logged and not rethrown, so callers of the setters see no failure.
     */
    private static final String TAG = DIDToken.class.getSimpleName();

    // join point descriptors used by the invocation count aspect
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
    private static JoinPoint.StaticPart ajc$tjp_28 = null;
    private static JoinPoint.StaticPart ajc$tjp_29 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_30 = null;
    private static JoinPoint.StaticPart ajc$tjp_31 = null;
    private static JoinPoint.StaticPart ajc$tjp_32 = null;
    private static JoinPoint.StaticPart ajc$tjp_33 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    private static JoinPoint.StaticPart ajc$tjp_9 = null;

    static {
        // Runs before any instance can exist, so every ajc$tjp_N descriptor is set by the time the
        // constructor or a public method passes it to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each makeSJP call pairs a kind, constructor-execution or method-execution, with the
        // signature of one member; each public member later passes the descriptor that carries its
        // own signature, for example hasToken uses ajc$tjp_18.
        Factory factory = new Factory("DIDToken.java", DIDToken.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.DIDToken", "org.json.JSONObject", "data", ""),
                41);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTokenJSON", "com.evtetec.id.android.DIDToken", "", "", "",
                "org.json.JSONObject"), 49);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCreated", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 130);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getExpires", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 138);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getHighTrust", "com.evtetec.id.android.DIDToken", "", "", "", "long"), 146);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAuthenticator", "com.evtetec.id.android.DIDToken", "", "", "",
                "java.lang.String"), 154);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getInitialGrantTime", "com.evtetec.id.android.DIDToken", "", "", "", "long"),
                159);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "secondsUntilTokenExpiration", "com.evtetec.id.android.DIDToken", "", "", "",
                "long"), 169);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "secondsUntilLowTrust", "com.evtetec.id.android.DIDToken", "", "", "", "long"),
                179);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLowTrust", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 188);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasToken", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 363);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasAccessToken", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"),
                368);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAccessToken", "com.evtetec.id.android.DIDToken", "", "", "",
                "java.lang.String"), 57);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasRefreshToken", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"),
                373);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasBlueCookie", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"),
                379);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasSSO", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 384);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasSWID", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 389);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasTTL", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 394);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasRefreshTTL", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"),
                399);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasScope", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 408);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasCreated", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 413);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasExpires", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"), 418);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasRefreshExpires", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"),
                423);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRefreshToken", "com.evtetec.id.android.DIDToken", "", "", "",
                "java.lang.String"), 65);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasHighTrust", "com.evtetec.id.android.DIDToken", "", "", "", "boolean"),
                428);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSecondsUntilAccessTokenExpiration", "com.evtetec.id.android.DIDToken", "",
                "", "", "long"), 433);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSecondsUntilRefreshTokenExpiration", "com.evtetec.id.android.DIDToken",
                "", "", "", "long"), 438);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRefreshTokenExpiration", "com.evtetec.id.android.DIDToken", "", "", "",
                "java.lang.String"), 445);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getBlueCookie", "com.evtetec.id.android.DIDToken", "", "", "",
                "java.lang.String"), 74);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSSO", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"),
                82);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSWID", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"),
                90);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTTL", "com.evtetec.id.android.DIDToken", "", "", "", "int"), 98);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRefreshTTL", "com.evtetec.id.android.DIDToken", "", "", "", "int"), 103);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getScope", "com.evtetec.id.android.DIDToken", "", "", "", "java.lang.String"),
                122);
    }

    /**
     * The constructor's real body. It keeps a reference to data rather than a copy, so the setters
     * below also change the JSONObject the caller passed in, and a null data is stored as given.
     */
    static final void init$_aroundBody0(DIDToken token, JSONObject data, JoinPoint point) {
        // Don't assume the passed in data is valid.
        token.backingToken = data;
    }

    @DIDInternalElement
    public DIDToken(JSONObject data) {
        try {
            // Unlike the getters, the constructor's join point also records data as its argument,
            // so the state array has three slots: the token, data and the join point.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, data);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, data, point};
            // The same flag value is passed to linkClosureAndJoinPoint by every wrapped member in
            // this class.
            aspect.weaveJoinPoint(new DIDToken$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves through rethrow unchanged although the
            // constructor declares no throws clause; the throw keyword only satisfies the
            // compiler, since rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    /**
     * Hands out the live backing object, not a copy, so edits made through the returned JSONObject
     * are seen by every getter and has-method of this token.
     */
    static final JSONObject getTokenJSON_aroundBody2(DIDToken token, JoinPoint point) {
        return token.backingToken;
    }

    @DIDInternalElement
    public JSONObject getTokenJSON() {
        try {
            // The join point records this token as both the executing object and the target.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // Two slots, token then join point, in the order every DIDToken$AjcClosure run method
            // unpacks them.
            Object[] state = {this, point};
            // weaveJoinPoint returns Object, so each wrapper casts or unboxes it back to its
            // declared type; for getTokenJSON this is a plain cast to JSONObject.
            return (JSONObject) aspect.weaveJoinPoint(new DIDToken$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * True unless DIDUtils.isNullOrEmpty flags the backing JSON; isBackingTokenPopulated reuses
     * this check to decide whether setCreated, setExpires, setRefreshExpires and setHighTrust
     * write anything at all.
     */
    static final boolean hasToken_aroundBody36(DIDToken token, JoinPoint point) {
        return !DIDUtils.isNullOrEmpty(token.backingToken);
    }

    @DIDInstrumented
	public boolean hasToken() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            // Conversions.booleanValue turns the Boolean boxed by DIDToken$AjcClosure37 back into
            // a primitive; the other boolean, int and long wrappers follow the same pattern.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure37(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
	}

    static final boolean hasAccessToken_aroundBody38(DIDToken token, JoinPoint point) {
        // Presence of access_token is the first of the two conditions getLowTrust checks; a
        // missing key makes getLowTrust return true at once.
        return DIDUtils.hasKey(token.backingToken, ACCESS_TOKEN_KEY);
    }

    @DIDInstrumented
    public boolean hasAccessToken() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure39(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getAccessToken_aroundBody4(DIDToken token, JoinPoint point) {
        return DIDUtils.getString(token.backingToken, ACCESS_TOKEN_KEY);
    }

    @DIDInstrumented
	public String getAccessToken() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDToken$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasRefreshToken_aroundBody40(DIDToken token, JoinPoint point) {
        return DIDUtils.hasKey(token.backingToken, REFRESH_TOKEN_KEY);
    }

    @DIDInstrumented
    public boolean hasRefreshToken() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure41(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getRefreshToken_aroundBody6(DIDToken token, JoinPoint point) {
        // setRefreshToken writes this same key directly, so a token built from JSON without
        // refresh_token only gains one through that setter or through edits to the object
        // getTokenJSON returns.
        return DIDUtils.getString(token.backingToken, REFRESH_TOKEN_KEY);
    }

	@DIDInternalElement
	public String getRefreshToken() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDToken$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasBlueCookie_aroundBody42(DIDToken token, JoinPoint point) {
        return DIDUtils.hasKey(token.backingToken, BLUE_COOKIE_KEY);
    }

	@DIDInstrumented
    @Deprecated
	public boolean hasBlueCookie() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure43(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getBlueCookie_aroundBody8(DIDToken token, JoinPoint point) {
        return DIDUtils.getString(token.backingToken, BLUE_COOKIE_KEY);
    }

    @DIDInstrumented
    @Deprecated
	public String getBlueCookie() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDToken$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasSSO_aroundBody44(DIDToken token, JoinPoint point) {
        return DIDUtils.hasKey(token.backingToken, SSO_KEY);
    }

    @DIDInstrumented
	public boolean hasSSO() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure45(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getSSO_aroundBody10(DIDToken token, JoinPoint point) {
        return DIDUtils.getString(token.backingToken, SSO_KEY);
    }

	@DIDInternalElement
	public String getSSO() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDToken$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasSWID_aroundBody46(DIDToken token, JoinPoint point) {
        return DIDUtils.hasKey(token.backingToken, SWID_KEY);
    }

    @DIDInstrumented
    public boolean hasSWID() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure47(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getSWID_aroundBody12(DIDToken token, JoinPoint point) {
        return DIDUtils.getString(token.backingToken, SWID_KEY);
    }

    @DIDInstrumented
	public String getSWID() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDToken$AjcClosure13(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasTTL_aroundBody48(DIDToken token, JoinPoint point) {
        // hasTTL gates setExpires: without a ttl key no expires value is computed or stored, and
        // any existing expires stays as it was.
        return DIDUtils.hasKey(token.backingToken, TTL_KEY);
    }

    @DIDInstrumented
	public boolean hasTTL() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_24, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure49(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final int getTTL_aroundBody14(DIDToken token, JoinPoint point) {
        // ttl is integer seconds; setExpires multiplies it by 1000 and adds it to the creation
        // time in milliseconds.
        return DIDUtils.getInt(token.backingToken, TTL_KEY);
    }

    @DIDInstrumented
	public int getTTL() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            // Conversions.intValue unboxes the Integer that DIDToken$AjcClosure15 produced with
            // Conversions.intObject.
            return Conversions.intValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure15(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasRefreshTTL_aroundBody50(DIDToken token, JoinPoint point) {
        // setRefreshExpires calls this before getRefreshTTL and writes DEFAULT_REFRESH_TTL when it
        // returns false, so getRefreshTTL is not reached there with the key missing.
        return DIDUtils.hasKey(token.backingToken, REFRESH_TTL_KEY);
    }

    @DIDInternalElement
    public boolean hasRefreshTTL() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_25, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure51(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final int getRefreshTTL_aroundBody16(DIDToken token, JoinPoint point) {
        // Seconds, not milliseconds; setRefreshExpires converts with MILLISECONDS_IN_SECOND.
        return DIDUtils.getInt(token.backingToken, REFRESH_TTL_KEY);
    }

    @DIDInternalElement
    public int getRefreshTTL() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.intValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure17(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Plain private read, not routed through the aspect; setHighTrust uses it to decide whether to
     * store a 0-second high trust TTL first.
     */
    private boolean hasHighTrustTTL() {
        return DIDUtils.hasKey(backingToken, HIGH_TRUST_TTL_KEY);
    }

    @VisibleForTesting
    int getHighTrustTTL() {
        return DIDUtils.getInt(backingToken, HIGH_TRUST_TTL_KEY);
    }

    static final boolean hasScope_aroundBody52(DIDToken token, JoinPoint point) {
        return DIDUtils.hasKey(token.backingToken, SCOPE_KEY);
    }

    @DIDInstrumented
	public boolean hasScope() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_26, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure53(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getScope_aroundBody18(DIDToken token, JoinPoint point) {
        return DIDUtils.getString(token.backingToken, SCOPE_KEY);
    }

    @DIDInstrumented
	public String getScope() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDToken$AjcClosure19(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasCreated_aroundBody54(DIDToken token, JoinPoint point) {
        // Presence only; setCreated is what adds the key, and only to a token that hasToken
        // reports as populated.
        return DIDUtils.hasKey(token.backingToken, CREATED_KEY);
    }

    @DIDInstrumented
	public boolean hasCreated() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_27, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure55(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long getCreated_aroundBody20(DIDToken token, JoinPoint point) {
        // created is kept as text and converted on each call through DIDUtils.toUnixTime;
        // setCreated writes the matching form from a long with DIDUtils.toISO8601Time.
        return DIDUtils.toUnixTime(DIDUtils.getString(token.backingToken, CREATED_KEY));
    }

    @DIDInstrumented
	public long getCreated() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure21(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasExpires_aroundBody56(DIDToken token, JoinPoint point) {
        // Stays false after setExpires on a token without ttl, since setExpires writes nothing in
        // that case.
        return DIDUtils.hasKey(token.backingToken, EXPIRES_KEY);
    }

    @DIDInstrumented
	public boolean hasExpires() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_28, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure57(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long getExpires_aroundBody22(DIDToken token, JoinPoint point) {
        // The result is treated as epoch milliseconds by secondsUntilTokenExpiration, which
        // divides it by 1000 and compares it with System.currentTimeMillis().
        return DIDUtils.toUnixTime(DIDUtils.getString(token.backingToken, EXPIRES_KEY));
    }

    @DIDInstrumented
	public long getExpires() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure23(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasRefreshExpires_aroundBody58(DIDToken token, JoinPoint point) {
        // On a populated token setRefreshExpires writes this key even without refresh_ttl, falling
        // back to the default refresh TTL, whereas setExpires needs ttl before writing expires.
        return DIDUtils.hasKey(token.backingToken, REFRESH_TOKEN_EXPIRES_KEY);
    }

    @DIDInternalElement
    public boolean hasRefreshExpires() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_29, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure59(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getRefreshTokenExpiration_aroundBody66(DIDToken token, JoinPoint point) {
        // Returns the stored text unparsed; getSecondsUntilRefreshTokenExpiration is the variant
        // that turns it into a remaining number of seconds.
        return DIDUtils.getString(token.backingToken, REFRESH_TOKEN_EXPIRES_KEY);
    }

    @DIDInternalElement
    public String getRefreshTokenExpiration() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_33, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDToken$AjcClosure67(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean hasHighTrust_aroundBody60(DIDToken token, JoinPoint point) {
        // Only checks that high_trust exists; whether that instant is still ahead is decided by
        // secondsUntilLowTrust.
        return DIDUtils.hasKey(token.backingToken, HIGH_TRUST_KEY);
    }

    @DIDInstrumented
    public boolean hasHighTrust() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_30, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure61(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long getHighTrust_aroundBody24(DIDToken token, JoinPoint point) {
        // The instant setHighTrust stored as grant time plus high_trust_expires_in seconds, read
        // back as milliseconds and used by secondsUntilLowTrust.
        return DIDUtils.toUnixTime(DIDUtils.getString(token.backingToken, HIGH_TRUST_KEY));
    }

    @DIDInstrumented
	public long getHighTrust() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure25(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getAuthenticator_aroundBody26(DIDToken token, JoinPoint point) {
        // Stored as plain text by setAuthenticator; no conversion happens on read.
        return DIDUtils.getString(token.backingToken, AUTHENTICATOR_KEY);
    }

    @DIDInstrumented
	public String getAuthenticator() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDToken$AjcClosure27(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long getInitialGrantTime_aroundBody28(DIDToken token, JoinPoint point) {
        // Unlike created or expires, this key is read as a number with DIDUtils.getLong rather
        // than parsed from text.
        return DIDUtils.getLong(token.backingToken, IGIC_KEY);
    }

    @DIDInternalElement
    public long getInitialGrantTime() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure29(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long secondsUntilTokenExpiration_aroundBody30(DIDToken token, JoinPoint point) {
        // Each side is truncated to whole seconds before subtracting. Example: expires
        // 1,000,090,500 ms and now 1,000,000,999 ms give 1,000,090 - 1,000,000 = 90 seconds.
        // getExpires is called through the public wrapper, so it passes through the aspect as a
        // join point of its own.
        long timeLeft = token.getExpires() / MILLISECONDS_IN_SECOND - System.currentTimeMillis() / MILLISECONDS_IN_SECOND;

        return timeLeft;
    }

    /**
     * Returns seconds until the user's access token expires.  The number will be negative if the token is expired.
     *
     * @return the number of seconds between now and when the access token expires
     */
    @DIDInstrumented
    public long secondsUntilTokenExpiration() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            // Conversions.longValue unboxes the Long that DIDToken$AjcClosure31 boxed with
            // Conversions.longObject.
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure31(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long secondsUntilLowTrust_aroundBody32(DIDToken token, JoinPoint point) {
        // Same arithmetic as secondsUntilTokenExpiration but against getHighTrust: a high_trust
        // instant exactly 30,000 ms ahead of now gives 30, and one already passed gives zero or
        // less.
        long timeLeft = token.getHighTrust() / MILLISECONDS_IN_SECOND - System.currentTimeMillis() / MILLISECONDS_IN_SECOND;

        return timeLeft;
    }

    /**
     * Returns seconds until the user's access token is low trust.  This number will be negative if the token is
     * already low trust.
     *
     * @return
     * <br>long the number of seconds before the user is low trust
     */
    @DIDInstrumented
    public long secondsUntilLowTrust() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure33(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean getLowTrust_aroundBody34(DIDToken token, JoinPoint point) {
        // Short-circuits: with no access_token or no high_trust key the token counts as low trust
        // and secondsUntilLowTrust is never called.
        if (!token.hasAccessToken() || !token.hasHighTrust()) {
            return true;
        }

        // Zero counts as low trust. Example: high_trust 30 seconds ahead gives 30, so false; once
        // the whole-second difference reaches 0 the result turns true.
        return (token.secondsUntilLowTrust() <= 0);
    }

    /**
     * True when there is no access token, no high trust time, or the high trust time has passed.
     *
     * @return
     * <br>true if the customer is in a low trust state
     */
    @DIDInstrumented
    public boolean getLowTrust() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure35(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long getSecondsUntilAccessTokenExpiration_aroundBody62(DIDToken token, JoinPoint point) {
        // Delegates through the public secondsUntilTokenExpiration, so one call here produces two
        // nested join points, plus a third from the getExpires call inside it.
        return token.secondsUntilTokenExpiration();
    }

    @DIDInstrumented
    public long getSecondsUntilAccessTokenExpiration() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_31, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure63(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long getSecondsUntilRefreshTokenExpiration_aroundBody64(DIDToken token, JoinPoint point) {
        // Subtracts first and divides after, unlike secondsUntilTokenExpiration, and Java division
        // truncates toward zero. Example: refresh_expires 10,500 ms and now 9,999 ms give 501 /
        // 1000 = 0 here, where truncating each side first would give 10 - 9 = 1; a 1,500 ms
        // overshoot gives -1, not -2.
        return (DIDUtils.toUnixTime(DIDUtils.getString(token.backingToken, REFRESH_TOKEN_EXPIRES_KEY))
                - System.currentTimeMillis()) / MILLISECONDS_IN_SECOND;
    }

    @DIDInternalElement
    public long getSecondsUntilRefreshTokenExpiration() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_32, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDToken$AjcClosure65(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Skipped when hasToken is false. created is the creation time in milliseconds; this does not
     * touch expires, so setExpires has to be called separately with the same value for the two to
     * agree.
     */
    protected void setCreated(long created) {
        if (isBackingTokenPopulated()) {
            try {
                // Replaces any earlier created value; a JSONException from put is logged under TAG
                // and not rethrown.
                backingToken.put(CREATED_KEY, DIDUtils.toISO8601Time(created));
            } catch (JSONException jsonEx) {
                DIDLogger.logException(TAG, jsonEx);
            }
        }
    }

    protected void setExpires(long created) {
        // Needs both a populated token and a ttl key; if either is missing the method returns
        // silently and any existing expires value stays.
        if (isBackingTokenPopulated() && hasTTL()) {
            System.currentTimeMillis();
            try {
                // created is milliseconds and ttl seconds. Example: created 1,000,000 and ttl 3600
                // give 1,000,000 + 3,600,000 = 4,600,000 ms; the long constant keeps the product
                // in long arithmetic.
                long expired = created + getTTL() * MILLISECONDS_IN_SECOND;
                // Overwrites the previous expires, so calling setExpires again with a new created
                // time moves the expiry.
                backingToken.put(EXPIRES_KEY, DIDUtils.toISO8601Time(expired));
            } catch (JSONException jsonEx) {
                DIDLogger.logException(TAG, jsonEx);
            }
        }
    }

    /**
     * Writes straight into backingToken with no hasToken check, so it needs a non-null backing
     * JSON; under org.json a null accessToken removes the key instead of storing it.
     */
    @VisibleForTesting
    void setAccessToken(String accessToken) {
        try {
            backingToken.put(ACCESS_TOKEN_KEY, accessToken);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setRefreshToken(String refreshToken) {
        try {
            // As with the other direct setters, a null refreshToken removes the key from the JSON
            // rather than storing a null value.
            backingToken.put(REFRESH_TOKEN_KEY, refreshToken);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setAuthenticator(String authenticator) {
        try {
            backingToken.put(AUTHENTICATOR_KEY, authenticator);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @Deprecated
    @VisibleForTesting
    void setBlueCookie(String blueCookie) {
        try {
            backingToken.put(BLUE_COOKIE_KEY, blueCookie);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setSSO(String SSO) {
        try {
            backingToken.put(SSO_KEY, SSO);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setSWID(String SWID) {
        try {
            backingToken.put(SWID_KEY, SWID);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Changing ttl does not update expires, which is derived only when setExpires runs. Example:
     * setTTL(60) after setExpires(1,000,000) leaves the old expires until setExpires(1,000,000)
     * runs again and stores 1,060,000 ms.
     */
    @VisibleForTesting
    void setTTL(int TTL) {
        try {
            backingToken.put(TTL_KEY, TTL);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Its only caller is setRefreshExpires, which stores DEFAULT_REFRESH_TTL through it when
     * refresh_ttl is missing.
     */
    private void setRefreshTTL(int refreshTTL) {
        try {
            backingToken.put(REFRESH_TTL_KEY, refreshTTL);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setHighTrustTTL(int highTrustTTL) {
        try {
            backingToken.put(HIGH_TRUST_TTL_KEY, highTrustTTL);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @VisibleForTesting
    void setScope(String scope) {
        try {
            backingToken.put(SCOPE_KEY, scope);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    protected void setRefreshExpires(long granted) {
        // For a token that hasToken reports as unpopulated, neither refresh_ttl nor
        // refresh_expires is written.
        if (isBackingTokenPopulated()) {
            // Makes sure refresh_ttl exists before getRefreshTTL reads it, and the default stays
            // written into the JSON afterwards.
            if (!hasRefreshTTL()) {
                setRefreshTTL(DEFAULT_REFRESH_TTL);
            }
            try {
                // Example with the default: granted 1,000,000 ms plus 2,990,000 s times 1000 gives
                // 1,000,000 + 2,990,000,000 = 2,991,000,000 ms.
                long expired = granted + getRefreshTTL() * MILLISECONDS_IN_SECOND;
                backingToken.put(REFRESH_TOKEN_EXPIRES_KEY, DIDUtils.toISO8601Time(expired));
            } catch (JSONException jsonEx) {
                DIDLogger.logException(TAG, jsonEx);
            }
        }
    }

    protected void setHighTrust(long granted) {
        // Nothing is written for an unpopulated token, so high_trust stays absent and getLowTrust
        // keeps returning true.
        if (isBackingTokenPopulated()) {
            // With no high_trust_expires_in the TTL becomes 0, so high_trust equals granted and
            // getLowTrust turns true once the current time reaches that whole second.
            if (!hasHighTrustTTL()) {
                setHighTrustTTL(0);
            }
            try {
                // Example: granted 5,000,000 ms and a 600-second TTL give 5,000,000 + 600,000 =
                // 5,600,000 ms.
                long expired = granted + getHighTrustTTL() * MILLISECONDS_IN_SECOND;
                backingToken.put(HIGH_TRUST_KEY, DIDUtils.toISO8601Time(expired));
            } catch (JSONException jsonEx) {
                DIDLogger.logException(TAG, jsonEx);
            }
        }
    }

    private boolean isBackingTokenPopulated() {
        // The populated guard used by setCreated, setExpires, setRefreshExpires and setHighTrust;
        // it goes through the public hasToken, so each guard check also passes through the aspect
        // as a join point.
        return hasToken();
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
