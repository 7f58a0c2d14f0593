/*
 * Root of the element tree, set up at construction as its own stage and its own parent. It holds
 * the screen size, shape, chin height and low-bit ambient flag, and paints a live or ambient
 * background before its children. The host drives it each frame through the public update and draw
 * methods.
 */
package temple.wear.wearable.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import java.util.Calendar;

import temple.wear.wearable.data.constants.TapTypes;

public final class Stage extends BaseCanvasElementContainer {

    private static final String TAG = Stage.class.getSimpleName();

    private int _width;
    private int _height;
    private PointF _center;
    private int _liveBackgroundColor = Color.WHITE;
    private int _ambientBackgroundColor = Color.BLACK;
    private boolean _isRound;
    private boolean _isLowBitAmbient;
    private int _chinHeight;

    public Stage(int width, int height, Context context, boolean isLowBitAmbient, boolean isRound, int chinHeight) {
        super();

        _isRound = isRound;
        _width = width;
        _height = height;
        // Integer division happens before the conversion to float, so a width of 455 gives a
        // center x of 227.
        _center = new PointF(_width / 2, _height / 2);
        _chinHeight = chinHeight;
        _isLowBitAmbient = isLowBitAmbient;

        // init records this object as the stage for itself and, through later updates, for every
        // child. setParent(this) makes hasParent true; without it, the container's draw would
        // paint nothing.
        init(this, context);
        setParent(this);
    }

    public void setBackgroundColors(@ColorInt int liveBackgroundColor, @ColorInt int ambientBackgroundColor) {
        if (_liveBackgroundColor != liveBackgroundColor || _ambientBackgroundColor != ambientBackgroundColor) {
            _liveBackgroundColor = liveBackgroundColor;
            _ambientBackgroundColor = ambientBackgroundColor;
            invalidate();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Stage has no parent to wrap it, so it runs its own preDraw and postDraw around drawing.
        if (preDraw(canvas)) {
            super.draw(canvas);
            postDraw(canvas);
        }
    }

    @Override
    public boolean update(@NonNull Calendar timeStamp) {
        // Public override so callers outside the package can drive the frame. The return value
        // says whether draw is needed.
        return super.update(timeStamp);

    }

    public int getChinHeight() {
        return _chinHeight;
    }

    public boolean getRound() {
        return _isRound;
    }

    public void setRound(boolean isRound) {
        if (_isRound != isRound) {
            _isRound = isRound;
            invalidate();
        }
    }

    public int getWidth() {
        return _width;
    }

    public int getHeight() {
        return _height;
    }

    public PointF getCenter() {
        return _center;
    }

    public boolean getLowBitAmbient() {
        return _isLowBitAmbient;
    }

    public void setLowBitAmbient(boolean isLowBitAmbient) {
        if (_isLowBitAmbient != isLowBitAmbient) {
            _isLowBitAmbient = isLowBitAmbient;
            invalidate();
        }
    }

    @Override
    public void setAntiAlias(boolean isAntiAlias) {

    }

    @Override
    protected void onUpdate(@NonNull Calendar timeStamp) {

    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // drawColor fills the whole canvas, covering the previous frame before the children draw.
        if (_isAmbient) {
            canvas.drawColor(_ambientBackgroundColor);
        } else {
            canvas.drawColor(_liveBackgroundColor);
        }
    }

    @Override
    public void onTapCommand(int type, int x, int y, long eventTime) {
        // A touch cancel goes only to the stage's own hook and listener, never through hit testing
        // to the children. Other types use the container's hit testing.
        if (type == TapTypes.TOUCH_CANCEL) {
            onTouchCancel(x, y, eventTime);
            if (_listener != null) {
                _listener.onTouchCancel(x, y, eventTime);
            }
        } else {
            super.onTapCommand(type, x, y, eventTime);
        }
    }
}
