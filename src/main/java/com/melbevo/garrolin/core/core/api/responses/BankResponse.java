package com.melbevo.garrolin.core.core.api.responses;

/**
 * Adds no fields. bank, contests and the tokens all come from the base.
 */
public class BankResponse extends GarrolinBaseResponse {
}
