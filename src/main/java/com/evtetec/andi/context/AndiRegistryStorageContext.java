/*
 * Supplies the fixed file name, data key and private mode under which the registry is kept in
 * SharedPreferences. Construction also builds an application opaque-data storage context from the
 * same system context. A PackageManager.NameNotFoundException or AndiSystemUnavailableException
 * raised there aborts creation of this context.
 */
package com.evtetec.andi.context;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evtetec.andi.exceptions.AndiSystemUnavailableException;

public class AndiRegistryStorageContext extends AbstractAndiSharedPreferencesStorageContext implements IAndiRegistryStorageContext {
    /**
     * Fixed, so every instance reads and writes the same registry file whatever user or profile is
     * active.
     */
    public static final String FILE_NAME = "andiRegistryData";
    public static final String DATA_KEY = "data";
    public static final int CONTEXT_ACCESS_PERMISSIONS = Context.MODE_PRIVATE;
    private AndiApplicationOpaqueDataStorageContext andiApplicationStorageContext;

    public AndiRegistryStorageContext(AndiSystemContext systemContext) throws PackageManager.NameNotFoundException, AndiSystemUnavailableException
    {
        super(systemContext);
        this.andiApplicationStorageContext = new AndiApplicationOpaqueDataStorageContext(systemContext);
    }

    @Override
    public String getDataKey() {
        return DATA_KEY;
    }

    @Override
    public String getFileName() {
        return FILE_NAME;
    }

    @Override
    public int getContextAccessPermissions() {
        return CONTEXT_ACCESS_PERMISSIONS;
    }
}
