/*
 * Builds the concrete activity_info binding: it finds the layout's views once, hands them to the
 * parent's fields, and applies the bound top margin to topSpace. A call to setMarginTop or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. When the library later runs
 * executeBindings, it reads and clears those flags under the same lock. If either bit is set, it
 * passes the unboxed margin to MarginBindingAdapterKt.setLayoutMarginTop. mDirtyFlags and
 * mMarginTop are the only mutable state these methods share.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public class ActivityInfoBindingImpl extends ActivityInfoBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, which the
        // constructor uses for rootView and topSpace, are absent from this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoView, 2);
        sViewsWithIds.put(R.id.versionTextView, 3);
        sViewsWithIds.put(R.id.visitStarWarsButton, 4);
        sViewsWithIds.put(R.id.starWarsHelpdeskButton, 5);
        sViewsWithIds.put(R.id.privacyPolicyButton, 6);
        sViewsWithIds.put(R.id.termsOfUseButton, 7);
        sViewsWithIds.put(R.id.doNotSellInfoButton, 8);
        sViewsWithIds.put(R.id.californiaRightsButton, 9);
        sViewsWithIds.put(R.id.followTextView, 10);
        sViewsWithIds.put(R.id.buttonLayout, 11);
        sViewsWithIds.put(R.id.facebookButton, 12);
        sViewsWithIds.put(R.id.tumblrButton, 13);
        sViewsWithIds.put(R.id.twitterButton, 14);
        sViewsWithIds.put(R.id.instagramButton, 15);
        sViewsWithIds.put(R.id.youtubeButton, 16);
        sViewsWithIds.put(R.id.weatherProvidedByTextView, 17);
        sViewsWithIds.put(R.id.accuWeatherImageView, 18);
        sViewsWithIds.put(R.id.unityCreditTextView, 19);
        sViewsWithIds.put(R.id.unityImageView, 20);
        sViewsWithIds.put(R.id.selfieCreditTextView, 21);
        sViewsWithIds.put(R.id.disneyResearchImageView, 22);
        sViewsWithIds.put(R.id.cookies, 23);
        sViewsWithIds.put(R.id.copyrightTextView, 24);
    }

    public ActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, for example slot 18 to the
        // ImageView for accuWeatherImageView; a layout change that alters a view's type would fail
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Space) bindings[1]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageButton) bindings[16]
            );
        // Clears the tag on the root once the views have been mapped.
        this.rootView.setTag(null);
        // Replaces the tag on topSpace with this fixed string once mapping is done.
        this.topSpace.setTag("actionbar_padding:marginTop");
        // Records this binding on the root view so that bind can later return it for the same
        // view.
        setRootTag(root);
        // Forces a first binding pass so the margin is applied even if setMarginTop is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the invalidate-all bit, and drops any other pending bits;
                // executeBindings tests 0x3, so the margin is always reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the marginTop variable, the same id passed to notifyPropertyChanged; any other
        // id returns false so the caller knows it was not handled.
        if (1 == variableId) {
            // A non-Integer value throws ClassCastException here.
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
            // OR keeps any invalidate-all bit that is already pending, so an earlier invalidateAll
            // is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then schedules the view update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer marginTop = mMarginTop;
        int marginTopJavaLangObjectNull = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // safeUnbox turns null into 0: setMarginTop(null) gives margin 0, and setMarginTop(24)
            // gives 24.
            marginTopJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(marginTop);
        }
        // Uses the same 0x3 mask as the check above, so the adapter runs exactly when the value
        // was unboxed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evtetec.starwarshub_goo.base.MarginBindingAdapterKt.setLayoutMarginTop(this.topSpace, marginTopJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
