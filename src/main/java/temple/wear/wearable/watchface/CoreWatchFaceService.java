/*
 * Supplies a base watch-face engine that builds a Stage after both the surface and the window
 * insets are known. It then sends drawing, taps, ambient and low-bit changes to that stage. A
 * Handler drives ticks whose interval depends on whether the face is live or ambient. Ticks run
 * only while the face is visible, and the time-zone receiver is registered only then. Subclasses
 * get hooks for canvas creation, visibility, ambient and mute changes.
 */
package temple.wear.wearable.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import java.util.Calendar;

import temple.wear.wearable.ui.Stage;
import temple.wear.wearable.utils.BandingUtils;
import temple.wear.wearable.utils.StageUtils;

public class CoreWatchFaceService extends CanvasWatchFaceService {

    private static final String TAG = CoreWatchFaceService.class.getSimpleName();

    public abstract class CoreWatchFaceEngine extends CanvasWatchFaceService.Engine {

        protected Calendar _calendar;
        protected boolean _isRound, _isLowBitAmbient, _hasBurnInProtection, _isNotificationMuted;
        protected BandingUtils.BandingLevel _bandingLevel;
        protected Stage _stage;
        /**
         * _isServiceReady is set by whichever of onSurfaceCreated or onApplyWindowInsets runs
         * first, so the one that runs second creates the stage.
         */
        private boolean _isServiceReady, _isTimeZoneReceiverRegistered;
        /**
         * Holds milliseconds between ticks, not frames per second.
         */
        private long _currentFrameRate;
        private Rect _startBounds;
        private float _liveFrameRate, _ambientFrameRate;

        protected CoreWatchFaceEngine() {
            super();
            _liveFrameRate = 30;
            _ambientFrameRate = 0.1f;
            setFrameRate(isInAmbientMode() ? _ambientFrameRate : _liveFrameRate);
        }

        protected CoreWatchFaceEngine(float liveFrameRate, float ambientFrameRate) {
            super();
            _liveFrameRate = liveFrameRate;
            _ambientFrameRate = ambientFrameRate;
            setFrameRate(isInAmbientMode() ? _ambientFrameRate : _liveFrameRate);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Kept so onApplyWindowInsets can build the stage if it runs second.
            _startBounds = holder.getSurfaceFrame();
            if (_isServiceReady) {
                createStage(_startBounds);
            }
            _isServiceReady = true;
        }

        private void createStage(Rect bounds) {
            // A surface taller than the display means a cut-off round screen
            int chinHeight = bounds.height() - getResources().getDisplayMetrics().heightPixels;
            // The face can only be switched to round here, never back to square.
            if (!_isRound && chinHeight > 0) {
                _isRound = true;
            }
            _stage = new Stage(bounds.width(), bounds.height(), getBaseContext(),
                    _isLowBitAmbient, _isRound, chinHeight);
            // StageUtils is set up before onCanvasCreated, so subclass code there gets scaled
            // sizes.
            StageUtils.init(_stage, bounds);
            onCanvasCreated();
        }

        protected abstract void onCanvasCreated();

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            _calendar = Calendar.getInstance();
            // Models not found in the device list get no banding.
            _bandingLevel = BandingUtils.getBandingLevel(Build.MODEL, BandingUtils.BandingLevel.NONE);
        }

        @Override
        public void onDraw(Canvas canvas, Rect bounds) {
            super.onDraw(canvas, bounds);
            // This needs the stage to exist already; it is null until both the surface and the
            // insets have arrived.
            _stage.draw(canvas);
        }

        @Override
        public void onTimeTick() {
            super.onTimeTick();
            _calendar.setTimeInMillis(System.currentTimeMillis());
            // A tick redraws only when the stage reports a visible change.
            boolean needsRedraw = _stage.update(_calendar);
            if (needsRedraw) {
                invalidate();
            }
        }

        @Override
        public void onPropertiesChanged(Bundle properties) {
            super.onPropertiesChanged(properties);
            _isLowBitAmbient = properties.getBoolean(PROPERTY_LOW_BIT_AMBIENT, false);
            _hasBurnInProtection = properties.getBoolean(PROPERTY_BURN_IN_PROTECTION, false);
            if (_stage != null) {
                _stage.setLowBitAmbient(_isLowBitAmbient);
            }
        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode) {
            super.onAmbientModeChanged(inAmbientMode);
            _stage.setAmbient(inAmbientMode);
            onAmbientChanged(inAmbientMode);
            // Emulators get an extra redraw when they enter ambient mode.
            if (isEmulatorRunning() && inAmbientMode) {
                postInvalidate();
            }
            if (isVisible()) {
                // Removing pending messages first leaves only one tick chain running.
                _updateTimeHandler.removeMessages(UPDATE_TIME);
                _updateTimeHandler.sendEmptyMessage(UPDATE_TIME);
            }
            // This also restarts ticking when the interval changes, after the stage and the
            // subclass have been updated.
            setFrameRate(inAmbientMode ? _ambientFrameRate : _liveFrameRate);
            invalidate();
        }

