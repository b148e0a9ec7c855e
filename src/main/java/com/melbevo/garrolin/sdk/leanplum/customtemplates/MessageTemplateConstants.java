package com.melbevo.garrolin.sdk.leanplum.customtemplates;

/**
 * Default values shared by the custom template argument definitions.
 */
public class MessageTemplateConstants {

    public static class Values {
        /** Default bubble image file of a tutorial step. */
        public static final String STEP_BUBBLE = "tutorial_step_bubble.png";
        /** Default message of a tutorial step; empty so that the bubble image is shown. */
        public static final String STEP_MESSAGE = "";
        /** Default face image file of a tutorial step. */
        public static final String STEP_PHOTO = "tutorial_step_photo.png";
    }
}
