/*
 * Resizes view trees designed for a 640-pixel-wide screen and assigns the app's fonts. reLayout
 * walks a view and its descendants, multiplying sizes, margins, padding, grid spacing, dropdown
 * width and text size by the screen width divided by 640. Action-bar views use the theme's action
 * bar height divided by 66 instead. Values are multiplied in place, so relayouting the same view
 * twice scales it twice. decorate picks a typeface from keywords in each TextView's tag. The last
 * computed factors and the registered action bar are kept in fields and shared across calls.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.evtetec.starwarshub_goo.di.AppContext;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;

import dagger.Reusable;

import javax.inject.Inject;

/**
 * Scales the main layout height for the height and weidth of the display
 */

@Reusable
public class ScaleLayout {


    /**
     * Screen factor is widthPixels / 640, e.g. a 1080-pixel-wide display gives 1.6875.
     */
    public static final float LAYOUT_BASE = 640f;
    /**
     * Action bar factor is the actionBarSize in pixels / 66, e.g. 168 px gives about 2.545.
     */
    public static final float ACTIONBAR_BASE = 66f;

    /**
     * Stays 1 until the first reLayout call, then holds the last computed value.
     */
    private float screenScaleFactor = 1;
    private float actionBarScaleFactor = 1f;

    /**
     * Set by reLayout(ActionBar) and never cleared. Once it is set, the "actionbar_padding" tag
     * rules apply to every later reLayout, action bar or not.
     */
    ActionBar actionBar = null;
    private StarWarsFontProvider mFontProvider;
    private Context context;

    @Inject
    public ScaleLayout(@AppContext Context context, StarWarsFontProvider mFontProvider){

        this.mFontProvider = mFontProvider;
        this.context = context;
    }

    /**
     * Gets the scale factor determined by our initial scaling of layout screen
     */
    public float getScaleFactor() {
        return screenScaleFactor;
    }

    /**
     * Sets the height of main layout depending on device
     *
     * @param actionBar the action bar whose custom view is scaled
     */
    public void reLayout(final ActionBar actionBar) {
        this.actionBar = actionBar;
        // The custom view is scaled with the action bar factor, and then its text descendants get
        // fonts.
        final View view = actionBar.getCustomView();
        reLayout(view, true);

        if (view instanceof ViewGroup) {
            decorateChildViews(context, (ViewGroup) view);
        }
    }

    /**
     * Sets the height of main layout depending on device
     *
     * @param view inflated view
     */
    public void reLayout(final View view) {
        reLayout(view, false);
    }

    /**
     * Sets the height of main layout depending on device
     *
     * @param view inflated view
     */
    public void reLayout(final View view, final boolean isActionBar) {
        // params can be null for a view without layout params; then only padding, grid spacing,
        // dropdown width, text size and children are scaled.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The action bar factor is refreshed only on action-bar passes; the screen factor is
        // refreshed on every call, including each recursive child call.
        if (isActionBar)
            actionBarScaleFactor = getActionBarScaleFactor();
        screenScaleFactor = getScaleFactor(context);
        float scaleFactor = isActionBar ? actionBarScaleFactor : screenScaleFactor;

        // Top padding and top margin are computed first so a tag can replace them with the
        // unscaled value, e.g. paddingTop 20 at factor 1.6875 becomes 34 unless the tag keeps it
        // at 20.
        int paddingTop = Math.round(view.getPaddingTop() * scaleFactor);
        // The -1 placeholder is never written, since margins are only assigned when params are
        // MarginLayoutParams.
        int marginTop = (params instanceof ViewGroup.MarginLayoutParams) ? Math.round(((ViewGroup.MarginLayoutParams) params).topMargin * scaleFactor) : -1;

        // A tag "actionbar_padding:marginTop" or "actionbar_padding:paddingTop" keeps that top
        // value unscaled, but only once an action bar has been registered. Any other tag text
        // scales normally.
        if (view.getTag() instanceof String) {
            final String oddball = (String) view.getTag();
            final String[] verticalOddball = oddball.split(":");

            if (verticalOddball != null && actionBar != null && verticalOddball.length == 2 && "actionbar_padding".equals(verticalOddball[0])) {
                if (params instanceof ViewGroup.MarginLayoutParams && "marginTop".equals(verticalOddball[1])) {
                    marginTop = ((ViewGroup.MarginLayoutParams) params).topMargin;
                } else if ("paddingTop".equals(verticalOddball[1])) {
                    paddingTop = view.getPaddingTop();
                }
            }
        }

        if (params != null) {
            // Only positive sizes are scaled, which leaves 0, MATCH_PARENT (-1) and WRAP_CONTENT
            // (-2) unchanged.
            if (params.height > 0) {
                params.height = Math.round(params.height * scaleFactor);
            }

            if (params.width > 0) {
                params.width = Math.round(params.width * scaleFactor);
            }

            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin = marginTop;
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = Math.round(((ViewGroup.MarginLayoutParams) params).bottomMargin * scaleFactor);
                ((ViewGroup.MarginLayoutParams) params).rightMargin = Math.round(((ViewGroup.MarginLayoutParams) params).rightMargin * scaleFactor);
                ((ViewGroup.MarginLayoutParams) params).leftMargin = Math.round(((ViewGroup.MarginLayoutParams) params).leftMargin * scaleFactor);
            }
        }

