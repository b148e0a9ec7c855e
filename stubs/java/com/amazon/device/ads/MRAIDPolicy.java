// Stand-in for Amazon Publisher Services (APS, ad network).
package com.amazon.device.ads;

public enum MRAIDPolicy { AUTO_DETECT, MOPUB, DFP, CUSTOM, NONE }
