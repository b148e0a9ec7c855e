// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): an ad format (width and height) of a request.
package com.valtator.openrtb.request;

public class Format {
    public static final Format INTERSTITIAL_LAND = new Format(480, 320);
    public static final Format INTERSTITIAL_PORT = new Format(320, 480);

    public final int w;
    public final int h;

    public Format(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
