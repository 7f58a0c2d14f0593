package com.evtetec.starwarshub_goo.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.httpclient.URLConnectionFactory;
import com.evtetec.starwarshub_goo.model.DashboardFeedModel;
import com.evtetec.starwarshub_goo.model.NewsFeedModel;
import com.evtetec.starwarshub_goo.model.TdiswFeedModel;
import com.evtetec.starwarshub_goo.region.RegionService;

import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarWarsDataServiceTest {
    private Context context;
    private HttpClient httpClient;
    private HttpService httpService;
    private StarWarsDataService service;

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start(ContentServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    @Before
    public void setUp() {
        Locale.setDefault(Locale.UK);
        context = RuntimeEnvironment.getApplication();
        httpClient = new HttpClient(context, new URLConnectionFactory());
        httpService = new HttpService(httpClient);
        UserManager userManager = new UserManager(context);
        RegionService regionService = new RegionService(new ApiConnection(userManager), httpClient, userManager);
        service = new StarWarsDataService(context, httpService, httpClient, new QueueService(context), regionService);
        ContentServer.clearRequests();
    }

    @Test
    public void loadsDashboardNewsVideosHistoryAndSharablesFromTheServer() {
        DashboardFeedModel dashboard = service.getDashboardFeatureList();
        assertEquals(3, dashboard.newsFeed.badgeNumber);
        assertTrue(dashboard.selfie.hidden);
        assertTrue(new File(context.getFilesDir(), "dashboardcache.json").isFile());

        NewsFeedModel news = service.getNews(5, 0, Collections.singletonList(StarWarsDataService.FEED_TYPE_BLOG));
        assertEquals("New trailer released", news.data[0].title);
        assertEquals("n1", service.getNews("n1").id);
        assertEquals("v1", service.getVideos().data[0].id);

        TdiswFeedModel history = service.getThisDayInStarWarsFeed();
        assertEquals("2015-12-17", history.data.get("12-17").date);
        assertEquals("Beep", service.getGifsFeed().data[1].title);
        assertEquals("Ship", service.getEmojisFeed().data[1].title);
        assertEquals("Hangar", service.getStickersFeed("", "").data[0].data[0].title);

        assertTrue(ContentServer.requests().contains("GET /api/modules/dashboard?locale=en_GB"));
        assertTrue(ContentServer.requests().stream().anyMatch(r -> r.startsWith("GET /api/feeds/starwars/items?")
                && r.contains("limit=100") && r.contains("types=BLOG") && r.contains("locale=en_GB")));
    }

    @Test
    public void httpClientGetsAndPostsAndReportsErrors() throws Exception {
        assertTrue(service.getUserActivityStatus("U1", "A1").isActive);
        assertTrue(service.postUserActivity("U1", "A1"));

        Map<String, String> form = new HashMap<>();
        form.put("name", "R2");
        assertEquals("{\"name\":\"R2\"}", httpService.postString("http://127.0.0.1:8089/api/users/U1/activities", form));

        try {
            httpService.getString("http://127.0.0.1:8089/api/modules/missing", null);
            throw new AssertionError("no exception for a 404");
        } catch (HttpClientException expected) {
        }
    }
}
