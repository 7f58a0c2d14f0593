/*
 * Paging link in which next holds the URL of the following feed page.
 */
package com.evtetec.starwarshub_goo.model;

import java.net.URL;

public class FeedPaging {

    public URL next;
}
