/*
 * A WebView for in-app messages that closes the message when the back key is pressed, with
 * construction and key presses logged and timed through the shared StartTimeStats singleton. The
 * public constructor starts a measurement in a static helper before the superclass constructor
 * runs, then stops it afterwards. DexBridge.isSDKEnabled("com.appboy") is checked on each key
 * press and measure pass.
 */
package com.appboy.ui.inappmessage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AppboyInAppMessageWebView extends WebView {
    private AppboyInAppMessageWebView(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
    }

    public AppboyInAppMessageWebView(Context context, AttributeSet attrs) {
        // Java requires this(...) to come first, so calling the helper as an argument is how its
        // work runs before WebView's constructor.
        this(context, attrs, startConstructorMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/appboy/ui/inappmessage/views/AppboyInAppMessageWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // Logging and measurement have to run before the superclass constructor is invoked
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("AppBoy|SafeDK: Execution> Lcom/appboy/ui/inappmessage/views/AppboyInAppMessageWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("AppBoy|SafeDK: Execution> Lcom/appboy/ui/inappmessage/views/AppboyInAppMessageWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.appboy|Lcom/appboy/ui/inappmessage/views/AppboyInAppMessageWebView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        return instance;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.d("AppBoy|SafeDK: Execution> Lcom/appboy/ui/inappmessage/views/AppboyInAppMessageWebView;->onKeyDown(ILandroid/view/KeyEvent;)Z");
		if (!DexBridge.isSDKEnabled("com.appboy")) {
			// When disabled, the key still reaches WebView, but false is returned whatever super
			// reports, so the event counts as unhandled.
			super.onKeyDown(keyCode, event);
			return false;
		}
        StartTimeStats.getInstance().startMeasure("com.appboy","Lcom/appboy/ui/inappmessage/views/AppboyInAppMessageWebView;->onKeyDown(ILandroid/view/KeyEvent;)Z");
		boolean ret = false;
        // Back closes the message and reports the key consumed, so WebView's own onKeyDown is
        // skipped for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InAppMessageViewUtils.closeInAppMessageOnKeycodeBack();
			ret = true;
        } else {
			ret = super.onKeyDown(keyCode, event);
		}
		// Reached by both branches, so each started measurement is stopped before returning.
		StartTimeStats.getInstance().stopMeasure("Lcom/appboy/ui/inappmessage/views/AppboyInAppMessageWebView;->onKeyDown(ILandroid/view/KeyEvent;)Z");
		return ret;
    }

    // Collapses to zero size while the SDK is disabled
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
		if (!DexBridge.isSDKEnabled("com.appboy")) {
			// onMeasure must set a measured size; zero by zero keeps the view from taking any
			// layout space.
			setMeasuredDimension(0, 0);
			return;
		}
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
