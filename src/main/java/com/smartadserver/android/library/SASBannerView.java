/*
 * Builds a banner ad view on SASAdView. Each entry point logs its signature and then, only when
 * DexBridge.isSDKEnabled reports the smartadserver SDK enabled, runs the matching safedk_ method
 * between StartTimeStats.startMeasure and stopMeasure calls carrying the same signature; when
 * disabled, the body is skipped. Constructors cannot gate super(...), so they start timing through
 * startInitMeasure and always build the view. The loader hooks post onLoad or onLoadFinished to
 * the UI thread, and onMeasure shrinks the view to zero size while the SDK is disabled.
 */
package com.smartadserver.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.smartadserver.android.library.ui.SASAdView;

public class SASBannerView extends SASAdView {
    /**
     * Assigned only in safedk_SASBannerView_clinit_0be3a72b5d5a9c68d280993b3336539b, so it stays
     * null if the SDK was disabled when the class loaded.
     */
    private static String TAG;

    public SASBannerView(Context context) {
        // Wrapping the context argument is the only way to run code before super(...); stopMeasure
        // on the next line then closes the span after SASAdView's constructor returns.
        super(startInitMeasure(context, "Lcom/smartadserver/android/library/SASBannerView;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/SASBannerView;-><init>(Landroid/content/Context;)V");
    }

    public SASBannerView(Context context, AttributeSet attrs) {
        super(startInitMeasure(context, "Lcom/smartadserver/android/library/SASBannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"), attrs);
        StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/SASBannerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // Logs the constructor call and starts its measurement before the superclass constructor runs
    private static Context startInitMeasure(Context context, String signature) {
        Logger.d("SmartAdServer|SafeDK: Execution> " + signature);
        DexBridge.startMeasureIfSDKEnabled("com.smartadserver.android.library|" + signature);
        return context;
    }

    public void setRefreshInterval(int refreshInterval) {
        Logger.d("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/SASBannerView;->setRefreshInterval(I)V");
        // When disabled, the new interval is dropped silently: nothing is stored and nothing is
        // thrown.
        if (DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            StartTimeStats.getInstance().startMeasure("com.smartadserver.android.library", "Lcom/smartadserver/android/library/SASBannerView;->setRefreshInterval(I)V");
            safedk_SASBannerView_setRefreshInterval_5b1ea8b9a3c3e269365cf93b978e09c5(refreshInterval);
            StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/SASBannerView;->setRefreshInterval(I)V");
        }
    }

    /**
     * Holds the real body; setRefreshIntervalImpl is reached through the gate above unless this
     * public method is called directly.
     */
    public void safedk_SASBannerView_setRefreshInterval_5b1ea8b9a3c3e269365cf93b978e09c5(int refreshInterval) {
        setRefreshIntervalImpl(refreshInterval);
    }

    @Override
    public void installLoaderView(View view) {
        Logger.d("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/SASBannerView;->installLoaderView(Landroid/view/View;)V");
        if (DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            StartTimeStats.getInstance().startMeasure("com.smartadserver.android.library", "Lcom/smartadserver/android/library/SASBannerView;->installLoaderView(Landroid/view/View;)V");
            safedk_SASBannerView_installLoaderView_248338a477f80cc5442d7ceded0fabe8(view);
            StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/SASBannerView;->installLoaderView(Landroid/view/View;)V");
        }
    }

    /**
     * Uses the view only as a null check: a non-null view schedules onLoad on the UI thread, and
     * null does nothing.
     */
    public void safedk_SASBannerView_installLoaderView_248338a477f80cc5442d7ceded0fabe8(View loaderView) {
        if (loaderView != null) {
            executeOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // A bare this here would be the Runnable, hence the qualified
                    // SASBannerView.this.
                    SASBannerView.this.onLoad();
                }
            });
        }
    }

    @Override
    public void removeLoaderView(View view) {
        Logger.d("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/SASBannerView;->removeLoaderView(Landroid/view/View;)V");
        if (DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            StartTimeStats.getInstance().startMeasure("com.smartadserver.android.library", "Lcom/smartadserver/android/library/SASBannerView;->removeLoaderView(Landroid/view/View;)V");
            safedk_SASBannerView_removeLoaderView_9b48294ebae5fd3d9500f4c052f168d7(view);
            StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/SASBannerView;->removeLoaderView(Landroid/view/View;)V");
        }
    }

    /**
     * Same shape as the install path, but it schedules onLoadFinished.
     */
    public void safedk_SASBannerView_removeLoaderView_9b48294ebae5fd3d9500f4c052f168d7(View loaderView) {
        if (loaderView != null) {
            executeOnUIThread(new Runnable() {
                @Override
                public void run() {
                    SASBannerView.this.onLoadFinished();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reporting 0 by 0 keeps a disabled banner from taking layout space without removing it
        // from its parent.
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    static {
        // The log line always runs, but TAG is set only when the SDK is enabled at
        // class-initialization time.
        Logger.d("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/SASBannerView;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            StartTimeStats.getInstance().startMeasure("com.smartadserver.android.library", "Lcom/smartadserver/android/library/SASBannerView;-><clinit>()V");
            safedk_SASBannerView_clinit_0be3a72b5d5a9c68d280993b3336539b();
            StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/SASBannerView;-><clinit>()V");
        }
    }

    static void safedk_SASBannerView_clinit_0be3a72b5d5a9c68d280993b3336539b() {
        TAG = SASBannerView.class.getSimpleName();
    }
}
