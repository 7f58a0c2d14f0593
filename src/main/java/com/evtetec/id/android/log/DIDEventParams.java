/*
 * Collects the string constants that name fields of a logged event (the EVENT_PARAM_ keys) and the
 * strings that say which event occurred (the EVENT_VALUE_ values). The interface has no methods,
 * and every field is implicitly public, static and final. As compile-time constants the strings
 * are copied into each class that uses them, so a changed value takes effect only where callers
 * are rebuilt. Keys and values are plain strings, so their exact case and punctuation matter
 * wherever they are compared or sent.
 */
package com.evtetec.id.android.log;

public interface DIDEventParams {
    /**
     * Key spelling is not uniform: most keys are lower snake case, but this one and the
     * conversation-id timestamp key are camel case, so a new key's string cannot be worked out
     * from its constant name by rule.
     */
    public static final String EVENT_PARAM_EVENT_TYPE = "eventType";
    public static final String EVENT_PARAM_TIMESTAMP = "timestamp";
    public static final String EVENT_PARAM_SDK_VERSION = "sdk_version";
    public static final String EVENT_PARAM_DIRECT_FLOW_VERSION = "direct_flow_version";
    public static final String EVENT_PARAM_APP_ID = "appid";
    public static final String EVENT_PARAM_SWID = "swid";
    public static final String EVENT_PARAM_OS = "os";
    public static final String EVENT_PARAM_MAKE_MODEL = "make_model";
    public static final String EVENT_PARAM_CONNECTION_TYPE = "connection_type";
    public static final String EVENT_PARAM_PROCESS_TIME = "process_time";
    /**
     * The constant name and the string differ: the install id goes out under "mobile_install_id",
     * not under a key built from SDK_INSTALL_UUID.
     */
    public static final String EVENT_PARAM_SDK_INSTALL_UUID = "mobile_install_id";
    public static final String EVENT_PARAM_MOBILE_LAUNCH_ID = "mobile_launch_id";
    public static final String EVENT_PARAM_MOBILE_VIEW_ID = "mobile_view_id";
    public static final String EVENT_PARAM_CORRELATION_ID = "correlation_id";
    public static final String EVENT_PARAM_REPORTING = "reporting";
    /**
     * These two key strings are the bare words "source" and "context", with none of the reporting
     * prefix that their constant names carry.
     */
    public static final String EVENT_PARAM_REPORTING_SOURCE = "source";
    public static final String EVENT_PARAM_REPORTING_CONTEXT = "context";
    public static final String EVENT_PARAM_CLIENT_ID = "client_id";
    public static final String EVENT_PARAM_SUCCESS = "success";
    public static final String EVENT_PARAM_ACTION_NAME = "action_name";
    public static final String EVENT_PARAM_ANON = "anon";
    public static final String EVENT_PARAM_CONVERSATION_ID = "conversation_id";
    public static final String EVENT_PARAM_CONVERSATION_ID_TIMESTAMP = "conversationIdTimeStamp";

    /**
     * Values are colon-separated lower-case segments, and the first segment sorts them: this block
     * is mostly "event:" values, with "api:login:blue" and "api:logout" mixed in.
     */
    public static final String EVENT_VALUE_FACEBOOK_LOGIN = "event:login:fb";
    public static final String EVENT_VALUE_FINGERPRINT_LOGIN = "event:touchid:authenticate";
    public static final String EVENT_VALUE_GOOGLE_LOGIN = "event:login:google";
    public static final String EVENT_VALUE_LOGIN_BLUE = "api:login:blue";
    public static final String EVENT_VALUE_LOGOUT = "event:logout";
    public static final String EVENT_VALUE_LOGOUT_SSO = "event:logout:sso";
    public static final String EVENT_VALUE_USER_LOGOUT = "api:logout";
    public static final String EVENT_VALUE_TOKEN_REFRESH = "event:token:refresh";
    public static final String EVENT_VALUE_TOKEN_REFRESH_SSO = "event:token:refresh:sso";

