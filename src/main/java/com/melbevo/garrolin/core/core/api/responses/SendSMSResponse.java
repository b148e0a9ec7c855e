package com.melbevo.garrolin.core.core.api.responses;

/**
 * Declares no fields; all content comes from GarrolinBaseResponse.
 */
public class SendSMSResponse extends GarrolinBaseResponse {
}
