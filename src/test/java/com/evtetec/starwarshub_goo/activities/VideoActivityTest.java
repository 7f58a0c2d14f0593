package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start(ContentServer.PORT);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTappedVideoPlaysInThePlayer() throws Exception {
        // As the dashboard's tile sends it (ActionBarActivity.startActivity with a title).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(ActionBarActivity.TITLE_KEY, "Videos");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // The dashboard, reached first, started the sign-in session that the analytics read.
        Field wrapper = BaseActivity.class.getDeclaredField("oneIDWrapper");
        wrapper.setAccessible(true);
        ((OneIDWrapper) wrapper.get(activity)).onCreate(activity);
        ListView list = activity.findViewById(R.id.listView);
        for (int i = 0; i < 20 && list.getAdapter() == null; i++) {
            settle();
        }
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount()); // the carousel header and the one video

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
    }
}
