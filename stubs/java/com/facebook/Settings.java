// Stand-in for the Facebook SDK 3.x settings: logging behaviours are recorded only.
package com.facebook;

import java.util.HashSet;
import java.util.Set;

public final class Settings {
    private static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
        }
    }
}
