/*
 * Points SharedPreferences storage at a per-user file of opaque data, with one file per user id,
 * opened in private mode. The user id is fixed at construction. AndiUserOpaqueDataStore reads it
 * back when deciding whether a reload is needed.
 */
package com.evtetec.andi.context;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evtetec.andi.exceptions.AndiSystemUnavailableException;

public class AndiUserOpaqueDataStorageContext extends AbstractAndiSharedPreferencesStorageContext implements IAndiUserOpaqueDataStorageContext {
    private static final String FILENAME_SUFFIX = "_privateProfileData";
    private static final String DATA_KEY = "data";
    private static final int CONTEXT_ACCESS_PERMISSIONS = Context.MODE_PRIVATE;
    private String andiUserId;
    public AndiUserOpaqueDataStorageContext(AndiSystemContext andiSystemContext,
                                        String andiUserId)
            throws PackageManager.NameNotFoundException, AndiSystemUnavailableException
    {
        super(andiSystemContext);
        this.andiUserId = andiUserId;
    }

    @Override
    public String getAndiUserId() {
        return andiUserId;
    }

    @Override
    public String getDataKey() {
        return DATA_KEY;
    }

    @Override
    public String getFileName() {
        // The id is a prefix here, unlike the profile context: user id "u1" maps to
        // "u1_privateProfileData", and a null id becomes "null_privateProfileData" through string
        // concatenation.
        return andiUserId + FILENAME_SUFFIX;
    }

    @Override
    public int getContextAccessPermissions() {
        return CONTEXT_ACCESS_PERMISSIONS;
    }
}
