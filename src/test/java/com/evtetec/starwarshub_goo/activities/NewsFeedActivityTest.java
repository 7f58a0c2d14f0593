/*
 * Robolectric tests of the news feed, opened and tapped through static helpers of
 * VideoActivityTest against a class-wide ContentServerRule. pageUrl reads the url out of the
 * extras a WebPageActivity intent carries, and newsRequests keeps only the server's recorded
 * requests for starwars feed items, so a test can see which sources a load asked for. When one
 * activity is tapped twice, controller.pause().resume() runs between the taps before the second
 * one.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.views.CarouselView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedActivityTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    /** The url the started WebPageActivity is to open. */
    private static String pageUrl(Intent intent) throws Exception {
        // The extras are a Parcelable under WebPageActivity's canonical name plus .extraExtras;
        // its private url field is opened by reflection.
        Parcelable extras = intent.getParcelableExtra(WebPageActivity.class.getCanonicalName() + ".extraExtras");
        Field url = extras.getClass().getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(extras);
    }

    private static List<String> newsRequests() {
        // The prefix ends in '?', so only item requests with a query count; that query is where
        // source names such as INSTAGRAM and YOUTUBE appear.
        return ContentServer.requests().stream().filter(r -> r.startsWith("GET /api/feeds/starwars/items?"))
                .collect(Collectors.toList());
    }

    @Test
    public void aTappedStoryOpensInTheWebPage() throws Exception {
        // the carousel header and the four stories; the first is a BLOG
        Intent next = VideoActivityTest.tapFirstRow(NewsFeedActivity.class, 5);
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCarouselShowsTheFeaturedStoriesAndATapOpensTheOneShown() throws Exception {
        ActivityController<NewsFeedActivity> controller = VideoActivityTest.open(NewsFeedActivity.class, 5);
        NewsFeedActivity activity = controller.get();
        // Three page-indicator children, one per featured story in the carousel.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.pageIndicator)).getChildCount());

        CarouselView carousel = activity.findViewById(R.id.carouselView);
        // A click opens the page now shown; at first that is the blog, which goes to
        // WebPageActivity with its app address.
        carousel.performClick();
        Intent blog = VideoActivityTest.nextStarted(activity);
        assertEquals("http://127.0.0.1:8089/pages/news/n1/app", pageUrl(blog));

        // back on the feed, the carousel has flipped to the featured video
        controller.pause().resume();
        // Moves to the second featured item, the video, which opens PlayVideoActivity instead of a
        // web page.
        carousel.flipToNextPage();
        carousel.performClick();
        Intent video = VideoActivityTest.nextStarted(activity);
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        PlayVideoActivity.Extras extras = video.getParcelableExtra(PlayVideoActivity.class.getCanonicalName() + ".extraExtras");
        assertEquals("http://127.0.0.1:8089/media/v1.mp4", extras.videoUrl);
    }

    @Test
    public void aSourceSwitchedOffInThePanelReloadsTheFeedWithoutIt() throws Exception {
        ActivityController<NewsFeedActivity> controller = VideoActivityTest.open(NewsFeedActivity.class, 5);
        NewsFeedActivity activity = controller.get();
        // The first load's last request names INSTAGRAM, the source about to be switched off.
        assertTrue(newsRequests().get(newsRequests().size() - 1).contains("INSTAGRAM"));
        // Cleared so that newsRequests afterwards holds only what the panel change causes.
        ContentServer.clearRequests();
        // The current adapter is kept so the reload can be detected by the list getting a new one.
        Object adapter = ((ListView) activity.findViewById(R.id.listView)).getAdapter();

        activity.findViewById(R.id.actionbar_right_icon).performClick();
        ListView panel = activity.findViewById(R.id.feed_selection_list);
        // populateItems lays out the rows in Robolectric, so getChildAt(2) returns a real row.
        shadowOf(panel).populateItems();
        assertEquals(5, panel.getCount());
        // FACEBOOK, REBELS FB, INSTAGRAM, ...: switch Instagram off and close the panel
        panel.performItemClick(panel.getChildAt(2), 2, 2);
        // Toggling alone sends no request: the reload waits until the panel closes.
        assertTrue(newsRequests().isEmpty());
        // A second click on the same action bar icon closes the panel.
        activity.findViewById(R.id.actionbar_right_icon).performClick();

        ListView list = activity.findViewById(R.id.listView);
        // At most 20 settle rounds, stopping once the list holds a new adapter.
        for (int i = 0; i < 20 && list.getAdapter() == adapter; i++) {
            VideoActivityTest.settle();
        }
        // The first request after clearing is the reload started by closing the panel.
        String reload = newsRequests().get(0);
        assertFalse(reload, reload.contains("INSTAGRAM"));
        assertTrue(reload, reload.contains("YOUTUBE"));
        shadowOf(list).populateItems();
        // one carousel header, not a second one stacked above it
        assertEquals(5, list.getCount());
    }

    @Test
    public void youTubeAndSocialStoriesOpenWhereTheirTypeSays() throws Exception {
        ActivityController<NewsFeedActivity> controller = VideoActivityTest.open(NewsFeedActivity.class, 5);
        NewsFeedActivity activity = controller.get();

        // Row 3 is a YouTube story: it opens a VIEW intent with the vnd.youtube scheme and the
        // video id, not a web page.
        Intent youTube = VideoActivityTest.tapRow(activity, 3);
        assertEquals(Intent.ACTION_VIEW, youTube.getAction());
        assertEquals("vnd.youtube:yt1", youTube.getDataString());

        controller.pause().resume();
        // Row 4 is a social story and opens in WebPageActivity under the social path.
        Intent social = VideoActivityTest.tapRow(activity, 4);
        assertEquals("http://127.0.0.1:8089/pages/social/i1", pageUrl(social));
    }
}
