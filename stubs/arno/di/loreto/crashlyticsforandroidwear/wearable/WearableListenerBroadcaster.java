// Stand-in for CrashlyticsWear's WearableListenerBroadcaster (the phone-side listener service a
// watch's crash reports arrive at, not served). The phone's ListenerService builds on it for the
// data-layer listener service with its client (_googleApiClient) and _debug flag, which is what
// temple's AbstractDataMessageListenerService provides.
package arno.di.loreto.crashlyticsforandroidwear.wearable;

import temple.wear.common.data.services.AbstractDataMessageListenerService;

public abstract class WearableListenerBroadcaster extends AbstractDataMessageListenerService {
}
