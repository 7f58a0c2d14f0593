package temple.core.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * Decodes a bitmap resource (a drawable image, not an XML drawable).
     */
    public static Bitmap loadImage(int resourceId, Resources resources) {
        return BitmapFactory.decodeResource(resources, resourceId);
    }

    // No instantiation.
    private BitmapUtils() {
    }
}
