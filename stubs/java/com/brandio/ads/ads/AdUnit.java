// Stand-in for the display.io SDK (ad network).
package com.brandio.ads.ads;

public abstract class AdUnit {
    public abstract String getFormat();
    public abstract int getHeight();
    public abstract String getId();
    public abstract int getOrientation();
    public abstract int getWidth();
    public abstract void close();
}
