package com.evtetec.andi.models;

import android.content.SharedPreferences;

import com.evtetec.andi.context.IAndiSharedPreferencesStorageContext;
import com.evtetec.andi.exceptions.AndiSharedPreferencesEditorUnavailableException;
import com.evtetec.andi.exceptions.AndiSharedPreferencesUnavailableException;
import com.evtetec.andi.exceptions.AndiStorageObjectNotFoundException;
import com.evtetec.andi.exceptions.AndiStorageUnavailableException;
import com.evtetec.andi.exceptions.AndiSystemUnavailableException;
import com.google.gson.Gson;

/**
 * Keeps one IAndiData object as a single JSON string under the context's data key in a
 * SharedPreferences file. The object is loaded lazily and cached in memory until reinit drops it.
 */
public class SharedPreferencesBackend<C extends IAndiSharedPreferencesStorageContext, D extends IAndiData> implements IAndiStore<C, D>, SharedPreferences.OnSharedPreferenceChangeListener {
    protected C storageContext;
    protected D data;
    protected boolean isDirty;
    protected SharedPreferences sharedPreferences;


    protected EncryptionModule encryptionModule = null;

    public SharedPreferencesBackend(C storageContext) throws AndiStorageUnavailableException {
        isDirty = false;
        sharedPreferences = null;

        // The encryption module is taken only when the context reports encryption. Otherwise it
        // stays null.
        if (storageContext.hasEncryption()) {
            encryptionModule = storageContext.getEncryptionModule();
        }

        // The field is set before initialize so that reinit and the change listener later work
        // against this same context.
        this.storageContext = storageContext;
        this.initialize(storageContext);
    }

    // IAndiStore interface methods

    @Override
    public void initialize(IAndiSharedPreferencesStorageContext storageContext) throws AndiStorageUnavailableException {
        // Create the preferences object.
        this.sharedPreferences = storageContext.getSharedPreferences(storageContext.getFileName(), storageContext.getContextAccessPermissions());
        // A null preferences object becomes AndiStorageUnavailableException, so a constructed
        // backend always has preferences to read.
        if (this.sharedPreferences == null)
        {
            throw new AndiStorageUnavailableException(new AndiSharedPreferencesUnavailableException());
        }
    }

    /**
     * Drops the cached data so the next getData or save reloads from the file. The backend is
     * marked dirty because memory no longer matches storage.
     */
    protected void reinit() throws AndiStorageUnavailableException {
        this.data = null;
        this.sharedPreferences = null;
        this.setIsDirty(true);

        this.initialize(this.storageContext);
    }

    @Override
    public void swapToContext(C storageContext) throws AndiStorageUnavailableException {
        this.storageContext = storageContext;
        // The new context's file is opened right away. If that fails, the exception propagates and
        // the context field already points at the new context.
        this.reinit();
    }

    // Implement interface methods.

    /**
     * Wipes out all data values and saves a fresh, empty data object to storage.
     * This can be used to "clear out" the storage of an application.
     * <p>
     * <b>USE WITH CARE!!! Data removal can be permanent!!!</b>
     *
     * @throws AndiStorageUnavailableException
     */
    @Override
    public void hardReset() throws AndiStorageUnavailableException {
        try {
            // The fresh instance replaces the cached data before save runs, so save never reloads
            // the old stored values.
            this.data = this.createDataInstance();
        } catch (AndiSystemUnavailableException e) {
            e.printStackTrace();
            // Only the cause is passed on, not the AndiSystemUnavailableException itself.
            throw new AndiStorageUnavailableException(e.getCause());
        }

        this.setIsDirty(true);
        this.save();
    }

    @Override
    public C getStorageContext() {
        return this.storageContext;
    }

    /**
     * This method should return a concrete instance of an object implementing the IAndiData interface.
     * When implementing this method in your storage implementation project return a specific AndiStorageDataService
     * class or child thereof and that could hold the data for your particular service/project.
     *
     * @return Concrete instance of a class implementing the IAndiData interface.
     * @throws AndiSystemUnavailableException
     */
    @Override
    public D createDataInstance() throws AndiSystemUnavailableException {
        return null; // Subclasses will actually implement this, not the framework.
    }

    /**
     * This method should return a concrete instance of an object implementing the IAndiData interface
     * when provided with a JSON string that should represent that data object.
     * When implementing this method in your storage implementation project return a specific AndiStorageDataService
     * class or child thereof and that could hold the data for your particular service/project.
     *
     * @param jsonString A JSON string representing all data for your data object.
     * @return Concrete instance of a class implementing the IAndiData interface.
     * @throws AndiStorageUnavailableException
     */
    @Override
    public D createDataInstanceFromJson(String jsonString) throws AndiStorageUnavailableException {
        throw new AndiStorageUnavailableException();
    }

