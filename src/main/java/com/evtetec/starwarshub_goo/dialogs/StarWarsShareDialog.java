/*
 * Builds the share terms dialog in a theme the caller gives and fills the text and the OK label.
 * Callers attach separate listeners to the OK button and to the terms link.
 */
package com.evtetec.starwarshub_goo.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.databinding.DialogShareBinding;

/**
 * The share terms: a text, an OK button and a link to the terms (dialog_share), in the user's
 * theme.
 */
public class StarWarsShareDialog extends StarWarsBaseDialog {

    public enum ButtonType {
        OK,
        LINK
    }

    private final DialogShareBinding binding;

    public StarWarsShareDialog(Context context, String text, String ok, int themeId, ScaleLayout scaleLayout) {
        super(context, themeId);
        // Inflating from getContext rather than the passed context makes the views use themeId,
        // the dialog's own theme.
        binding = DialogShareBinding.inflate(LayoutInflater.from(getContext()));
        binding.titleTextView.setText(text);
        binding.dialogButton.setText(ok);
        setContent(scaleLayout, binding.getRoot());
    }

    /**
     * Only OK picks the OK button; LINK or null picks the link.
     */
    public void setOnClickListener(ButtonType buttonType, View.OnClickListener listener) {
        (buttonType == ButtonType.OK ? binding.dialogButton : binding.linkButton).setOnClickListener(listener);
    }
}
