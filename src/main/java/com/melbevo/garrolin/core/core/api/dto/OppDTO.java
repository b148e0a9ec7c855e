package com.melbevo.garrolin.core.core.api.dto;

import java.io.Serializable;

/**
 * Adds nothing to BaseOppDTO, so it has the same JSON mapping and serialization rules.
 */
public class OppDTO extends BaseOppDTO implements Serializable {
}
