/*
 * Runs the main screen after sign-in. onCreate checks the stored identity, sets up tracking and
 * observes DashboardViewModel, whose load result starts a chain of deep link, route and profile
 * checks. Screens share one content frame: targetFragment names the next one, smRouteMenu
 * dispatches it and loadFragment swaps it in with a back stack entry. Opportunity routes run in
 * MelbeVoActivity and return through onActivityResult, which keeps their results for the
 * dashboard-view-ready event. Once the dashboard reports itself visible, a pending deep link, the
 * onboarding tutorials or the queued server messages run, and ad setup is chained once per
 * session; shared fields such as uniqueOppID, systemOppID, stepParams and extras must be set
 * before the method that reads them.
 */
package com.garrolin.scratch;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.AdManagerObject;
import com.melbevo.garrolin.ads.CCPAUtils;
import com.melbevo.garrolin.ads.PlacementStepIdsMap;
import com.melbevo.garrolin.ads.PlaylistManager;
import com.melbevo.garrolin.analytics.EventConstants;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.MessageQueueProcessor;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.SocialActivity;
import com.melbevo.garrolin.core.core.adapters.DashboardRecyclerAdapter;
import com.melbevo.garrolin.core.core.analytics.AmplitudeHelper;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.FirebaseAnalyticsHelper;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.ProfileAPI;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;
import com.melbevo.garrolin.core.core.api.dto.OpportunityDTO;
import com.melbevo.garrolin.core.core.api.dto.message.AppOfTheDayMessage;
import com.melbevo.garrolin.core.core.api.dto.message.ChallengeToastMessage;
import com.melbevo.garrolin.core.core.api.dto.message.EventTriggerMessage;
import com.melbevo.garrolin.core.core.api.dto.message.HotZonesMessage;
import com.melbevo.garrolin.core.core.api.dto.message.KiipLikeAdUnitMessage;
import com.melbevo.garrolin.core.core.api.dto.message.RedirectUserMessage;
import com.melbevo.garrolin.core.core.api.dto.message.VIPDemotionMessage;
import com.melbevo.garrolin.core.core.api.dto.message.VIPToastMessage;
import com.melbevo.garrolin.core.core.api.responses.ConsentResponse;
import com.melbevo.garrolin.core.core.api.responses.GetPlaylistResponse;
import com.melbevo.garrolin.core.core.api.responses.MWXInitializeResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileVipChangeResponse;
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse;
import com.melbevo.garrolin.core.core.api.responses.XAdVarsResponse;
import com.melbevo.garrolin.core.core.base.InformDialog;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.models.AppOfTheDay;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.ui.InterceptorView;
import com.melbevo.garrolin.core.core.utils.AppCenterUtils;
import com.melbevo.garrolin.core.core.utils.CrashlyticsUtils;
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler;
import com.melbevo.garrolin.core.core.utils.DeviceUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.core.utils.IPUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.core.core.utils.PerformanceMonitoringUtils;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.core.core.utils.ReferUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.SocialUser;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.core.utils.UriUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.JRGLogMessages;
import com.melbevo.garrolin.core.utils.ThreadUtils;
import com.melbevo.garrolin.game.ScratchGame;
import com.melbevo.garrolin.json.Initialize;
import com.melbevo.garrolin.json.PlaylistItem;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.DashChallengesTutorialMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.DashDemoContestTutorialMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.DashEarnUseTokenTutorialMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.DashScratchTutorialMessage;
import com.melbevo.garrolin.sdk.mwx.MWXUtils;
import com.leanplum.Leanplum;
import com.garrolin.my_account.MyAccountFragment;
import com.garrolin.onboarding.DashboardViewModel;
import com.garrolin.onboarding.TokenIconImageView;
import com.garrolin.prize_wheel.PrizeWheelActivity;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.onboarding.TutorialUtils;
import com.garrolin.scratch.utils.FragmentManagerUtils;
import com.garrolin.scratch.utils.PlayStoreUtils;
import com.garrolin.scratch.utils.WorkerUtils;
import com.garrolin.vip.VipActivity;
import com.cyreno.mwx2.internal.NetworkType;
import com.cyreno.mwx2.internal.RequestData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import java8.util.function.BiConsumer;

/**
 * DashboardActivity hosts a variety of fragments, but specifically the dashboard fragment.
 */