    /**
     * Call values start with "api:" and then run the call name together with no further separator,
     * for example "api:gettokendata".
     */
    public static final String EVENT_VALUE_GET_TOKEN = "api:gettoken";
    public static final String EVENT_VALUE_FORCE_REFRESH_TOKEN = "api:forcetokenrefresh";
    public static final String EVENT_VALUE_GET_TOKEN_DATA = "api:gettokendata";
    public static final String EVENT_VALUE_GET_GUEST_DATA = "api:getguestdata";
    public static final String EVENT_VALUE_REFRESH_GUEST_DATA = "api:refreshguestdata";
    public static final String EVENT_VALUE_UPDATE_GUEST = "event:update:guest";
    public static final String EVENT_VALUE_SET_CONFIG = "api:setconfig";
    public static final String EVENT_VALUE_SET_DELEGATE = "api:setdelegate";
    public static final String EVENT_VALUE_SET_DO_NOT_DISTURB = "api:setdonotdisturb";
    public static final String EVENT_VALUE_GET_ACTIVITY_STATUS = "api:getactivitystatus";
    public static final String EVENT_VALUE_GET_TRUST_STATE_STATUS = "api:gettruststatestatus";
    public static final String EVENT_VALUE_GET_LOGGED_IN_STATUS = "api:getloggedinstatus";
    public static final String EVENT_VALUE_GET_EMAIL_VERIFIED_STATUS = "api:getemailverifiedstatus";
    public static final String EVENT_VALUE_GET_CAN_USE_SITE = "api:getcanusesite";
    /**
     * Unlike its neighbours, this value keeps an upper-case letter ("closeView"), so it must be
     * written exactly this way wherever it is matched.
     */
    public static final String EVENT_VALUE_CLOSE_VIEW = "api:closeView";

    /**
     * Screen-launch values put a third segment after "api:launch:"; the external-link and
     * default-options values at the end of this block do not follow that pattern.
     */
    public static final String EVENT_VALUE_LAUNCH_LOGIN = "api:launch:login";
    public static final String EVENT_VALUE_LAUNCH_REGISTRATION = "api:launch:registration";
    public static final String EVENT_VALUE_LAUNCH_SOCIAL_REGISTRATION = "api:launch:socialregistration";
    public static final String EVENT_VALUE_LAUNCH_PROFILE = "api:launch:profile";
    public static final String EVENT_VALUE_LAUNCH_NEWS_LETTERS = "api:launch:newsletters";
    public static final String EVENT_VALUE_LAUNCH_RECOVER_USERNAME = "api:launch:recoverusername";
    public static final String EVENT_VALUE_LAUNCH_DISPLAY_NAME = "api:launch:displayname";
    public static final String EVENT_VALUE_LAUNCH_REQUEST_ACTIVITY = "api:launch:requestactivity";
    public static final String EVENT_VALUE_LAUNCH_FACEBOOK_LOGIN = "api:launch:facebook";
    public static final String EVENT_VALUE_LAUNCH_GOOGLE = "api:launch:google";
    public static final String EVENT_VALUE_LAUNCH_REAUTH = "api:launch:reauth";
    public static final String EVENT_VALUE_LAUNCH_RESET_PASSWORD = "api:launch:resetpassword";
    /**
     * The constant name ends in "Id", but the string is the single run-together segment
     * "newsletterswithpromotionid".
     */
    public static final String EVENT_VALUE_LAUNCH_NEWS_LETTER_PROMO_Id = "api:launch:newsletterswithpromotionid";
    public static final String EVENT_VALUE_LAUNCH_EMAIL_VERIFICATION = "api:launch:emailverification";
    public static final String EVENT_VALUE_EXTERNAL_LINK = "event:externallink";
    public static final String EVENT_VALUE_SET_DEFAULT_OPTIONS = "api:setdefaultoptions";

    // InLine reporting
    public static final String EVENT_VALUE_GET_INLINE_NEWSLETTERS = "api:getinlinenewsletters";
    public static final String EVENT_VALUE_SET_INLINE_NEWSLETTERS = "api:setinlinenewsletters";
    public static final String EVENT_VALUE_GET_GUEST_NEWS_LETTERS = "api:getguestnewsletters";
    public static final String EVENT_VALUE_GET_EDITABLE_PROFILE_FIELDS = "api:geteditableprofilefields";
    public static final String EVENT_VALUE_SET_EDITABLE_PROFILE_FIELDS = "api:seteditableprofilefields";
    public static final String EVENT_VALUE_INLINE_MARKETING = "event:inlinemarketing";
    /**
     * The only value in this interface that uses the "log:" prefix.
     */
    public static final String EVENT_VALUE_LOG_SDK_INSTALL = "log:sdk:install";

    // Error reporting constants
    public static final String EVENT_PARAM_ERROR_CATEGORY = "error_category";
    public static final String EVENT_PARAM_ERROR_CODES = "error_codes";
    /**
     * The error-detail key is the bare string "info", without the "error_" prefix of the two keys
     * above it.
     */
    public static final String EVENT_PARAM_ERROR_INFO = "info";
}
