package com.evtetec.interactive.analytics2;

import java.util.Random;

/**
 * a convenience class to return random values be separated by '|' to be randomly returned, ex: "val1|val2|val3|val4"
 */
public class Rs {

  static Random random = new Random();

  public static String get(String concatonatedValues){
    // The bar is escaped since split takes a regex; null input throws.
    String[] values = concatonatedValues.split("\\|");
    return values[random.nextInt(values.length)];
  }

  public static int getInt(int max) {
    return random.nextInt(max);
  }
}
