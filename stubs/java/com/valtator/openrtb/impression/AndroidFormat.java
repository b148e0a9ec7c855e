// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): an OpenRTB ad size.
package com.valtator.openrtb.impression;

public class AndroidFormat {
    public final int w;
    public final int h;

    public AndroidFormat(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
