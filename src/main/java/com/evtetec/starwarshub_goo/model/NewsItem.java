/*
 * News article record with ids, dates kept as strings, links, a short body, an author and several
 * video entries from which bestVideo picks one.
 */
package com.evtetec.starwarshub_goo.model;

import java.net.URL;

public class NewsItem {

    public String id;
    public String type;
    public String title;
    public String feed;
    public String date;
    public String creationDate;
    public String lastUpdated;
    public boolean exclusive;
    public String source;
    public URL href;
    public NewsImage image;
    public URL imageURL;
    public URL link;
    public String shortBody;
    public String[] categories;
    public NewsAuthor author;
    public NewsVideo[] videos;

    /**
     * Starts at the middle entry, for example index 2 of 5, and switches to any entry whose
     * bitrate equals 99999, with the last such entry winning. Null or empty videos give null.
     */
    public NewsVideo bestVideo() {

        if (videos == null || videos.length == 0)
            return null;

        int resultIndex = videos.length/2;

        for ( int n=0; n<videos.length; n++ ) {
            if ( videos[n].bitrate == 99999) {
                resultIndex = n;
            }
        }

        return videos[resultIndex];
    }
}
