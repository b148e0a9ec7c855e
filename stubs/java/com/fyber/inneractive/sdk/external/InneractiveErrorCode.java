// Stand-in for the Fyber Marketplace (Inneractive) SDK (ad network).
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode { NO_FILL, CONNECTION_ERROR, SERVER_INTERNAL_ERROR, SDK_NOT_INITIALIZED, UNSPECIFIED }
