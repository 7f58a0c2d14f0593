package com.evtetec.dtss.unid;

/**
 * UNID is the container object for UNID value<->why pair.
 *
 */
public class UNID {
    /**
     * UNID value
     */
    public String value;

    /**
     * UNID reason
     */
    public String reason;

    /**
     * Stores both values exactly as given; either one may be null.
     */
    public UNID(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }
}
