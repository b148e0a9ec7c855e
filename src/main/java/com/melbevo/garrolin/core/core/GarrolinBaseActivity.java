/*
 * Ties a Kiip reward session and a Localytics helper to the activity lifecycle. onCreate attaches
 * or recovers a Kiip fragment that is added without a container, and passes the user's email and
 * gender when a profile exists. It also registers a listener that turns delivered content into a
 * reward request. onStart opens the Kiip session and onStop closes it, and any poptart returned by
 * either call is shown through the fragment. The Localytics helper is created in onCreate and
 * follows onResume and onPause.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.LocalyticsHelper;
import com.melbevo.garrolin.core.core.utils.RewardUserUtil;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.KiipFragmentCompat;
import me.kiip.sdk.Poptart;

public class GarrolinBaseActivity extends FragmentActivity {

	private static final String KIIP_TAG = "kiip_fragment_tag";

	/**
	 * This listener is static, so one object serves every instance. It builds the reward URL from
	 * fixed string arguments plus Kiip's quantity, transaction id and signature, then passes the
	 * URL to rewardUser.
	 */
	private static final Kiip.OnContentListener CONTENT_LISTENER = new Kiip.OnContentListener() {
		@Override
		public void onContent(Kiip kiip, String momentId, int quantity, String transactionId, String signature) {
			final String rewardUrl = RewardUserUtil.getComplexRewardUrl("c36a840", "aWlw", Integer.toString(quantity), transactionId, "1", signature);

			RewardUserUtil.rewardUser(rewardUrl);
		}
	};

	private KiipFragmentCompat mKiipFragment;

	public LocalyticsHelper localyticsHelper = null;

	public LocalyticsHelper getLocalyticsHelper() {
		return localyticsHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After recreation the fragment manager has already restored the fragment, so it is found
		// by tag here. Adding a new one would leave two.
		if (savedInstanceState != null) {
			mKiipFragment = (KiipFragmentCompat) getSupportFragmentManager().findFragmentByTag(KIIP_TAG);
		} else {
			mKiipFragment = new KiipFragmentCompat();
			getSupportFragmentManager().beginTransaction().add(mKiipFragment, KIIP_TAG).commit();
		}

		final UserProfileEntity userProfile = ClientContent.INSTANCE.getUserProfile();
		if (null != userProfile) {
			Kiip.getInstance().setEmail(userProfile.getUserEmail());
			Kiip.getInstance().setGender(userProfile.getGender());
		}

		Kiip.getInstance().setOnContentListener(CONTENT_LISTENER);

		// Start the LocalyticsHelper
		localyticsHelper = new LocalyticsHelper(this);
		localyticsHelper.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		Kiip.getInstance().startSession(new Kiip.Callback() {
			@Override
			public void onFinished(Kiip kiip, Poptart poptart) {
				onPoptart(poptart);
			}

			@Override
			public void onFailed(Kiip kiip, Exception exception) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		//	resume the LocalyticsHelper session
		localyticsHelper.onResume();
	}

	@Override
	protected void onPause() {
		//	close the LocalyticsHelper session
		localyticsHelper.onPause();

		super.onPause();
	}

	@Override
	protected void onStop() {

		// Failures when starting or ending the session are ignored; only a returned poptart has
		// any effect.
		Kiip.getInstance().endSession(new Kiip.Callback() {
			@Override
			public void onFinished(Kiip kiip, Poptart poptart) {
				onPoptart(poptart);
			}

			@Override
			public void onFailed(Kiip kiip, Exception exception) {
			}
		});

		super.onStop();
	}

	/**
	 * This needs mKiipFragment, which onCreate sets.
	 */
	public void onPoptart(Poptart poptart) {
		mKiipFragment.showPoptart(poptart);
	}
}
