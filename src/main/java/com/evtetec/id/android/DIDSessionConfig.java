package com.evtetec.id.android;

/**
 * The session's configuration, read statically across the SDK: client, environments, language
 * and log level. The session fills these fields when it is set up.
 */
public class DIDSessionConfig {
    static String clientId;
    static String env = "prod";
    static String coreServicesEnv = "PROD";
    static String languagePreference = "en-US";
    static String defaultLanguagePreference = "en-US";
    static DIDLogLevel logLevel = DIDLogLevel.DID_LOG_LEVEL_ERROR;

    public static String getClientId() {
        return clientId;
    }

    public static String getEnv() {
        return env;
    }

    public static String getCoreServicesEnv() {
        return coreServicesEnv;
    }

    public static String getLanguagePreference() {
        return languagePreference;
    }

    public static String getDefaultLanguagePreference() {
        return defaultLanguagePreference;
    }

    public static DIDLogLevel getLogLevel() {
        return logLevel;
    }
}
