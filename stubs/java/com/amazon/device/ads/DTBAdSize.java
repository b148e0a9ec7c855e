// Stand-in for Amazon Publisher Services (APS, ad network).
package com.amazon.device.ads;

public class DTBAdSize {
    private final int width, height;
    private final String slotUUID;
    private final AdType adType;

    public DTBAdSize(int width, int height, String slotUUID) { this(width, height, AdType.DISPLAY, slotUUID); }

    protected DTBAdSize(int width, int height, AdType adType, String slotUUID) {
        this.width = width; this.height = height; this.adType = adType; this.slotUUID = slotUUID;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getSlotUUID() { return slotUUID; }
    public AdType getDTBAdType() { return adType; }

    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) { super(9999, 9999, AdType.INTERSTITIAL, slotUUID); }
    }

    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int playerWidth, int playerHeight, String slotUUID) { super(playerWidth, playerHeight, AdType.VIDEO, slotUUID); }
    }
}
