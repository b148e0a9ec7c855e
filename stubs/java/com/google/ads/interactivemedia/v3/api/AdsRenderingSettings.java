// Stand-in for the Google IMA SDK (video ad service).
package com.google.ads.interactivemedia.v3.api;

public class AdsRenderingSettings {
    private boolean disableUi, enablePreloading;

    public boolean getDisableUi() { return disableUi; }
    public void setDisableUi(boolean v) { disableUi = v; }
    public void setEnablePreloading(boolean v) { enablePreloading = v; }
    public boolean getEnablePreloading() { return enablePreloading; }
}
