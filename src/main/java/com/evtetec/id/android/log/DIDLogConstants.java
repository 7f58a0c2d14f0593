package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Logging constants
 */
@DIDInternalElement
public interface DIDLogConstants {
	public static final String NEW_RELIC_INSIGHT_LOGGER = "newrelic";

	public static final  String ERROR_FAILURE_BY_DESIGN_CATEGORY = "FAILURE_BY_DESIGN";
	public static final  String ERROR_UNKNOWN_CATEGORY = "UNKNOWN_ERROR";
	public static final  String ERROR_BROWSER_LAUNCH_FAILURE = "BROWSER_LAUNCH_FAILURE";
	public static final  String ERROR_LOGGING_CONTEXT_FAILURE = "LOGGING_CONTEXT_FAILURE";
	public static final  String ERROR_WEAK_REFERENCE_MISSING = "WEAK_REFERENCE_MISSING";
	public static final  String ERROR_USER_CANCELLED = "USER_CANCELLED";

	public static final String NEWRELIC_ANON_SWID = "did.newrelic.anonSwid";
	public static final String NEWRELIC_UUID_PARAM = "did.newrelic.uuid";
	/**
	 * UNKNOWN_ERROR and FAILURE_BY_DESIGN repeat the strings of ERROR_UNKNOWN_CATEGORY and
	 * ERROR_FAILURE_BY_DESIGN_CATEGORY, so change them together.
	 */
	public static final String[] ERROR_CATEGORY_SEVERITY = {
			"GC_CODE_OR_CONFIG_ERROR",
			"SYSTEM_UNAVAILABLE",
			"UNKNOWN_ERROR",
			"FAILURE_BY_DESIGN",
			"FAILURE_CONTACT_CSR",
			"ACTIONABLE_INPUT",
			"ADVISORY"};
	public static final String DISNEY_ID_STORAGE = "DisneyID";
	/**
	 * The 'Z' is quoted, so it is written as a literal letter, and the formatter works in UTC so
	 * that the letter is true. Locale.ENGLISH keeps the output independent of the device locale.
	 */
	public static final SimpleDateFormat LOG_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH) {{
		setTimeZone(TimeZone.getTimeZone("UTC"));
	}};
	public static final  String LOG_GO_COM = "log.go.com";
}
