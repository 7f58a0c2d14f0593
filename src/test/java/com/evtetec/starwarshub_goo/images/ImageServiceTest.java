/*
 * Checks that ImageService downloads an image once, saves it under a given file name and then
 * serves it from there. The second load of the same URL and name must not reach the server, which
 * the test counts through the server's request log.
 */
package com.evtetec.starwarshub_goo.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.httpclient.URLConnectionFactory;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageServiceTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void downloadsAnImageForSharingOnceAndKeepsItInPrivateFiles() {
        Context context = RuntimeEnvironment.getApplication();
        HttpClient httpClient = new HttpClient(context, new URLConnectionFactory());
        ImageService imageService = new ImageService(context, new BitmapProcessor(context), new HttpService(httpClient), httpClient);
        // Clearing the log here lets the final count see only this test's downloads.
        ContentServer.clearRequests();

        Bitmap bitmap = imageService.loadImage("http://127.0.0.1:8089/api/images/sample.png", "share.png");
        // The served sample image is 8 pixels wide, so the width shows that the downloaded bytes
        // were decoded.
        assertEquals(8, bitmap.getWidth());
        // The raw image can now be read back under the name it was saved as.
        assertNotNull(imageService.getRawImage("share.png"));
        imageService.loadImage("http://127.0.0.1:8089/api/images/sample.png", "share.png");
        // Exactly one request reaches the server for the image, so the second load was served
        // without downloading again.
        assertEquals(1, ContentServer.requests().stream().filter(r -> r.endsWith("/sample.png")).count());
    }
}
