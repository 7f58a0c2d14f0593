/*
 * Holds one process-wide facade, built from an Android Context, over a device registry store and
 * three opaque-data stores for the application, the active user and the active profile.
 * createInstance builds it under a shared lock, and initializeDataStores then opens the stores in
 * a fixed order: the registry, which is filled from the package manager, then app data, then user
 * and profile data keyed by the IDs of this package's last active user and profile. getInstance
 * only returns an instance that has already been created. The public methods read or write through
 * these stores and rethrow most checked lookup and storage errors as
 * AndiSystemUnavailableException after printing the stack trace. setPlayerID must save the
 * registry change before it switches the profile data store.
 */
package com.evtetec.andi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evtetec.andi.context.AndiApplicationOpaqueDataStorageContext;
import com.evtetec.andi.context.AndiProfileOpaqueDataStorageContext;
import com.evtetec.andi.context.AndiRegistryStorageContext;
import com.evtetec.andi.context.AndiSystemContext;
import com.evtetec.andi.context.AndiUserOpaqueDataStorageContext;
import com.evtetec.andi.exceptions.AndiDeviceNotFoundException;
import com.evtetec.andi.exceptions.AndiInstanceNotInitializedException;
import com.evtetec.andi.exceptions.AndiInvalidAndiUserException;
import com.evtetec.andi.exceptions.AndiInvalidIdFormat;
import com.evtetec.andi.exceptions.AndiInvalidProfileIdException;
import com.evtetec.andi.exceptions.AndiLastActiveProfileNotFoundException;
import com.evtetec.andi.exceptions.AndiLastActiveUserNotFoundException;
import com.evtetec.andi.exceptions.AndiMaxAppDataSizeException;
import com.evtetec.andi.exceptions.AndiProfileNotFoundException;
import com.evtetec.andi.exceptions.AndiRegistryNotFoundException;
import com.evtetec.andi.exceptions.AndiStorageUnavailableException;
import com.evtetec.andi.exceptions.AndiSystemUnavailableException;
import com.evtetec.andi.exceptions.AndiUserNotFoundException;
import com.evtetec.andi.models.AndiApplicationOpaqueDataStore;
import com.evtetec.andi.models.AndiProfile;
import com.evtetec.andi.models.AndiProfileOpaqueDataStore;
import com.evtetec.andi.models.AndiRegistry;
import com.evtetec.andi.models.AndiRegistryCache;
import com.evtetec.andi.models.AndiRegistryStore;
import com.evtetec.andi.models.AndiUser;
import com.evtetec.andi.models.AndiUserOpaqueDataStore;
import com.evtetec.andi.models.AppStatus;
import com.evtetec.andi.utils.AndiDandiGenerator;
import com.evtetec.andi.utils.AndiProfileIdValidator;
import com.evtetec.andi.utils.GsonUtils;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

/**
 * The constructor is private, so instances come only from createInstance, which keeps at most one
 * in andiInstance.
 */
public class ANDI implements IAndi {

    public static final String LOG_TAG = "andi";
    /**
     * version() returns this value.
     */
    public static final String ANDI_VERSION = "1";

    // Default SharedUserId
    private static final String DEFAULT_SHARED_USER_ID = "com.evtetec.andi";

    // Internal Member Variables
    private String sharedUserId = DEFAULT_SHARED_USER_ID;
    // DataStores
    private volatile boolean initialized = false;
    /**
     * These four stores are assigned only inside initializeDataStores, and the API methods
     * dereference them directly, so they rely on that method having completed.
     */
    private AndiRegistryStore andiRegistryStore;
    private AndiApplicationOpaqueDataStore andiApplicationOpaqueDataStore;
    private AndiUserOpaqueDataStore andiUserOpaqueDataStore;
    private AndiProfileOpaqueDataStore andiProfileOpaqueDataStore;

    // System Context
    private AndiSystemContext andiSystemContext;

    // Gson
    private static Gson gson = GsonUtils.createGson();
    /**
     * Read and written under initLock; createInstance assigns it only after a successful
     * initialization.
     */
    private static volatile ANDI andiInstance;
    // Init Lock Object
    private static final Object initLock = new Object() {};

    //region Constructors
    private ANDI(Context context) {
        // The system context wraps the Android Context and the shared Gson, and every storage
        // context built in initializeDataStores is derived from it.
        this.andiSystemContext = new AndiSystemContext(context, gson);
        LogInstrumentation.d("andi", "AndiSystemContext created");
    }
    //endregion



    /* ****************************************************************************
     * Static Accessors
     ****************************************************************************/
    //region Accessor
    public static ANDIApi getInstance() throws AndiInstanceNotInitializedException {
        // Only looks up the instance and never creates one; a caller must run createInstance first
        // or get AndiInstanceNotInitializedException.
        synchronized (initLock) {
            if (andiInstance != null) {
                return andiInstance;
            }
        }
        throw new AndiInstanceNotInitializedException();
    }
    //endregion

