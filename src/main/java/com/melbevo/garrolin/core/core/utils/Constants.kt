/*
 * Holds the shared string values for the success and failure response keys.
 */
package com.melbevo.garrolin.core.core.utils

const val RESPONSE_SUCCESS_KEY = "success"
const val RESPONSE_FAILURE_KEY = "failure"
