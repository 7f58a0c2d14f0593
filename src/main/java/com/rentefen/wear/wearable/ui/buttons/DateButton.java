/*
 * A Button with no behavior of its own beyond its typeface.
 */
package com.rentefen.wear.wearable.ui.buttons;

import android.graphics.Typeface;

public class DateButton extends Button{
    public DateButton( Typeface typeface ) {
        super(typeface);
    }
}
