package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SharablesActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start(ContentServer.PORT);
    }

    /** Opens the screen, switches to the emoji tab (the server's two emojis) and taps the second. */
    private static SharablesActivity tapSecondEmoji() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharablesActivity.class)
                .putExtra(ActionBarActivity.TITLE_KEY, "Sharables");
        SharablesActivity activity = Robolectric.buildActivity(SharablesActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.emojis_tab).performClick();
        shadowOf(grid).populateItems();
        assertEquals(2, grid.getCount());
        grid.getChildAt(1).performClick();
        return activity;
    }

    @Test
    public void aTappedEmojisLinkGoesToTheClipboard() throws Exception {
        SharablesActivity activity = tapSecondEmoji();
        activity.findViewById(R.id.linkButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:8089/api/images/sample.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Ship", clipboard.getPrimaryClip().getDescription().getLabel().toString());
    }

    @Test
    public void aTappedEmojiIsSharedThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileProviderRoots.forget();
        SharablesActivity activity = tapSecondEmoji();
        for (int i = 0; i < 100 && activity.downloadedFile == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the copy is kept in the app's external files, which the provider must serve
        activity.findViewById(R.id.shareButton).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evtetec.starwarshub_goo.fileprovider", uri.getAuthority());
    }
}
