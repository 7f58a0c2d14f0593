/*
 * Holds a typeface with the character range it covers, as a start index and a length. All three
 * values are fixed at construction and only read back.
 */
package com.evtetec.starwarshub_goo.fonts;

import android.graphics.Typeface;

/**
 * A typeface for length characters from start.
 */
public class TypefaceRange {
    private final Typeface typeface;
    private final int start;
    private final int length;

    public TypefaceRange(Typeface typeface, int start, int length) {
        this.typeface = typeface;
        this.start = start;
        this.length = length;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }
}
