// Stand-in for Amazon Publisher Services (APS, ad network): the stand-in never produces a response.
package com.amazon.device.ads;

import java.util.Collections;
import java.util.Map;

public class DTBAdResponse {
    private DTBAdResponse() { }

    public Map<String, String> getDefaultDisplayAdsRequestCustomParams() { return Collections.emptyMap(); }
    public Map<String, String> getDefaultVideoAdsRequestCustomParams() { return Collections.emptyMap(); }
}
