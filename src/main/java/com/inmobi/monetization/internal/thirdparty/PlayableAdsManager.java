/*
 * Connects an IMWebView to the VoxelSDK playable-ad library. The constructor registers this
 * manager as the web view's playable listener and initializes the SDK with the configured token
 * and key. When the web view delivers settings, the campaign id is parsed and checked with the
 * SDK, the result is broadcast as CanRunPlayable, and a runnable campaign is preloaded. show later
 * displays the interstitial using the campaign id and custom settings stored by
 * onPlayableSettingsReceived, so settings must arrive first. The inner listener relays
 * display-time SDK callbacks to the web view as IMraid events and to the IMAdListener given to
 * show.
 */
package com.inmobi.monetization.internal.thirdparty;

import android.app.Activity;

import com.inmobi.commons.internal.InternalSDKUtil;
import com.inmobi.commons.internal.Log;
import com.inmobi.monetization.internal.IMAdListener;
import com.inmobi.monetization.internal.configs.Initializer;
import com.inmobi.monetization.internal.configs.PlayableAdsConfigParams;
import com.inmobi.re.container.IMWebView;
import com.belriza.sdk.VoxelSDK;
import com.belriza.sdk.ad.CampaignBasicInfo;
import com.belriza.sdk.ad.VoxelAppDialog;

import java.util.Map;

import org.json.JSONObject;

public class PlayableAdsManager implements IMWebView.IMWebViewPlayableListener {
	private IMWebView mWebview;
	/**
	 * Set from onAdDisplayed and read by onSessionStarted for the campaign duration; it is null
	 * until the first display.
	 */
	private VoxelAppDialog mVoxelAdInfo;
	private PlayableAdsListener mPlayableAdsListener;
	private Map<String, Object> mPlayableAdsCustomSettings;
	private int mCampaignId;
	private Activity mActivity;
	private static final String EVENT_CAN_RUN_PLAYABLE = "CanRunPlayable";
	private static final String EVENT_SESSION_STARTED = "SessionStarted";
	private static final String EVENT_SESSION_FINISHED = "SessionFinished";
	private static final String EVENT_PLAYABLE_DISPLAYED = "PlayableDisplayed";
	private static final String EVENT_PLAYABLE_LOADED = "PlayableLoaded";
	private static final String EVENT_PLAYABLE_LOAD_FAILED = "PlayableLoadFailed";
	private static final String EVENT_PLAYABLE_DISPLAY_FAILED = "PlayableDisplayFailed";
	private static final String EVENT_INSTALL_REQUESTED = "InstallRequested";
	private static final String EVENT_POSTROLL_SHOWN = "PostrollShown";
	private static final String EVENT_PREROLL_SHOWN = "PrerollShown";
	private static final String EVENT_AD_CLOSED = "AdClosed";
	private IMAdListener mAdListener;
	/**
	 * Becomes true only when a preload fetch succeeds and false when a fetch fails; it is
	 * package-visible.
	 */
	boolean mIsPlayableReady = false;

	/**
	 * Passed to VoxelSDK.displayInterstitial; each callback reaches the web view only when one is
	 * set.
	 */
	class PlayableAdsListener implements VoxelAppDialog.AdListener {
		public void onAdClosed() {
			if (mWebview != null) {
				mWebview.broadcastEventIMraid(EVENT_AD_CLOSED, null);
			}

			if (mAdListener != null) {
				mAdListener.onDismissAdScreen();
			}
		}

		public void onAdDisplayed(VoxelAppDialog voxelAppDialog) {
			// Stored before the broadcasts so that a later onSessionStarted can read this
			// campaign's duration.
			mVoxelAdInfo = voxelAppDialog;

			if (mWebview != null) {
				mWebview.broadcastEventIMraid(EVENT_PLAYABLE_DISPLAYED, null);
			}

			if (mAdListener != null) {
				mAdListener.onShowAdScreen();
			}
		}

		public void onDisplayFailed() {
			if (mWebview != null) {
				mWebview.broadcastEventIMraid(EVENT_PLAYABLE_DISPLAY_FAILED,
						null);
				// Besides the IMraid event, the web view's own listener is told directly of the
				// failure.
				if (mWebview.mListener != null) {
					mWebview.mListener.onDisplayFailed();
				}
			}
		}

		public void onInstallRequested() {
			if (mWebview != null) {
				mWebview.broadcastEventIMraid(EVENT_INSTALL_REQUESTED, null);
			}
		}

		public void onPostrollDisplayed() {
			if (mWebview != null)
				mWebview.broadcastEventIMraid(EVENT_POSTROLL_SHOWN, null);
		}

		public void onPrerollDisplayed() {
			if (mWebview != null)
				mWebview.broadcastEventIMraid(EVENT_PREROLL_SHOWN, null);

		}

		public void onSessionFinished(VoxelAppDialog.VoxelEvent voxelEvent,
				long sessionTime) {
			if (mWebview != null)
				mWebview.broadcastEventIMraid(EVENT_SESSION_FINISHED,
						mapToReason(voxelEvent));
		}

		public void onSessionStarted() {
			if (mWebview != null) {
				// Stays 0 when no dialog has been displayed yet, so the event always carries a
				// number.
				int duration = 0;

				if (mVoxelAdInfo != null) {
					duration = mVoxelAdInfo.getCampaignInfo().getDuration();
				}

				mWebview.broadcastEventIMraid(EVENT_SESSION_STARTED, duration);
			}
		}

