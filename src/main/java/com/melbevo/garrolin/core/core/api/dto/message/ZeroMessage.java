package com.melbevo.garrolin.core.core.api.dto.message;

import com.melbevo.garrolin.core.core.dto.Message;

import java.io.Serializable;

/**
 * The profile reply's message queue in its keyed form ("0" for the queued deliverable, "dc" for
 * the DC message); the profile model keeps it and the legacy data layer logs it.
 */
public class ZeroMessage extends Message implements Serializable {
}
