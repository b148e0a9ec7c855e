/*
 * Holds the one binding-resource id, _all, with the value 0.
 */
package com.garrolin.scratch.lib;

public class BR {
  public static final int _all = 0;
}
