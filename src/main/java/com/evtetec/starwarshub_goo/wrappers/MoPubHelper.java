package com.evtetec.starwarshub_goo.wrappers;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.evtetec.starwarshub_goo.R;

import java.util.ArrayList;

/**
 * Static helpers that pick a MoPub ad unit id, stored as a string resource, by device class
 * (tablet or phone, decided by screen aspect ratio) and by current orientation.
 */
public class MoPubHelper {

	private static final String ME = "MoPubHelper";

	/**
	 *  returns ad unit id for this device type and orientation.
	 *  @param context context
	 *  @return Returns the ad unit id for either the phone portrait, phone landscape 
	 *  tablet portrait, or tablet landscape video pre-roll advertisement.
	 */
	public static String getAdUnitPre(Context context)
	{
		Log.d(ME, "getAdUnitPre");

		String adUnit = null;
		// Only ORIENTATION_LANDSCAPE selects the landscape id; portrait, square and undefined all
		// fall back to the portrait id.
		int orientation = context.getResources().getConfiguration().orientation;

		// isTablet is recomputed from the current display metrics on every call, using the longer
		// side over the shorter side, so the result does not change as the screen rotates.
		if (isTablet(context)) {

			// The portrait id is the default and is replaced only in landscape, so adUnit is never
			// left null here.
			adUnit = adUnitVideoPreTabletPortrait(context);
			if (orientation == Configuration.ORIENTATION_LANDSCAPE)
				adUnit = adUnitVideoPreTabletLandscape(context);
		}
		else {

			adUnit = adUnitVideoPrePhonePortrait(context);
			if (orientation == Configuration.ORIENTATION_LANDSCAPE)
				adUnit = adUnitVideoPrePhoneLandscape(context);
		}

		return adUnit;
	}


	/**
	 *  returns ad unit id for this device type and orientation.
	 *  @param context context
	 *  @return Returns the ad unit id for either the phone portrait, phone landscape 
	 *  tablet portrait, or tablet landscape video post-roll advertisement.
	 */
	public static String getAdUnitPost(Context context)
	{
		Log.d(ME, "getAdUnitPost");

		String adUnit = null;
		int orientation = context.getResources().getConfiguration().orientation;

		if (isTablet(context)) {

			adUnit = adUnitVideoPostTabletPortrait(context);
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) 
				adUnit = adUnitVideoPostTabletLandscape(context);
		}

