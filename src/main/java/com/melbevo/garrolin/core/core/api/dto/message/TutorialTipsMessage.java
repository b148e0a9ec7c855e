/*
 * Gson fills a message holding a "tutorialTips" array, one TutorialTip per element, with each tip
 * read-only through getters; keys missing from an element leave null, false or zero.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;
import java.util.List;

public class TutorialTipsMessage extends MessageDTO implements Serializable {

    /**
     * This is null rather than an empty list when the key is missing, so callers must check before
     * iterating.
     */
    @SerializedName("tutorialTips")
    private List<TutorialTip> tutorialTips;

    public List<TutorialTip> getTutorialTips() {
        return tutorialTips;
    }

    public class TutorialTip implements Serializable {
        @SerializedName("OnboardingViewEventName")
        private String OnboardingViewEventName;
        @SerializedName("LuckyImageUrl")
        private String LuckyImageUrl;
        @SerializedName("hasCloseButton")
        private boolean hasCloseButton;
        @SerializedName("message")
        private String message;
        /**
         * Because this is an int, an absent key reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        @SerializedName("menuItem")
        private int menuItem;

        public String getOnboardingViewEventName() {
            return OnboardingViewEventName;
        }

        public String getLuckyImageUrl() {
            return LuckyImageUrl;
        }

        public boolean getHasCloseButton() {
            return hasCloseButton;
        }

        public String getMessage() {
            return message;
        }

        public int getMenuItem() {
            return menuItem;
        }
    }
}
