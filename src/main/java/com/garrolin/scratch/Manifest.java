/*
 * Holds the package's custom messaging permission name as a string constant.
 */
package com.garrolin.scratch;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.garrolin.scratch.permission.C2D_MESSAGE";
  }
}
