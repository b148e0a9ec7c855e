/*
 * Mutable holder for one tutorial step with public fields for view name, bubble image bytes,
 * message, face image bytes and continue URL. The no-argument constructor leaves every field null.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

public class TutorialStepInfo {
    public String view;
    public byte[] bubbleImage;
    public String message;
    public byte[] faceImage;
    public String URL;

    public TutorialStepInfo(String view, byte[] bubbleImage, String message, byte[] faceImage, String URL) {
        this.view = view;
        this.bubbleImage = bubbleImage;
        this.message = message;
        this.faceImage = faceImage;
        this.URL = URL;
    }

    public TutorialStepInfo() {
    }
}
