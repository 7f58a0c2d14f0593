/*
 * Sound board entry that describes a clip and its flags, with a playing field kept alongside the
 * feed fields.
 */
package com.evtetec.starwarshub_goo.model;

public class SoundBoardItem {

    public String character;
    public String summary;
    public String file;
    public String index;
    public boolean isNew;
    public boolean playImmediate;
    public boolean isQuote;

    public boolean playing;

}
