/*
 * Animates a TextView by revealing its text a little more on each frame, typewriter style, inside
 * a run() loop. A caller passes a view and an array of TextEntry segments to init(), which stores
 * them and calls wakup(). run() waits the configured delay and adds up the length of the non-empty
 * segments. For each frame index it then builds a fresh styled string from the segments, posts it
 * to the main thread through applySpanning() and sleeps. Each segment carries its own final style,
 * a style for the newest shown character, and the pause that follows a frame ending in it.
 */
package com.evtetec.starwarshub_goo.animation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TypefaceSpan;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import javax.inject.Inject;

public class TypewriterTextAnimationProvider extends AnimationProvider {

    private static final String ME = "TypewriterAnimProv";

    /**
     * Default first frame index; with a first segment of two or more characters, frame 1 already
     * shows two characters (cutEnd = 1 - 0 + 1).
     */
    private static final int START_INDEX = 1;
    /**
     * A value of -1 leaves the last frame uncapped, because run() only applies the end index when
     * it is 0 or more.
     */
    private static final int END_INDEX = -1;
    private static final long DELAY_TIME = 100;
    private static final boolean HAS_CURSOR = true;
    /**
     * Default pause after a frame, taken by TextEntry.transientTime and kept by run() only when no
     * segment is visited in a frame.
     */
    private static final long TICKER_SPEED = 25;

    private TextView textView = null;
    private TextEntry[] textEntries;

    private int animationStartIndex = START_INDEX, animationEndIndex = END_INDEX;
    private long animationDelayTime = DELAY_TIME;
    private boolean animationHasCursor = HAS_CURSOR;

    public SoundManager soundManager;
    public StarWarsFontProvider fontProvider;
    public TextHelper textHelper;


    /**
     * The context and queue service go to the base class, whose queueService field applySpanning()
     * uses to reach the main thread.
     */
    @Inject
    public TypewriterTextAnimationProvider(@ActivityContext Context context, QueueService queueService, StarWarsFontProvider fontProvider,
                                           TextHelper textHelper, SoundManager soundManager) {
        super(context, queueService);

        this.fontProvider = fontProvider;
        this.textHelper = textHelper;
        this.soundManager = soundManager;

    }

    /**
     * One segment of the animated text: the final fields style its shown characters, the transient
     * fields style only the newest shown character while frames remain, and transientTime is the
     * pause after a frame that stops in this segment.
     */
    public static class TextEntry {
        public String text;
        public float kerning;

        public Typeface finalTypeface;
        public int finalColor = Color.WHITE;

        public Typeface transientTypeface;
        public int transientColor = 0xFFCC0000;
        public long transientTime = TICKER_SPEED;
    }


    @Override
    public void run() {
        setRunning(true);

        sleep(animationDelayTime);

        // Null entries, entries with null text and empty entries are skipped here and in every
        // frame, so they take up no frame index.
        int length = 0;
        for (TextEntry entry : textEntries) {
            if (entry != null && entry.text != null && entry.text.length() > 0) {
                length += entry.text.length();
            }
        }

        if (isIntialized()) {

            // Example: 10 characters, start index 1 and end index 4 give end = min(4 + 1, 10) = 5;
            // the loop below then runs frames 1 through 5 inclusive.
            int start = Math.min(length, animationStartIndex), end = length;
            if (animationEndIndex >= 0) {
                end = Math.min(animationEndIndex + 1, end);
            }

            long speed = TICKER_SPEED;
            for (int i = start; i < end + 1; i++) {

                SpannableStringBuilder str = new SpannableStringBuilder();
                boolean cursorSet = false;

                int charCount = 0;
                String finalStr = "";
                for (TextEntry entry : textEntries) {
                    if (entry != null && entry.text != null && entry.text.length() > 0) {
                        int endOffset = charCount + entry.text.length();
                        // Overwritten by each segment visited, so the pause after this frame is
                        // the transientTime of the segment where the frame stops.
                        speed = entry.transientTime;
                        String tmpStr = "";
                        // A segment ending at or before the frame index is shown whole; if it ends
                        // exactly on the index, the frame stops here.
                        if (endOffset <= i) {
                            tmpStr = entry.text;
                            if (endOffset == i) {
                                cursorSet = true;
                            }
                        } else {
                            // The frame index falls inside this segment, so it keeps i - charCount
                            // + 1 characters; with segments "AB" and "CD" at i = 3 the second
                            // keeps 3 - 2 + 1 = 2 characters.
                            int cutEnd = i - charCount + 1;
                            tmpStr = entry.text.substring(0, cutEnd);
                            endOffset = charCount + cutEnd;
                            cursorSet = true;
                        }
                        str.append(tmpStr);

                        final TypefaceSpan span = new TypefaceSpan(entry.finalTypeface);
                        str.setSpan(span, charCount, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        str.setSpan(new ForegroundColorSpan(entry.finalColor), charCount, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        finalStr += tmpStr;


                        // Once the stopping point is found, the break below leaves every later
                        // segment out of this frame.
                        if (cursorSet) {

                            // On the last frame (i == end) the newest character keeps its final
                            // style and no cursor is drawn.
                            if (i < end) {
                                // Style the last shown character as transient
                                int startChar = Math.max(0, endOffset - 1);
                                str.setSpan(new TypefaceSpan(entry.transientTypeface), startChar, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                str.setSpan(new ForegroundColorSpan(entry.transientColor), startChar, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                str.setSpan(new RelativeSizeSpan(0.75f), startChar, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                if (animationHasCursor) {
                                    // The cursor glyph is appended right after the newest
                                    // character, at index endOffset.
                                    str.append("\u275a");
                                    str.setSpan(span, endOffset, endOffset + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    str.setSpan(new ForegroundColorSpan(entry.finalColor), endOffset, endOffset + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            break;
                        }
                        charCount = endOffset;
                    }
                }

                // A new builder is made for each frame, so the string handed to the main thread is
                // never touched by the next frame.
                applySpanning(str);

                sleep(speed);
            }
        }

        LogInstrumentation.i(ME, Thread.currentThread().getName() + ": Done");
    }

    //Need to run on UI thread
    private void applySpanning(final SpannableStringBuilder spannableString) {
        // setText happens later on the main thread, while run() may already be sleeping or
        // building the next frame.
        queueService.dispatchInMain(new Runnable() {
            @Override
            public void run() {
                textView.setText(spannableString);
            }
        });
    }

    public void setAnimationDelay(long delayTime) {
        this.animationDelayTime = delayTime;
    }

    /**
     * No range check is done here; run() clamps the start to the total text length, so a start at
     * or beyond it gives a single frame showing all the text.
     */
    public void setAnimationStartIndex(int start) {
        this.animationStartIndex = start;
    }

    /*
     * Ensures the animation view and text are set before animating
     */
    private boolean isIntialized() {
        return textView != null && textEntries != null;
    }

    /*
     * Sets the view and text entries and starts the animation
     */
    public void init(TextView view, TextEntry[] entries) {
        // The view and entries are assigned after super.init() and before wakup(); run() draws no
        // frames if either is still null when it checks.
        super.init();
        this.textView = view;
        this.textEntries = entries;
        wakup();
    }

}
