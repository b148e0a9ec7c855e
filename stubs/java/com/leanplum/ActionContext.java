// Stand-in for the Leanplum SDK: the arguments of one run of a defined action. Values come from
// the trigger (for example a push payload) and fall back to the definition's defaults.
package com.leanplum;

import com.leanplum.internal.FileManager;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ActionContext {
    static final String ACTION_NAME_KEY = "__name__";

    private final String name;
    private final Map<String, Object> args = new HashMap<>();
    private final String messageId;

    public ActionContext(String name, Map<String, Object> args, String messageId) {
        this.name = name;
        this.messageId = messageId;
        if (args != null) {
            flatten(args, null, this.args);
        }
    }

    public String actionName() {
        return name;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Nested maps become dot-joined names, except action values (maps carrying __name__), which
     * stay whole so that runActionNamed can run them.
     */
    @SuppressWarnings("unchecked")
    private static void flatten(Map<String, Object> source, String prefix, Map<String, Object> out) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            String key = prefix == null ? entry.getKey() : prefix + "." + entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map && !((Map<?, ?>) value).containsKey(ACTION_NAME_KEY)) {
                flatten((Map<String, Object>) value, key, out);
            } else {
                out.put(key, value);
            }
        }
    }

    private Object objectNamed(String argName) {
        if (args.containsKey(argName)) {
            return args.get(argName);
        }
        ActionArgs definitionArgs = Leanplum.getActionArgs(name);
        return definitionArgs != null ? definitionArgs.getDefaults().get(argName) : null;
    }

    public String stringNamed(String argName) {
        Object value = objectNamed(argName);
        return value == null ? null : value.toString();
    }

    public Number numberNamed(String argName) {
        Object value = objectNamed(argName);
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            return value == null ? 0.0 : Double.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean booleanNamed(String argName) {
        Object value = objectNamed(argName);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(value.toString());
    }

    /**
     * Opens the file named by a file argument; null when it is neither downloaded nor bundled.
     */
    public InputStream streamNamed(String argName) {
        String fileName = stringNamed(argName);
        if (fileName == null || fileName.isEmpty()) {
            return null;
        }
        return FileManager.stream(fileName);
    }

    /**
     * Runs the action stored under argName (a map or JSON text carrying __name__, or a bare action
     * name) through the registered definitions.
     */
    @SuppressWarnings("unchecked")
    public void runActionNamed(String argName) {
        Object value = objectNamed(argName);
        Map<String, Object> action = null;
        if (value instanceof Map) {
            action = (Map<String, Object>) value;
        } else if (value instanceof String && !((String) value).isEmpty()) {
            String text = (String) value;
            try {
                action = com.leanplum.internal.JsonConverter.mapFromJson(new JSONObject(text));
            } catch (Exception e) {
                action = new HashMap<>();
                action.put(ACTION_NAME_KEY, text);
            }
        }
        if (action == null || action.get(ACTION_NAME_KEY) == null) {
            return;
        }
        String actionName = String.valueOf(action.get(ACTION_NAME_KEY));
        Map<String, Object> actionArgs = new HashMap<>(action);
        actionArgs.remove(ACTION_NAME_KEY);
        Leanplum.runAction(new ActionContext(actionName, actionArgs, messageId));
    }

    public void runTrackedActionNamed(String argName) {
        Map<String, Object> params = new HashMap<>();
        params.put("messageId", messageId);
        Leanplum.track(argName, params);
        runActionNamed(argName);
    }
}
