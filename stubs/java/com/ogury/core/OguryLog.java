// Stand-in for the Ogury SDK (ad network).
package com.ogury.core;

public class OguryLog {
    public enum Level { NONE, DEBUG }

    private static Level level = Level.NONE;

    public static void enable(Level l) { level = l; }
}