        view.setPadding(Math.round(view.getPaddingLeft() * scaleFactor), paddingTop, Math.round(view.getPaddingRight() * scaleFactor),
                Math.round(view.getPaddingBottom() * scaleFactor));

        if (view instanceof GridView) {
            reLayout(context, (GridView) view, scaleFactor);
        }

        // The cast truncates rather than rounds, e.g. 300 * 1.6875 = 506.25 becomes 506.
        if (view instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) view).setDropDownWidth((int) (((AutoCompleteTextView) view).getDropDownWidth() * scaleFactor));
        }
        // Text size is read and set in pixels, e.g. 32 px at 1.6875 becomes 54 px. An
        // AutoCompleteTextView gets both its dropdown and its text scaled. Only non-TextView
        // groups are recursed into.
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) view).getTextSize() * scaleFactor);
        } else if (view instanceof ViewGroup) {

            View child;
            ViewGroup viewGroup = ((ViewGroup) view);

            int childCount = viewGroup.getChildCount();
            for (int x = 0; x < childCount; x++) {
                child = viewGroup.getChildAt(x);
                // Children inherit the action-bar flag, so a whole action bar subtree uses the
                // action bar factor.
                reLayout(child, isActionBar);
            }
        }
    }

    /**
     * Scales only positive spacing values read through ApiWrapper; zero spacing is left as is.
     */
    void reLayout(final Context context, final GridView grid, final float scaleFactor) {
        int horizontalSpacing = ApiWrapper.getHorizontalSpacing(grid);
        if (horizontalSpacing > 0) {
            grid.setHorizontalSpacing(Math.round(horizontalSpacing * scaleFactor));
        }

        int verticalSpacing = ApiWrapper.getVerticalSpacing(grid);
        if (verticalSpacing > 0) {
            grid.setVerticalSpacing(Math.round(verticalSpacing * scaleFactor));
        }
    }

    /**
     * Resolves actionBarSize from the stored context's theme in pixels. If the theme lacks the
     * attribute, the default 0 gives a factor of 0.
     */
    public float getActionBarScaleFactor() {
        Resources.Theme theme = context.getTheme();
        TypedArray array = theme.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = (int) array.getDimension(0, 0);
        array.recycle();

        return (height / ACTIONBAR_BASE);
    }

    /**
     * Uses the context passed in, not the stored one, e.g. 720 px wide gives 1.125.
     */
    public float getScaleFactor(Context context) {
        int clientWidth = context.getResources().getDisplayMetrics().widthPixels;
        return clientWidth / LAYOUT_BASE;
    }

    /**
     * Depth-first: nested groups are recursed into, TextViews are decorated, and other views are
     * left alone.
     */
    void decorateChildViews(final Context context, final ViewGroup obj) {
        // Decorate the fonts of all child text views
        View child;

        int childCount = obj.getChildCount();
        for (int x = 0; x < childCount; x++) {
            child = obj.getChildAt(x);
            if (child instanceof ViewGroup) {
                decorateChildViews(context, (ViewGroup) child);
            } else if (child instanceof TextView) {
                decorate(context, (TextView) child);
            }
        }

    }
    public void decorate(final Context context, final TextView... txtViews) {
        for (TextView txt : txtViews)
            decorate(context, txt);
    }
    public void decorate(final ViewGroup view) {
        decorateChildViews(context, view);
    }
    /**
     * The tag is matched by substring and the first match wins, in this order: light, aurabesh,
     * medium, bold, mediumcondensed, condensed. "mediumcondensed" is kept out of medium, so it
     * reaches MEDIUM_CONDENSED. An untagged view becomes BOLD if its current typeface is bold,
     * otherwise REGULAR. A tag that is not a String throws ClassCastException.
     */
    public void decorate(final Context context, final TextView txt) {

        Typeface tf = txt.getTypeface();
        final String tag = (String) txt.getTag();
        if (tag != null && tag.contains ("light"))
            txt.setTypeface(mFontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.LIGHT));
        else if (tag != null && tag.contains ("aurabesh"))
            txt.setTypeface(mFontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.AURABESH));
        else if (tag != null && tag.contains ("medium") && !tag.contains ("mediumcondensed"))
            txt.setTypeface(mFontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.MEDIUM));
        else if (tag != null && tag.contains ("bold"))
            txt.setTypeface(mFontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.BOLD));
        else if (tag != null && tag.contains ("mediumcondensed"))
            txt.setTypeface(mFontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.MEDIUM_CONDENSED));
        else if (tag != null && tag.contains ("condensed"))
            txt.setTypeface(mFontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.CONDENSED));
        else {
            if (tf != null && tf.isBold()) {
                txt.setTypeface(mFontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.BOLD));
            } else {
                txt.setTypeface(mFontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.REGULAR));
            }
        }
    }

    /**
     * Scales first and applies fonts second, so each pass walks the tree separately.
     */
    public void decorateAndRelayout(final View view) {
        reLayout(view);
        if (view instanceof ViewGroup)
            decorateChildViews(context, (ViewGroup) view);
    }
    public void decorateAndRelayout(final ViewGroup view) {
        reLayout(view);
        decorateChildViews(context, view);
    }
    /**
     * Height divided by width for the current orientation, e.g. 2340 by 1080 gives about 2.167.
     */
    public float getAspectRatio(){
        int clientWidth = context.getResources().getDisplayMetrics().widthPixels;
        int clientHeight = context.getResources().getDisplayMetrics().heightPixels;
        return (float)clientHeight/(float)clientWidth;
    }

}
