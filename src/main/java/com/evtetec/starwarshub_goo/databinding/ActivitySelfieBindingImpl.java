/*
 * Binds the activity_selfie layout: it gathers its views into a 15-slot array and applies
 * marginTop as the top padding of the FrameLayout in slot 1. The pending work is tracked in the
 * mDirtyFlags bitmask, which is locked on this object. setMarginTop sets bit 0x1, and
 * invalidateAll replaces the mask with 0x2. Both then request a rebind, and executeBindings takes
 * and clears the mask before setting the padding. The constructor ends with invalidateAll, so
 * padding is applied even when marginTop is never set.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.starwarshub_goo.R;

public class ActivitySelfieBindingImpl extends ActivitySelfieBinding {

    /**
     * Null because the three included bottom buttons are bound directly from their views in the
     * constructor, not through the include mechanism.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 do not appear here,
        // and the constructor reads them and then sets or clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.characterButton, 3);
        sViewsWithIds.put(R.id.lightSaberButton, 4);
        sViewsWithIds.put(R.id.backgroundButton, 5);
        sViewsWithIds.put(R.id.camaraTextureView, 6);
        sViewsWithIds.put(R.id.scanningContainer, 7);
        sViewsWithIds.put(R.id.overlayTextureView, 8);
        sViewsWithIds.put(R.id.infoButton, 9);
        sViewsWithIds.put(R.id.flipCameraButton, 10);
        sViewsWithIds.put(R.id.nudgeButton, 11);
        sViewsWithIds.put(R.id.viewPagerThumbnail, 12);
        sViewsWithIds.put(R.id.takePictureButton, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    /**
     * The FrameLayout in slot 1 is the only view that receives a bound value.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * The ConstraintLayout in slot 2 is kept only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * 15 is the size of the bindings array, slots 0 through 14, the highest being progressBar.
     */
    public ActivitySelfieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order; for example
     * camaraTextureView comes from slot 6. Each included button binding is created only when its
     * slot holds a view, otherwise it is null.
     */
    private ActivitySelfieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[5] != null) ? SelfieBottomButtonBinding.bind((android.view.View) bindings[5]) : null
            , (android.view.TextureView) bindings[6]
            , (bindings[3] != null) ? SelfieBottomButtonBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (bindings[4] != null) ? SelfieBottomButtonBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageButton) bindings[11]
            , (android.view.TextureView) bindings[8]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Slot 1 gets a fixed string tag, while slot 2 and the root have their tags cleared.
        this.mboundView1.setTag("actionbar_padding:paddingTop");
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Runs the first pass so top padding is set at once; a null marginTop unboxes to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the pending mask becomes exactly the invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit is set, until executeBindings clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, marginTop, is accepted; other ids return false with no effect, and a
        // non-Integer value fails at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setMarginTop((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before marking bit 0x1, so the scheduled pass reads the new value;
     * observers of property 1 are notified before the rebind request.
     */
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
        // Copying and clearing the mask under the lock means a change made during this pass sets a
        // new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer marginTop = mMarginTop;
        int androidxDatabindingViewDataBindingSafeUnboxMarginTop = 0;

        // The mask 0x3 matches either the marginTop bit or the invalidate bit. safeUnbox maps null
        // to 0, so a marginTop of 48 gives 48.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(marginTop)
                androidxDatabindingViewDataBindingSafeUnboxMarginTop = androidx.databinding.ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ViewBindingAdapter.setPaddingTop changes only the top padding of the slot-1
            // FrameLayout and keeps its left, right and bottom padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxMarginTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
