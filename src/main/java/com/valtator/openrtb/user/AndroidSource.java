/*
 * Holds the bid request's source as a string-keyed map that its builder fills in place. build()
 * and getValues() return the same instance, so builder calls made later still change it.
 */
package com.valtator.openrtb.user;

import androidx.collection.ArrayMap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * Source object of the bid request, stored as a map of its values.
 */
public class AndroidSource extends ArrayMap<String, Object> implements Source {

    /**
     * Builder for the Source object.
     */
    public static class Builder implements Source.Builder {
        protected final AndroidSource values;
        /**
         * Created on the first withOMSdkEnabled call and then reused, so a repeated call
         * overwrites the two partner entries instead of making a new map.
         */
        protected ArrayMap<String, Object> ext;

        public Builder() {
            values = new AndroidSource();
        }

        @Override
        public AndroidSource build() {
            return values;
        }

        @Override
        public Map<String, Object> getValues() {
            return values;
        }

        public Builder setValue(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder withOMSdkEnabled(String omidPartnerName, String omidPartnerVersion) {
            if (ext == null) ext = new ArrayMap<>(2);
            ext.put("omidpn", omidPartnerName);
            ext.put("omidpv", omidPartnerVersion);
            // Putting the same map again is harmless, and it restores "ext" if setValue had
            // replaced that key.
            values.put("ext", ext);
            return this;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Values {
    }

}
