/*
 * Widens the spacing of styled text by putting a horizontally scaled no-break space between
 * neighbouring characters, stopping before the first http or https link.
 */
package com.evtetec.starwarshub_goo.fonts;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;

import dagger.Reusable;

import javax.inject.Inject;

@Reusable
public class TextHelper {
    @Inject
    public TextHelper() {
    }

    /**
     * Inject spaces to stretch out body text.
     */
    public SpannableStringBuilder applyKerning(SpannableStringBuilder ssb, float kerning) {
        if (ssb == null) {
            return null;
        } else if (ssb.length() < 2) {
            return ssb;
        }

        // result is the same object as ssb, so the caller's builder is changed in place and also
        // returned.
        SpannableStringBuilder result = ssb instanceof SpannableStringBuilder ? ssb
                : new SpannableStringBuilder(ssb);

        int limit = ssb.length() - 1;
        String str = ssb.toString();

        /* kerning stops before a link so the URL stays intact */
        if (str.contains("https://")) {
            limit = str.indexOf("https://") - 1;
        } else if (str.contains("http://")) {
            limit = str.indexOf("http://") - 1;
        }

        for (int i = limit; i >= 1; --i) {
            result.insert(i, "\u00A0");
            result.setSpan(new ScaleXSpan(kerning), i, i + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return result;
    }
}
