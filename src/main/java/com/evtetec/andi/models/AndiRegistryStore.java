/*
 * Loads and saves the device registry through the SharedPreferences backend, drawing on an
 * AndiRegistryCache for the device, the most recent user and app statuses. A fresh registry is
 * built from cached values, with defaults for anything missing. A parsed registry is reconnected
 * to this store. Dirtiness combines the backend flag with the registry's own flag, and hardReset
 * clears both the backend and the cache before marking the store dirty and saving.
 */
package com.evtetec.andi.models;

import android.content.pm.PackageManager;

import com.evtetec.andi.context.AndiRegistryStorageContext;
import com.evtetec.andi.context.IAndiRegistryStorageContext;
import com.evtetec.andi.exceptions.AndiDeviceNotFoundException;
import com.evtetec.andi.exceptions.AndiInvalidAndiUserException;
import com.evtetec.andi.exceptions.AndiInvalidProfileIdException;
import com.evtetec.andi.exceptions.AndiLastActiveUserNotFoundException;
import com.evtetec.andi.exceptions.AndiRegistryNotFoundException;
import com.evtetec.andi.exceptions.AndiStorageUnavailableException;
import com.evtetec.andi.exceptions.AndiSystemUnavailableException;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

public class AndiRegistryStore extends SharedPreferencesBackend<IAndiRegistryStorageContext, AndiRegistry> implements IAndiRegistryStore<IAndiRegistryStorageContext> {

    private AndiRegistryCache andiRegistryCache;

    public AndiRegistryStore(AndiRegistryStorageContext andiStorageContext,
                             AndiRegistryCache andiRegistryCache)
        throws AndiStorageUnavailableException, PackageManager.NameNotFoundException, AndiInvalidAndiUserException, AndiRegistryNotFoundException, AndiInvalidProfileIdException
    {
        super(andiStorageContext);

        this.andiRegistryCache = andiRegistryCache;
    }

    @Override
    public AndiRegistry createDataInstance() throws AndiSystemUnavailableException {
        LogInstrumentation.d("andi", "AndiRegistryStore:createDataInstance() called");
        AndiDevice device;
        AndiUser mostRecentAndiUser;

        try {
            device = andiRegistryCache.findDevice();
        } catch (AndiDeviceNotFoundException ex) {
            device = new AndiDevice();
        }

        try {
            mostRecentAndiUser = andiRegistryCache.getMostRecentAndiUser();
        } catch (AndiLastActiveUserNotFoundException ex) {
            mostRecentAndiUser = new AndiUser();
        }

        // The registry receives this store as a back-reference along with the chosen device and
        // user.
        AndiRegistry registry = new AndiRegistry(this, device, mostRecentAndiUser);
        try {
            LogInstrumentation.d("andi","AndiRegistryStore:createDataInstance() sanity check");
            // If the new registry still reports no last active user, the exception is answered
            // with addNewAndiUser instead of propagating.
            registry.getLastActiveAndiUser();
        } catch (AndiLastActiveUserNotFoundException ex) {
            registry.addNewAndiUser();
        }
        return registry;
    }

    @Override
    public boolean getIsDirty() {
        // The backend flag is checked first; otherwise the registry's own flag decides.
        if (super.getIsDirty()) { return true; }
        try {
            if (getData().getIsDirty()) { return true; }
        } catch (AndiStorageUnavailableException e) {
            // A storage failure is printed and reported as not dirty rather than thrown.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public AndiRegistry createDataInstanceFromJson(String json) throws AndiStorageUnavailableException {
        Gson gson = getDataMarshaller();
        AndiRegistry registry;
        if (!(gson instanceof Gson)) {
            registry = gson.fromJson(json, AndiRegistry.class);
        } else {
            Gson gsonInstrumented =  gson;
            registry = GsonInstrumentation.fromJson(gson, json, AndiRegistry.class);
        }
        // Set after parsing so a registry loaded from JSON holds the same back-reference as one
        // from createDataInstance.
        registry.setRegistryStore(this);
        return registry;
    }

    @Override
    public AndiRegistry getMyRegistry() throws AndiStorageUnavailableException, AndiRegistryNotFoundException {
        return getData();
    }

    @Override
    public void hardReset() throws AndiStorageUnavailableException
    {
        super.hardReset();

        // The cache is cleared after the backend reset so a later createDataInstance cannot pick
        // up the old device or user from it.
        this.andiRegistryCache.clear();

        // Marked dirty right before save, since getIsDirty would otherwise depend only on the
        // backend and registry flags.
        setIsDirty(true);
        save();
    }

    public String getPackageName() {
        // The package name comes from the Android context held by the storage context.
        return this.getStorageContext().getOSContext().getPackageName();
    }

    public AndiDevice getAndiDevice()
            throws AndiStorageUnavailableException, AndiDeviceNotFoundException
    {
        // getData supplies the registry, so storage failures surface as
        // AndiStorageUnavailableException.
        return getData().getDevice();
    }

    /**
     * Answered from the cache, not from the stored registry data.
     */
    public List<AppStatus> getAppStatuses() { return andiRegistryCache.getAppStatuses(); }
}
