/*
 * Keeps one shared registry that maps string keys to Typeface objects, loading them from app
 * assets when given a file name. getInstance returns null until init runs; later init calls are
 * only logged, so the first AssetManager stays. Fonts registered by file name go through the
 * Typeface overload.
 */
package com.rentefen.wear.wearable.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

public class FontManager
{

    private static final String TAG = FontManager.class.getSimpleName();

    private HashMap<String, Typeface> _fonts;

    private AssetManager _assetManager;

    private static FontManager _sInstance;
    private static boolean _isInitialized;

    public static FontManager getInstance()
    {
        return _sInstance;
    }

    private FontManager(final AssetManager assetManager)
    {
        _fonts = new HashMap<>();
        _assetManager = assetManager;
    }

    public static void init(final AssetManager assetManager)
    {
        if (_isInitialized)
        {
            Log.e(TAG, "Already initialized!");
            return;
        }

        _sInstance = new FontManager(assetManager);
        _isInitialized = true;
    }

    public void registerFont(String key, String fileName)
    {
        if (!_isInitialized)
        {
            throw new IllegalStateException("FontManager hasn't been initialized yet!");
        }

        registerFont(key, Typeface.createFromAsset(_assetManager, fileName));
    }

    public void registerFont(String key, Typeface typeface)
    {
        // A duplicate key only logs a warning; put then replaces the earlier typeface.
        if (_fonts.containsKey(key))
        {
            Log.w(TAG, "Already contained this key: " + key);
        }
        _fonts.put(key, typeface);
    }

    public boolean containsKey(String key)
    {
        return _fonts.containsKey(key);
    }

    public boolean containsFont(Typeface typeface)
    {
        // containsValue checks every entry, so cost grows with the number of registered fonts.
        return _fonts.containsValue(typeface);
    }

    public Typeface getFont(String key)
    {
        // Returns null for a key that was never registered or was unregistered.
        return _fonts.get(key);
    }

    public void unregisterFont(String key)
    {
        _fonts.remove(key);
    }

}
