/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.melbevo.garrolin.core;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.garrolin.scratch.permission.C2D_MESSAGE";
    }
}
