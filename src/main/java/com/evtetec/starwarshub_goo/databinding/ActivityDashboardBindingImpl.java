/*
 * Builds the concrete dashboard binding: mapBindings gathers the layout's views into a 57-slot
 * array, and the private constructor casts each slot, wraps the roots of included button layouts
 * in their own binding classes, and hands everything to the parent constructor. The only variable
 * is marginTop, tracked in the mDirtyFlags bitmask: setMarginTop sets bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the mask, and when either bit was set it
 * applies the unboxed value as the top margin of infoArea through
 * MarginBindingAdapterKt.setLayoutMarginTop. The mask is only read or written while synchronized
 * on the binding, but the view itself is updated outside the lock.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view resource id to its slot in the bindings array, filling slots 3 to 56; slots
        // 0, 1 and 2 are the root, infoArea and gridLayout, which have no entry in this map.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.newsFeed takes slot 3, the constructor reads bindings[3], and
        // WideButtonBinding.bind wraps it for the newsFeed field; a new id needs a slot that no
        // other view uses and that stays below the array size.
        sViewsWithIds.put(R.id.newsFeed, 3);
        sViewsWithIds.put(R.id.gifs, 4);
        sViewsWithIds.put(R.id.videos, 5);
        sViewsWithIds.put(R.id.forceTrainer, 6);
        sViewsWithIds.put(R.id.soundBoard, 7);
        sViewsWithIds.put(R.id.selfie, 8);
        sViewsWithIds.put(R.id.augmentedReality, 9);
        sViewsWithIds.put(R.id.moreStarWars, 10);
        sViewsWithIds.put(R.id.virtualReality, 11);
        sViewsWithIds.put(R.id.stickers, 12);
        sViewsWithIds.put(R.id.tickets, 13);
        sViewsWithIds.put(R.id.forceFriday, 14);
        sViewsWithIds.put(R.id.exploreTheForce, 15);
        sViewsWithIds.put(R.id.starDestroyer360, 16);
        sViewsWithIds.put(R.id.boseAudioAr, 17);
        sViewsWithIds.put(R.id.doGoodForTheGalaxy, 18);
        sViewsWithIds.put(R.id.galaxysEdgeDatapad, 19);
        sViewsWithIds.put(R.id.swTogether, 20);
        sViewsWithIds.put(R.id.forceTrainerMaint, 21);
        sViewsWithIds.put(R.id.dashInfoTopView, 22);
        sViewsWithIds.put(R.id.dashInfoView, 23);
        sViewsWithIds.put(R.id.weatherClickArea, 24);
        sViewsWithIds.put(R.id.globeView, 25);
        sViewsWithIds.put(R.id.temperatureTextView, 26);
        sViewsWithIds.put(R.id.weatherMessageTextView, 27);
        sViewsWithIds.put(R.id.weatherDecorationView0, 28);
        sViewsWithIds.put(R.id.weatherDecorationView1, 29);
        sViewsWithIds.put(R.id.weatherDecorationView2, 30);
        sViewsWithIds.put(R.id.weatherDecorationView3, 31);
        sViewsWithIds.put(R.id.countdownTimeDevidersView, 32);
        sViewsWithIds.put(R.id.countDownLargeView, 33);
        sViewsWithIds.put(R.id.countDownTextView, 34);
        sViewsWithIds.put(R.id.daysTextView, 35);
        sViewsWithIds.put(R.id.daysTextViewLabel, 36);
        sViewsWithIds.put(R.id.hoursTextView, 37);
        sViewsWithIds.put(R.id.hoursTextViewLabel, 38);
        sViewsWithIds.put(R.id.minutesTextView, 39);
        sViewsWithIds.put(R.id.minutesTextViewLabel, 40);
        sViewsWithIds.put(R.id.secondsTextView, 41);
        sViewsWithIds.put(R.id.secondsTextViewLabel, 42);
        sViewsWithIds.put(R.id.thisDayInStarWarsTitleTextView, 43);
        sViewsWithIds.put(R.id.thisDayYearTextView1000, 44);
        sViewsWithIds.put(R.id.thisDayYearTextView100, 45);
        sViewsWithIds.put(R.id.thisDayYearTextView10, 46);
        sViewsWithIds.put(R.id.thisDayYearTextView1, 47);
        sViewsWithIds.put(R.id.sw, 48);
        sViewsWithIds.put(R.id.marqueetext1, 49);
        sViewsWithIds.put(R.id.historyClickArea, 50);
        sViewsWithIds.put(R.id.countDownClickArea, 51);
        sViewsWithIds.put(R.id.tickertext, 52);
        sViewsWithIds.put(R.id.button_area, 53);
        sViewsWithIds.put(R.id.leftNumbers, 54);
        sViewsWithIds.put(R.id.rightNumbers, 55);
        sViewsWithIds.put(R.id.scrollView, 56);
    }

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the bindings array size, one for each slot from 0 to 56, so a slot added at 57 or
        // above would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * For any included slot that mapBindings left null, this constructor passes null instead of
     * calling bind, so the matching field ends up null.
     */
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts are mapped as plain views and bound here
        super(bindingComponent, root, 0
            , bindings[9] != null ? WideButtonNoNewsBinding.bind((View) bindings[9]) : null
            , bindings[17] != null ? WideButtonBinding.bind((View) bindings[17]) : null
            , (android.widget.RelativeLayout) bindings[53]
            , (android.view.View) bindings[51]
            , (android.view.TextureView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.TextureView) bindings[32]
            , (android.widget.ImageView) bindings[22]
            , (android.view.TextureView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , bindings[18] != null ? WideButtonBinding.bind((View) bindings[18]) : null
            , bindings[15] != null ? WideButtonNoTitleBinding.bind((View) bindings[15]) : null
            , bindings[14] != null ? WideButtonNoTitleBinding.bind((View) bindings[14]) : null
            , bindings[6] != null ? SmallButtonBinding.bind((View) bindings[6]) : null
            , bindings[21] != null ? SmallButtonBinding.bind((View) bindings[21]) : null
            , bindings[19] != null ? WideButtonBinding.bind((View) bindings[19]) : null
            , bindings[4] != null ? SmallButtonBinding.bind((View) bindings[4]) : null
            , (android.view.TextureView) bindings[25]
            , (android.widget.GridLayout) bindings[2]
            , (android.view.View) bindings[50]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , bindings[10] != null ? WideButtonBinding.bind((View) bindings[10]) : null
            , bindings[3] != null ? WideButtonBinding.bind((View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[56]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , bindings[8] != null ? SmallButtonBinding.bind((View) bindings[8]) : null
            , bindings[7] != null ? SmallButtonBinding.bind((View) bindings[7]) : null
            , bindings[16] != null ? WideButtonNoTitleBinding.bind((View) bindings[16]) : null
            , bindings[12] != null ? SmallButtonBinding.bind((View) bindings[12]) : null
            , (android.widget.HorizontalScrollView) bindings[48]
            , bindings[20] != null ? WideButtonBinding.bind((View) bindings[20]) : null
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[52]
            , bindings[13] != null ? SmallButtonBinding.bind((View) bindings[13]) : null
            , bindings[5] != null ? SmallButtonBinding.bind((View) bindings[5]) : null
            , bindings[11] != null ? WideButtonNoNewsBinding.bind((View) bindings[11]) : null
            , (android.widget.FrameLayout) bindings[24]
            , (android.view.TextureView) bindings[28]
            , (android.view.TextureView) bindings[29]
            , (android.view.TextureView) bindings[30]
            , (android.view.TextureView) bindings[31]
            , (android.widget.TextView) bindings[27]
            );
        // gridLayout and rootView had tags in slots 0 and 2 that are set to null once they are
        // bound.
        this.gridLayout.setTag(null);
        this.infoArea.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding and later
        // bind calls on the same view find it.
        setRootTag(root);
        // Setting flag 0x2 means the first binding pass applies the margin even if setMarginTop is
        // never called, in which case null is unboxed to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; nothing is lost because
                // executeBindings does the same work for either bit.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings, so the views change on a later frame or on
        // executePendingBindings, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The field starts as all ones, and the
            // constructor's invalidateAll call replaces that with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the marginTop variable. Any other id returns false and leaves the binding
        // unchanged, and a value that is not an Integer throws ClassCastException on the cast.
        if (1 == variableId) {
            setMarginTop((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarginTop(@Nullable java.lang.Integer MarginTop) {
        this.mMarginTop = MarginTop;
        synchronized(this) {
            // ORs rather than assigns, so a pending 0x2 from invalidateAll is kept alongside the
            // new bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that variable 1 changed, before any view
        // has been updated.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields there is nothing to react to, so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under one lock means a setMarginTop that arrives while
            // the views update sets a fresh bit and triggers one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so this pass applies whatever value is current at this
        // point, which may be newer than the snapshotted flags.
        java.lang.Integer marginTop = mMarginTop;

        int androidxDatabindingViewDataBindingSafeUnboxMarginTop = 0;

        // 0x3 tests both bits: for example, flags 0x1 after setMarginTop(24) give 24, and flags
        // 0x2 with marginTop still null give 0 through safeUnbox.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(marginTop)
                    androidxDatabindingViewDataBindingSafeUnboxMarginTop = androidx.databinding.ViewDataBinding.safeUnbox(marginTop);
        }
        // Applies the margin under the same condition that computed it, so when neither bit is
        // set, infoArea keeps its current margin.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt.setLayoutMarginTop(this.infoArea, androidxDatabindingViewDataBindingSafeUnboxMarginTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
