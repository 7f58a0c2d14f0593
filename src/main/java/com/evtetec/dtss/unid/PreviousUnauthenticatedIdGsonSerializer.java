package com.evtetec.dtss.unid;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * The PreviousUnauthenticatedIdGsonSerializer serializes/de- PreviousUnauthenticatedId objects
 * into a minimized JSON object.
 */
class PreviousUnauthenticatedIdGsonSerializer implements JsonSerializer<PreviousUnauthenticatedId>,
        JsonDeserializer<PreviousUnauthenticatedId> {

    /**
     * Gson invokes this call-back method during serialization when it encounters a field of the
     * specified type.
     * <p>
     * <p>In the implementation of this call-back method, you should consider invoking
     * {@link JsonSerializationContext#serialize(Object, Type)} method to create JsonElements for any
     * non-trivial field of the {@code src} object. However, you should never invoke it on the
     * {@code src} object itself since that will cause an infinite loop (Gson will call your
     * call-back method again).</p>
     *
     * @param src       the object that needs to be converted to Json.
     * @param typeOfSrc the actual type (fully genericized version) of the source object.
     * @param context   the serialization context.
     * @return a JsonElement corresponding to the specified object.
     */
    @Override
    public JsonElement serialize(PreviousUnauthenticatedId src, Type typeOfSrc,
            JsonSerializationContext context) {
        // Null identifiers are left out, and deserialize reads a missing key as null, so they
        // round-trip.
        JsonObject json = new JsonObject();
        if(src.getUnid() != null){ json.addProperty("unid", src.getUnid());}
        if(src.getSwid() != null){ json.addProperty("swid", src.getSwid());}
        if(src.getAndroidId() != null) {json.addProperty("androidId", src.getAndroidId()); }
        // Consent is stored as its int value whenever it is set, including UNKNOWN, so an instance
        // from the no-arg constructor serializes with only vconsent.
        if (src.getVConsent() != null) {json.addProperty("vconsent", src.getVConsent().getValue());}

        if (src.getUnid() != null || src.getSwid() != null || src.getAndroidId() != null
                || src.getVConsent() != UnauthenticatedId.VConsentState.UNKNOWN) {
            // Adding the key again replaces the value written above, so the object keeps a single
            // vconsent entry.
            json.addProperty("vconsent", src.getVConsent().getValue());
        }

        return json;
    }

    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the
     * specified type.
     * <p>In the implementation of this call-back method, you should consider invoking
     * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
     * for any non-trivial field of the returned object. However, you should never invoke it on the
     * the same type passing {@code json} since that will cause an infinite loop (Gson will call your
     * call-back method again).
     *
     * @param element The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @param context the deserialization context.
     * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
     * @throws JsonParseException if json is not in the expected format of {@code typeofT}
     */
    @Override
    public PreviousUnauthenticatedId deserialize(JsonElement element, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {
        // A non-object element throws IllegalStateException here, and
        // PreviousUnauthenticatedId.fromJson turns that into null.
        JsonObject obj = element.getAsJsonObject();

        String unid = obj.has("unid") ? obj.get("unid").getAsString() : null;
        String swid = obj.has("swid") ? obj.get("swid").getAsString() : null;
        String androidId = obj.has("androidId") ? obj.get("androidId").getAsString() : null;
        // A missing vconsent falls back to UNKNOWN's int value, which getState maps back to an
        // enum constant.
        int vconsent = obj.has("vconsent") ? obj.get("vconsent").getAsInt()
                : UnauthenticatedId.VConsentState.UNKNOWN.getValue();

        return new PreviousUnauthenticatedId(unid, swid, androidId, UnauthenticatedId.VConsentState.getState(vconsent));
    }
}