        @Override
        public void onTapCommand(int tapType, int x, int y, long eventTime) {
            // Taps are ignored in ambient mode.
            if (!isInAmbientMode()) {
                _stage.onTapCommand(tapType, x, y, eventTime);
            }
        }

        @Override
        public void onApplyWindowInsets(WindowInsets insets) {
            super.onApplyWindowInsets(insets);
            _isRound = insets.isRound();
            if (_stage != null) {
                // Later inset changes only update the existing stage rather than rebuilding it.
                _stage.setRound(_isRound);
            } else if (_isServiceReady && _startBounds != null) {
                createStage(_startBounds);
            }
            _isServiceReady = true;
        }

        @Override
        public void onInterruptionFilterChanged(int interruptionFilter) {
            super.onInterruptionFilterChanged(interruptionFilter);
            // 3: interruption filter "none"
            boolean muted = interruptionFilter == 3;
            // The hook and redraw fire only when the muted state actually changes.
            if (_isNotificationMuted != muted) {
                _isNotificationMuted = muted;
                onMuteChanged();
                invalidate();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                registerTimeZoneReceiver();
                _calendar.setTimeInMillis(System.currentTimeMillis());
                // An immediate tick refreshes the face and starts the chain of ticks.
                _updateTimeHandler.sendEmptyMessage(UPDATE_TIME);
                onVisible();
            } else {
                _updateTimeHandler.removeMessages(UPDATE_TIME);
                unregisterTimeZoneReceiver();
                onInvisible();
            }
        }

        protected abstract void onInvisible();

        protected abstract void onVisible();

        private void setFrameRate(float frameRate) {
            // Converts frames per second into milliseconds: 30 fps gives 33 ms, and 0.1 fps gives
            // 10000 ms.
            long updateRate = (int) (1000 / frameRate);
            if (updateRate != _currentFrameRate) {
                _currentFrameRate = updateRate;
                if (isVisible()) {
                    _updateTimeHandler.removeMessages(UPDATE_TIME);
                    _updateTimeHandler.sendEmptyMessage(UPDATE_TIME);
                }
            }
        }

        protected boolean isEmulatorRunning() {
            return Build.FINGERPRINT.startsWith("generic");
        }

        private void registerTimeZoneReceiver() {
            // Unregistering first keeps the receiver registered only once.
            if (_isTimeZoneReceiverRegistered) {
                CoreWatchFaceService.this.unregisterReceiver(_timeZoneReceiver);
            }
            _isTimeZoneReceiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
            CoreWatchFaceService.this.registerReceiver(_timeZoneReceiver, intentFilter);
        }

        private void unregisterTimeZoneReceiver() {
            if (_isTimeZoneReceiverRegistered) {
                _isTimeZoneReceiverRegistered = false;
                CoreWatchFaceService.this.unregisterReceiver(_timeZoneReceiver);
            }
        }

        @Override
        public void onDestroy() {
            // The receiver is unregistered before the engine is torn down.
            unregisterTimeZoneReceiver();
            super.onDestroy();
        }

        protected abstract void onAmbientChanged(boolean inAmbientMode);

        protected abstract void onMuteChanged();

        private static final int UPDATE_TIME = 0;

        private final Handler _updateTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case UPDATE_TIME:
                    onTimeTick();
                    if (isVisible()) {
                        // Align the next tick to the frame interval
                        long paramTime = _currentFrameRate - (System.currentTimeMillis() % _currentFrameRate);
                        _updateTimeHandler.sendEmptyMessageDelayed(UPDATE_TIME, paramTime);
                    }
                    break;
                }
            }
        };

        private final BroadcastReceiver _timeZoneReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A fresh Calendar takes the new default time zone.
                _calendar = Calendar.getInstance();
            }
        };

    }

    public static boolean isEmulator() {
        // Unlike isEmulatorRunning, this checks for null and accepts "generic" anywhere in the
        // fingerprint.
        return Build.FINGERPRINT != null && Build.FINGERPRINT.contains("generic");
    }

}
