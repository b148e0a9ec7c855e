// Stand-in for the Hotline support-chat SDK: user details stay on the device, there are never
// unread messages, and the conversation and FAQ screens (a remote service) are not available, so
// opening them only logs.
package com.ralrolor.hotline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralrolor.hotline.exception.HotlineInvalidUserPropertyException;

import java.util.HashMap;
import java.util.Map;

public class Hotline {
    private static final String TAG = "Hotline";
    private static Hotline instance;

    private HotlineConfig config;
    private HotlineUser user = new HotlineUser();
    private final Map<String, String> userProperties = new HashMap<>();

    public static synchronized Hotline getInstance(Context context) {
        if (instance == null) {
            instance = new Hotline();
        }
        return instance;
    }

    /**
     * The config is only stored and nothing reads it, so the app credentials and messaging options
     * have no effect in this stub.
     */
    public void init(HotlineConfig hotlineConfig) {
        config = hotlineConfig;
    }

    public HotlineUser getUser() {
        return user;
    }

    public Hotline updateUser(HotlineUser hotlineUser) {
        user = hotlineUser;
        return this;
    }

    public synchronized Hotline updateUserProperties(Map<String, String> properties)
            throws HotlineInvalidUserPropertyException {
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            if (entry.getKey() == null || entry.getKey().isEmpty()) {
                throw new HotlineInvalidUserPropertyException("Empty user property name");
            }
        }
        userProperties.putAll(properties);
        return this;
    }

    public static void clearUserData(Context context) {
        Hotline hotline = getInstance(context);
        synchronized (hotline) {
            hotline.user = new HotlineUser();
            hotline.userProperties.clear();
        }
    }

    public static void showConversations(Context context) {
        android.util.Log.i(TAG, "Support conversations are not available");
    }

    public static void showFAQs(Context context, FaqOptions options) {
        android.util.Log.i(TAG, "FAQs are not available");
    }

    public void getUnreadCountAsync(final UnreadCountCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onResult(HotlineCallbackStatus.STATUS_SUCCESS, 0));
    }
}
