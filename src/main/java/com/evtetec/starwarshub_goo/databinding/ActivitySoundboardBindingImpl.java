/*
 * Binds the soundboard screen's fourteen view slots and applies the top margin to viewStub. The
 * constructor maps the tree, wraps the three category button views in
 * SoundboardCategoryButtonBinding objects, clears the mapping tags and calls invalidateAll so a
 * first pass runs. setMarginTop or setVariable set dirty bit 0x1 and request a rebind.
 * executeBindings snapshots and clears the flags under the lock and applies the margin when bit
 * 0x1 or the full-refresh bit 0x2 is set.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public class ActivitySoundboardBindingImpl extends ActivitySoundboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 4 to 13; slot 0 is the root, 1 viewStub, 2 layoutButtons and 3 an inner
        // RelativeLayout held only by this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quotesButton, 4);
        sViewsWithIds.put(R.id.soundFxButton, 5);
        sViewsWithIds.put(R.id.favoritesButton, 6);
        sViewsWithIds.put(R.id.dragFavoriteSoundsOverlay, 7);
        sViewsWithIds.put(R.id.dragText, 8);
        sViewsWithIds.put(R.id.layoutDivider, 9);
        sViewsWithIds.put(R.id.removeFavoriteGrid, 10);
        sViewsWithIds.put(R.id.spinningWheelProgressBar, 11);
        sViewsWithIds.put(R.id.soundListContainer, 12);
        sViewsWithIds.put(R.id.soundList, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ActivitySoundboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySoundboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes favoritesButton, 4 quotesButton and 5 soundFxButton; each is wrapped only
        // when its view exists.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (bindings[6] != null) ? com.evtetec.starwarshub_goo.databinding.SoundboardCategoryButtonBinding.bind((View) bindings[6]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (bindings[4] != null) ? com.evtetec.starwarshub_goo.databinding.SoundboardCategoryButtonBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (bindings[5] != null) ? com.evtetec.starwarshub_goo.databinding.SoundboardCategoryButtonBinding.bind((View) bindings[5]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (android.view.View) bindings[1]
            );
        this.layoutButtons.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        // This inner layout gets no binding work beyond having its tag cleared.
        this.mboundView3.setTag(null);
        this.rootView.setTag(null);
        // viewStub, the margin target, gets a fixed label instead of a cleared tag.
        this.viewStub.setTag("actionbar_padding:marginTop");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than adds to any pending bits, since 0x2 alone already passes
                // the 0x3 mask and reapplies the margin.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the margin; its value must be an Integer or null, or the cast throws
        // ClassCastException, and other ids leave state unchanged and return false.
        if (1 == variableId) {
            setMarginTop((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMarginTop(@Nullable Integer MarginTop) {
        this.mMarginTop = MarginTop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and cleared under the lock, a setMarginTop call during the
        // pass sets bit 0x1 anew and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer marginTop = mMarginTop;
        int marginTopGetValue = 0;

        // Example: setMarginTop(16) sets 0x1, the mask passes and viewStub gets a top margin of
        // 16; a later setMarginTop(null) applies 0.
        if ((dirtyFlags & 0x3L) != 0) {
                marginTopGetValue = ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt.setLayoutMarginTop(this.viewStub, marginTopGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
