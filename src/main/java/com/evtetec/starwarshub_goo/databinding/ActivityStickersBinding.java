/*
 * Holds typed references to the views of the activity_stickers layout plus one nullable Integer
 * margin value, and offers static factories that either inflate that layout or attach to a view
 * tree already inflated from it. Every factory ends in ViewDataBinding: the inflate overloads call
 * inflateInternal with R.layout.activity_stickers, and bind calls the base bind with that same
 * layout id. The concrete subclass supplies setMarginTop and the rebinding logic, so callers set
 * the margin through setMarginTop and read it back through getMarginTop.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

/**
 * Abstract, so instances come from inflate or bind, which return a subclass built from the mapped
 * views.
 */
public abstract class ActivityStickersBinding extends ViewDataBinding {

    @NonNull
    public final TextureView camaraTextureView;

    @NonNull
    public final ImageButton changeCastImageButton;

    @NonNull
    public final ImageButton flipCameraButton;

    @NonNull
    public final ListView galleryView;

    @NonNull
    public final View overlay;

    @NonNull
    public final TextureView overlayTextureView;

    @NonNull
    public final ImageButton resetImageButton;

    @NonNull
    public final FrameLayout rightMenu;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar spinningWheelProgressBar;

    @NonNull
    public final ImageView step1Image;

    @NonNull
    public final TextView step1Text;

    @NonNull
    public final LinearLayout stepList;

    @NonNull
    public final ImageButton takePictureImageButton;

    @NonNull
    public final FrameLayout textureContainer;

    @NonNull
    public final ImageButton weaponImageButton;

    @Bindable
    protected Integer mMarginTop;

    protected ActivityStickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextureView camaraTextureView, ImageButton changeCastImageButton,
        ImageButton flipCameraButton, ListView galleryView, View overlay,
        TextureView overlayTextureView, ImageButton resetImageButton, FrameLayout rightMenu,
        FrameLayout rootView, ProgressBar spinningWheelProgressBar, ImageView step1Image,
        TextView step1Text, LinearLayout stepList, ImageButton takePictureImageButton,
        FrameLayout textureContainer, ImageButton weaponImageButton) {
        // The base constructor has to run first; the assignments after it only copy the arguments
        // and look nothing up.
        super(_bindingComponent, _root, _localFieldCount);
        this.camaraTextureView = camaraTextureView;
        this.changeCastImageButton = changeCastImageButton;
        this.flipCameraButton = flipCameraButton;
        this.galleryView = galleryView;
        this.overlay = overlay;
        this.overlayTextureView = overlayTextureView;
        this.resetImageButton = resetImageButton;
        this.rightMenu = rightMenu;
        this.rootView = rootView;
        this.spinningWheelProgressBar = spinningWheelProgressBar;
        this.step1Image = step1Image;
        this.step1Text = step1Text;
        this.stepList = stepList;
        this.takePictureImageButton = takePictureImageButton;
        this.textureContainer = textureContainer;
        this.weaponImageButton = weaponImageButton;
    }

    /**
     * Implemented by ActivityStickersBindingImpl, which stores the value in mMarginTop, marks it
     * dirty and requests a rebind, so the view changes only when that rebind runs.
     */
    public abstract void setMarginTop(@Nullable Integer marginTop);

    @Nullable
    public Integer getMarginTop() {
        return mMarginTop;
    }

    @NonNull
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component from DataBindingUtil; with attachToRoot true the
        // inflated layout is added to root, as with LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_stickers and returns its binding, typed
        // through the generic argument.
        return ViewDataBinding.<ActivityStickersBinding>inflateInternal(inflater, R.layout.activity_stickers, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and forwards to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the layout is inflated detached and gets no
        // layout params from a parent.
        return ViewDataBinding.<ActivityStickersBinding>inflateInternal(inflater, R.layout.activity_stickers, null, false, component);
    }

    /**
     * Binds a view tree already inflated from activity_stickers instead of inflating a new one.
     */
    public static ActivityStickersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStickersBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this type.
        return (ActivityStickersBinding)bind(component, view, R.layout.activity_stickers);
    }
}
