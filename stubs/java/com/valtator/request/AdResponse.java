// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): an ad response as the ad providers read it.
package com.valtator.request;

public class AdResponse {
    public String type;
    public String markup;
    public String network;
    public String placementId;
    public int width;
    public int height;
}
