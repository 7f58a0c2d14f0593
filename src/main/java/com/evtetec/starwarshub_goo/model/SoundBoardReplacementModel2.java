/*
 * List of swaps, each pairing a previous item's character, summary, file and quote flag with a
 * next string.
 */
package com.evtetec.starwarshub_goo.model;

public class SoundBoardReplacementModel2 {

    public ReplacementEntry[] swaps;

    public static class ReplacementEntry {
        public ReplacementPrevious previous;
        public String next;
    }

    public static class ReplacementPrevious {
        public String character;
        public String summary;
        public String file;
        public boolean isQuote;
    }
}
