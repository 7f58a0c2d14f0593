/*
 * Builds the storage reminder dialog from DialogDiscManagementBinding and fills the message and
 * both button texts. The base class then scales the root and sets it as content. Listeners and the
 * message line limit are set afterwards.
 */
package com.evtetec.starwarshub_goo.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.databinding.DialogDiscManagementBinding;

/**
 * The storage reminder: a message with a left and a right button (dialog_disc_management).
 */
public class StarWarsDiscManagementDialog extends StarWarsBaseDialog {

    public enum ButtonType {
        LEFT,
        RIGHT
    }

    private final DialogDiscManagementBinding binding;

    public StarWarsDiscManagementDialog(Context context, ScaleLayout scaleLayout, String message, String left, String right) {
        // Theme 0 lets the platform pick its default dialog theme.
        super(context, 0);
        binding = DialogDiscManagementBinding.inflate(LayoutInflater.from(context));
        binding.titleTextView.setText(message);
        binding.leftButton.setText(left);
        binding.rightButton.setText(right);
        setContent(scaleLayout, binding.getRoot());
    }

    /**
     * LEFT wires the left button; RIGHT, and also null, wires the right one.
     */
    public void setOnClickListener(ButtonType buttonType, View.OnClickListener listener) {
        (buttonType == ButtonType.LEFT ? binding.leftButton : binding.rightButton).setOnClickListener(listener);
    }

    public void setMaxLines(int maxLines) {
        binding.titleTextView.setMaxLines(maxLines);
    }
}
