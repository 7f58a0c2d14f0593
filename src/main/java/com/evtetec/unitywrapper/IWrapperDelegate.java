package com.evtetec.unitywrapper;

/**
 * WrapperDelegate interface.
 * Delegate to forward events from a launched feature
 * and to report when the feature is closed.
 */
public interface IWrapperDelegate {
	/**
	 * Event callback receiving method for a launched feature.
	 * @param jsonEvent The event received.
	 */
	void OnReceivedEvent(String jsonEvent);
	
	/**
	 * Event callback to be fired when a native feature is closed
	 */
	void FeatureClosed();
}
