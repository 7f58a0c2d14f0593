package com.evtetec.id.android.webclient;

/**
 * The SDK version.
 */
final class DisneyIDSdkVersion {

	/** Package version. */
	public static final String VERSION = "2.0.10";
}
