/*
 * Cycles through countdown events on a background loop, showing each event's title with the
 * inherited text animation and then filling four digit views with the days, hours, minutes and
 * seconds left until its date. Events come either from parallel local name and date arrays or from
 * CountdownItem arrays whose string dates are parsed here, and usingNetwork picks the source. One
 * of the init methods must run before run(), since they hand over the views and set the zoned date
 * format. For each event, run() dispatches the base animation onto the queue, shows about three
 * seconds of random numbers and then seven one-second ticks of the real countdown, and
 * jumpToNext() cuts either phase short. Digit updates go to the main thread, and a digit view
 * flashes only when its value changed since the previous update.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.animation.TextAnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.VisibleCycleInterpolator;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.model.CountdownItem;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import javax.inject.Inject;

@ActivityScope
public class CountdownsAnimationProvider extends TextAnimationProvider {

    private static final String ME = "CountdownsAnimaProvider";

    private static final int TEXT_ANIM_DURATION = 350; //ms
    private static final long DISPLAY_SECONDS_DURATION = 7; //seconds

    private static final long RANDOM_COUNTDOWN_DURATION = 3000;
    private static final long RANDOM_COUNTDOWN_SLEEP = 100;
    private static final long ONE_SECOND = 1000; // ms

    /**
     * Local-mode source: getLocalItem reads both arrays at one index and run() bounds that index
     * by the names array, so the dates array needs at least as many entries.
     */
    private String[] countdownEventNames;
    private Date[] countdownEventDates;
    /**
     * Network-mode source; its elements are reused, and getNetworkItem rewrites their dateAsDate
     * each time they are shown.
     */
    private CountdownItem[] countdownItems;
    private TextHelper textHelper;

    private TextView countdownTextView;
    private TextView daysTextView;
    private TextView hoursTextView;
    private TextView minutesTextView;
    private TextView secondsTextView;

    /**
     * Chooses which source run() reads; both network setters turn it on and nothing here turns it
     * off.
     */
    private boolean usingNetwork = false;

    /**
     * This pattern has no zone. Both init methods swap in the pattern with Z and set UTC,
     * which convertStringDateToDate's "+0000" suffix relies on.
     */
    private SimpleDateFormat countdownDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    boolean jumpToNext = false;

    // Set by a caller's stop() and cleared when run() starts. The pass's own stop, from setText on
    // the run() thread, and the base run's end leave it alone.
    private volatile boolean stopRequested = false;
    /**
     * Thread that entered run(), letting stop() tell the loop's own stop calls apart from a
     * caller's.
     */
    private Thread runThread;

    private SpannableStringBuilder sb = null;
    /**
     * End offsets of each line of the last built title, refilled by getSpannableStringBuilder.
     */
    private int[] lineBreakes = new int[0];
    private static int START_ALPHA = 0x99000000;

    /**
     * Local-mode setup: stores the arrays and views, switches the parser to the zoned pattern in
     * UTC and makes the title view the base animation's target. usingNetwork is not reset here, so
     * a provider that already has network items keeps using them.
     */
    public void init(String[] countdownEvents, Date[] eventDates,
                     TextView countdownTextView,
                     TextView daysTextView,
                     TextView hoursTextView,
                     TextView minutesTextView,
                     TextView secondsTextView) {

        super.init();
        this.countdownEventNames = countdownEvents;
        this.countdownEventDates = eventDates;
        this.countdownTextView = countdownTextView;
        this.daysTextView = daysTextView;
        this.hoursTextView = hoursTextView;
        this.minutesTextView = minutesTextView;
        this.secondsTextView = secondsTextView;


        try {
            countdownDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        } catch (Exception e) {
            LogInstrumentation.e(ME, e.toString());
        }
        countdownDateFormat.setTimeZone(TimeZone.getTimeZone("Zulu"));

        super.setTextView(countdownTextView);
    }

    /**
     * Replaces the network items and switches run() to them; if the loop's current index is past
     * the new array's end, the wrap test sends it back to 0.
     */
    public void addNetworkCountdownItems(CountdownItem[] result) {
        this.countdownItems = result;
        usingNetwork = true;
        LogInstrumentation.d(ME, result.length + " items set from network");
    }

    @Inject
    CountdownsAnimationProvider(@ActivityContext Context context, QueueService queueService, StarWarsFontProvider fontProvider, TextHelper textHelper) {
        super(context, queueService, fontProvider);
        this.textHelper = textHelper;
    }

    /**
     * Network-mode setup: the same steps as the other init, but with the item array, and the zoned
     * UTC format is set without a try block.
     */
    public void init(CountdownItem[] countdownItems, TextView countdownTextView, TextView daysTextView, TextView hoursTextView, TextView minutesTextView, TextView secondsTextView) {
        super.init();
        this.countdownItems = countdownItems;
        usingNetwork = true;
        countdownDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        countdownDateFormat.setTimeZone(TimeZone.getTimeZone("Zulu"));
        this.countdownTextView = countdownTextView;
        this.daysTextView = daysTextView;
        this.hoursTextView = hoursTextView;
        this.minutesTextView = minutesTextView;
        this.secondsTextView = secondsTextView;
        super.setTextView(countdownTextView);
    }

    /**
     * Raises the flag that both display loops in run() check after each sleep, calls the base
     * wakup and keeps the provider running; run() clears the flag at the top of its next pass,
     * which moves straight on to the next event.
     */
    public void jumpToNext() {
        jumpToNext = true;
        super.wakup();
        setRunning(true);
    }

    /**
     * A stop from any thread but run()'s own also ends the loop, not only the current text animation.
     */
    @Override
    public void stop() {
        if (Thread.currentThread() != runThread) stopRequested = true;
        super.stop();
    }

    /**
     * Replaces the string's last character, the zone marker, with "+0000" and parses it with the
     * zoned pattern, e.g. "...T12:00:00Z" becomes "...T12:00:00+0000". Null, empty or unparsable
     * input is caught and yields null, which run() treats as an item to skip.
     */
    public Date convertStringDateToDate(String stringDate)  {
        try {
            LogInstrumentation.d(ME, "convertStringDateToDate " + stringDate);
            stringDate = stringDate.substring(0, stringDate.length() - 1); // remove the trailing z

            stringDate += "+0000"; // assume 0 time zone
            Date date = countdownDateFormat.parse(stringDate);
            return date;
        } catch (Exception e) {
            LogInstrumentation.w(ME, "error parsing date, " + e.getMessage());
            return null;

        }
    }

    /**
     * Builds a fresh item from the two local arrays at one index.
     */
    private CountdownItem getLocalItem(int index) {
        CountdownItem countdownItem = new CountdownItem();
        countdownItem.dateAsDate = countdownEventDates[index];
        countdownItem.title = countdownEventNames[index];
        return countdownItem;
    }


    /**
     * Returns the shared array element itself after reparsing its eventDate into dateAsDate, so
     * each showing reads the string again.
     */
    private CountdownItem getNetworkItem(int index) {
        CountdownItem countdownItem = countdownItems[index];
        countdownItem.dateAsDate =  convertStringDateToDate(countdownItem.eventDate);
        return countdownItem;
    }

    @Override
    public void run() {
        // Recorded first, so that stop() calls made later from this thread leave stopRequested
        // false.
        runThread = Thread.currentThread();
        stopRequested = false;
        setRunning(true);
        // Initial pause before the first event, as long as the random-number phase.
        sleep(RANDOM_COUNTDOWN_DURATION);

        // The index is advanced before use, so three items show in the order 1, 2, 0, 1, and a
        // single item stays at 0.
        int index = 0;
        while(isRunning()) {
            jumpToNext = false;

            CountdownItem countdownItem;
            if (!usingNetwork) {
                if (index < countdownEventNames.length - 1) index++;
                else index = 0;

                countdownItem = getLocalItem(index);

            } else {
                // An empty network array waits a second and checks again, so items can still
                // arrive later through addNetworkCountdownItems.
                if (countdownItems.length == 0) {
                    sleep(ONE_SECOND);
                    continue;
                }
                if (index < countdownItems.length - 1) index++;
                else index = 0;

                countdownItem = getNetworkItem(index);

            }
            // Items without a parsed date are passed over, and the next index is tried at once.
            if (countdownItem == null || countdownItem.dateAsDate == null) continue;

            // display event name
            String eventName = "COUNTDOWN\n" + countdownItem.title;
            // The title's first line is the fixed word and its second is the event title, so
            // getSpannableStringBuilder colours and kerns them differently.
            super.setText(getSpannableStringBuilder(eventName));

            // Runs the base text animation on the queue. The running flag is set again afterwards
            // so the while loop keeps going however the base run left it, unless a caller stopped it.
            queueService.dispatchAsync(new Runnable() {
                @Override
                public void run() {
                    CountdownsAnimationProvider.super.run();
                    setRunning(!stopRequested);
                }

            });

            // Also set on the loop's own thread, so a pass ended by setText keeps looping unless a
            // caller asked to stop.
            setRunning(!stopRequested);

            // display random countdown numbers
            if (!jumpToNext) {

                // 30 ticks of 100 ms give the roughly three-second scramble; digits don't flash
                // here, but their values are still recorded as the last ones.
                for (long t = 0; t < RANDOM_COUNTDOWN_DURATION; t+= RANDOM_COUNTDOWN_SLEEP) {

                    displayCountdownNumbers(randInt(1, 999), randInt(1, 23), randInt(1, 59), randInt(1, 59), false);

                    sleep(RANDOM_COUNTDOWN_SLEEP);

                    if (jumpToNext || !isRunning()) break;
                }

                //  now display the real countdown
                if (!jumpToNext) {

                    // Seven one-second ticks, each with a new CountDown so the numbers follow the
                    // clock; only jumpToNext breaks early, and isRunning is read next by the while
                    // condition.
                    for (int t = 0; t < DISPLAY_SECONDS_DURATION; t++) {

                        CountDown countDown = new CountDown(countdownItem.dateAsDate);

                        displayCountdownNumbers(countDown.days, countDown.hours, countDown.minutes, countDown.seconds, true);

                        sleep(ONE_SECOND);

                        if (jumpToNext) break;

                    }
                }
            }
        }

        LogInstrumentation.i(ME, Thread.currentThread().getName() + ": Done");
    }

    /**
     * Values from the previous update, random or real; displayCountdownNumbers compares against
     * them to decide which digits flash.
     */
    long lastDays, lastHours, lastMinutes, lastSeconds;
    private void displayCountdownNumbers(long daysVal, long hoursVal, long minutesVal, long secondsVal, boolean animate) {

        final long days = daysVal;
        final long hours = hoursVal;
        final long minutes = minutesVal;
        final long seconds = secondsVal;

        // A digit flashes only when animating and its value differs from the last call, e.g.
        // seconds going from 42 to 41 flash the seconds view while unchanged days stay still; the
        // first real tick compares against the last random values.
        boolean changeAnimateDays = animate && days != lastDays;
        boolean changeAnimateHours = animate && hours != lastHours;
        boolean changeAnimateMinutes = animate && minutes != lastMinutes;
        boolean changeAnimateSeconds = animate && seconds != lastSeconds;

        lastDays = days;
        lastHours = hours;
        lastMinutes = minutes;
        lastSeconds = seconds;

        // View updates run on the main thread; days are padded to three digits, so 5 becomes
        // "005", and the other units to two.
        queueService.dispatchInMain(new Runnable() {
            @Override
            public void run() {
                daysTextView.setText(String.format("%03d", days));
                hoursTextView.setText(String.format("%02d", hours));
                minutesTextView.setText(String.format("%02d", minutes));
                secondsTextView.setText(String.format("%02d", seconds));

                if(!animate) return;

                // Staggered start delays make the flashes play from days to seconds.
                if (changeAnimateDays) flashRevealViewAfterDelay(daysTextView, 50);
                if (changeAnimateHours) flashRevealViewAfterDelay(hoursTextView, 200);
                if (changeAnimateMinutes) flashRevealViewAfterDelay(minutesTextView, 400);
                if (changeAnimateSeconds) flashRevealViewAfterDelay(secondsTextView, 600);

            }
        });
    }

    /**
     * Makes the view opaque, animates its alpha toward 0 over 300 ms after the given delay using
     * the cycle interpolator, and restores full alpha when the animation ends.
     */
    void flashRevealViewAfterDelay(final View v, int delay) {

        v.setAlpha(1.0f);

        ViewPropertyAnimator vpa = v.animate()
                .alpha(0.0f)
                .setInterpolator(new VisibleCycleInterpolator(2.0f))

                .setStartDelay(delay)
                .setDuration(300)
        ;

        vpa.withEndAction(new Runnable() {
            @Override
            public void run() {
                v.setAlpha(1.0f);
            }
        });
    }

    private void displayCountdownEventName(String eventName) {

        sb = getSpannableStringBuilder(eventName);

        for (int lineIndex = 0; lineIndex < lineBreakes.length; lineIndex++) {
            final CharSequence only = sb.subSequence(0, lineBreakes[lineIndex]);
            queueService.dispatchDelayedInMain(new Runnable() {
                @Override
                public void run() {
                    countdownTextView.setText(only);
                }
            }, lineIndex * TEXT_ANIM_DURATION);
        }
   }

    /**
     * Builds the styled title line by line from a split on newlines; it also refills lineBreakes
     * and reads the title view's default colour, so countdownTextView must already be set.
     */
    public SpannableStringBuilder getSpannableStringBuilder(String eventName) {

        SpannableStringBuilder sb = new SpannableStringBuilder();
        String[] nameLines = eventName.split("\n");
        lineBreakes = new int[nameLines.length];

        int defaultColorInt = countdownTextView.getTextColors().getDefaultColor();
        for (int i=0; i<nameLines.length; i++) {

                SpannableStringBuilder line = new SpannableStringBuilder(nameLines[i]);

            line.setSpan(new ForegroundColorSpan(START_ALPHA + defaultColorInt + 0x33000000 * i), 0, nameLines[i].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // line-dependent kerning
            if (i < nameLines.length-1) {
                // Every line but the last is kerned by an amount that grows with its index: 0.5
                // for the first line and 0.75 for the second.
                line = textHelper.applyKerning(line, i * 0.25f + 0.5f);
            }

            // A running sum of line lengths after kerning, not counting newlines; lengths 9 and 4
            // give 9 and 13.
            lineBreakes[i] = i > 0 ?  lineBreakes[i-1] + line.length(): line.length();
            sb.append(line);

            if (nameLines.length -1 != i) sb.append("\n"); // don't append for last line

        }

        return sb;
    }

    /**
     * Returns a value from min to max inclusive; randInt(1, 59) draws nextInt(59), which gives 0
     * to 58, and adds 1. A new Random is made on each call.
     */
    private int randInt(int min, int max) {

        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

}
