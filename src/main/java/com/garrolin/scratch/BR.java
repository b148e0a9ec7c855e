/*
 * Holds a single int constant, _all, set to 0.
 */
package com.garrolin.scratch;

public class BR {
  public static final int _all = 0;
}
