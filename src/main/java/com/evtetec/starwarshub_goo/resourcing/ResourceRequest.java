package com.evtetec.starwarshub_goo.resourcing;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

/**
 * A resource event and what it is about, as sent to ResourceService and broadcast back.
 */
public class ResourceRequest {
    public String eventName;
    public ResourceContent contents;

    public String toJson() {
        return GsonInstrumentation.toJson(new Gson(), this);
    }

    /**
     * Numbers sent as strings (ResourceItem.toJSON writes bytesLoaded and bytesTotal that way) are
     * read as numbers.
     */
    public static ResourceRequest fromJson(String json) {
        return GsonInstrumentation.fromJson(new Gson(), json, ResourceRequest.class);
    }
}
