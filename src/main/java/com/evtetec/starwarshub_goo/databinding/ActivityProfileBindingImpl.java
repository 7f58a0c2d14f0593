/*
 * Binds the activity_profile layout: it collects its views into an array by slot number, passes
 * them to the base constructor, and applies marginTop as the top margin of the ScrollView in slot
 * 1. A long bitmask, mDirtyFlags, is guarded by synchronized(this) and records pending work.
 * setMarginTop sets bit 0x1 and invalidateAll sets bit 0x2, and each of them then requests a
 * rebind. executeBindings takes and clears the mask and pushes the current value to the view. The
 * constructor ends with invalidateAll, so the value is applied once even if it is never set.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.starwarshub_goo.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    /**
     * Null because no included layout is handled here; the three included buttons are instead
     * bound directly from their views in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent from this
        // table, and the constructor reads them and then resets their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.droidButton, 3);
        sViewsWithIds.put(R.id.lightButton, 4);
        sViewsWithIds.put(R.id.darkButton, 5);
        sViewsWithIds.put(R.id.profile_assets, 6);
        sViewsWithIds.put(R.id.manageUsage, 7);
        sViewsWithIds.put(R.id.assetManagementLayout, 8);
        sViewsWithIds.put(R.id.profile_guest, 9);
        sViewsWithIds.put(R.id.loginButton, 10);
        sViewsWithIds.put(R.id.signupButton, 11);
        sViewsWithIds.put(R.id.profile_user, 12);
        sViewsWithIds.put(R.id.profile_username, 13);
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.soundEffectsButton, 15);
        sViewsWithIds.put(R.id.spinningWheelProgressBar, 16);
    }
    /**
     * The ScrollView in slot 1 is kept privately because it is the only view that receives a bound
     * value.
     */
    @NonNull
    private final android.widget.ScrollView mboundView1;

    /**
     * 17 is the size of the bindings array, covering slots 0 through 16 (the highest, 16, being
     * spinningWheelProgressBar).
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order; for example
     * assetManagementLayout comes from slot 8 and rootView from slot 0. An included button binding
     * is built only when its slot holds a view, otherwise null is passed.
     */
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (bindings[5] != null) ? ProfileDarkButtonBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[3] != null) ? ProfileDroidButtonBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[4] != null) ? ProfileLightButtonBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            );
        // Slot 1 is tagged with a fixed string, while the root layout and settingsLayout have
        // their tags cleared below.
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        this.settingsLayout.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules the first pass so marginTop is applied at once; an unset value unboxes to 0,
        // giving a top margin of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the pending mask becomes exactly the invalidate bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, that is, between a change and the
        // next executeBindings.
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
        if (1 == variableId) {
            setMarginTop((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value first, marks bit 0x1 under the lock, notifies observers of property 1, and
     * then schedules the rebind that will read the stored value.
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
        // The mask is copied and cleared under the lock, so a setMarginTop that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer marginTop = mMarginTop;
        int androidxDatabindingViewDataBindingSafeUnboxMarginTop = 0;

        // The mask 0x3 matches either bit, so both setMarginTop and invalidateAll lead here.
        // safeUnbox turns null into 0, so marginTop 24 gives 24 and null gives 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(marginTop)
                androidxDatabindingViewDataBindingSafeUnboxMarginTop = androidx.databinding.ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the ScrollView and the unboxed value to the layout-margin adapter in the base
            // package.
            com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt.setLayoutMarginTop(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxMarginTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
