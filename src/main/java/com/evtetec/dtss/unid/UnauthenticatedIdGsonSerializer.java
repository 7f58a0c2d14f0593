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
 * Class that handles JSON serialization/deserialization using Gson.
 */
class UnauthenticatedIdGsonSerializer 
implements JsonSerializer<UnauthenticatedId>, JsonDeserializer<UnauthenticatedId> {
	/** The JSON name value pair that identifies the UNID. */
	public static final String JSON_UNID = "unid";
	/** The JSON name value pair that identifies the ClientId. */
	public static final String JSON_CLIENT_ID = "clientId";
	/** The JSON name value pair that identifies simple country and language. */
	public static final String JSON_COUNTRY = "langCountry";
	/** The JSON name value pair that identifies the SWID. */
	public static final String JSON_SWID = "swid";
	/** The JSON name value pair that identifies the AnonSWID. */
	public static final String JSON_ANON_SWID = "anon";
	/** The JSON name value pair that identifies the Android ID. */
	public static final String JSON_ANDROID_ID = "androidId";
	/** The JSON name value pair that identifies the application. */
	public static final String JSON_APP = "app";
	/** The JSON name value pair that identifies the ID setup state. */
	public static final String JSON_VCONSENT = "vconsent";
	/** The JSON name value pair that identifies whether this was a UNID debug build. */
	public static final String JSON_DEBUG = "debug";
	/** The JSON name value pair that identifies whether this is an expired TTL. */
	public static final String JSON_EXPIRED = "expiredTTL";

	/** The JSON name value pair that identifies the device details. */
	public static final String JSON_PRODUCT = "product";
	public static final String JSON_HW = "hardware";
	public static final String JSON_BLOADER = "bootloader";
	public static final String JSON_MFTR = "manufacturer";
	public static final String JSON_ID = "id";
	public static final String JSON_SDK = "sdk";
	public static final String JSON_HOST = "host";
	public static final String JSON_DISPLAY = "display";
	public static final String JSON_SERIAL = "serial";

	/** The JSON name value pair that identifies previous id objects. */
	public static final String JSON_PREVIOUS = "previous";

	/** The JSON name value pair that identifies connection type. */
	public static final String JSON_CONNECTION_TYPE = "connectionType";

	/** The JSON name value pair that identifies unique install id. */
	public static final String JSON_UNID_INSTALL_ID = "unidInstallId";

	/** The JSON name value pair that identifies oneIdSdkVersion. */
	public static final String JSON_ONEID_SDK_VERSION = "oneIdSdkVersion";

	/**
	 * Constructor.
	 */
	UnauthenticatedIdGsonSerializer() {

	}

	/**
	 * Serializes the UnauthenticatedId object into a JsonElement.
	 * 
	 * @param src The UnauthenticatedId to serialize.
	 */
	@Override
	public JsonElement serialize(UnauthenticatedId src, Type typeOfSrc, JsonSerializationContext context) {

		// Output keys are the JSON_* constants, which deserialize reads back by the same names, so
		// renaming one breaks the round trip for payloads already written.
		JsonObject jsonObj = new JsonObject();
		jsonObj.addProperty(JSON_APP, src.getAppName());
		jsonObj.addProperty(JSON_CLIENT_ID, src.getClientId());

		// Language-country comes from the device's default locale at serialization time, not from
		// src, so the same object can serialize differently after a locale change. The key is left
		// out when the lookup returns null.
		final String c = Util.getLanguageCountry();
		if (null != c) {
			jsonObj.addProperty(JSON_COUNTRY, c);
		}
		// Flags are written as 1/0 ints. Deserialize reads expiredTTL back with getAsInt, where
		// any nonzero value means true. The debug flag is never read back.
		jsonObj.addProperty(JSON_DEBUG, (src.getIsDebug() ? 1 : 0));
        jsonObj.addProperty(JSON_EXPIRED, (src.getIsExpiredTtl() ? 1 : 0));
		// getVConsent() is dereferenced, so it must be non-null here. Deserialize falls back to
		// UNKNOWN when this key is absent.
		jsonObj.addProperty(JSON_VCONSENT, src.getVConsent().getValue());
		// Optional ids are left out rather than written, matching the has() checks in deserialize.
		if (src.getUnid() != null) {
			jsonObj.addProperty(JSON_UNID, src.getUnid());
		}
		if (src.getSwid() != null) {
			jsonObj.addProperty(JSON_SWID, src.getSwid());
		}
		if (src.getAnonSwid() != null) {
			jsonObj.addProperty(JSON_ANON_SWID, src.getAnonSwid());
		}
		if (src.getAndroidId() != null) {
			jsonObj.addProperty(JSON_ANDROID_ID, src.getAndroidId());
		}

		// Connection type.
		jsonObj.addProperty(JSON_CONNECTION_TYPE, src.getConnectionType());

        // Unique installation id
		jsonObj.addProperty(JSON_UNID_INSTALL_ID, src.getUnidInstallId());

		// Device details
		jsonObj.addProperty(JSON_SDK, src.getDeviceDetails().getSdkInt());
		// Deserialize reads every device-detail key except serial with get(...).getAs* and no
		// has() check, so dropping any of them here makes reading the payload fail.
		jsonObj.addProperty(JSON_BLOADER, src.getDeviceDetails().getBootLoader());
		jsonObj.addProperty(JSON_DISPLAY, src.getDeviceDetails().getDisplay());
		jsonObj.addProperty(JSON_HW, src.getDeviceDetails().getHardware());
		jsonObj.addProperty(JSON_HOST, src.getDeviceDetails().getHost());
		jsonObj.addProperty(JSON_ID, src.getDeviceDetails().getId());
		jsonObj.addProperty(JSON_MFTR, src.getDeviceDetails().getManufacturer());
		jsonObj.addProperty(JSON_PRODUCT, src.getDeviceDetails().getProduct());
		if (src.getDeviceDetails() != null) {
			jsonObj.addProperty(JSON_SERIAL, src.getDeviceDetails().getSerial());
		}

		// The previous id is serialized by its own Gson builder into a nested object. Deserialize
		// turns it back into a string for PreviousUnauthenticatedId.fromJson.
		if (src.getPrevUnknownId() != null) {
			jsonObj.add(JSON_PREVIOUS,
					PreviousUnauthenticatedId.GSON_BUILDER.create().toJsonTree(src.getPrevUnknownId()));
		}

		// Left out when null; deserialize then leaves the SDK version null.
		if (src.getOneIdSdkVersion() != null) {
			jsonObj.addProperty(JSON_ONEID_SDK_VERSION, src.getOneIdSdkVersion());
		}

		return jsonObj;
	}

	/**
	 * Provides a method to convert a Json Object to an UnauthenticatedId.
	 * 
	 * @param json The JsonElement to deserialize.
	 * @return The UnauthenticatedId built from the deserialized values of the JsonElement.
	 * @throws JsonParseException
	 */
	@Override
	public UnauthenticatedId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {

		// getAsJsonObject throws IllegalStateException for a non-object element. app and clientId
		// are required: a missing key makes get() return null, and the next call throws
		// NullPointerException.
		JsonObject jsonObject = json.getAsJsonObject();
		String app = jsonObject.get(JSON_APP).getAsString();
		String clientId = jsonObject.get(JSON_CLIENT_ID).getAsString();

		String unid = null, swid = null, anonSwid = null, androidId = null;
		// Consent stays UNKNOWN unless the key is present.
		int consentState = UnauthenticatedId.VConsentState.UNKNOWN.getValue();

		if (jsonObject.has(JSON_UNID))
			unid = jsonObject.get(JSON_UNID).getAsString();

		if (jsonObject.has(JSON_SWID))
			swid = jsonObject.get(JSON_SWID).getAsString();

		if (jsonObject.has(JSON_ANON_SWID))
			anonSwid = jsonObject.get(JSON_ANON_SWID).getAsString();

		if (jsonObject.has(JSON_ANDROID_ID))
			androidId = jsonObject.get(JSON_ANDROID_ID).getAsString();

		if (jsonObject.has(JSON_VCONSENT))
			consentState = jsonObject.get(JSON_VCONSENT).getAsInt();

		// expiredTTL is required; a payload without it fails here with NullPointerException.
		boolean expiredTtl = jsonObject.get(JSON_EXPIRED).getAsInt() != 0;

		String serial = null;
		if (jsonObject.has(JSON_SERIAL)) {
			serial = jsonObject.get(JSON_SERIAL).getAsString();
		}

		String connectionType = null;
		if (jsonObject.has(JSON_CONNECTION_TYPE))
			connectionType = jsonObject.get(JSON_CONNECTION_TYPE).getAsString();

		String unidInstallId = null;
		if (jsonObject.has(JSON_UNID_INSTALL_ID))
			unidInstallId = jsonObject.get(JSON_UNID_INSTALL_ID).getAsString();

		String libVer = null;
		if (jsonObject.has(JSON_ONEID_SDK_VERSION))
			libVer = jsonObject.get(JSON_ONEID_SDK_VERSION).getAsString();

		// Device details
		DeviceDetails details = new DeviceDetails();
		// These eight device fields are required, matching what serialize always writes.
		details.setSdkInt(jsonObject.get(JSON_SDK).getAsInt());
		details.setBootLoader(jsonObject.get(JSON_BLOADER).getAsString());
		details.setDisplay(jsonObject.get(JSON_DISPLAY).getAsString());
		details.setHardware(jsonObject.get(JSON_HW).getAsString());
		details.setHost(jsonObject.get(JSON_HOST).getAsString());
		details.setId(jsonObject.get(JSON_ID).getAsString());
		details.setManufacturer(jsonObject.get(JSON_MFTR).getAsString());
		details.setProduct(jsonObject.get(JSON_PRODUCT).getAsString());
		details.setSerial(serial);
		
		PreviousUnauthenticatedId prevId = null;
		// get() returns null when there is no previous entry, which leaves prevId null.
		JsonElement prevIdElem = json.getAsJsonObject().get(JSON_PREVIOUS);
		if (prevIdElem != null)
			prevId = PreviousUnauthenticatedId.fromJson(prevIdElem.toString());

		// Constructor order is clientId, unid, swid, androidId, consent, app, installId,
		// connectionType, libVer, which differs from the JSON key order. Keep positions aligned
		// when adding parameters.
		UnauthenticatedId unAuthenticatedId = new UnauthenticatedId(clientId, unid, swid, androidId,
				UnauthenticatedId.VConsentState.getState(consentState), app, unidInstallId, connectionType, libVer);
		// These fields are set after construction. The debug flag is not restored.
		unAuthenticatedId.setAnonSwid(anonSwid);
        unAuthenticatedId.setIsExpiredTtl(expiredTtl);
		unAuthenticatedId.setDeviceDetails(details);
		unAuthenticatedId.setPreviousUnknownId(prevId);
		
		return unAuthenticatedId;
	}
}
