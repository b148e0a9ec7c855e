// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): a companion ad size of a request.
package com.valtator.render;

public class CompanionAd {
    public final int width;
    public final int height;

    public CompanionAd(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
