/*
 * Serves fixed rows for the watch-face data URIs in place of the real provider. install fills a
 * static map with one row per table name and registers this class under the provider authority.
 * Each query then returns a cursor with that table's columns and, if present, its row. The maps
 * are static, so the latest install answers all queries until the next one. Inserts, updates and
 * deletes change nothing.
 */
package com.evtetec.starwarshub_goo.data.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers the watch-face data URIs (facts, theme, weather) with the rows it is given, in
 * StarWarsProvider's columns, for tests of the phone's listener alone.
 */
public class FixedWatchDataProvider extends ContentProvider {
    /**
     * Column names per table name, which is the last path segment of the query URI. Only facts,
     * theme and weather have columns.
     */
    private static final Map<String, String[]> COLUMNS = new HashMap<>();
    /**
     * Holds at most one row per table, and its values must follow that table's COLUMNS order and
     * count.
     */
    private static final Map<String, Object[]> ROWS = new HashMap<>();

    static {
        COLUMNS.put("facts", new String[] {"date", "fact_date", "content", "app_uri"});
        COLUMNS.put("theme", new String[] {"theme"});
        COLUMNS.put("weather", new String[] {"date", "temperature", "unit", "weather_type", "icon-id", "quote", "image", "background-path"});
    }

    /** Registers the provider under the app's authority, answering with these rows (by path). */
    public static void install(Map<String, Object[]> rows) {
        // Clearing first means a table left out of this install answers empty instead of with a
        // row from an earlier test.
        ROWS.clear();
        ROWS.putAll(rows);
        // Robolectric's create(authority) also registers the provider with the content resolver,
        // so queries on that authority reach this class.
        Robolectric.buildContentProvider(FixedWatchDataProvider.class).create("com.evtetec.starwarshub_goo.watchface.dataprovider");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(COLUMNS.get(table));
        // A table without a row gives a cursor that has its columns but zero rows.
        if (ROWS.containsKey(table)) {
            cursor.addRow(ROWS.get(table));
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