public class DashboardActivity extends SocialActivity
		implements FacebookUtils.FacebookCallbackListener,
				   GarrolinDialog.GarrolinDialogOnClickListener,
				   MessageQueueProcessor.MessageQueueEvents, ModularTutorialListener {
	
	private static final String TAG = "DashboardActivity";
	private final String FACEBOOK_TAG = "DashboardActivity FacebookEvent";
	
	/**
	 * Public entry for menu navigation. It always passes a new empty Bundle, so extras left by an
	 * earlier navigation or deep link are replaced.
	 */
	public void selectFeature(final FragmentsEnum target) {
		selectFeature(new Bundle(),target);
	}
	
	/**
	 * Stores extras for the later fragment load, logs the target's tracking label only when it
	 * differs from mLoadedFragment, then dispatches. LOGOUT, REGISTER, SIGN_IN and TODAYS_BONUS
	 * open a dialog, an activity or a bonus check instead of a fragment, so they do not touch
	 * targetFragment. Every other target is stored in targetFragment and handed to smRouteMenu,
	 * which throws for a value it does not map. Selecting the screen that is already loaded does
	 * nothing apart from replacing extras.
	 */
	private void selectFeature(Bundle extras, FragmentsEnum target) {

		this.extras = extras;

		if (mLoadedFragment != target) {
			EventHandler.getInstance().tagGenericEventTrackerEvent(target.getTrackingLabel(), new HashMap<>());
		}

		if (mLoadedFragment != target) {
			if (target == FragmentsEnum.LOGOUT) {
				smShowLogoutDialog();
			} else if (target == FragmentsEnum.REGISTER) {
				// launchRegisterLoginActivity sends this referrer with the launch and then resets
				// it to an empty string, so it applies to one launch only.
				registrationReferrer = "left nav";
				smCheckIfLoggedIn();
			} else if (target == FragmentsEnum.SIGN_IN) {
				smShowSignInDialog();
			} else if (target == FragmentsEnum.TODAYS_BONUS) {
				TodaysBonus();
			} else {
				targetFragment = target;
				smRouteMenu();
			}
		}
	}

	private static final String DA_STATEMACHINE_KEY = "da_statemachine_key";
	/**
	 * Request codes for the roadblock and failure screens. onActivityResult treats both alike:
	 * RESULT_OK restarts the app and walks the back stack, RESULT_CANCELED only walks the back
	 * stack.
	 */
	private static final int ROADBLOCK_REQUEST_CODE = 72;
	private static final int FAIL_LEPRECHAUN_REQUEST_CODE = 35;
	/**
	 * Boolean extra that getOnboardingExtras copies into mOnboarding; the launch helpers put it
	 * only when it is true, so an absent extra reads as false.
	 */
	public static final String EXTRA_ONBOARDING_KEY = "EXTRA_ONBOARDING_KEY";
	/**
	 * Boolean extra read by requestTutorialRefresh. When true, the modular tutorials run even if
	 * static onboarding is switched on.
	 */
	public static final String EXTRA_ONBOARDING_STATIC_DOWNLOAD_FAILED_KEY = "EXTRA_ONBOARDING_STATIC_KEY";
	public static final String TARGET = "TARGET";
	/**
	 * Stagger between successive coin or ticket launches: item index i starts i * 750 ms after the
	 * call, so six items start at 0, 750, 1500, 2250, 3000 and 3750 ms.
	 */
	private static final int ANIMATION_DELAY = 750;
	/**
	 * Used both as the fly-in duration and as the delay before each item is hidden, so an item
	 * vanishes as its translation ends.
	 */
	private static final int CLEAR_ANIMATION_DELAY = 500;
	/**
	 * All staggered launches are posted here, so clearBankRollupAnimation and
	 * clearContestRollupAnimation can cancel every pending one with a single
	 * removeCallbacksAndMessages(null).
	 */
	private Handler animationDelayHandler = new Handler();

	/**
	 * Message id from the intent that carried the pending link; clearDeepLink uses it to remove
	 * the matching push notification.
	 */
	private String mDeeplinkMessageId;
	/**
	 * Set by onNewIntent and consumed by checkRoutingDeeplink, but only after the dashboard has
	 * been initialized.
	 */
	private Uri mPendingDeeplink;

	/**
	 * Screen fragment most recently set by loadFragment or setCurrentFragment; onBackPressed,
	 * onActivityResult and smShowRegistrationActivity branch on its type.
	 */
	private Fragment mCurrentFragment;
	/**
	 * Arguments for the next fragment load and for RegisterLoginActivity. selectFeature and
	 * setNavDeepLinkTarget replace it, and the smLoad and smShow helpers read it.
	 */
	private Bundle extras;
	/**
	 * Full-window InterceptorView created on first use by disableAllClickInput. While it is
	 * VISIBLE, onBackPressed ignores back presses.
	 */
	private InterceptorView clickInterceptor;

	/**
	 * Holds the per-screen action bar view that loadActionBar inflates; it is emptied before each
	 * new view is added.
	 */
	private FrameLayout mActionBarContainer;
	private View mCustomActionBarView;
	/**
	 * Overlay frames inflated by smSetupViews and attached to the decor root. They host the coin
	 * and ticket views that the rollup animations move across the screen.
	 */
	private FrameLayout animTokenView;
	private FrameLayout animContestTicket;

	/**
	 * Decor root of the window. The overlays and the click interceptor are added here so that they
	 * cover both the content and the action bar.
	 */
	private ViewGroup rootView;
	/**
	 * Six coin views built by initCoinViews. winAmount caps every loop at six, so an index never
	 * goes past 5.
	 */
	private ArrayList<TokenIconImageView> tokenCoins;
	private ArrayList<ImageView> contestEntriesTickets;
	/**
	 * Display width and height in pixels, refreshed by smSetupViews and used by getCoinAnimation
	 * for the start point of each fly-in.
	 */
	private Pair<Integer, Integer> screenSize;

	/**
	 * References to open dialogs, kept so that onPause can dismiss any that are still showing and
	 * drop the reference.
	 */
	private VIPToastDialogFragment vipToastDialogFragment;
	private ChallengeToastDialogFragment challengeToastDialogFragment;
	private AppOfTheDayDialogFragment nativeAppOfTheDayDialog;
	private AppOfTheDayDialogFragment2 nativeAppOfTheDayDialog2;
	private ShareDialogFragment nativeShareDialog;
	private PasswordUpdateDialogFragment passwordUpdateDialog;

	/**
	 * Destination read by smRouteMenu. It is set by selectFeature, setNavDeepLinkTarget,
	 * smProcessBackStack and the share dialog, and the loaders for winners, friends, settings and
	 * feedback use it directly.
	 */
	private FragmentsEnum targetFragment;
	/**
	 * Tutorial currently shown. A new tutorial replaces it, and onActivityResult and
	 * drawTheSpotlightForTheDashScratchTutorial check its type to decide what to dismiss or
	 * highlight.
	 */
	TutorialBaseFragment tutorialBaseFragment;

	/**
	 * True while an onboarding pass is active. It is read from the launch intent, restored from
	 * saved state, set by shouldResetOnboarding and cleared at the end of
	 * dashboardLoadedAndVisible; back presses are ignored while it is true.
	 */
	private boolean mOnboarding = false;
	private OpportunityStep mOpportunityStep = null;
	/**
	 * Outcome of the last opportunity route. The start methods reset them and onActivityResult
	 * reads them back from the result intent; routeFulfilled makes smShowDashboardFragment mark
	 * the played game.
	 */
	private Boolean routeEnabled = true;
	private Boolean routeFulfilled = false;
	/**
	 * Reported in the dashboard-view-ready event. smShowDashboardFragment sets them only when a
	 * fulfilled route is recorded while the activity is not available.
	 */
	private boolean cardCompleted = false;
	private boolean oppCompleted = false;
	private boolean lowMemory = false;

	/**
	 * Cache of screen fragments keyed by class name so that each screen is reused. RECENT_WINNERS
	 * is never cached and is rebuilt on each load.
	 */
	private Map<String, Fragment> fragments = null;
	/**
	 * Screen currently selected. Many paths set it before loading, and the deep link handlers set
	 * it to DASHBOARD, which also makes later onResume calls skip the pending link check.
	 */
	private FragmentsEnum mLoadedFragment = FragmentsEnum.NONE;

	/**
	 * Values that smCheckAppVersion found changed. Only the changed ones are filled in, and the
	 * rest stay empty when passed to updateAppVersion.
	 */
	private String appVersionName = "";
	private String googleAdvertisingID = "";
	private String serverCode = "";
	private String registrationReferrer = "";

	/**
	 * Identify the opportunity for the next route. They are set by startRoute, startCampaignRoute,
	 * the deep link handlers and saved state, and read by smStartRoute, smStartCampaignRoute and
	 * onActivityResult.
	 */
	private String uniqueOppID = null, systemOppID = null, campaignID = null;
	/**
	 * Query values from the last campaign or opportunity deep link. scroll holds Boolean.valueOf
	 * of the scroll parameter, so a missing parameter gives false rather than null.
	 */
	public String code = null;
	public Boolean scroll = null;
	private Bundle stepParams = null;
	private OpportunityThumbnail opportunityThumbnail = null;
	/**
	 * Error text from a RESULT_ERROR route, shown by smShowRouteError; a fixed apology text is
	 * used when it is empty.
	 */
	private String stepError = null;

	/**
	 * True when the last pending link check routed somewhere; dashboardLoadedAndVisible then skips
	 * both the tutorials and the message queue.
	 */
	private boolean isRoutingDeeplink = false;
	/**
	 * Set once the dashboard has been shown; until then checkRoutingDeeplink holds pending links
	 * back.
	 */
	private boolean isDashboardInitialized = false;
	/**
	 * Limits the view-ready event to one per visit of the dashboard. It is cleared on every
	 * activity result and whenever a non-dashboard screen is loaded after initialization.
	 */
	private boolean hasDashboardReadyFired = false;

	/**
	 * Snapshot of the last route taken in onActivityResult, sent with the view-ready event and
	 * then set back to null.
	 */
	private String dashboardViewReadyCashWon = null;
	private String dashboardViewReadyOppID = null;
	private String dashboardViewReadyOppSubType = null;
	private String dashboardViewReadyOppType = null;
	private String dashboardViewReadyTokensWon = null;
	private String dashboardViewReadyUniqueOppID = null;

	private DashboardViewModel viewModel = null;

	/**
	 * Starts a fresh opportunity route with the route flags reset, so the view-ready event does
	 * not report the previous route's results. The outcome returns through onActivityResult with
	 * request code MelbeVoActivity.REQUEST_CODE.
	 */
	public void startRoute(String uniqueOppID, String systemOppID,
						   Bundle stepParams, OpportunityThumbnail opportunityThumbnail) {
		this.uniqueOppID = uniqueOppID;
		this.systemOppID = systemOppID;
		this.campaignID = null;
		this.stepParams = stepParams;
		routeEnabled = true;
		routeFulfilled = false;
		cardCompleted = false;
		oppCompleted = false;
		this.opportunityThumbnail = opportunityThumbnail;
		smStartRoute();
	}

	/**
	 * Same as startRoute but launches the campaign intent; it also returns with request code
	 * MelbeVoActivity.REQUEST_CODE.
	 */
	public void startCampaignRoute(String uniqueOppID, String systemOppID, String campaignID,
								   Bundle stepParams, OpportunityThumbnail opportunityThumbnail) {
		// launchCampaignIntent receives campaignID as well. The thumbnail is stored here, but
		// smStartCampaignRoute does not pass one to its launch.
		this.uniqueOppID = uniqueOppID;
		this.systemOppID = systemOppID;
		this.campaignID = campaignID;
		this.stepParams = stepParams;
		routeEnabled = true;
		routeFulfilled = false;
		cardCompleted = false;
		oppCompleted = false;
		this.opportunityThumbnail = opportunityThumbnail;
		smStartCampaignRoute();
	}

	/**
	 * Setup order matters here. The view model must exist before the identity check, and without
	 * an identity the app restarts and the method returns before any view or field is built.
	 * Tracking starts before the layout. The fragments map must exist before observers can load a
	 * screen, and saved state is restored after the first load is requested.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DashboardViewHolder.setFeHomeRedesign();
		SharedPreferencesHelper.putFirstSession(false);
		// viewModelFactory comes from the superclass. The view model is scoped to this activity
		// and survives configuration changes, so its live data can already hold a load result when
		// the activity is recreated.
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel.class);

		final String publicID = GarrolinCore.getInstance().getPublicId();
		final String userID = GarrolinCore.getInstance().getAppUserId();
		final UserProfileEntity userProfile = viewModel.getUserProfile();
		// The dashboard cannot run without a public id, a user id and a stored profile. restartApp
		// goes through WorkerUtils, and the return leaves every later field unset.
		if (TextUtils.isEmpty(publicID) //
				|| TextUtils.isEmpty(userID)//
				|| userProfile == null) {
			restartApp();
			return;
		}

		//AppCenterUtils
		AppCenterUtils.init(GarrolinCore.getInstance());
		// Crash and diagnostics helpers are keyed to the profile's public id.
		AppCenterUtils.setUserIdentifier(userProfile.getPublicID());
		
		//CrashlyticsUtils
		CrashlyticsUtils.init(GarrolinCore.getInstance());
		CrashlyticsUtils.setUserIdentifier(userProfile.getPublicID());
		
		//PerformanceMonitoringUtils
		PerformanceMonitoringUtils.init(GarrolinCore.getInstance());
		
		//Tracking SDKs
		initTrackingSdks(publicID, userID, userProfile);
		
		// requestWindowFeature has to come before setContentView, which the platform enforces by
		// throwing.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.activity_dashboard);
		// smSetupViews also runs in onStart, so a first start builds the overlays twice and the
		// second call replaces the first set.
		smSetupViews();
		mActionBarContainer = (FrameLayout) findViewById(R.id.action_bar_frame);

		fragments = new HashMap<>();
		// Only a fresh view model, with no load result yet, runs the version check (which ends in
		// updateAppVersion or loadOpportunities) and reads the onboarding flag from the intent.
		// After a configuration change the existing result stays and mOnboarding comes from saved
		// state below.
		if (viewModel.getLoadOpportunitiesResultLiveData().getValue() == null) {
			smCheckAppVersion();
			getOnboardingExtras(getIntent());
		}
		// Runs on every create, so a recreated activity attaches again to the same live data.
		observeViewModel();

		// Restores the route identity and the loaded screen, so onActivityResult and onBackPressed
		// still see the right values after recreation.
		if (savedInstanceState != null) {
			uniqueOppID = savedInstanceState.getString("uniqueOppID");
			systemOppID = savedInstanceState.getString("systemOppID");
			campaignID = savedInstanceState.getString("campaignID");
			mOnboarding = savedInstanceState.getBoolean("onboarding");
			mLoadedFragment = (FragmentsEnum) savedInstanceState.getSerializable("mLoadedFragment");
		}

		// isOnboardingB just returns mOnboarding, so an onboarding launch runs both blocks: the
		// package list is posted and touches are blocked until a tutorial or the message queue
		// enables them again.
		if (isOnboardingB()) {
			viewModel.postComPackages();
		}
		if (isOnboardingB()) {
			JRGLog.d("Onboarded","Onboarded");
			disableAllClickInput();
		}

		//event
		PermissionUtils.checkUserPermissions( //
				this
				,new PermissionUtils.OnUserPermissionCheckListener(){
					@Override
					public void onUserPermissionCheckComplete(Map<String, Boolean> results){
						EventHandler.getInstance().tagUserAndroidPermissionsEvent(results);
					}
				}
			 );

	}

	/**
	 * Only records the link and its message id. Routing happens on a later onResume through
	 * checkRoutingDeeplink, and only once the dashboard is initialized. An intent without data
	 * keeps any earlier pending link, but its messageId still overwrites the stored one, with null
	 * when the extra is absent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent.getData() != null) {
			mPendingDeeplink = intent.getData();
		}
		mDeeplinkMessageId = intent.getStringExtra("messageId");
	}

	/**
	 * Connects the view model's results to the flow. A successful opportunity load starts
	 * smInitializeDashboard; a failure opens the roadblock, no-internet or failure screen; the
	 * clover flag shows or hides the spinner dialog; and a today's-bonus response starts a route.
	 * The observers are bound to this activity's lifecycle.
	 */
	@Override
	public void observeViewModel() {
		viewModel.getLoadOpportunitiesResultLiveData().observe(this, b -> {
			JRGLog.d(TAG, JRGLogMessages.getObservedViewModelWithData("getLoadOpportunitiesResultLiveData", b));
		});
		viewModel.getLoadOpportunitiesSuccessLiveData().observe(this, response -> {
			JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("getLoadOpportunitiesSuccessLiveData"));
			smInitializeDashboard();
		});
		viewModel.getLoadOpportunitiesFailureLiveData().observe(this, e -> {
			JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("getLoadOpportunitiesFailureLiveData"));
			smShowFailLeprechaun(e);
		});
		// A null value is ignored, so only an explicit true or false changes the spinner.
		viewModel.getCloverDialogLiveData().observe(this, b -> {
			JRGLog.d(TAG, JRGLogMessages.getObservedViewModelWithData("getCloverDialogLiveData", b));
			if (b != null) {
				if (b) {
					showSpinningCloverDialog();
				} else {
					dismissSpinningCloverDialog();
				}
			}
		});
		viewModel.getTodayBonusLiveData().observe(this, response -> {
			JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("getTodayBonusLiveData"));
			// Only the first opportunity of the bonus response is used, and only when its oppID is
			// non-empty. extras is whatever the last navigation left, and it becomes the route's
			// step parameters.
			if (response != null //
					&& !EmptyUtils.isListEmpty(response.getOpportunities()) //
					&& response.getOpportunities().get(0) != null) {
				OpportunityDTO opportunityDTO = response.getOpportunities().get(0);
				if (!TextUtils.isEmpty(response.getOpportunities().get(0).oppID)) {
					startRoute( //
							opportunityDTO.oppID //
							,opportunityDTO.sysOppID //
							,extras //
							,OpportunityThumbnail.fromOpportunity(Opportunity.fromOpportunityDTO(opportunityDTO)) //
							 );
				}
			}
		});
	}

	/**
	 * Gives each analytics and attribution helper the user id and, when present, the profile.
	 * Conversion data from the attribution SDK arrives later on an async completion. When it is
	 * non-empty, its campaign, source, status, sub1, sub2 and jrg_ua values become Leanplum user
	 * attributes and the installer package is tagged. updateAppsFlyerID runs after every
	 * completion, with or without data.
	 */
	private void initTrackingSdks(final String publicID, final String userID, final UserProfileEntity userProfile) {
		EventHandler.getInstance().setUserProperties(DeviceUtils.getDeviceInfo());

		//Amplitude
		AmplitudeHelper.setUserId(userID);
		if (userProfile != null) {
			AmplitudeHelper.setUserProfileEntity(userProfile);
		}

		//appsflyer
		AppsFlyerUtils.getInstance().setCustomerId(userID);
		AppsFlyerUtils.getInstance().start(null);
		// whenCompleteAsync runs the callback once the promise completes, with either a map or a
		// throwable, on an executor thread rather than the main thread.
		AppsFlyerUtils.getInstance()
			.getConversionDataMapPromise()
			.whenCompleteAsync(//
					new BiConsumer<Map<String, String>, Throwable>() {
						@Override
						public void accept( //
											Map<String, String> appsflyerConversionDataMap //
											,Throwable throwable //
						) {
							if (!EmptyUtils.isMapEmpty(appsflyerConversionDataMap)) {
								HashMapUtils _userProperties = new HashMapUtils();
								_userProperties.addIfNotNull(
										LeanplumHelper.UserProperty.AF_CAMPAIGN.toString(),
										appsflyerConversionDataMap.get("campaign"));
								_userProperties.addIfNotNull(
										LeanplumHelper.UserProperty.AF_SOURCE.toString(),
										appsflyerConversionDataMap.get("media_source"));
								_userProperties.addIfNotNull(
										LeanplumHelper.UserProperty.AF_STATUS.toString(),
										appsflyerConversionDataMap.get("af_status"));
								_userProperties.addIfNotNull(
										LeanplumHelper.UserProperty.AF_SUB1.toString(),
										appsflyerConversionDataMap.get("af_sub1"));
								_userProperties.addIfNotNull(
										LeanplumHelper.UserProperty.AF_SUB2.toString(),
										appsflyerConversionDataMap.get("af_sub2"));
								_userProperties.addIfNotNull(
										LeanplumHelper.UserProperty.JRG_UA.toString(),
										appsflyerConversionDataMap.get("jrg_ua"));
								// addIfNotNull skips absent keys, so attributes and a forced
								// content update are sent only when at least one value was
								// present.
								if (!_userProperties.isEmpty()) {
									Leanplum.setUserAttributes(_userProperties);
									Leanplum.forceContentUpdate();
								}

								// The installer package name can be null, for example for an app
								// that was not installed through a store; addIfNotNull then leaves
								// it out of both maps.
								String installerPackageName //
										= getPackageManager()
										.getInstallerPackageName(getPackageName());
								HashMapUtils _eventParams = new HashMapUtils();
								_eventParams.addIfNotNull("installer_package_name", installerPackageName);
								EventHandler.getInstance().tagGenericEvent("appsflyer_conversion", _eventParams);

								HashMapUtils _userProps = new HashMapUtils();
								_userProps.addIfNotNull("installer_package_name", installerPackageName);
								EventHandler.getInstance().setUserProperties(_userProps);
							}
							new ProfileAPI().updateAppsFlyerID();
						}
					}
					);

		//jrg tracker
		JrgTrackerHelper.getInstance().setUserId(userID);
		if (userProfile != null) {
			JrgTrackerHelper.getInstance().setUserProperties(userProfile);
		}

		//facebook
		if (userProfile != null) {
			// Data processing options follow the profile's do-not-sell flag. Off gives an empty
			// option list. On gives the LDU option, with location arguments 1 and 1000 when the
			// state is CA and 0 and 0 for any other or missing state. A null profile leaves the
			// options unset here.
			if (!userProfile.getDoNotSell()) {
				FacebookSdk.setDataProcessingOptions(new String[] {});
			} else if (userProfile.getState() == null) {
				FacebookSdk.setDataProcessingOptions(new String[] { "LDU" }, 0, 0);
			} else if (userProfile.getState().equals("CA")) {
				FacebookSdk.setDataProcessingOptions(new String[] { "LDU" }, 1, 1000);
			} else {
				FacebookSdk.setDataProcessingOptions(new String[] { "LDU" }, 0, 0);
			}
		}

		//firebase
		FirebaseAnalyticsHelper.setUserId(userID);
		
		//leanplum
		if (userProfile != null) {
			LeanplumHelper.getInstance().setUserProfile(userProfile);
		}
	}

	/**
	 * Builds the AdManagerObject from identity and profile fields, copying each optional text
	 * field only when it is non-empty. It then replaces any earlier init callback with one that
	 * tags start, skip and completion events, and passes the server's initialize and cache lists
	 * to AdManager.manageAds. xAdVarsResponse must be non-null here, because its lists are read
	 * without a check.
	 */
	private void initAdSdks( //
							 final String publicID //
							 ,final String userID //
							 ,final UserProfileEntity userProfile //
							 ,XAdVarsResponse xAdVarsResponse //
	) {
		AdManagerObject.Builder adManagerObjectBuilder = new AdManagerObject.Builder();
		adManagerObjectBuilder.publicID(publicID);
		adManagerObjectBuilder.userID(userID);
		adManagerObjectBuilder.advertisingID(SharedPreferencesHelper.getGoogleAdvertisingId());
		adManagerObjectBuilder.deviceID(Utils.getAndroidId());
		if (userProfile != null) {
			if (!TextUtils.isEmpty(userProfile.getCity())) {
				adManagerObjectBuilder.city(userProfile.getCity());
			}
			adManagerObjectBuilder.consented(userProfile.getConsented());
			adManagerObjectBuilder.doNotSell(userProfile.getDoNotSell());
			if (!TextUtils.isEmpty(userProfile.getUserEmail())) {
				adManagerObjectBuilder.email(userProfile.getUserEmail());
			}
			if (!TextUtils.isEmpty(userProfile.getGender())) {
				adManagerObjectBuilder.gender(userProfile.getGender());
			}
			if (!TextUtils.isEmpty(userProfile.getState())) {
				adManagerObjectBuilder.state(userProfile.getState());
			}
			if (!TextUtils.isEmpty(userProfile.getZip())) {
				adManagerObjectBuilder.zip(userProfile.getZip());
			}
		}

		JRGLog.d("AdManager", "initializing ads: " + LeanplumVariables.FE_ADS_ENABLED);
		AdManager.InitializeCallback adManagerInitializeCallback = //
				new AdManager.InitializeCallback() {
					@Override
					public void onInitializeComplete( //
													  final String label //
													  ,final String content //
													  ,final String method_name //
													  ,final List<String> method_parameters //
													  ,final Boolean success //
					) {
						// The completion event is tagged only when success is non-null.
						if (success != null) {
							EventHandler
								.getInstance()
								.tagAdInitCallbackEvent(
												EventHandler.AdNetwork.getAdNetworkFromLabel(label)
												,method_name
												,method_parameters
												,content
												,label
												,success
												,new HashMap<>()
								                       );
						}
					}

					@Override
					public void onInitializeSkip( //
												  final String label //
												  ,final String content //
												  ,final String reason //
					) {
						EventHandler.getInstance().tagAdInitSkipEvent(
								EventHandler.AdNetwork.getAdNetworkFromLabel(label)
								,reason
								,content
								,label
								,new HashMap<>()
						);
					}

					@Override
					public void onInitializeStart(final String label //
							,final String content //
					) {
						EventHandler.getInstance().tagAdInitEvent( //
								EventHandler.AdNetwork.getAdNetworkFromLabel(label)
								,content //
								,label //
								,new HashMap<>() //
						);
					}
				};
		// Clearing first keeps a single registered callback when ads are set up again.
		AdManager.clearInitializeCallback();
		AdManager.addInitializeCallback(adManagerInitializeCallback);
		AdManager.manageAds( //
				GarrolinCore.getInstance() //
				,this //
				,adManagerObjectBuilder.build() //
				,xAdVarsResponse.getInitialize() //
				,xAdVarsResponse.getCache() //
							 );
	}

	@Override
	protected void onStart() {
		super.onStart();
		smSetupViews();
	}

	/**
	 * Pending links are checked here only when a screen other than the dashboard is loaded. For
	 * the dashboard, dashboardLoadedAndVisible does the check.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(mLoadedFragment != FragmentsEnum.DASHBOARD) {
			isRoutingDeeplink = checkRoutingDeeplink();
		}
	}

	/**
	 * Routes a pending link once both a link and an initialized dashboard exist, then drops the
	 * link and its message id whether or not routing happened. It returns
	 * handleInAppMessageDeepLink's answer, or false when nothing was pending.
	 */
	boolean checkRoutingDeeplink(){
		boolean isRouting = false;

		if(mPendingDeeplink != null && isDashboardInitialized)
		{
			isRouting = handleInAppMessageDeepLink(mPendingDeeplink);

			mPendingDeeplink = null;
			mDeeplinkMessageId = null;
		}

		return isRouting;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result starts a new view-ready cycle and takes a snapshot of the returned cash,
		// tokens and opportunity types. The ids are the ones this activity launched the route
		// with.
		hasDashboardReadyFired = false;

		dashboardViewReadyCashWon = IntentUtils.getString(data, EventConstants.EventProperty.CASH_WON.toString());
		dashboardViewReadyOppID = systemOppID;
		dashboardViewReadyOppSubType = IntentUtils.getString(data, "oppSubType");
		dashboardViewReadyOppType = IntentUtils.getString(data, "oppType");
		dashboardViewReadyTokensWon = IntentUtils.getString(data, EventConstants.EventProperty.TOKENS_WON.toString());
		dashboardViewReadyUniqueOppID = uniqueOppID;

		// The Facebook helper sees every result before this activity's own dispatch below.
		FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data);

		// Codes 1 and 2 come from the no-internet screen opened by smShowFailLeprechaun and
		// showNetworkError. MelbeVoActivity.REQUEST_CODE is the code used by smStartRoute and
		// smStartCampaignRoute.
		switch (requestCode) {
			case 1:
				if (getActionBar() != null) {
					getActionBar().show();
				}
				// REBOOT_RESULT_CODE restarts the app; RETRY_RESULT_CODE (request code 1 only)
				// retries loading opportunities.
				if (resultCode == NoInternetConnectionActivity.REBOOT_RESULT_CODE) {
					NoInternetConnectionActivity.restartApp(this);
				}
				if (resultCode == NoInternetConnectionActivity.RETRY_RESULT_CODE) {
					viewModel.loadOpportunities();
				}
				break;
			case 2:
				if (getActionBar() != null) {
					getActionBar().show();
				}
				if (resultCode == NoInternetConnectionActivity.REBOOT_RESULT_CODE) {
					NoInternetConnectionActivity.restartApp(this);
				}
				break;
			case ROADBLOCK_REQUEST_CODE:
			case FAIL_LEPRECHAUN_REQUEST_CODE:
				switch (resultCode) {
					case Activity.RESULT_OK:
						restartApp();
						smProcessBackStack();
						break;
					case Activity.RESULT_CANCELED:
						smProcessBackStack();
						break;
					default:
						break;
				}
				break;
			// Results for request code 140 go to ReferUtils.
			case 140:
				ReferUtils.OnActivityResult(requestCode, resultCode, data);
				break;
			// opportunity routes
			case MelbeVoActivity.REQUEST_CODE_DEMO:
			case MelbeVoActivity.REQUEST_CODE:
				// Missing flags default to enabled and not fulfilled, which matches the values set
				// by the start methods.
				routeEnabled = IntentUtils.getBoolean(data, "isEnabled", true);
				routeFulfilled = IntentUtils.getBoolean(data, "isFulfilled", false);
				switch (resultCode) {
					case Activity.RESULT_OK:
						// After a DASH presentation, input stays blocked when the dashboard
						// fragment is current and present in the manager, and is unblocked
						// otherwise. requestInAppMessageRefresh or a tutorial's dismiss listener
						// unblocks it again later.
						if (IntentUtils.getString(data, "presentationView").equals(ClientContent.OpportunityView.DASH.toString())) {
							if (mCurrentFragment instanceof DashboardFragment && isDashboardFragment()) {
								disableAllClickInput();
							} else {
								enableAllClickInput();
							}
							// A finished onboarding scratch card or dash contest marks its
							// tutorial module complete and dismisses the matching tutorial if it
							// is showing. Type and subtype are compared case-insensitively.
							// shouldResetOnboarding may then switch onboarding back on when
							// another module is still due.
							if (IntentUtils.getString(data, "oppType").equalsIgnoreCase("onboarding") //
									|| IntentUtils.getString(data, "oppSubType").equalsIgnoreCase("onboarding")) {
								if (IntentUtils.getString(data, "oppType").equalsIgnoreCase("scratchcard") //
										|| IntentUtils.getString(data, "oppSubType").equalsIgnoreCase("scratchcard")) {
									SharedPreferencesHelper.putDashScratchTutorialModuleCompleted(true);
									if (tutorialBaseFragment instanceof DashScratchTutorialMessage) {
										dismissDialogFragment(tutorialBaseFragment, "Dismissed DashScratchTutorialMessage in onActivityResult");
									}
								}
								if (IntentUtils.getString(data, "oppType").equalsIgnoreCase("dash-contest") //
										|| IntentUtils.getString(data, "oppSubType").equalsIgnoreCase("dash-contest")) {
									SharedPreferencesHelper.putDashDemoContestTutorialModuleCompleted(true);
									if (tutorialBaseFragment instanceof DashDemoContestTutorialMessage) {
										dismissDialogFragment(tutorialBaseFragment, "Dismissed DashDemoContestTutorialMessage in onActivityResult");
									}
								}
								shouldResetOnboarding();
							}
						}
						// When the route did not report fulfillment, the stored relationship
						// status of both the opportunity and the scratch game for uniqueOppID is
						// updated.
						if (!routeFulfilled) {
							GarrolinCore.getGarrolinDBInstance().updateOpportunityRelationshipStatus(uniqueOppID);
							GarrolinCore.getGarrolinDBInstance().updateScratchGameRelationshipStatus(uniqueOppID);
						}
						smCompleteRoute();
						smShowDashboardFragment();
						break;
					case Activity.RESULT_CANCELED:
						smShowDashboardFragment();
						showNetworkError(data);
						break;
					// RESULT_ERROR reports a step error, and the message is kept for the retry dialog.
					case MelbeVoActivity.RESULT_ERROR:
						stepError = IntentUtils.getString(data, "StepError");
						smShowRouteError();
						showNetworkError(data);
						break;
					// RESULT_SHOW_REGISTRATION asks for registration, with the dashboard shown
					// underneath.
					case MelbeVoActivity.RESULT_SHOW_REGISTRATION:
						smShowRegisterLoginActivity();
						smShowDashboardFragment();
						break;
					default:
						smShowDashboardFragment();
						break;
				}
				break;
		}//End switch

		// Trigger onActivityResult calls for all attached fragments
		List<Fragment> allFragments = getSupportFragmentManager().getFragments();
		for (Fragment oneFragment : allFragments) {
			oneFragment.onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * Saves the route identity, the onboarding flag and the loaded screen that onCreate restores.
	 * stepParams, extras and targetFragment are not saved.
	 */
	@Override
	protected void onSaveInstanceState(final Bundle savedInstanceState) {
		savedInstanceState.putString("uniqueOppID", uniqueOppID);
		savedInstanceState.putString("systemOppID", systemOppID);
		savedInstanceState.putString("campaignID", campaignID);
		savedInstanceState.putBoolean("onboarding", mOnboarding);
		savedInstanceState.putSerializable("mLoadedFragment", mLoadedFragment);
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Dismisses each tracked dialog that is still set and drops its reference, so none of them
	 * stays attached while the activity is paused.
	 */
	@Override
	protected void onPause() {
		if(nativeShareDialog != null) {
			dismissDialogFragment(nativeShareDialog);
			nativeShareDialog = null;
		}

		if(passwordUpdateDialog != null){
			dismissDialogFragment(passwordUpdateDialog);
			passwordUpdateDialog = null;
		}

		if(nativeAppOfTheDayDialog != null){
			dismissDialogFragment(nativeAppOfTheDayDialog);
			nativeAppOfTheDayDialog = null;
		}

		if(nativeAppOfTheDayDialog2 != null){
			dismissDialogFragment(nativeAppOfTheDayDialog2);
			nativeAppOfTheDayDialog2 = null;
		}

		if(challengeToastDialogFragment != null){
			dismissDialogFragment(challengeToastDialogFragment);
			challengeToastDialogFragment = null;
		}

		if(vipToastDialogFragment != null) {
			dismissDialogFragment(vipToastDialogFragment);
			vipToastDialogFragment = null;
		}

		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Pairs with smSetupViews in onStart, which attaches fresh overlays, so a stopped
		// dashboard leaves none on the decor view.
		rootView.removeView(animTokenView);
		rootView.removeView(animContestTicket);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Back is ignored during onboarding or while the click interceptor is visible. Feedback first
	 * pops its own child stack. The dashboard, when the exit modal variable is B, closes an open
	 * tab or asks before leaving. My Account returns to the dashboard, and every other screen
	 * walks the back stack through smProcessBackStack.
	 */
	@Override
	public void onBackPressed() {

		if (!mOnboarding && (clickInterceptor == null || clickInterceptor.getVisibility() != View.VISIBLE)) {
			if (mCurrentFragment instanceof FeedbackFragment) {
				if (!((FeedbackFragment) mCurrentFragment).popChildFragmentBackStack()) {
					smProcessBackStack();
				}
			} else if (LeanplumVariables.isB(LeanplumVariables.FE_EXIT_APP_MODAL) &&
					mCurrentFragment instanceof DashboardFragment &&
					mLoadedFragment == FragmentsEnum.DASHBOARD) {
				if (((DashboardFragment)mCurrentFragment).getCurrentOpenTab() !=
						DashboardFragment.DashboardFragmentTab.NONE) {
					JRGLog.d(TAG, "Closing " + ((DashboardFragment)mCurrentFragment).getCurrentOpenTab());
					((DashboardFragment)mCurrentFragment).closeOpenTab();
				} else {
					// newInstance can return null, and back then does nothing. A positive click
					// walks the back stack, which closes the activity from the dashboard.
					ExitAppModalDialog dialog = ExitAppModalDialog.newInstance(this, new InformDialog.TwoButtonDialogClickListener() {
						@Override
						public void onPositiveClick(String dialogLabel) {
							smProcessBackStack();
						}

						@Override
						public void onNegativeClick() {

						}
					});
					if (dialog != null) {
						dialog.show(getSupportFragmentManager(), null);
					}
				}
			} else if(mCurrentFragment instanceof MyAccountFragment){
				loadFragment(extras, FragmentsEnum.DASHBOARD);
			} else {
				smProcessBackStack();
			}
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		lowMemory = true;
	}

	/**
	 * Each attached fragment receives the permission results, whatever the request code.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		JRGLog.log(requestCode , permissions , grantResults);

		List<Fragment> allFragments = getSupportFragmentManager().getFragments();
		for (Fragment oneFragment : allFragments) {
			oneFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Lets a fragment register itself as current; onBackPressed and onActivityResult then check
	 * its type.
	 */
	public void setCurrentFragment(Fragment fragment) {
		mCurrentFragment = fragment;
	}

	/**
	 * The Facebook login, share and graph callbacks in this group only log and change no state.
	 */
	@Override
	public void onLoginSuccess(LoginResult loginResult) {
		JRGLog.d(FACEBOOK_TAG, "onLoginSuccess()");
	}

	@Override
	public void onLoginCancel() {
		JRGLog.d(FACEBOOK_TAG, "onLoginCancel()");
	}

	@Override
	public void onLoginError(FacebookException ex) {
		JRGLog.d(FACEBOOK_TAG, "onLoginError()");
	}

	@Override
	public void onShareSuccess(Sharer.Result result) {
		JRGLog.d(FACEBOOK_TAG, "onShareSuccess()");
	}

	@Override
	public void onShareCancel() {
		JRGLog.d(FACEBOOK_TAG, "onShareCancel()");
	}

	@Override
	public void onShareError(FacebookException ex) {
		JRGLog.d(FACEBOOK_TAG, "onShareError()");
	}

	@Override
	public void onMeRequestComplete(SocialUser socialUser) {
		JRGLog.d(FACEBOOK_TAG, "onMeRequestComplete()");
	}

	@Override
	public void onMyFriendsRequestComplete(List<SocialUser> friends) {
		JRGLog.d(FACEBOOK_TAG, "onMyFriendsRequestComplete()");
	}

	/**
	 * Treats a link as in-app when its scheme is jrg or garrolin or its host matches one of the
	 * listed hosts; any other link is opened through UriUtils.launchUri. A navigation link sets
	 * targetFragment and routes at once, returning true only when the target differs from the
	 * loaded screen. Opportunity and campaign links return true and start the route from their
	 * listener, possibly after a network lookup. Every other case returns false.
	 */
	public boolean handleInAppMessageDeepLink(final Uri uri) {
		JRGLog.d(TAG, String.format(Locale.US, "Uri : %s", uri.toString()));
		boolean isInApp = uri.getScheme().toLowerCase().equals("jrg") //
				|| uri.getScheme().toLowerCase().equals("garrolin") //
				|| uri.getHost().toLowerCase().equals("com.garrolin.scratch") //
				|| uri.getHost().toLowerCase().equals("deeplink.app.example") //
				|| uri.getHost().toLowerCase().equals("app.example") //
				|| uri.getHost().toLowerCase().equals("scratch.app.example") //
				|| uri.getHost().toLowerCase().endsWith("app.example");
		if (isInApp) {
			// parseDeepLinkUri stores the parsed link statically in DeepLinkHandler, where the
			// branches below and the handle helpers read it.
			DeepLinkHandler.parseDeepLinkUri(uri);
			if (DeepLinkHandler.getDeepLink() != null)//
			{
				if (DeepLinkHandler.getDeepLink() instanceof DeepLinkHandler.NavigationDeepLink) {
					setNavDeepLinkTarget((DeepLinkHandler.NavigationDeepLink)DeepLinkHandler.getDeepLink());
					// clearDeepLink also drops mPendingDeeplink, removes the link's notification
					// and clears the stored message queue.
					clearDeepLink();
					if(targetFragment != null && targetFragment != mLoadedFragment){
						smRouteMenu();
						return true;
					}
				}
				else if (DeepLinkHandler.getDeepLink() instanceof DeepLinkHandler.OpportunityDeepLink) {
					handleOppDeepLink(new HandleDeepLinkListener() {
						@Override
						public void onHandleDeepLink(boolean isNeedStartRoute) {
							if (isNeedStartRoute) {
								// For a resolved opportunity, the dashboard's own scratch game for
								// systemOppID is launched in place when it is listed, after
								// scrolling to it if the link's scroll value was true. Without a
								// dashboard or a matching game, a full route starts with the
								// fields the handler just filled.
								final DashboardFragment dashboardFragment = getDashboardFragment();
								if (dashboardFragment != null) {
									ScratchGame scratchGame = null;
									for (ScratchGame _scratchGame : viewModel.getScratchGames()) {
										if (_scratchGame.getSystemOppID().equals(systemOppID)) {
											scratchGame = _scratchGame;
											break;
										}
									}
									if (scratchGame != null) {
										String referrer = null;
										if (!TextUtils.isEmpty(uri.getQueryParameter("referrer"))) {
											referrer = uri.getQueryParameter("referrer");
										}
										if (scroll) {
											final ScratchGame finalScratchGame = scratchGame;
											final String finalReferrer = referrer;
											dashboardFragment.scrollToScratchCardBySystemOppID(systemOppID, new DashboardFragment.DashboardFragmentOnScrollListener() {
												@Override
												public void onScrollStateIdle() {
													dashboardFragment.launchScratchGame(finalScratchGame, stepParams, finalReferrer);
												}
											});
										} else {
											dashboardFragment.launchScratchGame(scratchGame, stepParams, referrer);
										}
									} else {
										startRoute(uniqueOppID, systemOppID, stepParams, opportunityThumbnail);
									}
								} else {
									startRoute(uniqueOppID, systemOppID, stepParams, opportunityThumbnail);
								}
							}
						}
					});
					return true;
				}
				else if (DeepLinkHandler.getDeepLink() instanceof DeepLinkHandler.CampaignDeepLink) {
					handleCampaignDeepLink(new HandleDeepLinkListener() {
						@Override
						public void onHandleDeepLink(boolean isNeedStartRoute) {
							if (isNeedStartRoute) {
								startCampaignRoute(uniqueOppID, systemOppID, campaignID, stepParams, opportunityThumbnail);
							}
						}
					});
					return true;
				}
			}
		} else {
			UriUtils.launchUri(this, uri);
		}
		return false;
	}
	
	/*
	 * Returns true when targetFragment != null
	 */
	private boolean setNavDeepLinkTarget(DeepLinkHandler.NavigationDeepLink navigationDeepLink) {
		// Builds fresh extras for the destination. A non-empty referrer is copied into both the
		// extras and registrationReferrer.
		Bundle extrasBundle = new Bundle();
		if (!TextUtils.isEmpty(navigationDeepLink.getUri().getQueryParameter("referrer"))) {
			extrasBundle.putString("referrer", navigationDeepLink.getUri().getQueryParameter("referrer"));
			registrationReferrer = navigationDeepLink.getUri().getQueryParameter("referrer");
		}
		String referrer = navigationDeepLink.getUri().getQueryParameter("referrer");
		// Destinations are matched upper-cased. Several of them keep the dashboard as target and
		// act directly: WALLET and ALERTS open their panel only when the dashboard is already
		// loaded, and VIP and PRIZE_WHEEL launch their own activities. An unknown name falls back
		// to the dashboard.
		switch(navigationDeepLink.getDestination().toUpperCase()) {
			case "CONTESTS":
				targetFragment = FragmentsEnum.REDEEM_CONTESTS;
				break;
			case "DASHBOARD":
				targetFragment = FragmentsEnum.DASHBOARD;
				break;
			case "WALLET":
				targetFragment = FragmentsEnum.DASHBOARD;
				if(mLoadedFragment == FragmentsEnum.DASHBOARD && fragments.get(FragmentsEnum.DASHBOARD.getClassName()) instanceof DashboardFragment){
					((DashboardFragment)fragments.get(FragmentsEnum.DASHBOARD.getClassName())).navOpenWallet();
				}
				break;
			case "ALERTS":
				targetFragment = FragmentsEnum.DASHBOARD;
				if(mLoadedFragment == FragmentsEnum.DASHBOARD && fragments.get(FragmentsEnum.DASHBOARD.getClassName()) instanceof DashboardFragment){
					((DashboardFragment)fragments.get(FragmentsEnum.DASHBOARD.getClassName())).navOpenAlerts();
				}
				break;
			case "EARN_MORE_TOKENS":
				targetFragment = FragmentsEnum.GET_MORE_TOKENS;
				break;
			case "INSTANT_REWARDS":
				targetFragment = FragmentsEnum.REDEEM_INSTANTREWARDS;
				break;
			case "REDEEM_CASH":
				targetFragment = FragmentsEnum.REDEEM_CASH;
				break;
			case "RECENT_WINNERS":
				targetFragment = FragmentsEnum.RECENT_WINNERS;
				break;
			case "VIP":
				targetFragment = FragmentsEnum.DASHBOARD;
				VipActivity.launchVipActivity(this, "top_nav");
				break;
			case "PRIZE_WHEEL":
				targetFragment = FragmentsEnum.DASHBOARD;
				PrizeWheelActivity.launchPrizeWheelActivity(this, DashboardActivity.class.getSimpleName());
				break;
			case "CHALLENGES":
				targetFragment = FragmentsEnum.DASHBOARD;
				break;
			case "DAILY_REWARD":
				targetFragment = FragmentsEnum.DASHBOARD;
				break;
			case "REGISTER":
				// A registered user is sent to the dashboard rather than to registration.
				targetFragment = viewModel.isRegistered() ? FragmentsEnum.DASHBOARD : //
					FragmentsEnum.REGISTER;
				break;
			case "TODAYS_BONUS":
				targetFragment = FragmentsEnum.TODAYS_BONUS;
				break;
			case "SETTINGS":
				targetFragment = FragmentsEnum.SETTINGS;
				break;
			case "FEEDBACK":
				targetFragment = FragmentsEnum.FEEDBACK;
				break;
			// The FEEDBACK cases put the option to open into extras. When feedback is already on
			// screen it is told to open that option directly, because handleInAppMessageDeepLink
			// does not reload a screen that is already loaded.
			case "FEEDBACK_SHARE":
				targetFragment = FragmentsEnum.FEEDBACK;
				extrasBundle.putSerializable(FeedbackFragment.class.getSimpleName(), FeedbackFragment.FeedbackOption.SHARE_WITH_FRIENDS);
				if(mLoadedFragment == FragmentsEnum.FEEDBACK && fragments.get(FragmentsEnum.FEEDBACK.getClassName()) instanceof FeedbackFragment){
					((FeedbackFragment)fragments.get(FragmentsEnum.FEEDBACK.getClassName())).performClick(extrasBundle);
				}
				break;
			case "FEEDBACK_CONFUSED":
				targetFragment = FragmentsEnum.FEEDBACK;
				extrasBundle.putSerializable(FeedbackFragment.class.getSimpleName(), FeedbackFragment.FeedbackOption.CONFUSED);
				if(mLoadedFragment == FragmentsEnum.FEEDBACK && fragments.get(FragmentsEnum.FEEDBACK.getClassName()) instanceof FeedbackFragment){
					((FeedbackFragment)fragments.get(FragmentsEnum.FEEDBACK.getClassName())).performClick(extrasBundle);
				}
				break;
			case "FEEDBACK_FAQS":
				targetFragment = FragmentsEnum.FEEDBACK;
				extrasBundle.putSerializable(FeedbackFragment.class.getSimpleName(), FeedbackFragment.FeedbackOption.CONFUSED);
				extrasBundle.putSerializable(FeedbackConfusedFragment.class.getSimpleName(), FeedbackConfusedFragment.MenuOption.FREQUENTLY_ASKED_QUESTIONS);
				if(mLoadedFragment == FragmentsEnum.FEEDBACK && fragments.get(FragmentsEnum.FEEDBACK.getClassName()) instanceof FeedbackFragment){
					((FeedbackFragment)fragments.get(FragmentsEnum.FEEDBACK.getClassName())).performClick(extrasBundle);
				}
				break;
			case "FEEDBACK_CONTACT_SUPPORT":
				targetFragment = FragmentsEnum.FEEDBACK;
				extrasBundle.putSerializable(FeedbackFragment.class.getSimpleName(), FeedbackFragment.FeedbackOption.CONFUSED);
				extrasBundle.putSerializable(FeedbackConfusedFragment.class.getSimpleName(), FeedbackConfusedFragment.MenuOption.CONTACT_SUPPORT);
				if(mLoadedFragment == FragmentsEnum.FEEDBACK && fragments.get(FragmentsEnum.FEEDBACK.getClassName()) instanceof FeedbackFragment){
					((FeedbackFragment)fragments.get(FragmentsEnum.FEEDBACK.getClassName())).performClick(extrasBundle);
				}
				break;
			// FEEDBACK_REVIEW opens the store page and leaves targetFragment as it was, so the
			// return value reflects the earlier target.
			case "FEEDBACK_REVIEW":
				PlayStoreUtils.launchPlayStore(this);
				break;
			case "FRIENDS":
				targetFragment = FragmentsEnum.FRIENDS;
				break;
			default:
				targetFragment = FragmentsEnum.DASHBOARD;
				break;
		}

		// extras is replaced even when the chosen target is the same as before.
		extras = extrasBundle;
		return targetFragment != null;
	}

	/**
	 * Forgets both the parsed and the pending link and removes the push notification for its
	 * message id. It then calls getMessagesFromDBAndClear on a new processor and discards the
	 * result.
	 */
	private void clearDeepLink() {
		DeepLinkHandler.clearDeepLink();
		mPendingDeeplink = null;

		if (!TextUtils.isEmpty(mDeeplinkMessageId)){
			LeanplumHelper.PushNotifications.removeNotificationForMessageId(mDeeplinkMessageId);
		}
		mDeeplinkMessageId = null;

		new MessageQueueProcessor(this, null).getMessagesFromDBAndClear();
	}

	/**
	 * True only when the event has not fired for this visit and the dashboard is the loaded
	 * screen.
	 */
	private boolean shouldTriggerDashboardViewReady() {
		JRGLog.d(TAG, " hasDashboardReadyFired: " + hasDashboardReadyFired + " mLoadedFragment: " + mLoadedFragment);
		return !hasDashboardReadyFired && //
		mLoadedFragment == FragmentsEnum.DASHBOARD;	
	}

	/**
	 * With static onboarding on and its download not failed, no modular tutorial runs and input is
	 * left as it is. Otherwise input is blocked and FE_MODULAR_ONBOARDING_ORDER is walked in
	 * order. The first module whose check passes is started and the method returns with input
	 * still blocked; that tutorial's dismiss listener enables it again. If no module applies,
	 * input is enabled. Example: order [dashearnusetokentutorialmodule, dashscratchtutorialmodule]
	 * for a first-time user starts the token tutorial even if the scratch demo is also due.
	 */
	protected void requestTutorialRefresh() {
		JRGLog.log();
		boolean isOnboardingStaticDownloadFailed = getIntent().getBooleanExtra(EXTRA_ONBOARDING_STATIC_DOWNLOAD_FAILED_KEY, false);
		if (LeanplumVariables.isB(LeanplumVariables.FE_ONBOARDING_STATIC_KEY) && !isOnboardingStaticDownloadFailed) {
			JRGLog.d(TAG, "Static Onboarding");
		} else {
			disableAllClickInput();
			for(String onboardingOrderItem : LeanplumVariables.getStringListFromStringVar(LeanplumVariables.FE_MODULAR_ONBOARDING_ORDER)) {
				if (onboardingOrderItem == null) {
					continue;
				}
				// Module names are compared case-insensitively; null entries and unknown names are
				// skipped.
				if (onboardingOrderItem.equalsIgnoreCase("dashscratchtutorialmodule")) {
					ScratchGame scratchGame = shouldStartDashScratchTutorialMessage();
					if (scratchGame != null) {
						disableAllClickInput();
						startDashScratchTutorialMessageBackground(scratchGame);
						return;
					}
				}
				if (onboardingOrderItem.equalsIgnoreCase("dashearnusetokentutorialmodule")) {
					if (shouldStartDashEarnUseTokenTutorialMessage()) {
						disableAllClickInput();
						startDashEarnUseTokenTutorialMessageBackground();
						return;
					}
				}
				if (onboardingOrderItem.equalsIgnoreCase("dashdemocontesttutorialmodule")) {
					ScratchGame scratchGame = shouldStartDashDemoContestTutorialMessage();
					if (scratchGame != null) {
						disableAllClickInput();
						startDashDemoContestTutorialMessageBackground(scratchGame);
						return;
					}
				}
			}
			enableAllClickInput();
		}
	}

	/**
	 * Enables input, then at most once per dashboard visit tags the view-ready event with the
	 * snapshot of the last route and runs the tutorial check, which may block input again. The
	 * snapshot is then cleared, so the next event without a route reports nulls.
	 */
	private void requestInAppMessageRefresh() {
		JRGLog.log();
		enableAllClickInput();
		
		if (shouldTriggerDashboardViewReady()) {
			JRGLog.d(TAG, "requestInAppMessageRefresh - dashboard view ready");
			
			EventHandler.getInstance().tagDashboardViewReadyEvent(//
					System.currentTimeMillis()
					,dashboardViewReadyOppID
					,dashboardViewReadyUniqueOppID
					,routeEnabled
					,routeFulfilled
					,cardCompleted 
					,oppCompleted
					,mOnboarding
					,dashboardViewReadyCashWon 
					,dashboardViewReadyOppSubType 
					,dashboardViewReadyOppType 
					,dashboardViewReadyTokensWon 
					);
			
			requestTutorialRefresh();

			dashboardViewReadyCashWon = null;
			dashboardViewReadyOppID = null;
			dashboardViewReadyOppSubType = null;
			dashboardViewReadyOppType = null;
			dashboardViewReadyTokensWon = null;
			dashboardViewReadyUniqueOppID = null;

			hasDashboardReadyFired = true;
		}
	}
	
	/**
	 * Starts a new MessageQueueProcessor with this activity as its listener. onQueueStart enables
	 * input, and onQueueEnd schedules the in-app refresh.
	 */
	private void processMessageQueue() {
		JRGLog.log();
		MessageQueueProcessor messageQueueProcessor = new MessageQueueProcessor(DashboardActivity.this, null);
		messageQueueProcessor.addEvent(DashboardActivity.this);
		messageQueueProcessor.start();
	}
	
	/**
	 * onQueueEnd passes false, which schedules requestInAppMessageRefresh one second later; true
	 * does nothing.
	 */
	private void processLeanplumAfterMessageQueue(boolean wasInitialized) {
		JRGLog.log( wasInitialized );
		if (!wasInitialized) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					JRGLog.d("processLeanplumAfterMessageQueue","requestInAppMessageRefresh");
					requestInAppMessageRefresh();
				}
			}, 1000);
		}
	}

	/*
	 * Fragment Loading Section
	 */

	protected void redeem() {
		// redeem and claim open instant rewards or cash redemption through selectFeature, so they
		// take the same path as a menu choice.
		selectFeature(FragmentsEnum.REDEEM_INSTANTREWARDS);
	}

	protected void claim() {
		selectFeature(FragmentsEnum.REDEEM_CASH);
	}

	/**
	 * Both methods open RegisterLoginActivity only for unregistered users. The boolean passed on
	 * selects login (true) or registration (false).
	 */
	public void showRegistrationScreen(String registrationReferrer){
		 if( !viewModel.isRegistered() ) {launchRegisterLoginActivity(false, registrationReferrer);}
		
	}

	public void showLoginScreen(String registrationReferrer){ 
		if(!viewModel.isRegistered()){
			launchRegisterLoginActivity(true, registrationReferrer );}
		}

	/**
	 * Does nothing unless the last route was fulfilled and a dashboard fragment exists. With the
	 * activity available, the fragment marks the game as played and refreshes itself. Otherwise
	 * the view model records the played state, cardCompleted is taken from the first stored game
	 * for uniqueOppID, oppCompleted is set, the game is removed from the database when the
	 * checkmark variable is A, and the grid is redrawn without the flip. runOnUiThread lets
	 * callers on any thread use it.
	 */
	public void smShowDashboardFragment() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if (routeFulfilled) {
					final DashboardFragment dashboardFragment = getDashboardFragment();
					if (dashboardFragment != null) {
						if (isActivityAvailable) {
							dashboardFragment.markGameAsPlayedAndRefreshUI(uniqueOppID);
						} else {
							viewModel.updateScratchGameAlreadyPlayed(uniqueOppID, routeFulfilled);
							List<ScratchGame> scratchGames = viewModel.getScratchGamesByUniqueOppID(uniqueOppID);
							if (!EmptyUtils.isListEmpty(scratchGames)) {
								ScratchGame scratchGame = scratchGames.get(0);
								if (scratchGame != null) {
									cardCompleted = scratchGame.isScratchCard(scratchGame.getTileFrontUrl());
								}
							}
							oppCompleted = true;
							if (LeanplumVariables.isA(LeanplumVariables.FE_DASH_OPP_COMPLETE_CHECKMARK)) {
								GarrolinCore.getGarrolinDBInstance().removeScratchGame(uniqueOppID);
							}
							if (dashboardFragment.isGamesDisplayed()) {
								dashboardFragment.smDisplayGamesWithoutFlip(); // Just update the UI
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Skipped while the activity is unavailable or finishing. The cached instance for the screen
	 * is reused when present and its arguments become data or an empty Bundle. Its action bar is
	 * installed, content_frame is replaced, and a back stack entry named by the class name is
	 * pushed. commitAllowingStateLoss lets a load run after state is saved, though that
	 * transaction may then be lost. Loading a non-dashboard screen after initialization lets the
	 * view-ready event fire again on return.
	 */
	public void loadFragment(final Bundle data, final FragmentsEnum fragEnum) {
		if (isActivityAvailable && !isFinishing()) {
			mLoadedFragment = fragEnum;
			Fragment fragment = fragments.get(fragEnum.getClassName());
			if (fragment == null) {
				fragment = Fragment.instantiate(getBaseContext(), fragEnum.getClassName());

				fragment.setArguments(data == null ? new Bundle() : data);
				// RECENT_WINNERS gets a new instance on every load.
				if (fragEnum != FragmentsEnum.RECENT_WINNERS) {
					fragments.put(fragEnum.getClassName(), fragment);
				}
			} else {
				fragment.setArguments(data == null ? new Bundle() : data);
			}
			mCurrentFragment = fragment;
			loadActionBar(fragEnum);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, fragment, fragEnum.getClassName())
					.addToBackStack(fragEnum.getClassName())
					.commitAllowingStateLoss();

			if (isDashboardInitialized && fragEnum != FragmentsEnum.DASHBOARD) {
				hasDashboardReadyFired = false;
			}
		}
	}

	/**
	 * Inflates the layout the enum names, sizes it to fill the container and swaps it in.
	 * mLoadedFragment is set here too, so smProcessBackStack can restore a screen's bar before
	 * routing. Token screens get the token balance and cash redemption gets the money balance. The
	 * returned view is also kept for getCustomActionBarView.
	 */
	public View loadActionBar(final FragmentsEnum loadedFragmentEnum) {
		LayoutInflater mLinflater = LayoutInflater.from(this);
		mCustomActionBarView = mLinflater.inflate(loadedFragmentEnum.getActionbarLayout(), null);
		if (mCustomActionBarView != null) {
			ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
					ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			mCustomActionBarView.setLayoutParams(params);
		}
		mActionBarContainer.removeAllViews();
		mActionBarContainer.addView(mCustomActionBarView);

		mLoadedFragment = loadedFragmentEnum;
		if (loadedFragmentEnum == FragmentsEnum.GET_MORE_TOKENS
				|| loadedFragmentEnum == FragmentsEnum.REDEEM_CONTESTS
				|| loadedFragmentEnum == FragmentsEnum.REDEEM_INSTANTREWARDS) {
			Utils.updateUserTokensInView(mCustomActionBarView);
		}

		if (loadedFragmentEnum == FragmentsEnum.REDEEM_CASH) {
			Utils.updateUserMoneyInView(mCustomActionBarView);
		}

		return mCustomActionBarView;
	}

	public View getCustomActionBarView() {
		return mCustomActionBarView;
	}

	/**
	 * Attaches the coin overlay to the decor root and fills it with six invisible coins at the
	 * bank icon size. It has to run after smSetupViews has inflated animTokenView.
	 */
	private void initCoinViews() {
		rootView = (ViewGroup) getWindow().getDecorView().getRootView();
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		rootView.addView(animTokenView, params);

		TokenIconImageView coin1 = new TokenIconImageView(DashboardActivity.this);
		TokenIconImageView coin2 = new TokenIconImageView(DashboardActivity.this);
		TokenIconImageView coin3 = new TokenIconImageView(DashboardActivity.this);
		TokenIconImageView coin4 = new TokenIconImageView(DashboardActivity.this);
		TokenIconImageView coin5 = new TokenIconImageView(DashboardActivity.this);
		TokenIconImageView coin6 = new TokenIconImageView(DashboardActivity.this);

		tokenCoins = new ArrayList<>(6);
		tokenCoins.add(coin1);
		tokenCoins.add(coin2);
		tokenCoins.add(coin3);
		tokenCoins.add(coin4);
		tokenCoins.add(coin5);
		tokenCoins.add(coin6);

		for (TokenIconImageView coin : tokenCoins) {
			int wh = getResources().getDimensionPixelSize(R.dimen.action_bar_token_bank_size);
			coin.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.coin6));
			coin.setLayoutParams(new FrameLayout.LayoutParams(wh, wh));
			animTokenView.addView(coin);
			coin.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Same setup for the six contest tickets in animContestTicket, at the same icon size.
	 */
	private void initTicketViews() {
		rootView = (ViewGroup) getWindow().getDecorView().getRootView();
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		rootView.addView(animContestTicket, params);

		ImageView ticket1 = new ImageView(DashboardActivity.this);
		ImageView ticket2 = new ImageView(DashboardActivity.this);
		ImageView ticket3 = new ImageView(DashboardActivity.this);
		ImageView ticket4 = new ImageView(DashboardActivity.this);
		ImageView ticket5 = new ImageView(DashboardActivity.this);
		ImageView ticket6 = new ImageView(DashboardActivity.this);

		contestEntriesTickets = new ArrayList<>(6);
		contestEntriesTickets.add(ticket1);
		contestEntriesTickets.add(ticket2);
		contestEntriesTickets.add(ticket3);
		contestEntriesTickets.add(ticket4);
		contestEntriesTickets.add(ticket5);
		contestEntriesTickets.add(ticket6);

		for (ImageView ticket : contestEntriesTickets) {
			int wh = getResources().getDimensionPixelSize(R.dimen.action_bar_token_bank_size);
			ticket.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.token_screen_enter_contests));
			ticket.setLayoutParams(new FrameLayout.LayoutParams(wh, wh));
			animContestTicket.addView(ticket);
			ticket.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Reads the default display's size in pixels and returns it as the pair (width, height).
	 */
	private Pair<Integer, Integer> initScreenSize() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		return new Pair<>(width, height);
	}

	/**
	 * Builds a fly-in from a random point on the bottom edge to (finalX, finalY). The values are
	 * offsets from the view's layout position, which is the overlay's top-left corner. The start x
	 * is a random percentage times one hundredth of the width: on a 1080-pixel-wide screen,
	 * nextInt(100) = 37 gives 37 * (1080 / 100) = 37 * 10 = 370.
	 */
	private AnimationSet getCoinAnimation(int finalX, int finalY) {
		int initialX = new Random().nextInt(100) * (screenSize.first / 100);
		int initalY = screenSize.second;

		// A factor of 30 makes the progress t^60, so at 90% of the 500 ms the item has covered
		// about 0.2% of the path; it then jumps to the end. fillAfter holds it there until it is
		// hidden.
		AccelerateInterpolator interpolator = new AccelerateInterpolator(30f);
		AnimationSet animSet = new AnimationSet(true);
		TranslateAnimation flyIn = new TranslateAnimation(initialX, finalX, initalY, finalY);
		flyIn.setDuration(CLEAR_ANIMATION_DELAY);
		flyIn.setFillAfter(true);
		flyIn.setInterpolator(interpolator);
		animSet.addAnimation(flyIn);
		return animSet;
	}

	/**
	 * Launches up to six coins, one every 750 ms. Each flips frame by frame while flying to (endX,
	 * endY) and is hidden after 500 ms. Example: numCoins 3 starts coins 0, 1 and 2 at 0, 750 and
	 * 1500 ms, and numCoins 40 is capped at six. tokenCoins must already exist from initCoinViews.
	 */
	protected void updateBankRollupAnimation(final int endX, final int endY,
			final int numCoins) {
		final int maxCoins = winAmount(numCoins);
		for (int index = 0; index < maxCoins; index++) {
			final int i = index;
			animationDelayHandler.postDelayed(() -> {
				final TokenIconImageView coin = tokenCoins.get(i);
				coin.setVisibility(View.VISIBLE);
				coin.setImageResource(R.drawable.coin_flip_6);
				// coin_flip_6 has to be an animation-list drawable, or this cast throws.
				final AnimationDrawable frameAnimation = (AnimationDrawable) coin.getDrawable();
				coin.startAnimation(getCoinAnimation(endX, endY));
				coin.postDelayed(() -> {
					if (coin != null) {
						coin.clearAnimation();
						coin.setVisibility(View.INVISIBLE);
					}
				}, CLEAR_ANIMATION_DELAY);
				frameAnimation.start();
			}, index * ANIMATION_DELAY);
		}
	}

	/**
	 * Cancels every pending launch on the shared handler, ticket launches included, then stops and
	 * hides the first winAmount coins.
	 */
	protected void clearBankRollupAnimation(final int numCoins) {
		animationDelayHandler.removeCallbacksAndMessages(null);
		final int maxCoins = winAmount(numCoins);
		for (int index = 0; index < maxCoins; index++) {
			final TokenIconImageView coin = tokenCoins.get(index);
			coin.clearAnimation();
			coin.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Caps the count at six to match the six coin and ticket views. Values 0 to 5 pass through
	 * unchanged, and a negative count makes the loops start nothing.
	 */
	protected int winAmount(int numCoins) {
		if (numCoins > 5) {
			return 6;
		}
		return numCoins;
	}

	/**
	 * Ticket version of the coin rollup, using the ticket_swing_4 frames with the same 750 ms
	 * stagger, 500 ms flight and cap of six.
	 */
	protected void updateContestRollupAnimation(final int endX, final int endY,
			final int numTokens) {
		final int maxTickets = winAmount(numTokens);
		for (int index = 0; index < maxTickets; index++) {
			final int i = index;
			animationDelayHandler.postDelayed(() -> {
				final ImageView ticket = contestEntriesTickets.get(i);
				ticket.setVisibility(View.VISIBLE);
				ticket.setImageResource(R.drawable.ticket_swing_4);
				final AnimationDrawable frameAnimation = (AnimationDrawable) ticket.getDrawable();
				ticket.startAnimation(getCoinAnimation(endX, endY));
				ticket.postDelayed(() -> {
					if (ticket != null) {
						ticket.clearAnimation();
						ticket.setVisibility(View.INVISIBLE);
					}
				}, CLEAR_ANIMATION_DELAY);
				frameAnimation.start();
			}, index * ANIMATION_DELAY);
		}
	}

	/**
	 * Also cancels pending coin launches, because both rollups share animationDelayHandler.
	 */
	protected void clearContestRollupAnimation(final int numTickets) {
		animationDelayHandler.removeCallbacksAndMessages(null);
		final int maxTickets = winAmount(numTickets);
		for (int index = 0; index < maxTickets; index++) {
			final ImageView ticket = contestEntriesTickets.get(index);
			ticket.clearAnimation();
			ticket.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * On the dashboard, back closes the activity. Elsewhere the second entry from the top names
	 * the screen to return to, and when the top two entries share a name the duplicate is popped
	 * first. A screen with an action bar layout other than -1, other than the dashboard, gets its
	 * bar back, the top entry is popped and it is routed again; smRouteMenu then pushes a new
	 * entry, which is how equal neighbours arise. Example: [DASHBOARD, CASH, CONTESTS] returns to
	 * CASH, leaving [DASHBOARD, CASH, CASH].
	 */
	protected void smProcessBackStack() {
		int currentBackStackCount = getSupportFragmentManager().getBackStackEntryCount();

		for (int ii = 0; ii < currentBackStackCount; ii++) {
			getSupportFragmentManager().getBackStackEntryAt(ii);
		}

		if (mLoadedFragment == FragmentsEnum.DASHBOARD) {
			smCloseApp();
		} else {
			// Decrement once for current back stack item and again for popping through
			// (since we keep only one instance of everything on the back stack.
			if (currentBackStackCount > 1) {
				int nextStack = currentBackStackCount - 2;

				if (currentBackStackCount > 2) {
					FragmentManager fm = getSupportFragmentManager();
					FragmentManager.BackStackEntry current = fm.getBackStackEntryAt(currentBackStackCount - 1);
					FragmentManager.BackStackEntry next = fm.getBackStackEntryAt(nextStack);
					if (current.getName().equals(next.getName())) {
						fm.popBackStackImmediate();
						nextStack = fm.getBackStackEntryCount() - 2;
					}
				}

				// fromTag maps the entry name, which loadFragment sets to the class name, back to
				// the enum.
				FragmentsEnum fe = FragmentsEnum.fromTag(getSupportFragmentManager().getBackStackEntryAt(
								nextStack)
								.getName());
				//
				if (mLoadedFragment == FragmentsEnum.RECENT_WINNERS && fe.getActionbarLayout() != -1
						&& fe != FragmentsEnum.DASHBOARD) {
					targetFragment = fe;
					loadActionBar(fe);
					getSupportFragmentManager().popBackStackImmediate();
					smRouteMenu();
				} else if (fe.getActionbarLayout() != -1 && fe != FragmentsEnum.DASHBOARD) {
					// If the back stack item is to go back to the dashboard then do
					// a hard redirect to the dashboard else run the code to load the
					// action bar for the fragment and pop back the item on the stack.
					targetFragment = fe;
					loadActionBar(fe);
					getSupportFragmentManager().popBackStackImmediate();
					smRouteMenu();
				} else {
					targetFragment = FragmentsEnum.DASHBOARD;
					smRouteMenu();
				}
			} else {
				targetFragment = FragmentsEnum.DASHBOARD;
				smRouteMenu();
			}
		}
	}

	/**
	 * Completion hook for the startup network chain and the consent dialog.
	 */
	public interface Callback {public void onComplete();}

	/**
	 * Fetches ad configuration, sets up the ad SDKs with it, and marks MWX for initialization when
	 * any initialize entry is labelled mwxads, compared case-insensitively. An exception in this
	 * block is printed and callback then never runs. On a network failure only the error is
	 * logged, so the rest of the chain does not run either.
	 */
	private void loadXAdVars(final Callback callback) {
		ClientContent.INSTANCE.getXAdVars(new NetworkCallback<XAdVarsResponse>(){
			@Override
			public void onSuccess(XAdVarsResponse xAdVarsResponse){
				JRGLog.log( xAdVarsResponse );

				try {
					initAdSdks( //
							GarrolinCore.getInstance().getPublicId() //
							,GarrolinCore.getInstance().getAppUserId() //
							,ClientContent.INSTANCE.getUserProfile() //
							,xAdVarsResponse //
					);

					if(xAdVarsResponse != null) {
						for (Initialize initialize : xAdVarsResponse.getInitialize()) {
							if(initialize != null && (initialize.getLabel() != null) && initialize.getLabel().equalsIgnoreCase("mwxads")){
								AdManager.getAdInitConfigMWX().setXAdVars(true);
							}
						}
					}

					callback.onComplete();
				}catch(Exception e){e.printStackTrace();}
			}

			@Override
			public void onFailure(NetworkError networkError){JRGLog.log( networkError );}
		} );
	}

	/**
	 * When the MWX config asks for it, gathers device, network and consent values on a background
	 * thread named mwx_initialize and sends them through ClientContent.initializeMWX. callback
	 * runs on both success and failure, so the playlist step always follows. When no
	 * initialization is needed, callback runs at once on the calling thread.
	 */
	private void initializeMWX(final Callback callback) {
		if (AdManager.getAdInitConfigMWX().shouldInitialize()) {
			final RequestData requestData = RequestData.getInstance(this);
			final UserProfileEntity userProfile = ClientContent.INSTANCE.getUserProfile();
			ThreadUtils.onYourMarkGetSetGo(new Runnable() {
				@Override
				public void run() {
					String sdkAPIVersion = MWXUtils.getApiVersion();
					String sdkVersion = MWXUtils.getSdkVersion();
					String appVersion = requestData.getAppVersion();
					String play = "1";
					String userIdentifier = requestData.getUserIdentifier();
					// Flags are sent as strings: doNotTrack is 1 or 0, and connection is 2 for
					// Wi-Fi and 3 for any other network type.
					String doNotTrack = requestData.isDoNotTrack() ? "1" : "0";
					String deviceMake = String.format(Locale.US, "%s %s %s", requestData.getDeviceManufacturer(), requestData.getDeviceModel(), requestData.getDeviceProduct());
					String connection = requestData.getNetworkType() == NetworkType.WIFI ? "2" : "3";
					String screenWidth = String.valueOf(requestData.getScreenWidth());
					String screenHeight = String.valueOf(requestData.getScreenHeight());
					String density = String.valueOf(requestData.getDensity());
					String orientation = requestData.getOrientation();
					String timeZone = requestData.getTimeZone();
					String ignoreFrequencyCap = null;
					// The privacy string follows the profile's do-not-sell flag; a missing profile
					// counts as false.
					String iabConsent = CCPAUtils.INSTANCE.generateIabPrivacyString((userProfile != null) && userProfile.getDoNotSell());
					String cachedCreative = null;
					String preload = null;
					String google_gaid = "YOUR_APP_ID";
					String existing_cmd5 = null;
					String bundleId = null;
					String remarketing_google_gaid = BidderTokenProvider.getBidderToken(DashboardActivity.this);
					String dnt = null;
					String app_id = requestData.getPackageName();
					String ua = requestData.getUserAgent();
					String ipv4 = IPUtils.INSTANCE.getIPv4();
					String ipv6 = IPUtils.INSTANCE.getIPv6();
					ClientContent.INSTANCE.initializeMWX( //
								null
								,sdkAPIVersion // api
								,sdkVersion
								,appVersion
								,play
								,userIdentifier
								,doNotTrack
								,deviceMake
								,connection
								,screenWidth
								,screenHeight
								,density
								,orientation
								,timeZone
								,ignoreFrequencyCap
								,iabConsent
								,cachedCreative
								,preload
								,existing_cmd5
								,google_gaid
								,bundleId
								,dnt
								,remarketing_google_gaid
								,null
								,app_id // app_id
								,ua
								,ipv4
								,ipv6
								,new NetworkCallback<MWXInitializeResponse>(){
									@Override
									public void onSuccess(MWXInitializeResponse mwxInitializeResponse){
										JRGLog.log( mwxInitializeResponse );

										try{callback.onComplete();}catch(Exception e){e.printStackTrace();}
									}

									@Override
									public void onFailure(NetworkError networkError){
										JRGLog.log( networkError );

										try{callback.onComplete();}catch(Exception e){e.printStackTrace();}
									}
								}
							);
				}
			},"mwx_initialize");
		} else {
			callback.onComplete();
		}
	}

	/**
	 * Fetches the playlists. If no playlist event callback is registered yet, one is installed
	 * that forwards request and response events to the event handler. For each placement the step
	 * ids are collected, logged, stored in PlacementStepIdsMap and the items passed to
	 * PlaylistManager. An exception is printed and stops the loop before callback; on failure only
	 * the error is logged.
	 */
	private void loadGetPlaylist(final Callback callback) {
		ClientContent.INSTANCE.getPlaylist(new NetworkCallback<GetPlaylistResponse>(){

			@Override
			public void onSuccess(GetPlaylistResponse getPlaylistResponse){
				JRGLog.log( getPlaylistResponse );

				try {
					if (!PlaylistManager.hasPlaylistEventCallback()) {
						PlaylistManager.PlaylistEventCallback playlistEventCallback = //
								new PlaylistManager.PlaylistEventCallback() {
							@Override
							public void onPlaylistRequest( //
														   String ad_network //
														  ,String placement //
														  ,String step_content //
														  ,int step_id //
														  ,String step_label //
														  ,String step_recap //
														  ,Map<String, ?> additionalProperties //
							) {
								EventHandler.getInstance().tagPlaylistRequestEvent( //
										ad_network //
										,placement //
										,step_content //
										,step_id //
										,step_label //
										,step_recap //
										,additionalProperties //
								);
							}

							@Override
							public void onPlaylistResponse( //
															String ad_network //
															,String placement //
															,String reason_detail //
															,String reason_for_failure //
															,long response_time //
															,String step_content //
															,int step_id //
															,String step_label //
															,String step_recap //
															,boolean success //
															,Map <String, ?> additionalProperties //
							) {
								EventHandler.getInstance().tagPlaylistResponseEvent( //
										ad_network //
										,placement //
										,reason_detail //
										,reason_for_failure //
										,response_time //
										,step_content //
										,step_id //
										,step_label //
										,step_recap //
										,success //
										,additionalProperties //
								);
							}
						};
						PlaylistManager.clearPlaylistEventCallback();
						PlaylistManager.addPlaylistEventCallback(playlistEventCallback);
					}

					for(GetPlaylistResponse.Playlist playlist : getPlaylistResponse.getPlaylists()){
						// Step ids keep item order and duplicates: items with ids 4, 9, 4 give [4,
						// 9, 4].
						final ArrayList<Integer> stepIds = new ArrayList<>();
						for(PlaylistItem playlistItem : playlist.getItems()){
							stepIds.add(playlistItem.getStepid());
						}

						//MAS logging
						EventHandler.getInstance().tagPlaylistStepsEvent(
								null // adnetwork
								,null // content
								,null // label
								,playlist.getPlacement() // placement
								,stepIds // stepids
								,playlist.getMonetizationServiceVariables() // monetizationservicevariables
						);

						//placement step ids map
						PlacementStepIdsMap.INSTANCE.setPlacementStepIds(playlist.getPlacement(), stepIds);

						//ads manager
						PlaylistManager.managePlaylist(
								GarrolinCore.getInstance()
								,DashboardActivity.this
								,playlist.getPlacement()
								,playlist.getItems()
								,playlist.getMonetizationServiceVariables()
								,(s,b) -> JRGLog.log()
						);
					}

					callback.onComplete();
				}catch(Exception e){e.printStackTrace();}
			}

			@Override
			public void onFailure(NetworkError networkError){JRGLog.log( networkError );}
		});
	}

	/*
	 * State Machine
	 */

	protected void smSetupViews() {
		// Each call detaches the previous overlays, then inflates new ones and attaches them.
		if (rootView != null) {
			rootView.removeView(animTokenView);
			rootView.removeView(animContestTicket);
		}
		// New inflations every time, so the coin and ticket lists built next always belong to the
		// overlays that are attached. screenSize is read again as well.
		animTokenView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.anim_coins, null);
		animContestTicket = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.anim_contest_ticket, null);
		initCoinViews();
		initTicketViews();
		screenSize = initScreenSize();
	}

	protected void smCompleteRoute() {
	}

	/**
	 * Dispatches targetFragment. REGISTER launches registration; DASHBOARD loads the dashboard and
	 * records a fulfilled route; the redeem, winners, tokens, friends and feedback targets load
	 * their fragments; TODAYS_BONUS asks the view model for a bonus; SETTINGS and MY_ACCOUNT leave
	 * the screen unchanged. Any other value, null included, throws a RuntimeException, so a new
	 * enum value needs a branch here.
	 */
	protected void smRouteMenu() {
		if (targetFragment == FragmentsEnum.REGISTER) {
			smShowRegistrationActivity();
		} else if (targetFragment == FragmentsEnum.DASHBOARD) {
			smLoadDashboardFragment();
			smShowDashboardFragment();
		} else if (targetFragment == FragmentsEnum.REDEEM_INSTANTREWARDS) {
			smShowRedeemInstantRewards();
		} else if (targetFragment == FragmentsEnum.REDEEM_CASH) {
			smShowRedeemCash();
		} else if (targetFragment == FragmentsEnum.REDEEM_CONTESTS) {
			smShowRedeemContests();
		} else if (targetFragment == FragmentsEnum.RECENT_WINNERS) {
			smLoadRecentWinners();
		} else if (targetFragment == FragmentsEnum.GET_MORE_TOKENS) {
			smShowGetMoreTokens();
		} else if (targetFragment == FragmentsEnum.FRIENDS) {
			smLoadReferAFriend();
		} else if (targetFragment == FragmentsEnum.SETTINGS) {

		} else if (targetFragment == FragmentsEnum.FEEDBACK) {
			smLoadFeedback();
		} else if (targetFragment == FragmentsEnum.TODAYS_BONUS) {
			TodaysBonus();
		} else if(targetFragment == FragmentsEnum.MY_ACCOUNT){

		} else {
			throw new RuntimeException( //
				String.format( //
					"Unknown Fragment %s" //
					,targetFragment == null ? "null" : targetFragment.toString() //
				) //
		    );
		}
	}

	/**
	 * Runs after opportunities load, and both branches end in smCheckNavDeepLink: when not
	 * onboarding, smCheckForIntroGameID sees mOnboarding false and calls it.
	 */
	protected void smInitializeDashboard() {
		if(mOnboarding){
			smCheckNavDeepLink();
		} else {
			smCheckForIntroGameID();
		}
	}

	protected void smLoadOpportunities() {
	}

	public void smShowMyAccount(){
	}

	protected void smTransitionDone() {
	}

	public void smReportUnknownTransition() {
	}

	protected void smUpdateAppVersion() {
	}

	/**
	 * Compares the server version name, the advertising id and the server code with the values
	 * last stored in preferences, and stores each one that is non-empty and different. If none of
	 * them changed but the profile's version code differs from the server code, the code is stored
	 * as well. Any change calls updateAppVersion with only the changed values filled; no change
	 * calls loadOpportunities directly. Example: stored code 41 and server code 42 store 42 and
	 * call updateAppVersion with serverCode 42.
	 */
	protected void smCheckAppVersion() {
		boolean shouldUpdate = false;
		final String appsAdvertisingID = SharedPreferencesHelper.getGoogleAdvertisingId();
		final String appsServerCode = Integer.toString(GarrolinCore.getInstance().getServerCode());

		/*
		 * Check AppVersionName
		 */
		String currentAppVersionName = SharedPreferencesHelper.getCurrentAppVersionName();
		final String serverVersionName = GarrolinCore.getInstance().getServerName();
		JRGLog.i(TAG, String.format(Locale.US, "ServerName: %s - %s", currentAppVersionName, serverVersionName));
		if (!TextUtils.isEmpty(serverVersionName) && (!TextUtils.equals(currentAppVersionName, serverVersionName))) {
			SharedPreferencesHelper.putCurrentAppVersionName(serverVersionName);
			appVersionName = serverVersionName;

			shouldUpdate = true;
		}
		
		/*
		 * Check GoogleAdvertisingID
		 */
		String curretAdvertisingID = SharedPreferencesHelper.getCurrentAdvertisingId();
		JRGLog.i(TAG, String.format(Locale.US, "GoogleAdvertisingID: %s %s", curretAdvertisingID, appsAdvertisingID));
		if (!TextUtils.isEmpty(appsAdvertisingID) && (!TextUtils.equals(curretAdvertisingID, appsAdvertisingID))) {
			SharedPreferencesHelper.putCurrentAdvertisingId(appsAdvertisingID);
			googleAdvertisingID = appsAdvertisingID;
			
			shouldUpdate = true;
		}

		/*
		 * Check AppServerCode
		 */
		String currentServerCode = SharedPreferencesHelper.getCurrentServerCode();
		// A missing profile gives an empty version code, which differs from any server code and so
		// forces an update when nothing else changed.
		String profileVersionCode = viewModel.getUserProfileLiveData().getValue() == null ? "" : viewModel
				.getUserProfileLiveData().getValue().getVersionCode();
		JRGLog.i(TAG, String.format(Locale.US, "ServerCode: %s - %s", currentServerCode, appsServerCode));
		if (!TextUtils.isEmpty(appsServerCode) && (!TextUtils.equals(currentServerCode, appsServerCode))) {
			SharedPreferencesHelper.putCurrentServerCode(appsServerCode);
			serverCode = appsServerCode;

			shouldUpdate = true;
		}
		if (!shouldUpdate //
				&& !TextUtils.isEmpty(appsServerCode) //
				&& !TextUtils.equals(profileVersionCode, appsServerCode)) {
			SharedPreferencesHelper.putCurrentServerCode(appsServerCode);
			serverCode = appsServerCode;

			shouldUpdate = true;
		}
		
		if (shouldUpdate) {
			viewModel.updateAppVersion(appVersionName, googleAdvertisingID, serverCode);
		} else {
			viewModel.loadOpportunities();
		}
	}

	/**
	 * A campaign link starts a campaign route; otherwise opportunity links are checked next, and
	 * after them the profile flags.
	 */
	public void smCheckCampaignDeepLink() {
		// Handle campaign Deep Link
		handleCampaignDeepLink(new HandleDeepLinkListener() {
			@Override
			public void onHandleDeepLink(boolean isNeedStartRoute) {
				if (isNeedStartRoute) {
					smStartCampaignRoute();
				} else {
					// Handle opp Deep Link
					smCheckOppDeepLink();
				}
			}
		});
	}

	/**
	 * For a campaign link, clears the opportunity fields, takes the campaign id and the code and
	 * scroll query values, marks the dashboard as loaded, clears the link and reports true. Every
	 * other case reports false without touching state. The listener is always called once, before
	 * this method returns.
	 */
	private void handleCampaignDeepLink(HandleDeepLinkListener listener) {
		if (DeepLinkHandler.getDeepLink() != null)//
		{
			if (DeepLinkHandler.getDeepLink() instanceof DeepLinkHandler.CampaignDeepLink) {
				DeepLinkHandler.CampaignDeepLink campaignDeepLink = (DeepLinkHandler.CampaignDeepLink)DeepLinkHandler.getDeepLink();
				uniqueOppID = null;
				systemOppID = null;
				stepParams = new Bundle();
				opportunityThumbnail = null;
				campaignID = campaignDeepLink.getCampaignID();
				if (campaignDeepLink.getUri() != null) {
					code = campaignDeepLink.getUri().getQueryParameter("code");
					scroll = Boolean.valueOf(campaignDeepLink.getUri().getQueryParameter("scroll"));
				}
				mLoadedFragment = FragmentsEnum.DASHBOARD;
				clearDeepLink();
				listener.onHandleDeepLink(true);
			} else {
				listener.onHandleDeepLink(false);
			}
		} else {
			listener.onHandleDeepLink(false);
		}
	}

	/**
	 * A navigation link sets the target and routes to it without loading the dashboard first; a
	 * target of null routes nowhere. With no link, or a link of another type, the dashboard is
	 * loaded and the campaign, opportunity and profile checks follow in that order.
	 */
	public void smCheckNavDeepLink() {
		// Handle Nav Deep Link
		if (DeepLinkHandler.getDeepLink() != null)//
		{
			if (DeepLinkHandler.getDeepLink() instanceof DeepLinkHandler.NavigationDeepLink) {
				boolean isNeedShowRoute = setNavDeepLinkTarget((DeepLinkHandler.NavigationDeepLink)DeepLinkHandler.getDeepLink());
				clearDeepLink();
				
				if(isNeedShowRoute){
					smRouteMenu();
				}
			}
			else {
				smLoadDashboardFragment();
				smCheckCampaignDeepLink();
			}
		} else {
			smLoadDashboardFragment();
			smCheckCampaignDeepLink();
		}
	}

	/**
	 * For a resolved opportunity link, a matching dashboard game is scrolled into view and
	 * launchScratchGame is called; true also starts a full route, and false goes on to the profile
	 * checks. Without a dashboard or a matching game a full route starts. No opportunity link
	 * leads to smCheckProfileFlags. The listener can run later, on the network callback, when the
	 * unique id had to be looked up.
	 */
	public void smCheckOppDeepLink() {
		handleOppDeepLink(new HandleDeepLinkListener() {
			@Override
			public void onHandleDeepLink(boolean isNeedStartRoute) {
				if (isNeedStartRoute) {
					final DashboardFragment dashboardFragment = getDashboardFragment();
					if (dashboardFragment != null) {
						List<ScratchGame> scratchGames = viewModel.getScratchGames();
						ScratchGame scratchGame = null;
						for (ScratchGame _scratchGame : scratchGames) {
							if (_scratchGame.getSystemOppID().equals(systemOppID)) {
								scratchGame = _scratchGame;
								break;
							}
						}
						if (scratchGame != null) {
							final ScratchGame finalScratchGame = scratchGame;
							dashboardFragment.scrollToScratchCardBySystemOppID(systemOppID, new DashboardFragment.DashboardFragmentOnScrollListener() {
								@Override
								public void onScrollStateIdle() {
									if (dashboardFragment.launchScratchGame(finalScratchGame, null, null, false)) {
										smStartRoute();
									} else {
										smCheckProfileFlags();
									}
								}
							});
						} else {
							smStartRoute();
						}

					} else {
						smStartRoute();
					}
				} else {
					smCheckProfileFlags();
				}
			}
		});
	}

	/**
	 * isNeedStartRoute is true when the opportunity fields now describe a route to start.
	 */
	private interface HandleDeepLinkListener {void onHandleDeepLink(boolean isNeedStartRoute);}

	/**
	 * When the link carries uniqueOppId, the fields are filled from the link and the listener is
	 * called at once. Otherwise the view model looks the opportunity up by its id and referrer. An
	 * opportunity that exists and is not fulfilled fills the fields with campaignID null; a
	 * failure or a fulfilled result clears the link and reports false. Every path that finds a
	 * link clears it.
	 */
	private void handleOppDeepLink(HandleDeepLinkListener listener) {
		if (DeepLinkHandler.getDeepLink() != null)//
		{
			if (DeepLinkHandler.getDeepLink() instanceof DeepLinkHandler.OpportunityDeepLink) {
				final DeepLinkHandler.OpportunityDeepLink opportunityDeepLink = (DeepLinkHandler.OpportunityDeepLink)DeepLinkHandler.getDeepLink();
				if (opportunityDeepLink.getUri().getQueryParameter("uniqueOppId") != null) {
					uniqueOppID = opportunityDeepLink.getUri().getQueryParameter("uniqueOppId");
					systemOppID = opportunityDeepLink.getOpportunityID();
					stepParams = getBundleForOpportunityDeeplink(opportunityDeepLink);
					opportunityThumbnail = OpportunityThumbnail.fromUniqueOppId(uniqueOppID);
					campaignID = opportunityDeepLink.getCampaignID();
					if (opportunityDeepLink.getUri() != null) {
						code = opportunityDeepLink.getUri().getQueryParameter("code");
						scroll = Boolean.valueOf(opportunityDeepLink.getUri().getQueryParameter("scroll"));
					}
					mLoadedFragment = FragmentsEnum.DASHBOARD;
					clearDeepLink();
					listener.onHandleDeepLink(true);
				} else {
					// Use the opportunityID to get the uniqueOppID
					viewModel.getUniqueOppId(opportunityDeepLink.getOpportunityID(),
							opportunityDeepLink.getUri().getQueryParameter("referrer"),
							new NetworkCallback<UniqueOppResponse>() {
								@Override
								public void onFailure(NetworkError networkError) {
									clearDeepLink();
									listener.onHandleDeepLink(false);
								}

								@Override
								public void onSuccess(UniqueOppResponse uniqueOppResponse) {
									if (uniqueOppResponse.opportunity != null
											&& !uniqueOppResponse.isFulfilled()) {
										uniqueOppID = uniqueOppResponse.getOppUniqueID();
										systemOppID = uniqueOppResponse.getOppID();
										stepParams = getBundleForOpportunityDeeplink(opportunityDeepLink);
										opportunityThumbnail = OpportunityThumbnail
												.fromProfileUniqueOppResponse(uniqueOppResponse);
										campaignID = null;
										if (opportunityDeepLink.getUri() != null) {
											code = opportunityDeepLink.getUri().getQueryParameter("code");
											scroll = Boolean.valueOf(opportunityDeepLink.getUri()
													.getQueryParameter("scroll"));
										}
										mLoadedFragment = FragmentsEnum.DASHBOARD;
										clearDeepLink();
										listener.onHandleDeepLink(true);
									} else {
										clearDeepLink();
										listener.onHandleDeepLink(false);
									}
								}
							});

				}
			} else {
				listener.onHandleDeepLink(false);
			}
		} else {
			listener.onHandleDeepLink(false);
		}
	}

	/**
	 * Step parameters for the opportunity: the campaign id plus the referrer and action query
	 * values, any of which may be null.
	 */
	private Bundle getBundleForOpportunityDeeplink(DeepLinkHandler.OpportunityDeepLink opportunityDeepLink) {
		Bundle bundle = new Bundle();
		bundle.putString("CampaignID", opportunityDeepLink.getCampaignID());
		bundle.putString("referrer", opportunityDeepLink.getUri().getQueryParameter("referrer"));
		bundle.putString("oppAction", opportunityDeepLink.getUri().getQueryParameter("action"));
		return bundle;
	}

	/**
	 * When onboarding, the dashboard is loaded directly and deep links are not examined.
	 */
	protected void smCheckForIntroGameID() {
		if (mOnboarding) {
			smLoadDashboardFragment();
			smShowDashboardFragment();
		} else {
			smCheckNavDeepLink();
		}
	}

	/**
	 * Registration is launched only for unregistered users; registered users stay on the current
	 * screen.
	 */
	protected void smCheckIfLoggedIn() {
		if (!viewModel.isRegistered()) {
			smShowRegistrationActivity();
		}
	}

	/**
	 * Opens RegisterLoginActivity in login mode with the current referrer.
	 */
	protected void smShowSignInDialog() {
		launchRegisterLoginActivity(true, registrationReferrer);
	}

	public void smShowLogoutDialog() {
		GarrolinDialog.showLogoutDialog(this, this);
	}

	/**
	 * A non-dashboard current fragment is removed first, so it is not left behind the registration
	 * screen.
	 */
	protected void smShowRegistrationActivity() {
		if (mCurrentFragment != null && !(mCurrentFragment instanceof DashboardFragment)) {
			getSupportFragmentManager().beginTransaction().remove(mCurrentFragment).commit();
		}

		mLoadedFragment = targetFragment;
		launchRegisterLoginActivity( false, registrationReferrer );
	}

	/**
	 * Each of these helpers sets mLoadedFragment and loads with the current extras. loadFragment
	 * sets it again, so the first assignment only counts when loading is skipped.
	 */
	protected void smLoadDashboardFragment() {
		mLoadedFragment = FragmentsEnum.DASHBOARD;
		loadFragment(extras, FragmentsEnum.DASHBOARD);
	}

	protected void smShowRedeemInstantRewards() {
		mLoadedFragment = FragmentsEnum.REDEEM_INSTANTREWARDS;
		loadFragment(extras, FragmentsEnum.REDEEM_INSTANTREWARDS);
	}

	protected void smShowRedeemContests() {
		mLoadedFragment = FragmentsEnum.REDEEM_CONTESTS;
		loadFragment(extras, FragmentsEnum.REDEEM_CONTESTS);
	}

	protected void smShowRedeemCash() {
		mLoadedFragment = FragmentsEnum.REDEEM_CASH;
		loadFragment(extras, FragmentsEnum.REDEEM_CASH);
	}

	/**
	 * The winners, friends, settings and feedback loaders use targetFragment rather than a fixed
	 * value, so it must be set before they run.
	 */
	protected void smLoadRecentWinners() {
		mLoadedFragment = targetFragment;
		loadFragment(extras, targetFragment);
	}

	protected void smShowGetMoreTokens() {
		mLoadedFragment = FragmentsEnum.GET_MORE_TOKENS;
		loadFragment(extras, FragmentsEnum.GET_MORE_TOKENS);
	}

	protected void smLoadReferAFriend() {
		mLoadedFragment = targetFragment;
		loadFragment(extras, targetFragment);
	}

	protected void smLoadSettings() {
		mLoadedFragment = targetFragment;
		loadFragment(extras, targetFragment);
	}

	protected void smLoadFeedback() {
		mLoadedFragment = targetFragment;
		loadFragment(extras, targetFragment);
	}

	/**
	 * Ends the core session, then the Facebook session with any error only logged, starts the
	 * welcome screen chosen by LeanplumVariables in a cleared task, and finishes.
	 */
	protected void smLogout() {
		GarrolinCore.getInstance().logout();
		try {
			FacebookUtils.getInstance().doFacebookLogout();
		} catch (Exception ex) {
			JRGLog.e(TAG, ThrowableUtils.getMessage(ex));
		}
		Intent mIntent = new Intent();
		mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		mIntent.setClass(getBaseContext(), LeanplumVariables.getWelcomeView());
		startActivity(mIntent);
		finish();
	}

	protected void smCloseApp() {finish();}

	protected void smShowFailLeprechaun() {}

	/**
	 * Hides the action bar, which the handlers for request codes 1 and 2 show again. ROADBLOCK
	 * errors open the roadblock activity. Errors the no-internet screen accepts open it with
	 * request code 1, whose retry reloads opportunities. Anything else opens the failure screen.
	 */
	protected void smShowFailLeprechaun(NetworkError networkError) {
		if (getActionBar() != null) {
			getActionBar().hide();
		}
		if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.ROADBLOCK) {
			showRoadblockScreen(networkError);
		} else if (NoInternetConnectionActivity.shouldShowNoInternetConnection(this, networkError)) {
			showNoInternetConnectionScreen(1);
		} else {
			showFailLeprechaunScreen(networkError);
		}
	}

	/**
	 * Shows the app-of-the-day dialog for a message that converts to a model, and otherwise moves
	 * on to the next queued message. Either button dismisses the dialog and puts the queue back in
	 * the database instead of advancing it.
	 */
	private void showNativeAppOfTheDay( //
										final AppOfTheDayMessage appOfTheDayMessage //
										,final MessageQueueProcessor messageQueueProcessor) {
		AppOfTheDay appOfTheDay = AppOfTheDay.fromMessage(appOfTheDayMessage);
		if (appOfTheDay == null) {
			messageQueueProcessor.showNext();
		} else {
			nativeAppOfTheDayDialog = new AppOfTheDayDialogFragment();
			nativeAppOfTheDayDialog.setModel(appOfTheDay);
			nativeAppOfTheDayDialog.setOnClickListener(new AppOfTheDayDialogFragment.OnButtonClickListener() {
				@Override
				public void onCancelClick( //
										   AppOfTheDayDialogFragment appOfTheDayDialogFragment //
				) {
					dismissDialogFragment(appOfTheDayDialogFragment);
					messageQueueProcessor.putMessagesBackInDB();
				}

				@Override
				public void onDownloadClick( //
											 AppOfTheDayDialogFragment appOfTheDayDialogFragment //
				) {
					dismissDialogFragment(appOfTheDayDialogFragment);
					messageQueueProcessor.putMessagesBackInDB();
				}
			});
			nativeAppOfTheDayDialog.show(getSupportFragmentManager(), null);
		}
	}

	/**
	 * Same flow with AppOfTheDayDialogFragment2, which showAppOfTheDay chooses when the crowns
	 * value is not zero.
	 */
	private void showNativeAppOfTheDay2( //
										 final AppOfTheDayMessage appOfTheDayMessage //
										 ,final MessageQueueProcessor messageQueueProcessor) {
		AppOfTheDay appOfTheDay = AppOfTheDay.fromMessage(appOfTheDayMessage);
		if (appOfTheDay == null) {
			messageQueueProcessor.showNext();
		} else {
			nativeAppOfTheDayDialog2 = new AppOfTheDayDialogFragment2();
			nativeAppOfTheDayDialog2.setModel(appOfTheDay);
			nativeAppOfTheDayDialog2.setOnClickListener(new AppOfTheDayDialogFragment2.OnButtonClickListener() {
				@Override
				public void onCancelClick( //
										   AppOfTheDayDialogFragment2 appOfTheDayDialogFragment //
				) {
					dismissDialogFragment(appOfTheDayDialogFragment);
					messageQueueProcessor.putMessagesBackInDB();
				}

				@Override
				public void onDownloadClick( //
											 AppOfTheDayDialogFragment2 appOfTheDayDialogFragment //
				) {
					dismissDialogFragment(appOfTheDayDialogFragment);
					messageQueueProcessor.putMessagesBackInDB();
				}
			});
			nativeAppOfTheDayDialog2.show(getSupportFragmentManager(), null);
		}
	}

	/**
	 * Shows the share prompt. OK tags the click and routes to the friends screen; both buttons put
	 * the queue back in the database instead of advancing it.
	 */
	private void smShowShareWithFriends( //
										 final MessageQueueProcessor messageQueueProcessor //
	) {
		ShareDialogFragment.OnButtonClickListener onButtonClickListener = //
				new ShareDialogFragment.OnButtonClickListener() {
					@Override
					public void onOkayClick( //
											 ShareDialogFragment shareDialogFragment //
					) {
						dismissDialogFragment(shareDialogFragment);
						messageQueueProcessor.putMessagesBackInDB();
						EventHandler.getInstance().tagModalShareWithFriends1000TokensClickEvent();
						targetFragment = FragmentsEnum.FRIENDS;
						smRouteMenu();
					}

					@Override
					public void onCancelClick( //
											   ShareDialogFragment shareDialogFragment //
					) {
						dismissDialogFragment(shareDialogFragment);
						messageQueueProcessor.putMessagesBackInDB();
					}
				};
		nativeShareDialog = new ShareDialogFragment();
		nativeShareDialog.setOnClickListener(onButtonClickListener);
		nativeShareDialog.show(getSupportFragmentManager(), null);
	}

	/**
	 * Clears the static last-ad, content, label, step and monetization values before each launch.
	 * The opportunity then starts with request code MelbeVoActivity.REQUEST_CODE, which
	 * onActivityResult handles as a route result.
	 */
	protected void smStartRoute() {
		MelbeVoActivity.resetLastAdRequested();
		MelbeVoActivity.resetLastAdViewed();
		MelbeVoActivity.resetLastAdViewedStepId();
		MelbeVoActivity.resetLastContent();
		MelbeVoActivity.resetLastRecap();
		MelbeVoActivity.resetLastLabel();
		MelbeVoActivity.resetLastStepID();
		MelbeVoActivity.resetMonetizationServiceVariables();

		// Uses the shared fields as they are at call time, so callers set uniqueOppID,
		// systemOppID, stepParams and opportunityThumbnail first. Try Again in smShowRouteError
		// relaunches with the same values.
		MelbeVoActivity.launchOpportunityIntent( //
				this //
				,uniqueOppID //
				,systemOppID //
				,stepParams //
				,opportunityThumbnail //
				,MelbeVoActivity.REQUEST_CODE //
		                                );
		MelbeVoActivity.overridePendingTransition(this);
	}

	/**
	 * Waits one second, then runs the profile flag check.
	 */
	protected void smStartNavigationTutorial() {
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run(){smCheckProfileFlags();}
		}, 1000);
	}

	/**
	 * Same reset as smStartRoute, then launches the campaign with the current ids, campaign id and
	 * step parameters.
	 */
	protected void smStartCampaignRoute() {
		MelbeVoActivity.resetLastAdRequested();
		MelbeVoActivity.resetLastAdViewed();
		MelbeVoActivity.resetLastAdViewedStepId();
		MelbeVoActivity.resetLastContent();
		MelbeVoActivity.resetLastRecap();
		MelbeVoActivity.resetLastLabel();
		MelbeVoActivity.resetLastStepID();
		MelbeVoActivity.resetMonetizationServiceVariables();

		MelbeVoActivity.launchCampaignIntent( //
				this //
				,uniqueOppID //
				,systemOppID //
				,campaignID //
				,stepParams //
				,MelbeVoActivity.REQUEST_CODE //
				                     );
		MelbeVoActivity.overridePendingTransition(this);
	}

	/**
	 * The dialog is tagged smShowRouteError. Try Again restarts the route and Cancel returns to
	 * the dashboard refresh, both through the click listeners below.
	 */
	protected void smShowRouteError() {
		GarrolinDialog.showTwoButtonMessageDialog( //
				this
				,TextUtils.isEmpty(stepError) ?
					"Sorry, something happened while loading your opportunity. Please try again." : stepError
				,"Cancel"
				,"Try Again"
				,this
				,"smShowRouteError"
		                                           );
	}

	/**
	 * Unless the user chose never to see it again, adds the swipe overlay over the dashboard's
	 * games container with a fade-in. Both close actions tag the same close event, remove the
	 * overlay and forward to the caller's handler when one is given. The current opportunity
	 * refresh time is then copied into the swipe overlay refresh time preference.
	 */
	public void showSwipeOverlay(final SwipeOverlayFragment.ClickHandler clickHandler) {
		boolean neverShowSwipeOverlay = SharedPreferencesHelper.getNeverShowSwipeOverlay();
		if (!neverShowSwipeOverlay) {
			final DashboardFragment dashboardFragment = getDashboardFragment();
			if (dashboardFragment != null) {
				final SwipeOverlayFragment swipeOverlayFragment = SwipeOverlayFragment.newInstance();

				FragmentManagerUtils.addFragmentToContainer( //
						getSupportFragmentManager() //
						,R.id.games //
						,swipeOverlayFragment //
						,"Swipe" //
						,R.animator.object_fade_in //
						,R.animator.object_fade_in //
				);

				swipeOverlayFragment.setClickHandler(new SwipeOverlayFragment.ClickHandler() {
					@Override
					public void onNeverShowAgainClick() {
						EventHandler.getInstance().tagGenericEvent(
								JrgTrackerHelper.EventType.ONBOARDING_TUTORIAL_MORE_SCRATCHERS_CLOSE.toString(),
								new HashMap<>());

						//dismiss fragment
						dashboardFragment.getLifecycleActivity().getSupportFragmentManager().beginTransaction()
								.remove(swipeOverlayFragment).commit();

						//trigger same on click
						if (clickHandler != null) {
							clickHandler.onNeverShowAgainClick();
						}
					}

					@Override
					public void onBasicCloseClick() {
						EventHandler.getInstance().tagGenericEvent(
								JrgTrackerHelper.EventType.ONBOARDING_TUTORIAL_MORE_SCRATCHERS_CLOSE.toString(),
								new HashMap<>());

						//dismiss fragment
						dashboardFragment.getLifecycleActivity().getSupportFragmentManager().beginTransaction()
								.remove(swipeOverlayFragment).commit();

						//trigger same on click
						if (clickHandler != null) {
							clickHandler.onBasicCloseClick();
						}
					}
				});

				SharedPreferencesHelper.putSwipeOverlayRefreshTime(SharedPreferencesHelper.getOppRefreshTime());
			}
		}
	}

	/**
	 * Passes the error type and message as extras; the result comes back under
	 * FAIL_LEPRECHAUN_REQUEST_CODE.
	 */
	private void showFailLeprechaunScreen(NetworkError networkError) {
		Intent faiLeprechaunActivity = new Intent(this, FailLeprechaunActivity.class);
		faiLeprechaunActivity.putExtra("neNetworkErrorType", networkError.mNetworkErrorType);
		faiLeprechaunActivity.putExtra("neNetworkErrorMessage", networkError.mNetworkErrorMessage);
		startActivityForResult(faiLeprechaunActivity, FAIL_LEPRECHAUN_REQUEST_CODE);
	}

	private void showNoInternetConnectionScreen(int requestCode) {
		NoInternetConnectionActivity.startActivity(this, requestCode);
	}

	/**
	 * Same extras as the failure screen; the result comes back under ROADBLOCK_REQUEST_CODE.
	 */
	private void showRoadblockScreen(NetworkError networkError) {
		Intent roadblockActivity = new Intent(this, RoadblockActivity.class);
		roadblockActivity.putExtra("neNetworkErrorType", networkError.mNetworkErrorType);
		roadblockActivity.putExtra("neNetworkErrorMessage", networkError.mNetworkErrorMessage);
		startActivityForResult(roadblockActivity, ROADBLOCK_REQUEST_CODE);
	}

	private void restartApp() {
		WorkerUtils.restartGarrolin(this);
	}

	protected void smShowRegisterLoginActivity() {
		launchRegisterLoginActivity( false, registrationReferrer );
	}

	/**
	 * Starts the dashboard in a new, cleared task, finishes the caller and fades between them.
	 * Each onboarding extra is added only when it is true, so its absence reads as false.
	 */
	public static void launchIntent( //
									 Activity activity //
									 ,boolean addExtraToOnBoarding //
									 ,boolean addOnBoardingStaticDownloadFailed //
									 ) {
		Intent dashboardActivity = new Intent(activity, DashboardActivity.class);
		dashboardActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		
		//EXTRA_ONBOARDING_KEY
		if (addExtraToOnBoarding) {
			dashboardActivity.putExtra(EXTRA_ONBOARDING_KEY, addExtraToOnBoarding);
		}
		if (addOnBoardingStaticDownloadFailed) {
			dashboardActivity.putExtra( //
					EXTRA_ONBOARDING_STATIC_DOWNLOAD_FAILED_KEY //
					,addOnBoardingStaticDownloadFailed //
		                      );
		}
		activity.startActivity(dashboardActivity);
		activity.finish();
		activity.overridePendingTransition( //
				R.animator.dashboard_fade_in //
				,R.animator.dashboard_fade_out //
		                                  );
	}

	/**
	 * Same as launchIntent, with the caller's extras added to the dashboard's intent.
	 */
	public static void launchIntentWithExtras(Activity activity, boolean addExtraToOnBoarding, Bundle extras) {
		Intent dashboardActivity = new Intent(activity, DashboardActivity.class);
		dashboardActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		dashboardActivity.putExtras(extras);
		if (addExtraToOnBoarding) {
			dashboardActivity.putExtra(EXTRA_ONBOARDING_KEY, addExtraToOnBoarding);
		}
		activity.startActivity(dashboardActivity);
		activity.finish();
		activity.overridePendingTransition(R.animator.dashboard_fade_in, R.animator.dashboard_fade_out);
	}

	/**
	 * Same as launchIntent, but with slide transitions.
	 */
	public static void launchIntentFromOnboardingStaticActivity( //
																 Activity activity
																 ,boolean putExtraOnboardingKey //
																 ,boolean onboardingStaticDownloadFailed //
																		) {
		Intent dashboardActivity = new Intent(activity, DashboardActivity.class);
		dashboardActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		//EXTRA_ONBOARDING_KEY
		if (putExtraOnboardingKey) {
			dashboardActivity.putExtra(EXTRA_ONBOARDING_KEY, putExtraOnboardingKey);
		}
		if (onboardingStaticDownloadFailed) {
			dashboardActivity.putExtra(
					EXTRA_ONBOARDING_STATIC_DOWNLOAD_FAILED_KEY //
					,onboardingStaticDownloadFailed //
		                      );
		}
		activity.startActivity(dashboardActivity);
		activity.finish();
		activity.overridePendingTransition( //
				R.anim.slide_in_right //
				,R.anim.slide_out_left //
		                                  );
	}

	/**
	 * EXTRA_FROM_REG_GAME is added only when wasExtraSet is true, and its value is
	 * isExtraFromRegistration.
	 */
	public static void launchIntentFromRegisterLoginActivity( //
			Activity activity //
			,boolean wasExtraSet //
			,boolean isExtraFromRegistration //
	     ) {
		Intent dashboardActivity = new Intent(activity, DashboardActivity.class);
		dashboardActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		if (wasExtraSet) {
			dashboardActivity.putExtra("EXTRA_FROM_REG_GAME", isExtraFromRegistration);
		}
		activity.startActivity(dashboardActivity);
		activity.finish();
		activity.overridePendingTransition( //
				R.animator.dashboard_fade_in //
				,R.animator.dashboard_fade_out //
		                                  );
	}

	/**
	 * Copies the current extras, marks the launch as coming from the dashboard, selects login when
	 * wasExtraSet is true and adds the referrer. registrationReferrer is then cleared, so a
	 * referrer applies to one launch only.
	 */
	private void launchRegisterLoginActivity(boolean wasExtraSet, String referrer ) {
		Intent register_login = new Intent(this, RegisterLoginActivity.class);
		if (extras != null) {
			register_login.putExtras(extras);
		}
		register_login.putExtra("EXTRA_FROM_DASH", true);
		register_login.putExtra("EXTRA_SHOW_LOGIN_KEY", wasExtraSet);
		register_login.putExtra("referrer", referrer);
		startActivity(register_login);
		registrationReferrer = "";
	}

	/**
	 * Reads the error carried by a route result, and does nothing without both a type and a
	 * message. A RETROFIT_NETWORK_ERROR opens the no-internet screen with request code 2 when that
	 * screen applies, and the failure screen otherwise. Any other error shows a one-button dialog.
	 * A message containing refresh, reset or restart, in any case, gets a Restart the app button
	 * tagged showNetworkError, which expires the profile opportunities and restarts; any other
	 * message just dismisses.
	 */
	private void showNetworkError(final Intent data) {
		String neNetworkErrorType = IntentUtils.getString(data, "neNetworkErrorType", "");
		String neNetworkErrorMessage = IntentUtils.getString(data, "neNetworkErrorMessage", "");
		String neType = IntentUtils.getString(data, "neType", "");
		String neDetails = IntentUtils.getString(data, "neDetails", "");
		if (TextUtils.isEmpty(neNetworkErrorMessage) || TextUtils.isEmpty(neNetworkErrorType)) {
			// Do nothing
		} else if (neNetworkErrorType.equals(NetworkError.ErrorTypes.RETROFIT_NETWORK_ERROR
				.toString())) {
			if (NoInternetConnectionActivity.shouldShowNoInternetConnection(this,
					neNetworkErrorMessage,
					neNetworkErrorType)) {
				showNoInternetConnectionScreen(2);
			} else {
				NetworkError networkError = new NetworkError(
						NetworkError.ErrorTypes.RETROFIT_NETWORK_ERROR,
						neNetworkErrorMessage,
						null, null);
				showFailLeprechaunScreen(networkError);
			}
		} else {
			String paramMessage = neNetworkErrorMessage.toLowerCase();
			if (paramMessage.contains("refresh") ||
					paramMessage.contains("reset") ||
					paramMessage.contains("restart")) {
				GarrolinDialog.showBasicErrorOneButtonDialog( //
						this
						,neNetworkErrorMessage //
						,"Restart the app" //
						,this //
						,"showNetworkError" //
						,null //
						,neNetworkErrorMessage //
						,null //
				                                              );
			} else {
				GarrolinDialog.showBasicErrorOneButtonDialog( //
						this //
						,neNetworkErrorMessage //
						,GarrolinDialog.DISMISS_ON_PRESS //
						,"DISMISS_ON_PRESS" // CustomDialog Tag
						,null
						,neNetworkErrorMessage //
						,null //
				                                              );
			}
		}
	}

	/**
	 * A pending password update shows its prompt, which leads to the change-password screen or the
	 * dashboard refresh; otherwise the dashboard refresh runs at once.
	 */
	protected void smCheckProfileFlags() {
		if (SharedPreferencesHelper.getPasswordUpdate()) {
			smShowUpdatePasswordDialog();
		} else {
			smShowDashboardFragment();
		}
	}

	/**
	 * OK dismisses and opens the change-password screen; Cancel dismisses and runs the dashboard
	 * refresh.
	 */
	protected void smShowUpdatePasswordDialog() {
		passwordUpdateDialog = new PasswordUpdateDialogFragment();
		passwordUpdateDialog.setOnClickListener(new PasswordUpdateDialogFragment.OnButtonClickListener() {
			@Override
			public void onOkayClick( //
									 PasswordUpdateDialogFragment passwordUpdateDialogFragment //
			) {
				dismissDialogFragment(passwordUpdateDialogFragment);
				smLaunchSettingsChangePasswordActivity();
			}

			@Override
			public void onCancelClick( //
									   PasswordUpdateDialogFragment passwordUpdateDialogFragment //
			) {
				dismissDialogFragment(passwordUpdateDialogFragment);
				smShowDashboardFragment();
			}
		});
		passwordUpdateDialog.show(getSupportFragmentManager(), null);
	}

	protected void smLaunchSettingsChangePasswordActivity() {
		startActivity(new Intent(this, Settings_ChangePasswordActivity.class));
	}

	/*
	 * Tutorial Section
	 * 
	 */

	public boolean getDashboardInitialized() { return isDashboardInitialized; }

	public void setDashboardInitialized(boolean dashboardInitialized) { isDashboardInitialized = dashboardInitialized; }

	/**
	 * A missing extra means the launch is not onboarding.
	 */
	private void getOnboardingExtras(Intent intent) {
		mOnboarding = intent.getBooleanExtra(EXTRA_ONBOARDING_KEY, false);
	}

	/*
	 * =================================================================================
	 */

	/*
	 * GarrolinDialog Click Listeners
	 */

	@Override
	public void onPositiveClick(GarrolinDialog.CustomDialog customDialog) {
		// Dialogs are told apart by their tag. The LogoutUtils tag is checked first and handled by
		// LogoutUtils. The other tags map to logout, a restart after a network error, registration
		// from settings, walking back after an instant rewards error, retrying the route, or
		// clearing the dashboard's locked-game flag. Null or unknown tags are ignored and leave
		// the dialog open.
		if (customDialog.getTag() != null) {
			if (customDialog.getTag().equals(LogoutUtils.class.getSimpleName())) {
				customDialog.dismiss();
				LogoutUtils.onPositiveClick(this);
				return;
			}
			switch (customDialog.getTag()) {
				case "DISMISS_ON_PRESS":
					GarrolinDialog.DISMISS_ON_PRESS.onPositiveClick(customDialog);
					break;
				case "showLogoutDialog":
					customDialog.dismiss();
					smLogout();
					break;
				case "showNetworkError":
					customDialog.dismiss();
					viewModel.expireProfileOpportunities();
					restartApp();
					break;
				case "setupEditAccount":
					customDialog.dismiss();
					showRegistrationScreen("settings:edit account");
					break;
				case "setupChangePassword":
					customDialog.dismiss();
					showRegistrationScreen("settings:change password");
					break;
				case "InstantRewardsViewModelError":
					customDialog.dismiss();
					smProcessBackStack();
					break;
				case "smShowRouteError":
					customDialog.dismiss();
					smStartRoute();
					break;
				case "handleLockedGame": {
					customDialog.dismiss();
					final DashboardFragment dashboardFragment = getDashboardFragment();
					if (dashboardFragment != null) {
						dashboardFragment.setIsLockedDialogShowing(false);
					}
					break;
				}
				default:
					break;
			}
		}
	}

	@Override
	public void onNegativeClick(GarrolinDialog.CustomDialog customDialog) {
		// Mirror of the positive handler. Most tags only dismiss; the instant rewards error still
		// walks back, the route error returns to the dashboard refresh, and the locked-game flag
		// is cleared.
		if (customDialog.getTag() != null) {
			if (customDialog.getTag().equals(LogoutUtils.class.getSimpleName())) {
				customDialog.dismiss();
				LogoutUtils.onNegativeClick();
				return;
			}
			switch (customDialog.getTag()) {
				case "DISMISS_ON_PRESS":
					GarrolinDialog.DISMISS_ON_PRESS.onNegativeClick(customDialog);
					break;
				case "showLogoutDialog":
					customDialog.dismiss();
					break;
				case "showNetworkError":
					customDialog.dismiss();
					break;
				case "InstantRewardsViewModelError":
					customDialog.dismiss();
					smProcessBackStack();
					break;
				case "setupEditAccount":
					customDialog.dismiss();
					break;
				case "setupChangePassword":
					customDialog.dismiss();
					break;
				case "smShowRouteError":
					customDialog.dismiss();
					smShowDashboardFragment();
					break;
				case "handleLockedGame": {
					customDialog.dismiss();
					final DashboardFragment dashboardFragment = getDashboardFragment();
					if (dashboardFragment != null) {
						dashboardFragment.setIsLockedDialogShowing(false);
					}
					break;
				}
				default:
					break;
			}
		}
	}

	/*
	 * =================================================================================
	 */

	/*
	 * MessageQueue Events
	 */
	@Override
	public void onQueueStart(MessageQueueProcessor messageQueueProcessor) {
		// Input is unblocked as soon as the queue begins, so queued dialogs can be tapped.
		JRGLog.log();
		enableAllClickInput();
	}
	@Override
	public void onQueueFlip(MessageQueueProcessor messageQueueProcessor) {JRGLog.log();}
	/**
	 * Unregisters this listener from the finished processor, then schedules the delayed view-ready
	 * event and tutorial check.
	 */
	@Override
	public void onQueueEnd(MessageQueueProcessor messageQueueProcessor) {
		JRGLog.log();
		messageQueueProcessor.removeEvent(this);
		JRGLog.d("onQueueEnd","processLeanplumAfterMessageQueue");
		processLeanplumAfterMessageQueue(false);
	}

	/*
	 * =================================================================================
	 * Modular Tutorial Events
	 */
	@Override
	public void onTutorialStart(String tag, final TutorialBaseFragment tutorialBaseFragment) {
		// Records the tutorial and points its spotlight. Scratch and demo contest tutorials
		// highlight the first dashboard item once the card animation has finished; they wait one
		// layout pass when the list is not laid out yet and are dismissed when no item exists. The
		// token tutorial highlights the bank view in the action bar, and the challenges tutorial
		// is dismissed at once. Any exception dismisses the tutorial with the error text.
		JRGLog.d(TAG, "Tutorial Start: " + tag);
		try {
			this.tutorialBaseFragment = tutorialBaseFragment;
			if (tutorialBaseFragment instanceof DashScratchTutorialMessage) {
				if (getSupportFragmentManager().findFragmentByTag(FragmentsEnum.DASHBOARD.getClassName()) != null) {
					final Fragment fragment =
							getSupportFragmentManager().findFragmentByTag(FragmentsEnum.DASHBOARD.getClassName());
					if (fragment != null && ((DashboardFragment) fragment).getAnimationOnCardFinishedPlaying()) {
						View view = ((DashboardFragment) fragment).getFirstDashItem();
						if (view != null) {
							drawTheSpotlightForTheDashScratchTutorial(view);
						} else {
							final DashboardRecyclerView recyclerView = ((DashboardFragment) fragment).getDashboardRecyclerView();
							if (recyclerView != null && !ViewCompat.isLaidOut(recyclerView)) {
								recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
									@Override
									public void onGlobalLayout() {
										// The listener removes itself on its first call, so the
										// spotlight is set only once.
										recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
										View view = ((DashboardFragment) fragment).getFirstDashItem();
										if (view != null) {
											drawTheSpotlightForTheDashScratchTutorial(view);
										} else {
											dismissDialogFragment(tutorialBaseFragment, "view is null");
										}
									}
								});
							} else {
								dismissDialogFragment(tutorialBaseFragment, "view is null");
							}
						}
					}
				}
			} else if (tutorialBaseFragment instanceof DashEarnUseTokenTutorialMessage) {
				final View actionBarView = getCustomActionBarView();
				if (actionBarView != null) {
					final boolean didLayout = ViewCompat.isLaidOut(actionBarView);
					JRGLog.d("Tutorial", "actionBarView.laidOut: " + didLayout);
					if (didLayout) {
						int[] locations = new int[2];
						final View bankView = actionBarView.findViewById(R.id.banks_new);
						bankView.getLocationOnScreen(locations);
						// The highlight covers the bank's width and reaches one bank height above
						// it. A bank at (100, 50) of size 40 by 30 gives left 100, top 20, right
						// 140 and bottom 80.
						Rect bankRect = new Rect( //
								(locations[0] - bankView.getWidth() * 0) //
								,(locations[1] - bankView.getHeight() * 1) //
								,(locations[0] + bankView.getWidth() * 1) //
								,(locations[1] + bankView.getHeight() * 1) //
						);
						DashEarnUseTokenTutorialMessage tutorial = (DashEarnUseTokenTutorialMessage) tutorialBaseFragment;
						tutorial.setRect(bankRect, bankView);
					} else {
						// This listener stays registered and sets the rect again on every later
						// layout pass.
						actionBarView.getViewTreeObserver().addOnGlobalLayoutListener(
								() -> {
									JRGLog.d("Tutorial", "actionBarView.onGlobalLayout");
									int[] locations = new int[2];
									final View bankView = actionBarView.findViewById(R.id.banks_new);
									bankView.getLocationOnScreen(locations);
									Rect bankRect = new Rect((locations[0] - bankView.getWidth() * 0),
											(locations[1] - bankView.getHeight() * 1),
											(locations[0] + bankView.getWidth() * 1),
											(locations[1] + bankView.getHeight() * 1));
									DashEarnUseTokenTutorialMessage tutorial = (DashEarnUseTokenTutorialMessage) tutorialBaseFragment;
									tutorial.setRect(bankRect, bankView);
								});
					}
				}
			} else if (tutorialBaseFragment instanceof DashDemoContestTutorialMessage) {
				if (getSupportFragmentManager().findFragmentByTag(FragmentsEnum.DASHBOARD.getClassName()) != null) {
					final Fragment fragment =
							getSupportFragmentManager().findFragmentByTag(FragmentsEnum.DASHBOARD.getClassName());
					if (fragment != null && ((DashboardFragment) fragment).getAnimationOnCardFinishedPlaying()) {
						View view = ((DashboardFragment) fragment).getFirstDashItem();
						if (view != null) {
							drawTheSpotlightForTheDashScratchTutorial(view);
						} else {
							final DashboardRecyclerView recyclerView = ((DashboardFragment) fragment).getDashboardRecyclerView();
							if (recyclerView != null && !ViewCompat.isLaidOut(recyclerView)) {
								recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
									@Override
									public void onGlobalLayout() {
										recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
										View view = ((DashboardFragment) fragment).getFirstDashItem();
										if (view != null) {
											drawTheSpotlightForTheDashScratchTutorial(view);
										} else {
											dismissDialogFragment(tutorialBaseFragment, "view is null");
										}
									}
								});
							} else {
								dismissDialogFragment(tutorialBaseFragment, "view is null");
							}
						}
					}
				}
			} else if (tutorialBaseFragment instanceof DashChallengesTutorialMessage) {
				dismissDialogFragment(tutorialBaseFragment, "sunset");
			}
		} catch (Exception e) {
			JRGLog.e(TAG, "tutorial start error: " + tag + " : " + e.toString());
			dismissDialogFragment(tutorialBaseFragment, e.toString());
		}
	}

	@Override
	public void onTutorialStep(String tag, TutorialBaseFragment tutorialBaseFragment) {
		JRGLog.d(TAG, "Tutorial Step: " + tag);
	}

	@Override
	public void onTutorialEnd(String tag) {
		JRGLog.d(TAG, "Tutorial End: " + tag);
	}

	/**
	 * Turns onboarding on when any of the three tutorial modules is still due, checking them
	 * without scrolling the list. It never turns onboarding off.
	 */
	private void shouldResetOnboarding() {
		JRGLog.log();
		if (mOnboarding) {
			// Do nothing
		} else {
			boolean shouldTriggerDashScratchTutorial =
					shouldStartDashScratchTutorialMessage(false) != null;
			boolean shouldTriggerDashEarnUseTokenTutorial = shouldStartDashEarnUseTokenTutorialMessage();
			boolean shouldTriggerDashDemoContestTutorial =
					shouldStartDashDemoContestTutorialMessage(false) != null;
			if (shouldTriggerDashScratchTutorial || //
					shouldTriggerDashEarnUseTokenTutorial || //
					shouldTriggerDashDemoContestTutorial) {
				mOnboarding = true;
			}
		}
	}

	/**
	 * Variant that also scrolls the dashboard list to the card it finds.
	 */
	private ScratchGame shouldStartDashScratchTutorialMessage() {
		return shouldStartDashScratchTutorialMessage(true);
	}

	/**
	 * Returns the first enabled, unfulfilled game that is a scratchcard by type or subtype and
	 * onboarding by type or subtype, such as type onboarding with subtype scratchcard. It returns
	 * null when the demo flag is off, the module is done or no dashboard exists. When asked, it
	 * scrolls to every adapter position with the same system id, so the last match decides the
	 * position.
	 */
	private ScratchGame shouldStartDashScratchTutorialMessage(boolean isToScrollToPosition) {
		JRGLog.log();
		if (!DashboardViewHolder.isFeOnboardingScratchDemo()) {
			return null;
		}
		boolean isDashScratchTutorialModuleCompleted = TutorialUtils.isDashScratchTutorialModuleCompleted();
		if (isDashScratchTutorialModuleCompleted) {
			return null;
		}
		DashboardFragment dashboardFragment = getDashboardFragment();
		if (dashboardFragment == null) {
			return null;
		}
		List<ScratchGame> scratchGames = viewModel.getScratchGames();
		for (ScratchGame scratchGame : scratchGames) {
			if (scratchGame.isEnabled() == false || scratchGame.isFulfilled()) {
				continue;
			}
			boolean isScratchCard = scratchGame.getOppType().equals("scratchcard") || //
					scratchGame.getOppSubType().equals("scratchcard");
			boolean isOnboarding = scratchGame.getOppType().equals("onboarding") || //
					scratchGame.getOppSubType().equals("onboarding");
			if (isScratchCard && isOnboarding) {
				if (isToScrollToPosition) {
					DashboardRecyclerView dashboardRecyclerView = dashboardFragment.getDashboardRecyclerView();
					if (dashboardRecyclerView != null) {
						List<ScratchGame> currentScratchGames = //
								((DashboardRecyclerAdapter)dashboardRecyclerView.getAdapter()).getScratchGames();
						for (int ii = 0; ii < currentScratchGames.size(); ++ii) {
							if (currentScratchGames.get(ii).getSystemOppID().equals(scratchGame.getSystemOppID())) {
								dashboardRecyclerView.getLayoutManager().scrollToPosition(ii);
							}
						}
					}
				}
				return scratchGame;
			}
		}
		return null;
	}

	/**
	 * Builds the tutorial arguments on a background thread, then shows the tutorial on the UI
	 * thread.
	 */
	private void startDashScratchTutorialMessageBackground(ScratchGame scratchGame) {
		JRGLog.log();
		ThreadUtils.onYourMarkGetSetGo(new Runnable() {
			@Override
			public void run() {
				startDashScratchTutorialMessageForeground(
						TutorialUtils.generateArgumentsBundle(
								DashboardActivity.this,
								LeanplumVariables.FE_MODULAR_ONBOARDING_DASH_SCRATCH_TUTORIAL_MESSAGE_BUBBLE.value(),
								LeanplumVariables.FE_MODULAR_ONBOARDING_DASH_SCRATCH_TUTORIAL_MESSAGE_FACE.value(),
								"",
								"dashscratchtutorialmessage"),
						scratchGame);
			}
		}, "dashscratchtutorialmessage");
	}

	/**
	 * Dismisses any tutorials already showing, shows this one with showNow so it is attached
	 * before the spotlight code runs, and makes it the current tutorial. Dismissing it enables
	 * input and records completion, and a failure to show does the same at once. The spotlight
	 * targets the card with the game's system id and waits one layout pass when needed.
	 */
	private void startDashScratchTutorialMessageForeground(final Bundle arguments,
														   final ScratchGame scratchGame) {
		JRGLog.log();
		runOnUiThread(() -> {
			final DashScratchTutorialMessage dashScratchTutorialMessage = new DashScratchTutorialMessage();
			dashScratchTutorialMessage.setArguments(arguments);
			dashScratchTutorialMessage.setOnDismissListener(dialogInterface -> {
				enableAllClickInput();
				logDashScratchTutorialCompleted();
			});
			try {
				TutorialUtils.dismissTutorialFragmentsAlreadyStarted(DashboardActivity.this
						.getSupportFragmentManager());
				dashScratchTutorialMessage.showNow(getSupportFragmentManager(),
						"dashscratchtutorialmessage");
			} catch (Exception ee) {
				enableAllClickInput();
				ThrowableUtils.logThrowable(ee);
				logDashScratchTutorialCompleted();
			}
			TutorialUtils.dismissTutorialFragmentAlreadyStarted(tutorialBaseFragment);
			tutorialBaseFragment = dashScratchTutorialMessage;
			if (TutorialUtils.isDashScratchTutorialModuleCompleted() == false) {
				DashboardFragment dashboardFragment = getDashboardFragment();
				if (dashboardFragment != null) {
					if (dashboardFragment.getAnimationOnCardFinishedPlaying()) {
						View view = dashboardFragment.getViewBySysOppID(scratchGame.getSystemOppID());
						if (view != null) {
							drawTheSpotlightForTheDashScratchTutorial(view);
						} else {
							final DashboardRecyclerView dashboardRecyclerView = dashboardFragment.getDashboardRecyclerView();
							if (dashboardRecyclerView != null && !ViewCompat.isLaidOut(dashboardRecyclerView)) {
								dashboardRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
									@Override
									public void onGlobalLayout() {
										dashboardRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
										View view = dashboardFragment.getViewBySysOppID(scratchGame.getSystemOppID());
										if (view != null) {
											drawTheSpotlightForTheDashScratchTutorial(view);
										} else {
											dismissDialogFragment(dashScratchTutorialMessage, "view is null");
										}
									}
								});
							} else {
								dismissDialogFragment(dashScratchTutorialMessage, "view is null");
							}
						}
					}
				}
			}
		});
	}

	private void logDashScratchTutorialCompleted() {
		SharedPreferencesHelper.putDashScratchTutorialCompleted(true);
	}

	/**
	 * True only for a first-time user with the token demo on and the module not yet completed.
	 */
	private boolean shouldStartDashEarnUseTokenTutorialMessage() {
		JRGLog.log();
		if (!DashboardViewHolder.isFeOnboardingTokenValue()) {
			return false;
		}
		if (!TutorialUtils.isFirstTimeUser()) {
			return false;
		}
		boolean isDashEarnUseTokenTutorialModuleCompleted = TutorialUtils.isDashEarnUseTokenTutorialModuleCompleted();
		if (isDashEarnUseTokenTutorialModuleCompleted) {
			return false;
		}
		return true;
	}

	/**
	 * Token tutorial counterpart of the scratch background start, with arguments from the token
	 * message variables.
	 */
	private void startDashEarnUseTokenTutorialMessageBackground() {
		JRGLog.log();
		ThreadUtils.onYourMarkGetSetGo(new Runnable() {
			@Override
			public void run() {
				startDashEarnUseTokenTutorialMessageForeground(
						TutorialUtils.generateArgumentsBundle(
								DashboardActivity.this,
								LeanplumVariables.FE_MODULAR_ONBOARDING_DASH_EARN_USE_TOKEN_TUTORIAL_MESSAGE_BUBBLE.value(),
								LeanplumVariables.FE_MODULAR_ONBOARDING_DASH_EARN_USE_TOKEN_TUTORIAL_MESSAGE_FACE.value(),
								"",
								"dashearnusetokentutorialmessage"));
			}
		}, "dashearnusetokentutorialmessage");
	}

	/**
	 * Same show and dismiss flow as the scratch tutorial, but the spotlight goes on the bank view
	 * in the action bar, using the rect described in onTutorialStart.
	 */
	private void startDashEarnUseTokenTutorialMessageForeground(final Bundle arguments) {
		JRGLog.log();
		runOnUiThread(() -> {
			final DashEarnUseTokenTutorialMessage dashEarnUseTokenTutorialMessage = new DashEarnUseTokenTutorialMessage();
			dashEarnUseTokenTutorialMessage.setArguments(arguments);
			dashEarnUseTokenTutorialMessage.setOnDismissListener(dialogInterface -> {
				enableAllClickInput();
				logDashEarnUseTokenTutorialCompleted();
			});
			try {
				TutorialUtils.dismissTutorialFragmentsAlreadyStarted(DashboardActivity.this
						.getSupportFragmentManager());
				dashEarnUseTokenTutorialMessage.showNow(getSupportFragmentManager(),
						"dashearnusetokentutorialmessage");
			} catch (Exception ee) {
				enableAllClickInput();
				ThrowableUtils.logThrowable(ee);
				logDashEarnUseTokenTutorialCompleted();
			}
			TutorialUtils.dismissTutorialFragmentAlreadyStarted(tutorialBaseFragment);
			tutorialBaseFragment = dashEarnUseTokenTutorialMessage;
			if (TutorialUtils.isDashEarnUseTokenTutorialModuleCompleted() == false) {
				final View actionBarView = getCustomActionBarView();
				if (actionBarView != null) {
					final boolean didLayout = ViewCompat.isLaidOut(actionBarView);
					JRGLog.d("Tutorial", "actionBarView.laidOut: " + didLayout);
					if (didLayout) {
						int[] locations = new int[2];
						final View bankView = actionBarView.findViewById(R.id.banks_new);
						bankView.getLocationOnScreen(locations);
						Rect bankRect = new Rect((locations[0] - bankView.getWidth() * 0), (locations[1] - bankView.getHeight() * 1), (locations[0] + bankView.getWidth() * 1), (locations[1] + bankView.getHeight() * 1));
						dashEarnUseTokenTutorialMessage.setRect(bankRect, bankView);
					} else {
						actionBarView.getViewTreeObserver().addOnGlobalLayoutListener(
								() -> {
									JRGLog.d("Tutorial", "actionBarView.onGlobalLayout");
									int[] locations = new int[2];
									final View bankView = actionBarView.findViewById(R.id.banks_new);
									bankView.getLocationOnScreen(locations);
									Rect bankRect = new Rect((locations[0] - bankView.getWidth() * 0), (locations[1] - bankView.getHeight() * 1), (locations[0] + bankView.getWidth() * 1), (locations[1] + bankView.getHeight() * 1));
									dashEarnUseTokenTutorialMessage.setRect(bankRect, bankView);
								});
					}
				}
			}
		});
	}

	private void logDashEarnUseTokenTutorialCompleted() {
		SharedPreferencesHelper.putDashEarnUseTokenTutorialCompleted(true);
	}

	private ScratchGame shouldStartDashDemoContestTutorialMessage() {
		return shouldStartDashDemoContestTutorialMessage(true);
	}

	/**
	 * Contest version of the scratch check: it matches dash-contest together with onboarding, and
	 * scrolls in the same way.
	 */
	private ScratchGame shouldStartDashDemoContestTutorialMessage(boolean isToScrollToPosition) {
		JRGLog.log();
		if (!DashboardViewHolder.isFeOnboardingContestDemo()) {
			return null;
		}
		boolean isDashDemoContestTutorialModuleCompleted = TutorialUtils.isDashDemoContestTutorialModuleCompleted();
		if (isDashDemoContestTutorialModuleCompleted) {
			return null;
		}
		DashboardFragment dashboardFragment = getDashboardFragment();
		if (dashboardFragment == null) {
			return null;
		}
		List<ScratchGame> scratchGames = viewModel.getScratchGames();
		for (ScratchGame scratchGame : scratchGames) {
			if (scratchGame.isEnabled() == false || scratchGame.isFulfilled()) {
				continue;
			}
			boolean isDashContest = scratchGame.getOppType().equals("dash-contest") || //
					scratchGame.getOppSubType().equals("dash-contest");
			boolean isOnboarding = scratchGame.getOppType().equals("onboarding") || //
					scratchGame.getOppSubType().equals("onboarding");
			if (isDashContest && isOnboarding) {
				if (isToScrollToPosition) {
					DashboardRecyclerView dashboardRecyclerView = dashboardFragment.getDashboardRecyclerView();
					if (dashboardRecyclerView != null) {
						List<ScratchGame> currentScratchGames = //
								((DashboardRecyclerAdapter)dashboardRecyclerView.getAdapter()).getScratchGames();
						for (int ii = 0; ii < currentScratchGames.size(); ++ii) {
							if (currentScratchGames.get(ii).getSystemOppID().equals(scratchGame.getSystemOppID())) {
								dashboardRecyclerView.getLayoutManager().scrollToPosition(ii);
							}
						}
					}
				}
				return scratchGame;
			}
		}
		return null;
	}

	/**
	 * The contest tutorial's message is fixed HTML text here rather than read from variables.
	 */
	private void startDashDemoContestTutorialMessageBackground(ScratchGame scratchGame) {
		JRGLog.log();
		ThreadUtils.onYourMarkGetSetGo(new Runnable() {
			@Override
			public void run() {
				startDashDemoContestTutorialMessageForeground(
						TutorialUtils.generateArgumentsBundle("<b>WIN $50 TO SHOP ON AMAZON<br></br><br></br>"
								+ "Get free entries on us daily.<br></br><br></br>Winner announced tomorrow.</b>", "dashdemocontesttutorialmessage"),
						scratchGame);
			}
		}, "dashdemocontesttutorialmessage");
	}

	/**
	 * Same flow as the scratch tutorial, with completion recorded under the demo contest
	 * preference.
	 */
	private void startDashDemoContestTutorialMessageForeground(final Bundle arguments,
															   final ScratchGame scratchGame) {
		JRGLog.log();
		runOnUiThread(() -> {
			final DashDemoContestTutorialMessage dashDemoContestTutorialMessage = new DashDemoContestTutorialMessage();
			dashDemoContestTutorialMessage.setArguments(arguments);
			dashDemoContestTutorialMessage.setOnDismissListener(dialogInterface -> {
				enableAllClickInput();
				logDashDemoContestTutorialCompleted();
			});
			try {
				TutorialUtils.dismissTutorialFragmentsAlreadyStarted(DashboardActivity.this
						.getSupportFragmentManager());
				dashDemoContestTutorialMessage.showNow(getSupportFragmentManager(),
						"dashdemocontesttutorialmessage");
			} catch (Exception ee) {
				enableAllClickInput();
				ThrowableUtils.logThrowable(ee);
				logDashDemoContestTutorialCompleted();
			}
			TutorialUtils.dismissTutorialFragmentAlreadyStarted(tutorialBaseFragment);
			tutorialBaseFragment = dashDemoContestTutorialMessage;
			if (TutorialUtils.isDashDemoContestTutorialModuleCompleted() == false) {
				DashboardFragment dashboardFragment = getDashboardFragment();
				if (dashboardFragment != null) {
					if (dashboardFragment.getAnimationOnCardFinishedPlaying()) {
						View view = dashboardFragment.getViewBySysOppID(scratchGame.getSystemOppID());
						if (view != null) {
							drawTheSpotlightForTheDashScratchTutorial(view);
						} else {
							final DashboardRecyclerView dashboardRecyclerView = dashboardFragment.getDashboardRecyclerView();
							if (dashboardRecyclerView != null && !ViewCompat.isLaidOut(dashboardRecyclerView)) {
								dashboardRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
									@Override
									public void onGlobalLayout() {
										dashboardRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
										View view = dashboardFragment.getViewBySysOppID(scratchGame.getSystemOppID());
										if (view != null) {
											drawTheSpotlightForTheDashScratchTutorial(view);
										} else {
											dismissDialogFragment(dashDemoContestTutorialMessage, "view is null");
										}
									}
								});
							} else {
								dismissDialogFragment(dashDemoContestTutorialMessage, "view is null");
							}
						}
					}
				}
			}
		});
	}

	private void logDashDemoContestTutorialCompleted() {
		SharedPreferencesHelper.putDashDemoContestTutorialCompleted(true);
	}

	/**
	 * Only scratch and demo contest tutorials take a spotlight. Non-empty bounds from
	 * Utils.getViewBounds are passed to the tutorial and true is returned; empty bounds dismiss
	 * it. False is returned for a null view, no tutorial, another tutorial type or empty bounds.
	 */
	public boolean drawTheSpotlightForTheDashScratchTutorial(View layoutViews) {
		if (layoutViews != null &&
				tutorialBaseFragment != null && tutorialBaseFragment instanceof DashScratchTutorialMessage) {
			Rect viewRect = Utils.getViewBounds(layoutViews);
			if (!viewRect.isEmpty() && tutorialBaseFragment != null) {
				((DashScratchTutorialMessage) tutorialBaseFragment).setRect(viewRect, layoutViews, null);
				return true;
			} else {
				dismissDialogFragment(tutorialBaseFragment, "drawTheSpotlightForTheDashScratchTutorial");
			}
		}
		if (layoutViews != null &&
				tutorialBaseFragment != null && tutorialBaseFragment instanceof DashDemoContestTutorialMessage) {
			Rect viewRect = Utils.getViewBounds(layoutViews);
			if (!viewRect.isEmpty() && tutorialBaseFragment != null) {
				((DashDemoContestTutorialMessage) tutorialBaseFragment).setRect(viewRect, layoutViews, null);
				return true;
			} else {
				dismissDialogFragment(tutorialBaseFragment, "drawTheSpotlightForTheDashScratchTutorial");
			}
		}
		return false;
	}


	/*
	 * =================================================================================
	 * Fragment Callbacks
	 */

	public void dashboardLoadedAndVisible(Callback callback){
		// Called once the dashboard is shown. On the first call of a user session it tags the
		// loaded event, schedules the ad variables, MWX and playlist chain, and runs callback;
		// later calls skip all three. Every call marks the dashboard initialized and routes a
		// pending link if there is one. Otherwise it starts the tutorials when onboarding, or the
		// message queue when not. mOnboarding is cleared at the end.
		if(!SharedPreferencesHelper.getUserSessionPref("KEY_SESSION_DASHLOADED")){
			SharedPreferencesHelper.setUserSessionPref("KEY_SESSION_DASHLOADED", true);
			//event
			EventHandler.getInstance().tagDashboardViewLoaded();

			//network calls
			{
				// An onboarding launch posts the chain 5000 ms later; a normal launch posts it
				// with a 0 ms delay, so it runs on a later turn of the main loop.
				int xVarDelay = mOnboarding ? 5000 : 0;
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run(){
						loadXAdVars(new Callback(){
							@Override
							public void onComplete(){
								JRGLog.log("~~~ X Ad Vars complete ~~~");

								initializeMWX(new Callback(){
									@Override
									public void onComplete(){
										JRGLog.log("~~~ MWX Initialize complete ~~~");

										loadGetPlaylist(new Callback(){
											@Override
											public void onComplete(){JRGLog.log("~~~ Get Playlist complete ~~~");}
										});
									}
								});
							}
						});
					}
				}, xVarDelay);
			}
			//end network calls

			callback.onComplete();
		}

		isDashboardInitialized = true;

		isRoutingDeeplink = checkRoutingDeeplink();
		if(!isRoutingDeeplink){
			// shouldResetOnboarding can set mOnboarding first, so a tutorial that is still due
			// takes precedence over the message queue.
			shouldResetOnboarding();

			if(mOnboarding){
				JRGLog.log("dashboardLoadedAndVisible","requestInAppMessageRefresh");
				requestInAppMessageRefresh();
			}
			else{
				JRGLog.log("dashboardLoadedAndVisible","processMessageQueue");
				processMessageQueue();
			}
		}

		mOnboarding = false;
	}

	/**
	 * Shows the consent dialog when CCPA mode is not CCPA_DISABLED and the stored profile has not
	 * consented; otherwise callback runs at once. The body links Privacy Policy and Terms and
	 * Conditions to WebViewActivity through clickable spans. Only the positive button posts
	 * consent, and callback runs on both success and failure of that call.
	 */
	public void showConsent(final Callback callback){
		final UserProfileEntity userProfile = viewModel.getUserProfile();
		if(!LeanplumVariables.FE_CCPA_MODE.value().equals("CCPA_DISABLED") && userProfile != null && !userProfile.getConsented()){
			SpannableString ss = new SpannableString("We\u2019re giving players more control. We\u2019ve updated our Privacy Policy and Terms and Conditions and added new ways for you to control your data in accordance with the CCPA. You can access them in Settings.");

			// Span bounds come from indexOf on the same text: Privacy Policy spans 14 characters
			// from its start, and Terms and Conditions spans 20.
			int start = ss.toString().indexOf("Privacy Policy");
			int end = start + "Privacy Policy".length();
			ClickableSpan click = new ClickableSpan(){
				@Override
				public void onClick(View view){
					startActivity(new Intent(DashboardActivity.this, WebViewActivity.class).putExtra("ASSET_TYPE", WebViewActivity.AssetType.PRIVACY_POLICY));
				}
			};
			ss.setSpan(click, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new UnderlineSpan(), start, end, 0);

			int start2 = ss.toString().indexOf("Terms and Conditions");
			int end2 = start2 + "Terms and Conditions".length();
			ClickableSpan click2 = new ClickableSpan(){
				@Override
				public void onClick(View view){

					startActivity(new Intent(DashboardActivity.this, WebViewActivity.class).putExtra("ASSET_TYPE", WebViewActivity.AssetType.TERMS_AND_CONDITIONS));
				}
			};
			ss.setSpan(click2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new UnderlineSpan(), start2, end2, 0);

			final InformDialog.BaseDialogClickListener informDialogClickListener = new InformDialog.BaseDialogClickListener(){
				@Override
				public void onPositiveClick(String s){
					viewModel.consent(new NetworkCallback<ConsentResponse>(){
						@Override
						public void onSuccess(ConsentResponse response){
							if(callback != null) callback.onComplete();
						}
						@Override
						public void onFailure(NetworkError networkError){
							if(callback != null) callback.onComplete();
						}
					});
				}
			};

			final InformDialog informDialog = InformDialog.newInstance( //
				/* allowBackPress */ false //
				,/* header */new InformDialog.HeaderConfig( //
						/* layoutResID */R.layout.base_dialog_header //
						,/* enabled */true //
						,/* label */false //
						,/* q */new SpannableString(getString(R.string.empty)) //
						,/* an */null //
			)
				,/* body */new InformDialog.BodyConfig( //
						/* layoutResId */R.layout.base_dialog_body_match //
						,/* enabled */false //
						,/* q */ss //
						,/* linkMovementMethod */null //
		)
				,/* footer */new InformDialog.FooterConfig( //
						/* layoutResId */R.layout.base_dialog_footer //
						,/* a1 */new InformDialog.ButtonConfig( //
								/* displayValue */getString(R.string.button_got_it) //
								,/* enabled */true //
								,/* shouldDismiss */true //
			       )
						,/* a2 */new InformDialog.ButtonConfig( //
								/* displayValue */getString(R.string.button_cancel) //
								,/* enabled */true //
								,/* shouldDismiss */true //
			       )
		)
				,/* baseDialogClickListener */informDialogClickListener //
				,/* linkMovementMethod */LinkMovementMethod.getInstance() //
				                                             );
			
			// A null dialog still completes the callback, so the caller is not left waiting.
			if(informDialog != null) {
				informDialog.show(getSupportFragmentManager(), InformDialog.class.getSimpleName());
			}
			
			else if (callback != null) {callback.onComplete();}
		}

		else if(callback != null) {callback.onComplete();}
	}

	/**
	 * When the activity is unavailable, the message goes back to the database and nothing is
	 * shown. A crowns value that is non-empty and does not start with 0 Crown, such as 25 Crowns,
	 * picks the second dialog design; 0 Crowns or an empty value uses the first. A null message
	 * does nothing and does not advance the queue.
	 */
	public void showAppOfTheDay(final AppOfTheDayMessage appOfTheDayMessage, final MessageQueueProcessor messageQueueProcessor) {
		JRGLog.d("MessageQueue", "AppOfTheDayMessage");
		if (appOfTheDayMessage != null && !shouldPutMessagesBackInDB(appOfTheDayMessage, messageQueueProcessor)) {
			AppOfTheDay appOfTheDay = AppOfTheDay.fromMessage(appOfTheDayMessage);
			if (appOfTheDay == null) {messageQueueProcessor.showNext();}
			else if(!TextUtils.isEmpty(appOfTheDay.getCrownsValue()) && !appOfTheDay.getCrownsValue().startsWith("0 Crown")){
				showNativeAppOfTheDay2(appOfTheDayMessage , messageQueueProcessor);
			} else {
				showNativeAppOfTheDay(appOfTheDayMessage, messageQueueProcessor);
			}
		}
	}

	/**
	 * Shows a challenge toast. Cancel and dismiss remove the toast when flagged and, after the
	 * animation duration, advance the queue when the toast asks for it. A tap puts the queue back
	 * and opens the challenges navigation link after the same delay. A null message advances at
	 * once, and exceptions are printed.
	 */
	public void showChallengeToastMessage(ChallengeToastMessage challengeToastMessage, final MessageQueueProcessor messageQueueProcessor) {
		JRGLog.d("MessageQueue", "ChallengeToastMessage");
		if (challengeToastMessage != null) {
			try {
				ChallengeToastDialogFragment.OnChallengeToastClickListener toastDialogClickListener = //
						new ChallengeToastDialogFragment.OnChallengeToastClickListener() {
					@Override
					public void onCancelToast( //
											   ChallengeToastDialogFragment challengeToastDialogFragment //
											 ,boolean wasDismissedByCancel //
											 ,boolean isShowingNext //
					) {
						JRGLog.d("MessageQueue", "ChallengeToastMessage onCancelClick");
						if (wasDismissedByCancel && challengeToastDialogFragment != null) {
							// The listener is cleared before dismissing, so no further toast
							// events reach it.
							challengeToastDialogFragment.setOnChallengeToastClickListener(null);
							dismissDialogFragment(challengeToastDialogFragment);
						}
						new Handler().postDelayed(
								() -> {
									if (isShowingNext && messageQueueProcessor != null) {
										messageQueueProcessor.showNext();
									}
								}
								,getResources().getInteger(R.integer.anim_duration)
												 );
					}

					@Override
					public void onDismissToast( //
												ChallengeToastDialogFragment challengeToastDialogFragment //
												,boolean wasDismissed //
												,boolean isShowingNext //
					) {
						JRGLog.d("MessageQueue", "ChallengeToastMessage onDismissClick");
						if (wasDismissed && challengeToastDialogFragment != null) {
							challengeToastDialogFragment.setOnChallengeToastClickListener(null);
							dismissDialogFragment(challengeToastDialogFragment);
						}
						new Handler().postDelayed(
								() -> {
									if (isShowingNext && messageQueueProcessor != null) {
										messageQueueProcessor.showNext();
									}
								}
								,getResources().getInteger(R.integer.anim_duration)
												 );
					}

					@Override
					public void onToastClick( //
											  ChallengeToastDialogFragment challengeToastDialogFragment //
											,boolean wasDismissedByContest //
											,boolean isShowingNext //
					) {
						JRGLog.d("MessageQueue", "ChallengeToastMessage onToastClick");
						if (wasDismissedByContest && challengeToastDialogFragment != null) {
							challengeToastDialogFragment.setOnChallengeToastClickListener(null);
							dismissDialogFragment(challengeToastDialogFragment);
						}
						new Handler().postDelayed(
								() -> {
									messageQueueProcessor.putMessagesBackInDB();
									UriUtils.launchUri( //
											DashboardActivity.this //
											,"jrg://com.garrolin.scratch/Navigation/CHALLENGES" //
									                  );
								}
								,getResources().getInteger(R.integer.anim_duration)
												 );
					}
				};
				challengeToastDialogFragment =
						ChallengeToastDialogFragment.newInstance(challengeToastMessage, toastDialogClickListener);
				challengeToastDialogFragment.show(getSupportFragmentManager(), null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			messageQueueProcessor.showNext();
		}
	}

	/**
	 * Forwards the message's key and value pairs as a generic tracker event named by EventType.
	 * The queue advances only when FE_EVENT_TRIGGERS is true, while a null message always advances
	 * it.
	 */
	public void showEventTriggerMessage( //
			final EventTriggerMessage eventTriggerMessage //
			,final MessageQueueProcessor messageQueueProcessor //
	    ) {
		JRGLog.d("MessageQueue", "EventTriggerMessage");
		if (eventTriggerMessage != null) {
			Map<String, Object> eventProps = new HashMap<>();
			if (eventTriggerMessage.EventProperties != null) {
				// Duplicate keys keep the last value.
				for (EventTriggerMessage.EventProperty eventProperty : eventTriggerMessage.EventProperties) {
					eventProps.put(eventProperty.Key, eventProperty.Val);
				}
			}
			EventHandler.getInstance().tagGenericEventTrackerEvent(eventTriggerMessage.EventType, eventProps);
			
			if(LeanplumVariables.FE_EVENT_TRIGGERS.value()){
				messageQueueProcessor.showNext();
			}
		} else {messageQueueProcessor.showNext();}
	}

	/**
	 * Passes the message to the dashboard view model for a hot zone update and prints any error.
	 * The queue always advances, even after the messages were put back because the activity was
	 * unavailable.
	 */
	public void showHotZonesMessage(final HotZonesMessage hotZonesMessage, final MessageQueueProcessor messageQueueProcessor) {
		JRGLog.d("MessageQueue", "HotZonesMessage");
		if (hotZonesMessage != null && !shouldPutMessagesBackInDB(hotZonesMessage, messageQueueProcessor)) {
			DashboardFragment dashboardFragment = getDashboardFragment();
			if (dashboardFragment != null) {
				try {
					dashboardFragment.viewModel.getHotZoneForUpdate(hotZonesMessage);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		messageQueueProcessor.showNext();
	}

	/**
	 * Every button and cancel dismisses the dialog and puts the queue back; nothing here advances
	 * the queue.
	 */
	public void showKiipLikeAdUnit(final KiipLikeAdUnitMessage kiipLikeAdUnitMessage, final MessageQueueProcessor messageQueueProcessor) {
		JRGLog.d("MessageQueue", "KiipLikeAdUnitMessage");
		if (kiipLikeAdUnitMessage != null) {
			KiipLikeAdUnitDialogFragment kiipLikeAdUnitDialogFragment =
					KiipLikeAdUnitDialogFragment.newInstance(kiipLikeAdUnitMessage, new KiipLikeAdUnitDialogFragment.OnButtonClickListener() {
						@Override
						public void onBottomMessageContainerClick(KiipLikeAdUnitDialogFragment fragment) {
							dismissDialogFragment(fragment);
							messageQueueProcessor.putMessagesBackInDB();
						}

						@Override
						public void onCancel(KiipLikeAdUnitDialogFragment fragment) {
							dismissDialogFragment(fragment);
							messageQueueProcessor.putMessagesBackInDB();
						}

						@Override
						public void onCloseButtonClick(KiipLikeAdUnitDialogFragment fragment) {
							dismissDialogFragment(fragment);
							messageQueueProcessor.putMessagesBackInDB();
						}

						@Override
						public void onMiddleMessageContainerClick(KiipLikeAdUnitDialogFragment fragment) {
							dismissDialogFragment(fragment);
							messageQueueProcessor.putMessagesBackInDB();
						}

						@Override
						public void onRewardContainerClick(KiipLikeAdUnitDialogFragment fragment) {
							dismissDialogFragment(fragment);
							messageQueueProcessor.putMessagesBackInDB();
						}
					});
			kiipLikeAdUnitDialogFragment.show(getSupportFragmentManager(), null);
		} else {
			messageQueueProcessor.showNext();
		}
	}

	/**
	 * Any redirect message shows the share prompt, whatever it contains; while the activity is
	 * unavailable it is put back instead.
	 */
	public void showRedirectUser(final RedirectUserMessage redirectUserMessage, final MessageQueueProcessor messageQueueProcessor) {
		JRGLog.d("MessageQueue", "RedirectUserMessage");
		if (redirectUserMessage != null && !shouldPutMessagesBackInDB(redirectUserMessage, messageQueueProcessor)) {smShowShareWithFriends(messageQueueProcessor);}
	}

	/**
	 * Fills the message with the first-warning text for the user's VIP tier and shows it. Positive
	 * posts postpone yes and advances the queue when the call ends either way. Negative on the
	 * first warning rebuilds the same message as a second warning that reuses this listener;
	 * negative on the second posts postpone no and advances. With no profile nothing is shown and
	 * the queue stays where it is.
	 */
	public void showVIPDemotionMessage(final VIPDemotionMessage vipDemotionMessage, final MessageQueueProcessor messageQueueProcessor) {
		JRGLog.d("MessageQueue", "VIPDemotionMessage");
		if (vipDemotionMessage != null) {
			try {
				UserProfileEntity userProfile = viewModel.getUserProfile();
				if (userProfile != null) {
					vipDemotionMessage.VIPHeader = "DANGER!";
					vipDemotionMessage.VIPMessageTop = "You’re in danger of losing your " + userProfile.getVIPStatus() + " VIP tier because you didn’t collect enough crowns last month.";
					vipDemotionMessage.VIPMessageBottom = "Because you’re one of our most valuable players, we want you to have one last chance to keep your tier and perks.";
					// The button text embeds an icon marker that the click label replaces with
					// TOKENS: 500 [img src=ic_tokens/] TO KEEP GOLD TIER? becomes 500 TOKENS TO
					// KEEP GOLD TIER?.
					vipDemotionMessage.VIPPositiveButton = vipDemotionMessage.VIPDemotionValue + " [img src=ic_tokens/] TO KEEP " + userProfile.getVIPStatus().toUpperCase() + " TIER?";
					vipDemotionMessage.VIPPositiveButtonClick = vipDemotionMessage.VIPPositiveButton.replace("[img src=ic_tokens/]", "TOKENS");
					vipDemotionMessage.VIPNegativeButton = "NO, THANK YOU";
					vipDemotionMessage.VIPNegativeButtonClick = vipDemotionMessage.VIPNegativeButton;

					VIPDemotionDialogFragment vipDemotionDialogFragment = //
							VIPDemotionDialogFragment.newInstance( //
								/* vipDemotionMessage */vipDemotionMessage //
								,/* dialogEventType */"first warning" //
								,/* onVipDemotionClickListener */new VIPDemotionDialogFragment.OnVIPDemotionClickListener() {
									@Override
									public void onPositiveClick( //
																 VIPDemotionDialogFragment vipDemotionDialogFragment
																 ,String dialogEventType //
																 ,boolean isPositiveClick //
																 ,boolean shouldDismiss //
																) //
									{
										JRGLog.d("MessageQueue", "VIPDemotionMessage onPositiveClick");
										EventHandler
											.getInstance()
											.tagVIPDemotionSaveClickEvent(vipDemotionMessage.VIPPositiveButtonClick, dialogEventType);

										if (shouldDismiss && vipDemotionDialogFragment != null) {vipDemotionDialogFragment.dismiss();}

										try {
											viewModel.getProfileVipChange("postpone", "yes", new NetworkCallback<ProfileVipChangeResponse>() {
												@Override
												public void onSuccess(ProfileVipChangeResponse profileVipChangeResponse) {
													messageQueueProcessor.showNext();
												}
												@Override
												public void onFailure(NetworkError networkError) {
													messageQueueProcessor.showNext();
												}
											});
										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									@Override
									public void onNegativeClick( //
																 VIPDemotionDialogFragment vipDemotionDialogFragment //
																 ,String dialogEventType
																 ,boolean isNegativeClick
																 ,boolean shouldDismiss
																) //
									{
										JRGLog.d("MessageQueue", "VIPDemotionMessage onNegativeClick");
										EventHandler
											.getInstance()
											.tagVIPDemotionSaveClickEvent( vipDemotionMessage.VIPNegativeButtonClick, dialogEventType);

										if (shouldDismiss && vipDemotionDialogFragment != null) {vipDemotionDialogFragment.dismiss();}

										try {
											// The header tells the two warnings apart. The message
											// object is shared and the second warning's header is
											// ARE YOU SURE?, so a second negative falls to the
											// else branch.
											if (vipDemotionDialogFragment != null //
													&& vipDemotionDialogFragment.getVIPDemotionMessage() != null //
													&& vipDemotionDialogFragment.getVIPDemotionMessage().VIPHeader.equals("DANGER!")) {
												UserProfileEntity userProfile = viewModel.getUserProfile();
												if (userProfile != null) {
													vipDemotionMessage.VIPHeader = "ARE YOU SURE?";
													vipDemotionMessage.VIPMessageTop = "Do you really want to lose your tier?";
													vipDemotionMessage.VIPMessageBottom = "Because you’re one of our most valuable players, we really want to help you to keep your perks.";
													vipDemotionMessage.VIPPositiveButton = vipDemotionMessage.VIPDemotionValue + " [img src=ic_tokens/] TO KEEP " + userProfile.getVIPStatus().toUpperCase() + " TIER?";
													vipDemotionMessage.VIPPositiveButtonClick = vipDemotionMessage.VIPPositiveButton.replace("[img src=ic_tokens/]", "TOKENS");
													vipDemotionMessage.VIPNegativeButton = "NO, THANK YOU";
													vipDemotionMessage.VIPNegativeButtonClick = vipDemotionMessage.VIPNegativeButton;
													VIPDemotionDialogFragment newVipDemotionDialogFragment = //
															VIPDemotionDialogFragment.newInstance( //
																 /* vipDemotionMessage */vipDemotionMessage //
																,/* dialogEventType */"second warning" //
																,/* onVipDemotionClickListener */this //
													                                             );
													
													newVipDemotionDialogFragment.show( getSupportFragmentManager() ,null );
												}
											} else {
												viewModel.getProfileVipChange("postpone", "no", new NetworkCallback<ProfileVipChangeResponse>() {
													@Override
													public void onSuccess(ProfileVipChangeResponse profileVipChangeResponse) {
														messageQueueProcessor.showNext();
													}
													@Override
													public void onFailure(NetworkError networkError) {
														messageQueueProcessor.showNext();
													}
												});
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								} //
				       );
					vipDemotionDialogFragment.show(getSupportFragmentManager(), null);
				}
			} catch (Exception e) {
				e.printStackTrace();
				
			}
		} else {
			messageQueueProcessor.showNext();
		}
	}

	/**
	 * Same flow as the challenge toast, but a tap opens the VIP navigation link.
	 */
	public void showVIPToastMessage(final VIPToastMessage vipToastMessage, final MessageQueueProcessor messageQueueProcessor) {
		JRGLog.d("MessageQueue", "VIPToastMessage");
		if (vipToastMessage != null) {
			try {
				VIPToastDialogFragment.OnVIPToastClickListener toastDialogClickListener = //
						new VIPToastDialogFragment.OnVIPToastClickListener() {
					@Override
					public void onCancelToast( //
											   VIPToastDialogFragment vipToastDialogFragment //
											 ,boolean wasDismissedByCancel //
											 ,boolean isShowingNext //
					) {
						JRGLog.d("MessageQueue", "VIPToastMessage onCancelClick");
						if (wasDismissedByCancel && vipToastDialogFragment != null) {
							vipToastDialogFragment.setOnVIPToastClickListener(null);
							dismissDialogFragment(vipToastDialogFragment);
						}
						new Handler().postDelayed(
								() -> {
									if (isShowingNext && messageQueueProcessor != null) {
										messageQueueProcessor.showNext();
									}
								}
								,getResources().getInteger(R.integer.anim_duration)
												 );
					}

					@Override
					public void onDismissToast( //
												VIPToastDialogFragment vipToastDialogFragment //
												,boolean wasDismissed //
												,boolean isShowingNext //
					) {
						JRGLog.d("MessageQueue", "VIPToastMessage onDismissClick");
						if (wasDismissed && vipToastDialogFragment != null) {
							vipToastDialogFragment.setOnVIPToastClickListener(null);
							dismissDialogFragment(vipToastDialogFragment);
						}
						new Handler().postDelayed(
								() -> {
									if (isShowingNext && messageQueueProcessor != null) {
										messageQueueProcessor.showNext();
									}
								}
								,getResources().getInteger(R.integer.anim_duration)
												 );
					}

					@Override
					public void onToastClick( //
											  VIPToastDialogFragment vipToastDialogFragment //
											,boolean wasDismissedByContest //
											,boolean isShowingNext //
					) {
						JRGLog.d("MessageQueue", "VIPToastMessage onToastClick");
						if (wasDismissedByContest && vipToastDialogFragment != null) {
							vipToastDialogFragment.setOnVIPToastClickListener(null);
							dismissDialogFragment(vipToastDialogFragment);
						}
						new Handler().postDelayed(
								() -> {
									messageQueueProcessor.putMessagesBackInDB();
									UriUtils.launchUri(DashboardActivity.this , "jrg://com.garrolin.scratch/Navigation/VIP");
								}
								,getResources().getInteger(R.integer.anim_duration)
												 );
					}
				};
				vipToastDialogFragment = VIPToastDialogFragment.newInstance(vipToastMessage, toastDialogClickListener);
				vipToastDialogFragment.show(getSupportFragmentManager(), null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			messageQueueProcessor.showNext();
		}
	}
	/*
	* =================================================================================
	*/

	private boolean shouldPutMessagesBackInDB(MessageDTO messageDTO, MessageQueueProcessor messageQueueProcessor) {
		// Returns false while the activity is available. Otherwise it stores this message and the
		// rest of the queue back in the database and returns true, so the caller shows nothing.
		if (isActivityAvailable) {return false;}
		messageQueueProcessor.putMessageBackInDB(messageDTO);
		messageQueueProcessor.putMessagesBackInDB();
		return true;
	}

	/**
	 * The answer arrives through getTodayBonusLiveData in observeViewModel, which starts the bonus
	 * route.
	 */
	public void TodaysBonus() {
		viewModel.checkTodaysBonus();
	}

	/*
	 * Helper Methods
	 */

	public DashboardFragment getDashboardFragment() {
		// Looks the dashboard up by the class-name tag that loadFragment gives it, and returns
		// null when it is absent or of another type.
		Fragment mFragment = getSupportFragmentManager().findFragmentByTag(FragmentsEnum.DASHBOARD.getClassName());
		if (mFragment instanceof DashboardFragment) {
			return (DashboardFragment) mFragment;
		}
		return null;
	}

	public boolean isDashboardFragment() {
		// Boolean form of the same lookup.
		Fragment mFragment = getSupportFragmentManager().findFragmentByTag(FragmentsEnum.DASHBOARD.getClassName());
		if (mFragment instanceof DashboardFragment) {
			return true;
		}
		return false;
	}

	/*
	 * =================================================================================
	 * OnBoarding B
	 */
	public boolean isOnboardingB() {return mOnboarding;}

	/**
	 * Hides the interceptor, and does nothing before one has been created.
	 */
	protected void enableAllClickInput() {
		JRGLog.d(TAG, "enableAllClickInput");
		if (clickInterceptor != null) {
			clickInterceptor.setVisibility(View.GONE);
		}
	}

	/**
	 * Creates the interceptor on first use and adds it to the decor root with its own layout
	 * params; later calls only make it visible again. rootView is read again each time.
	 */
	protected void disableAllClickInput() {
		JRGLog.d(TAG, "disableAllClickInput");
		rootView = (ViewGroup) getWindow().getDecorView().getRootView();
		if (clickInterceptor == null) {
			clickInterceptor = new InterceptorView(DashboardActivity.this);
			rootView.addView(clickInterceptor, clickInterceptor.getIVLayoutParams());
		} else {
			clickInterceptor.setVisibility(View.VISIBLE);
		}
	}

	/*
	 * =================================================================================
	 */

	private void dismissDialogFragment(DialogFragment dialogFragment) {
		// Errors from dismissing, such as a dismiss after state has been saved, are printed
		// instead of thrown.
		JRGLog.log();
		try {dialogFragment.dismiss();} catch (Exception e) {e.printStackTrace();}
	}

	private void dismissDialogFragment(TutorialBaseFragment tutorialBaseFragment, String message) {
		// Uses the tutorial's errorDismiss with a reason string; any exception is printed.
		JRGLog.log();
		try {tutorialBaseFragment.errorDismiss(message);}catch(Exception e){e.printStackTrace();}
	}
}
