/*
 * Declares a single integer constant named _all with value zero.
 */
package com.melbevo.garrolin.core.animation;

public class BR {
  public static final int _all = 0;
}