    /* ****************************************************************************
     * Lifecyle Management
     ****************************************************************************/
    //region Lifecycle Management
    public static synchronized ANDIApi createInstance(Context context) 
    throws AndiSystemUnavailableException {
        // The method holds both the class monitor and initLock. Once an instance exists, later
        // calls ignore their Context argument and return the existing one.
        synchronized (initLock) {
            if (andiInstance == null) {
                // The instance is assigned only after its stores are built. If initializeDataStores
                // throws here, andiInstance stays null and a later call starts over.
                ANDI instance = new ANDI(context);
                instance.initializeDataStores();
                andiInstance = instance;
            }
        }
        return andiInstance;
    }

    /**
     * The initialized flag turns repeated calls into no-ops. Java monitors are reentrant, so
     * calling this from inside createInstance, which already holds initLock, does not deadlock.
     */
    public void initializeDataStores() throws AndiSystemUnavailableException {
        synchronized (initLock) {
            if (initialized) {
                return;
            }
            // Every checked failure while building the stores is rethrown as
            // AndiSystemUnavailableException, leaving initialized false so that a later call
            // rebuilds everything from the start.
            try {
                AndiRegistryCache andiRegistryCache = new AndiRegistryCache(andiSystemContext);
                // The cache is refreshed from the package manager before the registry store is
                // given it, so the store starts from current package data.
                andiRegistryCache.updateFromPackageManager();
                andiRegistryStore = new AndiRegistryStore(new AndiRegistryStorageContext(andiSystemContext),
                        andiRegistryCache);
                LogInstrumentation.d("andi", "AndiRegistryStore store created");

                andiApplicationOpaqueDataStore = new AndiApplicationOpaqueDataStore(
                        new AndiApplicationOpaqueDataStorageContext(
                                andiSystemContext));
                LogInstrumentation.d("andi", "AndiApplicationStore created");

                LogInstrumentation.d("andi", "Loading own registry");
                // This package's own registry supplies the user and profile whose IDs key the user
                // and profile stores below.
                AndiRegistry ownRegistry = andiRegistryStore.getMyRegistry();
                LogInstrumentation.d("andi", "Got my own registry");
                AndiUser andiUser;
                AndiProfile andiProfile;
                try {
                    LogInstrumentation.d("andi", "Finding last active user");
                    // A missing last active user or profile aborts initialization, because neither
                    // opaque store can be keyed without its ID.
                    andiUser = ownRegistry.getLastActiveAndiUser();
                    LogInstrumentation.d("andi", "Found user!");
                    LogInstrumentation.d("andi", "Finding last active profile");
                    andiProfile = ownRegistry.getLastActiveAndiProfile();
                    LogInstrumentation.d("andi", "Found profile!");
                } catch (AndiLastActiveUserNotFoundException e) {
                    e.printStackTrace();
                    throw new AndiSystemUnavailableException(e);
                } catch (AndiLastActiveProfileNotFoundException e) {
                    e.printStackTrace();
                    throw new AndiSystemUnavailableException(e);
                }

                LogInstrumentation.d("andi", "Initializing AndiUserStore with ID: "+andiUser.getAndiUserId());
                // The user store is bound to the user ID read at startup. Later calls to andiu()
                // read the registry again and do not consult this store.
                andiUserOpaqueDataStore = new AndiUserOpaqueDataStore(new AndiUserOpaqueDataStorageContext(
                        andiSystemContext,
                        andiUser.getAndiUserId()));
                LogInstrumentation.d("andi", "Initializing AndiProfileStore with existing ID: "+andiProfile.getAndiProfileId());
                // This profile ID is only the starting point; setPlayerID later moves the store to
                // a new profile with swapToProfile.
                andiProfileOpaqueDataStore = new AndiProfileOpaqueDataStore(new AndiProfileOpaqueDataStorageContext(
                        andiSystemContext,
                        andiProfile.getAndiProfileId()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                throw new AndiSystemUnavailableException(e);
            } catch (AndiInvalidAndiUserException e) {
                e.printStackTrace();
                throw new AndiSystemUnavailableException(e);
            } catch (AndiInvalidProfileIdException e) {
                e.printStackTrace();
                throw new AndiSystemUnavailableException(e);
            } catch (AndiRegistryNotFoundException e) {
                e.printStackTrace();
                throw new AndiSystemUnavailableException(e);
            } catch (AndiStorageUnavailableException e) {
                e.printStackTrace();
                throw new AndiSystemUnavailableException(e);
            }
            // Set only after all four stores are assigned, so an exception on any earlier line
            // leaves the instance marked uninitialized.
            initialized = true;
        }
    }
    //endregion

    /* ****************************************************************************
     * ANDI Public API
     ****************************************************************************/
    //region Public API
    @Override
    public void setAppData(String data) throws AndiMaxAppDataSizeException,
            AndiSystemUnavailableException {
        try {
            // getBytes uses the platform default charset and appData() decodes with the same
            // default, so a string survives the round trip on one device. A null data argument
            // throws NullPointerException here. AndiMaxAppDataSizeException is not caught and
            // reaches the caller unchanged.
            andiApplicationOpaqueDataStore.setOpaqueData(data.getBytes());
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    @Override
    public void removeAppData() throws AndiSystemUnavailableException {
        try {
            // Clears only the application data; the registry and the user and profile stores are
            // untouched.
            andiApplicationOpaqueDataStore.hardReset();
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    @Override
    public String andid() throws AndiSystemUnavailableException {
        try {
            // The device ID is fetched from the registry store on each call, not cached.
            return andiRegistryStore.getAndiDevice().getDeviceId();
        } catch (AndiDeviceNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    @Override
    public String andiu() throws AndiSystemUnavailableException {
        try {
            // Reads the registry again on every call, so the result follows any user change saved
            // after initialization.
            return andiRegistryStore.getMyRegistry().getLastActiveAndiUser().getAndiUserId();
        } catch (AndiLastActiveUserNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiRegistryNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    @Override
    public String appData() throws AndiSystemUnavailableException {
        try {
            // Decodes with the platform default charset, mirroring setAppData.
            return new String(andiApplicationOpaqueDataStore.getOpaqueData());
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    @Override
    public String version() {
        return ANDI.ANDI_VERSION;
    }

    @Override
    public String dandi() throws AndiSystemUnavailableException {
        // Derived entirely from the device ID, so it changes only when andid() does, and any
        // failure from andid() propagates unchanged.
        return AndiDandiGenerator.generate(andid());
    }

    @Override
    public String playerID() throws AndiSystemUnavailableException {
        // The profile is reached through the last active user's own last active profile, unlike
        // playerSec, which asks the registry for its last active profile directly.
        try {
            return andiRegistryStore.getMyRegistry().getLastActiveAndiUser()
                    .getLastActiveAndiProfile().getAndiProfileId();
        } catch (AndiRegistryNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiLastActiveUserNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    @Override
    public String playerSec() throws AndiSystemUnavailableException {
        try {
            // The secret belongs to the profile the registry reports as last active; if playerID's
            // path through the user ever disagrees with it, the two values can come from different
            // profiles.
            return andiRegistryStore.getMyRegistry().getLastActiveAndiProfile()
                    .getAndiProfileSec();
        } catch (AndiRegistryNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiLastActiveUserNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiLastActiveProfileNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    @Override
    public void setPlayerID(String newId) throws AndiSystemUnavailableException,
            AndiInvalidIdFormat {
        // Compares the requested ID with the current profile ID before any validation or write.
        boolean containsProfile;
        try {
            containsProfile = andiRegistryStore.getMyRegistry().getLastActiveAndiUser()
                    .getLastActiveAndiProfile().getAndiProfileId()
                    .equals(newId);
        } catch (AndiLastActiveUserNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiRegistryNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
        // Setting the ID that is already active returns at once, so that case is never validated
        // and nothing is saved.
        if (containsProfile) {
            return;
        }
        // An invalid format throws AndiInvalidIdFormat to the caller before any state changes.
        AndiProfileIdValidator.validate(newId);
        // The registry swap happens in memory first and is then saved to disk. The profile data
        // store is switched only after that save returns, so if the registry step throws, the
        // profile store stays on the old ID.
        try {
            // Attempt to swap profiles
            andiRegistryStore.getMyRegistry().swapToProfile(
                    newId,
                    true
            );
            // If I get to here, it was successful--> Commit to disk
            andiRegistryStore.save();
            // The profile store is switched and saved as a separate step. A failure here leaves
            // the registry already saved with the new profile while the data store keeps the old
            // one.
            andiProfileOpaqueDataStore.swapToProfile(newId);
            andiProfileOpaqueDataStore.save();
        } catch (AndiRegistryNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiProfileNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiLastActiveUserNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiUserNotFoundException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    @Override
    public String getRegistryAsJson() throws AndiSystemUnavailableException {
        try {
            // Serializes with the Gson held by the storage context, which is the same instance
            // passed into AndiSystemContext at construction.
            return andiRegistryStore.getData().toJsonString(
                    andiRegistryStore.getStorageContext().getGson()
            );
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    @Override
    public AppStatus[] apps() throws AndiSystemUnavailableException {
        // Nothing here catches an exception, so anything getAppStatuses throws passes straight to
        // the caller.
        List<AppStatus> appStatusList = andiRegistryStore.getAppStatuses();
        // Sized to the list so toArray fills it directly
        AppStatus[] statuses = new AppStatus[appStatusList.size()];
        // For example, a list of three statuses yields an array of length three in list order.
        return appStatusList.toArray(statuses);
    }

    @Override
    public void wipeRegistry() throws AndiSystemUnavailableException {
        try {
            // Resets only the registry store. The opaque stores and the initialized flag are left
            // as they are, so the instance is not reinitialized afterwards.
            andiRegistryStore.hardReset();
        } catch (AndiStorageUnavailableException e) {
            e.printStackTrace();
            throw new AndiSystemUnavailableException(e);
        }
    }

    //endregion

    /* ****************************************************************************
     * Package Info
     ****************************************************************************/
    //region Package Info

    @Override
    public String getPackageName() {
        // The package name comes from the system context built around the Context given to
        // createInstance.
        return this.andiSystemContext.getPackageName();
    }

    //endregion
}
