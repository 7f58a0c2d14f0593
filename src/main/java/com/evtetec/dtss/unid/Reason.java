package com.evtetec.dtss.unid;

/**
 * Why a UNID value is, or is not, given out. Only a new or a returning UNID may be exposed.
 */
public enum Reason {
    NEW("new", true),
    RETURN("return", true),
    DISABLED("disabled", false),
    AUDIENCE("audience", false),
    ERROR("error", false);

    private final String code;
    public final boolean canBeExposed;

    Reason(String code, boolean canBeExposed) {
        this.code = code;
        this.canBeExposed = canBeExposed;
    }

    public String code() {
        return code;
    }
}
