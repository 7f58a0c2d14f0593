/*
 * Turns JSON event strings from the Unity AR layer into analytics calls. Each of the three entry
 * points parses the text as an object holding "eventType" and "eventData". One forwards the raw
 * data string, one dispatches Star Destroyer 360 events by type using their named fields, and one
 * translates the Unity name through a fixed lookup table and picks an AugmentedRealityAnalytics
 * method for it. The table is filled once in the constructor and only read afterwards. Parse and
 * missing-field errors are caught and written to the debug log under the "HelperAR" tag instead of
 * being thrown.
 */
package com.evtetec.starwarshub_goo.analytics;

import android.util.Log;

import com.evtetec.starwarshub_goo.di.ActivityScope;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@ActivityScope
public class HelperAugmentedReality {
	private static final String ME = "HelperAR";
	/**
	 * Only unityEventAugmentedReality reads this table; looking up a name that has no entry, such
	 * as "Video_Torch", gives null.
	 */
	private Map<String, String> mapArUnityEventsToE2Events = new HashMap<>();

	private AugmentedRealityAnalytics augmentedRealityAnalytics;
	private StarDestroyer360Analytics starDestroyer360Analytics;

	@Inject
	public HelperAugmentedReality(AugmentedRealityAnalytics augmentedRealityAnalytics, StarDestroyer360Analytics starDestroyer360Analytics) {
		// map unity ar event names to our event names
		mapArUnityEventsToE2Events.put("Button_Exit", "exit");
		mapArUnityEventsToE2Events.put("Button_Help", "help");
		mapArUnityEventsToE2Events.put("Character_Pause", "character_pause");
		mapArUnityEventsToE2Events.put("Error_Camera_Restricted", "camera");
		mapArUnityEventsToE2Events.put("Error_Microphone_Restricted", "microphone");
		mapArUnityEventsToE2Events.put("Error_Photos_Restricted", "photos");
		mapArUnityEventsToE2Events.put("Tracking_Found", "tracking_found");
		mapArUnityEventsToE2Events.put("Tracking_Lost", "tracking_lost");
		mapArUnityEventsToE2Events.put(
			"Character_Animate", "play_animation");
		mapArUnityEventsToE2Events.put(
			"Character_Select", "character_select");
		mapArUnityEventsToE2Events.put(
			"Photo_Taken", "photo_taken");
		mapArUnityEventsToE2Events.put(
			"Photo_Delete", "photo_delete");
		mapArUnityEventsToE2Events.put(
			"Photo_Save", "photo_save");
		mapArUnityEventsToE2Events.put(
			"Photo_Share", "photo_share");
		mapArUnityEventsToE2Events.put(
			"Video_Record", "video_record");
		mapArUnityEventsToE2Events.put(
			"Video_Delete", "video_delete");
		mapArUnityEventsToE2Events.put(
			"Video_Replay", "video_replay");
		mapArUnityEventsToE2Events.put(
			"Video_Save", "video_save");
		mapArUnityEventsToE2Events.put(
			"Video_Share", "video_share");

		this.augmentedRealityAnalytics = augmentedRealityAnalytics;
		this.starDestroyer360Analytics = starDestroyer360Analytics;
	}

