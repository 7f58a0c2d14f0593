/*
 * Holds token-related constants: a high-trust window of 1800 seconds (30 minutes converted through
 * TimeUnit) and the string names of the token fields.
 */
package com.evtetec.id.android.constants;

import com.evtetec.id.android.log.DIDInstrumented;

import java.util.concurrent.TimeUnit;

/**
 * Token related constants
 */
public class DIDTokenConst {

    /** 30 minutes, in seconds */
    public static long HIGH_TRUST_WINDOW_IN_SECONDS = TimeUnit.SECONDS.convert(30, TimeUnit.MINUTES);

    /**
     * Each key is a plain mutable static string, compared and used by its exact value.
     */
    public static String TOKEN_KEY = "token";
    public static String ACCESS_TOKEN_KEY = "access_token";
    public static String REFRESH_TOKEN_KEY = "refresh_token";
    public static String SWID_KEY = "swid";
    public static String BLUE_COOKIE_KEY = "blue_cookie";
    public static String SSO_KEY = "sso";
    public static String TTL_KEY = "ttl";
    public static String REFRESH_TTL_KEY = "refresh_ttl";
    public static String SCOPE_KEY = "scope";
    public static String CREATED_KEY = "created";
    public static String EXPIRES_KEY = "expires";
    public static String HIGH_TRUST_KEY = "high_trust";
    public static String AUTHENTICATOR_KEY = "authenticator";
    public static String REFRESH_TOKEN_EXPIRES_KEY = "refresh_expires";

    @DIDInstrumented
    public DIDTokenConst() {
    }
}
