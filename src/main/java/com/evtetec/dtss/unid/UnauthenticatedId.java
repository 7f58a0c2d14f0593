/*
 * Holds the client and device data sent to the UNID backend, plus the UNID it returns, and
 * converts that data to and from JSON through one shared, statically configured GsonBuilder. All
 * the Context-based constructors lead into the nine-argument one. It rejects a null clientId,
 * records whether a debugger is attached and creates a new DeviceDetails. equals and hashCode
 * compare content, so a freshly built object can be checked against one read back from storage.
 * Both skip isExpiredTtl and isDebug.
 */
package com.evtetec.dtss.unid;

import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * UnauthenticatedId holds the device data points sent to the UNID backend API
 * and the UNID value received from it
 *
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class UnauthenticatedId {
    // Passed to GsonBuilder.setVersion in the static block, so every Gson created from
    // GSON_BUILDER applies this version when serializing or parsing.
    static final double GSON_VERSION = 1.9;
    private static final String TAG = "UnauthenticatedId";

    // Configured once in the static block below, which runs after this initializer because static
    // initializers run in textual order. toJson and fromJson each call create() to get a Gson with
    // these settings.
    private static final GsonBuilder GSON_BUILDER = new GsonBuilder();

    private String clientId;
    private String unid;
    private String swid;
    private String anonSwid;
    private String androidId;
    private VConsentState vconsent;
    private boolean isDebug;
    private String appName;
    private String connectionType;
    private String unidInstallId;
    private String oneIdSdkVersion;
    private PreviousUnauthenticatedId prevUnknownId;
    private boolean isExpiredTtl;
    private DeviceDetails deviceDetails;

    // Each state carries a fixed integer (0, 1, 2); equals and hashCode use that integer rather
    // than the enum identity.
    public enum VConsentState {
        NO_EXPLICIT(0),
        YES_EXPLICIT(1),
        UNKNOWN(2);

        private final int vconsent;

        VConsentState(int vconsent) {
            this.vconsent = vconsent;
        }

        public int getValue() {
            return vconsent;
        }

        /**
         * Only 0 and 1 map to explicit states; every other integer falls to UNKNOWN, e.g.
         * getState(5) or getState(-1) both return UNKNOWN.
         */
        public static VConsentState getState(final int value) {
            switch(value) {
                case 0: return VConsentState.NO_EXPLICIT;
                case 1: return VConsentState.YES_EXPLICIT;
                default: return VConsentState.UNKNOWN;
            }
        }
    }

    static {
        GSON_BUILDER.registerTypeAdapter(UnauthenticatedId.class, new UnauthenticatedIdGsonSerializer());
        GSON_BUILDER.setPrettyPrinting();
        GSON_BUILDER.setVersion(GSON_VERSION);
    }

    // vconsent is set because toString, equals and hashCode call methods on it. All other fields
    // stay null or false, and deviceDetails is not created here.
    UnauthenticatedId() {
        this.vconsent = VConsentState.UNKNOWN;
    }

    UnauthenticatedId(final Context context, final String clientId, final String unid, final String swid) {
        this(context, clientId, unid, swid, null, VConsentState.UNKNOWN);
    }

    UnauthenticatedId(final Context context, final String clientId, final String unid, final String swid, final String androidId) {
        this(context, clientId, unid, swid, androidId, VConsentState.UNKNOWN);
    }

    UnauthenticatedId(final Context context, final String clientId, final String unid, final String swid, final VConsentState vconsent) {
        this(context, clientId, unid, swid, null, vconsent);
    }

    // Fills appName, install id, connection type and SDK version from the Context through Util.
    // The nine-argument constructor takes unidInstallId before connectionType, so the order here
    // matters.
    UnauthenticatedId(final Context context, final String clientId, final String unid, final String swid, final String androidId, final VConsentState vconsent) {
        this(clientId, unid, swid, androidId, vconsent, Util.getCallingAppName(context), Util.getUNIDInstallID(context), Util.getNetworkConnectionType(context), Util.getOneIdSdkVersion(context));
    }

    // Only clientId is checked; unid, swid, androidId and the Util-derived values may all be null.
    UnauthenticatedId(final String clientId, final String unid, final String swid, final String androidId, final VConsentState vconsent, final String appName, final String unidInstallId, final String connectionType, final String oneIdSdkVersion) {
        if (clientId == null) {
            throw new NullPointerException("ClientID cannot be null");
        }

        // Sampled once at construction; a debugger attached later does not change this flag.
        this.isDebug = Debug.isDebuggerConnected();
        this.anonSwid = null;
        this.prevUnknownId = null;
        this.isExpiredTtl = false;

        this.clientId = clientId;
        this.unid = unid;
        this.swid = swid;
        this.androidId = androidId;
        this.vconsent = vconsent;

        this.deviceDetails = new DeviceDetails();

        this.appName = appName;
        this.unidInstallId = unidInstallId;
        this.connectionType = connectionType;
        this.oneIdSdkVersion = oneIdSdkVersion;
    }

    String toJson() {
        final Gson gson = GSON_BUILDER.create();
        // gson is a non-null Gson, so the instanceof test is true, the negation is false, and
        // serialization always goes through GsonInstrumentation.
        return !(gson instanceof Gson) ? gson.toJson(this) : GsonInstrumentation.toJson(gson, this);
    }

    static UnauthenticatedId fromJson(final String json) {
        // Null or empty input returns null without touching Gson, so callers must handle a null
        // result.
        if (TextUtils.isEmpty(json)) return null;

        UnauthenticatedId instance = null;
        final Gson gson = GSON_BUILDER.create();

        // Any parsing exception is logged with the offending JSON and swallowed, leaving instance
        // null.
        try {
            instance = !(gson instanceof Gson) ? gson.fromJson(json, UnauthenticatedId.class) : GsonInstrumentation.fromJson(gson, json, UnauthenticatedId.class);

        } catch(Exception e) {
            LogInstrumentation.e(TAG, "Failed to deserialize UnknownID JSON[ " + json + "] via GSON error", e);
        }

        return instance;
    }

    boolean getIsExpiredTtl() {
        return isExpiredTtl;
    }

    void setIsExpiredTtl(boolean isExpiredTtl) {
        this.isExpiredTtl = isExpiredTtl;
    }

    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    PreviousUnauthenticatedId getPrevUnknownId() {
        return prevUnknownId;
    }

    void setPreviousUnknownId(PreviousUnauthenticatedId prevUnknownId) {
        this.prevUnknownId = prevUnknownId;
    }

    public String getAppName() {
        return appName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUnid() {
        return unid;
    }

    void setUnid(final String unid) {
        this.unid = unid;
    }

    public String getSwid() {
        return swid;
    }

    void setSwid(final String swid) {
        this.swid = swid;
    }

    public String getAnonSwid() {
        return anonSwid;
    }

    void setAnonSwid(final String anonSwid) {
        this.anonSwid = anonSwid;
    }

    public String getAndroidId() {
        return androidId;
    }

    void setAndroidId(final String androidId) {
        this.androidId = androidId;
    }

    public VConsentState getVConsent() {
        return vconsent;
    }

    void setVConsent(final VConsentState vconsent) {
        this.vconsent = vconsent;
    }

    void setAppName(String appName) {
        this.appName = appName;
    }

    public String getConnectionType() {
        return connectionType;
    }

    void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getUnidInstallId() {
        return unidInstallId;
    }

    void setUnidInstallId(String unidInstallId) {
        this.unidInstallId = unidInstallId;
    }

    public boolean getIsDebug() {
        return isDebug;
    }

    public String getOneIdSdkVersion() {
        return oneIdSdkVersion;
    }

    @Override
    public String toString() {
        return "UNID: " + getUnid() + "\nSWID: " + getSwid() + "\nAnonSWID: " + getAnonSwid() + "\nAndroidId: " + getAndroidId() +
                "\nClientId: " + getClientId() + "\nAppName: " + getAppName() + "\nVConsent: " + vconsent.name() +
                "\nExpiredTTL: " + (getIsExpiredTtl() ? 1 : 0) + "\nDevice: " + getDeviceDetails() +
                "\nPrevUnknownId: " + getPrevUnknownId() +
                "connectionType: " + getConnectionType() + "unidInstallId: " + getUnidInstallId() + "oneIdSdkVersion: " + getOneIdSdkVersion();
    }

    // String fields are compared case-insensitively, except connectionType and unidInstallId,
    // which are compared case-sensitively; deviceDetails must be non-null on this side.
    // isExpiredTtl and isDebug are not compared.
    @Override public boolean equals(Object object)
    {
        if (!(object instanceof UnauthenticatedId)) {
            return false;
        }

        // instanceof is false for null, so equals(null) returns false before this identity
        // shortcut is reached.
        if (object == this) {
            return true;
        }

        UnauthenticatedId rhs = (UnauthenticatedId) object;

        return  (Util.compareIgnoreCase(unid, rhs.unid)) &&
                (Util.compareIgnoreCase(swid, rhs.swid)) &&
                (Util.compareIgnoreCase(anonSwid, rhs.anonSwid)) &&
                (Util.compareIgnoreCase(androidId, rhs.androidId)) &&
                (Util.compareIgnoreCase(clientId, rhs.clientId)) &&
                (Util.compareIgnoreCase(appName, rhs.appName)) &&
                vconsent.getValue() == rhs.getVConsent().getValue() &&
                 deviceDetails.equals(rhs.deviceDetails) &&
                TextUtils.equals(connectionType, rhs.connectionType) &&
                TextUtils.equals(unidInstallId, rhs.unidInstallId) &&
                (Util.compareIgnoreCase(oneIdSdkVersion, rhs.oneIdSdkVersion)) &&
                ((prevUnknownId == null) ? (rhs.prevUnknownId == null) : prevUnknownId.equals(rhs.prevUnknownId));
    }

    @Override public int hashCode()
    {
        // Sums one hash per field, mirroring equals. Fields compared without case go through
        // hashIgnoreCase, and connectionType and unidInstallId use String.hashCode. deviceDetails
        // is left out, which keeps equal objects' hashes equal. Because addition is order-free,
        // swapping the same value between two case-folded fields, e.g. swid and anonSwid, leaves
        // the sum unchanged.
        int code = 0;
        code += hashIgnoreCase(unid);
        code += hashIgnoreCase(swid);
        code += hashIgnoreCase(anonSwid);
        code += hashIgnoreCase(androidId);
        code += hashIgnoreCase(appName);
        code += hashIgnoreCase(clientId);
        code += vconsent.getValue();
        code += (prevUnknownId == null ? 0 : prevUnknownId.hashCode());
        code += (connectionType == null ? 0 : connectionType.hashCode());
        code += (unidInstallId == null ? 0 : unidInstallId.hashCode());
        code += hashIgnoreCase(oneIdSdkVersion);
        // Adds the constant 217 (31 * 7) to the sum; any int overflow in the sum wraps silently.
        return 31 * 7 + code;
    }

    private static int hashIgnoreCase(final String value) {
        if (value == null) return 0;
        int h = 0;
        for (int i = 0; i < value.length(); i++) {
            // Each character is folded to upper then lower case before hashing. For example, "Ab"
            // gives h = 97, then 31 * 97 + 98 = 3105, and "aB" gives the same 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
        }
        return h;
    }
}
