// Stand-in for the JW Player Android SDK (not served by any registry): an ad schedule; the stand-in keeps it and plays no ads.
package com.longtailvideo.jwplayer.media.ads;

public class AdvertisingBase {
}
