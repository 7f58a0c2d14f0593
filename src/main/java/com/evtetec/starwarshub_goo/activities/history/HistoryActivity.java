/*
 * Shows a history entry for a chosen month and day. Two NumberPickers pick the date, dateChanged
 * looks the entry up by an MM-DD key in the map from daysInStarWars, and the entry's blurb, year
 * and image replace what is on screen. onCreate starts from today's entry (or today's date when
 * there is none), styles both pickers through reflection in decorate, and starts the frame
 * animation thread. lastTdiswItem, lastTdiswDate, lastYearMonthDate and downloadedFile describe
 * the entry currently shown and are what share reads, so both paths that show an entry update them
 * together. The blurb is rebuilt with typeface spans and played by textAnimationProvider on a new
 * thread each time it changes.
 */
package com.evtetec.starwarshub_goo.activities.history;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.FileProvider;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.analytics.HistoryAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.application.BroadcastListener;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.databinding.ActivityHistoryBinding;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TypefaceSpan;
import com.evtetec.starwarshub_goo.model.TdiswItem;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.inject.Inject;

public class HistoryActivity extends ActionBarActivity<ActivityHistoryBinding> implements BroadcastListener {

    private final static String ME = "HistoryActivity";

    /**
     * Index 0 is padding so a 1-based month value indexes directly; February is fixed at 29 so the
     * day picker can reach the 29th in any year, e.g. month 4 gives 30.
     */
    private static int[] numberOfDaysInMonth = {0, 31,
            29,
            31, 30, 31, 30, 31, 31, 30, 31,
            30, 31};
    /**
     * Built once for the class; all 31 labels stay as the day picker's displayed values whatever
     * its current maximum, since NumberPicker only needs at least as many labels as values.
     */
    private static String[] dayOfMonthDisplayedValues = daysOfMonth();

    /**
     * Index i holds i + 1 padded to two digits, e.g. index 8 holds "09".
     */
    private static String[] daysOfMonth() {
        String[] result = new String[31];

        for (int i = 0; i < result.length; i++) {
            result[i] = String.format("%02d", i + 1);
        }

        return result;
    }

    /**
     * Abbreviated weekday, full month name, unpadded day and year in the default locale; only
     * share uses it.
     */
    DateFormat shareDateFormat = new SimpleDateFormat("EEE, MMMM d, yyyy");

    @Inject
    DaysInStarWars daysInStarWars;

    @Inject
    WaitingTextAnimationProvider textAnimationProvider;

    @Inject
    VolleySingleton volleySingleton;

    @Inject
    FrameAnimationProvider animationProvider;

    @Inject
    HistoryAnalytics historyAnalytics;

    /**
     * Null while a download is pending or when the entry has no image; share then sends text only.
     */
    File downloadedFile;
    TdiswItem lastTdiswItem;
    Date lastTdiswDate;
    /**
     * Analytics key of year, month and day joined by underscores, without zero padding.
     */
    String lastYearMonthDate;

    /**
     * Holds only the most recently started text animation thread.
     */
    Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textAnimationProvider.setTextView(binding.textView);

        TdiswItem tdiswItem = daysInStarWars.getTodaysTdisItem();
        // Starts at the current time and is moved to the entry's date when an entry exists.
        Calendar calendar = Calendar.getInstance();
        lastTdiswItem = tdiswItem;
        // Must follow the assignment above, because the download reads lastTdiswItem.
        downloadFileForSharing();

        /* year */
        binding.yearTextView.setText(daysInStarWars.getTodaysStarWarsYear());
        // With no entry for today (or no feed yet), the pickers start at today's date.
        if (tdiswItem != null) {
            setText(tdiswItem.blurb);
            binding.imageView.setImageUrl(tdiswItem.imageUrl, volleySingleton.getImageLoader());

            /* get the calendar date */
            String dateString = tdiswItem.date;
            lastTdiswDate = daysInStarWars.parseDate(dateString);
            calendar.setTime(lastTdiswDate);
        }
        // Adding 1 makes January 1, matching the picker range 1..12 and the numberOfDaysInMonth
        // index.
        int month = calendar.get(Calendar.MONTH) + 1; // 0 based
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxNumberOfDaysInMonth = numberOfDaysInMonth[month];

        binding.monthPicker.setMinValue(1);
        binding.monthPicker.setMaxValue(12);
        // Picker value 1 shows array entry 0, so value and label stay one apart.
        binding.monthPicker.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        // Keeps the picker's inner text field from taking focus, so values change only by
        // scrolling.
        binding.monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.monthPicker.setValue(month);

