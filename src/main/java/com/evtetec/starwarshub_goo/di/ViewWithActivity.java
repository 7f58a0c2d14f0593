package com.evtetec.starwarshub_goo.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * A view that injects itself through its activity's view injector (see ViewInjection).
 */
public interface ViewWithActivity {

    /**
     * The activity the view's context belongs to, found through any context wrappers.
     */
    default Activity getActivity() {
        Context context = ((View) this).getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException(getClass().getName() + " is not in an activity");
    }
}
