/*
 * Holds one JSON user-data document in a lazily created shared instance and answers questions
 * about it through fixed key paths. Callers load the document with a setUserData overload, then
 * read values through the many small getters. Each getter walks a set chain of nested objects from
 * the stored root and catches any exception, including the null-pointer one raised when no data is
 * loaded, so it returns a default of null, false or -1 instead of failing. getValuesForField
 * instead searches the whole tree for a key name, and logLongString splits long text across
 * several debug log lines.
 */
package com.evtetec.starwarshub_goo.disneyid;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DIDAndroidExtras {

    //////// SECTION 1 /////////
    // Singleton instance access
    //
    private static DIDAndroidExtras instance = null;

    /**
     * Builds the instance on the first call and returns that same object afterwards, so the user
     * data stored through it is shared by every caller that goes through this method.
     */
    public static DIDAndroidExtras getInstance() {


        if (instance == null) {
            instance = new DIDAndroidExtras();
        }

        return instance;
    }

    //////// SECTION 2 /////////
    // Public API for instance user data
    //
    private static String JSON_KEY_ACCOUNT_MAPPING = "accountMapping";
    /**
     * These keys name steps in the paths the getters read, and they must match the document's
     * exact spelling and case. Several hold the same text under different names: "profile",
     * "dateOfBirth", "displayName" and "displayNameCreated" each appear twice.
     */
    private static String JSON_KEY_MAPPING_FACEBOOK = "AM-FACEBOOK";
    private static String JSON_KEY_MAPPING_GOOGLE = "AM-GOOGLE";
    private static String JSON_KEY_MAPPING_MAPPING_EXISTS = "mappingExists";
    private static String JSON_KEY_MAPPING_EXTERNAL_NAME = "externalDisplayName";
    private static String JSON_KEY_MAPPING_EXTERNAL_ID = "externalId";
    private static String JSON_KEY_MAPPING_APPLICATION_EXISTS = "applicationExists";
    private static String JSON_KEY_LEGAL = "legal";
    private static String JSON_KEY_LOGIN_PERMISSION = "loginPermission";
    private static String JSON_KEY_IS_OK = "isOk";
    private static String JSON_KEY_COMPLIANCE = "compliance";
    private static String JSON_KEY_ACTIVITY_ETAG = "activitiesETag";
    private static String JSON_KEY_FIELDS = "fields";
    private static String JSON_KEY_PROFILE_FIELD = "profile";
    private static String JSON_KEY_PROFILE_DOB = "dateOfBirth";
    private static String JSON_KEY_PROFILE_FIELD_USE = "use";
    private static String JSON_KEY_GEOLOCATION = "geolocation";
    private static String JSON_KEY_COUNTRY_ALPHA_2 = "countryAlpha2";
    private static String JSON_KEY_TOKEN = "token";
    private static String JSON_KEY_TOKEN_TTL = "ttl";
    private static String JSON_KEY_CREATION_TIME_SSO = "creationTimeISO";
    private static String JSON_KEY_CLIENT_ID = "clientId";
    private static String JSON_KEY_SWID = "swid";
    private static String JSON_KEY_SSO_ASSERTION = "ssoAssertion";
    private static String JSON_KEY_TOKEN_TYPE = "tokenType";
    private static String JSON_KEY_CREATION_TIME = "creationTime";
    private static String JSON_KEY_REFRESH_TOKEN = "refresh_token";
    private static String JSON_KEY_AFFILIATE_NAME = "affiliate_name";
    private static String JSON_KEY_ACCESS_TOKEN = "access_token";
    private static String JSON_KEY_PROFILE = "profile";
    private static String JSON_KEY_PROFILE_AGE_BAND_ASSUMED = "ageBandAssumed";
    private static String JSON_KEY_PROFILE_AGE_BAND = "ageBand";
    private static String JSON_KEY_PROFILE_EMAIL_VERIFIED = "emailVerified";
    private static String JSON_KEY_PROFILE_PARENT_EMAIL_VERIFIED = "parentEmailVerified";
    private static String JSON_KEY_PROFILE_REFERNCE_ID = "referenceId";
    private static String JSON_KEY_PROFILE_GOOGLE_ID = "googleid";
    private static String JSON_KEY_PROFILE_ADDRESSES = "addresses";
    private static String JSON_KEY_PROFILE_PREFIX = "prefix";
    private static String JSON_KEY_PROFILE_PHONES = "phones";
    private static String JSON_KEY_PROFILE_COMPLETE = "complete";
    private static String JSON_KEY_PROFILE_COUNTRY_CODE_DETECTED = "countryCodeDetected";
    private static String JSON_KEY_DATE_OF_BIRTH = "dateOfBirth";
    private static String JSON_KEY_ETAG = "eTag";
    private static String JSON_KEY_LANGUAGE_PREFERENCE = "languagePreference";
    private static String JSON_KEY_USERNAME = "username";
    private static String JSON_KEY_REGISTRATION_DATE = "registrationDate";
    private static String JSON_KEY_GENDER = "gender";
    private static String JSON_KEY_FIRST_NAME = "firstName";
    private static String JSON_KEY_MIDDLE_NAME = "middleName";
    private static String JSON_KEY_LAST_NAME = "lastName";
    private static String JSON_KEY_PARENT_EMAIL = "parentEmail";
    private static String JSON_KEY_EMAIL = "email";
    private static String JSON_KEY_DISPLAY_NAME_CREATED = "displayNameCreated";
    private static String JSON_KEY_DISPLAY_NAME = "displayName";
    private static String JSON_KEY_DISPLAY_NAME_ENABLED = "enabled";
    private static String JSON_KEY_DISPLAY_NAME_PROPOSED_STATUS = "proposedStatus";
    private static String JSON_KEY_DISPLAY_NAME_IS_OK = "isOK";
    private static String JSON_KEY_DISPLAY_NAME_NAME_OK = "displayNameOk";
    private static String JSON_KEY_DISPLAY_NAME_NAME_CREATED = "displayNameCreated";
    private static String JSON_KEY_DISPLAY_NAME_PROPOSED = "proposedDisplayName";
    private static String JSON_KEY_DISPLAY_NAME_DISPLAY_NAME = "displayName";
    /**
     * Root of the loaded document; null until set and again after clearUserData. Every getter
     * reads from here.
     */
    private JSONObject userData;
    private static String JSON_VALUE_NULL_STRING = "<null>";

    /**
     * True once any non-null document has been stored, whether it came from an object or from
     * parsed text.
     */
    public boolean validUserData() {
       return (userData != null);
    }

    /**
     * Returns true only when there was data to drop, so a second call in a row returns false.
     */
    public boolean clearUserData() {
        boolean retval = false;

        if (userData != null) {
            userData = null;
            retval = true;
        }
        return (retval);
    }

    /**
     * Stores the reference it is given and always reports true; passing null is accepted and
     * leaves validUserData false.
     */
    public boolean setUserData(final JSONObject inUserData) {
        boolean retval = false;

        // the user data holds access and refresh tokens, so it is not logged
        userData = inUserData;
        retval = true;
        return(retval);
    }

    public boolean setUserData(final String inUserData) {
        boolean retval = false;

        try {
            // The field is assigned only after parsing succeeds, so malformed text returns false
            // and leaves the previously loaded document in place.
            userData = new JSONObject(inUserData);
            retval = true;
        } catch (JSONException e) {
        }

        return(retval);
    }

    public JSONObject getUserData() {
        return (userData);
    }

    /**
     * Collects every value stored under inFieldName at any depth, in the order breadthSearch meets
     * them. Nothing is loaded beforehand, so with no data the search starts on a null root and
     * throws rather than returning an empty list.
     */
    public ArrayList<Object> getValuesForField(final String inFieldName) {

        ArrayList<Object> valuesForField = new ArrayList<Object>();
        breadthSearch(inFieldName,userData,valuesForField);

        return(valuesForField);
    }

    /**
     * Returns the whole nested object at accountMapping then AM-FACEBOOK, or null if either level
     * is missing or is not an object.
     */
    public JSONObject getAccountMappingFacebookDictionary() {
       JSONObject object = null;
       try {object = userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_FACEBOOK);} catch (Exception e) {}
       return (object);
    }

    public JSONObject getAccountMappingGoogleDictionary() {
       JSONObject object = null;
       try {object = userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_GOOGLE);} catch (Exception e) {}
      return (object);
    }

    /**
     * Unlike the profile Boolean getters below, these four mapping flags fall back to false rather
     * than null, so a missing key cannot be told apart from an explicit false.
     */
    public Boolean getAccountMappingFacebookMappingExists() { Boolean object = false; try { object = userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_FACEBOOK).getBoolean(JSON_KEY_MAPPING_MAPPING_EXISTS);} catch (Exception e) {} return (object);}
    public Boolean getAccountMappingGoogleMappingExists() { Boolean object = false; try { object = userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_GOOGLE).getBoolean(JSON_KEY_MAPPING_MAPPING_EXISTS);} catch (Exception e) {} return (object);}
    public Boolean getAccountMappingFacebookApplicationExists() { Boolean object = false; try { object = userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_FACEBOOK).getBoolean(JSON_KEY_MAPPING_APPLICATION_EXISTS);} catch (Exception e) {} return (object);}
    public Boolean getAccountMappingGoogleApplicationExists() { Boolean object = false; try { object = userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_GOOGLE).getBoolean(JSON_KEY_MAPPING_APPLICATION_EXISTS);} catch (Exception e) {} return (object);}

    /**
     * Each of these reads a string one level under the Facebook or Google mapping object and
     * returns null when any step along the path is absent.
     */
    public String getAccountMappingFacebookName() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_FACEBOOK).getString(JSON_KEY_MAPPING_EXTERNAL_NAME);} catch (Exception e) {} return (object);}
    public String getAccountMappingGoogleName() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_GOOGLE).getString(JSON_KEY_MAPPING_EXTERNAL_NAME);} catch (Exception e) {} return (object);}
    public String getAccountMappingFacebookID() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_FACEBOOK).getString(JSON_KEY_MAPPING_EXTERNAL_ID);} catch (Exception e) {} return (object);}
    public String getAccountMappingGoogleID() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_ACCOUNT_MAPPING).getJSONObject(JSON_KEY_MAPPING_GOOGLE).getString(JSON_KEY_MAPPING_EXTERNAL_ID);} catch (Exception e) {} return (object);}

    /**
     * Reads the loginPermission string inside the top-level legal object.
     */
    public String getLegalLoginPermission() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_LEGAL).getString(JSON_KEY_LOGIN_PERMISSION);} catch (Exception e) {} return (object);}

    /**
     * Drops the first character and the last two characters of the stored tag. A value shorter
     * than three characters makes substring throw, which the catch turns into a null result.
     */
    public String getComplianceActivityEtag() { String object = null; try{String etag = userData.getJSONObject(JSON_KEY_COMPLIANCE).getString(JSON_KEY_ACTIVITY_ETAG); object = etag.substring(1,etag.length()-2);} catch (Exception e) {} return (object);}
    /**
     * Despite the method name, the path starts at the top-level fields object and runs through
     * profile and dateOfBirth to use; it does not pass through the compliance object.
     */
    public String getComplianceFieldsDateOfBirthUse() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_FIELDS).getJSONObject(JSON_KEY_PROFILE_FIELD).getJSONObject(JSON_KEY_PROFILE_DOB).getString(JSON_KEY_PROFILE_FIELD_USE);} catch (Exception e) {} return (object);}
    public String getGeolocationCountry2() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_GEOLOCATION).getString(JSON_KEY_COUNTRY_ALPHA_2);} catch (Exception e) {} return (object);}

    public String getTokenClientID() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getString(JSON_KEY_CLIENT_ID);} catch (Exception e) {} return (object);}
    /**
     * Returns -1 when there is no data, no token object or no readable ttl value, so callers can
     * tell those cases apart from any real non-negative value.
     */
    public int getTokenTTL() { int object = -1; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getInt(JSON_KEY_TOKEN_TTL);} catch (Exception e) {} return (object);}
    public String getTokenCreationTimeSSO() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getString(JSON_KEY_CREATION_TIME_SSO);} catch (Exception e) {} return (object);}
    public String getTokenSWID() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getString(JSON_KEY_SWID);} catch (Exception e) {} return (object);}
    public String getTokenSSOAssertion() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getString(JSON_KEY_SSO_ASSERTION);} catch (Exception e) {} return (object);}
    public String getTokenTokenType() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getString(JSON_KEY_TOKEN_TYPE);} catch (Exception e) {} return (object);}
    public String getTokenCreationTime() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getString(JSON_KEY_CREATION_TIME);} catch (Exception e) {} return (object);}
    public String getTokenRefreshToken() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getString(JSON_KEY_REFRESH_TOKEN);} catch (Exception e) {} return (object);}
    public String getTokenAffiliateName() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getString(JSON_KEY_AFFILIATE_NAME);} catch (Exception e) {} return (object);}
    public String getTokenAccessToken() { String object = null; try{object =  userData.getJSONObject(JSON_KEY_TOKEN).getString(JSON_KEY_ACCESS_TOKEN);} catch (Exception e) {} return (object);}

    public String getProfileAgeBand() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_PROFILE_AGE_BAND);} catch (Exception e) {} return (object);}
    /**
     * These profile flags default to null, so callers can tell a missing flag from a stored false.
     */
    public Boolean getProfileAgeBandAssumed() { Boolean object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getBoolean(JSON_KEY_PROFILE_AGE_BAND_ASSUMED);} catch (Exception e) {} return (object);}
    public Boolean getProfileEmailVerified() { Boolean object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getBoolean(JSON_KEY_PROFILE_EMAIL_VERIFIED);} catch (Exception e) {} return (object);}
    public Boolean getProfileParentEmailVerified() { Boolean object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getBoolean(JSON_KEY_PROFILE_PARENT_EMAIL_VERIFIED);} catch (Exception e) {} return (object);}
    public String getProfileReferenceID() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_PROFILE_REFERNCE_ID);} catch (Exception e) {} return (object);}
    public String getProfileGoogleID() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_PROFILE_GOOGLE_ID);} catch (Exception e) {} return (object);}
    /**
     * Reads addresses as an object, so a value of any other JSON type gives null.
     */
    public Object getProfileAddresses() { JSONObject object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getJSONObject(JSON_KEY_PROFILE_ADDRESSES);} catch (Exception e) {} return (object);}
    public String getProfilePrefix() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_PROFILE_PREFIX);} catch (Exception e) {} return (object);}
    /**
     * The value is read with getString, so although the declared type is Object, the caller gets a
     * String or null and never a parsed structure.
     */
    public Object getProfilePhones() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_PROFILE_PHONES);} catch (Exception e) {} return (object);}
    public Boolean getProfileComplete() { Boolean object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getBoolean(JSON_KEY_PROFILE_COMPLETE);} catch (Exception e) {} return (object);}
    public String getProfileCountryCodeDetected() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_PROFILE_COUNTRY_CODE_DETECTED);} catch (Exception e) {} return (object);}
    public String getProfileDateOfBirth() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_DATE_OF_BIRTH);} catch (Exception e) {} return (object);}
    /**
     * Trims the profile tag the same way as the compliance tag: it removes one leading and two
     * trailing characters, and values under three characters return null.
     */
    public String getProfileETag() { String object = null; try { String etag = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_ETAG);  object = etag.substring(1,etag.length()-2);} catch (Exception e) {} return (object);}
    public String getProfileUsername() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_USERNAME);} catch (Exception e) {} return (object);}
    public String getProfileRegistrationDate() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_REGISTRATION_DATE);} catch (Exception e) {} return (object);}
    public String getProfileGender() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_GENDER);} catch (Exception e) {} return (object);}
    public String getProfileFirstName() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_FIRST_NAME);} catch (Exception e) {} return (object);}
    public String getProfileMiddleName() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_MIDDLE_NAME);} catch (Exception e) {} return (object);}
    public String getProfileLastName() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_LAST_NAME);} catch (Exception e) {} return (object);}
    /**
     * Trims the stored swid the same way, one character at the front and two at the end. It reads
     * from the profile object, while getTokenSWID returns the token's swid untouched.
     */
    public String getProfileSWID() { String object = null; try { String swid = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_SWID);  object = swid.substring(1,swid.length()-2);} catch (Exception e) {} return (object);}
    public String getProfileParentEmail() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_PARENT_EMAIL);} catch (Exception e) {} return (object);}
    public String getProfileEmail() { String object = null; try { object = userData.getJSONObject(JSON_KEY_PROFILE).getString(JSON_KEY_EMAIL);} catch (Exception e) {} return (object);}

    /**
     * Reads the same displayNameCreated key as getDisplayNameNameCreated, but as an object. For
     * any stored value at most one of the two can succeed, and the other returns null.
     */
    public Object getDisplayNameCreated() { JSONObject object = null; try { object = userData.getJSONObject(JSON_KEY_DISPLAY_NAME).getJSONObject(JSON_KEY_DISPLAY_NAME_CREATED);} catch (Exception e) {} return (object);}
    public Boolean getDisplayNameEnabled() { Boolean object = null; try { object = userData.getJSONObject(JSON_KEY_DISPLAY_NAME).getBoolean(JSON_KEY_DISPLAY_NAME_ENABLED);} catch (Exception e) {} return (object);}
    public String getDisplayNameProposedStatus() { String object = null; try { object = userData.getJSONObject(JSON_KEY_DISPLAY_NAME).getString(JSON_KEY_DISPLAY_NAME_PROPOSED_STATUS);} catch (Exception e) {} return (object);}
    /**
     * The key is spelled "isOK" with a capital K; the "isOk" constant above is a separate key and
     * is not read here.
     */
    public Boolean getDisplayNameIsOK() { Boolean object = null; try { object = userData.getJSONObject(JSON_KEY_DISPLAY_NAME).getBoolean(JSON_KEY_DISPLAY_NAME_IS_OK);} catch (Exception e) {} return (object);}
    public Object getDisplayNameIsNameOK() { JSONObject object = null; try { object = userData.getJSONObject(JSON_KEY_DISPLAY_NAME).getJSONObject(JSON_KEY_DISPLAY_NAME_NAME_OK);} catch (Exception e) {} return (object);}

    /**
     * Boolean reading of the same key that getDisplayNameCreated reads as an object.
     */
    public Boolean getDisplayNameNameCreated() { Boolean object = null; try { object = userData.getJSONObject(JSON_KEY_DISPLAY_NAME).getBoolean(JSON_KEY_DISPLAY_NAME_NAME_CREATED);} catch (Exception e) {} return (object);}
    public String getDisplayNameProposed() { String object = null; try { object = userData.getJSONObject(JSON_KEY_DISPLAY_NAME).getString(JSON_KEY_DISPLAY_NAME_PROPOSED);} catch (Exception e) {} return (object);}
    public String getDisplayNameDisplayName() { String object = null; try { object = userData.getJSONObject(JSON_KEY_DISPLAY_NAME).getString(JSON_KEY_DISPLAY_NAME_DISPLAY_NAME);} catch (Exception e) {} return (object);}

    //////// SECTION 3 /////////
    // Utility methods
    //
    public static void logLongString(String tag, String message)
    {
        int STR_LEN = message.length();
        int CHUNK_SIZE = 2000; // characters per log line

        // Rounds up so that a partial chunk still gets its own line. For 4500 characters, 4500 /
        // 2000 = 2.25 becomes 3 chunks, covering characters 0 to 2000, 2000 to 4000 and 4000 to
        // 4500. An empty message gives 0 chunks and logs nothing.
        int CHUNK_COUNT = (int) Math.ceil(STR_LEN * 1.0 / CHUNK_SIZE);     // rounded up

        for (int i = 0; i < CHUNK_COUNT; i++)
        {
            // Math.min keeps the last chunk's end at the string length, so substring never runs
            // past the end.
            String sub = message.substring(i * CHUNK_SIZE, Math.min((i + 1) * CHUNK_SIZE, STR_LEN));

            Log.d(tag, sub);
        }
    }

    /**
     * Recurses into each nested object as soon as it reaches it, before moving to the next key, so
     * the walk goes down one branch at a time. Keys whose values are arrays are not entered, and
     * the return value is always null; matches go only into valuesForField.
     */
    private static String breadthSearch(String searchString, JSONObject internalJson, ArrayList<Object> valuesForField) {

        Iterator<String> keys = internalJson.keys();

        while( keys.hasNext() ) {
            String loopKey = keys.next();

            // arrays are skipped; only objects and plain values are searched
            try {
                // When this read succeeds the value is an array, and the loop moves to the next
                // key without recording or searching it. Only a failed read falls through to the
                // object and string checks below.
                internalJson.getJSONArray(loopKey);
            } catch (final JSONException e) {

                try {
                    JSONObject loopJsonObject = internalJson.getJSONObject(loopKey);

                    // A matching key whose value is an object is added before the recursion, so a
                    // parent match comes before any match with the same name nested inside it. The
                    // same key at several depths yields several entries.
                    if (loopKey.equals(searchString)) {
                        valuesForField.add(loopJsonObject);
                    }

                    // Recurses into every nested object whether or not its key matched, so matches
                    // under non-matching parents are still found.
                    breadthSearch(searchString, loopJsonObject, valuesForField);
                } catch (final JSONException f) {

                    try {
                        // Plain values reach this branch only when they are not arrays or objects.
                        // getString hands them back as text, so a matching number or boolean is
                        // collected in string form.
                        String loopValue = internalJson.getString(loopKey);

                        if (loopKey.equals(searchString)) {
                            valuesForField.add(loopValue);
                        }
                    } catch (final JSONException g) {
                        // Reached only when the value can be read as none of array, object or
                        // string. The key is then skipped after this debug line, and the search
                        // goes on.
                        Log.d("   ", " > UNKNOWN ");
                    }
                }

            }
        }


        // The result is always null; callers get their matches only through the list passed in.
        return null;
    }

}
