/*
 * Builds Android Paint objects from one of three presets, each chosen by a static factory. A text
 * preset takes a typeface and size and turns on anti-aliasing, centre alignment and hinting. A
 * bitmap preset turns on dithering and bitmap filtering. A style preset sets a paint style with
 * dithering on and filtering off. Chained setters override colour, ARGB colour, anti-aliasing,
 * alignment and hinting, and build() applies every setting to a fresh Paint each time it is
 * called.
 */
package com.rentefen.wear.wearable.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Builder pattern for creating Paint/TextPaint objects.
 *
 */
public class PaintBuilder {

    private static final String TAG = PaintBuilder.class.getSimpleName();

    private final Typeface _typeface;
    private final float _textSize;
    private final Paint.Style _style;

    /**
     * Null means no colour was given, so build() leaves the Paint's default colour in place.
     */
    private Integer _color = null;
    private boolean _antiAlias;
    private boolean _dither;
    private boolean _filterBitmap;

    private Paint.Align _align;

    private int _hinting = Paint.HINTING_OFF;

    /**
     * build() applies this after _color, so when both are set this value wins.
     */
    private Integer _argbColor = null;

    private PaintBuilder() {
        _typeface = null;
        // -1 is never applied, because build() sets the text size only when a typeface is present.
        _textSize = -1;
        _style = null;
        _dither = true;
        _filterBitmap = true;
        _antiAlias = true;
    }

    private PaintBuilder(Paint.Style style) {
        _typeface = null;
        _textSize = -1;
        _style = style;
        _antiAlias = true;
        _filterBitmap = false;
        _dither = true;
    }

    /**
     * _dither and _filterBitmap keep their false default in the text preset.
     */
    private PaintBuilder(Typeface typeface, float textSize) {
        _typeface = typeface;
        _textSize = textSize;
        _style = null;
        _antiAlias = true;
        _align = Paint.Align.CENTER;

        _hinting = Paint.HINTING_ON;
    }

    public static PaintBuilder createTypePaint(Typeface typeface, float textSize) {
        return new PaintBuilder(typeface, textSize);
    }

    public static PaintBuilder createBitmapPaint() {
        return new PaintBuilder();
    }

    public static PaintBuilder createPaint(Paint.Style style) {
        return new PaintBuilder(style);
    }

    public Paint build() {
        Paint paint;
        // A TextPaint is returned only for the text preset; the other presets get a plain Paint.
        if (_typeface != null) {
            paint = new TextPaint();
            paint.setTypeface(_typeface);
            paint.setTextSize(_textSize);
        } else {
            paint = new Paint();
        }
        paint.setAntiAlias(_antiAlias);

        if (_color != null) {
            paint.setColor(_color);
        }
        if (_argbColor != null) {
            paint.setARGB(Color.alpha(_argbColor), Color.red(_argbColor), Color.green(_argbColor), Color.blue(_argbColor));
        }
        paint.setDither(_dither);
        paint.setFilterBitmap(_filterBitmap);
        paint.setHinting(_hinting);


        if (_style != null) {
            paint.setStyle(_style);
        }
        if (_align != null) {
            paint.setTextAlign(_align);
        }
        return paint;
    }

    public PaintBuilder setColor(int color) {
        _color = color;
        return this;
    }

    public PaintBuilder setARGBColor(int color) {
        _argbColor = color;
        return this;
    }

    public PaintBuilder setAntiAlias(boolean aa) {
        _antiAlias = aa;
        return this;
    }

    public PaintBuilder setAlign(Paint.Align align) {
        _align = align;
        return this;
    }

    public PaintBuilder setHinting(int hinting) {
        _hinting = hinting;
        return this;
    }


}
