/*
 * Dialog fragment that shows an ad response in a frame whose close button stays hidden until
 * showCloseButton fades it in.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valtator.request.AdResponse;
import com.valtator.ui.AdDialogFragment;
import com.melbevo.garrolin.ads.R;
import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;

public class NimbusAdFragment extends AdDialogFragment {

    public static NimbusAdFragment newInstance(AdResponse response) {
        NimbusAdFragment fragment = new NimbusAdFragment();
        // Assigned directly to the inherited field rather than passed through fragment arguments.
        fragment.response = response;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_nimbus_ad, container, false);
        adFrame = (FrameLayout) layout.findViewById(R.id.ad_frame);
        closeButton = (ImageView) layout.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports event code 11 to the base class before the dialog is dismissed.
                NimbusAdFragment.this.onAdEvent(11);
                dismiss();
            }
        });
        closeButton.setVisibility(View.INVISIBLE);
        // A title-less window has to be requested before the dialog's content is set, which this
        // callback precedes.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return layout;
    }

    /**
     * Needs onCreateView to have run, because closeButton is assigned there. Alpha is zeroed
     * before the button becomes visible so that it does not flash, and with a 3000 ms delay and a
     * 500 ms duration the fade ends 3.5 s after the call.
     */
    public void showCloseButton()
    {
        closeButton.setAlpha(0);
        closeButton.setVisibility(View.VISIBLE);
        JRGAnimatorUtils.AnimatorOptions animatorOptions = new JRGAnimatorUtils.AnimatorOptions();
        animatorOptions.setDuration(500L);
        animatorOptions.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator);
        animatorOptions.setStartDelay(3000L);
        JRGAnimatorUtils.playAnimation(getContext(), R.animator.object_fade_in, closeButton, animatorOptions);
    }
}
