/*
 * Builds ActivityVideoBinding from four mapped views and keeps the list container's top margin
 * equal to the margin value. The constructor maps the root, container, list and progress bar into
 * slots 0 to 3 and starts with a full-refresh request. setMarginTop and invalidateAll set dirty
 * bits under a lock and request a rebind; executeBindings consumes the bits and passes the unboxed
 * value to MarginBindingAdapterKt.setLayoutMarginTop, where the two other implementations set
 * padding instead.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // listView and spinningWheelProgressBar are found by id; the root (slot 0) and
        // listContainer (slot 1) fill their slots without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.spinningWheelProgressBar, 3);
    }

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ListView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            );
        // setTag replaces any previous tag on the container with this string.
        this.listContainer.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the container's margin is set to 0 when no value has been
        // given.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; other ids return false and change nothing.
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
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setMarginTop arriving during this pass is
            // picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer MarginTop = mMarginTop;

        int marginTop = 0;

        // Example: setMarginTop(16) sets bit 0x1, so this pass hands 16 to setLayoutMarginTop;
        // after invalidateAll with no value set, 0 is passed.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null margin unboxes to 0
                marginTop = ViewDataBinding.safeUnbox(MarginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter gets the container and a primitive int, which is never null.
            MarginBindingAdapterKt.setLayoutMarginTop(this.listContainer, marginTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MarginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
