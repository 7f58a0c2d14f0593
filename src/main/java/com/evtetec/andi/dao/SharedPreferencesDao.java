/*
 * Reads and writes one string identifier under a fixed key in a preferences file of a fixed name,
 * either for this app or for another app reached through its Context. Subclasses change where
 * values are stored by overriding initializeSharedPreferences, getCurrentAppSharedPreferences and
 * getAppSharedPreferences, and the getters and setters here reach storage only through those
 * hooks.
 */
package com.evtetec.andi.dao;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesDao implements DAO {

    protected static final String SHARED_PREFS_FILE = "crossAppPrefs";
    protected static final String andiKey = "customDisneyId";
    /**
     * Null, so both getters return null when no identifier is stored.
     */
    protected static final String defaultANDI = null;


    /**
     * Static, so it is shared by every instance and each new instance replaces it.
     */
    private static SharedPreferences mCurrentAppSharedPref;

    public SharedPreferencesDao(Context context){
        // Overridable call from the constructor; a subclass version runs before that subclass's
        // own fields are initialised.
        initializeSharedPreferences(context);
    }


    protected void initializeSharedPreferences(Context context) {
        // MODE_PRIVATE is 0, so the sum equals MODE_MULTI_PROCESS alone.
        mCurrentAppSharedPref = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_MULTI_PROCESS
                +Context.MODE_PRIVATE);
    }
    protected SharedPreferences getCurrentAppSharedPreferences() {
        return mCurrentAppSharedPref;
    }
    protected SharedPreferences getAppSharedPreferences(Context mFriendContext){
        return mFriendContext.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_MULTI_PROCESS
                +Context.MODE_PRIVATE);
    }

    public String getANDIKey() {
        return andiKey;
    }
    public String getDefaultANDI() {
        return defaultANDI;
    }

    @Override
    public String getCurrentAppANDI() {
        SharedPreferences preferences = getCurrentAppSharedPreferences();
        // Null-checked because a subclass hook may return null when its setup failed.
        return preferences != null ? preferences.getString(andiKey, defaultANDI) : null;
    }

    @Override
    public String getFriendAppANDI(Context friendContext){
        SharedPreferences preferences = getAppSharedPreferences(friendContext);
        return preferences != null ? preferences.getString(andiKey, defaultANDI) : null;
    }
    @Override
    public void setCurrentAppANDI(String id) throws IllegalStateException{
        SharedPreferences preferences = getCurrentAppSharedPreferences();
        // Unlike the getters, writes fail with an exception when there is no preferences object.
        if(preferences == null)
            throw new IllegalStateException("Current App does not have a valid sharedPreferences");

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(andiKey, id);
        // commit writes synchronously before returning.
        editor.commit();
    }

    @Override
    public void setFriendAppANDI(Context friendContext, String id) throws IllegalStateException{
        SharedPreferences preferences = getAppSharedPreferences(friendContext);
        if( preferences == null)
            throw new IllegalStateException("Friend App does not have a valid sharedPreferences");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(andiKey, id);
        editor.commit();
    }
}
