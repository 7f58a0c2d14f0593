/*
 * Element that owns an ordered list of children. List order is draw order, and reverse order is
 * hit-test order. Additions apply at once, but removals are queued and flushed during update after
 * the children have updated, so a removal during a pass does not change the list being walked.
 * update also initializes newly added children with the stage and context this container received
 * in init. setCanvas can route the children into an offscreen bitmap the size of the stage, which
 * is then drawn onto the parent's canvas.
 */
package temple.wear.wearable.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BaseCanvasElementContainer extends AbstractCanvasElement implements CanvasElementContainer {

    private static final String TAG = BaseCanvasElementContainer.class.getSimpleName();

    private ArrayList<AbstractCanvasElement> _elements;
    private List<AbstractCanvasElement> _toAddElements;
    private List<AbstractCanvasElement> _toRemoveElements;
    /**
     * Set by any new child, so the next update initializes children and syncs their ambient mode.
     */
    private boolean _isElementAdded;
    private Canvas _canvas;
    private Bitmap _bitmapCache;
    private Paint _bitmapPaint;
    private Context _context;

    public BaseCanvasElementContainer() {
        super();
        _toAddElements = new ArrayList<>();
        _elements = new ArrayList<>();
        _toRemoveElements = new ArrayList<>();
    }

    @Override
    void init(Stage stage, Context context) {
        super.init(stage, context);
        _context = context;
        // The offscreen bitmap is created here if setCanvas was called before init, else by
        // setCanvas. It is sized to the whole stage.
        if (_canvas != null) {
            _bitmapCache = Bitmap.createBitmap(getStage().getWidth(), getStage().getHeight(), Bitmap.Config.ARGB_8888);
            _canvas.setBitmap(_bitmapCache);
        }
    }

    @Override
    public void addElement(@NonNull AbstractCanvasElement element) {
        addElementAt(element, _elements.size());
    }

    @Override
    public void addElementAt(@NonNull AbstractCanvasElement element, int index) {

        // An element already present is swapped with the one at the target index rather than
        // shifted. For example, with [A, B, C], addElementAt(A, 3) clamps the index to 2 and
        // yields [C, B, A].
        if (containsElement(element)) {
            int elementIndex = _elements.indexOf(element);
            if (_elements.size() == index) {
                index--;
            }
            if (elementIndex != index) {
                AbstractCanvasElement swapElement = _elements.set(index, element);
                _elements.set(elementIndex, swapElement);
            }
        } else {
            _isElementAdded = true;
            // setParent queues removal from any previous parent before this container takes the
            // element.
            element.setParent(this);
            _elements.add(index, element);
        }
    }

    @Override
    public void addElements(@NonNull List<? extends AbstractCanvasElement> elements) {
        for (AbstractCanvasElement element : elements) {
            addElementAt(element, _elements.size());
        }
    }

    @Override
    public boolean containsElement(AbstractCanvasElement element) {
        return !_toRemoveElements.contains(element) && _elements.contains(element);
    }

    @Override
    public int indexOf(AbstractCanvasElement element) {
        return element != null ? element.index : -1;
    }

    @Override
    public int size() {
        // Counts only children not queued for removal: 5 in the list with 2 queued gives 3.
        return _elements.size() - _toRemoveElements.size();
    }

    @Override
    public void removeElement(@NonNull AbstractCanvasElement element) {
        if (_debug) Log.d(TAG, "CurrentState: " + _currentState);
        // The child is detached at once but stays in _elements until the next update flushes the
        // queue.
        if (containsElement(element)) {
            element.removeParent();
            _toRemoveElements.add(element);
        }
    }

    @Override
    public void removeElements(@NonNull List<? extends AbstractCanvasElement> elements) {
        for (AbstractCanvasElement element : elements) {
            removeElement(element);
        }
    }

    @Override
    public void removeAllElements() {
        // Iterating _elements directly works because removeElement never changes that list; it
        // only adds to the queue.
        removeElements(_elements);
    }

    @Override
    public List<AbstractCanvasElement> getElements() {
        return _elements;
    }

    @Override
    public AbstractCanvasElement getElementAt(int index) {
        // Indices count only children that still have a parent, which skips queued removals. For
        // example, with [A, B (queued), C], index 1 returns C.
        if (index >= size()) {
            throw new IndexOutOfBoundsException("");
        } else {
            int count = 0;
            for (int i = 0; i < _elements.size(); i++) {
                AbstractCanvasElement element = _elements.get(i);
                if (element.hasParent()) {
                    if (index == count) return element;
                    count++;
                }
            }
        }

        return null;
    }

    /**
     * @param tapType One of the types in {@link temple.wear.wearable.data.constants.TapTypes}
     * @param x X position
     * @param y Y position
     * @param eventTime Long of time
     * @see temple.wear.wearable.data.constants.TapTypes
     */
    @Override
    public void onTapCommand(int tapType, int x, int y, long eventTime) {
        if (_isVisible) {
            // Walks from the last child, the one drawn on top, so the topmost hit wins.
            for (int i = _elements.size() - 1; i >= 0; i--) {
                AbstractCanvasElement element = _elements.get(i);
                // Nested containers get every command and do their own hit testing, even when
                // their own hit area misses.
                if (element instanceof BaseCanvasElementContainer) element.onTapCommand(tapType, x, y, eventTime);
                if (element.isTouchEnabled()) {
                    RectF hitArea = element.getHitArea();
                    if (hitArea != null && hitArea.contains(x, y)) {
                        // The first touch-enabled child whose hit area contains the point receives
                        // the command and ends the walk, so this container's own handlers do not
                        // run. A container that is hit is not called a second time.
                        if (!(element instanceof BaseCanvasElementContainer)) element.onTapCommand(tapType, x, y, eventTime);
                        return;
                    }
                }
            }
            super.onTapCommand(tapType, x, y, eventTime);
        }
    }

    @Override
    boolean update(@NonNull Calendar timeStamp) {
        // Initialization waits for update, so children added before or after this container's init
        // still receive the stage and context.
        if (_isElementAdded) {
            for (AbstractCanvasElement element : _elements) {
                if (!element.isInitialized()) {
                    element.init(getStage(), _context);
                }
                element.setAmbient(_isAmbient);
            }

            invalidate();
            _isElementAdded = false;
        }

        super.update(timeStamp);

        // UPDATE
        for (int i = 0; i < _elements.size(); i++) {
            AbstractCanvasElement element = _elements.get(i);
            // Any child that needs a redraw makes this container need one too, and this carries up
            // to the stage.
            if (element.update(timeStamp)) invalidate();
        }

        // REMOVE
        if (_toRemoveElements.size() > 0) {
            // Flushed after the update loop, so that loop sees an unchanged list.
            for (int i = 0; i < _toRemoveElements.size(); i++) {
                _elements.remove(_toRemoveElements.get(i));
            }
            _toRemoveElements.clear();
            invalidate();
        }

        return needsDraw();
    }

    @Override
    void draw(@NonNull Canvas canvas) {
        // A container with no parent draws nothing, which is why Stage makes itself its own
        // parent.
        if (_isVisible && hasParent()) {

            Canvas drawingCanvas;

            if (_canvas != null) {
                drawingCanvas = _canvas;
                // CLEAR mode wipes the cached bitmap to transparent, so the previous frame does
                // not show through.
                drawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            } else {
                drawingCanvas = canvas;
            }

            onDraw(drawingCanvas);

            for (int i = 0; i < _elements.size(); i++) {
                AbstractCanvasElement element = _elements.get(i);

                if (element.preDraw(drawingCanvas)) {
                    element.draw(drawingCanvas);
                    element.postDraw(drawingCanvas);
                }
            }

            if (_canvas != null) {
                // Composites the offscreen result at the origin of the given canvas, under
                // whatever transform preDraw applied.
                canvas.drawBitmap(_bitmapCache, 0, 0, _bitmapPaint);
            }
        }
    }

    /**
     * Setting null goes back to drawing directly on the parent canvas. The bitmap is created here
     * only if init has already run, because it needs the stage size.
     */
    public void setCanvas(Canvas value) {
        _canvas = value;

        if (_canvas != null) {
            _bitmapPaint = new Paint();
            _bitmapPaint.setAntiAlias(true);
            _bitmapPaint.setDither(true);
            _bitmapPaint.setFilterBitmap(true);

            if (_isInitialized) {
                _bitmapCache = Bitmap.createBitmap(getStage().getWidth(), getStage().getHeight(), Bitmap.Config.ARGB_8888);
                _canvas.setBitmap(_bitmapCache);
            }
        }
    }

    @Override
    @CallSuper
    public void setAmbient(boolean isAmbient) {
        // Children follow the container's ambient mode even when the container's own value did not
        // change.
        super.setAmbient(isAmbient);
        for (int i = 0; i < _elements.size(); i++) {
            AbstractCanvasElement element = _elements.get(i);
            element.setAmbient(isAmbient);
        }
    }

    @Override
    public void setAntiAlias(boolean isAntiAlias) {
        for (int i = 0; i < _elements.size(); i++) {
            AbstractCanvasElement element = _elements.get(i);
            element.setAntiAlias(isAntiAlias);
        }
    }

    @Override
    protected void onUpdate(@NonNull Calendar timeStamp) {

    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {

    }
}
