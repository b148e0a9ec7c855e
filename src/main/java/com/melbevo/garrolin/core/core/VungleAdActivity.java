/*
 * Plays rewarded video ads through the Vungle SDK and reports the result back through the
 * HamsterWheelActivity step methods. onCreate reads the reward value and type from the launching
 * intent, starts the SDK and registers this activity as its event listener. Each onResume shows a
 * spinner and starts VungleHandler polling every 10 ms for a cached ad; once one is cached,
 * onMoreVungleAdsAvailable opens the replay dialog, whose positive button plays an ad built by
 * getGlobalAdConfig. SDK callbacks dismiss the spinner, record a fully watched video in
 * isAdCompleted, or report that no ads are left.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;
import android.os.Message;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.utils.ActivityHandler;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.lang.ref.WeakReference;

public class VungleAdActivity extends HamsterWheelActivity implements EventListener {

	private final String TAG = VungleAdActivity.class.getSimpleName();
    public static int REQUEST_CODE = 872;
	public static String REWARD_VALUE = "reward_value";
	public static String REWARD_TYPE = "reward_type";

    /**
     * Static, so every instance shares them. onCreate overwrites them from the intent, and they
     * hold null when an extra is missing. getGlobalAdConfig and the replay dialog read them.
     */
    public static String reward_value = "";
    public static String reward_type = "";

	/**
	 * A process-wide SDK instance, so the listener set in onCreate stays attached until onDestroy
	 * clears it.
	 */
	private final VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Only onVideoView sets this, and nothing here sets it back to false, so one completed view
     * counts for the rest of this activity's life.
     */
    private boolean isAdCompleted = false;
	private VungleHandler mVungleHandler;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        JRGLog.d(TAG, "onCreate()");

	    reward_value = getIntent().getStringExtra(REWARD_VALUE);
	    reward_type = getIntent().getStringExtra(REWARD_TYPE);

        // The SDK is initialised with the app id resource before the listener is attached, so
        // later callbacks arrive at this activity.
        vunglePub.init(this, getString(R.string.ad_sdk_vungle_appid));
        vunglePub.setEventListener(this);

        // The handler reaches the activity only through a weak reference, so a queued poll message
        // does not keep a finished activity in memory.
        mVungleHandler = new VungleHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        JRGLog.d(TAG, "onResume()");
        vunglePub.onResume();

        // The spinner stays up until a cached ad is found, the SDK reports one, or no ad is
        // available.
        showSpinningCloverDialog();
	    // Starts a fresh polling round 10 ms after each resume. VungleHandler.processMessage then
	    // reschedules itself.
	    mVungleHandler.sendEmptyMessageDelayed(0, 10);
	    mVungleHandler.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        JRGLog.d(TAG, "onPause()");
        vunglePub.onPause();

        dismissSpinningCloverDialog();
	    mVungleHandler.pause();
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared before super.onDestroy so that the shared SDK instance stops
        // calling into this destroyed activity.
        vunglePub.setEventListener(null);
        super.onDestroy();
    }

    protected void playAd(com.vungle.publisher.AdConfig adConfig) {
        vunglePub.playAd(adConfig);
    }

    @Override
    public void onAdEnd(boolean wasCallToActionClicked) {
        JRGLog.i(TAG, "onAdEnd");
        // isAdCompleted is set in onVideoView when the video is watched to its end. It is read
        // later by the replay dialog. In multi mode it decides between completing and
        // cancelling the step.
    }

    @Override
    public void onAdStart() {
        JRGLog.i(TAG, "onAdStart");
    }

    @Override
    public void onAdUnavailable(String reason) {
        JRGLog.i(TAG, "onAdUnavailable - " + reason);
        // The spinner is closed first so that it does not stay on screen over the no-more-ads
        // path.
        dismissSpinningCloverDialog();
        noMoreHamstersAvailable();
    }

    @Override
    public void onCachedAdAvailable() {
        JRGLog.i(TAG, "onCachedAdAvailable");
        // Only hides the spinner. The replay dialog comes from VungleHandler's polling, which sees
        // the same cached ad.
        dismissSpinningCloverDialog();
    }

    @Override
    public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        JRGLog.i(TAG, "onVideoView");
        if (isCompletedView) {
            isAdCompleted = true;
        }
    }

	/**
	 * Sets up the incentive options on the config the SDK hands back and returns that same object
	 * to playAd.
	 */
	private com.vungle.publisher.AdConfig getGlobalAdConfig() {
		com.vungle.publisher.AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();
        // The user id and reward value are joined with an underscore, so user "u7" and reward "50"
        // give "u7_50". A missing reward extra gives "u7_null".
        final String rewardId = String.format("%s_%s", ClientContent.INSTANCE.getUserProfile().getUserID(), reward_value);
		globalAdConfig.setIncentivized(true);
		globalAdConfig.setIncentivizedUserId(rewardId);
		globalAdConfig.setOrientation(Orientation.matchVideo);
		globalAdConfig.setSoundEnabled(true);
		return globalAdConfig;
	}

    private void onMoreVungleAdsAvailable() {
        JRGLog.d(TAG, "onMoreVungleAdsAvailable()");
        // The two dialogs differ only in the negative button. In single mode, declining always
        // completes the step, whether or not an ad was watched.
        if (isSingle) {
            onMoreHamstersAvailable(reward_value, reward_type, isAdCompleted, new GarrolinDialog.GarrolinDialogOnClickListener() {
                @Override
                public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    showSpinningCloverDialog();
                    playAd(getGlobalAdConfig());
                }

                @Override
                public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    onStepComplete();
                }

                @Override
                public void onCheckMarked(GarrolinDialog.CustomDialog dialog) {}
            });
        }
        else {
            onMoreHamstersAvailable(reward_value, reward_type, isAdCompleted, new GarrolinDialog.GarrolinDialogOnClickListener() {
                @Override
                public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    // The spinner is shown again so that it covers the gap until the next ad
                    // starts.
                    showSpinningCloverDialog();
                    playAd(getGlobalAdConfig());
                }

                @Override
                public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    if (isAdCompleted) {
                        onStepComplete();
                    }
                    else {
                        onStepCanceled();
                    }
                }

                @Override
                public void onCheckMarked(GarrolinDialog.CustomDialog dialog) {}
            });
        }
    }

	/**
	 * Polls isCachedAdAvailable every 10 ms on the activity's handler. It stops as soon as an ad
	 * is cached, or gives up after too many misses.
	 */
	private static class VungleHandler extends ActivityHandler {

		private int counter = 0;
		private final WeakReference<VungleAdActivity> activityWeakReference;


		protected VungleHandler(VungleAdActivity activity) {
			activityWeakReference = new WeakReference<>(activity);
		}

		@Override
		protected boolean storeMessage(final Message message) {
			return false;
		}

		@Override
		protected void processMessage(final Message message) {
			final VungleAdActivity activity = activityWeakReference.get();
			if (null != activity) {
				// A hit opens the replay dialog and resets the counter. On a miss, counter values
				// 0 to 1499 each reschedule, so about 1500 × 10 ms, roughly 15 s, passes before
				// noMoreHamstersAvailable is called when the counter reaches 1500.
				if (activity.vunglePub.isCachedAdAvailable()) {
					activity.onMoreVungleAdsAvailable();
					counter = 0;
				}
				else {
					if (counter < 1500) {
						sendEmptyMessageDelayed(0, 10);
					}
					else {
						activity.noMoreHamstersAvailable();
					}
					counter++;
				}
			}
		}
	}
}
