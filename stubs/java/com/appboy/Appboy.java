// Stand-in for the Appboy (Braze) SDK: the current user, custom events and purchases are kept on
// the device; nothing is sent.
package com.appboy;

import android.content.Context;

import com.appboy.models.outgoing.AppboyProperties;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Appboy {
    private static final int MAX_STORED_EVENTS = 1000;
    private static Appboy instance;

    private AppboyUser currentUser = new AppboyUser(null);
    private final List<Map<String, Object>> events = new ArrayList<>();

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public synchronized AppboyUser changeUser(String userId) {
        if (userId != null && !userId.equals(currentUser.getUserId())) {
            currentUser = new AppboyUser(userId);
        }
        return currentUser;
    }

    public synchronized AppboyUser getCurrentUser() {
        return currentUser;
    }

    public boolean logCustomEvent(String eventName) {
        return logCustomEvent(eventName, null);
    }

    /**
     * Only a null name is refused here, while Braze also refuses a blank name.
     */
    public synchronized boolean logCustomEvent(String eventName, AppboyProperties properties) {
        if (eventName == null) {
            return false;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("name", eventName);
        if (properties != null) {
            event.put("properties", properties.asMap());
        }
        store(event);
        return true;
    }

    /**
     * Any currency code is accepted here, even null, while Braze refuses a purchase without a
     * valid ISO 4217 currency code.
     */
    public synchronized boolean logPurchase(String productId, String currencyCode, BigDecimal price,
                                            AppboyProperties properties) {
        if (productId == null || price == null) {
            return false;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("product_id", productId);
        event.put("currency", currencyCode);
        event.put("price", price);
        if (properties != null) {
            event.put("properties", properties.asMap());
        }
        store(event);
        return true;
    }

    private void store(Map<String, Object> event) {
        if (events.size() >= MAX_STORED_EVENTS) {
            events.remove(0);
        }
        events.add(event);
    }
}
