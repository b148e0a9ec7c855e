// Stand-in for the Leanplum SDK: the named arguments, with defaults, that an action definition
// declares.
package com.leanplum;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ActionArgs {
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Set<String> files = new HashSet<>();
    private final Set<String> actions = new HashSet<>();

    public <T> ActionArgs with(String name, T defaultValue) {
        defaults.put(name, defaultValue);
        return this;
    }

    public ActionArgs withFile(String name, String defaultFilename) {
        defaults.put(name, defaultFilename);
        files.add(name);
        return this;
    }

    public ActionArgs withAction(String name, String defaultActionName) {
        defaults.put(name, defaultActionName);
        actions.add(name);
        return this;
    }

    Map<String, Object> getDefaults() {
        return defaults;
    }

    boolean isFile(String name) {
        return files.contains(name);
    }
}
