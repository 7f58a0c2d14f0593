/*
 * Sound board content split into classic quotes and sound effects, with in-place sorting and quote
 * marking.
 */
package com.evtetec.starwarshub_goo.model;

import java.util.Arrays;
import java.util.Comparator;

public class SoundBoardModel {


    public SoundBoardItem[] classic_quotes;
    public SoundBoardItem[] sound_fx;

    /**
     * Sorts both arrays in place. Each array must be non-null, or Arrays.sort throws.
     */
    public void sortAlphabetically() {

        Arrays.sort(classic_quotes, SoundBoardModel.comparator);
        Arrays.sort(sound_fx, SoundBoardModel.comparator);
    }

    /**
     * Marks every classic quote as a quote. sound_fx items keep whatever isQuote value they had.
     */
    public void injectIsQuotes() {
        for (SoundBoardItem item : classic_quotes) {
            item.isQuote = true;
        }

    }

    /**
     * Puts non-null items before null ones, then orders by character, then by summary. A null
     * field on either side skips that key. For example, (Han, Alarm) comes before (Han, Blaster)
     * because the characters tie and the summaries decide.
     */
    private static Comparator<SoundBoardItem> comparator = new Comparator<SoundBoardItem>() {

        @Override
        public int compare(SoundBoardItem lhs, SoundBoardItem rhs) {

            int result = 0;

            if (lhs == null || rhs == null) {
                if (lhs != null) {
                    return -1;
                } else {
                    return (rhs != null) ? 1 : 0;
                }
            }

            if (lhs.character != null && rhs.character != null) {
                result = lhs.character.compareTo(rhs.character);
            }

            if (result == 0 && lhs.summary != null && rhs.summary != null) {
                result = lhs.summary.compareTo(rhs.summary);
            }

            return result;
        }
    };

}
