/*
 * Gson target for a profile reply: the user profile entity, profile flags, a referrer reward
 * value, and a block flag with its roadblock message. It also parses the inherited message queue
 * on demand. The profile can arrive under any of four keys. getMessageQueue converts the raw JSON
 * each time it is called rather than storing the result.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.message.ZeroMessage;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;

public class ProfileResponse extends GarrolinBaseResponse {
    /**
     * When reading, Gson accepts "profile" or any of the alternate keys. When serializing, it
     * writes "profile".
     */
    @SerializedName(alternate = {"profileObj","user", "userObj"}, value = "profile")
    private UserProfileEntity profile;

    @SerializedName("profile_flags")
    private ProfileFlags profileFlags;

    @SerializedName("rewardReferrerOn")
    private String rewardReferrerOn;

    public UserProfileEntity getProfile() {
        return profile;
    }

    /**
     * The reply's message queue read in its keyed form ("0", "dc"); null when the reply has none
     * or it is not an object of that form.
     */
    public ZeroMessage getMessageQueue() {
        // The guard runs first because a missing or non-object queue, such as an array, cannot map
        // to ZeroMessage.
        if (messageQueue == null || !messageQueue.isJsonObject()) {
            return null;
        }
        // A new Gson parses the element on each call. A mismatch in shape returns null instead of
        // throwing.
        try {
            return new Gson().fromJson(messageQueue, ZeroMessage.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @SerializedName("needBlock")
    private boolean needBlock;

    public boolean getNeedBlock() {
        return needBlock;
    }

    public ProfileFlags getProfileFlags() {
        return profileFlags;
    }

    public String getRewardReferrerOn() {
        return rewardReferrerOn;
    }

    public class ProfileFlags {

        /**
         * Both flags default to false when profile_flags omits them.
         */
        @SerializedName("update_password")
        private boolean updatePassword;

        @SerializedName("allow_skip")
        private boolean allowSkip;

        @SerializedName("message_header")
        private String messageHeader;

        @SerializedName("message_body")
        private String messageBody;

        public boolean getUpdatePassword() {
            return updatePassword;
        }
        public boolean getAllowSkip() {
            return allowSkip;
        }
        public String getMessageHeader() {
            return messageHeader;
        }
        public String getMessageBody() {
            return messageBody;
        }
    }

    @SerializedName("roadblockMessage")
    private String roadblockMessage;

    public String getRoadblockMessage() {
        return roadblockMessage;
    }

}
