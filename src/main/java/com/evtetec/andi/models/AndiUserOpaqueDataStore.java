/*
 * Persists a per-user opaque byte payload in the file chosen by the user's storage context. New
 * records get the context's encryption module. Parsed records get the module attached after
 * parsing and take a maximum size of 4096 when the stored size is 0. swapToUser is private and
 * reloads the backend only when asked for a user other than the context's current one.
 */
package com.evtetec.andi.models;

import android.content.pm.PackageManager;

import com.evtetec.andi.context.IAndiUserOpaqueDataStorageContext;
import com.evtetec.andi.exceptions.AndiStorageUnavailableException;
import com.evtetec.andi.exceptions.AndiSystemUnavailableException;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class AndiUserOpaqueDataStore extends SharedPreferencesBackend<IAndiUserOpaqueDataStorageContext, AndiUserOpaqueData> implements IAndiUserOpaqueDataStore<IAndiUserOpaqueDataStorageContext> {

    public AndiUserOpaqueDataStore(IAndiUserOpaqueDataStorageContext andiStorageContext)
        throws AndiStorageUnavailableException
    {
        super(andiStorageContext);
    }

    @Override
    public AndiUserOpaqueData createDataInstance() {
        return new AndiUserOpaqueData(this.getStorageContext().getEncryptionModule());
    }

    @Override
    public AndiUserOpaqueData createDataInstanceFromJson(String json) {
        Gson gson = this.getDataMarshaller();
        AndiUserOpaqueData data;
        if (!(gson instanceof Gson)) {
            data = gson.fromJson(json, AndiUserOpaqueData.class);
        } else {
            Gson gsonInstrumented =  gson;
            data = GsonInstrumentation.fromJson(gson, json, AndiUserOpaqueData.class);
        }

        // Zero, the value left when the size is absent from the JSON, becomes 4096, the same
        // default the profile store uses.
        if (data.getMaxDataSize() == 0) {
            data.setMaxDataSize(4096);
        }

        // Attached after parsing so parsed records use the same module as records from
        // createDataInstance.
        data.setEncryptionModule(this.getStorageContext().getEncryptionModule());

        return data;
    }

    private void swapToUser(String andiUserId)
            throws PackageManager.NameNotFoundException, AndiStorageUnavailableException, AndiSystemUnavailableException
    {
        // A matching id returns early; a different id triggers reinit.
        if (this.getStorageContext().getAndiUserId().equals(andiUserId)) {
            return;
        }

        this.reinit();
    }

}
