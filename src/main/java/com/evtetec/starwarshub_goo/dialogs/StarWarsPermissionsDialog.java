package com.evtetec.starwarshub_goo.dialogs;

import android.content.Context;
import android.view.LayoutInflater;

import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.databinding.DialogPermissionsBinding;

/**
 * Explains a permission before it is asked for: a title, a text and one button
 * (dialog_permissions, which has the views of dialog_one_button).
 */
public class StarWarsPermissionsDialog extends StarWarsNetworkDialog {

    public StarWarsPermissionsDialog(Context context, ScaleLayout scaleLayout, String title, String text, String button) {
        super(context, scaleLayout, DialogPermissionsBinding.inflate(LayoutInflater.from(context)).getRoot(), title, text, button);
    }
}
