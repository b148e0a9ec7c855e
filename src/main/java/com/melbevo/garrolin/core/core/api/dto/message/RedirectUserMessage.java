/*
 * Message pairing an action string with display content: image URLs, body text, close and done
 * button colors, a done button label and a close-button flag. The @Expose marks only matter if the
 * Gson instance is built to exclude fields without them.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;

public class RedirectUserMessage extends MessageDTO implements Serializable {

  public static final String key = "RedirectUser";

  public class Content implements Serializable {

    @Expose
    @SerializedName("BackgroundImageUrl")
    public String BackgroundImageUrl;

    @Expose
    @SerializedName("BannerImageUrl")
    public String BannerImageUrl;

    @Expose
    @SerializedName("Body")
    public String Body;

    @Expose
    @SerializedName("CloseButtonNormalColor")
    public String CloseButtonNormalColor;

    @Expose
    @SerializedName("CloseButtonPressedColor")
    public String CloseButtonPressedColor;

    @Expose
    @SerializedName("DoneButtonMessage")
    public String DoneButtonMessage;

    @Expose
    @SerializedName("DoneButtonNormalColor")
    public String DoneButtonNormalColor;

    @Expose
    @SerializedName("DoneButtonPressedColor")
    public String DoneButtonPressedColor;

    /**
     * Primitive boolean, so a payload that omits this key yields false rather than null.
     */
    @Expose
    @SerializedName("ShowCloseButton")
    public boolean ShowCloseButton;

  }

  @Expose
  @SerializedName("Action")
  public String Action;

  /**
   * The field and the nested class are both named Content.
   */
  @Expose
  @SerializedName("Content")
  public Content Content;

}
