// Stand-in for the Google IMA SDK (video ad service).
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private boolean autoPlayAdBreaks = true;
    private String playerType, playerVersion;

    public void setAutoPlayAdBreaks(boolean v) { autoPlayAdBreaks = v; }
    public boolean getAutoPlayAdBreaks() { return autoPlayAdBreaks; }
    public void setPlayerType(String v) { playerType = v; }
    public void setPlayerVersion(String v) { playerVersion = v; }
}
