/*
 * Declares an empty public model class that has no fields, constructors or methods.
 */
package com.evtetec.starwarshub_goo.model;

public class DataDownloadModel
{
}
