// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs): native ads never load (onError NO_FILL), so their assets stay empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends StandInAd {
    public static class Image {
        private final String url;
        private final int width, height;

        public Image(String url, int width, int height) { this.url = url; this.width = width; this.height = height; }

        public String getUrl() { return url; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    public static class Rating {
        private final double value, scale;

        public Rating(double value, double scale) { this.value = value; this.scale = scale; }

        public double getValue() { return value; }
        public double getScale() { return scale; }
    }

    private AdListener listener;

    public NativeAd(Context context, String placementId) { super(placementId); }

    public void setAdListener(AdListener listener) { this.listener = listener; }
    public void loadAd() { reportNoFill(listener); }
    public void loadAd(NativeLoadAdConfig config) { reportNoFill(config.listener); }
    public NativeAdLoadConfigBuilder buildLoadAdConfig() { return new NativeAdLoadConfigBuilder(); }

    public String getAdTitle() { return null; }
    public String getAdBody() { return null; }
    public String getAdBodyText() { return null; }
    public String getAdvertiserName() { return null; }
    public String getAdSocialContext() { return null; }
    public String getAdCallToAction() { return null; }
    public String getSponsoredTranslation() { return null; }
    public boolean hasCallToAction() { return false; }
    public Image getAdCoverImage() { return null; }
    public Image getAdIcon() { return null; }
    public Rating getAdStarRating() { return null; }

    // No image was downloaded, so the view is left as it is.
    public static void downloadAndDisplayImage(Image image, ImageView imageView) { }

    /**
     * These three calls do nothing here, while Audience Network tracks impressions and clicks on a
     * registered view until unregisterView is called.
     */
    public void registerViewForInteraction(View view) { }
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) { }
    public void unregisterView() { }

    public static class NativeLoadAdConfig extends LoadAdConfig<NativeAdListener> {
        NativeLoadAdConfig(NativeAdListener l) { super(l); }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener l) { listener = l; return this; }
        public NativeLoadAdConfig build() { return new NativeLoadAdConfig(listener); }
    }
}
