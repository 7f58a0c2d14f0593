/*
 * Picks a colour-banding level for the current watch model, returning the caller's default when
 * the model name matches no known device.
 */
package temple.wear.wearable.utils;

public class BandingUtils {

	public enum BandingLevel {
		NONE, LOW, HIGH
	}

	public static BandingLevel getBandingLevel(String deviceName, BandingLevel defValue) {
		BandingLevel bandingLevel = defValue;
		Device device = Device.getDevice(deviceName);
		if (device != null) {
			// This switch is reached only when the name matched; unmatched names keep defValue
			// unchanged.
			switch (device) {
			case SAMSUNG_GALAXY_GEAR_LIVE:
				bandingLevel = BandingLevel.NONE;
				break;
			case SONY_SMART_WATCH_3:
				bandingLevel = BandingLevel.LOW;
				break;
			case LG_G_WATCH:
				bandingLevel = BandingLevel.HIGH;
				break;
			case MOTOROLA_MOTO_360:
				bandingLevel = BandingLevel.NONE;
				break;
			default:
				break;
			}
		}
		return bandingLevel;
	}

}
