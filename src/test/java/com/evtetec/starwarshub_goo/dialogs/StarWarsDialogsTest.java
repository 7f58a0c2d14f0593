/*
 * Shows each of the app's dialog classes on a Robolectric activity, reads their texts by view id,
 * clicks their buttons and checks which listeners ran. Each listener records its name in order in
 * one list per test. The ScaleLayout's font provider returns the system default face, so the
 * dialogs lay out without the font files. JUnit builds a new instance for each test, so the
 * activity and the list start fresh every time.
 */
package com.evtetec.starwarshub_goo.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarWarsDialogsTest {
    /**
     * setup brings the activity to resumed, so dialogs can be shown on its window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The font files are the app's assets; the system face stands in for them here.
    private final ScaleLayout scaleLayout = new ScaleLayout(activity, new StarWarsFontProvider(activity) {
        @Override
        public Typeface getTypeface(StarWarsFont starWarsFont) {
            return Typeface.DEFAULT;
        }
    });
    /**
     * These are listener names in click order. Each test compares the whole list, so an extra or
     * missing call fails.
     */
    private final List<String> pressed = new ArrayList<>();

    /**
     * The listener ignores the clicked view and only records its name.
     */
    private View.OnClickListener record(String name) {
        return v -> pressed.add(name);
    }

    /**
     * Buttons are read the same way since Button extends TextView. An absent id gives null and a
     * NullPointerException at getText.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void leftRightDialogShowsItsTextsAndCallsTheRightButtonsListener() {
        // The constructor's texts are the title, then the left and right button labels. The header
        // is set separately.
        StarWarsDialog dialog = new StarWarsDialog(activity, scaleLayout, "Download now?", "CANCEL", "OK", true);
        dialog.setHeaderText("Wi-Fi");
        dialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, record("left"));
        dialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, record("right"));
        dialog.show();

        assertEquals("Wi-Fi", text(dialog, R.id.headerText));
        assertEquals("Download now?", text(dialog, R.id.titleTextView));
        assertEquals("CANCEL", text(dialog, R.id.leftButton));
        // Only the right button is clicked, so a list holding just "right" shows the left listener
        // stayed silent.
        dialog.findViewById(R.id.rightButton).performClick();
        assertEquals(List.of("right"), pressed);
    }

    @Test
    public void discManagementDialogCallsTheLeftButtonsListener() {
        // "LATER" shows up on the right button, so the last two strings are the left and right
        // labels in that order.
        StarWarsDiscManagementDialog dialog = new StarWarsDiscManagementDialog(activity, scaleLayout, "Free some space", "MANAGE", "LATER");
        dialog.setOnClickListener(StarWarsDiscManagementDialog.ButtonType.LEFT, record("left"));
        dialog.setOnClickListener(StarWarsDiscManagementDialog.ButtonType.RIGHT, record("right"));
        dialog.show();

        assertEquals("Free some space", text(dialog, R.id.titleTextView));
        assertEquals("LATER", text(dialog, R.id.rightButton));
        // The click must record only "left", not the right button's listener.
        dialog.findViewById(R.id.leftButton).performClick();
        assertEquals(List.of("left"), pressed);
    }

    @Test
    public void networkDialogShowsTitleAndSubtitleAndItsButtonDismissesIt() {
        StarWarsNetworkDialog dialog = new StarWarsNetworkDialog(activity, scaleLayout, "No connection", "Try again later", "OK");
        // With setDismissOnClick and no listener of its own, the button only closes the dialog,
        // which isShowing checks afterwards.
        dialog.setDismissOnClick();
        dialog.show();

        assertEquals("No connection", text(dialog, R.id.titleTextView));
        assertEquals("Try again later", text(dialog, R.id.subtitleTextView));
        dialog.findViewById(R.id.dialogButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionsDialogCallsItsButtonsListener() {
        // The first string is empty. The subtitle and the button label are the second and third.
        StarWarsPermissionsDialog dialog = new StarWarsPermissionsDialog(activity, scaleLayout, "", "Location helps the weather", "ALLOW");
        // The dialog cannot be cancelled, and its listener does not dismiss it.
        dialog.setCancelable(false);
        dialog.setOnClickListener(record("ok"));
        dialog.show();

        assertEquals("Location helps the weather", text(dialog, R.id.subtitleTextView));
        assertEquals("ALLOW", text(dialog, R.id.dialogButton));
        dialog.findViewById(R.id.dialogButton).performClick();
        assertEquals(List.of("ok"), pressed);
        // The click runs the listener but leaves the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void shareDialogTellsTheLinkFromTheOkButton() {
        Context context = activity;
        // This constructor takes the context, title, button label, a dialog theme and then the
        // ScaleLayout last.
        StarWarsShareDialog dialog = new StarWarsShareDialog(context, "Agree to share", "OK", android.R.style.Theme_Dialog, scaleLayout);
        dialog.setOnClickListener(StarWarsShareDialog.ButtonType.OK, record("ok"));
        dialog.setOnClickListener(StarWarsShareDialog.ButtonType.LINK, record("link"));
        dialog.show();

        assertEquals("Agree to share", text(dialog, R.id.titleTextView));
        // Link is clicked before OK, and the list order shows each button ran only its own
        // listener, once.
        dialog.findViewById(R.id.linkButton).performClick();
        dialog.findViewById(R.id.dialogButton).performClick();
        assertEquals(List.of("link", "ok"), pressed);
    }
}
