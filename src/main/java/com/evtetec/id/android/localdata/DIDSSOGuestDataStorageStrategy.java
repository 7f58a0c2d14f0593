/*
 * Publishes the guest's token details to account-based SSO storage and sets did_sso_login_flag
 * whenever the guest record is stored, and passes reads and clears to the wrapped strategy. Guest
 * JSON arrives either through setData, stored under the key "<clientId>.guest", or directly
 * through setGuestData. Both paths call setProfileAndTokenData before delegating.
 * removeAccountCache purges the SSO storage and every entry in the did_sso_data preferences, and
 * clearDataAndLogout does this before the wrapped logout. One instance is kept, and later
 * getInstance arguments are ignored.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDToken;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.localdata.sso.DIDAccountManagerBasedSSOStorage;
import com.evtetec.id.android.localdata.sso.DIDSSOProperties;
import com.evtetec.id.android.localdata.sso.DIDSSOStorage;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decorates any <code>DIDGuestDataStorageStrategy</code>, additionally writing the guest's token data
 * to the shared SSO storage and setting the SSO login flag whenever guest data is stored.
 */
@DIDInternalElement
class DIDSSOGuestDataStorageStrategy implements DIDGuestDataStorageStrategy {
    private static final String TAG = DIDSSOGuestDataStorageStrategy.class.getSimpleName();
    private static DIDSSOGuestDataStorageStrategy instance = null;
    private final DIDGuestDataStorageStrategy defaultStrategy;
    private final DIDSSOStorage DIDSSOStorage;
    private final SharedPreferences sharedPreferences;
    /**
     * Recorded in the SSO properties as the package that wrote them.
     */
    private final String packageName;

    private DIDSSOGuestDataStorageStrategy(Context context, DIDGuestDataStorageStrategy defaultStrategy) {
        packageName = context.getPackageName();
        this.defaultStrategy = defaultStrategy;
        this.DIDSSOStorage = new DIDAccountManagerBasedSSOStorage(context);
        this.sharedPreferences = context.getSharedPreferences("did_sso_data", Context.MODE_PRIVATE);
    }

    /**
     * Get instance of strategy.
     *
     * @param context a Context object.
     * @return a DIDSSOGuestDataStorageStrategy object.
     */
    @DIDInternalElement
    public static DIDSSOGuestDataStorageStrategy getInstance(Context context, DIDGuestDataStorageStrategy defaultStrategy) {
        if (instance == null) {
            instance = new DIDSSOGuestDataStorageStrategy(context, defaultStrategy);
        }
        return instance;
    }

    @DIDInternalElement
    @Override
    public void setData(Context context, DIDLocalData data) {
        JSONObject guest = data.getData();
        if (!DIDUtils.isNullOrEmpty(guest)) {
            Iterator<String> keys = guest.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // Only the client's guest key triggers the SSO write. A failure is logged per
                    // key, so the data is still passed to the wrapped strategy below.
                    if (key.equals(getGuestDataKey())) {
                        setProfileAndTokenData(guest.getString(key));
                        setSSOLoginFlag();
                    }
                } catch (Exception e) {
                    DIDLogger.logException(TAG, e);
                }
            }
        }
        defaultStrategy.setData(context, data);
    }

    @DIDInternalElement
    @Override
    public DIDLocalData getData(DIDLocalData data) {
        return defaultStrategy.getData(data);
    }

    @DIDInternalElement
    @Override
    public void clearData(DIDLocalData data) {
        defaultStrategy.clearData(data);
    }

    @DIDInternalElement
    @Override
    public void clearSessionData() {
        defaultStrategy.clearSessionData();
    }

    @DIDInternalElement
    @Override
    public JSONObject getGuestData() {
        return defaultStrategy.getGuestData();
    }

    @DIDInternalElement
    @Override
    public void setGuestData(String guest) {
        // A null or empty guest skips the SSO write but is still handed to the wrapped strategy.
        if (!DIDUtils.isNullOrEmpty(guest)) {
            setProfileAndTokenData(guest);
            setSSOLoginFlag();
        }
        defaultStrategy.setGuestData(guest);
    }

    @DIDInternalElement
    @Override
    public void clearDataAndLogout() {
        // The SSO account cache and flags are removed before the wrapped strategy clears its own
        // data.
        removeAccountCache();
        defaultStrategy.clearDataAndLogout();
    }

    @DIDInternalElement
    @Override
    public void removeAccountCache() {
        DIDSSOStorage.purge();
        clearSSOFlags();
    }

    //Private methods.
    private String getGuestDataKey() {
        // A client id of "ABC" gives the key "ABC.guest".
        return DIDSessionConfig.getClientId() + ".guest";
    }

    /**
     * Returns without writing anything if the data is not valid JSON, is empty, or has no "token"
     * object.
     */
    private void setProfileAndTokenData(String data) {
        JSONObject guestData = null;
        try {
            guestData = new JSONObject(data);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
        if (DIDUtils.isNullOrEmpty(guestData)) {
            return;
        }

        if (!DIDUtils.hasKey(guestData, "token")) {
            return;
        }

        try {
            DIDToken guestDataToken = new DIDToken(guestData.getJSONObject("token"));


            DIDSSOProperties.SSOPropertiesBuilder builder = new DIDSSOProperties.SSOPropertiesBuilder();
            // These SSO fields are read from the token before any values in it are blanked below.
            builder.initialGrantTime(guestDataToken.getInitialGrantTime())
                    .refreshToken(guestDataToken.getRefreshToken())
                    .swid(guestDataToken.getSWID())
                    .ssoNamespace(DIDSessionConfig.getSSONamespace())
                    .refreshTokenExpires(guestDataToken.getRefreshTokenExpiration())
                    .ssoAppPackageName(packageName);

            // Blank out the access token before the guest data is shared with other apps
            JSONObject tokenJson = guestData.getJSONObject("token");
            // The edit changes the token object inside guestData in place, so the stored userData
            // carries the blanked access_token and ttl. All other guest fields are kept.
            tokenJson.put("access_token", "");
            tokenJson.put("ttl", "");
            builder.userData(guestData.toString());

            // Any JSON error before this point leaves the SSO storage unchanged.
            DIDSSOStorage.write(builder.build());
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    private void setSSOLoginFlag() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("did_sso_login_flag", true);
        editor.apply();
    }

    private void clearSSOFlags() {
        // Removes every key in the did_sso_data preferences, not just the login flag. No edit is
        // made when the preferences are already empty.
        Map<String, ?> allEntries = sharedPreferences.getAll();
        if (!allEntries.isEmpty()) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                editor.remove(entry.getKey());
            }
            editor.apply();
        }
    }
}
