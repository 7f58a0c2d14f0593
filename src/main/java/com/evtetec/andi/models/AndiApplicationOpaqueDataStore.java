/*
 * Persists one application-wide opaque byte payload through the SharedPreferences backend.
 * createDataInstance builds a fresh record, and createDataInstanceFromJson rebuilds one from
 * stored JSON; both give it the storage context's encryption module. getOpaqueData and
 * setOpaqueData reach the payload through getData. setOpaqueData saves immediately, and both
 * methods report a missing encryption module as AndiStorageUnavailableException.
 */
package com.evtetec.andi.models;

import android.content.pm.PackageManager;

import com.evtetec.andi.context.IAndiApplicationOpaqueDataStorageContext;
import com.evtetec.andi.context.IAndiApplicationOpaqueDataStore;
import com.evtetec.andi.exceptions.AndiEncryptionModuleUnavailableException;
import com.evtetec.andi.exceptions.AndiMaxAppDataSizeException;
import com.evtetec.andi.exceptions.AndiStorageUnavailableException;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class AndiApplicationOpaqueDataStore extends SharedPreferencesBackend<IAndiApplicationOpaqueDataStorageContext, AndiApplicationOpaqueData> implements IAndiApplicationOpaqueDataStore<IAndiApplicationOpaqueDataStorageContext> {

    public AndiApplicationOpaqueDataStore(IAndiApplicationOpaqueDataStorageContext andiStorageContext)
        throws AndiStorageUnavailableException, PackageManager.NameNotFoundException
    {
        super(andiStorageContext);
    }

    @Override
    public AndiApplicationOpaqueData createDataInstance() {
        return new AndiApplicationOpaqueData(this.getStorageContext().getEncryptionModule());
    }

    @Override
    public AndiApplicationOpaqueData createDataInstanceFromJson(String json) {
        Gson gson = this.getDataMarshaller();
        AndiApplicationOpaqueData data;
        if (!(gson instanceof Gson)) {
            data = gson.fromJson(json, AndiApplicationOpaqueData.class);
        } else {
            Gson gsonInstrumented =  gson;
            data = GsonInstrumentation.fromJson(gson, json, AndiApplicationOpaqueData.class);
        }
        // Set after parsing, so a record rebuilt from JSON uses the same module as one from
        // createDataInstance.
        data.setEncryptionModule(this.getStorageContext().getEncryptionModule());
        return data;
    }

    @Override
    public byte[] getOpaqueData()
            throws AndiStorageUnavailableException
    {
        try {
            return getData().getData();
        } catch (AndiEncryptionModuleUnavailableException e) {
            e.printStackTrace();
            // Wrapping leaves callers with one storage failure type, and the original exception
            // stays as the cause.
            throw new AndiStorageUnavailableException(e);
        }
    }

    @Override
    public void setOpaqueData(byte[] opaqueData)
            throws AndiStorageUnavailableException, AndiMaxAppDataSizeException {
        try {
            // save follows setData directly, so an accepted payload is persisted within this call;
            // AndiMaxAppDataSizeException reaches the caller unwrapped.
            getData().setData(opaqueData);
            save();
        } catch (AndiEncryptionModuleUnavailableException e) {
            e.printStackTrace();
            throw new AndiStorageUnavailableException(e);
        }
    }
}
