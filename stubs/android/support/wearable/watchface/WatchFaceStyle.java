// Stand-in for the Wear OS support library's WatchFaceStyle (not served): the style a watch face
// asks the system for, kept as given.
package android.support.wearable.watchface;

import android.app.Service;

public class WatchFaceStyle {
    public static final int PEEK_MODE_VARIABLE = 0;
    public static final int PEEK_MODE_SHORT = 1;
    public static final int BACKGROUND_VISIBILITY_INTERRUPTIVE = 0;
    public static final int BACKGROUND_VISIBILITY_PERSISTENT = 1;
    public static final int PROTECT_STATUS_BAR = 1;
    public static final int PROTECT_HOTWORD_INDICATOR = 2;
    public static final int PROTECT_WHOLE_SCREEN = 4;

    public final boolean acceptsTapEvents;
    public final int cardPeekMode;
    public final int backgroundVisibility;
    public final boolean showSystemUiTime;
    public final int viewProtection;
    public final int hotwordIndicatorGravity;
    public final int statusBarGravity;

    private WatchFaceStyle(Builder builder) {
        acceptsTapEvents = builder.mAcceptsTapEvents;
        cardPeekMode = builder.mCardPeekMode;
        backgroundVisibility = builder.mBackgroundVisibility;
        showSystemUiTime = builder.mShowSystemUiTime;
        viewProtection = builder.mViewProtection;
        hotwordIndicatorGravity = builder.mHotwordIndicatorGravity;
        statusBarGravity = builder.mStatusBarGravity;
    }

    public static class Builder {
        private boolean mAcceptsTapEvents;
        private int mCardPeekMode;
        private int mBackgroundVisibility;
        private boolean mShowSystemUiTime;
        private int mViewProtection;
        private int mHotwordIndicatorGravity;
        private int mStatusBarGravity;

        /**
         * The service is ignored in this stub, whereas the library's builder records the watch
         * face's component from it.
         */
        public Builder(Service service) {
        }

        public Builder setAcceptsTapEvents(boolean acceptsTapEvents) {
            mAcceptsTapEvents = acceptsTapEvents;
            return this;
        }

        public Builder setCardPeekMode(int peekMode) {
            mCardPeekMode = peekMode;
            return this;
        }

        public Builder setBackgroundVisibility(int backgroundVisibility) {
            mBackgroundVisibility = backgroundVisibility;
            return this;
        }

        public Builder setShowSystemUiTime(boolean showSystemUiTime) {
            mShowSystemUiTime = showSystemUiTime;
            return this;
        }

        public Builder setViewProtection(int viewProtection) {
            mViewProtection = viewProtection;
            return this;
        }

        public Builder setHotwordIndicatorGravity(int hotwordIndicatorGravity) {
            mHotwordIndicatorGravity = hotwordIndicatorGravity;
            return this;
        }

        public Builder setStatusBarGravity(int statusBarGravity) {
            mStatusBarGravity = statusBarGravity;
            return this;
        }

        public WatchFaceStyle build() {
            return new WatchFaceStyle(this);
        }
    }
}