        // Uses the year label's size so the picker text matches it.
        decorate(binding.monthPicker, //
                getResources().getColor(getThemeResource(R.attr.wide_label_color)), //
                binding.yearTextView.getTextSize(),
                fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.BOLD));

        // i1 is the new month. Lowering the day maximum first clamps the day value, so getValue
        // returns a valid day, e.g. day 31 becomes 30 on switching to April.
        binding.monthPicker.setOnValueChangedListener((picker, i, i1) -> {
            picker.playSoundEffect(SoundEffectConstants.CLICK);
            int monthOfYear = i1;
            binding.dayOfMonthPicker.setMaxValue(numberOfDaysInMonth[monthOfYear]);
            dateChanged(i1, binding.dayOfMonthPicker.getValue());
        });

        binding.dayOfMonthPicker.setMinValue(1);
        binding.dayOfMonthPicker.setMaxValue(maxNumberOfDaysInMonth);
        binding.dayOfMonthPicker.setDisplayedValues(dayOfMonthDisplayedValues);

        // keep the day within the range of the month
        if (day < 1) day = 1;
        else if (day > maxNumberOfDaysInMonth) day = maxNumberOfDaysInMonth;

        binding.dayOfMonthPicker.setValue(day);
        binding.dayOfMonthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        decorate(binding.dayOfMonthPicker, //
                getResources().getColor(getThemeResource(R.attr.wide_label_color)), //
                binding.yearTextView.getTextSize(),
                fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.BOLD));

        // analytics data
        lastYearMonthDate = TextUtils.join("_", new String[]{daysInStarWars.getTodaysStarWarsYear(), Integer.toString(month), Integer.toString(day)});

        animationProvider.init(true);
        animationProvider.setIsNinePatch(true);

        // The frame animation runs on its own named thread, started only here; onPause stops it.
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        Thread t = threadFactory.newThread(animationProvider);
        t.setName("HistoryAnimationThread");
        t.start();

        binding.dayOfMonthPicker.setOnValueChangedListener((picker, i, i1) -> {
            picker.playSoundEffect(SoundEffectConstants.CLICK);
            int dayOfMonth = i1;
            int monthOfYear = binding.monthPicker.getValue();

            dateChanged(monthOfYear, dayOfMonth);
        });

        soundManager.playHistoryOpen();

        UserManager.incrementRatePromptPageViewCount(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with unsubscribe in onPause, so a login broadcast arriving while paused is not
        // handled.
        subscribe(this, "com.evtetec.starwars_goo.ACTION_LOGIN");

        addBoxAnimation(animationProvider, binding.monthPickerBorder);
        addBoxAnimation(animationProvider, binding.dayOfMonthPickerBorder);
    }

    @Override
    protected void onPause() {
        super.onPause();

        unsubscribe();

        if (animationProvider != null && animationProvider.isRunning()) {
            animationProvider.stop();
        }

        if (textAnimationProvider != null && textAnimationProvider.isRunning()) {
            textAnimationProvider.stop();
        }
    }

    @Override
    public void onReceive(String action, Bundle extras) {
        // A completed login repeats the share; share ignores its view argument.
        if ("com.evtetec.starwars_goo.ACTION_LOGIN".equals(action)) {
            share(null);
        }
    }

    private void setText(String text) {
        // Stops the running animation before its text is replaced and a new thread starts on the
        // same provider.
        textAnimationProvider.stop();

        // Uppercased before parsing, so the span offsets read below refer to the parsed,
        // uppercased text.
        Spanned tdiswSpanned = Html.fromHtml(text.toUpperCase());
        StyleSpan[] tdiswStyleSpans = tdiswSpanned.getSpans(0, tdiswSpanned.length(), StyleSpan.class);

        SpannableStringBuilder spannableStringBuilder = addAurabeshText("!", true, tdiswSpanned, null, false, false, 1.1f);
        SpannableStringBuilder tdisw = new SpannableStringBuilder(spannableStringBuilder); // The work Spannable

        for (StyleSpan span : tdiswStyleSpans) {
            int start = tdiswSpanned.getSpanStart(span);
            int end = tdiswSpanned.getSpanEnd(span);
            // Maps offsets into the built text as twice the offset plus 4, e.g. a span over 3..7
            // becomes 10..18; end is clamped to the built length.
            start = start * 2 + 4;

            // recalculate the indexes for the built text
            end = (end * 2) + 4;

            if (end > tdisw.length()) {
                end = tdisw.length();
            }

            // replace the style with a typeface
            Typeface tf = fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.MEDIUM_ITALIC);
            // EXCLUSIVE_INCLUSIVE: text inserted at the span's end takes the typeface, text
            // inserted at its start does not.
            tdisw.setSpan(new TypefaceSpan(tf), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        textAnimationProvider.setText(tdisw);

        // A new thread per call.
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        thread = threadFactory.newThread(textAnimationProvider);
        thread.start();
    }

    /**
     * Called with the current picker values. Month 3 and day 7 build the key "03-07"; with no
     * entry for that key the screen and the share state stay as they were.
     */
    public void dateChanged(int monthOfYear, int dayOfMonth) {
        Map<String, TdiswItem> tdisItems = daysInStarWars.getTdisItems();
        String dateString = String.format("%02d-%02d", monthOfYear, dayOfMonth);
        TdiswItem tDoSWDay = tdisItems.get(dateString);
        if (tDoSWDay == null) return;

        setText(tDoSWDay.blurb);

        daysInStarWars.getYear(tDoSWDay.date);
        binding.yearTextView.setText(daysInStarWars.getYear(tDoSWDay.date));
        binding.imageView.setImageUrl(tDoSWDay.imageUrl, volleySingleton.getImageLoader());

        flashRevealViewAfterDelay(binding.yearTextView, 0);

        // Share state is updated only after the new entry is on screen.
        lastTdiswItem = tDoSWDay;
        lastTdiswDate = daysInStarWars.parseDate(tDoSWDay.date);
        downloadFileForSharing();

        // analytics data
        lastYearMonthDate = TextUtils.join("_", new String[]{daysInStarWars.getYear(tDoSWDay.date), Integer.toString(monthOfYear), Integer.toString(dayOfMonth)});

        historyAnalytics.loadEntry(tDoSWDay.blurb, lastYearMonthDate);
    }

    private void downloadFileForSharing() {
        // Cleared first so a share before the new download finishes falls back to text only.
        downloadedFile = null;
        final TdiswItem item = lastTdiswItem;
        if (item != null && item.imageUrl != null) {
            queueService.dispatchAsync(() -> {
                File file = imageService.downloadFileForSharing(item.imageUrl.toString());
                // Compares by identity with the entry shown now, so a download finishing after
                // another date was picked is dropped instead of being attached to the wrong entry.
                if (item == lastTdiswItem) downloadedFile = file;
            });
        }
    }

    /**
     * Restyles private parts of NumberPicker by field name; if a field is missing or inaccessible
     * the warning is logged and the default look stays.
     */
    private void decorate(NumberPicker npicker, int color, float textSize, Typeface typeface) {

        int count = npicker.getChildCount();

        try {
            Field f = npicker.getClass().getDeclaredField("mSelectionDivider");
            f.setAccessible(true);
            // Nulling the divider drawable removes the lines around the selected value.
            f.set(npicker, null);
        }
        catch (NoSuchFieldException e) {
            Log.w(ME, e);
        }
        catch (IllegalAccessException e) {
            Log.w(ME, e);
        }

        for (int i = 0; i < count; i++) {
            View child = npicker.getChildAt(i);
            // Only the inner EditText child triggers styling; the wheel paint draws the scrolling
            // neighbour values, so both are set to match.
            if (child instanceof EditText) {

                try {

                    Field selectorWheelPaintField = npicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");

                    selectorWheelPaintField.setAccessible(true);

                    Paint wheelPaint = (Paint) selectorWheelPaintField.get(npicker);
                    wheelPaint.setColor(color);
                    wheelPaint.setTextSize(textSize);
                    wheelPaint.setTypeface(typeface);

                    EditText editText = (EditText) child;
                    editText.setTextColor(color);
                    // getTextSize gave pixels while setTextSize(float) reads scaled pixels, so the
                    // value passes through getSp; the Paint takes the pixel size directly.
                    editText.setTextSize(getSp(this, textSize));
                    editText.setTypeface(typeface);

                }
                catch (NoSuchFieldException e) {
                    Log.w(ME, e);
                }
                catch (IllegalAccessException e) {
                    Log.w(ME, e);
                }
                catch (IllegalArgumentException e) {
                    Log.w(ME, e);
                }
            }
        }

        // Redraws with the changed paint.
        npicker.invalidate();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_history;
    }

    @Override
    protected boolean shouldRelayoutViews() {

        return true;
    }

    @Override
    protected ActionBarProperties getActionBarProperties() {

        // Behind the age gate the action bar gets no share button; otherwise the button calls
        // share.
        return userManager.getIsBehindAgeGate()
                ? new ActionBarProperties(this)
                : new ActionBarProperties(getTitle(), 0, null, getThemeResource(R.attr.share_button), this::share);
    }

    public void share(View view) {
        if (lastTdiswItem == null) return;

        String tdiswDate = shareDateFormat.format(lastTdiswDate);
        // Html.fromHtml strips the blurb's markup before it is joined into a plain string.
        String shareText = getString(R.string.share_tdisw_prefix) + " " + tdiswDate + " - " + Html.fromHtml(lastTdiswItem.blurb);

        if (downloadedFile != null) {
            // Wraps the file in a content URI under the app's file provider authority so the
            // receiving app can read it.
            Uri uri = FileProvider.getUriForFile(this, getString(R.string.authority_file_provider), downloadedFile);
            shareImageAndText(uri.toString(), shareText, null, null);
        }
        else {
            shareText(shareText, null, getString(R.string.share_title));
        }

        // one analytics call
        historyAnalytics.openShareDialog(lastTdiswItem.blurb, lastTdiswItem.blurb, lastYearMonthDate, lastTdiswItem.imageUrl);
    }
}
