/*
 * Builds the two-button message dialog. The constructor inflates either layout, binds it through
 * the plain layout's binding, fills the message and button texts, hides the header and hands the
 * root to the base class for scaling. Callers then attach a listener per button.
 */
package com.evtetec.starwarshub_goo.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.VisibleCycleInterpolator;
import com.evtetec.starwarshub_goo.databinding.DialogLeftRightButtonBinding;
import com.evtetec.starwarshub_goo.databinding.DialogWhiteLeftRightButtonBinding;

/**
 * A message with a left and a right button (dialog_left_right_button, or its white variant, which
 * has the same views). The header line stays hidden until setHeaderText gives it a text.
 */
public class StarWarsDialog extends StarWarsBaseDialog {
    /**
     * Length in milliseconds of the fade-in that flashReveal runs.
     */
    static final int FLASH_LENGTH = 300;

    public enum ButtonType {
        LEFT,
        RIGHT
    }

    private final DialogLeftRightButtonBinding binding;

    public StarWarsDialog(Context context, ScaleLayout scaleLayout, String message, String left, String right) {
        this(context, scaleLayout, message, left, right, false);
    }

    public StarWarsDialog(Context context, ScaleLayout scaleLayout, String message, String left, String right, boolean white) {
        super(context, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The white layout is bound with DialogLeftRightButtonBinding, so it must keep the same
        // view ids. Otherwise bind throws, naming the first missing view.
        binding = DialogLeftRightButtonBinding.bind(white
                ? DialogWhiteLeftRightButtonBinding.inflate(inflater).getRoot()
                : DialogLeftRightButtonBinding.inflate(inflater).getRoot());
        // Hidden with GONE so the empty header takes no space. setHeaderText is the only place
        // that shows it again.
        binding.headerText.setVisibility(View.GONE);
        binding.titleTextView.setText(message);
        binding.leftButton.setText(left);
        binding.rightButton.setText(right);
        setContent(scaleLayout, binding.getRoot());
    }

    /**
     * Any buttonType other than LEFT, null included, targets the right button.
     */
    public void setOnClickListener(ButtonType buttonType, View.OnClickListener listener) {
        (buttonType == ButtonType.LEFT ? binding.leftButton : binding.rightButton).setOnClickListener(listener);
    }

    public void setHeaderText(String text) {
        binding.headerText.setText(text);
        binding.headerText.setVisibility(View.VISIBLE);
    }

    public void setLeftButton(String text) {
        binding.leftButton.setText(text);
    }

    public void setRightButton(String text) {
        binding.rightButton.setText(text);
    }

    public void setMaxLines(int maxLines) {
        binding.titleTextView.setMaxLines(maxLines);
    }

    /**
     * Flashes the dialog in from transparent, as the screens flash in their views.
     */
    public void flashReveal() {
        View root = binding.getRoot();
        // Starting at alpha 0 keeps the dialog invisible until the animation runs. The end action
        // sets alpha to 1, so the root ends fully opaque whatever value the interpolator finishes
        // on.
        root.setAlpha(0f);
        root.animate().setInterpolator(new VisibleCycleInterpolator(2f)).setDuration(FLASH_LENGTH).alpha(1f)
                .withEndAction(() -> root.setAlpha(1f));
    }
}
