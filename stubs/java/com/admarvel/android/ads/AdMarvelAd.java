// Stand-in for the AdMarvel (Opera Mediaworks) ad SDK (not served by any registry): a received ad.
package com.admarvel.android.ads;

public class AdMarvelAd {
    private final String xml;

    public AdMarvelAd(String xml) {
        this.xml = xml;
    }

    public String getXml() {
        return xml;
    }
}
