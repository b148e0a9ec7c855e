// Stand-in for the display.io SDK (ad network).
package com.brandio.ads;

public class InitProperties {
}
