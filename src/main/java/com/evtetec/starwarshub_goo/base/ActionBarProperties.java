/*
 * Mutable value object describing an action bar: an optional title plus a left and a right icon,
 * each given as a resource id with its own click listener. The shorter constructors chain to the
 * five-argument one and fill the parts they leave out with null or 0. The setters let a holder
 * change any part after construction, and anyone holding the same instance sees that change.
 */
package com.evtetec.starwarshub_goo.base;

import android.view.View;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity;

public class ActionBarProperties {
    private CharSequence title;
    private int leftIconResId;
    private int rightIconResId;
    private View.OnClickListener leftIconListener;
    private View.OnClickListener rightIconListener;

    /**
     * Arguments come in icon-then-listener pairs, left pair first. Both icon ids are ints and both
     * listeners share a type, so passing the left and right pairs the wrong way round still
     * compiles.
     */
    public ActionBarProperties(CharSequence title,
                               int leftIconResId,
                               View.OnClickListener leftIconListener,
                               int rightIconResId,
                               View.OnClickListener rightIconListener) {
        this.title = title;
        this.leftIconResId = leftIconResId;
        this.rightIconResId = rightIconResId;
        this.leftIconListener = leftIconListener;
        this.rightIconListener = rightIconListener;
    }

    public ActionBarProperties(int leftIconResId,
                               View.OnClickListener leftIconListener,
                               int rightIconResId,
                               View.OnClickListener rightIconListener) {
        this(null,
                leftIconResId,
                leftIconListener,
                rightIconResId,
                rightIconListener);
    }

    /**
     * Title-only bar: both icon ids are 0, which Android never assigns to a real resource, and
     * both listeners are null.
     */
    public ActionBarProperties(CharSequence title) {
        this(title,
                0,
                null,
                0,
                null);
    }

    /**
     * Captures the activity's title as it is at this moment; a later title change on the activity
     * is not reflected here unless setTitle is called.
     */
    public ActionBarProperties(BaseActivity activity) {
        this(activity.getTitle());
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public int getLeftIconResId() {
        return leftIconResId;
    }

    public void setLeftIconResId(int leftIconResId) {
        this.leftIconResId = leftIconResId;
    }

    public int getRightIconResId() {
        return rightIconResId;
    }

    public void setRightIconResId(int rightIconResId) {
        this.rightIconResId = rightIconResId;
    }

    public View.OnClickListener getLeftIconListener() {
        return leftIconListener;
    }

    public void setLeftIconListener(View.OnClickListener leftIconListener) {
        this.leftIconListener = leftIconListener;
    }

    public View.OnClickListener getRightIconListener() {
        return rightIconListener;
    }

    public void setRightIconListener(View.OnClickListener rightIconListener) {
        this.rightIconListener = rightIconListener;
    }
}
