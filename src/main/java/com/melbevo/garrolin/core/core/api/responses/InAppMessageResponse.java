/*
 * Gson reads a "messageQueue" array of InAppMessage entries, each giving a package, a resource, a
 * type, a float screen size and an exit-button flag.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InAppMessageResponse extends BaseResponse {

    @SerializedName("messageQueue")
    private List<InAppMessage> messageQueue;

    public List<InAppMessage> getMessageQueue() {
        return messageQueue;
    }

    public class InAppMessage {
        /**
         * The JSON key "com_package" differs from the Java name, so the field can be renamed but
         * the annotation value must stay as it is.
         */
        @SerializedName("com_package")
        private String comPackage;

        @SerializedName("resource")
        private String resource;

        @SerializedName("type")
        private String type;

        @SerializedName("screenSize")
        private float screenSize;

        /**
         * The JSON key "exitBtn" maps to exitButton; an absent key reads as false.
         */
        @SerializedName("exitBtn")
        private boolean exitButton;

        public String getResource() {
            return resource;
        }

        public String getComPackage() {
            return comPackage;
        }

        public String getType() {
            return type;
        }

        public float getScreenSize() {
            return screenSize;
        }

        public boolean getExitButton() {
            return exitButton;
        }
    }

}
