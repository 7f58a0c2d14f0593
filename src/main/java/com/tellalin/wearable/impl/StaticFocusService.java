/*
 * Implements the focus service with fixed answers: the mode and support flag are set once in the
 * constructor, focus is always reported as held, and requesting focus, registering a listener and
 * refreshing do nothing.
 */
package com.tellalin.wearable.impl;

import com.tellalin.wearable.focus.FocusMode;
import com.tellalin.wearable.focus.FocusService;

/** FocusService with a fixed mode that always reports having focus. */
class StaticFocusService implements FocusService {
    private final FocusMode mMode;
    private final boolean mIsSupported;

    StaticFocusService(FocusMode mode, boolean supported) {
        mMode = mode;
        mIsSupported = supported;
    }

    @Override
    public boolean isSupported() {
        return mIsSupported;
    }

    @Override
    public FocusMode mode() {
        return mMode;
    }

    @Override
    public boolean hasFocus() {
        // Returns true regardless of the mode or the support flag.
        return true;
    }

    @Override
    public void requestFocus() {
        // no-op
    }

    @Override
    public void listener(Listener listener) {
        // no-op
    }

    @Override
    public void refresh() {
      // no-op
    }
}
