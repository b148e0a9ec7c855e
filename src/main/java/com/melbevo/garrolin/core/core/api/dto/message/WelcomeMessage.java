/*
 * Message type filed under the key "Welcome", whose text Gson reads from the "Content" field.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;

public class WelcomeMessage extends MessageDTO implements Serializable {

	public static final String key = "Welcome";

	@SerializedName("Content")
	public String content;

}
