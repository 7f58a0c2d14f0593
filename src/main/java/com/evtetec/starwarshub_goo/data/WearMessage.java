/*
 * Holds a node id, a path, and a byte payload.
 */
package com.evtetec.starwarshub_goo.data;

public class WearMessage {

  public String nodeId;
  public String path;
  public byte[] payload;
}
