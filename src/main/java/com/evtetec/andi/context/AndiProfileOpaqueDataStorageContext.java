/*
 * Names and holds the SharedPreferences file for one profile's opaque data, passing the system
 * context to the shared base. The file name is rebuilt from the current profile id on every call,
 * so setAndiProfileId redirects later reads and writes to another file.
 * AndiProfileOpaqueDataStore.swapToProfile relies on this before it reloads.
 */
package com.evtetec.andi.context;

import android.content.Context;

import com.evtetec.andi.exceptions.AndiSystemUnavailableException;

public class AndiProfileOpaqueDataStorageContext extends AbstractAndiSharedPreferencesStorageContext implements IAndiProfileOpaqueDataStorageContext {
    public static final int CONTEXT_ACCESS_PERMISSIONS = Context.MODE_PRIVATE;
    public static final String PROFILE_PREFIX = "profile_";
    public static final String DATA_KEY = "data";
    private String andiProfileId;
    public AndiProfileOpaqueDataStorageContext(AndiSystemContext systemContext, String andiProfileId) throws AndiSystemUnavailableException
    {
        super(systemContext);

        this.andiProfileId = andiProfileId;
    }

    @Override
    public String getDataKey() {
        return DATA_KEY;
    }

    @Override
    public String getFileName() {
        // For profile id "abc" this yields "profile_abc"; a changed id changes the file at once.
        return PROFILE_PREFIX+ andiProfileId;
    }

    @Override
    public String getAndiProfileId() {
        return andiProfileId;
    }

    @Override
    public void setAndiProfileId(String andiProfileId) {
        this.andiProfileId = andiProfileId;
    }

    @Override
    public int getContextAccessPermissions() {
        return CONTEXT_ACCESS_PERMISSIONS;
    }

}
