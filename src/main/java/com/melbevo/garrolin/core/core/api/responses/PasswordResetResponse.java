package com.melbevo.garrolin.core.core.api.responses;

/**
 * Declares no fields; everything it reads comes from GarrolinBaseResponse.
 */
public class PasswordResetResponse extends GarrolinBaseResponse {


}
