package com.melbevo.garrolin.core.core.api.dto.message;

import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;

/**
 * A message with no content of its own; the profile model keeps its queue under this type.
 */
public class ZeroMessage extends MessageDTO implements Serializable {
}
