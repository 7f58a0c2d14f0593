/*
 * Feed that maps string keys to TdiswItem entries.
 */
package com.evtetec.starwarshub_goo.model;

import java.util.Map;

public class TdiswFeedModel {

    public Map<String, TdiswItem> data;
}
