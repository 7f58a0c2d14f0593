/*
 * Background animation that types news headlines into a TextView one character at a time, blinks a
 * cursor after each, then moves to the next headline. run() loops on the worker until isRunning()
 * turns false, doing nothing in a pass until init() has set the shared view and item fields. Each
 * frame is a fresh spannable built on the worker and posted through queueService.dispatchInMain,
 * since Android views may only be changed on the main thread.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.animation.AnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TypefaceSpan;
import com.evtetec.starwarshub_goo.model.TickerItem;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import javax.inject.Inject;

@ActivityScope
public class TickerFeedAnimationProvider extends AnimationProvider {
    private static final String ME = "TickerFeedProv";

    private TextView textView = null;
    private TickerItem[] tickerItems;

    // Animation speed in ms
    private static final long TICKER_SPEED = 50;

    private static final long SLEEP_DURATION = 8000;
    private StarWarsFontProvider fontProvider;
    private TextHelper textHelper;
    private SoundManager soundManager;

    @Inject
    TickerFeedAnimationProvider(@ActivityContext Context context, QueueService queueService,
                                StarWarsFontProvider fontProvider,
                                TextHelper textHelper,
                                SoundManager soundManager) {
        super(context, queueService);

        this.fontProvider = fontProvider;
        this.textHelper = textHelper;
        this.soundManager = soundManager;
    }

    @Override
    public void run() {
        // Typefaces and span objects are created once per run and attached to each new frame's
        // builder instead of being rebuilt per character.
        setRunning(true);

        Typeface boldTypeFace = fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.BOLD);
        Typeface lightTypeFace = fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.LIGHT);
        Typeface aurabeshTypeFace = fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.AURABESH);

        TypefaceSpan boldTypefaceSpan = new TypefaceSpan(boldTypeFace);
        TypefaceSpan lightTypefaceSpan = new TypefaceSpan(lightTypeFace);
        TypefaceSpan orbitronTypefaceSpan = new TypefaceSpan(aurabeshTypeFace);

        RelativeSizeSpan smallSize = new RelativeSizeSpan(0.75f);

        while (isRunning()) {
            // Wait for the text view and news items to be set
            if (isIntialized()) {

                for (TickerItem tickerItem : tickerItems) {
                    if (!isRunning()) {
                        break;
                    }

                    soundManager.playNewsRotation();

                    // A null or empty prefix falls back to the default label. Example: prefix null
                    // and title "Han Solo" give "LATEST NEWS // HAN SOLO " with prefixLength 11
                    // and length 24.
                    final String newsPrefix = (tickerItem.prefix != null && tickerItem.prefix.length() > 0) ? tickerItem.prefix : "LATEST NEWS";
                    final String newsString = (newsPrefix + " // " + tickerItem.title + " ").toUpperCase();
                    final int prefixLength = newsPrefix.length();
                    final int newsStringLength = newsString.length();

                    // First ticker just prints one character at a time
                    for (int i = 0; isRunning() && i < newsStringLength; i++) {
                        final int x = i+1;
                        textView.setTag(tickerItem.link);

                        // Build the partially typed text followed by a cursor character
                        final SpannableStringBuilder sp = new SpannableStringBuilder();
                        sp.append(newsString.substring(0, x));
                        sp.append('\u275A');

                        // Characters before index i get a typeface here: only [0, i) is bold while
                        // still inside the prefix; once past it, the prefix is bold and
                        // [prefixLength, i) is light. At i == 0 no span is set because the range
                        // would be empty.
                        if (i < prefixLength) {
                            if (i > 0) {
                                sp.setSpan(boldTypefaceSpan, 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            if (prefixLength > 0)
                                sp.setSpan(boldTypefaceSpan, 0, prefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            if (prefixLength != i) {
                                sp.setSpan(lightTypefaceSpan, prefixLength, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                        // Picks one cell to draw in the Aurabesh face at 0.75 size: for the first
                        // six steps and the last five it is x, the cursor cell, otherwise i, the
                        // character just typed. With length 24, i = 10 gives x = 11 and index 10
                        // is picked; i = 20 gives x = 21 >= 19, so the cursor is.
                        int charToDecrpyt = (i <= 5 || x >= newsStringLength - 5) ? x : i;
                        sp.setSpan(orbitronTypefaceSpan, charToDecrpyt, charToDecrpyt + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(smallSize, charToDecrpyt, charToDecrpyt + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        textHelper.applyKerning(sp, 0.2f);

                        // sp is a new final builder for each frame, so the posted runnable keeps
                        // its own frame after the loop moves on.
                        queueService.dispatchInMain(new Runnable() {
                            @Override
                            public void run() {
                                // Set text will place the spanned text directly in the view.
                                textView.setText(sp);
                            }
                        });

                        sleep(TICKER_SPEED);
                    }

                    // now wait if we finished the above without interruption
                    if (isRunning()) {
                        // blink the cursor while the full text is shown
                        for (int counter = 0; isRunning() && counter < 16; counter++) {
                            // 16 ticks of 500 ms hold the full headline for about 8 s; even ticks
                            // put a space in the cursor cell and odd ticks the cursor, so it
                            // starts hidden and then alternates.
                            sleep(500);

                            final boolean cursor = counter%2 == 0;

                            int square1 = newsString.length();
                            int square2 = square1 + 1;

                            String newText = newsString + (cursor ? " " : "\u275A");

                            final SpannableStringBuilder sp = new SpannableStringBuilder(newText);
                            if (prefixLength != 0) {
                                sp.setSpan(boldTypefaceSpan, 0, prefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            sp.setSpan(lightTypefaceSpan, prefixLength, newsStringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(orbitronTypefaceSpan, square1, square2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(smallSize, square1, square2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textHelper.applyKerning(sp, 0.2f);

                            queueService.dispatchInMain(new Runnable() {
                                @Override
                                public void run() {
                                    // Set text will place the spanned text directly in the view.
                                    textView.setText(sp);
                                }
                            });
                        }
                    }
                }

            }

            if (isRunning()) {
                // Also reached when init() has not been called, so the loop re-checks
                // initialisation after this pause.
                sleep(SLEEP_DURATION);
            }
        }

        LogInstrumentation.i(ME, Thread.currentThread().getName()  + ": Done");
    }

    private boolean isIntialized() {
        return textView != null && tickerItems != null;
    }

    /**
     * Stores the view and items the run loop waits for, then calls wakup(); both fields are set
     * first, so isIntialized() already holds by then. A null for either keeps the loop idle.
     */
    public void init(TextView textView, TickerItem[] tickerItems) {
        super.init();

        this.textView = textView;
        this.tickerItems = tickerItems;
        wakup();
    }

}
