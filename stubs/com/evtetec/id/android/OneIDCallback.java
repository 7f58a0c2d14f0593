// Stand-in for the sign-in SDK's OneIDCallback: the outcome of a login, registration or profile screen.
package com.evtetec.id.android;

public interface OneIDCallback<T> {
    void onSuccess(T callbackData);

    void onFailure(T callbackData);
}