		else {

			adUnit = adUnitVideoPostPhonePortrait(context);
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) 
				adUnit = adUnitVideoPostPhoneLandscape(context);
		}

		return adUnit;
	}

	/**
	 * get the list of ad unit ids for this device type, in both orientations
	 * @return ArrayList<String> the ad unit ids
	 */
	public static ArrayList<String> getAdUnitsForDevice(Context context)
	{
		Log.d(ME, "getAdUnitsForDevice");

		// Always four entries in a fixed order: pre portrait, pre landscape, post portrait, post
		// landscape.
		ArrayList<String> adList = new ArrayList<String>();

		if (isTablet(context)) {
			adList.add(adUnitVideoPreTabletPortrait(context));
			adList.add(adUnitVideoPreTabletLandscape(context));
			adList.add(adUnitVideoPostTabletPortrait(context));
			adList.add(adUnitVideoPostTabletLandscape(context));
		}
		else {
			adList.add(adUnitVideoPrePhonePortrait(context));
			adList.add(adUnitVideoPrePhoneLandscape(context));
			adList.add(adUnitVideoPostPhonePortrait(context));
			adList.add(adUnitVideoPostPhoneLandscape(context));
		}

		return adList;
	}

	/**
	 * @return String Pregame phone interstitial ad id
	 */
	public static String adUnitPregameInterstitialPhone(Context context)
	{
		return context.getResources().getString(R.string.MOPUB_PHONE_PREGAME);
	}

	/**
	 * @return String Pregame tablet interstitial ad id
	 */
	public static String adUnitPregameInterstitialTablet(Context context)
	{
		return context.getResources().getString(R.string.MOPUB_TABLET_PREGAME);
	}

	/**
	 * @return String Video pre-roll phone landscape ad id
	 */
	public static String adUnitVideoPrePhoneLandscape(Context context){

		Log.d(ME, "mopub adUnityVideoPrePhoneLandscape");
		return context.getResources().getString(R.string.MOPUB_PHONE_VIDEO_PRE_LANDSCAPE);
	}

	/**
	 * @return String Video pre-roll phone portrait ad id
	 */
	public static String adUnitVideoPrePhonePortrait(Context context){

		Log.d(ME, "mopub adUnityVideoPrePhonePortrait");
		return context.getResources().getString(R.string.MOPUB_PHONE_VIDEO_PRE_PORTRAIT);
	}

	/**
	 * @return String Video post-roll phone landscape ad id
	 */
	public static String adUnitVideoPostPhoneLandscape(Context context){

		Log.d(ME, "mopub adUnityVideoEndPhoneLandscape");
		return context.getResources().getString(R.string.MOPUB_PHONE_VIDEO_POST_LANDSCAPE);
	}

	/**
	 * @return String Video post-roll phone portrait ad id
	 */
	public static String adUnitVideoPostPhonePortrait(Context context){

		Log.d(ME, "mopub adUnityVideoEndPhonePortrait");
		return context.getResources().getString(R.string.MOPUB_PHONE_VIDEO_POST_PORTRAIT);
	}

	/**
	 * @return String Video pre-roll tablet landscape ad id
	 */
	public static String adUnitVideoPreTabletLandscape(Context context){

		return context.getResources().getString(R.string.MOPUB_TABLET_VIDEO_PRE_LANDSCAPE);
	}

	/**
	 * @return String Video pre-roll tablet portrait ad id
	 */
	public static String adUnitVideoPreTabletPortrait(Context context){

		return context.getResources().getString(R.string.MOPUB_TABLET_VIDEO_PRE_PORTRAIT);
	}

	/**
	 * @return String Video post-roll tablet landscape ad id
	 */
	public static String adUnitVideoPostTabletLandscape(Context context){

		return context.getResources().getString(R.string.MOPUB_TABLET_VIDEO_POST_LANDSCAPE);
	}

	/**
	 * @return String Video post-roll tablet portrait ad id
	 */
	public static String adUnitVideoPostTabletPortrait(Context context){

		return context.getResources().getString(R.string.MOPUB_TABLET_VIDEO_POST_PORTRAIT);
	}

	/**
	 * Returns true if the screen aspect ratio is closer to 4:3 than to 16:9.
	 * @param context context
	 * @return boolean true if is tablet, false otherwise
	 */
	private static boolean isTablet(Context context) {

		// get width and height metrics to calculate screen aspect ratio
		int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
		int heightPixels = context.getResources().getDisplayMetrics().heightPixels;

		// calculate ideal phone and tablet aspect ratios
		float tabletAspect = (float)4 / 3;
		float phoneAspect = (float)16 / 9;
		// Longer side over shorter side, so the ratio does not depend on the current orientation.
		// For example, 1080x1920 gives 1.778, which matches 16:9, and 1536x2048 gives 1.333, which
		// matches 4:3. If the shorter side is 0 the ratio is Infinity or NaN, neither diff compares
		// greater, and the device counts as a phone.
		float deviceAspect = (float) Math.max(heightPixels, widthPixels) / Math.min(heightPixels, widthPixels);

		// get the actual diff between different device type aspect ratios
		float diffTablet = Math.abs(deviceAspect - tabletAspect);
		float diffPhone = Math.abs(deviceAspect - phoneAspect);

		Log.d(ME, "widthPixels " + widthPixels +  " heightPixels " + heightPixels + " deviceAspect " + deviceAspect + " tabletAspect " + tabletAspect + " phoneAspect " + phoneAspect + " diffTablet " + diffTablet + " diffPhone " + diffPhone);

		// greater deflecton from ideal tablet ratio means it is a phone
		if (diffPhone > diffTablet) {

			Log.d(ME, "mopub isTablet true");
			return true;
		}
		else {

			Log.d(ME, "mopub isTablet false");
			return false;
		}
	}
}
