/*
 * Holds the publisher object as a string-keyed map that its builder fills in place. The builder
 * creates one instance up front, and each setter writes into it and returns the builder for
 * chaining. build() and getValues() return that same map, so setter calls made after build() still
 * change the built object.
 */
package com.valtator.openrtb.publisher;

import androidx.collection.ArrayMap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class AndroidPublisher extends ArrayMap<String, Object> implements Publisher {

    public static class Builder implements Publisher.Builder {
        protected final AndroidPublisher values;

        public Builder() {
            values = new AndroidPublisher();
        }

        @Override
        public AndroidPublisher build() {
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

        public Builder withCategories(String ... cat) {
            // The varargs array itself is stored under "cat"; it is not copied into a list.
            values.put("cat", cat);
            return this;
        }

        public Builder withName(String name) {
            values.put("name", name);
            return this;
        }

        public Builder withDomain(String domain) {
            values.put("domain", domain);
            return this;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Values {
    }
}
