/*
 * A Gson-filled, read-only content holder for the takeover screen, carrying its header, image,
 * result and body texts, their fonts, and the close button colour. Missing keys leave the matching
 * fields null. The class is Serializable so it can be passed whole.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Takeover step content, also sent as the takeover extras of the opportunities response.
 */
public class TakeoverContent extends BaseFunnelContent implements Serializable {
    @SerializedName("PresentationView")
    private String presentationView;

    @SerializedName("HeaderMessage")
    private String headerMessage;

    @SerializedName("HeaderFont")
    private String headerFont;

    @SerializedName("HeaderImageUrl")
    private String headerImageUrl;

    @SerializedName("ImageUrl")
    private String imageUrl;

    /**
     * The Java field is named result, but it is read from the "ResultMessage" key and exposed
     * through getResult.
     */
    @SerializedName("ResultMessage")
    private String result;

    @SerializedName("ResultFont")
    private String resultFont;

    /**
     * The Java field is named body, but it comes from "BodyMessage" and is returned by getBody.
     */
    @SerializedName("BodyMessage")
    private String body;

    @SerializedName("BodyFont")
    private String bodyFont;

    @SerializedName("CloseButtonColor")
    private String closeButtonColor;

    public String getPresentationView() {
        return presentationView;
    }

    public String getHeaderMessage() {
        return headerMessage;
    }

    public String getHeaderFont() {
        return headerFont;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getResult() {
        return result;
    }

    public String getResultFont() {
        return resultFont;
    }

    public String getBody() {
        return body;
    }

    public String getBodyFont() {
        return bodyFont;
    }

    public String getCloseButtonColor() {
        return closeButtonColor;
    }
}
