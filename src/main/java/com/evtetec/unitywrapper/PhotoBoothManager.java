/*
 * Static bridge holding a single OnEventListener that receives photo booth events and answers
 * questions about the user's state. setOnEventListener replaces any earlier listener, and passing
 * null removes it. Each call copies the field into a local first, so a listener cleared between
 * the null check and the call cannot cause a null dereference.
 */
package com.evtetec.unitywrapper;

import com.unity3d.player.UnityPlayer;

public final class PhotoBoothManager {
    private static OnEventListener mOnEventListener;

    private PhotoBoothManager() {
    }

    public interface OnLoginWindowClosedListener {
        void onLoginWindowClosed();
    }

    public interface OnEventListener {
        void photoBoothDidReceivedEvent(String jsonString);
        boolean isUserAgeRestricted();
        boolean isUserLoggedIn();
        void requestRegistrationOrLogin(OnLoginWindowClosedListener listener);
    }

    public static void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    public static void callEvent(String jsonString) {
        OnEventListener listener = mOnEventListener;
        if (listener != null)
            listener.photoBoothDidReceivedEvent(jsonString);
    }

    public static boolean isUserAgeRestricted() {
        OnEventListener listener = mOnEventListener;
        if (listener != null)
            return listener.isUserAgeRestricted();
        // With no listener the user counts as not age restricted, and isUserLoggedIn below reports
        // true.
        return false;
    }

    public static boolean isUserLoggedIn() {
        OnEventListener listener = mOnEventListener;
        if (listener != null)
            return listener.isUserLoggedIn();
        return true;
    }

    /**
     * With no listener this does nothing, so the Unity callback is never sent.
     */
    public static void requestRegistrationOrLogin(final String callbackGameObject, final String callbackMethod) {
        OnEventListener listener = mOnEventListener;
        if (listener != null)
            listener.requestRegistrationOrLogin(new OnLoginWindowClosedListener() {
                @Override
                public void onLoginWindowClosed() {
                    // Sends a fixed JSON string to the named Unity GameObject method once the
                    // listener reports that the window closed.
                    UnityPlayer.UnitySendMessage(callbackGameObject, callbackMethod, "{ \"type\": \"OnLoginWindowClosed\" }");
                }
            });
    }
}
