/*
 * Pairing instructions for a product: an animation location and a description text chosen for the
 * device locale. parse reads the pairingInfo object, turning the animation name into a Uri under
 * the metadata base and reducing the localized description map to a single string.
 */
package com.tellalin.wearable.firmwareupgrade;

import android.net.Uri;
import android.util.ArrayMap;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

class JsonPairingInfo implements PairingInfo
{

    /**
     * Last-resort key when neither the full locale nor its language has text.
     */
    private static final Locale DEFAULT_LOCALE = Locale.US;

    private final Uri mAnimationUri;
    private final String mDescription;

    private JsonPairingInfo(final Uri uri, final String description)
    {
        mAnimationUri = uri;
        mDescription = description;
    }

    @Override
    public Uri animation()
    {
        return mAnimationUri;
    }

    @Override
    public String description()
    {
        return mDescription;
    }

    static PairingInfo parse(final JsonReader reader,
                             final Uri baseUri,
                             final Locale systemLocale) throws IOException
    {
        // Either field stays null when its key is absent from the object.
        Uri animationUri = null;
        String description = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "animation":
                    // The name is appended as a path segment of the ProductDB base, so "pair.gif"
                    // becomes .../ProductDB/v1/pair.gif.
                    animationUri = baseUri.buildUpon()
                            .appendPath(reader.nextString())
                            .build();
                    break;

                case "description":
                    final Map<String, String> pairingText = parsePairingText(reader);
                    // Falls back in three steps: for a device in fr_CA it tries fr_CA, then fr,
                    // then en_US, and leaves description null if none of them exists.
                    String pairingTextForLocale = pairingText.get(systemLocale.toString());
                    if (pairingTextForLocale == null) {
                        pairingTextForLocale = pairingText.get(systemLocale.getLanguage());
                    }
                    if (pairingTextForLocale == null) {
                        pairingTextForLocale = pairingText.get(DEFAULT_LOCALE.toString());
                    }
                    description = pairingTextForLocale;
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return new JsonPairingInfo(animationUri, description);
    }

    private static Map<String, String> parsePairingText(final JsonReader reader) throws IOException
    {
        final Map<String, String> pairingText = new ArrayMap<>();

        reader.beginObject();
        while (reader.hasNext()) {
            final String lang = reader.nextName();
            // Each value must be a string; a later duplicate key replaces the earlier text.
            final String text = reader.nextString();
            pairingText.put(lang, text);
        }
        reader.endObject();

        return pairingText;
    }

}
