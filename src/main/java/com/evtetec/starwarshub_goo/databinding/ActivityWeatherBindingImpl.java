/*
 * Fills ActivityWeatherBinding from a 39-slot array, which mapBindings builds from the view tree
 * using a static table of ids and slots. The construction order is fixed: mapBindings runs first,
 * then the fields are assigned, the margin-bound views are tagged, and invalidateAll schedules the
 * first bind. Later changes to marginTop set a dirty bit and request a rebind. executeBindings
 * then reads and clears the bits under a lock, unboxes the margin, and passes it to
 * MarginBindingAdapterKt.setLayoutMarginTop for four views. State is shared through mDirtyFlags,
 * and every access to it goes through a lock on this instance.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt;
import com.evtetec.starwarshub_goo.views.NetworkImageViewWithBlur;
import com.evtetec.starwarshub_goo.views.VerticalPagingScrollView;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding  {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 4 are left out: the constructor
     * reads the root from slot 0 and the four margin-bound views from slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 5);
        sViewsWithIds.put(R.id.weatherRingsView, 6);
        sViewsWithIds.put(R.id.weatherGlobeView, 7);
        sViewsWithIds.put(R.id.topCityName, 8);
        sViewsWithIds.put(R.id.topForeignCityName, 9);
        sViewsWithIds.put(R.id.topWeatherLayout, 10);
        sViewsWithIds.put(R.id.topTemperature, 11);
        sViewsWithIds.put(R.id.topWeatherImage, 12);
        sViewsWithIds.put(R.id.planetPhrase, 13);
        sViewsWithIds.put(R.id.mainView, 14);
        sViewsWithIds.put(R.id.mainTemperatureGrid, 15);
        sViewsWithIds.put(R.id.mainWeatherImage, 16);
        sViewsWithIds.put(R.id.mainTemperature, 17);
        sViewsWithIds.put(R.id.mainCityName, 18);
        sViewsWithIds.put(R.id.hourlyForecastHorizontalScrollView, 19);
        sViewsWithIds.put(R.id.hourlyForecastListView, 20);
        sViewsWithIds.put(R.id.precipitation, 21);
        sViewsWithIds.put(R.id.extraWeatherLayout, 22);
        sViewsWithIds.put(R.id.realFeelTemperature, 23);
        sViewsWithIds.put(R.id.humidity, 24);
        sViewsWithIds.put(R.id.dailyForecastView, 25);
        sViewsWithIds.put(R.id.planetInfoText, 26);
        sViewsWithIds.put(R.id.overlay, 27);
        sViewsWithIds.put(R.id.search_title, 28);
        sViewsWithIds.put(R.id.search_layout, 29);
        sViewsWithIds.put(R.id.imageView2, 30);
        sViewsWithIds.put(R.id.autocomplete_search, 31);
        sViewsWithIds.put(R.id.clear_search, 32);
        sViewsWithIds.put(R.id.current_location_text, 33);
        sViewsWithIds.put(R.id.recent_searches_title, 34);
        sViewsWithIds.put(R.id.recent_searches_list, 35);
        sViewsWithIds.put(R.id.fahrenheit, 36);
        sViewsWithIds.put(R.id.celsius, 37);
        sViewsWithIds.put(R.id.spinningWheelProgressBar, 38);
    }

    public ActivityWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the length of the bindings array, covering slots 0 through 38, which is the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching constructor argument, so a layout change that
     * alters a view's class here would cause a ClassCastException. The local field count is 0,
     * which means no observable fields are tracked.
     */
    private ActivityWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[31]
            , (NetworkImageViewWithBlur) bindings[1]
            , (TextView) bindings[37]
            , (ImageView) bindings[32]
            , (TextView) bindings[33]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[36]
            , (HorizontalScrollView) bindings[19]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[24]
            , (ImageView) bindings[30]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[16]
            , (View) bindings[27]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[26]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (ListView) bindings[35]
            , (TextView) bindings[34]
            , (RelativeLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[28]
            , (ProgressBar) bindings[38]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[10]
            , (VerticalPagingScrollView) bindings[2]
            , (TextureView) bindings[7]
            , (ImageView) bindings[6]
            );
        // Puts this string on each view that takes the margin, replacing any tag it had before.
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.backgroundImage.setTag("actionbar_padding:marginTop");
        this.planetInfoLayout.setTag("actionbar_padding:marginTop");
        this.rightMenu.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        this.verticalPager.setTag("actionbar_padding:marginTop");
        setRootTag(root);
        // Ensures the first pass of executeBindings applies the margin even if setMarginTop is
        // never called; in that case a null value unboxes to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the invalidate-all bit. It overwrites rather than ORs, but that
                // loses nothing, because executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set. This binding has no child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, marginTop, is accepted. For any other id the method returns false
        // and leaves the state alone. A value for id 1 that is not an Integer throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the id of the marginTop variable
        if (1 == variableId) {
            setMarginTop((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarginTop(@Nullable Integer MarginTop) {
        // The value is stored before the dirty bit is set, so a rebind that picks up the bit also
        // reads the new value.
        this.mMarginTop = MarginTop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that marginTop, id 1, has changed, and then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setMarginTop call made while this
        // runs leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer marginTop = mMarginTop;
        int marginTopInt = 0;


        // safeUnbox turns null into 0. For example, a null marginTop gives a margin of 0, while a
        // marginTop of 24 gives 24.
        if ((dirtyFlags & 0x3L) != 0) {
                // read marginTop
                marginTopInt = ViewDataBinding.safeUnbox(marginTop);
        }
        // The mask 0x3 matches either the marginTop bit or the invalidate-all bit. When neither is
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            MarginBindingAdapterKt.setLayoutMarginTop(this.backgroundImage, marginTopInt);
            MarginBindingAdapterKt.setLayoutMarginTop(this.planetInfoLayout, marginTopInt);
            MarginBindingAdapterKt.setLayoutMarginTop(this.rightMenu, marginTopInt);
            MarginBindingAdapterKt.setLayoutMarginTop(this.verticalPager, marginTopInt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever leads to a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
