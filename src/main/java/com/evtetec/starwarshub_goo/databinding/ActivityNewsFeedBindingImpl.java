/*
 * Builds the concrete activity_news_feed binding: it maps eight view slots, keeps slot 1, an
 * unnamed RelativeLayout, as a private field, and applies the bound top margin to that layout. A
 * call to setMarginTop or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears the flags under the lock and, when the 0x3 mask matches,
 * passes the unboxed margin to MarginBindingAdapterKt.setLayoutMarginTop. The margin therefore
 * acts on an inner container and not on the root.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public class ActivityNewsFeedBindingImpl extends ActivityNewsFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root and the inner RelativeLayout, are not in this id map.
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.overlay, 3);
        sViewsWithIds.put(R.id.right_menu, 4);
        sViewsWithIds.put(R.id.newsfeed_selection_header, 5);
        sViewsWithIds.put(R.id.feed_selection_list, 6);
        sViewsWithIds.put(R.id.spinningWheelProgressBar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityNewsFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 through 7, where 7 is the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewsFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the feed selection list is slot 6 and is passed
        // first, matching the parent's field order.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[6]
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            );
        // Slot 1 is kept here and not in a public field, so callers reach it only through the
        // margin binding.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Gives the inner layout this fixed string tag once mapping is done.
        this.mboundView1.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        setRootTag(root);
        // Forces a first pass so the inner layout gets margin 0 even if setMarginTop is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; 0x2 & 0x3 is nonzero, so the next pass applies
                // the margin.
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
        // Id 1 is marginTop; any other id returns false and changes nothing.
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
            // OR keeps a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together, so a change made mid-pass sets a fresh bit and causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer marginTop = mMarginTop;
        int marginTopJavaLangObjectNull = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null margin becomes 0, and an Integer of 16 becomes 16.
            marginTopJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The margin goes to the inner RelativeLayout, not to rootView.
            com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt.setLayoutMarginTop(this.mboundView1, marginTopJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
