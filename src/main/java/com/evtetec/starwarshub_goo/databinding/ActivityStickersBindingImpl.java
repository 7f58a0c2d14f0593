/*
 * Fills the ActivityStickersBinding fields from the inflated view tree and keeps one view's top
 * padding in step with the margin value. The constructor maps 17 views into an array using the
 * slots in sViewsWithIds, hands them to the base class, then calls invalidateAll so the first pass
 * applies the padding. setMarginTop and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind; executeBindings later takes and clears those bits and, if either bit is set,
 * writes the unboxed margin as the top padding of actionbarPadding.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evtetec.starwarshub_goo.R;

public class ActivityStickersBindingImpl extends ActivityStickersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and
        // actionbarPadding, are filled without an entry here, and slots 2 to 16 are found by these
        // ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textureContainer, 2);
        sViewsWithIds.put(R.id.camaraTextureView, 3);
        sViewsWithIds.put(R.id.overlayTextureView, 4);
        sViewsWithIds.put(R.id.flipCameraButton, 5);
        sViewsWithIds.put(R.id.changeCastImageButton, 6);
        sViewsWithIds.put(R.id.takePictureImageButton, 7);
        sViewsWithIds.put(R.id.weaponImageButton, 8);
        sViewsWithIds.put(R.id.resetImageButton, 9);
        sViewsWithIds.put(R.id.galleryView, 10);
        sViewsWithIds.put(R.id.overlay, 11);
        sViewsWithIds.put(R.id.right_menu, 12);
        sViewsWithIds.put(R.id.step_list, 13);
        sViewsWithIds.put(R.id.step1Image, 14);
        sViewsWithIds.put(R.id.step1Text, 15);
        sViewsWithIds.put(R.id.spinningWheelProgressBar, 16);
    }
    /**
     * The only view with a bound property; it sits in slot 1 and is not exposed as a public field.
     */
    @NonNull
    private final android.widget.FrameLayout actionbarPadding;

    public ActivityStickersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one slot for each mapped view, indices 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityStickersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, which is why onFieldChange returns false; the
        // casts follow the slots in sViewsWithIds, e.g. bindings[3] is camaraTextureView.
        super(bindingComponent, root, 0
            , (android.view.TextureView) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ListView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.TextureView) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            );
        this.actionbarPadding = (android.widget.FrameLayout) bindings[1];
        // setTag replaces whatever tag actionbarPadding held with this string.
        this.actionbarPadding.setTag("actionbar_padding:paddingTop");
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Called last because the rebind it requests reads actionbarPadding and mMarginTop, which
        // must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is the full-refresh bit, and the 0x3 mask in
                // executeBindings covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a bit set by setMarginTop or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves state alone and returns false, and a
        // non-Integer value fails the cast with ClassCastException.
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
        // The field is written before the dirty bit is set under the lock, so a pass that sees bit
        // 0x1 reads the new value.
        this.mMarginTop = MarginTop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified with id 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setMarginTop that arrives during this pass sets
        // its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer MarginTop = mMarginTop;

        int marginTop = 0;

        // Example: right after construction the flags are 0x2 and mMarginTop is null, so padding 0
        // is applied; after setMarginTop(24) the flags are 0x1 and the padding becomes 24.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null margin unboxes to 0
                marginTop = ViewDataBinding.safeUnbox(MarginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setPaddingTop changes only the top padding and keeps the left, right and bottom
            // padding the view already has.
            ViewBindingAdapter.setPaddingTop(this.actionbarPadding, marginTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MarginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
