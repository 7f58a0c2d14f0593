package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.MetaDataUtils;
import com.evtetec.starwarshub_goo.feeds.ServerConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Test
    public void loadsItsUrlWithTheAuthorizationHeader() throws Exception {
        // as SplashActivity does at the app's start
        MetaDataUtils.setup(RuntimeEnvironment.getApplication());
        ServerConnection.setup(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:8089/pages/home";
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
                WebPageActivity.getStartIntent(RuntimeEnvironment.getApplication(),
                        WebPageActivity.Extras.builder().navTitle("Home").url(url).hideShare(true).build()))
                .setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ShadowWebView webView = shadowOf((WebView) page.findViewById(R.id.webView));
        assertEquals(url, webView.getLastLoadedUrl());
        assertEquals(true, webView.getLastAdditionalHttpHeaders().containsKey("Authorization"));
    }
}
