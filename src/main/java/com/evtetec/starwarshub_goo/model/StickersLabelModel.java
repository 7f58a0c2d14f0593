/*
 * Group of stickers gathered under one label string.
 */
package com.evtetec.starwarshub_goo.model;

public class StickersLabelModel {

    public String label;
    public StickersItem[] data;
}
