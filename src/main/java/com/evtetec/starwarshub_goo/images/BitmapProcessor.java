package com.evtetec.starwarshub_goo.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.evtetec.starwarshub_goo.di.AppContext;

import javax.inject.Inject;

/**
 * Decodes and reshapes bitmaps for the image cache and the views, and counts what it decoded.
 */
public class BitmapProcessor {
    private static final int MB = 1024 * 1024;
    /* alpha of the pressed copy made by createAlphaBitmap */
    private static final int PRESSED_ALPHA = 128;

    private final Context context;
    private int bitmapsCreated;
    private long bytesCreated;

    @Inject
    public BitmapProcessor(@AppContext Context context) {
        this.context = context;
    }

    /**
     * Decodes the image's data at its source pixel size. Returns null when there is no data or it
     * does not decode.
     */
    public Bitmap createBitmap(Image image) {
        byte[] data = image.getData();
        if (data == null)
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap != null) {
            bitmapsCreated++;
            bytesCreated += bitmap.getByteCount();
        }
        return bitmap;
    }

    /**
     * A circle cut from the centre of the source, as wide as its shorter side.
     */
    public Bitmap getRoundedImage(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * A half transparent copy of the source, shown while it is pressed.
     */
    public Bitmap createAlphaBitmap(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAlpha(PRESSED_ALPHA);
        canvas.drawBitmap(source, 0, 0, paint);
        return output;
    }

    public Drawable createDrawableWithPressedState(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public Bitmap createScaledBitmap(Bitmap source, float scale) {
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * A box blur of the given radius in pixels, run across and then down. A radius below 1 gives
     * an unchanged copy.
     */
    public Bitmap blur(Bitmap source, int radius) {
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1)
            return output;
        int w = output.getWidth();
        int h = output.getHeight();
        int[] pixels = new int[w * h];
        output.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, w, h, radius, 1, w);
        boxBlur(pixels, h, w, radius, w, 1);
        output.setPixels(pixels, 0, w, 0, 0, w, h);
        return output;
    }

    /* blurs each of the lines lines of length pixels; step moves along a line, lineStep to the next */
    private static void boxBlur(int[] pixels, int length, int lines, int radius, int step, int lineStep) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++)
                line[i] = pixels[start + i * step];
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    public String getStatistics() {
        return "Bitmaps created: " + bitmapsCreated + ", " + (bytesCreated / MB) + " MB";
    }
}
