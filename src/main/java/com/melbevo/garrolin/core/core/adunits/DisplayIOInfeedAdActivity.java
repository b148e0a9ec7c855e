/*
 * Shows one in-feed ad inside a full-screen activity, using placement settings parsed from the
 * step content. onCreate parses the JSON, gets the placement from the SDK Controller and sends an
 * ad request. The SDK then calls onAdReceived, which starts loading, and then onLoaded, which
 * applies the frameless and full-width options, binds the in-feed container into the layout and
 * reveals a delayed close button. Tapping the close button closes the ad; onClosed then rewards
 * the user when the run is incentivized and completes the step. Every failure path (bad content,
 * SDK exception, no ads, failed load or failed show) ends in onStepNoFill, and every SDK callback
 * is also recorded as a callback event. The timer started in onAdRequest is read by onAdResponse,
 * so each response is tagged with the time elapsed since the request.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brandio.ads.AdProvider;
import com.brandio.ads.AdRequest;
import com.brandio.ads.Controller;
import com.brandio.ads.InfeedPlacement;
import com.brandio.ads.Placement;
import com.brandio.ads.ads.Ad;
import com.brandio.ads.exceptions.DIOError;
import com.brandio.ads.exceptions.DioSdkException;
import com.brandio.ads.listeners.AdEventListener;
import com.brandio.ads.listeners.AdLoadListener;
import com.brandio.ads.listeners.AdRequestListener;
import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.RewardUserUtilResponse;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.json.cache.DisplayIOCacheJson;
import com.garrolin.scratch.lib.R;

import java.util.List;
import java.util.Map;

public class DisplayIOInfeedAdActivity
        extends HamsterWheelActivity
        implements
        AdEventListener,
        AdLoadListener,
        AdRequestListener,
        View.OnClickListener
{

    private final String TAG = DisplayIOInfeedAdActivity.class.getSimpleName();

    public static final int REQUEST_CODE = 3472;

    /**
     * Parsed from mContent in onCreate; when parsing fails or yields null, the activity has
     * already reported no fill before any request is made.
     */
    private DisplayIOCacheJson displayIOCacheJson;

    /**
     * Both are created in onCreate; onLoaded and onClick look the placement and request up again
     * by id through the Controller instead of reusing these objects directly.
     */
    private AdRequest adRequest;

    private Placement placement;

    /**
     * Gate for the back button: while false, back presses are ignored. It becomes true three
     * seconds after onCreate and is saved across recreation.
     */
    private boolean onBackPressed = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_displayio_infeed);

        initStepHandler(this);

        try
        {
            // Any exception while parsing is treated as no fill rather than allowed to crash the
            // activity.
            displayIOCacheJson = GsonUtils.getInstance().getGsonFromJson(this.mContent, DisplayIOCacheJson.class);
        } catch (Exception exception)
        {
            exception.printStackTrace();
            onStepNoFill();
            return;
        }

        // The parser can return null without throwing, so null is checked separately and also ends
        // as no fill.
        if( displayIOCacheJson == null )
        {
            onStepNoFill();
            return;
        }

        String placementId = this.displayIOCacheJson.getPlacementID();

        // Without a placement id no request can be made, so the step ends before any request event
        // is tagged.
        if( TextUtils.isEmpty(placementId) )
        {
            onStepNoFill();
            return;
        }

        // The request is tagged and the timer started before getPlacement, so a failure there is
        // reported as a failed response with a real duration and the placement id as its
        // parameter.
        onAdRequest();

        try
        {
            placement = Controller.getInstance().getPlacement(placementId);
        } catch (DioSdkException exception)
        {
            onException(exception, "getPlacement", exception.getLocalizedMessage(), "getPlacement", generateList(placementId));
            return;
        }

        adRequest = placement.newAdRequest();

        // The listener is attached before requestAd so that onAdReceived or onNoAds reach this
        // activity.
        adRequest.setAdRequestListener(this);

        adRequest.requestAd();

        // Restores the gate from a recreated instance, with false as the default.
        onBackPressed = BundleUtils.getBoolean(savedInstanceState, "onBackPressed", false);

        // Back navigation is only allowed after a short delay
        Handler handler = new Handler();

        // The gate opens after 3000 ms whatever value was restored, so a recreated activity that
        // had saved false waits another three seconds.
        handler.postDelayed(() -> onBackPressed = true, 3000L);
    }

    @Override
    public void onBackPressed()
    {
        // Back presses are dropped until the delayed gate opens.
        if( onBackPressed )
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putBoolean("onBackPressed", onBackPressed);
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts the shared timer, tags the request, informs the step handler and shows the loading
     * dialog; onAdResponse reverses each of these.
     */
    private void onAdRequest()
    {
        Utils.startTimer();

        tagAdRequestEvent(getAdditionalProperties());

        onStepHandlerAdRequest();

        showSpinningCloverDialog();
    }

    /**
     * Tags the outcome with the elapsed time from Utils.stopTimer, informs the step handler and
     * hides the loading dialog. It is reached from onLoaded on success and from onNoAds,
     * onFailedToLoad and onException on failure.
     */
    private void onAdResponse(
            boolean success,
            String reasonForFailure,
            String reasonForFailureDetails,
            String method_name,
            List<String> method_parameter_json
    )
    {
        tagAdResponseEvent(success, reasonForFailure, reasonForFailureDetails, Utils.stopTimer(), method_name, method_parameter_json, getAdditionalProperties());

        onStepHandlerAdResponse();

        dismissSpinningCloverDialog();
    }

    /**
     * Each call builds a fresh HashMapUtils, so every tagged event gets its own properties object.
     */
    public Map<String, Object> getAdditionalProperties()
    {
        return new HashMapUtils();
    }

    /**
     * Logs the trace, tags a failed response with the given reason and parameters, and then ends
     * the step as no fill.
     */
    private void onException(
            Exception exception,
            String reasonForFailure,
            String reasonForFailureDetails,
            String method_name,
            List<String> method_parameter_json
    )
    {
        exception.printStackTrace();

        onAdResponse(false, reasonForFailure, reasonForFailureDetails, method_name, method_parameter_json);

        onStepNoFill();
    }

    /**
     * The button is made visible and clickable at alpha 0 and then faded in over 500 ms after a
     * 3000 ms delay. It is therefore fully shown about 3.5 s after the ad is bound, but it already
     * accepts clicks while transparent.
     */
    public void showCloseButton()
    {
        final View close_button = findViewById(R.id.ibXWithCircleWhite);

        close_button.setAlpha(0);
        close_button.setOnClickListener(this);
        close_button.setVisibility(View.VISIBLE);

        JRGAnimatorUtils.AnimatorOptions animatorOptions = new JRGAnimatorUtils.AnimatorOptions();

        animatorOptions.setDuration(500L);

        animatorOptions.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.AccelerateDecelerateInterpolator);

        animatorOptions.setStartDelay(3000L);

        JRGAnimatorUtils.playAnimation(this, R.animator.object_fade_in, close_button, animatorOptions);
    }

    /**
     * Records both the raw callback and the start event, with the ad's toString as the detail.
     */
    @Override public void onShown(
            Ad ad
    )
    {
        JRGLog.log(ad);

        tagAdCallbackEvent("onShown", generateList(ad), getAdditionalProperties());

        tagAdStartEvent(true, "onShown", ad.toString(), "onShown", generateList(ad), getAdditionalProperties());
    }

    /**
     * Only no fill is reported here; the response for this ad was already tagged as a success in
     * onLoaded.
     */
    @Override public void onFailedToShow(
            Ad ad
    )
    {
        JRGLog.log(ad);

        tagAdCallbackEvent("onFailedToShow", generateList(ad), getAdditionalProperties());

        onStepNoFill();
    }

    @Override public void onClicked(
            Ad ad
    )
    {
        JRGLog.log(ad);

        tagAdCallbackEvent("onClicked", generateList(ad), getAdditionalProperties());
    }

    /**
     * Tags the callback and the completion. The reward request, if any, is sent without waiting:
     * onStepComplete runs immediately, and the reward callbacks only log.
     */
    @Override public void onClosed(
            Ad ad
    )
    {
        JRGLog.log(ad);

        tagAdCallbackEvent("onClosed", generateList(ad), getAdditionalProperties());

        tagAdCompleteEvent(true, "onClosed", ad.toString(), "onClosed", generateList(ad), getAdditionalProperties());

        if (isIncentivized) {
            // Uses the reward value and type that the base class read from the launching intent.
            ClientContent.INSTANCE.rewardUser("2", "displayio", reward_value, new NetworkCallback<RewardUserUtilResponse>()
            {
                @Override
                public void onSuccess(RewardUserUtilResponse rewardUserResponse)
                {
                    JRGLog.d(TAG, "Successfully Rewarded " + reward_value + " " + reward_type);
                }

                @Override
                public void onFailure(NetworkError error)
                {
                    JRGLog.d(TAG, "Failurefully Rewarded " + reward_value + " " + reward_type);
                }
            });
        }

        onStepComplete();
    }

    @Override public void onAdCompleted(
            Ad ad
    )
    {
        JRGLog.log(ad);

        tagAdCallbackEvent("onAdCompleted", generateList(ad), getAdditionalProperties());
    }

    /**
     * Reached after loadAd in onAdReceived. It registers this activity for show, click and close
     * events, then gets the placement again by the request's placement id and casts it to
     * InfeedPlacement, so the configured placement is assumed to be an in-feed one.
     */
    @Override public void onLoaded(
            Ad ad
    )
    {
        tagAdCallbackEvent("onLoaded", generateList(ad), getAdditionalProperties());

        try
        {
            ad.setEventListener(this);

            InfeedPlacement infeedPlacement = (InfeedPlacement) Controller.getInstance().getPlacement(this.adRequest.getPlacementId());

            // Frameless and full-width are applied only when the JSON sets them; a null value
            // leaves the placement unchanged.
            if (null != displayIOCacheJson)
            {
                if (null != displayIOCacheJson.getFrameless())
                    infeedPlacement.setFrameless(displayIOCacheJson.getFrameless());

                if (null != displayIOCacheJson.getFullWidth())
                    infeedPlacement.setFullWidth(displayIOCacheJson.getFullWidth());
            }

            ViewGroup container = findViewById(R.id.rlAdHolder);

            // Binds the container for this specific request id into rlAdHolder before revealing
            // the close button and tagging success.
            infeedPlacement.getInfeedContainer(this, this.adRequest.getId()).bindTo(container);

            showCloseButton();

            onAdResponse(true, "onLoaded", ad.toString(), "onLoaded", generateList(ad));
        } catch (DioSdkException exception)
        {
            // The placement id, not the ad, is logged as the parameter for this failure.
            onException(exception, "onLoaded", exception.getLocalizedMessage(), "onLoaded", generateList(placement.getId()));
        }
    }

    @Override public void onFailedToLoad(
            DIOError dioError
    )
    {
        // No detail text is available here, so the response is tagged with an empty detail before
        // the step ends as no fill.
        tagAdCallbackEvent("onFailedToLoad", generateList(dioError), getAdditionalProperties());

        onAdResponse(false, "onFailedToLoad", "", "onFailedToLoad", generateList(dioError));

        onStepNoFill();
    }

    /**
     * The request produced a provider. This activity is attached as its load listener before
     * loadAd so that onLoaded or onFailedToLoad arrive here.
     */
    @Override public void onAdReceived(
            AdProvider ad)
    {
        tagAdCallbackEvent("onAdReceived", generateList(ad), getAdditionalProperties());

        try
        {
            ad.setAdLoadListener(this);

            ad.loadAd();
        } catch (DioSdkException exception)
        {
            onException(exception, "onAdReceived", exception.getLocalizedMessage(), "onAdReceived", generateList(placement.getId()));
        }
    }

    @Override public void onNoAds(
            DIOError dioError
    )
    {
        // Request-level failure: tagged as a failed response, then no fill.
        tagAdCallbackEvent("onNoAds", generateList(dioError), getAdditionalProperties());

        onAdResponse(false, "onNoAds", "", "onNoAds", generateList(dioError));

        onStepNoFill();
    }

    @Override public void onClick(
            View view
    )
    {
        // Only the close button is handled. It walks from the Controller to the placement, then to
        // the request by id, then to the provider and its ad, and closes that ad.
        if( view.getId() == R.id.ibXWithCircleWhite )
        {
            try
            {
                Controller.getInstance().getPlacement(placement.getId()).getAdRequestById(this.adRequest.getId()).getAdProvider().getAd().close();
            } catch (DioSdkException exception)
            {
                onException(exception, "onClick", exception.getLocalizedMessage(), "onClick", generateList(view.getId()));
            }
        }
    }
}
