/*
 * Runs one ad step that shows an IronSource demand-only interstitial or rewarded video for the
 * instance id given in the step's params. show() checks the IronSource init config, registers the
 * step handler and reports the request. It then asks the SDK whether an ad for that id is already
 * loaded: if so it reports a fill, installs the listener for that format and shows the ad;
 * otherwise it fires no-fill. The listeners turn SDK callbacks into step events, start and
 * complete reports, and the final complete or no-fill signal. Once the inherited fireStepAction
 * flag is true, each callback records only the raw event and returns.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.melbevo.garrolin.ads.AdContent;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.ironsource.IronSourceUtils;

public class IronSourceStep<TContainer> extends HamsterWheelOpStep<TContainer> {
  private static final String TAG = IronSourceStep.class.getSimpleName();

  /**
   * Set only in show() from the step params and stay null before that. ZoneId defaults to "0" and
   * Placement to null. adFormat defaults to "", which matches neither format and so leads to
   * no-fill.
   */
  private String adFormat, ZoneId, Placement;

  @SuppressWarnings("unused")
  public static Parcelable.Creator<IronSourceStep> CREATOR = new Parcelable.Creator<IronSourceStep>() {
    public IronSourceStep createFromParcel(Parcel in) {
      return new IronSourceStep(in);
    }

    public IronSourceStep[] newArray(int size) {
      return new IronSourceStep[size];
    }
  };

  /**
   * Restores state through the parent constructor only. The three format fields are not read from
   * the parcel, so they are filled again when show() runs.
   */
  public IronSourceStep(Parcel parcel) {
    super(parcel);
  }


  public IronSourceStep(String opId, String opResponseId, OpportunityStep impression, OpStepLabel label, TContainer callbackContainer, Bundle properties) {
    super(opId, opResponseId, impression, label, callbackContainer, properties);
  }

  @Override
  protected int getTimeout() {
    // The per-format Leanplum value is turned into a String and handed to the parent's
    // getTimeout(String). A missing AdFormat, read as "", or any other format falls back to the
    // parent's timeout.
    if (getParam("AdFormat", "").equals(AdContent.AdFormat.Interstitial.toString())) {
      return getTimeout(String.valueOf(LeanplumVariables.FE_AD_IRONSOURCE_INTERSTITIAL_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }
    if (getParam("AdFormat", "").equals(AdContent.AdFormat.RewardedVideo.toString())) {
      return getTimeout(String.valueOf(LeanplumVariables.FE_AD_IRONSOURCE_REWARDED_VIDEO_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }
    return super.getTimeout();
  }

  @Override
  public void show() {
    super.show();
    // When IronSource should not be initialized, the step ends as no-fill and logs the skip
    // reason. This happens before any handler registration or request event, but after
    // super.show() has already run.
    if (!AdManager.getAdInitConfigIronSource().shouldInitialize()) {
      JRGLog.d(TAG, "IronSource disabled by " + AdManager.getAdInitConfigIronSource().getAdInitSkipReason());
      fireStepNoFill();
      return;
    }
    // register step handler
    initStepHandler(this);

    // fire ad step request
    onAdStepRequest(null);

    // Params are read after the request event, so that event carries no format data, which is why
    // null is passed.
    ZoneId = getParam("ZoneId", "0");
    Placement = getParam("Placement", null);
    adFormat = getParam("AdFormat", "");
    if (adFormat.equals(AdContent.AdFormat.Interstitial.toString())) {
      JRGLog.d(TAG, String.format("%s.equals(AdContent.AdFormat.Interstitial.toString() = %b", adFormat, adFormat.equals(AdContent.AdFormat.Interstitial.toString())));
      JRGLog.d(TAG, String.format("%s.equals(AdContent.AdFormat.RewardedVideo.toString() = %b", adFormat, adFormat.equals(AdContent.AdFormat.RewardedVideo.toString())));
      // Only an ad the SDK already holds for this ZoneId is used, and no load is started here. If
      // the check is false, a failed response is reported and the step ends as no-fill.
      if (IronSource.isISDemandOnlyInterstitialReady(ZoneId)) {
        // Tags the fill as coming from the SDK's own cache rather than from a load made by this
        // step.
        setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
        JRGLog.d(TAG, String.format("IronSource.isISDemandOnlyInterstitialReady(%s) = %b", ZoneId, true));
        onAdStepResponse(true, "isISDemandOnlyInterstitialReady", "", "isISDemandOnlyInterstitialReady",
            generateList(adFormat, Placement, ZoneId), getAdditionalProperties());
        // The listener is set before the show call so the open, close and show-failure callbacks
        // from that show reach this step.
        initISInterstitialListeners();
        IronSource.showISDemandOnlyInterstitial(ZoneId);
      } else {
        JRGLog.d(TAG, String.format("IronSource.isISDemandOnlyInterstitialReady(%s) = %b", ZoneId, false));
        onAdStepResponse(false, "isISDemandOnlyInterstitialReady", "", "isISDemandOnlyInterstitialReady",
            generateList(adFormat, Placement, ZoneId), getAdditionalProperties());
        fireStepNoFill();
      }
    }
    else if (adFormat.equals(AdContent.AdFormat.RewardedVideo.toString())) {
      JRGLog.d(TAG, String.format("%s.equals(AdContent.AdFormat.Interstitial.toString() = %b", adFormat, adFormat.equals(AdContent.AdFormat.Interstitial.toString())));
      JRGLog.d(TAG, String.format("%s.equals(AdContent.AdFormat.RewardedVideo.toString() = %b", adFormat, adFormat.equals(AdContent.AdFormat.RewardedVideo.toString())));
      if (IronSource.isISDemandOnlyRewardedVideoAvailable(ZoneId)) {
        setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
        JRGLog.d(TAG, String.format("IronSource.isISDemandOnlyRewardedVideoAvailable(%s) = %b", ZoneId, true));
        onAdStepResponse(true, "isISDemandOnlyRewardedVideoAvailable", "", "isISDemandOnlyRewardedVideoAvailable",
            generateList(adFormat, Placement, ZoneId), getAdditionalProperties());
        // Same ordering as the interstitial branch: install the rewarded listener first, then
        // show.
        initISRewardedVideoListeners();
        IronSource.showISDemandOnlyRewardedVideo(ZoneId);
      } else {
        JRGLog.d(TAG, String.format("IronSource.isISDemandOnlyRewardedVideoAvailable(%s) = %b", ZoneId, false));
        onAdStepResponse(false, "isISDemandOnlyRewardedVideoAvailable", "", "isISDemandOnlyRewardedVideoAvailable",
            generateList(adFormat, Placement, ZoneId), getAdditionalProperties());
        fireStepNoFill();
      }
    }
    else {
      JRGLog.d(TAG, String.format("%s.equals(AdContent.AdFormat.Interstitial.toString() = %b", adFormat, adFormat.equals(AdContent.AdFormat.Interstitial.toString())));
      JRGLog.d(TAG, String.format("%s.equals(AdContent.AdFormat.RewardedVideo.toString() = %b", adFormat, adFormat.equals(AdContent.AdFormat.RewardedVideo.toString())));
      fireStepNoFill();
    }

    // Runs on every path that reaches the end of show(), including the no-fill paths, but not
    // after the early return when IronSource is disabled.
    IronSourceUtils.validateIntegration(getParentActivity());
  }

  private void initISInterstitialListeners() {
    IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
      @Override
      public void onInterstitialAdReady(String s) {
        // Load callbacks only record events here, because the ad was already loaded before show().
        // The flag check is the last statement, so it has no effect.
        onAdStepEvent("onInterstitialAdReady", generateList(s), null);
        if (fireStepAction) {
          return;
        }
      }

      @Override
      public void onInterstitialAdLoadFailed(String s, IronSourceError ironSourceError) {
        onAdStepEvent("onInterstitialAdLoadFailed", generateList(s, ironSourceError), null);
        if (fireStepAction) {
          return;
        }
      }

      @Override
      public void onInterstitialAdOpened(String s) {
        onAdStepEvent("onInterstitialAdOpened", generateList(s), null);
        if (fireStepAction) {
          return;
        }
        // Opening the ad is reported as the start of the step.
        onAdStepStart(true, "onInterstitialAdOpened", "", "onInterstitialAdOpened",
            generateList(s), null);
      }

      @Override
      public void onInterstitialAdClosed(String s) {
        // On close the step reports completion, grants the reward when the step is incentivized,
        // then ends the step. The reward is granted before fireStepComplete, so it happens before
        // the step is finished.
        onAdStepEvent("onInterstitialAdClosed", generateList(s), null);
        if (fireStepAction) {
          return;
        }
        onAdStepComplete(true, "onInterstitialAdClosed", "", "onInterstitialAdClosed",
            generateList(s), null);
        rewardUserIfIsIncentivized("ironsource");
        fireStepComplete(null);
      }

      @Override
      public void onInterstitialAdShowFailed(String s, IronSourceError ironSourceError) {
        // A show failure after a successful ready check still ends the step as no-fill, not as
        // complete.
        onAdStepEvent("onInterstitialAdShowFailed", generateList(s, ironSourceError), null);
        if (fireStepAction) {
          return;
        }
        fireStepNoFill();
      }

      @Override
      public void onInterstitialAdClicked(String s) {
        // Clicks are recorded only as events and do not change the step's outcome.
        onAdStepEvent("onInterstitialAdClicked", generateList(s), null);
        if (fireStepAction) {
          return;
        }
      }
    });
  }

  private void initISRewardedVideoListeners() {
    IronSource.setISDemandOnlyRewardedVideoListener(new ISDemandOnlyRewardedVideoListener() {
      @Override
      public void onRewardedVideoAdLoadSuccess(String s) {
        // As with the interstitial listener, load results are recorded only as events.
        onAdStepEvent("onRewardedVideoAdLoadSuccess", generateList(s), null);
        if (fireStepAction) {
          return;
        }
      }

      @Override
      public void onRewardedVideoAdLoadFailed(String s, IronSourceError ironSourceError) {
        onAdStepEvent("onRewardedVideoAdLoadFailed", generateList(s, ironSourceError), null);
        if (fireStepAction) {
          return;
        }
      }

      @Override
      public void onRewardedVideoAdOpened(String s) {
        onAdStepEvent("onRewardedVideoAdOpened", generateList(s), null);
        if (fireStepAction) {
          return;
        }
        // Opening the ad is reported as the start of the step, the same as for interstitials.
        onAdStepStart(true, "onRewardedVideoAdOpened", "", "onRewardedVideoAdOpened",
            generateList(s), null);
      }

      @Override
      public void onRewardedVideoAdClosed(String s) {
        onAdStepEvent("onRewardedVideoAdClosed", generateList(s), null);
        if (fireStepAction) {
          return;
        }
        // Unlike the interstitial close, no reward is granted here. For rewarded video the reward
        // comes only from onRewardedVideoAdRewarded.
        onAdStepComplete(true, "onRewardedVideoAdClosed", "", "onRewardedVideoAdClosed",
            generateList(s), null);
        fireStepComplete(null);
      }

      @Override
      public void onRewardedVideoAdShowFailed(String s, IronSourceError ironSourceError) {
        onAdStepEvent("onRewardedVideoAdShowFailed", generateList(s, ironSourceError), null);
        if (fireStepAction) {
          return;
        }
        // A show failure ends the step as no-fill.
        fireStepNoFill();
      }

      @Override
      public void onRewardedVideoAdClicked(String s) {
        onAdStepEvent("onRewardedVideoAdClicked", generateList(s), null);
        if (fireStepAction) {
          return;
        }
      }

      @Override
      public void onRewardedVideoAdRewarded(String s) {
        // The reward depends on this SDK callback, not on the close. It is skipped once
        // fireStepAction is set, even if the ad was watched.
        onAdStepEvent("onRewardedVideoAdRewarded", generateList(s), null);
        if (fireStepAction) {
          return;
        }
        rewardUserIfIsIncentivized("ironsource");
      }
    });
  }
}
