/*
 * Collects a set of optional settings (four deprecated strings, a JSON profile, a map of reporting
 * key/value pairs and a nullable skip flag) through a fluent builder, then exposes them through
 * getters and serializes the non-null ones with toJSON. The builder enforces the reporting rules:
 * at most ten entries, keys and values of at most thirty characters, and keys made only of
 * letters, digits and underscores. Five getters and six builder methods do not run their logic
 * directly. Instead they hand a closure and a JoinPoint to DIDInvocationCountAspect. Each
 * JoinPoint is built from a StaticPart that a static initializer prepares once per class, while
 * the plain field read or assignment sits in a matching static aroundBody method. Builder calls
 * must come before build, which passes the builder's current fields to the private constructor.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class DIDOptionalConfigs {

    /**
     * Used as the log tag for every limit and validation error logged by this class and its
     * builder.
     */
    public static final String TAG = DIDOptionalConfigs.class.getSimpleName();
    /**
     * Caps the number of reporting entries; a builder whose map already holds 10 entries refuses
     * any further single add.
     */
    private static final int REPORTING_SIZE_LIMIT = 10;
    /**
     * Maximum length in characters for each reporting key and each value; a 31-character key or
     * value is rejected.
     */
    private static final int REPORTING_VALUE_SIZE_LIMIT = 30;
    /**
     * Each StaticPart describes one instrumented getter's signature; it is created once in
     * initJoinPoints and combined with the receiver on every call by Factory.makeJP.
     */
    private static JoinPoint.StaticPart getSourceNameJoinPoint;
    private static JoinPoint.StaticPart getSiteIDJoinPoint;
    private static JoinPoint.StaticPart getAffiliateNameJoinPoint;
    private static JoinPoint.StaticPart getTemplateNameJoinPoint;
    private static JoinPoint.StaticPart getProvidedProfileJoinPoint;
    /**
     * Whole-key pattern for reporting keys; it is applied with matches(), so every character must
     * be a letter, digit or underscore.
     */
    private static Pattern pattern;
    static {
        // Runs when the class is first initialized, so the StaticPart fields are set before any
        // instrumented getter can run.
        initJoinPoints();
        pattern = Pattern.compile("[A-Za-z0-9_]+");
    }
    @Deprecated
    private final String sourceName;
    @Deprecated
    private final String siteID;
    @Deprecated
    private final String affiliateName;
    @Deprecated
    private final String templateName;
    private final JSONObject providedProfile;
    /**
     * Holds the map reference the builder had when build ran; the constructor stores that
     * reference rather than a copy.
     */
    private final Map<String, String> reportingValues;
    /**
     * Boxed so that null can mean the builder's allowSkip was never called; toJSON then leaves the
     * key out.
     */
    private final Boolean allowSkip;

    /**
     * Private, so instances come only from DIDOptionalConfigsBuilder.build; each field is taken
     * as-is from the builder.
     */
    private DIDOptionalConfigs(DIDOptionalConfigsBuilder builder) {
        this.sourceName = builder.sourceName;
        this.siteID = builder.siteID;
        this.affiliateName = builder.affiliateName;
        this.templateName = builder.templateName;
        this.providedProfile = builder.providedProfile;
        this.reportingValues = builder.reportingValues;
        this.allowSkip = builder.allowSkip;
    }

    /**
     * Returns false when either map is null, which makes addAllReportingValues ignore a null
     * argument. Otherwise it adds the two sizes without looking for shared keys: 4 existing plus 7
     * new gives 11, over the limit of 10, so it logs and returns false, while 3 plus 7 gives
     * exactly 10 and passes.
     */
    protected static boolean isReportingSizeInLimit(Map newValues, Map toMap) {
        if (newValues != null && toMap != null) {
            int reportingSize = newValues.size() + toMap.size();
            if (reportingSize > REPORTING_SIZE_LIMIT) {
                DIDLogger.e(TAG, String.format(Locale.US, "The maximum reporting values can not be more than %d", REPORTING_SIZE_LIMIT));
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the StaticPart for each of the five instrumented getters from its name, declaring
     * type and return type; the modifier string and trailing number are handed to Factory as
     * given.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDOptionalConfigs.java", DIDOptionalConfigs.class);
        getSourceNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSourceName", "com.evtetec.id.android.DIDOptionalConfigs", "", "", "", "java.lang.String"), 60);
        getSiteIDJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSiteID", "com.evtetec.id.android.DIDOptionalConfigs", "", "", "", "java.lang.String"), 66);
        getAffiliateNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAffiliateName", "com.evtetec.id.android.DIDOptionalConfigs", "", "", "", "java.lang.String"), 72);
        getTemplateNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTemplateName", "com.evtetec.id.android.DIDOptionalConfigs", "", "", "", "java.lang.String"), 78);
        getProvidedProfileJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProvidedProfile", "com.evtetec.id.android.DIDOptionalConfigs", "", "", "", "org.json.JSONObject"), 83);
    }

    // Original method bodies, invoked through the aspect's closures
    static final String getSourceName_aroundBody0(DIDOptionalConfigs outerobj, JoinPoint thisJoinPoint) {
        return outerobj.sourceName;
    }

    /**
     * Does not read the field itself: it wraps this object and a fresh JoinPoint in a closure and
     * returns whatever the aspect's weaveJoinPoint yields, cast to String, while the field read
     * sits in getSourceName_aroundBody0.
     */
    @Deprecated
    @DIDInstrumented
    public String getSourceName()  {
        try {
            return     (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$AjcClosure1(new Object[]{this, Factory.makeJP(getSourceNameJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // weaveJoinPoint declares Throwable; rethrow passes it on unwrapped, so callers see
            // the original exception even when it is a checked one.
            throw rethrow(throwable);
        }
    }

    static final String getSiteID_aroundBody2(DIDOptionalConfigs outerobj, JoinPoint thisJoinPoint) {
        return outerobj.siteID;
    }

    /**
     * Same closure pattern as getSourceName, using AjcClosure3 and the siteID StaticPart.
     */
    @DIDInstrumented
    @Deprecated
    public String getSiteID()  {
        try {
            return     (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$AjcClosure3(new Object[]{this, Factory.makeJP(getSiteIDJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final String getAffiliateName_aroundBody4(DIDOptionalConfigs outerobj, JoinPoint thisJoinPoint) {
        return outerobj.affiliateName;
    }

    /**
     * Same closure pattern, using AjcClosure5 and the affiliateName StaticPart.
     */
    @DIDInstrumented
    @Deprecated
    public String getAffiliateName()  {
        try {
            return     (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$AjcClosure5(new Object[]{this, Factory.makeJP(getAffiliateNameJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final String getTemplateName_aroundBody6(DIDOptionalConfigs outerobj, JoinPoint thisJoinPoint) {
        return outerobj.templateName;
    }

    /**
     * Same closure pattern, using AjcClosure7 and the templateName StaticPart.
     */
    @Deprecated
    @DIDInstrumented
    public String getTemplateName()  {
        try {
            return     (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$AjcClosure7(new Object[]{this, Factory.makeJP(getTemplateNameJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final JSONObject getProvidedProfile_aroundBody8(DIDOptionalConfigs outerobj, JoinPoint thisJoinPoint) {
        // Returns the same JSONObject reference the builder stored, not a copy.
        return outerobj.providedProfile;
    }

    /**
     * @return returns the provided profile JSON object
     */
    @DIDInstrumented
    public JSONObject getProvidedProfile()  {
        try {
            return     (JSONObject) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$AjcClosure9(new Object[]{this, Factory.makeJP(getProvidedProfileJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * @return returns the map containing the reporting values
     */
    public Map<String, String> getReportingValues() {
        // Returns the stored map reference, not a copy; for instances made by the builder it is
        // never null, because the builder starts from an empty HashMap.
        return reportingValues;
    }

    /**
     * @return returns a JSON object containing the reporting values
     */
    public JSONObject getReportingValuesJson() {
        // A null or empty map gives null rather than an empty JSONObject, so callers must check
        // for null.
        if (reportingValues == null || reportingValues.isEmpty()) {
            return null;
        }

        // The iterator is taken from the field before the local JSONObject of the same name
        // shadows it; below this point reportingValues means the new JSON object.
        Iterator<Map.Entry<String, String>> it = reportingValues.entrySet().iterator();
        JSONObject reportingValues = new JSONObject();
        try {
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                // String.valueOf turns a null key or value into the text null instead of failing.
                reportingValues.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the partly filled object is still returned.
            e.printStackTrace();
        }
        return reportingValues;
    }

    /**
     * @return returns the reporting source
     */
    public String getReportingSource() {
        if (reportingValues == null || reportingValues.isEmpty()) {
            return null;
        }
        // Looks up the fixed key source; returns null when that key was never added.
        return reportingValues.get("source");
    }

    /**
     * @return returns the reporting context
     */
    public String getReportingContext() {
        if (reportingValues == null || reportingValues.isEmpty()) {
            return null;
        }
        // Looks up the fixed key context; returns null when that key was never added.
        return reportingValues.get("context");
    }

    /**
     * @return returns the allow skip value
     */
    public Boolean getAllowSkip() {
        // Returns null when the builder's allowSkip was never called, otherwise the value passed
        // to it.
        return allowSkip;
    }

    /**
     * @return converts the data to a JSON object and returns it
     */
    JSONObject toJSON() {
        // Adds only the non-null fields, and adds the reporting map only when it is non-empty, so
        // a builder with nothing set yields an empty object. The method is package-private, so
        // only code in this package can serialize the settings.
        JSONObject json = new JSONObject();

        try {
            if (sourceName != null) {
                json.put("sourceName", sourceName);
            }
            if (siteID != null) {
                json.put("siteID", siteID);
            }
            if (affiliateName != null) {
                json.put("affiliateName", affiliateName);
            }
            if (templateName != null) {
                json.put("templateName", templateName);
            }
            if (providedProfile != null) {
                json.put("providedProfile", providedProfile);
            }
            if (reportingValues != null && !reportingValues.isEmpty()) {

                // As in getReportingValuesJson, the iterator is taken from the field before the
                // local JSONObject shadows its name.
                Iterator<Map.Entry<String, String>> it = reportingValues.entrySet().iterator();
                JSONObject reportingValues = new JSONObject();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    reportingValues.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }

                // Reporting entries go under a single nested key, for example
                // {"reporting":{"source":"app"}}, not at the top level.
                json.put("reporting", reportingValues);
            }
            if (allowSkip != null) {
                // Written as the string true or false, not as a JSON boolean.
                json.put("allowSkip", allowSkip.toString());
            }
        } catch (JSONException exception) {
            // A failed put stops the remaining puts, and the JSON built so far is returned.
            DIDLogger.e(DIDOptionalConfigs.class.getSimpleName(), "Something went wrong in the toJSON() method", exception);
        }

        return json;
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original Throwable is thrown as-is.
        // The RuntimeException return type only lets call sites write throw rethrow(t) as a
        // statement that ends the method.
        throw (T) thrown;
    }

    /**
     * Each setter returns this for chaining. Reporting entries are validated as they are added, so
     * build itself performs no checks.
     */
    public static class DIDOptionalConfigsBuilder {
        /**
         * StaticParts for the six instrumented builder methods; they are set by the builder's own
         * static initializer when that nested class is first initialized.
         */
        private static JoinPoint.StaticPart sourceNameJoinPoint;
        private static JoinPoint.StaticPart siteIDJoinPoint;
        private static JoinPoint.StaticPart affiliateNameJoinPoint;
        private static JoinPoint.StaticPart templateNameJoinPoint;
        private static JoinPoint.StaticPart providedProfileJoinPoint;
        private static JoinPoint.StaticPart buildJoinPoint;

        private static void initJoinPoints() {
            Factory factory = new Factory("DIDOptionalConfigs.java", DIDOptionalConfigsBuilder.class);
            // Unlike the getter signatures, these also record the parameter type and name, because
            // makeJP is given the argument on each call.
            sourceNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sourceName", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder", "java.lang.String", "sourceName", "", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder"), 179);
            siteIDJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "siteID", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder", "java.lang.String", "siteID", "", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder"), 187);
            affiliateNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "affiliateName", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder", "java.lang.String", "affiliateName", "", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder"), 195);
            templateNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "templateName", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder", "java.lang.String", "templateName", "", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder"), 203);
            providedProfileJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "providedProfile", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder", "org.json.JSONObject", "providedProfile", "", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder"), 210);
            buildJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "build", "com.evtetec.id.android.DIDOptionalConfigs$DIDOptionalConfigsBuilder", "", "", "", "com.evtetec.id.android.DIDOptionalConfigs"), 253);
        }

        static {
            initJoinPoints();
        }

        @Deprecated
        private String sourceName;
        @Deprecated
        private String siteID;
        @Deprecated
        private String affiliateName;
        @Deprecated
        private String templateName;
        private JSONObject providedProfile;
        /**
         * Starts empty rather than null, so add and remove work on it directly and built configs
         * never hold a null map.
         */
        private Map<String, String> reportingValues = new HashMap<>();
        private Boolean allowSkip;

        public DIDOptionalConfigsBuilder() {
        }

        /**
         * @param sourceName the source name
         * @return returns this builder
         */
        @DIDInstrumented
        @Deprecated
        public DIDOptionalConfigs.DIDOptionalConfigsBuilder sourceName(String sourceName)  {
            try {
                // The closure's array carries the argument as well as this, and makeJP records the
                // argument on the join point; the assignment itself is in sourceName_aroundBody0.
                return     (DIDOptionalConfigs.DIDOptionalConfigsBuilder)DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure1(new Object[]{this, sourceName, Factory.makeJP(sourceNameJoinPoint, this, this, sourceName)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final DIDOptionalConfigs.DIDOptionalConfigsBuilder sourceName_aroundBody0(DIDOptionalConfigs.DIDOptionalConfigsBuilder outerobj, String sourceName, JoinPoint thisJoinPoint) {
            outerobj.sourceName = sourceName;
            return outerobj;
        }

        /**
         * @param siteID the site ID
         * @return returns this builder
         */
        @DIDInstrumented
        @Deprecated
        public DIDOptionalConfigs.DIDOptionalConfigsBuilder siteID(String siteID)  {
            try {
                // Same pattern as sourceName, using AjcClosure3 and siteID_aroundBody2.
                return     (DIDOptionalConfigs.DIDOptionalConfigsBuilder)DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure3(new Object[]{this, siteID, Factory.makeJP(siteIDJoinPoint, this, this, siteID)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final DIDOptionalConfigs.DIDOptionalConfigsBuilder siteID_aroundBody2(DIDOptionalConfigs.DIDOptionalConfigsBuilder outerobj, String siteID, JoinPoint thisJoinPoint) {
            outerobj.siteID = siteID;
            return outerobj;
        }

        /**
         * @param affiliateName the affiliate name
         * @return returns this builder
         */
        @DIDInstrumented
        @Deprecated
        public DIDOptionalConfigs.DIDOptionalConfigsBuilder affiliateName(String affiliateName)  {
            try {
                // Same pattern as sourceName, using AjcClosure5 and affiliateName_aroundBody4.
                return     (DIDOptionalConfigs.DIDOptionalConfigsBuilder)DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure5(new Object[]{this, affiliateName, Factory.makeJP(affiliateNameJoinPoint, this, this, affiliateName)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final DIDOptionalConfigs.DIDOptionalConfigsBuilder affiliateName_aroundBody4(DIDOptionalConfigs.DIDOptionalConfigsBuilder outerobj, String affiliateName, JoinPoint thisJoinPoint) {
            outerobj.affiliateName = affiliateName;
            return outerobj;
        }

        /**
         * @param templateName the template name
         * @return returns this builder
         */
        @DIDInstrumented
        @Deprecated
        public DIDOptionalConfigs.DIDOptionalConfigsBuilder templateName(String templateName)  {
            try {
                // Same pattern as sourceName, using AjcClosure7 and templateName_aroundBody6.
                return     (DIDOptionalConfigs.DIDOptionalConfigsBuilder)DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure7(new Object[]{this, templateName, Factory.makeJP(templateNameJoinPoint, this, this, templateName)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final DIDOptionalConfigs.DIDOptionalConfigsBuilder templateName_aroundBody6(DIDOptionalConfigs.DIDOptionalConfigsBuilder outerobj, String templateName, JoinPoint thisJoinPoint) {
            outerobj.templateName = templateName;
            return outerobj;
        }

        /**
         * @param providedProfile the provided profile
         * @return returns this builder
         */
        @DIDInstrumented
        public DIDOptionalConfigs.DIDOptionalConfigsBuilder providedProfile(JSONObject providedProfile)  {
            try {
                return     (DIDOptionalConfigs.DIDOptionalConfigsBuilder)DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure9(new Object[]{this, providedProfile, Factory.makeJP(providedProfileJoinPoint, this, this, providedProfile)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final DIDOptionalConfigs.DIDOptionalConfigsBuilder providedProfile_aroundBody8(DIDOptionalConfigs.DIDOptionalConfigsBuilder outerobj, JSONObject providedProfile, JoinPoint thisJoinPoint) {
            // Stores the caller's JSONObject reference; later changes to that object show up in
            // configs built from this builder.
            outerobj.providedProfile = providedProfile;
            return outerobj;
        }

        /**
         * @param values the reporting values to be place in the map
         * @return returns this builder
         */
        public DIDOptionalConfigsBuilder addAllReportingValues(Map<String, String> values) {
            // All-or-nothing: a null map, a combined size over 10, or any single invalid entry
            // leaves the builder's map unchanged and still returns this, with only an error
            // logged. For example, adding {a:1, b-c:2} adds neither, since b-c fails the key
            // pattern.
            if (!DIDOptionalConfigs.isReportingSizeInLimit(values, this.reportingValues)) {
                return this;
            }

            Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                // Keys and values are checked as String.valueOf text, so a null key or value is
                // checked as the four letters of null.
                if (!isReportingValueValid(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()))) {
                    return this;
                }
            }
            // Runs only after every entry passed; putAll replaces the values of keys that are
            // already present.
            this.reportingValues.putAll(values);
            return this;
        }

        /**
         * @param key the reporting key that will place a reporting value in the map
         * @param value the reporting values to be place in the map
         * @return returns this builder
         */
        public DIDOptionalConfigsBuilder addReportingValue(String key, String value) {
            // Checks the current size before the key is looked at, so with 10 entries even
            // replacing an existing key's value is refused.
            if (reportingValues.size() >= REPORTING_SIZE_LIMIT) {
                DIDLogger.e(TAG, String.format(Locale.US, "The maximum reporting values can not be more than %d", REPORTING_SIZE_LIMIT));
                return this;
            }
            // An invalid pair is dropped after logging, and the builder is returned either way, so
            // a chained call does not show that the pair was rejected.
            if (isReportingValueValid(key, value)) {
                this.reportingValues.put(key, value);
            }
            return this;
        }

        /**
         * @param key the reporting key that will remove the reporting values from the map associated with it
         * @return returns this builder
         */
        public DIDOptionalConfigsBuilder removeReportingValue(String key) {
            // Removing an absent key does nothing. Freeing an entry lets one more
            // addReportingValue call get past the size limit.
            this.reportingValues.remove(key);
            return this;
        }

        /**
         * @param allowSkip the allow skip value
         * @return returns this builder
         */
        public DIDOptionalConfigsBuilder allowSkip(boolean allowSkip) {
            // Autoboxed into the Boolean field, so once this is called the built config reports a
            // non-null allowSkip.
            this.allowSkip = allowSkip;
            return this;
        }

        /**
         * @return returns the DIDOptionalConfigs object
         */
        @DIDInstrumented
        public DIDOptionalConfigs build()  {
            try {
                // Runs through the aspect like the other instrumented methods; the construction
                // itself is in build_aroundBody10.
                return     (DIDOptionalConfigs)DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure11(new Object[]{this, Factory.makeJP(buildJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final DIDOptionalConfigs build_aroundBody10(DIDOptionalConfigs.DIDOptionalConfigsBuilder outerobj, JoinPoint thisJoinPoint) {
            // Each build makes a new instance, but every instance from this builder holds the
            // builder's own reporting map reference.
            return new DIDOptionalConfigs(outerobj);
        }

        private boolean isReportingValueValid(String key, String value) {
            // The length test runs first and covers both parts: a 30-character key passes, a
            // 31-character one fails. The value is never matched against the pattern, so it may
            // hold any characters.
            if (key.length() > REPORTING_VALUE_SIZE_LIMIT || value.length() > REPORTING_VALUE_SIZE_LIMIT) {
                DIDLogger.e(TAG, String.format(Locale.US, "A reporting key and value must be less than %d characters", REPORTING_VALUE_SIZE_LIMIT));
                return false;
            }

            // matches() requires the whole key to fit: user_id passes, while user-id and an empty
            // key fail.
            Matcher matcher = pattern.matcher(key);
            boolean isValid = matcher.matches();
            if (!isValid) {
                DIDLogger.e(TAG, "A reporting key can only contain alphanumerics and underscores");
            }
            return isValid;
        }
    }
}
