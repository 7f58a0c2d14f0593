/*
 * Draws text line by line with one paint, splitting it on newlines and, when a maximum width is
 * set, word-wrapping lines that are too wide. measure() rebuilds the lines, the widest line's
 * width and a shared line height whenever the text, paint, leading or maximum width change. onDraw
 * then steps down the canvas by that line height for each line. Outside ambient the paint uses the
 * colour it had when set, plus the stored alpha; in ambient it uses the ambient colour.
 */
package com.rentefen.wear.wearable.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import java.util.Calendar;

import temple.wear.wearable.ui.AbstractCanvasElement;

public class TextElement extends AbstractCanvasElement {

    private static final String TAG = TextElement.class.getSimpleName();
    private String[] _lines = new String[0];
    private Paint _textPaint;
    private Rect _bounds = new Rect();
    /**
     * -1 means take the leading from the font metrics on the next measure.
     */
    private int _leading = -1;
    private int _lineHeight;
    private int _ambientColor = Color.WHITE;
    /**
     * Colour read from the paint in setDefaultPaint, restored when leaving ambient.
     */
    private int _liveColor;
    private float _textWidth = 0;
    private int _alpha = 255;
    /**
     * Zero or less means no wrapping.
     */
    private float _maxWidth = -1;
    private String _text;
    private int _maxChars;

    public TextElement(Paint textPaint) {
        // Runs before _text is assigned, so this first measure sees null text and leaves width and
        // line height at 0.
        setDefaultPaint(textPaint);

        _text = "";
    }

    public String getText() {
        return _text;
    }

    public void setText(String text) {
        // Identical text returns early without re-measuring.
        if (_text == null || !_text.equals(text)) {
            _text = text;
            _lines = text.split("\n");

            measure();
            invalidate();
        }
    }


    public void setAmbientColor(@ColorInt int color) {
        if (_ambientColor != color) {
            _ambientColor = color;

            // The paint is recoloured only in setAmbient, so a new ambient colour shows after the
            // next setAmbient(true).
            invalidate();
        }
    }

    @Override
    public void setAntiAlias(boolean antiAlias) {
        _textPaint.setAntiAlias(antiAlias);
    }

    public Paint getDefaultPaint() {
        return _textPaint;
    }

    public void setDefaultPaint(Paint textPaint) {
        _textPaint = textPaint;
        // The paint's current colour becomes the live colour, so set it before passing the paint
        // in.
        _liveColor = _textPaint.getColor();

        measure();
        invalidate();
    }

    public int getWidth() {
        return Math.round(_textWidth);
    }

    public int getLineWidth(int lineIndex) {
        if (_lines != null) {
            // lineIndex must fall within the current, possibly wrapped, lines; the width is
            // measured anew on each call.
            return Math.round(_textPaint.measureText(_lines[lineIndex]));
        }

        return 0;
    }

    public int getHeight() {
        if (_lines != null) {
            // e.g. 3 lines with a line height of 20 give 60.
            return _lineHeight * _lines.length;
        }

        return 0;
    }

    @Override
    protected void onUpdate(@NonNull Calendar timeStamp) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Placing the first baseline at -top of the whole text's bounds puts the tallest glyph's
        // top at y = 0.
        int yPos = -_bounds.top;
        for (String line : _lines) {
            canvas.drawText(line, 0, yPos, _textPaint);
            yPos += _lineHeight;
        }

    }

    private void measure() {
        Paint.FontMetrics metrics = _textPaint.getFontMetrics();

        _textWidth = 0;
        _lineHeight = 0;

        if (_text != null) {
            _lines = _text.split("\n");
            for (String line : _lines) {
                _textWidth = Math.max(_textPaint.measureText(line), _textWidth);
            }

            // Bounds come from the entire text measured as one run, so every line gets the same
            // height: bounds height plus leading.
            _textPaint.getTextBounds(_text, 0, _text.length(), _bounds);

            if (_leading == -1) {
                _leading = (int) metrics.leading;
            }

            _lineHeight = _bounds.height() + _leading;
        }

        // Runs only when the widest line exceeds the limit; lines that already fit are copied
        // unchanged.
        if (_maxWidth > 0 && _textWidth > _maxWidth) {
            StringBuilder sb = new StringBuilder();

            for (String line : _lines) {
                if (_textPaint.measureText(line) > _maxWidth) {

                    String newLine = "";

                    String[] lineList = line.split(" ");
                    int totalChunks = lineList.length;
                    for (int chunkIndex = 0; chunkIndex < totalChunks; chunkIndex++) {
                        // Words are split on single spaces and kept while line plus word plus
                        // space stays under the limit. E.g. with a limit of 100 and each "xx " 40
                        // wide, "aa bb cc" gives "aa bb " (80) and then "cc ", because 120 is not
                        // under 100. A word wider than the limit stays unbroken on its own line.
                        if (_textPaint.measureText(newLine + lineList[chunkIndex] + " ") < _maxWidth) {
                            newLine += lineList[chunkIndex] + " ";
                        } else {
                            sb.append(newLine + "\n");
                            newLine = lineList[chunkIndex];

                            if (chunkIndex < totalChunks) {
                                newLine += " ";
                            }
                        }
                    }

                    sb.append(newLine + "\n");
                } else {
                    sb.append(line + "\n");
                }
            }

            // The wrapped lines replace _lines and are measured again; _text keeps the original text.
            _lines = sb.toString().split("\n");
            // _lineHeight keeps its value from the unwrapped text.
            _textWidth = 0;
            for (String line : _lines) {
                _textWidth = Math.max(_textPaint.measureText(line), _textWidth);
            }
        }
    }

    public void setLeading(int leading) {
        if (_leading != leading) {
            _leading = leading;

            measure();
            invalidate();
        }
    }

    public int getAlpha() {
        return _alpha;
    }

    public void setAlpha(int alpha) {
        if (_alpha != alpha) {
            _alpha = alpha;
            _textPaint.setAlpha(_alpha);

            invalidate();
        }
    }

    @Override
    public void setAmbient(boolean ambient) {
        super.setAmbient(ambient);
        if (_isAmbient) {
            // The ambient colour's own alpha is used, and _alpha is not applied.
            _textPaint.setColor(_ambientColor);
        } else {
            _textPaint.setColor(_liveColor);
            // setColor resets the paint's alpha, so the stored alpha is applied after it.
            _textPaint.setAlpha(_alpha);
        }
    }

    public void setMaxWidth(float value) {
        if (_maxWidth != value) {
            _maxWidth = value;

            measure();
            invalidate();
        }
    }
}
