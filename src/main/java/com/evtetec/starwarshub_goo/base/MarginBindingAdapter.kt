package com.evtetec.starwarshub_goo.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/**
 * Binds app:layout_marginTop: sets the view's top margin to the given pixels (the status bar
 * height the screens hand in), keeping its other layout parameters.
 */
@BindingAdapter("layout_marginTop")
fun setLayoutMarginTop(view: View, marginTop: Float) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = marginTop.toInt()
    view.layoutParams = params
}
