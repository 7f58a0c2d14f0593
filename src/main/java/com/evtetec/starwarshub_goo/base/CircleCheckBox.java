/*
 * A FrameLayout that inflates its own layout as a child and keeps the checked flag in a field,
 * mirroring it onto the tick view's visibility; a click flips the flag before the usual click
 * handling runs.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evtetec.starwarshub_goo.databinding.CircleCheckboxLayoutBinding;

/**
 * A round check box (circle_checkbox_layout): the tick shows while it is checked, and a click
 * toggles it.
 */
public class CircleCheckBox extends FrameLayout {
    private final CircleCheckboxLayoutBinding binding;
    private boolean checked;

    public CircleCheckBox(Context context) {
        this(context, null);
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this frame at once, so the tick view already exists when setChecked below
        // touches it.
        binding = CircleCheckboxLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setClickable(true);
        setChecked(false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // INVISIBLE rather than GONE keeps the tick's space, so the box does not change size when
        // toggled.
        binding.tickView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean performClick() {
        // Flipped first so that click listeners reached through super.performClick already see the
        // new state; the return tells whether a listener was called.
        setChecked(!checked);
        return super.performClick();
    }
}
