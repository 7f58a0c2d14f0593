package com.evtetec.starwarshub_goo.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.databinding.DialogOneButtonBinding;

/**
 * A title, a subtitle and one button (dialog_one_button), for network and other notices.
 */
public class StarWarsNetworkDialog extends StarWarsBaseDialog {

    private final DialogOneButtonBinding binding;

    public StarWarsNetworkDialog(Context context, ScaleLayout scaleLayout, String title, String subtitle, String button) {
        this(context, scaleLayout, DialogOneButtonBinding.inflate(LayoutInflater.from(context)).getRoot(), title, subtitle, button);
    }

    /**
     * For a layout with the views of dialog_one_button.
     */
    StarWarsNetworkDialog(Context context, ScaleLayout scaleLayout, View root, String title, String subtitle, String button) {
        super(context, 0);
        binding = DialogOneButtonBinding.bind(root);
        binding.titleTextView.setText(title);
        binding.subtitleTextView.setText(subtitle);
        binding.dialogButton.setText(button);
        setContent(scaleLayout, root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        binding.dialogButton.setOnClickListener(listener);
    }

    /**
     * The button then only closes the dialog.
     */
    public void setDismissOnClick() {
        setOnClickListener(v -> dismiss());
    }
}
