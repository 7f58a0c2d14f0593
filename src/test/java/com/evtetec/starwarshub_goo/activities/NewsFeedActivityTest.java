package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start(ContentServer.PORT);
    }

    @Test
    public void aTappedStoryOpensInTheWebPage() throws Exception {
        // the carousel header and the two stories; the first is a BLOG
        Intent next = VideoActivityTest.tapFirstRow(NewsFeedActivity.class, 3);
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
    }
}
