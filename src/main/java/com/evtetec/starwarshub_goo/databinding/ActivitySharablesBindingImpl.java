/*
 * Binds the sharables screen's eighteen view slots and applies the top margin to an inner
 * RelativeLayout that the base class does not expose. Construction maps the view tree, wraps the
 * two tab views in ShareablesButtonBinding objects, clears the mapping tags and calls
 * invalidateAll. setMarginTop or setVariable then set dirty bit 0x1 and request a rebind.
 * executeBindings applies the margin whenever bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public class ActivitySharablesBindingImpl extends ActivitySharablesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 3 to 17; slot 0 is the root, 1 the inner layout that takes the margin,
        // and 2 the button container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gifs_tab, 3);
        sViewsWithIds.put(R.id.emojis_tab, 4);
        sViewsWithIds.put(R.id.listView, 5);
        sViewsWithIds.put(R.id.gridView, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.gifStatusText, 8);
        sViewsWithIds.put(R.id.imagePlaceholder, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.movieView, 11);
        sViewsWithIds.put(R.id.instructionsText, 12);
        sViewsWithIds.put(R.id.copy_save_share_buttons, 13);
        sViewsWithIds.put(R.id.linkButton, 14);
        sViewsWithIds.put(R.id.shareButton, 15);
        sViewsWithIds.put(R.id.saveButton, 16);
        sViewsWithIds.put(R.id.spinningWheelProgressBar, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivitySharablesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySharablesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes emojisTab and slot 3 gifsTab, matching the id table; a tab whose view is
        // missing stays null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (bindings[4] != null) ? com.evtetec.starwarshub_goo.databinding.ShareablesButtonBinding.bind((View) bindings[4]) : null
            , (android.widget.TextView) bindings[8]
            , (bindings[3] != null) ? com.evtetec.starwarshub_goo.databinding.ShareablesButtonBinding.bind((View) bindings[3]) : null
            , (android.widget.GridView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.android.volley.toolbox.NetworkImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ListView) bindings[5]
            , (com.evtetec.starwarshub_goo.views.MovieView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ProgressBar) bindings[17]
            );
        this.buttonContainer.setTag(null);
        // The margin target is not a field of the base class, so outside code changes its margin
        // only through setMarginTop.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // This layout's tag is replaced with a fixed label, while the other mapped views have
        // their tags cleared.
        this.mboundView1.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer runs after the super call, so this replaces the all-ones start
        // value and the first pass sees exactly the full-refresh bit.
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
        // Only this binding's own flags are checked; the nested tab bindings are not consulted.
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
     * The field is written before the bit is set, so a pass that sees bit 0x1 reads the new value;
     * notifyPropertyChanged(1) informs listeners of property id 1.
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
        // With no observable fields there is nothing to react to, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer marginTop = mMarginTop;
        int marginTopGetValue = 0;

        // Example: right after construction the flags are 0x2, 0x2 & 0x3 is nonzero, and with no
        // margin set safeUnbox yields 0, so the inner layout gets a top margin of 0.
        if ((dirtyFlags & 0x3L) != 0) {
                marginTopGetValue = ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt.setLayoutMarginTop(this.mboundView1, marginTopGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