    public D getData() throws AndiStorageUnavailableException {
        return this.getData(true);
    }

    @Override
    public D getData(boolean createIfMissing) throws AndiStorageUnavailableException {
        // Storage is read only when nothing is cached. A cached object is returned as is until
        // reinit clears it.
        if (this.data == null) {
            this.load(createIfMissing);
        }

        return this.data;
    }

    @Override
    public Gson getDataMarshaller()
    {
        return this.getStorageContext().getGson();
    }

    @Override
    public void load(boolean createIfMissing) throws AndiStorageUnavailableException {
        try {
            // The preferences must have been initialized before data can be read.
            if (this.sharedPreferences == null) {
                throw new AndiSharedPreferencesUnavailableException();
            }

            String sharedPreferencesDataString = this.sharedPreferences.getString(this.storageContext.getDataKey(), "");

            // An absent key yields the "" default. An empty object "{}" is treated the same way,
            // as no saved data.
            if (sharedPreferencesDataString.equals("{}") || sharedPreferencesDataString.equals("")) {
                if (createIfMissing) {
                    this.data = this.createDataInstance();
                } else {
                    // Without createIfMissing, missing data reaches the caller as
                    // AndiStorageUnavailableException wrapping AndiStorageObjectNotFoundException.
                    throw new AndiStorageObjectNotFoundException();
                }
            } else {
                this.data = this.createDataInstanceFromJson(sharedPreferencesDataString);
                // Data read from storage gets its timestamp refreshed on load.
                this.data.updateLastUpdatedTimestamp();
            }

            // This has set a fresh set of data, and we need to go through the process of possibly updating storage as well.
            this.setIsDirty(true);

        } catch (AndiSharedPreferencesUnavailableException e) {
            throw new AndiStorageUnavailableException(e);
        } catch (AndiStorageObjectNotFoundException e) {
            throw new AndiStorageUnavailableException(e);
        } catch (AndiSystemUnavailableException e) {
            throw new AndiStorageUnavailableException(e.getCause());
        }
    }

    @Override
    public void save() throws AndiStorageUnavailableException {
        // If the data is currently null, we have to get something into memory.
        if (this.data == null) {
            // Load up the data just in case there are some currently saved values.
            this.load(true);
        }

        try {
            if (this.sharedPreferences == null) {
                throw new AndiSharedPreferencesUnavailableException();
            }

            SharedPreferences.Editor sharedPreferencesEditor = this.sharedPreferences.edit();
            if (sharedPreferencesEditor == null) {
                throw new AndiSharedPreferencesEditorUnavailableException();
            }

            // clear runs before putString in the same editor, so only the data key survives the
            // commit. The data is serialized before the clear, so a failure there leaves the file
            // as it was.
            try {
                // Serialize the data before saving.
                String serializedData = this.data.toJsonString(this.getDataMarshaller());

                // Easiest way to "save" data is to clear out the data file before saving. This ensures no issues for any remnants of outdated data.
                sharedPreferencesEditor.clear();

                // Commit to the new data
                sharedPreferencesEditor.putString(this.storageContext.getDataKey(), serializedData);
            } catch (Throwable e) {
                sharedPreferencesEditor.commit(); // Do the minimum we can to commit whatever we have
                throw e;
            }

            // commit writes synchronously and reports failure as false. On failure the dirty flag
            // is left as it was.
            if (!sharedPreferencesEditor.commit()) {
                // Commit failed.
                String errorMessage = String.format("Commit for %s to %s failed!", this.storageContext.getDataKey(), this.storageContext.getFileName());
                throw new AndiSharedPreferencesUnavailableException(errorMessage);
            }

            this.setIsDirty(false);

        } catch (AndiSharedPreferencesUnavailableException e) {
            throw new AndiStorageUnavailableException(e);
        } catch (AndiSharedPreferencesEditorUnavailableException e) {
            throw new AndiStorageUnavailableException(e);
        }
    }

    // SharedPreferencesBackend Methods


    public boolean getIsDirty() {
        // Either flag being set makes the backend dirty. Before any data is loaded only the
        // backend's own flag counts.
        return this.isDirty || (this.data != null && this.data.getIsDirty());
    }

    public void setIsDirty(boolean isDirty) {
        this.isDirty = isDirty;
    }

    // Implement SharedPreferences.OnSharedPreferenceChangeListener interface methods for this.
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only changes to this backend's data key in this preferences instance trigger a reload.
        // The listener cannot throw checked exceptions, so a failed reinit is only printed.
        if (key.equals(this.storageContext.getDataKey()) && sharedPreferences.equals(this.sharedPreferences)) {
            try {
                this.reinit();
            } catch (AndiStorageUnavailableException e) {
                e.printStackTrace();
            }
        }
    }

}
