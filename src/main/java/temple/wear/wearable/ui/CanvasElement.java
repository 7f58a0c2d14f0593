/*
 * Public contract for an element of the drawing tree: the properties that place and transform it,
 * the flags for visibility, ambient mode and touch, its links to the stage and parent, and a
 * destroy hook for cleanup. In AbstractCanvasElement, the setters for position, scale, rotation,
 * pivot, visibility and ambient mark the element for redraw when the value changes.
 */
package temple.wear.wearable.ui;

import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.NonNull;

public interface CanvasElement {

    boolean isInitialized();

    RectF getHitArea();

    void setHitArea(@NonNull RectF value);

    Stage getStage();

    boolean getAmbient();

    void setAmbient(boolean isAmbient);

    boolean getVisible();

    void setVisible(boolean isVisible);

    void setTouchListener(TouchListener value);

    boolean isTouchEnabled();

    void setTouchEnabled(boolean isEnabled);

    CanvasElementContainer getParent();

    boolean hasParent();

    PointF getPosition();

    void setPosition(@NonNull PointF value);

    float getX();

    void setX(float value);

    float getY();

    void setY(float value);

    void setScale(float value);

    float getScaleX();

    void setSaleX(float value);

    float getScaleY();

    void setSaleY(float value);

    float getRotation();

    void setRotation(float value);

    PointF getPivot();

    void setPivot(PointF value);

    void setAntiAlias(boolean isAntiAlias);

    void destroy();
}
