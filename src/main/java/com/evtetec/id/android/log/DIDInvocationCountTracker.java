package com.evtetec.id.android.log;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the SDK calls made from outside the SDK, one count per method.
 */
public class DIDInvocationCountTracker {
    private static final Map<String, Integer> invocationCounts = new HashMap<>();

    public static synchronized void logInvocation(String method) {
        Integer count = invocationCounts.get(method);
        invocationCounts.put(method, count == null ? 1 : count + 1);
    }
}
