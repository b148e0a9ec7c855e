// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): a dialog that shows one ad response: the provider for its type renders it into adFrame.
package com.valtator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.DialogFragment;
import com.valtator.AdController;
import com.valtator.AdEventListener;
import com.valtator.AdLoadedListener;
import com.valtator.Nimbus;
import com.valtator.request.AdResponse;

public class AdDialogFragment extends DialogFragment implements AdEventListener {
    protected AdResponse response;
    protected FrameLayout adFrame;
    protected ImageView closeButton;
    protected AdController controller;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Nimbus.AdProvider provider = response == null ? null : Nimbus.AD_PROVIDERS.get(response.type);
        if (provider == null || adFrame == null) {
            onAdError(-3, new IllegalStateException("No provider for the ad"));
            return;
        }
        provider.loadAdFromResponse(response, adFrame, new AdLoadedListener() {
            @Override
            public void onAdLoaded(AdController loaded) {
                controller = loaded;
                loaded.listeners().add(AdDialogFragment.this);
                loaded.start();
            }

            @Override
            public void onAdError(int reason, Throwable error) {
                AdDialogFragment.this.onAdError(reason, error);
            }
        });
    }

    @Override
    public void onAdEvent(int event) {
    }

    /** An ad that fails to load closes the dialog. */
    @Override
    public void onAdError(int reason, Throwable error) {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        super.onDestroyView();
    }
}
