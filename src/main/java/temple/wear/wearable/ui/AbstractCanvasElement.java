/*
 * Base for drawable elements in a tree rooted at Stage. It keeps position, pivot, scale, rotation,
 * visibility and a hit area, and tracks whether it must be redrawn. A parent container drives it:
 * init runs once, then update runs each frame, then drawing runs preDraw, draw and postDraw in
 * that order. preDraw pushes the element's transform onto the canvas and postDraw pops it. Setters
 * that change a value call invalidate, update reports that flag, and postDraw clears it. Touch
 * events arrive through onTapCommand and go first to the overridable hooks, then to an optional
 * TouchListener.
 */
package temple.wear.wearable.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Calendar;

import temple.core.common.interfaces.IDebuggable;
import temple.wear.wearable.data.constants.TapTypes;

public abstract class AbstractCanvasElement implements CanvasElement, IDebuggable {

    private static final String TAG = AbstractCanvasElement.class.getSimpleName();

    protected boolean _debug;
    private Stage _stage;
    protected PointF _position = new PointF();
    protected PointF _pivot = new PointF();
    protected float _scaleX = 1.0f;
    protected float _scaleY = 1.0f;
    protected float _rotation;
    protected RectF _hitArea = new RectF();
    protected boolean _isVisible = true;
    protected boolean _isAmbient;
    protected boolean _isInitialized;
    protected String _currentState;
    protected TouchListener _listener;
    int index = -1;
    private CanvasElementContainer _parent;
    private boolean _isTouchEnabled;
    /**
     * Starts true so that a new element is drawn on its first frame. invalidate sets it and
     * postDraw clears it.
     */
    private boolean _needsDraw = true;
    private String _name;
    /**
     * Save count returned by canvas.save in preDraw, which postDraw restores to.
     */
    private int _canvasCount;

    @Override
    public boolean getDebug() {
        return _debug;
    }

    @Override
    public void setDebug(boolean value) {
        _debug = value;
    }

    //**************************************
    //
    //      DRAWING
    //
    //**************************************
    void init(Stage stage, Context context) {
        // The stage is set before onInit, so onInit can use getStage. The initialized flag is set
        // only after onInit returns, so preDraw skips the element until then.
        _currentState = "Init";
        _stage = stage;
        onInit(context);
        _isInitialized = true;
    }

    boolean update(@NonNull Calendar timeStamp) {
        _currentState = "update";
        onUpdate(timeStamp);
        // Reports whether the element changed since its last postDraw, including changes that
        // onUpdate made through invalidate.
        return _needsDraw;
    }

    boolean preDraw(@NonNull Canvas canvas) {
        _currentState = "predraw";
        // An element whose init has not run gets no transform, and the false return makes the
        // container skip draw and postDraw for it.
        if (_isInitialized) {
            // save returns the value restoreToCount needs to balance it, so postDraw undoes these
            // transforms and also any saves onDraw left open.
            _canvasCount = canvas.save();
            // Translating first makes the pivot local to the element. With position (100, 50) and
            // pivot (10, 10), the element rotates and scales about (110, 60) of the parent canvas.
            canvas.translate(_position.x, _position.y);
            canvas.rotate(_rotation, _pivot.x, _pivot.y);
            canvas.scale(_scaleX, _scaleY, _pivot.x, _pivot.y);
        }
        return _isInitialized;
    }

    void draw(@NonNull Canvas canvas) {
        _currentState = "draw";
        if (_isVisible) {
            onDraw(canvas);
        }
    }

    void postDraw(@NonNull Canvas canvas) {
        _currentState = "postdraw";
        canvas.restoreToCount(_canvasCount);
        _needsDraw = false;
    }

    //**************************************
    //
    //      TOUCH
    //
    //**************************************
    public void onTapCommand(int type, int x, int y, long eventTime) {
        // Hidden elements ignore every tap type. The element's own hook runs before the listener,
        // and the listener may be null.
        if (_isVisible) {
            switch (type) {
                case TapTypes.TOUCH:
                    onTouch(x, y, eventTime);
                    if (_listener != null) {
                        _listener.onTouch(x, y, eventTime);
                    }
                    break;
                case TapTypes.TOUCH_CANCEL:
                    onTouchCancel(x, y, eventTime);
                    if (_listener != null) {
                        _listener.onTouchCancel(x, y, eventTime);
                    }
                    break;
                case TapTypes.TAP:
                    onTap(x, y, eventTime);
                    if (_listener != null) {
                        _listener.onTap(x, y, eventTime);
                    }
                    break;
                default:
                    Log.w(TAG, "Unkown tap type: " + type);
            }
        }
    }

    protected void onInit(Context context) {
        // OVERRIDE ME
    }

    protected void onTouch(int x, int y, long eventTime) {
        // OVERRIDE ME
    }

    protected void onTouchCancel(int x, int y, long eventTime) {
        // OVERRIDE ME
    }

    protected void onTap(int x, int y, long eventTime) {
        // OVERRIDE ME
    }

    @Override
    public boolean isInitialized() {
        return _isInitialized;
    }

    public String getName() {
        return _name;
    }

    public void setName(String value) {
        _name = value;
    }

