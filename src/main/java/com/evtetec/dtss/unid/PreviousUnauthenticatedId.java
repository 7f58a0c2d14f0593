/*
 * Holds the earlier values of an unauthenticated ID's fields that changed when a new one was
 * produced, and converts them to and from JSON. diffUnknown compares a new and an old
 * UnauthenticatedId field by field and fills in only the old values that differ and are not empty.
 * toJson and fromJson both build Gson from the shared GSON_BUILDER, whose registered serializer
 * decides the JSON shape in both directions. equals and hashCode compare the three strings through
 * Util.compareIgnoreCase or lowercasing, and the consent state by its numeric value.
 */
package com.evtetec.dtss.unid;

import android.text.TextUtils;

import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * The PreviousUnauthenticatedId is allocated and populated by the difference between a newly generated UnauthenticatedId and a previous
 * version. It holds the previous values of those fields which differ from the new version.
 */
@SuppressWarnings("unused")
public class PreviousUnauthenticatedId {
    private static final String TAG = "PrevUnauthenticatedId";

    /**
     * Shared builder configured once in the static block below; every Gson made by toJson and
     * fromJson inherits its custom adapter and pretty printing.
     */
    static final GsonBuilder GSON_BUILDER = new GsonBuilder();
    static {
        GSON_BUILDER.registerTypeAdapter(PreviousUnauthenticatedId.class, new PreviousUnauthenticatedIdGsonSerializer());
        GSON_BUILDER.setPrettyPrinting();
        GSON_BUILDER.setVersion(1.4);
    }

    private String unid;
    private String swid;
    private String androidId;
    private UnauthenticatedId.VConsentState vconsent;

    /**
     * vconsent starts as UNKNOWN rather than null because toString, equals and hashCode call
     * methods on it without a null check.
     */
    PreviousUnauthenticatedId(){
        this.unid = null;
        this.swid = null;
        this.androidId = null;
        this.vconsent = UnauthenticatedId.VConsentState.UNKNOWN;
    }

    PreviousUnauthenticatedId(String unidValue, String swidValue){
        this(unidValue, swidValue, null, UnauthenticatedId.VConsentState.UNKNOWN);
    }

    PreviousUnauthenticatedId(String unidValue, String swidValue, String androidId){
        this(unidValue, swidValue, androidId, UnauthenticatedId.VConsentState.UNKNOWN);
    }

    PreviousUnauthenticatedId(String unidValue, String swidValue, UnauthenticatedId.VConsentState vconsentState){
        this(unidValue, swidValue, null, vconsentState);
    }

    PreviousUnauthenticatedId(String unidValue, String swidValue, String androidId, UnauthenticatedId.VConsentState vconsentState){
        this.unid = unidValue;
        this.swid = swidValue;
        this.androidId = androidId;
        this.vconsent = vconsentState;
    }
    static
    PreviousUnauthenticatedId diffUnknown(UnauthenticatedId newValue, UnauthenticatedId oldValue){
        PreviousUnauthenticatedId prevId = null;
        if (newValue != null && oldValue != null && !newValue.equals(oldValue)){
            prevId = new PreviousUnauthenticatedId();

            // Only record the old value if it is not empty and
            // not the same as the NEW value
            if (!Util.compareIgnoreCase(newValue.getUnid(), oldValue.getUnid())
                    && !TextUtils.isEmpty(oldValue.getUnid())){
                prevId.setUnid(oldValue.getUnid());
            }
            if (!Util.compareIgnoreCase(newValue.getSwid(), oldValue.getSwid())
                    && !TextUtils.isEmpty(oldValue.getSwid())){
                prevId.setSwid(oldValue.getSwid());
            }
            if (!Util.compareIgnoreCase(newValue.getAndroidId(), oldValue.getAndroidId())
                    && !TextUtils.isEmpty(oldValue.getAndroidId())){
                prevId.setAndroidId(oldValue.getAndroidId());
            }
            // Consent is compared by numeric value; if it did not change, the field keeps the
            // constructor's UNKNOWN.
            if (newValue.getVConsent().getValue() != oldValue.getVConsent().getValue()) {
                prevId.setVConsent(oldValue.getVConsent());
            }
        }
        return prevId;
    }


    void setSwid(String swidValue){
        this.swid = swidValue;
    }
    public String getSwid(){
        return this.swid;
    }
    void setUnid(String unidValue){
        this.unid = unidValue;
    }
    public String getUnid(){
        return this.unid;
    }
    void setAndroidId(String androidIdValue) {
        this.androidId = androidIdValue;
    }
    public String getAndroidId() {
        return this.androidId;
    }
    void setVConsent(UnauthenticatedId.VConsentState vConsentValue) {
        this.vconsent = vConsentValue;
    }
    public UnauthenticatedId.VConsentState getVConsent(){
        return this.vconsent;
    }

    /**
     * <P>Serializes this object into a JSON String.</P>
     * @return a JSON string.
     */
    String toJson(){
        // A new Gson is built on each call, so serialization always goes through
        // PreviousUnauthenticatedIdGsonSerializer.
        Gson gson = GSON_BUILDER.create();
        return GsonInstrumentation.toJson(gson, this);
    }

    /**
     * <P>Deserializes a valid JSON object of type PreviousUnauthenticatedId and returns the result
     * as an PreviousUnauthenticatedId object.</P>
     * @param previousUnidJson a valid JSON string
     * @return An PreviousUnauthenticatedId object, or null, if the JSON string was empty or invalid.
     */
    static PreviousUnauthenticatedId fromJson(String previousUnidJson){
        PreviousUnauthenticatedId ret = null;

        // Empty input, or an object that is only braces once Util.trimAll has run, gives null
        // without parsing, so an empty stored record reads back as no previous ID.
        if (!TextUtils.isEmpty(previousUnidJson)
                && !Util.trimAll(previousUnidJson).equals("{}")) {

            Gson gson = GSON_BUILDER.create();
            try {
                ret = GsonInstrumentation.fromJson(gson, previousUnidJson, PreviousUnauthenticatedId.class);
            } catch (Exception jse){
                LogInstrumentation.e(TAG, "Failed to deserialize PreviousUnauthenticatedId JSON[ " + previousUnidJson + "] via GSON error", jse);
            }
        }
        return ret;
    }

    @Override
    public String toString() {
        return  "UNID: " + unid + "\n" +
                "SWID: " + swid + "\n" +
                "AndroidId: " + androidId + "\n" +
                "VConsent: " + vconsent.name() + "\n";
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null before the cast below.
        if(!(obj instanceof PreviousUnauthenticatedId))
            return false;

        if(obj == this)
            return true;

        PreviousUnauthenticatedId rhs = (PreviousUnauthenticatedId)obj;

        return Util.compareIgnoreCase(unid,rhs.unid)
                && Util.compareIgnoreCase(swid,rhs.swid)
                && Util.compareIgnoreCase(androidId, rhs.androidId)
                && this.vconsent.getValue() == rhs.vconsent.getValue();

    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Strings are lowercased with Locale.ROOT so case-only differences hash alike, matching
        // the case-insensitive equals. The terms are added together, so with all strings null the
        // hash is 217 plus the consent value, and swapping unid and swid does not change it.
        hash = 31 * hash + (null == unid ? 0 : unid.toLowerCase(Locale.ROOT).hashCode())
                + (null == swid ? 0 : swid.toLowerCase(Locale.ROOT).hashCode())
                + (null == androidId ? 0 : androidId.toLowerCase(Locale.ROOT).hashCode())
                + (vconsent.getValue());
        return hash;
    }
}
