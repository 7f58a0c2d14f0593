// Stand-in for the sign-in SDK's OneID facade: the sign-in service is not rebuilt here. Login and
// registration sign a guest in on this device, the profile screen reports success, logout signs
// out and tells the listener.
package com.evtetec.id.android;

import android.app.Activity;

import java.util.UUID;

public class OneID {

    public enum Environment { QA, STAGE, PROD }

    private static OneID shared;

    private final Config config;
    private final OneIDListener listener;
    private Guest guest;

    private OneID(Config config, OneIDListener listener) {
        this.config = config;
        this.listener = listener;
    }

    public static void initialize(Config config, OneIDListener listener, Activity activity) {
        shared = new OneID(config, listener);
    }

    public static OneID shared() {
        return shared;
    }

    public void launchLogin(Activity activity, OneIDCallback<GuestCallbackData> callback) {
        signIn(callback);
    }

    public void launchRegistration(Activity activity, OneIDCallback<GuestCallbackData> callback) {
        signIn(callback);
    }

    public void launchProfile(Activity activity, OneIDCallback<UpdateProfileCallbackData> callback) {
        if (guest == null) {
            callback.onFailure(new UpdateProfileCallbackData(new OneIDError("NOT_LOGGED_IN", "No guest is logged in")));
        } else {
            callback.onSuccess(new UpdateProfileCallbackData(null));
        }
    }

    public void logout() {
        guest = null;
        if (listener != null) {
            listener.onLogout();
        }
    }

    public boolean isLoggedIn() {
        return guest != null;
    }

    public Guest getGuest() {
        return guest;
    }

    public String getSWID() {
        return guest != null ? guest.getProfile().getSwid() : null;
    }

    private void signIn(OneIDCallback<GuestCallbackData> callback) {
        guest = new Guest("{" + UUID.randomUUID().toString() + "}", "Guest");
        callback.onSuccess(new GuestCallbackData(guest, null));
    }

    public static class Guest {
        private final Profile profile;
        private final DisplayName displayName;

        Guest(String swid, String proposedDisplayName) {
            this.profile = new Profile(swid);
            this.displayName = new DisplayName(proposedDisplayName);
        }

        public Profile getProfile() {
            return profile;
        }

        public DisplayName getDisplayName() {
            return displayName;
        }
    }

    public static class Profile {
        private final String swid;

        Profile(String swid) {
            this.swid = swid;
        }

        public String getSwid() {
            return swid;
        }
    }

    public static class DisplayName {
        private final String proposedDisplayName;

        DisplayName(String proposedDisplayName) {
            this.proposedDisplayName = proposedDisplayName;
        }

        public String getProposedDisplayName() {
            return proposedDisplayName;
        }
    }
}
