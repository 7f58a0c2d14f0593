/*
 * Video configuration that holds a single promo string field.
 */
package com.evtetec.starwarshub_goo.model;

public class VideoConfigModel {

    public String Video_Verizon_Promo;
}
