/*
 * Stores and reads the shared identifier through EncryptedSharedPreferences instead of plain
 * preferences, reusing the read logic of SharedPreferencesDao through its overridable hooks. The
 * superclass constructor calls initializeSharedPreferences, which builds the wrapper for the
 * current app, while each friend-app access builds a new wrapper from that app's Context.
 */
package com.evtetec.andi.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.andi.utils.Logger;

public class EncryptedSharedPreferencesDao extends SharedPreferencesDao {

    /**
     * Hashed into the AES key; the same value serves the current and the friend stores, so an
     * identifier written by one decrypts in the other.
     */
    private static final String SECRET_KEY = "SECRET_KEY_PLACEHOLDER";
    /**
     * Assigned from the superclass constructor before this class's field initialisers run; having
     * no initialiser keeps that assignment from being reset to null.
     */
    private EncryptedSharedPreferences mCurrentAppSharedPref;

    public EncryptedSharedPreferencesDao(Context context){
        super(context);
    }

        @Override
        protected void initializeSharedPreferences(Context context) {
            // A failure is only logged and leaves the field null, so reads then return null and
            // writes are skipped.
            try {
                mCurrentAppSharedPref = new EncryptedSharedPreferences(context,SHARED_PREFS_FILE, SECRET_KEY);
            }catch(Exception e){
                Logger.loge(e.getMessage());
            }
        }
        @Override
        protected SharedPreferences getCurrentAppSharedPreferences() {
            return mCurrentAppSharedPref;
        }
        @Override
        protected SharedPreferences getAppSharedPreferences(Context mFriendContext){
            EncryptedSharedPreferences preferences = null;
            try {
                preferences = new EncryptedSharedPreferences(mFriendContext,SHARED_PREFS_FILE, SECRET_KEY);
            }catch(Exception e){
                Logger.loge(e.getMessage());
            }
          return preferences;
        }
        @Override
        public void setCurrentAppANDI(String id) {
            // Writes go through putString, which encrypts, because the wrapper's edit() returns
            // null and the inherited setter would fail there.
            EncryptedSharedPreferences preferences = (EncryptedSharedPreferences)getCurrentAppSharedPreferences();
            if(preferences != null)
                preferences.putString(andiKey, id);
        }

        @Override
        public void setFriendAppANDI(Context friendContext, String id) {
            EncryptedSharedPreferences preferences = (EncryptedSharedPreferences)getAppSharedPreferences(friendContext);
            if(preferences != null)
                preferences.putString(andiKey, id);
        }

}
