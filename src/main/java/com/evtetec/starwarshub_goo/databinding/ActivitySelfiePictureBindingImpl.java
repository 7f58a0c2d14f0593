/*
 * Binds the selfie picture screen's views and applies one value, a top margin, to the picture
 * container. The public constructor scans the view tree into eight slots, passes them to the base
 * class and calls invalidateAll. setMarginTop or setVariable then set a dirty bit and request a
 * rebind, and executeBindings reads and clears the bits under this object's lock before applying
 * the margin. Bit 0x1 marks a margin change and bit 0x2 a full refresh.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public class ActivitySelfiePictureBindingImpl extends ActivitySelfiePictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 7 of the bindings array; slots 0 to 2 hold the root, the
        // controls layout and the picture container, as the casts in the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.shareButton, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
        sViewsWithIds.put(R.id.pictureImageView, 6);
        sViewsWithIds.put(R.id.landscapeImageView, 7);
    }

    public ActivitySelfiePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelfiePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button slots are wrapped with SelfieBottomButtonBinding.bind only when the view was
        // found, so a missing view leaves a null field instead of failing.
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? com.evtetec.starwarshub_goo.databinding.SelfieBottomButtonBinding.bind((View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (bindings[5] != null) ? com.evtetec.starwarshub_goo.databinding.SelfieBottomButtonBinding.bind((View) bindings[5]) : null
            , (bindings[4] != null) ? com.evtetec.starwarshub_goo.databinding.SelfieBottomButtonBinding.bind((View) bindings[4]) : null
            );
        this.controlls.setTag(null);
        this.pictureImageContainer.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the margin is applied even if setMarginTop is never called; a
        // null margin then becomes 0.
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

    /**
     * Only variable id 1 is accepted; its value must be an Integer or null, or the cast throws
     * ClassCastException, and any other id returns false.
     */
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
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer marginTop = mMarginTop;
        int marginTopGetValue = 0;

        // Example: setMarginTop(24) leaves the flags at 0x1, which passes the 0x3 mask, so
        // setLayoutMarginTop gets 24; safeUnbox turns a null margin into 0.
        if ((dirtyFlags & 0x3L) != 0) {
                marginTopGetValue = ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt.setLayoutMarginTop(this.pictureImageContainer, marginTopGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
