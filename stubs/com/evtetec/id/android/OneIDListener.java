// Stand-in for the sign-in SDK's OneIDListener: session events the SDK reports to the app.
package com.evtetec.id.android;

public interface OneIDListener {
    void onLogout();

    void onTokenRefreshSuccess();

    void onTokenRefreshFailure();
}
