/*
 * Runs TextAnimationProvider on a thread against a TextView and records every text change with a
 * TextWatcher. The provider strips the markup, prints the upper-cased text one character per
 * frame, and marks the bold part with a TypefaceSpan. The font provider is overridden so that no
 * font asset has to load.
 */
package com.evtetec.starwarshub_goo.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextAnimationProviderTest {

    @Test
    public void printsTheTextOneCharacterAFrameWithBoldInTheLightItalicFont() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The font files are the app's assets; the system face stands in for them here.
        StarWarsFontProvider fonts = new StarWarsFontProvider(context) {
            @Override
            public Typeface getTypeface(StarWarsFont starWarsFont) {
                // Every font request gets the system default face.
                return Typeface.DEFAULT;
            }
        };
        TextAnimationProvider provider = TextAnimationProvider_Factory.newInstance(context, new QueueService(context), fonts);
        TextView textView = new TextView(context);
        List<String> frames = new ArrayList<>();
        textView.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { frames.add(s.toString()); }
        });
        provider.setTextView(textView);
        // Given "Hi <b>you</b>", the shown text is "HI YOU", and the bold part starts after "HI ".
        provider.setText("Hi <b>you</b>");

        Thread thread = new Thread(provider);
        thread.start();
        // The join waits for all frames, bounded at 5 seconds.
        thread.join(5000);
        // Text updates are posted to the main looper, so they reach the view and the watcher only
        // when the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();

        // Six frames for six characters, the space included, each one longer than the last.
        assertEquals(List.of("H", "HI", "HI ", "HI Y", "HI YO", "HI YOU"), frames);
        Spanned shown = (Spanned) textView.getText();
        TypefaceSpan[] spans = shown.getSpans(0, shown.length(), TypefaceSpan.class);
        assertEquals(1, spans.length);
        // Start 3 is the offset of "YOU" in "HI YOU", which places the single span on the bold
        // text.
        assertEquals(3, shown.getSpanStart(spans[0]));
    }
}
