package com.evtetec.starwarshub_goo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.evtetec.starwarshub_goo.base.ScaleLayout;

/**
 * The app's dialogs: no title bar, and the layout scaled and given the app's fonts on a clear
 * window.
 */
abstract class StarWarsBaseDialog extends Dialog {

    StarWarsBaseDialog(Context context, int themeId) {
        super(context, themeId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    void setContent(ScaleLayout scaleLayout, View root) {
        scaleLayout.decorateAndRelayout(root);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
