/*
 * Reconciles the app's signed-in guest with the SSO properties held in account-based storage each
 * time guest data is loaded. loadGuest runs the wrapped default strategy, then compares the
 * DIDGuest token with the stored properties. Depending on the result it clears the session and
 * logs in again through the SSO login manager delegate, logs out, pushes the app's guest data out,
 * or copies only the profile. One instance is kept, and later getInstance calls ignore their
 * arguments.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDToken;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.localdata.sso.DIDAccountManagerBasedSSOStorage;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManager;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManagerDelegate;
import com.evtetec.id.android.localdata.sso.DIDSSOProperties;
import com.evtetec.id.android.localdata.sso.DIDSSOStorage;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
class DIDSSOGuestDataInitializationStrategy implements DIDGuestDataInitializationStrategy {
    private DIDGuestDataInitializationStrategy defaultStrategy;
    private DIDSSOStorage DIDSSOStorage;
    private Context mContext;
    private DIDSSOLoginManagerDelegate didSSOLoginManagerDelegate;
    private static DIDSSOGuestDataInitializationStrategy instance;


    /**
     * Storage and the login delegate are both built from the same context, so the properties read
     * here come from the account storage that the delegate acts on.
     */
    private DIDSSOGuestDataInitializationStrategy(Context context, DIDGuestDataInitializationStrategy defaultStrategy) {
        this.defaultStrategy = defaultStrategy;
        this.DIDSSOStorage = new DIDAccountManagerBasedSSOStorage(context);
        this.mContext = context;
        this.didSSOLoginManagerDelegate = new DIDSSOLoginManager(mContext);
    }

    @DIDInternalElement
    public static DIDSSOGuestDataInitializationStrategy getInstance(Context context, DIDGuestDataInitializationStrategy defaultStrategy) {
        if (instance == null) {
            instance = new DIDSSOGuestDataInitializationStrategy(context, defaultStrategy);
        }
        return instance;
    }

    @Override
    @DIDInternalElement
    public void loadGuest(DIDGuestDataStorageStrategy guestDataStorageStrategy) {
        // Runs the wrapped strategy before any SSO reconciliation.
        defaultStrategy.loadGuest(guestDataStorageStrategy);
        DIDSSOProperties DIDSSOProperties = DIDSSOStorage.retrieve();
        DIDGuest didGuest = DIDGuest.getInstance();
        if (didGuest.isLoggedIn()) {
            if (DIDSSOProperties != null) {
                DIDToken didToken = didGuest.getToken();
                // A different SWID means another account is signed in through SSO, so the app
                // session is cleared. An expired refresh token then forces logout, missing user
                // data forces a refresh-token login, and otherwise an instant login is made from
                // the stored data.
                if (!didToken.getSWID().equalsIgnoreCase(DIDSSOProperties.getSwid())) {
                    guestDataStorageStrategy.clearSessionData();
                    if (isRefreshDataExpired(DIDSSOProperties.getRefreshTokenExpires()))
                        didSSOLoginManagerDelegate.ssoLogout();
                    else if (DIDSSOProperties.getUserData() == null)
                        didSSOLoginManagerDelegate.ssoLoginWithRefreshToken(DIDSSOProperties, false);
                    else {
                        didSSOLoginManagerDelegate.ssoInstantLogin(DIDSSOProperties, guestDataStorageStrategy, false);
                    }
                } else {
                    // Same SWID but a different initial grant time means the shared token was
                    // issued again, so an instant login is made with the flag set to true. Equal
                    // grant times only refresh the profile.
                    if (didToken.getInitialGrantTime() != DIDSSOProperties.getInitialGrantTime()) {
                        didSSOLoginManagerDelegate.ssoInstantLogin(DIDSSOProperties, guestDataStorageStrategy, true);
                    } else {
                        copyProfileDataFromAccountToApp(DIDSSOProperties);
                    }
                }
            } else if (!isSSOLoggedIn()) {
                // With no stored properties and no login flag, the app's guest JSON is stored
                // through the storage strategy.
                guestDataStorageStrategy.setGuestData(didGuest.getGuestJSON().toString());
            } else {
                // The login flag is set but no properties are stored, so the app logs out.
                didSSOLoginManagerDelegate.ssoLogout();
            }

        } else {
            // When the app is not logged in, it signs in from the SSO properties if any are
            // present.
            if (DIDSSOProperties != null) {
                if (DIDSSOProperties.getUserData() == null)
                    didSSOLoginManagerDelegate.ssoLoginWithRefreshToken(DIDSSOProperties, false);
                else {
                    didSSOLoginManagerDelegate.ssoInstantLogin(DIDSSOProperties, guestDataStorageStrategy, false);
                }
            }
        }
    }

    /**
     * The expiry is compared in milliseconds against currentTimeMillis and then truncated to whole
     * seconds. An expiry 5000 ms past gives -5 and counts as expired, but one 500 ms past gives 0
     * and does not.
     */
    private boolean isRefreshDataExpired(String refreshTokenExpires) {
        long refreshTokenExpiry = DIDUtils.toUnixTime(refreshTokenExpires);
        long diff = refreshTokenExpiry - System.currentTimeMillis();
        diff = diff / 1000;
        return diff < 0;
    }

    private boolean isSSOLoggedIn() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("did_sso_data", Context.MODE_PRIVATE);
        // A missing flag reads as false.
        return sharedPreferences.getBoolean("did_sso_login_flag", false);
    }

    /**
     * Replaces only the "profile" key of the guest JSON with the one from the account data and
     * leaves other guest fields as they are. JSON or guest errors are printed and ignored.
     */
    private void copyProfileDataFromAccountToApp(DIDSSOProperties accountSSOProperties) {
        if (accountSSOProperties.getUserData() == null)
            return;

        JSONObject appGuest;
        try {
            appGuest = DIDGuest.getInstance().getGuestJSON();
            JSONObject accountData = new JSONObject(accountSSOProperties.getUserData());
            if (DIDUtils.hasKey(accountData, "profile")) {
                JSONObject profileData = accountData.getJSONObject("profile");
                appGuest.put("profile", profileData);
                DIDGuest.getInstance().update(appGuest);
            }
        } catch (JSONException | DIDGuest.GuestException e) {
            e.printStackTrace();
        }
    }
}
