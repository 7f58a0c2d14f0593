/*
 * Persists a per-profile opaque byte payload with an encryption module attached and a maximum
 * size. The file used follows the storage context's profile id. swapToProfile changes that id and
 * reinitialises the backend so later getData calls read the new profile's file. Writes are saved
 * at once, and a missing encryption module is reported as AndiStorageUnavailableException.
 */
package com.evtetec.andi.models;

import com.evtetec.andi.context.IAndiProfileOpaqueDataStorageContext;
import com.evtetec.andi.exceptions.AndiEncryptionModuleUnavailableException;
import com.evtetec.andi.exceptions.AndiMaxAppDataSizeException;
import com.evtetec.andi.exceptions.AndiStorageUnavailableException;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class AndiProfileOpaqueDataStore extends SharedPreferencesBackend<IAndiProfileOpaqueDataStorageContext, AndiProfileOpaqueData> implements IAndiProfileOpaqueDataStore<IAndiProfileOpaqueDataStorageContext> {

    public AndiProfileOpaqueDataStore(IAndiProfileOpaqueDataStorageContext andiStorageContext)
        throws AndiStorageUnavailableException
    {
        super(andiStorageContext);
    }

    @Override
    public AndiProfileOpaqueData createDataInstance() {
        return new AndiProfileOpaqueData(this.getStorageContext().getEncryptionModule());
    }

    @Override
    public AndiProfileOpaqueData createDataInstanceFromJson(String json) {
        Gson gson = this.getDataMarshaller();
        AndiProfileOpaqueData data;
        if (!(gson instanceof Gson)) {
            data = gson.fromJson(json, AndiProfileOpaqueData.class);
        } else {
            Gson gsonInstrumented =  gson;
            data = GsonInstrumentation.fromJson(gson, json, AndiProfileOpaqueData.class);
        }

        // Fall back to the default max size when none was stored
        if (data.getMaxDataSize() == 0) {
            // A stored size of 0 is read the same as an absent one, so both end up as 4096.
            data.setMaxDataSize(4096);
        }

        // Attached after parsing so the rebuilt record has the same module that createDataInstance
        // gives new ones.
        data.setEncryptionModule(this.getStorageContext().getEncryptionModule());

        return data;
    }

    @Override
    public void swapToProfile(String andiProfileId)
        throws AndiStorageUnavailableException
    {
        // Asking for the profile already active returns without calling reinit.
        if (this.getStorageContext().getAndiProfileId().equals(andiProfileId)) {
            return;
        }

        // The id is set before reinit, so the reload uses file "profile_" plus the new id.
        this.storageContext.setAndiProfileId(andiProfileId);
        this.reinit();
    }

    @Override
    public byte[] getOpaqueData()
            throws AndiStorageUnavailableException
    {
        try {
            return getData().getData();
        } catch (AndiEncryptionModuleUnavailableException e) {
            e.printStackTrace();
            // The original exception is kept as the cause of the storage failure.
            throw new AndiStorageUnavailableException(e);
        }
    }

    @Override
    public void setOpaqueData(byte[] opaqueData)
            throws AndiStorageUnavailableException, AndiMaxAppDataSizeException {
        try {
            getData().setData(opaqueData);
            // Saved straight after setData, so the new payload is persisted within this call;
            // AndiMaxAppDataSizeException reaches the caller unwrapped.
            save();
        } catch (AndiEncryptionModuleUnavailableException e) {
            e.printStackTrace();
            throw new AndiStorageUnavailableException(e);
        }
    }
}
