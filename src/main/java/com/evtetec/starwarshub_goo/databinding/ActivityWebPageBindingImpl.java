/*
 * Fills ActivityWebPageBinding from a 4-slot array that mapBindings builds from the view tree. It
 * keeps a private reference to one RelativeLayout that has no id, and that view alone receives
 * marginTop. setMarginTop sets a dirty bit and requests a rebind. executeBindings reads and clears
 * the bits under a lock, then passes the unboxed margin to
 * MarginBindingAdapterKt.setLayoutMarginTop.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt;

public class ActivityWebPageBindingImpl extends ActivityWebPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views with ids are listed. Slot 0 is the root and slot 1 is the RelativeLayout
        // that is bound to the margin.
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.spinningWheelProgressBar, 3);
    }
    /**
     * The only view the margin is applied to. It is private because it has no id and so no public
     * field in the base class.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityWebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ProgressBar) bindings[3]
            , (WebView) bindings[2]
            );
        this.mboundView1 = (RelativeLayout) bindings[1];
        // Marks the margin-bound view with this string, replacing any tag it had, while the root's
        // own tag is cleared.
        this.mboundView1.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. The 0x3 mask in executeBindings still applies
                // the margin from it.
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
        // Accepts only variable id 1. Other ids return false with no change, and a non-Integer
        // value for id 1 throws ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the marginTop variable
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
        // The value is stored before the bit is set, so the next rebind reads the new value.
        this.mMarginTop = MarginTop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer marginTop = mMarginTop;
        int marginTopInt = 0;


        // If either bit is set, the margin is unboxed. A null marginTop becomes 0, and 12 stays
        // 12.
        if ((dirtyFlags & 0x3L) != 0) {
                // read marginTop
                marginTopInt = ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MarginBindingAdapterKt.setLayoutMarginTop(this.mboundView1, marginTopInt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
