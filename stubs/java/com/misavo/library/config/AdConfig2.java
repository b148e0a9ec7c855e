// Stand-in for the MisaVo VPAID library (com.misavo.library, not served by any registry): the ad timeouts.
package com.misavo.library.config;

public class AdConfig2 {
    public int initTimeout;
    public int startTimeout;
}
