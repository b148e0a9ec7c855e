/*
 * Maps an onboarding screen's JSON into public fields, including a list of nested Button objects
 * that Gson builds element by element from the list's generic type.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewOnboardingViewContent
implements Serializable
{

    @SerializedName("BackgroundUrl")
    public String BackgroundUrl;

    @SerializedName("BodyMessage")
    public String BodyMessage;

    /**
     * Stays null rather than an empty list when the "Buttons" key is absent, so iterating it
     * without a check would throw.
     */
    @SerializedName("Buttons")
    public List<Button> Buttons;

    @SerializedName("HeaderMessage")
    public String HeaderMessage;

    @SerializedName("ImageUrl")
    public String ImageUrl;

    @SerializedName("OnboardingClickEventName")
    public String OnboardingClickEventName;

    @SerializedName("OnboardingViewEventName")
    public String OnboardingViewEventName;

    @SerializedName("Template")
    public String Template;
    /**
     * Static, so Gson can create it without an enclosing NewOnboardingViewContent instance. Its
     * event-name keys match the outer class's keys but are read separately for each button.
     */
    public static class Button implements Serializable {

        @SerializedName("Action")
        public String Action;

        @SerializedName("BorderColor")
        public String BorderColor;

        @SerializedName("Color")
        public String Color;

        @SerializedName("OnboardingClickEventName")
        public String OnboardingClickEventName;

        @SerializedName("OnboardingViewEventName")
        public String OnboardingViewEventName;

        @SerializedName("Text")
        public String Text;

        @SerializedName("TextColor")
        public String TextColor;

    }
}
