/*
 * Loads VAST video markup through the Interactive Media Ads SDK and hands back a controller once
 * the SDK has built an ads manager. The constructor prepares one shared ImaSdkSettings that every
 * load from this provider reuses. loadAdFromResponse gets a controller from the
 * VideoPlayerProvider, attaches its display container under the caller's ViewGroup, then creates
 * an AdsLoader whose AdLoadHandler is registered before the request is sent. The handler reports
 * exactly one of two outcomes to the AdLoadedListener: a loaded controller or an error.
 * VideoPlayerProvider's defaults can be overridden to change the controller, the container layout,
 * the rendering settings and the reported player type and version.
 */
package com.valtator.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.valtator.AdLoadedListener;
import com.valtator.Nimbus;
import com.valtator.request.AdResponse;
import com.valtator.ui.VeryClickableFrameLayout;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

/**
 * A provider which allows loading Interactive Media Ads VAST Video ads
 */
public class ImaVideoProvider implements Nimbus.AdProvider {

    public final ImaSdkSettings settings;
    public final VideoPlayerProvider videoPlayerProvider;

    public ImaVideoProvider() {
        // Uses an anonymous provider with every default, so playerType and playerVersion are null
        // and the settings keep the SDK's own values for them.
        this(new VideoPlayerProvider() {});
    }

    public ImaVideoProvider(VideoPlayerProvider videoPlayerProvider) {
        settings = ImaSdkFactory.getInstance().createImaSdkSettings();
        this.videoPlayerProvider = videoPlayerProvider;
        // Ad breaks are not started automatically; playback is left to the returned controller.
        settings.setAutoPlayAdBreaks(false);
        if (videoPlayerProvider.playerType() != null) settings.setPlayerType(videoPlayerProvider.playerType());
        if (videoPlayerProvider.playerVersion() != null) settings.setPlayerVersion(videoPlayerProvider.playerVersion());
    }

    @Override
    public void loadAdFromResponse(
            @NonNull AdResponse response,
            @NonNull ViewGroup container,
            @NonNull AdLoadedListener listener) {
        // Without markup there is nothing to request, so the error is reported right away and no
        // views or loaders are created.
        if (response.markup == null) {
            listener.onAdError(-3, new NullPointerException());
            return;
        }
        ImaSdkFactory sdk = ImaSdkFactory.getInstance();
        ImaVideoAdController adController = videoPlayerProvider.newController();
        // This must run before the loader is created on the next lines, so the display container
        // already has its view when the SDK receives it.
        videoPlayerProvider.configureAdContainer(container, adController.container);

        AdsRequest adRequest = sdk.createAdsRequest();
        adRequest.setAdsResponse(response.markup);

        AdsLoader adsLoader = sdk.createAdsLoader(container.getContext(), settings, adController.container);
        // The handler instance is not kept here; its constructor registers it on the loader, and
        // that registration is what links it to this request. It must happen before requestAds so
        // neither callback can be missed.
        new AdLoadHandler(listener, adController, adsLoader);
        adsLoader.requestAds(adRequest);
    }

    /**
     * Receives the result of a single ads request and unregisters itself on either outcome, so a
     * loader never calls it twice.
     */
    public class AdLoadHandler implements AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener {

        public final AdLoadedListener adLoadedListener;
        public final ImaVideoAdController adVideoController;
        public final AdsLoader adsLoader;

        public AdLoadHandler(
                @NonNull AdLoadedListener adLoadedListener,
                @NonNull ImaVideoAdController adVideoController,
                @NonNull AdsLoader adsLoader) {
            this.adLoadedListener = adLoadedListener;
            this.adVideoController = adVideoController;
            this.adsLoader = adsLoader;
            adsLoader.addAdsLoadedListener(this);
            adsLoader.addAdErrorListener(this);
        }

        @Override
        public void onAdsManagerLoaded(@NonNull AdsManagerLoadedEvent adsManagerLoadedEvent) {
            adsLoader.removeAdsLoadedListener(this);
            adsLoader.removeAdErrorListener(this);

            AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();
            AdsRenderingSettings renderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
            // Defaults enable preloading, and an overriding provider may change anything,
            // including disabling the UI, before init applies the settings.
            videoPlayerProvider.configureAdRenderingSettings(renderingSettings);

            adVideoController.setAdsManager(adsManager);
            adsManager.init(renderingSettings);

            // With the SDK UI disabled, the ad container stays in the layout but is made fully
            // transparent.
            if (renderingSettings.getDisableUi()) adVideoController.container.getAdContainer().setAlpha(0f);
            adLoadedListener.onAdLoaded(adVideoController);
        }

        @Override
        public void onAdError(@NonNull AdErrorEvent adErrorEvent) {
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
            // The view is read before the display container is destroyed so it can still be
            // detached from its parent afterwards; in the default path that parent is the caller's
            // ViewGroup holding the frame added by configureAdContainer.
            ViewGroup adView = adVideoController.container.getAdContainer();
            adVideoController.container.destroy();
            if (adView != null && adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Uses the same error code as the missing-markup case, carrying the SDK's error as the
            // cause.
            adLoadedListener.onAdError(-3, adErrorEvent.getError());
        }
    }

    public interface VideoPlayerProvider {

        default ImaVideoAdController newController() {
            return new ImaVideoAdController(ImaSdkFactory.getInstance().createAdDisplayContainer());
        }

        /**
         * Utility for taking provided ViewGroup and setting it as the container for our ads
         * @param parent The parent / provided ViewGroup to add our ad player to and set it to our ad container
         * @param container an empty AdDisplayContainer that still needs it's container set.
         */
        default void configureAdContainer(@NonNull ViewGroup parent, @NonNull AdDisplayContainer container) {
            // Each load adds a new frame filling the parent, with a freshly generated id, rather
            // than using the caller's ViewGroup directly.
            FrameLayout frameLayout = new VeryClickableFrameLayout(parent.getContext());
            frameLayout.setId(View.generateViewId());
            parent.addView(frameLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.setAdContainer(frameLayout);
        }

        /**
         * This method can be used to modify the AdRenderingSettings for Ima.
         *
         * By default preloading is enabled.
         * @param renderingSettings The rendering settings to be applied
         */
        default void configureAdRenderingSettings(@NonNull AdsRenderingSettings renderingSettings) {
            renderingSettings.setEnablePreloading(true);
        }

        /**
         * Set the player type for our Ima SDK
         * @return the player type name being used
         */
        default String playerType() { return null; }


        /**
         * Set the player version for our Ima SDK
         * @return the player version being used
         */
        default String playerVersion() { return null; }
    }
}
