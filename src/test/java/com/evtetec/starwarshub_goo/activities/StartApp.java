package com.evtetec.starwarshub_goo.activities;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

/**
 * The README's start command (mvn test -Dtest=StartApp [-Dstart.uri=...]): starts the app from its
 * launcher with the content server running, lets it settle and prints the screen it reached with
 * its visible texts. Not one of the tests (its name keeps it out of the default run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        try {
            ContentServer.start(ContentServer.PORT);
        } catch (java.net.BindException e) {
            System.out.println("START: a content server already answers on port " + ContentServer.PORT);
        }
        String uri = System.getProperty("start.uri", "");
        Activity screen = AppStart.launch(uri.isEmpty() ? null : Uri.parse(uri));
        for (int i = 0; i < 3; i++) {
            Activity next;
            try {
                next = AppStart.next(screen);
            } catch (RuntimeException e) {
                System.out.println("START: the next screen failed to open: " + e);
                break;
            }
            if (next == null) {
                break;
            }
            screen = next;
        }
        AppStart.settle();
        System.out.println("START: screen " + screen.getClass().getName());
        System.out.println("START: texts " + AppStart.visibleTexts(screen));
        ContentServer.stop();
    }
}