	/**
	 * Expects text like {"eventType":"X","eventData":{"data":"Y"}} and passes "X" and "Y"
	 * unchanged to basicActionData. It returns false if the text is not a JSON object, because the
	 * cast then throws, or if any of the three keys is missing. It returns true once the call has
	 * run.
	 */
	public boolean unityEventLogData(String data) {
		try {
			JSONObject json = (JSONObject) new JSONTokener(data).nextValue();
			String eventType = json.getString("eventType");
			JSONObject eventData = json.getJSONObject("eventData");
			String eventString = eventData.getString("data");

			augmentedRealityAnalytics.basicActionData(eventType, eventString);
		} catch (Exception e) {
			Log.d(ME, "exception logging generic ar unity event: " + e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Returns true for any well-formed object, including an event type not listed below, which
	 * reaches default and logs nothing. It returns false when a field required by the matched type
	 * is missing, and then no analytics call is made.
	 */
	public boolean unityEventLogSD360(String data) {
		try {
			JSONObject json = (JSONObject) new JSONTokener(data).nextValue();
			String eventType = json.getString("eventType");
			JSONObject eventData = json.getJSONObject("eventData");

			String time;

			// The two tracking pairs are the only cases that survive a missing "Time": it becomes
			// "0" and the event is still logged. In every other case a missing field throws to the
			// outer catch.
			switch (eventType) {
				case "Feature_Time":
					String featureTimeTime = eventData.getString("Time");
					starDestroyer360Analytics.logFeatureTimeEvent(featureTimeTime);
					break;

				case "Explore_Time":
					String exploreTimeTime = eventData.getString("Time");
					starDestroyer360Analytics.logExploreTimeEvent(exploreTimeTime);
					break;
				case "Social_Time":
					String socialTimeTime = eventData.getString("Time");
					starDestroyer360Analytics.logSocialTimeEvent(socialTimeTime);
					break;
				case "AR_Photo_Take":
					String photoTargetName = eventData.getString("TargetName");
					String photoFeatureName = eventData.getString("FeatureName");
					starDestroyer360Analytics.logPhotoTakeEvent(photoTargetName, photoFeatureName);
					break;
				case "Trailer_Viewed":
					starDestroyer360Analytics.logTrailerViewEvent();
					break;
				case "AR_Hotspot_View_Time":
					String hotspotTimeHotspot = eventData.getString("Hotspot");
					String hotspotTimeTime = eventData.getString("Time");
					starDestroyer360Analytics.logHotspotTimeViewEvent(hotspotTimeHotspot, hotspotTimeTime);
					break;
				case "AR_Found_Vuforia_Target":
					String foundTargetName = eventData.getString("TargetName");
					starDestroyer360Analytics.logFoundTargetEvent(foundTargetName);
					break;
				case "AR_Hotspot_Viewed":
					String hotspotViewHotspot = eventData.getString("Hotspot");
					// The integer is turned into text by string concatenation, so a count of 3 is
					// sent as "3".
					String hotspotViewCount = "" + eventData.getInt("TotalHotspotsViewed");
					starDestroyer360Analytics.logHotspotViewEvent(hotspotViewHotspot, hotspotViewCount);
					break;
				case "Tracking_Found":
				case "AR_Tracking_Found_Time":
					try {
						time = eventData.getString("Time");
					} catch (Exception e) {
						time = "0";
					}
					starDestroyer360Analytics.logFoundTimeEvent(time);

					break;
				case "Tracking_Lost":
				case "AR_Tracking_Lost_Time":
					try {
						time = eventData.getString("Time");
					} catch (Exception e) {
						time = "0";
					}
					starDestroyer360Analytics.logLostTimeEvent(time);
					break;
				default:
					break;
			}

		} catch (Exception e) {
			Log.d(ME, "exception logging sd360 unity event: " + e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Unlike the other two entry points this returns nothing, so callers cannot tell whether an
	 * event was logged; failures show up only in the debug log.
	 */
	public void unityEventAugmentedReality(String data) {
		try {
			JSONObject json = (JSONObject) new JSONTokener(data).nextValue();
			String eventType = json.getString("eventType");
			JSONObject eventData = json.getJSONObject("eventData");

			// Looked up before the switch; every branch that uses it handles a type that has a
			// table entry, so it is non-null wherever it is used.
			String e2Event = mapArUnityEventsToE2Events.get(eventType);
			switch (eventType) {
				// Ignore these events
				case "Video_Torch":
				case "Video_Record":
				case "Photo_Flash":
					break;

				// These use basic action to post the key
				case "Button_Help":
					augmentedRealityAnalytics.basicAction(e2Event);
					break;
				case "Tracking_Found":
				case "Tracking_Lost": {
					augmentedRealityAnalytics.basicAction(e2Event);
					break;
				}
				// These use access error to post the key
				case "Error_Camera_Restricted":
				case "Error_Microphone_Restricted":
				case "Error_Photos_Restricted": {
					augmentedRealityAnalytics.accessError(e2Event);
					break;
				}

				// These use character action to post the key
				case "Character_Select":
				case "Photo_Taken":
				case "Photo_Share":
				case "Photo_Delete":
				case "Photo_Save":
				case "Video_Delete":
				case "Video_Replay":
				case "Video_Save":
				case "Video_Share": {
					// The numeric character id is sent as its decimal string, for example 7
					// becomes "7". A missing "character" key throws before characterAction is
					// called.
					String characterId = String.valueOf(eventData.getInt("character"));
					augmentedRealityAnalytics.characterAction(e2Event, characterId);
					break;
				}
				// These are more complicated events
				case "Character_Animate": {
					int characterId = eventData.getInt("character");
					int actionId = eventData.getInt("action");
					augmentedRealityAnalytics.animate(characterId, actionId);
					break;
				}
				case "Character_Pause": {
					int characterId = eventData.getInt("character");
					Boolean paused = eventData.getBoolean("paused");
					// true is sent as "paused" and false as "unpaused"; a missing "paused" key
					// throws and skips the call.
					String state = paused ? "paused" : "unpaused";
					augmentedRealityAnalytics.pause(characterId, state);
					break;
				}
				case "Button_Exit": {
					augmentedRealityAnalytics.basicAction(e2Event);
					// The exit key is sent through basicAction before stateBackward runs, so the
					// two calls always happen in that order.
					augmentedRealityAnalytics.stateBackward();
					break;
				}
			}
		} catch (Exception e) {
			Log.d(ME, "exception logging ar unity event: " + e.getMessage());
			// JSON errors get a second log line that includes the full input string, so the
			// failing payload can be seen.
			if (e instanceof JSONException) {
				Log.d(ME, "unityEventAugmentedReality(" + data + ") " + ((JSONException)e).toString());
			}

		}
	}
}
