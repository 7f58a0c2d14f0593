package com.evtetec.data.analytics.Common;

/**
 * Smaller value means higher priority: HIGH 1, MEDIUM 33, LOW 66.
 */
public enum Priority {
  HIGH(0x01),

  MEDIUM(0x21),

  LOW(0x42);


  Priority(int v) {
    value = v;
  }

  /** @return The raw enumerated value. */
  public int getValue() {
    return value;
  }

  private int value;
}
