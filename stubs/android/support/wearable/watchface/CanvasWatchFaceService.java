// Stand-in for the Wear OS support library's CanvasWatchFaceService (not served). On a watch, Wear
// OS creates the engine, hands it a surface and calls its lifecycle, tick, ambient and tap
// methods; here the host's part calls them. invalidate() draws at once on the surface holder's
// canvas, the way the system's draw pass would.
package android.support.wearable.watchface;

import android.app.Service;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

public class CanvasWatchFaceService extends Service {
    public static final String PROPERTY_LOW_BIT_AMBIENT = "low_bit_ambient";
    public static final String PROPERTY_BURN_IN_PROTECTION = "burn_in_protection";
    public static final int TAP_TYPE_TOUCH = 0;
    public static final int TAP_TYPE_TOUCH_CANCEL = 1;
    public static final int TAP_TYPE_TAP = 2;

    public Engine onCreateEngine() {
        return new Engine();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class Engine {
        private SurfaceHolder mSurfaceHolder;
        private boolean mVisible;
        private boolean mAmbient;
        private WatchFaceStyle mWatchFaceStyle;

        public Engine() {
        }

        public void onCreate(SurfaceHolder holder) {
            mSurfaceHolder = holder;
        }

        public void onSurfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder = holder;
        }

        public void onApplyWindowInsets(WindowInsets insets) {
        }

        public void onPropertiesChanged(Bundle properties) {
        }

        public void onTimeTick() {
        }

        public void onAmbientModeChanged(boolean inAmbientMode) {
            mAmbient = inAmbientMode;
        }

        public void onInterruptionFilterChanged(int interruptionFilter) {
        }

        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;
        }

        public void onPeekCardPositionUpdate(Rect rect) {
        }

        public void onTapCommand(int tapType, int x, int y, long eventTime) {
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        public void onDestroy() {
        }

        public boolean isVisible() {
            return mVisible;
        }

        public boolean isInAmbientMode() {
            return mAmbient;
        }

        public SurfaceHolder getSurfaceHolder() {
            return mSurfaceHolder;
        }

        public void setWatchFaceStyle(WatchFaceStyle watchFaceStyle) {
            mWatchFaceStyle = watchFaceStyle;
        }

        public WatchFaceStyle getWatchFaceStyle() {
            return mWatchFaceStyle;
        }

        /**
         * Draws now, on the caller's thread, and posts the canvas; the library's invalidate only
         * schedules onDraw for the next frame.
         */
        public void invalidate() {
            if (mSurfaceHolder == null) {
                return;
            }
            Canvas canvas = mSurfaceHolder.lockCanvas();
            if (canvas != null) {
                try {
                    onDraw(canvas, mSurfaceHolder.getSurfaceFrame());
                } finally {
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * Also draws at once on the caller's thread, where the library's version posts the redraw
         * and may be called from any thread.
         */
        public void postInvalidate() {
            invalidate();
        }
    }
}
