/*
 * Concrete binding for the first-time setup layout. It locates 36 views, passes them to the parent
 * in the parent's parameter order, and applies marginTop as the top margin of four frames. Slots 0
 * to 4 (the root and the four frames) are found by their layout tags, and the rest come from the
 * id table. Setters and invalidateAll only set dirty bits under the instance lock and schedule a
 * rebind. executeBindings reads and clears those bits and calls the margin adapter once for each
 * frame.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt;

public class ActivityFirstTimeBindingImpl extends ActivityFirstTimeBinding  {

    /**
     * The layout has no included layouts, so mapBindings searches for none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for views that have an id but no binding expression. Slots start at 5
        // because 0 to 4 belong to the root and the four bound frames, and the highest slot, 35,
        // gives the array size of 36 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoView, 5);
        sViewsWithIds.put(R.id.age_entry_title, 6);
        sViewsWithIds.put(R.id.age_entry_row, 7);
        sViewsWithIds.put(R.id.age_entry_value, 8);
        sViewsWithIds.put(R.id.goButton, 9);
        sViewsWithIds.put(R.id.gridContainer, 10);
        sViewsWithIds.put(R.id.buttonGrid, 11);
        sViewsWithIds.put(R.id.logoViewSignin, 12);
        sViewsWithIds.put(R.id.pageCenterSignIn, 13);
        sViewsWithIds.put(R.id.loginButton, 14);
        sViewsWithIds.put(R.id.signupButton, 15);
        sViewsWithIds.put(R.id.termsConfirmFrame, 16);
        sViewsWithIds.put(R.id.firsttime_signin_haveread, 17);
        sViewsWithIds.put(R.id.firsttime_signin_terms, 18);
        sViewsWithIds.put(R.id.checkbox, 19);
        sViewsWithIds.put(R.id.skipButton, 20);
        sViewsWithIds.put(R.id.containsAdsText, 21);
        sViewsWithIds.put(R.id.imageView4, 22);
        sViewsWithIds.put(R.id.select_your_theme_title, 23);
        sViewsWithIds.put(R.id.droidFrame, 24);
        sViewsWithIds.put(R.id.droidButton, 25);
        sViewsWithIds.put(R.id.lightFrame, 26);
        sViewsWithIds.put(R.id.lightButton, 27);
        sViewsWithIds.put(R.id.darkFrame, 28);
        sViewsWithIds.put(R.id.darkButton, 29);
        sViewsWithIds.put(R.id.imageView5, 30);
        sViewsWithIds.put(R.id.notification_ask, 31);
        sViewsWithIds.put(R.id.notif_image_frame, 32);
        sViewsWithIds.put(R.id.notif_image, 33);
        sViewsWithIds.put(R.id.notif_enable, 34);
        sViewsWithIds.put(R.id.notif_continue, 35);
    }

    public ActivityFirstTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 36-slot array once and hands it to the private constructor, which reads fixed
        // slots from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityFirstTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor's parameters, not slot order. For example,
        // slot 1 goes first as ageEntryFrame, while slot 0, the root, goes in as rootView.
        // Swapping two entries of the same type would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evtetec.starwarshub_goo.base.CircleCheckBox) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Space) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            );
        // Replaces the tag mapBindings used to find each bound frame with a fixed marker string.
        // The root's plain tag is cleared, and setRootTag then records this binding on the root.
        this.ageEntryFrame.setTag("actionbar_padding:marginTop");
        this.rootView.setTag(null);
        this.signinFrame.setTag("actionbar_padding:marginTop");
        this.pickThemeFrame.setTag("actionbar_padding:marginTop");
        this.setNotificationFrame.setTag("actionbar_padding:marginTop");
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings applies the margin even though
        // marginTop was never assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning discards any pending marginTop bit. The update still happens, because
                // 0x2 alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id setMarginTop passes to notifyPropertyChanged. Other ids return false
        // and leave the state untouched.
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
            // the bit also reads the new value.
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
        synchronized(this) {
            // Taking and zeroing the flags together means a later setMarginTop sets a new bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Integer marginTop = mMarginTop;
        int marginTopInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null marginTop becomes 0 and is still applied, so clearing the variable resets
                // all four margins to 0.
                marginTopInt = ViewDataBinding.safeUnbox(marginTop);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Widened to float for the adapter. For example, marginTop 56 becomes 56.0f, and
                // that same value goes to all four frames.
                float marginTopFloat = marginTopInt;
                MarginBindingAdapterKt.setLayoutMarginTop(this.ageEntryFrame, marginTopFloat);
                MarginBindingAdapterKt.setLayoutMarginTop(this.signinFrame, marginTopFloat);
                MarginBindingAdapterKt.setLayoutMarginTop(this.pickThemeFrame, marginTopFloat);
                MarginBindingAdapterKt.setLayoutMarginTop(this.setNotificationFrame, marginTopFloat);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
