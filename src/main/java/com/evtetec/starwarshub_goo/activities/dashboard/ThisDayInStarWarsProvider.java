/*
 * Runs a letter-by-letter ticker on a worker thread. Once init has supplied a scroll view, a text
 * view and the text, each pass reveals the text one character at a time. The revealed prefix is
 * upper case in the light typeface and the current character is lower case in the Aurebesh
 * typeface, and the pass ends by showing the whole text upper-cased. Every view change is handed
 * to the main thread through the queue service, and a long pause follows each pass, including
 * while the ticker is still uninitialized.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.animation.AnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TypefaceSpan;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import javax.inject.Inject;

@ActivityScope
public class ThisDayInStarWarsProvider extends AnimationProvider {

    private static final String ME = "ThisDayInStarWarsProv";
    /**
     * Pause between whole passes; the loop also waits this long on each round before init has run.
     */
    private static final long SLEEP_DURATION = 8000;
    /**
     * Pause after each revealed character.
     */
    private static final long TICKER_SPEED = 200;

    private HorizontalScrollView scrollView = null;
    private TextView textView = null;
    private String text = null;

    private StarWarsFontProvider fontProvider;
    private TextHelper textHelper;

    @Inject
    ThisDayInStarWarsProvider(@ActivityContext Context context, QueueService queueService, StarWarsFontProvider fontProvider, TextHelper textHelper) {
        super(context, queueService);
        this.fontProvider = fontProvider;
        this.textHelper = textHelper;
    }

    @Override
    public void run() {
        setRunning(true);

        final Typeface helvLight = fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.LIGHT);
        final Typeface aurebesh = fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.AURABESH);

        TypefaceSpan lightSpan = new TypefaceSpan(helvLight);
        TypefaceSpan aurebeshSpan = new TypefaceSpan(aurebesh);

        while (isRunning()) {
            if (isIntialized()) {
                int length = text.length();
                // Example for text "abc": i=0 builds "a " with the Aurebesh span on [0,1); i=1
                // builds "Ab " with light on [0,1) and Aurebesh on [1,2); i=2 builds "ABc  ",
                // where the last letter gets an extra space. Empty text skips this loop. A stop
                // between characters ends the loop, but the full-text dispatch below still runs.
                for (int i=0; isRunning() && i < length; i++) {
                    // A new builder is made for each character because the posted runnable reads
                    // it later on the main thread and must not see the next step's changes.
                    final SpannableStringBuilder sb = new SpannableStringBuilder();
                    // Revealed part in upper case, the current letter in lower case.
                    sb.append(text.substring(0, i).toUpperCase());
                    if (i < length -1) {
                        sb.append(text.substring(i, (i+1)).toLowerCase());
                    } else {
                        sb.append(text.substring(i).toLowerCase() +" ");
                    }
                    // Forces a scroll margin to view the rightmost letter.
                    sb.append(" ");

                    // At i = 0 there is no revealed prefix, so no zero-length light span is set.
                    if (i != 0) {
                        sb.setSpan(lightSpan, 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    sb.setSpan(aurebeshSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Add some spacing between the letters.
                    textHelper.applyKerning(sb, 0.2f);

                    queueService.dispatchInMain(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(sb);
                            // Scroll once the new text has been laid out.
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                                }
                            });
                        }
                    });
                    sleep(TICKER_SPEED);
                }

                // Show the full text in upper case at the end of the ticker.
                queueService.dispatchInMain(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(text.toUpperCase());
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }
                });

            }

            // Skips the long pause once stopped, so run can reach its exit without that wait.
            if (isRunning()) {
                sleep(SLEEP_DURATION);
            }
        }

        LogInstrumentation.i(ME, Thread.currentThread().getName() +": Done");

    }

    /**
     * All three values are set together by init. Until then run skips the ticker and only pauses.
     */
    private boolean isIntialized() {
        return scrollView != null && textView != null && text != null;
    }

    /**
     * May be called while run is looping. The fields are assigned before wakup() so that whatever
     * it triggers finds the ticker initialized. Html.fromHtml plus String.valueOf turns the markup
     * into the plain characters the ticker reveals.
     */
    public void init (HorizontalScrollView scrollView, TextView textView, String text) {
        super.init();
        this.scrollView = scrollView;
        this.textView = textView;
        this.text = String.valueOf(Html.fromHtml(text));

        LogInstrumentation.d(ME, "init: "+ text);

        wakup();
    }
}
