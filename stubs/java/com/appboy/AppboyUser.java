// Stand-in for the Appboy SDK user: attributes are kept on the device.
package com.appboy;

import com.appboy.enums.Gender;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    private final String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    private boolean put(String key, Object value) {
        if (key == null) {
            return false;
        }
        synchronized (attributes) {
            attributes.put(key, value);
        }
        return true;
    }

    /**
     * Any string is stored and reported as set here, while Braze returns false for a malformed
     * address.
     */
    public boolean setEmail(String email) {
        return put("email", email);
    }

    public boolean setFirstName(String firstName) {
        return put("first_name", firstName);
    }

    public boolean setLastName(String lastName) {
        return put("last_name", lastName);
    }

    public boolean setGender(Gender gender) {
        return put("gender", gender);
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, int value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, float value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        return put(key, value);
    }

    public boolean setCustomUserAttributeToNow(String key) {
        return put(key, System.currentTimeMillis() / 1000L);
    }
}
