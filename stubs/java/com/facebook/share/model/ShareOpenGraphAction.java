// Stand-in for the Facebook SDK: an Open Graph action with its properties.
package com.facebook.share.model;

import android.os.Bundle;

/**
 * Builder properties cannot be read back here; the SDK's action offers getters such as getString.
 */
public final class ShareOpenGraphAction {
    private final String actionType;
    private final Bundle properties;

    private ShareOpenGraphAction(String actionType, Bundle properties) {
        this.actionType = actionType;
        this.properties = properties;
    }

    public String getActionType() {
        return actionType;
    }

    public static final class Builder {
        private String actionType;
        private final Bundle properties = new Bundle();

        public Builder setActionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder putString(String key, String value) {
            properties.putString(key, value);
            return this;
        }

        public ShareOpenGraphAction build() {
            return new ShareOpenGraphAction(actionType, new Bundle(properties));
        }
    }
}
