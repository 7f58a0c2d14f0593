/*
 * Binds the download-progress layout to one nullable Integer, marginTop, and applies it as the top
 * padding of a single LinearLayout. The constructor maps the view tree into a seven-slot array. It
 * hands six views to the superclass, keeps the seventh itself, and marks everything dirty so a
 * first rebind runs. Setters and invalidation only record dirty bits under the instance lock and
 * schedule a rebind. executeBindings later reads and clears those bits and is where the view is
 * actually updated.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evtetec.starwarshub_goo.R;

public class ActivityDownloadprogressBindingImpl extends ActivityDownloadprogressBinding  {

    /**
     * The layout has no included layouts, so this stays null and mapBindings looks for none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are the root and the
        // LinearLayout found by its tag, so ids start at 2, and the highest slot, 6, gives the
        // array size of 7 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.cancelDownloadButton, 5);
        sViewsWithIds.put(R.id.launchButton, 6);
    }
    /**
     * Slot 1 view, the only one whose property this binding writes. It is kept here because the
     * superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout boundView1;

    public ActivityDownloadprogressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadprogressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        // Replaces the lookup tag mapBindings used with a fixed marker string. The root's plain
        // tag is cleared next, and setRootTag then records this binding on the root view.
        this.boundView1.setTag("actionbar_padding:paddingTop");
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone makes the next executeBindings reapply
                // everything, because its 0x3 mask includes that bit.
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
        // Id 1 is the same id notifyPropertyChanged reports for marginTop. Any other id returns
        // false and changes nothing. A non-Integer value for id 1 throws ClassCastException.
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
            // The field is written before this bit is set under the lock, so a rebind that sees
            // the bit also sees the new value.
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
        // Copies and clears the flags together under the lock. A setter that runs after this point
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Integer marginTop = mMarginTop;
        int marginTopInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null marginTop into 0, so clearing the variable gives zero
                // padding. Example: setMarginTop(24) sets 0x1; 0x1 & 0x3 is nonzero, so the
                // padding becomes 24.
                marginTopInt = ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapter.setPaddingTop(this.boundView1, marginTopInt);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x2 before any
     * rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
