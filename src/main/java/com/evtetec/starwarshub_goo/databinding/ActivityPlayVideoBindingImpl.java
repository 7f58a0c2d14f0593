/*
 * Builds the concrete activity_play_video binding: it maps four view slots into the parent's
 * fields and applies the bound top margin to the captions button. A call to setMarginTop or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings reads and clears
 * those bits under the lock. When the 0x3 mask matches, it passes the unboxed margin to
 * MarginBindingAdapterKt.setLayoutMarginTop for videoCaptionsButton. The player view and progress
 * bar are only located, never bound.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public class ActivityPlayVideoBindingImpl extends ActivityPlayVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root FrameLayout and the captions button, are absent from this id
        // map.
        sViewsWithIds.put(R.id.videoview, 2);
        sViewsWithIds.put(R.id.spinningWheelProgressBar, 3);
    }

    public ActivityPlayVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPlayVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes container, slot 1 videoCaptionsButton, slot 2 the player view and slot 3
        // the progress bar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[2]
            );
        this.container.setTag(null);
        // Clears the captions button's tag once mapping is done.
        this.videoCaptionsButton.setTag(null);
        setRootTag(root);
        // Forces a first pass so the captions button gets margin 0 even without a setMarginTop
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask in executeBindings.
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
        // Id 1 is marginTop; other ids return false.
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
            // OR preserves a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock lets a concurrent setter set a bit again and trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer marginTop = mMarginTop;
        int marginTopJavaLangObjectNull = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // safeUnbox maps null to 0, so a cleared margin puts the button back at 0.
            marginTopJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the captions button gets the margin; the player view keeps its layout position.
            com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt.setLayoutMarginTop(this.videoCaptionsButton, marginTopJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
