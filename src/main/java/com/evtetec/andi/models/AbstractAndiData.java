/*
 * Base for persisted models that keeps an exposed last-updated time and version alongside an
 * in-memory dirty flag. AndiRegistryStore.getIsDirty consults that flag. Subclasses mark changes
 * through setIsDirty, and serialization goes through the Gson passed to toJsonString.
 */
package com.evtetec.andi.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public abstract class AbstractAndiData implements IAndiData {
    public static final String JSON_FIELDNAME_LAST_UPDATED = "lastUpdated";

    @Expose private long lastUpdatedTimestamp = System.currentTimeMillis();
    @Expose private long version = 1;

    private boolean isDirty = false;

    @Override
    public long getVersion() { return this.version; }

    public void setLastUpdatedTimestamp(long lastUpdatedTimestamp)
    {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    @Override
    public void setIsDirty(boolean isDirty) {
        this.isDirty = isDirty;
    }
    @Override
    public boolean getIsDirty() { return isDirty; }
    @Override
    public long getLastUpdatedTimestamp()
    {
        return this.lastUpdatedTimestamp;
    }
    @Override
    public void updateLastUpdatedTimestamp() {
        this.lastUpdatedTimestamp = System.currentTimeMillis();
        setIsDirty(true);
    }



    @Override
    public String toJsonString(Gson gson) {
        String json;

        // A non-null Gson always passes this test, so serialization goes through
        // GsonInstrumentation.
        if (!(gson instanceof Gson)) {
            json = gson.toJson(this);
        } else {
            Gson gsonInstrumented =  gson;
            json = GsonInstrumentation.toJson(gson, this);
        }

        return json;
    }

    @Override
    public void clear()
    {
        // A timestamp of 0 means never updated; the dirty flag is set so the cleared state counts
        // as a change.
        this.lastUpdatedTimestamp = 0;
        setIsDirty(true);
    }
}
