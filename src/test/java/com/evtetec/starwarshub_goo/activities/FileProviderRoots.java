package com.evtetec.starwarshub_goo.activities;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the roots it read in a static cache, which outlives a test's app and its
 * data dir; a test that shares through it starts as a new process would, with the cache empty.
 */
public final class FileProviderRoots {
    private FileProviderRoots() {}

    public static void forget() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
