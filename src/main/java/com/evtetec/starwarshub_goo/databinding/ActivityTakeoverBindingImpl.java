/*
 * Builds ActivityTakeoverBinding from the mapped views and keeps the grid's top padding equal to
 * the margin value. Slots 2 and 3 of the mapped array hold the roots of the two included layouts,
 * which are wrapped in their own bindings; slot 0 is the root and slot 1 the grid. setMarginTop
 * and invalidateAll set dirty bits and request a rebind, and executeBindings applies the unboxed
 * margin as the grid's top padding whenever either bit is set.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evtetec.starwarshub_goo.R;

public class ActivityTakeoverBindingImpl extends ActivityTakeoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two included roots are looked up by id; the root and the grid fill slots 0 and
        // 1 without an entry here, 4 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.takeoverItem, 2);
        sViewsWithIds.put(R.id.dashboardItem, 3);
    }

    public ActivityTakeoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTakeoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing included view gives a null binding instead of calling bind on null; the grid
        // comes from slot 1 and the root from slot 0.
        super(bindingComponent, root, 0
            , bindings[3] != null ? WideButtonTitleOnlyBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.GridLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , bindings[2] != null ? WideButtonNoTitleBinding.bind((android.view.View) bindings[2]) : null
            );
        // setTag replaces the grid's previous tag with this string.
        this.gridLayout.setTag("actionbar_padding:paddingTop");
        this.rootView.setTag(null);
        setRootTag(root);
        // Requests the first pass with the full-refresh bit, so the padding is set even if
        // setMarginTop is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the full-refresh bit, which the 0x3 mask in
                // executeBindings picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setMarginTop or invalidateAll has not been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; other ids leave state unchanged and return false.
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
        this.mMarginTop = MarginTop;
        synchronized(this) {
            // ORs bit 0x1 in, so a pending full-refresh bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during this pass sets its bit again
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer MarginTop = mMarginTop;

        int marginTop = 0;

        // Both checks use mask 0x3, so either bit triggers the update; e.g. setMarginTop(null)
        // sets bit 0x1 and results in top padding 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null margin unboxes to 0
                marginTop = ViewDataBinding.safeUnbox(MarginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Changes only the grid's top padding and keeps its other padding.
            ViewBindingAdapter.setPaddingTop(this.gridLayout, marginTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MarginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
