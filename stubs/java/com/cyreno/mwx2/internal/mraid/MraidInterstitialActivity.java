// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): the full-screen screen an interstitial is shown in (declared in the manifest).
package com.cyreno.mwx2.internal.mraid;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import java.lang.ref.WeakReference;

public class MraidInterstitialActivity extends Activity {
    private static WeakReference<MraidInterstitialActivity> current;
    private MraidInterstitialViewController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = MraidInterstitialViewController.showing;
        if (controller == null) {
            finish();
            return;
        }
        current = new WeakReference<>(this);
        FrameLayout container = new FrameLayout(this);
        container.setBackgroundColor(Color.BLACK);
        setContentView(container);
        controller.attach(container);
    }

    @Override
    public void onBackPressed() {
        if (controller != null) {
            controller.close();
        } else {
            super.onBackPressed();
        }
    }

    static void finishShowing() {
        MraidInterstitialActivity activity = current == null ? null : current.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (controller != null && isFinishing()) {
            MraidInterstitialViewController closing = controller;
            controller = null;
            closing.closed();
            closing.destroy();
        }
        super.onDestroy();
    }
}
