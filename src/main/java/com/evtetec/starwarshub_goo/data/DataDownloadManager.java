/*
 * Declares an empty class with no fields or methods.
 */
package com.evtetec.starwarshub_goo.data;

public class DataDownloadManager {
}
