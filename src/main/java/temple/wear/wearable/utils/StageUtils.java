/*
 * Scales design sizes to the real screen width, once init has stored the stage bounds.
 */
package temple.wear.wearable.utils;

import android.graphics.Rect;

import temple.wear.wearable.ui.Stage;

public class StageUtils {

    private static final String TAG = StageUtils.class.getSimpleName();
    private static Stage _sStage;
    private static float BASE = 400;
    private static int _sWidth, _sHeight;

    public static float getRelativeSize(float value) {
        // Sizes are designed for a 400-pixel width: on a 320-wide screen, 20 gives 20 / 400 * 320
        // = 16. Before init the width is 0, so every result is 0.
        return Math.round(value / BASE * _sWidth);
    }

    public static int getRelativeSize(int value) {
        return Math.round(value / BASE * _sWidth);
    }

    public static void init(Stage stage, Rect bounds) {
        _sStage = stage;
        _sWidth = bounds.width();
        _sHeight = bounds.height();
    }

}