    // DE-INIT
    @Override
    public void destroy() {
        // OVERRIDE AND CLEAN UP LISTENERS
    }

    //**************************************
    //
    //      PROPERTIES
    //
    //**************************************
    @Override
    public RectF getHitArea() {
        return _hitArea;
    }

    @Override
    public void setHitArea(@NonNull RectF value) {
        // RectF equals compares the four coordinates, so an equal rectangle changes nothing.
        // Otherwise the given RectF object itself is stored and then moved to the position.
        if (!_hitArea.equals(value)) {
            _hitArea = value;
            updateHitArea();
        }
    }

    @Override
    public Stage getStage() {
        return _stage;
    }

    @Override
    public PointF getPosition() {
        return _position;
    }

    @Override
    public void setPosition(@NonNull PointF value) {
        // Stores the given PointF object itself rather than copying its values, then moves the hit
        // area to it and requests a redraw.
        if (!_position.equals(value.x, value.y)) {
            _position = value;
            updateHitArea();
            invalidate();
        }
    }

    @Override
    public float getX() {
        return _position.x;
    }

    @Override
    public void setX(float value) {
        // The comparison uses the raw value but the stored value is rounded. For example,
        // setX(10.4f) stores 10.0, and 2.5f rounds to 3.
        if (_position.x != value) {
            _position.x = Math.round(value);
            updateHitArea();
            invalidate();
        }
    }

    @Override
    public float getY() {
        return _position.y;
    }

    @Override
    public void setY(float value) {
        if (_position.y != value) {
            _position.y = Math.round(value);
            updateHitArea();
            invalidate();
        }
    }

    @Override
    public void setScale(float value) {
        // Redraws if either axis differs, then sets both axes to the same value.
        if (value != _scaleX || value != _scaleY) {
            _scaleX = value;
            _scaleY = value;
            invalidate();
        }
    }

    @Override
    public float getScaleX() {
        return _scaleX;
    }

    @Override
    public void setSaleX(float value) {
        if (_scaleX != value) {
            _scaleX = value;
            invalidate();
        }
    }

    @Override
    public float getScaleY() {
        return _scaleY;
    }

    @Override
    public void setSaleY(float value) {
        if (_scaleY != value) {
            _scaleY = value;
            invalidate();
        }
    }

    @Override
    public float getRotation() {
        return _rotation;
    }

    @Override
    public void setRotation(float value) {
        if (_rotation != value) {
            _rotation = value;
            invalidate();
        }
    }

    @Override
    public PointF getPivot() {
        return _pivot;
    }

    @Override
    public void setPivot(PointF value) {
        if (!_pivot.equals(value.x, value.y)) {
            _pivot = value;
            invalidate();
        }
    }

    @Override
    public boolean getAmbient() {
        return _isAmbient;
    }

    @Override
    public void setAmbient(boolean isAmbient) {
        if (isAmbient != _isAmbient) {
            _isAmbient = isAmbient;
            // Anti-aliasing is turned off while ambient, and back on when leaving ambient, only on
            // a low-bit ambient stage. Before init there is no stage, so this step is skipped.
            if (_stage != null && _stage.getLowBitAmbient()) {
                setAntiAlias(!_isAmbient);
            }
            invalidate();
        }
    }

    @Override
    public boolean getVisible() {
        return _isVisible;
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (isVisible != _isVisible) {
            _isVisible = isVisible;
            invalidate();
        }
    }

    @Override
    public void setTouchListener(TouchListener value) {
        _listener = value;
    }

    @Override
    public boolean isTouchEnabled() {
        return _isTouchEnabled;
    }

    @Override
    public void setTouchEnabled(boolean isTouchEnabled) {
        _isTouchEnabled = isTouchEnabled;
    }

    @Override
    public CanvasElementContainer getParent() {
        return _parent;
    }

    @Override
    public boolean hasParent() {
        return _parent != null;
    }

    void setParent(CanvasElementContainer value) {
        // Assigning the same parent again does nothing. Moving to a new parent first asks the old
        // parent to remove this element, which queues the removal until that parent's next update.
        if (_parent != value) {

            if (hasParent()) {
                _parent.removeElement(this);
            }

            _parent = value;
            invalidate();
        }
    }

    void removeParent() {
        // Clears the link without calling back into the parent, so removeElement can use it
        // without recursing through setParent.
        _parent = null;
    }

    boolean needsDraw() {
        return _needsDraw;
    }

    protected void updateHitArea() {
        if (_hitArea != null) {
            // offsetTo keeps width and height. A 40 by 20 hit area with position (100, 50) becomes
            // left 100, top 50, right 140, bottom 70.
            _hitArea.offsetTo(_position.x, _position.y);
        }
    }

    protected void invalidate() {
        _needsDraw = true;
    }

    protected abstract void onUpdate(@NonNull Calendar timeStamp);

    /**
     * OVERRIDE ME AND DRAW YOUR OBJECT HERE
     * @param canvas The canvas to draw to.
     */
    protected abstract void onDraw(@NonNull Canvas canvas);

    @Override
    public abstract void setAntiAlias(boolean isAntiAlias);
}
