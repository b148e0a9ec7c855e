/*
 * Adds no keys; only GarrolinBaseResponse's shared envelope fields are read.
 */
package com.melbevo.garrolin.core.core.api.responses;

public class ComPackagesResponse extends GarrolinBaseResponse {
}
