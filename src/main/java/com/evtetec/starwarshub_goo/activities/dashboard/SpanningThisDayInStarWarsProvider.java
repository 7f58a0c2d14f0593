/*
 * Animates text as a ticker on the thread that calls run(), looping until isRunning() turns false.
 * Each pass reveals the HTML-parsed, upper-cased text one character at a time: the characters
 * already shown use the light font, and the newest one uses the Aurabesh font. Every frame is
 * posted to the main thread and the scroll view is pushed to its right edge. After a pass, the
 * plain upper-cased text is shown and the loop sleeps before starting again. init() supplies the
 * views and text and then calls wakup(); until all three are set, the loop only sleeps.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.animation.AnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TypefaceSpan;
import com.google.inject.Inject;

public class SpanningThisDayInStarWarsProvider extends AnimationProvider {

    private static final String ME = "ThisDayInStarWarsProv";

    @Inject QueueService queueService;
    @Inject StarWarsFontProvider fontProvider;
    @Inject TextHelper textHelper;

    private HorizontalScrollView scrollView = null;
    private TextView textView = null;
    private String text = null;

    static final long SLEEP_DURATION = 8000L;
    static final long TICKER_SPEED = 200L;

    @Override
    public void run() {

        setRunning(true);

        Typeface startFont = fontProvider.getTypeface( StarWarsFontProvider.StarWarsFont.LIGHT );
        Typeface endFont = fontProvider.getTypeface( StarWarsFontProvider.StarWarsFont.AURABESH );

        // Both spans are built once per run() and set on a fresh builder for each frame.
        final TypefaceSpan startSpan = new TypefaceSpan( startFont );
        final TypefaceSpan endSpan = new TypefaceSpan( endFont );

        while( isRunning() ) {
            if( isIntialized() ) {
                int count = 0;
                int maxcount = text.length();

                final Spanned spannedVersion = Html.fromHtml( text.toUpperCase() );
                // The raw length is replaced because tags collapse when the HTML is parsed, and
                // the frame indices must follow the parsed text. For example, "<b>Hi</b>" is 9
                // characters raw but only 2 once parsed.
                maxcount = spannedVersion.length();

                // Frame count shows characters 0..count. For "LUKE" at count 2, "LU" is in the
                // start font, "K" is in the end font, and a padding space follows.
                while( isRunning() && count < maxcount ) {
                    final SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append( spannedVersion.subSequence( 0, count ) );
                    if( count < maxcount-1 ) {
                        sb.append( spannedVersion.subSequence( count, count+1 ) ); //position N in the new font
                    } else {
                        // The last frame gets one extra trailing space.
                        sb.append( spannedVersion.subSequence( count, count+1 ) + " " );
                    }
                    sb.append( " " );                                     //padding

                    // At count 0 the prefix is empty, so no start span is set.
                    if( count > 0 ) {
                        sb.setSpan( startSpan, 0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                    }
                    sb.setSpan( endSpan, count, count+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );

                    textHelper.applyKerning(sb, 0.2f);

                    // A new final builder is made for each frame, so each main-thread runnable
                    // renders its own frame even if the worker has moved on.
                    queueService.dispatchInMain(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText( sb );

                            // The scroll is posted rather than called directly, so it runs after
                            // the setText call has been handled on the main thread.
                            scrollView.post(new Runnable() {
                                public void run() {
                                    scrollView.fullScroll( HorizontalScrollView.FOCUS_RIGHT );
                                }
                            });
                        }
                    });
                    count++;

                    sleep(TICKER_SPEED);
                }

                // This also runs when isRunning() turned false partway through a pass, so the full
                // text replaces the partial frame.
                queueService.dispatchInMain(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(text.toUpperCase());
                        scrollView.post(new Runnable() {
                            public void run() {
                                scrollView.fullScroll( HorizontalScrollView.FOCUS_RIGHT );
                            }
                        });
                    }
                });
            }

            // Skipping the long sleep once stopped lets run() return without the extra wait.
            if( isRunning() ) {
                sleep(SLEEP_DURATION);
            }
        }

        Log.i(ME, Thread.currentThread().getName() + ": Done" );
    }

    private boolean isIntialized() {
        return scrollView != null && textView != null && text != null;
    }

    public void init(HorizontalScrollView scrollView, TextView textView, String text) {
        super.init();

        this.scrollView = scrollView;
        this.textView = textView;
        // Any <em> tags are removed before the text is stored. A null text fails here.
        this.text = text.replace( "<em>", "" ).replace( "</em>", "" );

        Log.d(ME, "init: " + text);

        wakup();
    }
}
