/*
 * Product metadata parsed from metadata.json: the product id, optional pairing info and the list
 * of firmware versions. parse walks the top-level object, hands pairingInfo to JsonPairingInfo
 * with the base Uri and locale, and builds the version list through parseVersions, which sorts it
 * newest first. FirmwareUpgradeResultImpl depends on that order to treat the first entry as the
 * upgrade target.
 */
package com.tellalin.wearable.firmwareupgrade;

import android.net.Uri;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class JsonProductMetadata implements ProductMetadata
{

    private final int mProductId;
    private final PairingInfo mPairingInfo;
    private final List<FirmwareUpdate> mFirmwareUpdates;

    private JsonProductMetadata(final int productId,
                                final PairingInfo pairingInfo,
                                final List<FirmwareUpdate> firmwareUpdates)
    {
        mProductId = productId;
        mPairingInfo = pairingInfo;
        mFirmwareUpdates = firmwareUpdates;
    }

    @Override
    public int productId()
    {
        return mProductId;
    }

    @Override
    public PairingInfo pairingInfo()
    {
        return mPairingInfo;
    }

    @Override
    public List<FirmwareUpdate> firmwareUpdates()
    {
        return mFirmwareUpdates;
    }

    static JsonProductMetadata parse(final JsonReader reader,
                                     final Uri baseUri,
                                     final Locale systemLocale) throws IOException
    {
        // 0 doubles as the "not seen" marker, checked once the object is read.
        int productId = 0;
        // Stays null when pairingInfo is absent, and pairingInfo() then returns null.
        PairingInfo pairingInfo = null;
        // Left as the immutable empty list when versions is absent, so callers get an empty list
        // instead of null.
        List<FirmwareUpdate> firmwareUpdates = Collections.emptyList();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "productId":
                    final String productIdValue = reader.nextString();
                    try {
                        // Integer.decode accepts decimal, 0x-prefixed hex and leading-zero octal:
                        // "0x1A2B" gives 6699, "42" gives 42; anything else becomes IOException.
                        productId = Integer.decode(productIdValue);
                    } catch (final NumberFormatException e) {
                        throw new IOException("Invalid product id " + productIdValue);
                    }

                    break;

                case "pairingInfo":
                    pairingInfo = JsonPairingInfo.parse(reader, baseUri, systemLocale);
                    break;

                case "versions":
                    firmwareUpdates = parseVersions(reader);
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Rejects a missing productId, and also an explicit value that decodes to 0 such as "0x0".
        if (productId == 0) {
            throw new IOException("Incomplete product metadata");
        }

        return new JsonProductMetadata(productId, pairingInfo, firmwareUpdates);
    }

    private static List<FirmwareUpdate> parseVersions(final JsonReader reader) throws IOException
    {
        final List<FirmwareUpdate> firmwareUpdates = new ArrayList<>();

        reader.beginArray();
        while (reader.hasNext()) {
            final FirmwareUpdate update = JsonFirmwareUpdate.parse(reader);
            firmwareUpdates.add(update);
        }
        reader.endArray();

        // Descending order
        Collections.sort(firmwareUpdates, new Comparator<FirmwareUpdate>()
        {
            @Override
            public int compare(final FirmwareUpdate left, final FirmwareUpdate right)
            {
                // Each comparison re-parses both strings; an unparseable version throws
                // NumberFormatException out of parse rather than IOException.
                return Version.parse(left.version()).compareTo(Version.parse(right.version()));
            }
        });
        // Sorting ascending then reversing yields newest first: 1.2.0, 2.0.1, 1.10.0 sorts to
        // 1.2.0, 1.10.0, 2.0.1 and reverses to 2.0.1, 1.10.0, 1.2.0. Entries with equal versions
        // end up in reverse of their input order.
        Collections.reverse(firmwareUpdates);

        return firmwareUpdates;
    }

}
