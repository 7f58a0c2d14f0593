/*
 * Loads the app's bundled typefaces from the assets folder and keeps each one in memory after its
 * first use. Callers pick a face by enum constant. getTypeface looks the constant up in a
 * per-instance map. Only on a miss does it read the file under fonts/ through the injected
 * Context's AssetManager, so later lookups return the same Typeface object.
 */
package com.evtetec.starwarshub_goo.fonts;

import android.content.Context;
import android.graphics.Typeface;

import com.evtetec.starwarshub_goo.di.AppContext;

import dagger.Reusable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Reusable
public class StarWarsFontProvider {
    private static final String FONT_PATH_PREFIX = "fonts/";
    private Context context;
    /**
     * Cache keyed by enum constant. It lives as long as this provider instance, so a separately
     * created provider loads its own copies.
     */
    private Map<StarWarsFont, Typeface> fonts = new HashMap<>();

    @Inject
    public StarWarsFontProvider(@AppContext Context context) {
        this.context = context;
    }

    public enum StarWarsFont {
        AURABESH("Aurabesh.ttf"),
        BLACK("DINNextLTPro-Black.ttf"),
        BLACK_ITALLIC("DINNextLTPro-BlackItalic.ttf"),
        BOLD("DINNextLTPro-Bold.ttf"),
        BOLD_CONDENSED("DINNextLTPro-BoldCondensed.ttf"),
        BOLD_ITALIC("DINNextLTPro-BoldItalic.ttf"),
        CONDENSED("DINNextLTPro-Condensed.ttf"),
        HEAVY("DINNextLTPro-Heavy.ttf"),
        HEAVY_CONDENSED("DINNextLTPro-HeavyCondensed.ttf"),
        HEAVY_ITALIC("DINNextLTPro-HeavyItalic.ttf"),
        ITALIC("DINNextLTPro-Italic.ttf"),
        LIGHT("DINNextLTPro-Light.ttf"),
        LIGHT_CONDENSED("DINNextLTPro-LightCondensed.ttf"),
        LIGHT_ITALIC("DINNextLTPro-LightItalic.ttf"),
        MEDIUM("DINNextLTPro-Medium.ttf"),
        MEDIUM_CONDENSED("DINNextLTPro-MediumCond.ttf"),
        MEDIUM_ITALIC("DINNextLTPro-MediumItalic.ttf"),
        REGULAR("DINNextLTPro-Regular.ttf");

        private String fontFileName;

        StarWarsFont(String fontFileName) {
            this.fontFileName = fontFileName;
        }
    }

    /**
     * For example, BOLD misses the map once, loads fonts/DINNextLTPro-Bold.ttf, and every later
     * call returns that stored object. A null argument fails when fontFileName is read.
     */
    public Typeface getTypeface(StarWarsFont starWarsFont) {
        if(fonts.containsKey(starWarsFont) == false) {
            fonts.put(starWarsFont, getFontFromAssets(starWarsFont));
        }
        return fonts.get(starWarsFont);
    }

    private Typeface getFontFromAssets(StarWarsFont starWarsFont) {
        return Typeface.createFromAsset(context.getAssets(), FONT_PATH_PREFIX + starWarsFont.fontFileName);
    }
}
