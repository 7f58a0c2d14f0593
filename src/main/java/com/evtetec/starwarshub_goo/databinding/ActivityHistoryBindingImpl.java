/*
 * Concrete binding for the history layout that applies marginTop as the top margin of one
 * ScrollView. mapBindings fills an eleven-slot array. Slot 0 is the root FrameLayout, slot 1 is
 * the ScrollView found by its tag, and slots 2 to 10 come from the id table. Setters and
 * invalidateAll set dirty bits under the instance lock and schedule a rebind. executeBindings
 * reads and clears those bits and is where the margin gets written.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slots 0 and 1 are the root and the ScrollView. The highest slot,
        // 10, gives the array size of 11.
        sViewsWithIds.put(R.id.dateEntry, 2);
        sViewsWithIds.put(R.id.monthPickerBorder, 3);
        sViewsWithIds.put(R.id.monthPicker, 4);
        sViewsWithIds.put(R.id.dayOfMonthPickerBorder, 5);
        sViewsWithIds.put(R.id.dayOfMonthPicker, 6);
        sViewsWithIds.put(R.id.yearTextView, 7);
        sViewsWithIds.put(R.id.seperatorLine, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.imageView, 10);
    }
    /**
     * Kept here because the parent class has no field for it; it is the only view this binding
     * changes.
     */
    @NonNull
    private final android.widget.ScrollView boundView1;

    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order: for example, slot 6 comes
        // first as dayOfMonthPicker, and slot 0 goes in as rootView. A wrong slot fails with
        // ClassCastException, or binds the wrong view if the types happen to match.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.NumberPicker) bindings[6]
            , (android.view.TextureView) bindings[5]
            , (com.android.volley.toolbox.NetworkImageView) bindings[10]
            , (android.widget.NumberPicker) bindings[4]
            , (android.view.TextureView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.boundView1 = (android.widget.ScrollView) bindings[1];
        // Replaces the lookup tag with a fixed marker string. The root's plain tag is cleared, and
        // setRootTag then records this binding on the root.
        this.boundView1.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass applies the margin even if marginTop was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the marginTop id used with notifyPropertyChanged. Other ids report false and
        // change nothing.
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
            // Set under the lock after the field write, so the rebind that clears this bit reads
            // the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swap-and-clear under the lock, so a concurrent set is not lost and instead triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Integer marginTop = mMarginTop;
        int marginTopInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Null unboxes to 0. Example: after setMarginTop(48) the flags are 0x1, the 0x3
                // mask passes, and 48 goes to setLayoutMarginTop for the ScrollView.
                marginTopInt = ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                MarginBindingAdapterKt.setLayoutMarginTop(this.boundView1, marginTopInt);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
