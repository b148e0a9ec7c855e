/*
 * Wraps a native app-install ad view so that each public getter and setter for its asset views
 * first checks DexBridge.isSDKEnabled for the "com.google.ads" key and only then forwards to the
 * superclass. When the check passes, a public method logs its signature, places StartTimeStats
 * start and stop calls around its matching safedk_ helper, and returns whatever the helper
 * returns. Each helper calls the superclass zzt (read) or zza (write) with a fixed string key for
 * one asset. When the check fails, getters return a fresh placeholder, setters return without
 * doing anything, and onMeasure reports a zero size. Constructors go through beginMeasure so that
 * logging and timing start before the superclass constructor runs.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.internal.zzpy;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Declares no fields of its own, so every asset view is read from or handed to the superclass
 * through a string key. Being final, its measurement wrappers cannot be overridden.
 */
public final class NativeAppInstallAdView extends NativeAdView {
    /**
     * A constructor must call this(...) first, so beginMeasure is passed as an argument. Java
     * evaluates that argument before the chained constructor runs, which puts logging and timing
     * ahead of super(context).
     */
    public NativeAppInstallAdView(Context context) {
        this(context, beginMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;-><init>(Landroid/content/Context;)V"));
        // This line runs only after the private constructor and its superclass call return, so the
        // measured span covers all of the superclass construction. The signature string matches
        // the one given to beginMeasure above.
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Uses the same pattern as the one-argument constructor, with a signature string that carries
     * the extra AttributeSet type.
     */
    public NativeAppInstallAdView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, beginMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        // Stops the measurement that beginMeasure started for this two-argument signature.
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public NativeAppInstallAdView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Same pattern; defStyleAttr is passed through unchanged.
        this(context, attributeSet, defStyleAttr, beginMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        // Stops the measurement started for the three-argument signature.
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    public NativeAppInstallAdView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Same pattern; defStyleAttr and defStyleRes are passed to the four-argument superclass
        // constructor in the same order.
        this(context, attributeSet, defStyleAttr, defStyleRes, beginMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
        // Stops the measurement started for the four-argument signature.
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * The trailing StartTimeStats parameter is never read. It only gives this private constructor
     * a parameter list different from the public one with the same leading arguments, so the
     * this(...) call resolves here.
     */
    private NativeAppInstallAdView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * The unused StartTimeStats parameter separates this overload from the public three-argument
     * constructor.
     */
    private NativeAppInstallAdView(Context context, AttributeSet attributeSet, int defStyleAttr, StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * The unused StartTimeStats parameter separates this overload from the public two-argument
     * constructor.
     */
    private NativeAppInstallAdView(Context context, AttributeSet attributeSet, StartTimeStats startTimeStats) {
        super(context, attributeSet);
    }

    /**
     * The unused StartTimeStats parameter separates this overload from the public one-argument
     * constructor.
     */
    private NativeAppInstallAdView(Context context, StartTimeStats startTimeStats) {
        super(context);
    }

    // Logs the constructor call and starts timing it before the superclass constructor runs
    private static StartTimeStats beginMeasure(String signature) {
        Logger.d("AdMob|SafeDK: Execution> " + signature);
        // The singleton is fetched here so it can be returned as the dummy argument that selects a
        // private constructor.
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("AdMob|SafeDK: Execution> " + signature);
        // The timing key is "com.google.ads|" followed by the signature, for example
        // "com.google.ads|Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;-><init>(Landroid/content/Context;)V".
        // Starting the measurement is left to DexBridge, which checks whether the SDK is enabled.
        DexBridge.startMeasureIfSDKEnabled("com.google.ads|" + signature);
        return instance;
    }

    /**
     * Returns the body asset view, or a placeholder View when the "com.google.ads" key is
     * disabled.
     */
    public final View getBodyView() {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getBodyView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            // On the disabled path the result is a new, empty View built on the application
            // context, not anything stored in this ad view. This path never yields null, and each
            // call creates a different object.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        // The measurement is named by the SDK key and the full method signature. stopMeasure below
        // gets the same signature string, so the two calls name the same method.
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getBodyView()Landroid/view/View;");
        // The actual lookup is in the helper, so the time spent inside the superclass read is what
        // gets measured.
        View safedk_NativeAppInstallAdView_getBodyView_a9ca0c814e775414d822922ac5464067 = safedk_NativeAppInstallAdView_getBodyView_a9ca0c814e775414d822922ac5464067();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getBodyView()Landroid/view/View;");
        return safedk_NativeAppInstallAdView_getBodyView_a9ca0c814e775414d822922ac5464067;
    }

    /**
     * Follows the same check, time and delegate pattern as getBodyView, for the call-to-action
     * asset.
     */
    public final View getCallToActionView() {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getCallToActionView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            // Returns a fresh, unattached View when disabled, as every View getter here does.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getCallToActionView()Landroid/view/View;");
        View safedk_NativeAppInstallAdView_getCallToActionView_32cf96a56db98ea8c9bcb20a7ec8ec86 = safedk_NativeAppInstallAdView_getCallToActionView_32cf96a56db98ea8c9bcb20a7ec8ec86();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getCallToActionView()Landroid/view/View;");
        return safedk_NativeAppInstallAdView_getCallToActionView_32cf96a56db98ea8c9bcb20a7ec8ec86;
    }

    /**
     * Follows the getBodyView pattern for the headline asset. Its helper uses key "2001".
     */
    public final View getHeadlineView() {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getHeadlineView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getHeadlineView()Landroid/view/View;");
        View safedk_NativeAppInstallAdView_getHeadlineView_726ccd8e134443233ded73bc45c0fde4 = safedk_NativeAppInstallAdView_getHeadlineView_726ccd8e134443233ded73bc45c0fde4();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getHeadlineView()Landroid/view/View;");
        return safedk_NativeAppInstallAdView_getHeadlineView_726ccd8e134443233ded73bc45c0fde4;
    }

    /**
     * Follows the getBodyView pattern for the icon asset. Its helper uses key "2003".
     */
    public final View getIconView() {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getIconView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getIconView()Landroid/view/View;");
        View safedk_NativeAppInstallAdView_getIconView_a4974fbf254ac6ca4e9936ad6757f876 = safedk_NativeAppInstallAdView_getIconView_a4974fbf254ac6ca4e9936ad6757f876();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getIconView()Landroid/view/View;");
        return safedk_NativeAppInstallAdView_getIconView_a4974fbf254ac6ca4e9936ad6757f876;
    }

    /**
     * Follows the getBodyView pattern for the image asset. Its helper uses key "2007".
     */
    public final View getImageView() {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getImageView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getImageView()Landroid/view/View;");
        View safedk_NativeAppInstallAdView_getImageView_703372c3f5831fbb506052040e3b1848 = safedk_NativeAppInstallAdView_getImageView_703372c3f5831fbb506052040e3b1848();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getImageView()Landroid/view/View;");
        return safedk_NativeAppInstallAdView_getImageView_703372c3f5831fbb506052040e3b1848;
    }

    /**
     * Unlike the other getters it returns MediaView, so the disabled path cannot use a plain View
     * placeholder.
     */
    public final MediaView getMediaView() {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getMediaView()Lcom/google/android/gms/ads/formats/MediaView;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            // The placeholder comes from DexBridge.generateEmptyObject, given the MediaView type
            // descriptor, and is cast to MediaView.
            return (MediaView) DexBridge.generateEmptyObject("Lcom/google/android/gms/ads/formats/MediaView;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getMediaView()Lcom/google/android/gms/ads/formats/MediaView;");
        // On the enabled path this can be null, because the helper returns null when the stored
        // view is missing or is not a MediaView.
        MediaView safedk_NativeAppInstallAdView_getMediaView_fa1616ba792ed12b8cd164227301c20e = safedk_NativeAppInstallAdView_getMediaView_fa1616ba792ed12b8cd164227301c20e();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getMediaView()Lcom/google/android/gms/ads/formats/MediaView;");
        return safedk_NativeAppInstallAdView_getMediaView_fa1616ba792ed12b8cd164227301c20e;
    }

    /**
     * Follows the getBodyView pattern for the price asset. Its helper uses key "2006".
     */
    public final View getPriceView() {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getPriceView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getPriceView()Landroid/view/View;");
        View safedk_NativeAppInstallAdView_getPriceView_2769749db7755a0159d5a18822b9263c = safedk_NativeAppInstallAdView_getPriceView_2769749db7755a0159d5a18822b9263c();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getPriceView()Landroid/view/View;");
        return safedk_NativeAppInstallAdView_getPriceView_2769749db7755a0159d5a18822b9263c;
    }

    /**
     * Follows the getBodyView pattern for the star-rating asset. Its helper uses key "2008".
     */
    public final View getStarRatingView() {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getStarRatingView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getStarRatingView()Landroid/view/View;");
        View safedk_NativeAppInstallAdView_getStarRatingView_ee43c0f128c836653818d066a1a356d6 = safedk_NativeAppInstallAdView_getStarRatingView_ee43c0f128c836653818d066a1a356d6();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getStarRatingView()Landroid/view/View;");
        return safedk_NativeAppInstallAdView_getStarRatingView_ee43c0f128c836653818d066a1a356d6;
    }

    /**
     * Follows the getBodyView pattern for the store asset. Its helper uses key "2005".
     */
    public final View getStoreView() {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getStoreView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getStoreView()Landroid/view/View;");
        View safedk_NativeAppInstallAdView_getStoreView_f3d9c6db07a9155cb5632f706c7d7060 = safedk_NativeAppInstallAdView_getStoreView_f3d9c6db07a9155cb5632f706c7d7060();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->getStoreView()Landroid/view/View;");
        return safedk_NativeAppInstallAdView_getStoreView_f3d9c6db07a9155cb5632f706c7d7060;
    }

    /**
     * This override neither logs nor times. It only chooses between a zero size and the superclass
     * measurement.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            // Android requires onMeasure to call setMeasuredDimension. Passing 0 by 0 meets that
            // rule and lets the view take no layout space while super.onMeasure is skipped.
            setMeasuredDimension(0, 0);
        } else {
            // When enabled, the width and height specs go to the superclass unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Stores the body asset view through its helper, or does nothing when the SDK key is disabled.
     */
    public final void setBodyView(View view) {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setBodyView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            // On the disabled path the argument is dropped without reaching the superclass, and no
            // measurement is started.
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setBodyView(Landroid/view/View;)V");
        // The helper passes the view to the superclass under key "2004", the same key
        // getBodyView's helper reads.
        safedk_NativeAppInstallAdView_setBodyView_4168cf68c9d1a63456d348ba6615963e(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setBodyView(Landroid/view/View;)V");
    }

    /**
     * Follows the setBodyView pattern for the call-to-action asset, with key "2002".
     */
    public final void setCallToActionView(View view) {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setCallToActionView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setCallToActionView(Landroid/view/View;)V");
        safedk_NativeAppInstallAdView_setCallToActionView_39c1080506ab8f1cea1666549343e4de(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setCallToActionView(Landroid/view/View;)V");
    }

    /**
     * Follows the setBodyView pattern for the headline asset, with key "2001".
     */
    public final void setHeadlineView(View view) {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setHeadlineView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setHeadlineView(Landroid/view/View;)V");
        safedk_NativeAppInstallAdView_setHeadlineView_d420da5635663e4dfe8e19d9901fb0b2(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setHeadlineView(Landroid/view/View;)V");
    }

    /**
     * Follows the setBodyView pattern for the icon asset, with key "2003".
     */
    public final void setIconView(View view) {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setIconView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setIconView(Landroid/view/View;)V");
        safedk_NativeAppInstallAdView_setIconView_2574daba02005356bfd790206332cb47(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setIconView(Landroid/view/View;)V");
    }

    /**
     * Follows the setBodyView pattern for the image asset, with key "2007".
     */
    public final void setImageView(View view) {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setImageView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setImageView(Landroid/view/View;)V");
        safedk_NativeAppInstallAdView_setImageView_38d3be6b6ec6aef2ce757059afd46eaf(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setImageView(Landroid/view/View;)V");
    }

    /**
     * Takes a MediaView rather than a View, matching what getMediaView returns. Its helper uses
     * key "2011".
     */
    public final void setMediaView(MediaView mediaView) {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setMediaView(Lcom/google/android/gms/ads/formats/MediaView;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setMediaView(Lcom/google/android/gms/ads/formats/MediaView;)V");
        safedk_NativeAppInstallAdView_setMediaView_1694b0f942d345041e7ebe0bf2aced5d(mediaView);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setMediaView(Lcom/google/android/gms/ads/formats/MediaView;)V");
    }

    /**
     * Follows the setBodyView pattern for the price asset, with key "2006".
     */
    public final void setPriceView(View view) {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setPriceView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setPriceView(Landroid/view/View;)V");
        safedk_NativeAppInstallAdView_setPriceView_b6d6e662a4f4f1f952219ce36caf42d3(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setPriceView(Landroid/view/View;)V");
    }

    /**
     * Follows the setBodyView pattern for the star-rating asset, with key "2008".
     */
    public final void setStarRatingView(View view) {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setStarRatingView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setStarRatingView(Landroid/view/View;)V");
        safedk_NativeAppInstallAdView_setStarRatingView_680d9bd36cebf99c42d65f0dd8723e8a(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setStarRatingView(Landroid/view/View;)V");
    }

    /**
     * Follows the setBodyView pattern for the store asset, with key "2005".
     */
    public final void setStoreView(View view) {
        Logger.d("AdMob|SafeDK: Execution> Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setStoreView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setStoreView(Landroid/view/View;)V");
        safedk_NativeAppInstallAdView_setStoreView_9f169962e8e42aa71f85ce4bf5261707(view);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/formats/NativeAppInstallAdView;->setStoreView(Landroid/view/View;)V");
    }

    /**
     * Calls the superclass zzt with "2004" and applies no check or measurement of its own. The
     * public wrapper does both.
     */
    public View safedk_NativeAppInstallAdView_getBodyView_a9ca0c814e775414d822922ac5464067() {
        return super.zzt("2004");
    }

    /**
     * Reads key "2002", the same string used by the call-to-action setter helper.
     */
    public View safedk_NativeAppInstallAdView_getCallToActionView_32cf96a56db98ea8c9bcb20a7ec8ec86() {
        return super.zzt("2002");
    }

    /**
     * Reads key "2001", which the headline setter helper also uses.
     */
    public View safedk_NativeAppInstallAdView_getHeadlineView_726ccd8e134443233ded73bc45c0fde4() {
        return super.zzt("2001");
    }

    /**
     * Reads key "2003", which the icon setter helper also uses.
     */
    public View safedk_NativeAppInstallAdView_getIconView_a4974fbf254ac6ca4e9936ad6757f876() {
        return super.zzt("2003");
    }

    /**
     * Reads key "2007", which the image setter helper also uses.
     */
    public View safedk_NativeAppInstallAdView_getImageView_703372c3f5831fbb506052040e3b1848() {
        return super.zzt("2007");
    }

    /**
     * Reads key "2011" and narrows the result to MediaView, so the caller gets either a MediaView
     * or null.
     */
    public MediaView safedk_NativeAppInstallAdView_getMediaView_fa1616ba792ed12b8cd164227301c20e() {
        View zzt = super.zzt("2011");
        // A stored MediaView, or a subclass of it, is returned as is after the cast.
        if (zzt instanceof MediaView) {
            return (MediaView) zzt;
        }
        // Any other non-null view is reported through zzpy.zzbc and null is returned. For example,
        // a plain ImageView found under "2011" produces the message and a null result.
        if (zzt != null) {
            zzpy.zzbc("View is not an instance of MediaView");
            return null;
        }
        // Reached only when zzt returned null. This case gives null without a message.
        return null;
    }

    /**
     * Reads key "2006", which the price setter helper also uses.
     */
    public View safedk_NativeAppInstallAdView_getPriceView_2769749db7755a0159d5a18822b9263c() {
        return super.zzt("2006");
    }

    /**
     * Reads key "2008", which the star-rating setter helper also uses.
     */
    public View safedk_NativeAppInstallAdView_getStarRatingView_ee43c0f128c836653818d066a1a356d6() {
        return super.zzt("2008");
    }

    /**
     * Reads key "2005", which the store setter helper also uses.
     */
    public View safedk_NativeAppInstallAdView_getStoreView_f3d9c6db07a9155cb5632f706c7d7060() {
        return super.zzt("2005");
    }

    /**
     * Hands the view to the superclass zza under "2004", the key the body getter helper reads.
     * Null is passed through without a check.
     */
    public void safedk_NativeAppInstallAdView_setBodyView_4168cf68c9d1a63456d348ba6615963e(View view) {
        super.zza("2004", view);
    }

    /**
     * Writes under "2002", paired with the call-to-action getter helper.
     */
    public void safedk_NativeAppInstallAdView_setCallToActionView_39c1080506ab8f1cea1666549343e4de(View view) {
        super.zza("2002", view);
    }

    /**
     * Writes under "2001", paired with the headline getter helper.
     */
    public void safedk_NativeAppInstallAdView_setHeadlineView_d420da5635663e4dfe8e19d9901fb0b2(View view) {
        super.zza("2001", view);
    }

    /**
     * Writes under "2003", paired with the icon getter helper.
     */
    public void safedk_NativeAppInstallAdView_setIconView_2574daba02005356bfd790206332cb47(View view) {
        super.zza("2003", view);
    }

    /**
     * Writes under "2007", paired with the image getter helper.
     */
    public void safedk_NativeAppInstallAdView_setImageView_38d3be6b6ec6aef2ce757059afd46eaf(View view) {
        super.zza("2007", view);
    }

    /**
     * Writes the MediaView under "2011". The getter helper for that key returns it only when the
     * stored view is still a MediaView.
     */
    public void safedk_NativeAppInstallAdView_setMediaView_1694b0f942d345041e7ebe0bf2aced5d(MediaView mediaView) {
        super.zza("2011", mediaView);
    }

    /**
     * Writes under "2006", paired with the price getter helper.
     */
    public void safedk_NativeAppInstallAdView_setPriceView_b6d6e662a4f4f1f952219ce36caf42d3(View view) {
        super.zza("2006", view);
    }

    /**
     * Writes under "2008", paired with the star-rating getter helper.
     */
    public void safedk_NativeAppInstallAdView_setStarRatingView_680d9bd36cebf99c42d65f0dd8723e8a(View view) {
        super.zza("2008", view);
    }

    /**
     * Writes under "2005", paired with the store getter helper.
     */
    public void safedk_NativeAppInstallAdView_setStoreView_9f169962e8e42aa71f85ce4bf5261707(View view) {
        super.zza("2005", view);
    }
}
