/*
 * Emoji entry that gives its url as a string for image loading and sorts by title.
 */
package com.evtetec.starwarshub_goo.model;

import java.net.URL;

public class EmojisItem implements OnImageAdapter, Comparable<EmojisItem> {

    public URL url;
    public String title;
    public String[] tags;

    @Override
    public String getImageUrl() {
        return url.toString();
    }

    /**
     * A null title on either side counts as the empty string, so an untitled item sorts before
     * "Alpha".
     */
    @Override
    public int compareTo(EmojisItem another) {
        if ( title == null )
            return "".compareTo(another.title == null ? "" : another.title);

        return title.compareTo(another.title == null ? "" : another.title);
    }

}
