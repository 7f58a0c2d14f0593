package com.evtetec.starwarshub_goo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.evtetec.starwarshub_goo.base.ScaleLayout;

/**
 * An ArrayAdapter whose rows are scaled and given the app's fonts when they are first made.
 */
public class ArrayAdapterScaled<T> extends ArrayAdapter<T> {
    private final ScaleLayout scaleLayout;

    public ArrayAdapterScaled(Context context, ScaleLayout scaleLayout, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        this.scaleLayout = scaleLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A recycled row is scaled already.
        if (convertView == null) {
            scaleLayout.decorateAndRelayout(view);
        }
        return view;
    }
}
