/*
 * Prints a sentence into a TextView one character at a time on a background thread. setText stores
 * the text: a Spannable as given, or a String that is upper-cased, parsed as HTML and given an
 * extra typeface span over each styled range; setTextView sets the target. run() first posts a
 * height update to the main thread, then posts ever longer prefixes of the text with a pause
 * between them, holding this object's monitor throughout, which setText also takes.
 */
package com.evtetec.starwarshub_goo.animation;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TypefaceSpan;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This Animation will be used to display a sentence by sequentially printing chars to a target TextView
 */
public class TextAnimationProvider extends AnimationProvider {

    private static final String ME = "TextAnimProvider";
    /**
     * Pause in milliseconds between characters; a five-character text posts one prefix per
     * character up to the full text over about 100 ms.
     */
    private static final long TICKER_SPEED = 20;

    private StarWarsFontProvider fontProvider;
    private TextView textView;
    private CharSequence text;

    @Inject protected TextAnimationProvider(@ActivityContext Context context, QueueService queueService,
                                            StarWarsFontProvider fontProvider) {
        super(context, queueService);
        this.fontProvider = fontProvider;
    }

    @Override
    public void run() {
        setRunning(true);
        synchronized (this) {

            // Without a view or text there is nothing to print, and run returns at once.
            if (textView == null || text == null) {
                return;
            }

            // The height is set from the full text before printing starts, so the view does not
            // resize as lines fill in; it runs on the main thread because it touches the view.
            queueService.dispatchInMain(new Runnable() {
                @Override
                public void run() {
                    updateTextViewHeight();
                }
            });

            CharSequence fullText = text;
            int length = fullText.length();

            for (int i = 0; i < length; i++) {
                final CharSequence newText = fullText.subSequence(0, i + 1);
                queueService.dispatchInMain(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(newText);
                    }
                });

                sleep(TICKER_SPEED);

                // Checked after the pause, so a stop takes effect after the character already
                // posted.
                if (!isRunning()) {
                    break;
                }
            }

            setRunning(false);
        }
    }

    /**
     * sets the text of the entire sentence to scroll
     */
    public void setText(String text) {
        stop();
        new ArrayList<>();

        // The text is upper-cased before HTML parsing. Each StyleSpan from the markup then gets a
        // TypefaceSpan with the light italic font over the same range, kept alongside the original
        // span; SPAN_EXCLUSIVE_INCLUSIVE lets it grow with text inserted at its end.
        final Spanned sp = Html.fromHtml(text.toUpperCase());
        StyleSpan[] styles = sp.getSpans(0, sp.length(), StyleSpan.class);


        SpannableStringBuilder ssb = new SpannableStringBuilder(sp);

        for (StyleSpan s : styles) {
            int start = sp.getSpanStart(s);
            int end = sp.getSpanEnd(s);
            TypefaceSpan typefaceBoldSpan = new TypefaceSpan(fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.LIGHT_ITALIC));
            ssb.setSpan(typefaceBoldSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // Uses the same monitor that run() holds for the whole ticker, so this waits until a
        // running ticker leaves its synchronized block.
        synchronized (this) {
            this.text = ssb;
        }
    }

    /**
     * sets the text of the entire sentence to scroll
     */
    public void setText(Spannable text) {
        stop();
        synchronized (this) {
            this.text = text;
        }
    }

    /**
     * sets the target textView
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * dynamically adjust the height of the target text view
     */
    public void updateTextViewHeight() {
        // Lays out the whole text at the view's current width, paint and line spacing and sets the
        // view height to the result; both text and textView must be set.
        StaticLayout sl = new StaticLayout(text, textView.getPaint(),
                textView.getWidth(),
                Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(), true);
        textView.setHeight(sl.getHeight());
    }

}
