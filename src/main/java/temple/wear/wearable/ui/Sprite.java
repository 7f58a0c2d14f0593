/*
 * Element whose canvas drawing steps do nothing. preDraw reports ready without touching the
 * canvas, so a container calls draw and postDraw, which are empty, and onDraw is final and empty.
 * The three bitmap methods are empty hooks for subclasses.
 */
package temple.wear.wearable.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;

import java.util.Calendar;

@SuppressWarnings("unused")
public class Sprite extends AbstractCanvasElement {

    @Override
    boolean preDraw(@NonNull Canvas canvas) {
        return true;
    }

    @Override
    void draw(@NonNull Canvas canvas) {

    }

    @Override
    void postDraw(@NonNull Canvas canvas) {

    }

    @Override
    protected void onUpdate(@NonNull Calendar timeStamp) {

    }

    @Override
    public void setAntiAlias(boolean isAntiAlias) {

    }

    @Override
    protected final void onDraw(@NonNull Canvas canvas) {

    }

    protected void onPreDraw(@NonNull Bitmap bitmap) {
        
    }

    protected void onDraw(@NonNull Bitmap bitmap) {
        
    }

    protected void onPostDraw(@NonNull Bitmap bitmap) {
        
    }
}
