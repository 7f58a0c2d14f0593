/*
 * Provides two static helpers: the mean of a list of floats, and joining two GifsItem arrays into
 * a new array.
 */
package com.evtetec.starwarshub_goo.base;

import com.evtetec.starwarshub_goo.model.GifsItem;

import java.util.List;

public class ArrayUtils {
	/**
	 * An empty list returns 0 rather than dividing by zero; for example, [1, 2, 3] sums to 6 and
	 * returns 2.
	 */
	public static float average(List<Float> list) {
		float avg = 0;
		int size = list.size();
		if (size != 0) {
			Float avgFloat = 0.0f;
			for (float f : list) {
				avgFloat += f;
			}
			avg = avgFloat / size;
		}
		return avg;
	}

  /**
   * The result holds every element of a followed by every element of b, so lengths 2 and 3 give 5.
   */
  public static GifsItem[] concat(GifsItem[] a , GifsItem[] b) {
    int aLen = a.length;
    int bLen = b.length;
    GifsItem[] c = new GifsItem[aLen + bLen];
    System.arraycopy(a, 0, c, 0, aLen);
    System.arraycopy(b, 0, c, aLen, bLen);
    return c;
  }
}