		@Override
		public void onTimerElapsed(long time, long elapsed) {

		}
	}

	public PlayableAdsManager(Activity activity, IMWebView webview) {
		try {
			mWebview = webview;
			mActivity = activity;
			// The inner listener is created reflectively through its constructor that takes the
			// outer manager. Any exception here or later in the block is only logged, which can
			// leave later fields unset.
			mPlayableAdsListener = (PlayableAdsListener) Class
					.forName(
							"com.inmobi.monetization.internal.thirdparty.PlayableAdsManager$PlayableAdsListener")
					.getDeclaredConstructor(this.getClass()).newInstance(this);
			// Routes onPlayableSettingsReceived calls from the web view to this manager.
			mWebview.setPlayableListener(this);

			PlayableAdsConfigParams playableAdsConfigParams = Initializer
					.getConfigParams().getPlayableConfigParams();
			VoxelSDK.initialize(mActivity,
					playableAdsConfigParams.getSecretToken(),
					playableAdsConfigParams.getSecretKey());
		} catch (Exception e) {
			Log.internal("[InMobi]-[Monetization]", "Exception creating voxel ad", e);
		}
	}

	@Override
	public void onPlayableSettingsReceived(Map<String, Object> settings) {
		boolean canRunCampaign = false;

		// Getting Playable campaign id
		try {
			// The string form of the "campaignId" value must parse as an int; for example "1234"
			// or Integer 1234 both give 1234. A missing key or a non-numeric value throws, and the
			// catch reports CanRunPlayable false and returns without preloading.
			this.mCampaignId = Integer.valueOf(settings.get("campaignId").toString());
			canRunCampaign = VoxelSDK.canRunCampaign(this.mCampaignId);
		} catch (Exception e) {
			mWebview.broadcastEventIMraid(EVENT_CAN_RUN_PLAYABLE, false);
			return;
		}

		// Gettting Playable custom settings map
		try {
			// The "properties" value is parsed again as JSON text into a map. On failure the error
			// is only logged, and show uses whatever map was set before, which may be null.
			mPlayableAdsCustomSettings = InternalSDKUtil
					.JSONToMap(new JSONObject(
							settings.get("properties")
									.toString()));
		} catch (Exception e) {
			Log.internal("[InMobi]-[Monetization]", "Failed to parse playable settings",
					e);
		}

		// The capability result is sent to the web view whether it is true or false.
		if (mWebview != null) {
			mWebview.broadcastEventIMraid(EVENT_CAN_RUN_PLAYABLE, canRunCampaign);
		}

		// Once received the Playable settings and checked for the run capability
		// Need to load the PG ad once.
		if (canRunCampaign) {
			// The preload runs only when the SDK says the campaign can run. Its callbacks set
			// mIsPlayableReady and report a load or a load failure.
			try {
				VoxelSDK.preloadCampaign(mCampaignId,
						new VoxelSDK.AdFetchListener() {

							@Override
							public void onFetchFailed(long code) {
								if (mWebview != null) {
									mWebview.broadcastEventIMraid(
											EVENT_PLAYABLE_LOAD_FAILED, null);
								}
								mIsPlayableReady = false;
							}

							@Override
							public void onAdFetched(CampaignBasicInfo info) {
								try {
									int duration = 0;

									if (mWebview != null) {
										// The duration is read only when a web view exists to
										// receive it.
										duration = info.getDuration();
										mWebview.broadcastEventIMraid(
												EVENT_PLAYABLE_LOADED, duration);
									}
									mIsPlayableReady = true;
								} catch (Exception e) {
									Log.internal("[InMobi]-[Monetization]",
											"Exception fetching voxel ad", e);
								}
							}
						});
			} catch (Exception e) {
				Log.internal("[InMobi]-[Monetization]",
						"Exception pre loading voxel ad", e);
			}
		}
	}

	/**
	 * Keeps the listener for the close and display callbacks, then displays the ad using the last
	 * received campaign id and settings. Before any settings arrive, mCampaignId is still 0.
	 */
	void show(IMAdListener adListener) {
		try {
			mAdListener = adListener;
			VoxelSDK.displayInterstitial(mActivity, mCampaignId,
					mPlayableAdsListener, mPlayableAdsCustomSettings);
		} catch (Exception e) {
			Log.internal("[InMobi]-[Monetization]", "Exception displaying playable ad",
					e);
		}
	}

	/**
	 * Turns a session-end event into the reason sent with SessionFinished; for example, CLOSE
	 * gives "SessionSkipped", and any unlisted event gives null.
	 */
	private String mapToReason(VoxelAppDialog.VoxelEvent voxelEvent) {
		String reason = null;
		if (voxelEvent == VoxelAppDialog.VoxelEvent.TIMER_FINISHED) {
			reason = "TimerElapsed";
		} else if (voxelEvent == VoxelAppDialog.VoxelEvent.INSTALL) {
			reason = EVENT_INSTALL_REQUESTED;
		} else if (voxelEvent == VoxelAppDialog.VoxelEvent.CLOSE) {
			reason = "SessionSkipped";
		} else if (voxelEvent == VoxelAppDialog.VoxelEvent.OTHER) {
			reason = "SessionFailed";
		}
		return reason;
	}
}
