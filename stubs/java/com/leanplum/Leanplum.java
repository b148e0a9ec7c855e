// Stand-in for the Leanplum SDK: keeps user attributes and tracked events on the device, answers
// variables with their registered defaults, registers the actions defineAction gives it and runs
// them when the code triggers them (runActionNamed, push open actions). Nothing leaves the machine.
package com.leanplum;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.leanplum.callbacks.ActionCallback;
import com.leanplum.callbacks.MessageDisplayedCallback;
import com.leanplum.callbacks.StartCallback;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.leanplum.internal.VarCache;
import com.leanplum.models.MessageArchiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Leanplum {
    private static final int MAX_STORED_EVENTS = 1000;
    /** Kind bit of an action definition that shows a message. */
    private static final int KIND_MESSAGE = 1;

    private static Context context;
    private static boolean started;
    private static boolean variablesReceived;
    private static String appId;
    private static boolean developmentMode;
    private static int logLevel;
    private static LeanplumDeviceIdMode deviceIdMode;
    private static String userId;
    private static final Map<String, Object> userAttributes = new HashMap<>();
    private static final List<Map<String, Object>> trackedEvents = new ArrayList<>();

    private static final List<StartCallback> startHandlers = new ArrayList<>();
    private static final List<VariablesChangedCallback> variablesChangedHandlers = new ArrayList<>();
    private static final List<VariablesChangedCallback> noDownloadsHandlers = new ArrayList<>();
    private static final List<MessageDisplayedCallback> messageDisplayedHandlers = new ArrayList<>();
    private static final Map<String, ActionDefinition> actions = new LinkedHashMap<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static class ActionDefinition {
        final int kind;
        final ActionArgs args;
        final ActionCallback callback;

        ActionDefinition(int kind, ActionArgs args, ActionCallback callback) {
            this.kind = kind;
            this.args = args;
            this.callback = callback;
        }
    }

    public static void setApplicationContext(Context appContext) {
        context = appContext != null ? appContext.getApplicationContext() : null;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The access key is ignored here, while Leanplum uses it to authenticate its requests to its
     * servers; this stub sends no requests at all.
     */
    public static void setAppIdForDevelopmentMode(String id, String accessKey) {
        appId = id;
        developmentMode = true;
    }

    public static void setAppIdForProductionMode(String id, String accessKey) {
        appId = id;
        developmentMode = false;
    }

    /**
     * Only stored: nothing in this stub reads logLevel, whereas Leanplum uses the level to decide
     * how much the SDK logs.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Only stored: this stub never derives a device id from the mode, as Leanplum does.
     */
    public static void setDeviceIdMode(LeanplumDeviceIdMode mode) {
        deviceIdMode = mode;
    }

    public static void start(Context startContext, Map<String, ?> attributes) {
        start(startContext, null, attributes);
    }

    /**
     * Starts locally: the variables are the registered defaults, so the variables-changed
     * handlers, then the start handlers (success) and then the no-downloads handlers run on the
     * main thread.
     */
    public static void start(Context startContext, String startUserId, Map<String, ?> attributes) {
        if (context == null && startContext != null) {
            context = startContext.getApplicationContext();
        }
        setUserAttributes(startUserId, attributes);
        mainHandler.post(() -> {
            started = true;
            variablesReceived = true;
            triggerVariablesChanged();
            for (StartCallback callback : new ArrayList<>(startHandlers)) {
                callback.onResponse(true);
            }
            triggerNoDownloadsPending();
        });
    }

    public static boolean hasStarted() {
        return started;
    }

    public static synchronized void setUserAttributes(Map<String, ?> attributes) {
        setUserAttributes(null, attributes);
    }

    /**
     * A null id keeps the current user, and the attributes merge over earlier ones by key; unlike
     * Leanplum, this stub sends them nowhere.
     */
    public static synchronized void setUserAttributes(String newUserId, Map<String, ?> attributes) {
        if (newUserId != null) {
            userId = newUserId;
        }
        if (attributes != null) {
            userAttributes.putAll(attributes);
        }
    }

    public static synchronized void track(String event, Map<String, ?> params) {
        Map<String, Object> record = new HashMap<>();
        record.put("event", event);
        record.put("time", System.currentTimeMillis());
        record.put("params", params == null ? new HashMap<String, Object>() : new HashMap<>(params));
        // At most 1000 events are kept, with the oldest dropped first; Leanplum itself sends
        // tracked events to its servers.
        if (trackedEvents.size() >= MAX_STORED_EVENTS) {
            trackedEvents.remove(0);
        }
        trackedEvents.add(record);
    }

    public static void forceContentUpdate() {
        forceContentUpdate(null);
    }

    /**
     * Nothing can change offline, so only the given callback and the no-downloads handlers run.
     */
    public static void forceContentUpdate(final VariablesChangedCallback callback) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.variablesChanged();
            }
            triggerNoDownloadsPending();
        });
    }

    public static Object objectForKeyPath(Object... components) {
        return VarCache.getValue(components);
    }

    /** Metadata of the messages known to the device; none arrive without a server. */
    public static Map<String, Object> messageMetadata() {
        return new HashMap<>();
    }

    /** A/B variants the user is in; none without a server. */
    public static List<Map<String, Object>> variants() {
        return Collections.emptyList();
    }

    public static synchronized void addStartResponseHandler(StartCallback handler) {
        startHandlers.add(handler);
        if (started) {
            handler.onResponse(true);
        }
    }

    public static synchronized void addVariablesChangedHandler(VariablesChangedCallback handler) {
        variablesChangedHandlers.add(handler);
        if (variablesReceived) {
            handler.variablesChanged();
        }
    }

    public static synchronized void removeVariablesChangedHandler(VariablesChangedCallback handler) {
        variablesChangedHandlers.remove(handler);
    }

    public static synchronized void addVariablesChangedAndNoDownloadsPendingHandler(VariablesChangedCallback handler) {
        noDownloadsHandlers.add(handler);
        if (variablesReceived) {
            handler.variablesChanged();
        }
    }

    public static synchronized void removeVariablesChangedAndNoDownloadsPendingHandler(VariablesChangedCallback handler) {
        noDownloadsHandlers.remove(handler);
    }

    public static synchronized void addMessageDisplayedHandler(MessageDisplayedCallback handler) {
        messageDisplayedHandlers.add(handler);
    }

    public static synchronized void defineAction(String name, int kind, ActionArgs args, ActionCallback callback) {
        actions.put(name, new ActionDefinition(kind, args, callback));
    }

    static synchronized ActionArgs getActionArgs(String name) {
        ActionDefinition definition = actions.get(name);
        return definition != null ? definition.args : null;
    }

    /**
     * Runs a defined action; false when no definition has that name or its callback declines.
     */
    static boolean runAction(ActionContext actionContext) {
        ActionDefinition definition;
        synchronized (Leanplum.class) {
            definition = actions.get(actionContext.actionName());
        }
        if (definition == null || definition.callback == null) {
            return false;
        }
        boolean handled = definition.callback.onResponse(actionContext);
        if (handled && (definition.kind & KIND_MESSAGE) != 0) {
            MessageArchiveData data = new MessageArchiveData(actionContext.getMessageId(),
                    actionContext.stringNamed("Message"), userId, new Date());
            for (MessageDisplayedCallback callback : new ArrayList<>(messageDisplayedHandlers)) {
                callback.messageDisplayed(data);
            }
        }
        return handled;
    }

    private static void triggerVariablesChanged() {
        List<VariablesChangedCallback> handlers;
        synchronized (Leanplum.class) {
            handlers = new ArrayList<>(variablesChangedHandlers);
        }
        for (VariablesChangedCallback callback : handlers) {
            callback.variablesChanged();
        }
    }

    private static void triggerNoDownloadsPending() {
        List<VariablesChangedCallback> handlers;
        synchronized (Leanplum.class) {
            handlers = new ArrayList<>(noDownloadsHandlers);
        }
        for (VariablesChangedCallback callback : handlers) {
            callback.variablesChanged();
        }
    }
}
