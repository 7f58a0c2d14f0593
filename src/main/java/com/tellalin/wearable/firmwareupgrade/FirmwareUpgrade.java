/*
 * Checks whether a connected wearable has newer firmware by combining what the device reports with
 * product metadata fetched over HTTP. check reads the firmware revision and product info from the
 * device, then fetchMetadata makes two blocking requests in sequence: the lookup XML maps the
 * product id to a base URL, and metadata.json under that base is parsed into ProductMetadata. Each
 * connection is disconnected in a finally block whether the request succeeds or fails. Missing
 * device data raises IllegalStateException, while transport failures, non-200 responses and a
 * product absent from the lookup surface as IOException.
 */
package com.tellalin.wearable.firmwareupgrade;

import static com.newrelic.agent.android.instrumentation.LogInstrumentation.d;
import static com.newrelic.agent.android.instrumentation.LogInstrumentation.w;

import android.net.Uri;
import android.util.JsonReader;

import com.tellalin.wearable.services.wearablesensor.ProductInfo;
import com.tellalin.wearable.wearabledevice.WearableDevice;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class FirmwareUpgrade
{

    private static final String TAG = FirmwareUpgrade.class.getSimpleName();

    /**
     * Fixed location of the lookup document that maps product ids to metadata base URLs.
     */
    private static final String LOOKUP_URL = "https://127.0.0.1/lookup.xml";
    private static final String PRODUCT_QUERY = "//ROOT/PRODUCT[@PID='0x%X']/@URL";

    /**
     * Blocking network I/O. Throws IllegalStateException when the device has not reported its
     * firmware revision or product info, and IOException (including HttpException) when either
     * request fails.
     */
    public static FirmwareUpgradeResult check(final WearableDevice device) throws IOException
    {
        final String deviceVersion = device.deviceInformation().firmwareRevision();
        if (deviceVersion == null) {
            w(TAG, "Could not read current firmware version");
            throw new IllegalStateException("Could not read current firmware version");
        }
        d(TAG, "Device firmware version: " + deviceVersion);

        final ProductInfo productInfo = device.wearableDeviceInformation().productInfo();
        if (productInfo == null) {
            w(TAG, "Could not read product info");
            throw new IllegalStateException("Could not read product info");
        }

        // Devices that support authentication count as generation 2, all others as 1.
        final int productGeneration = device.deviceProperties().authenticationSupported() ? 2 : 1;

        final ProductMetadata metadata = fetchMetadata(productInfo.id());

        return new FirmwareUpgradeResultImpl(productGeneration, deviceVersion, metadata);
    }

    /**
     * Downloads the full metadata only to return its pairing section, which is null when
     * metadata.json has no pairingInfo object.
     */
    public static PairingInfo pairingInfo(final int productId) throws IOException
    {
        return fetchMetadata(productId).pairingInfo();
    }

    private static ProductMetadata fetchMetadata(final int productId) throws IOException
    {
        final URI baseUri = fetchBaseUri(productId);
        // A null base URI covers an unparseable lookup file, a product missing from it and a URL
        // that cannot be built, since each of these ends in null.
        if (baseUri == null) {
            w(TAG, "Could not get base uri for product " + productId);
            throw new IOException("Could not get base uri for product " + productId);
        }

        return fetchMetadata(baseUri);
    }

    private static URI fetchBaseUri(final int productId) throws IOException
    {
        final URL url = new URL(LOOKUP_URL);
        HttpURLConnection connection = null;
        String productBaseUrl;
        try {
            connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());

            final int code = connection.getResponseCode();
            // Any status other than 200 aborts with HttpException carrying the code and reason
            // phrase; the finally block still disconnects.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new HttpException(code, connection.getResponseMessage());
            }

            productBaseUrl = parseLookup(connection.getInputStream(), productId);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        if (productBaseUrl != null) {
            try {
                return new URI(productBaseUrl).resolve("ProductDB/v1/");
            } catch (final URISyntaxException e) {
                w(TAG, "Could not build ProductDB base uri", e);
            }
        }

        return null;
    }

    /**
     * Parse failures of any kind are logged and returned as null rather than thrown, so the caller
     * sees them the same as a missing product.
     */
    private static String parseLookup(final InputStream stream, final int productId)
    {
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // The lookup file comes from the network; do not expand entities
        factory.setExpandEntityReferences(false);
        try {
            final DocumentBuilder builder = factory.newDocumentBuilder();
            final Document lookup = builder.parse(new BufferedInputStream(stream));

            final String productUrl = runProductQuery(lookup, productId);
            if (productUrl != null) {
                d(TAG, "Product URL found: " + productUrl);
                return productUrl;
            }

            w(TAG, "Product update URL not found");
        } catch (final Exception e) {
            w(TAG, "Could not parse lookup file: ", e);
        }

        return null;
    }

    private static String runProductQuery(final Document lookup, final int productId)
            throws XPathExpressionException
    {
        final XPath xpath = XPathFactory.newInstance().newXPath();
        // Locale.US keeps the formatted hex digits independent of the device locale.
        final String expression = String.format(Locale.US, PRODUCT_QUERY, productId);
        final XPathExpression query = xpath.compile(expression);

        // Evaluating as NODE yields the first matching attribute in document order, or null when
        // no product matches; its node value is the URL text.
        final Node productNode = (Node) query.evaluate(lookup, XPathConstants.NODE);
        return productNode != null ? productNode.getNodeValue() : null;
    }

    private static ProductMetadata fetchMetadata(final URI baseUri) throws IOException
    {
        // Resolved against the ProductDB/v1/ base, giving .../ProductDB/v1/metadata.json.
        final URI metadataUri = baseUri.resolve("metadata.json");
        final URL url = metadataUri.toURL();
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());

            final int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new HttpException(code, connection.getResponseMessage());
            }

            // The same base is passed on as an Android Uri so animation names in the metadata are
            // placed under ProductDB/v1/.
            final Uri uri = Uri.parse(baseUri.toString());
            // Pairing descriptions are chosen for the device's default locale at the moment of the
            // fetch.
            return parseProductMetadata(connection.getInputStream(), uri, Locale.getDefault());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static ProductMetadata parseProductMetadata(final InputStream stream,
                                                        final Uri baseUri,
                                                        final Locale systemLocale)
            throws IOException
    {
        // try-with-resources closes the reader and response stream before fetchMetadata's finally
        // block disconnects.
        try (final JsonReader jsonReader = new JsonReader(
                new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)))) {
            return JsonProductMetadata.parse(jsonReader, baseUri, systemLocale);
        }
    }

}
