/*
 * Builds the dashboard screen: a horizontally scrolling two-row grid of scratch-game cards, up to
 * three hot-zone tiles, an alerts dropdown and action-bar counters for tokens, contest entries and
 * cash. LiveData streams from an activity-scoped DashboardViewModel fill the alerts list, hot
 * zones, counters and VIP badge, and a counter that grows plays a rollup animation. Each resume
 * either restarts the app at SplashActivity, when the opportunity refresh time has passed, or
 * rebuilds the grid through smShowGames. Action-bar taps go through toggleTab, which closes the
 * open tab before opening the requested one.
 */
package com.garrolin.scratch;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.device.yearclass.YearClass;
import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.adapters.AlertsRecyclerViewAdapter;
import com.melbevo.garrolin.core.core.adapters.DashboardRecyclerAdapter;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.base.BaseFragment;
import com.melbevo.garrolin.core.core.data.model.alerts.AlertDividerEntity;
import com.melbevo.garrolin.core.core.data.model.alerts.AlertEmptyEntity;
import com.melbevo.garrolin.core.core.data.model.alerts.ViewDataType;
import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity;
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.dto.EventTrigger;
import com.melbevo.garrolin.core.core.enums.ActionType;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.ui.ActionBarCapsuleButton;
import com.melbevo.garrolin.core.core.ui.AlertDividerItemDecoration;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomWinnerTickerView;
import com.melbevo.garrolin.core.core.ui.HotZoneView;
import com.melbevo.garrolin.core.core.utils.DecimalFormatter;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGame;
import com.garrolin.onboarding.DashboardViewModel;
import com.garrolin.prize_wheel.PrizeWheelActivity;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.ActionBarUtils;
import com.garrolin.scratch.utils.ParticleUtils;
import com.garrolin.vip.VipActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the listener for the location-permission image dialog and for the unlock-code dialog. It
 * also handles long clicks on the touch interceptor, where it returns false so the long press is
 * not consumed.
 */
public class DashboardFragment extends BaseFragment implements ImageViewDialogFragment.OnImageDialogFragmentListener,
		View.OnLongClickListener, OppUnlockDialogFragment.OnButtonClickListener {

	/**
	 * Count of hot-zone views on screen. A hot-zone list longer than this is cut to its first
	 * three entries, and when it is shorter the trailing views are hidden.
	 */
	public static final int HOT_ZONES_DEFAULT_QUANTITY = 3;
	/**
	 * The "what" code of TimeoutHandler's countdown tick. Each tick re-posts itself after one
	 * second until onPause removes it or the refresh time expires.
	 */
	private static final int UPDATE_TIMEOUT = 1;
	/**
	 * Message codes that CardsExpireHandler alternates between. Handling one of them posts the
	 * other 5000 ms later, so the expire banner and the remaining banner swap every five seconds.
	 */
	private static final int MSG_CARDS_EXPIRE = 397;
	private static final int MSG_CARDS_REMAIN = 736;
	/**
	 * Pixel shift subtracted from the ticket icon's on-screen x before that position is passed to
	 * the contest rollup overlay. The bank rollup uses the token icon's raw x.
	 */
	private static final int SCREENSIZE_WIDTH_CORRECTION = 100;
	/**
	 * Milliseconds per unit returned by winAmount. A rollup lasts amount × 700 ms, so an amount of
	 * 3 animates for 2100 ms.
	 */
	private static final int UPDATE_ENTRIES_TOKENS_ANIMATION_DURATION = 700;

	/**
	 * Bundle key under which the grid's layout-manager scroll state is saved and restored.
	 */
	private final String SAVED_LAYOUT_MANAGER = "savedRecyclerViewLayoutManager";

	private final Handler mHandler = new Handler();
	/**
	 * Scroll state of the card grid. It is captured in onPause, or read back from
	 * savedInstanceState, and restored once by setupDashRecyclerView, which then nulls it so later
	 * rebuilds do not jump back.
	 */
	private Parcelable mLayoutManagerState;
	/**
	 * currentOpenTab is the tab that is open now. nextTab is the tab most recently asked for
	 * through toggleTab, and it is opened once the current tab has closed and currentOpenTab is
	 * NONE again.
	 */
	private DashboardFragmentTab currentOpenTab;
	private DashboardFragmentTab nextTab;
	private View mActionBarView;
	private View mPromoBannerContainer;
	private View mExpireContainer;
	private View mRemainingContainer;
	private TextView mExpireTextView;
	private TextView mRemainingTextView;
	private View gamesTab;
	private View alertsTab;
	private View vipTab;
	private ActionBarCapsuleButton myBankTab;
	private ActionBarCapsuleButton myCashTab;
	private ActionBarCapsuleButton myContestEntries;
	private View leaderboard;
	private ImageView tokenIcon;
	private ImageView ticketIcon;
	private View touchInterceptorView;
	private ImageView myAccount;
	private ImageView myAccountVIP;
	private CustomAppCompatTextView weekOf;
	private Animation mEnlargeAnimation;
	private Animation mSwingAnimation;
	/**
	 * One animator is shared by the token rollup and the contest rollup. Starting either one
	 * replaces the reference, so onStop cancels only the rollup that was started last.
	 */
	private ValueAnimator mValueAnimator;
	/**
	 * The rollup amounts are kept in fields so that onStop can hand the same values to
	 * clearBankRollupAnimation and clearContestRollupAnimation.
	 */
	private int tokenAmount;
	private int ticketAmount;

	private CustomWinnerTickerView mWinnersTickerView;
	/**
	 * initHotspots fills this list in first, second, third order, so index i here pairs with the
	 * i-th hot-zone entity in the hot-zone observer.
	 */
	private List<HotZoneView> hotZones = new ArrayList<>();
	private HotZoneView firstHotspot;
	private HotZoneView secondHotspot;
	private HotZoneView thirdHotspot;
	private List<ScratchGame> scratchGames;
	private View mFragmentContainerView;
	/**
	 * Both handlers are rebuilt by smShowGames on every refresh. Their pending messages are
	 * removed before each rebuild and in onPause, so only one loop of each kind runs at a time.
	 */
	private Handler mTimeoutHandler;
	private Handler mCardsExpireHandler;
	private AnimatorSet fadeInAnimatorSet;
	private AnimatorSet fadeOutAnimatorSet;

	private DashboardRecyclerView dashboardRecyclerView;
	private RecyclerViewGridLayoutManager layoutManager;
	DashboardRecyclerAdapter adapter;
	private AlertsRecyclerViewAdapter alertsAdapter;
	private RecyclerView alertsRecyclerView;

	private View alertsView;
	/**
	 * Buffer for the alert IDs sent with the alerts view event. It is reset to an empty string
	 * after every use and in setupViews.
	 */
	private String alertIdListAsString;
	private boolean isGamesDisplayed;
	/**
	 * Read from the EXTRA_FROM_REG_GAME intent extra. While it is true, displayGamesWithFlip
	 * launches the register-incentive card as soon as the games are shown.
	 */
	private boolean shouldShowRegGame;
	/**
	 * Device year class from YearClass. isSafeToAnimate uses it to decide whether card animations
	 * run.
	 */
	private int yearClass;
	/**
	 * mTileHeight is computed once, while it is zero, and it survives recreation through
	 * onSaveInstanceState. mTileWidth is derived from the height again on every smSetupGames call.
	 */
	private int mTileHeight;
	private int mTileWidth;
	/**
	 * These guards keep repeated taps from stacking dialogs. The code-lock flag is cleared by this
	 * class when its dialog reports cancel, submit or a failure to show. The locked flag is
	 * cleared only through setIsLockedDialogShowing.
	 */
	private boolean isCodeLockedDialogShowing = false;
	private boolean isLockedDialogShowing = false;
	/**
	 * Set by onLowMemory and never cleared in this class, so once memory runs low, card animations
	 * stay off for the rest of this fragment's life.
	 */
	private boolean lowMemory = false;
	/**
	 * Becomes true when the intro layout animation has finished on every laid-out card, or right
	 * away when no animation is requested. This class never sets it back to false.
	 */
	private boolean animationOnCardFinishedPlaying = false;
	public DashboardViewModel viewModel;

	/**
	 * Both tab fields start at NONE, so the first toggleTab call goes straight to the opening
	 * path.
	 */
	public DashboardFragment() {
		currentOpenTab = DashboardFragmentTab.NONE;
		nextTab = DashboardFragmentTab.NONE;
	}

	public DashboardRecyclerView getDashboardRecyclerView() {
		return this.dashboardRecyclerView;
	}

	public boolean getAnimationOnCardFinishedPlaying () {
		return this.animationOnCardFinishedPlaying;
	}

	public boolean isGamesDisplayed() {
		return isGamesDisplayed;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The ViewModel is obtained after initAlertsRecyclerView. This order still works because
		// the alert click listener reads the viewModel field only when an alert is tapped.
		super.onCreateView(inflater, container, savedInstanceState);
		mFragmentContainerView = inflater.inflate(R.layout.fragment_dashboard, container, false);

		if (savedInstanceState != null) {
			// Scroll position from a previous instance. It is applied once, when the grid is first
			// built.
			mLayoutManagerState = savedInstanceState.getParcelable(SAVED_LAYOUT_MANAGER);
		}

		initAlertsRecyclerView();
		// The ViewModel is scoped to the host activity, so values such as prevToken, prevTicket
		// and prevVipStatus outlive this fragment's view.
		viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(DashboardViewModel.class);

		return mFragmentContainerView;
	}


	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		// The custom location prompt runs only when location is not yet granted and the activity
		// is not in onboarding B. The first attempt in a session marks the session as asked before
		// anything else happens, so the image dialog appears at most once per session. It is
		// skipped entirely when either coarse or fine location was marked never-ask-again.
		super.onViewCreated(view, savedInstanceState);

		// Check location permission
		if (!PermissionUtils.checkSelfPermissionGroup(getDashboardActivity(), PermissionUtils.PermissionGroup.LOCATION)) {
			if (getDashboardActivity() != null && !getDashboardActivity().isOnboardingB()) {
				EventHandler.getInstance().tagAndroidPermissionRequestEvent(DashboardFragment.class.getSimpleName(), PermissionUtils.PermissionGroup.LOCATION.getPermissionGroup(),
					PermissionUtils.getPermissionsFromPermissions(PermissionUtils.getPermissionsFromPermissionGroup(PermissionUtils.PermissionGroup.LOCATION)));

				// When the FE_PERMISSION_DIALOG_LOCATION flag equals "leanplum", this fragment
				// shows no location prompt of its own. The permission request event above is still
				// tagged.
				if (!LeanplumVariables.FE_PERMISSION_DIALOG_LOCATION.value().equals("leanplum")) {
					try {
						boolean requestedPermissionLocationThisSession = SharedPreferencesHelper.getRequestedPermissionLocationThisSession();
						if (!requestedPermissionLocationThisSession) {
							// The session flag is stored before the never-ask-again check, so a
							// session in which both permissions were refused for good still uses
							// up its one attempt.
							SharedPreferencesHelper.putRequestedPermissionLocationThisSession(true);

							if (!PermissionUtils.getKeyNeverAskAgainForPermission(PermissionUtils.Permission.ACCESS_COARSE_LOCATION.getPermission())
								&& !PermissionUtils.getKeyNeverAskAgainForPermission(PermissionUtils.Permission.ACCESS_FINE_LOCATION.getPermission())) {
								ImageViewDialogFragment imageDialogFragment = ImageViewDialogFragment.newInstance(R.drawable.android_permission_location, this);
								imageDialogFragment.show(getFragmentManager(), "ImageViewDialogFragment");
							}
						}
					} catch (Exception e) {
						// Any failure while reading preferences or showing the dialog is printed
						// and ignored, and the view setup continues.
						e.printStackTrace();
					}
				}
			}
		}

		// Observers are registered only after the view exists, because each one is bound to
		// getViewLifecycleOwner.
		observeViewModel();
	}

	@Override
	public void observeViewModel() {
		viewModel.getAlertsLiveData().observe(getViewLifecycleOwner(), alerts -> {
			// An empty or null alert list shows a single AlertEmptyEntity placeholder row and
			// hides the count bubble. Otherwise the bubble shows only the alerts that come before
			// the first clicked one.
			if (alerts != null && !alerts.isEmpty()) {
				Pair<List<ViewDataType>, Integer> updatedAlerts = updateAlertsForUIModel(alerts);
				alertsAdapter.setData(updatedAlerts.first);
				updateAlertsBubble(updatedAlerts.second);
			} else {
				alertsAdapter.setData(Collections.singletonList(new AlertEmptyEntity()));
				updateAlertsBubble(0);
			}
		});

		viewModel.getHotZonesLiveData().observe(getViewLifecycleOwner(), hotZoneDataModels -> {
			if (hotZoneDataModels != null) {
				// subList returns a view over the LiveData's list, so setAlertUnavailable changes
				// the very entities that the ViewModel holds.
				List<HotZonesEntity> finalHotZonesEntities = hotZoneDataModels.size() > HOT_ZONES_DEFAULT_QUANTITY ? hotZoneDataModels.subList(0, HOT_ZONES_DEFAULT_QUANTITY) : hotZoneDataModels;
				for (int i = 0; i < finalHotZonesEntities.size(); i++) {
					// hotZones must already hold its three views, which setupViews does through
					// initHotspots. The list is capped at three entries, so i stays within range.
					final HotZoneView hotZone = hotZones.get(i);
					hotZone.setHotZoneImageResource(GlideUtils.getRequestManager(requireActivity()), finalHotZonesEntities.get(i).getImageUrl());
					hotZone.setVisibility(View.VISIBLE);
					int finalI = i;
					// The type comes from the first matching substring, checked in the order
					// FRIENDS, PRIZE_WHEEL, CONTESTS, VIP. A URL that contains both "CONTESTS" and
					// "VIP" becomes CONTESTS. A null action URL leaves the view's type and alert
					// icon unchanged.
					if (finalHotZonesEntities.get(i).getActionUrl() != null) {
						if (finalHotZonesEntities.get(i).getActionUrl().contains("FRIENDS")) {
							hotZones.get(i).setHotZoneType(HotZoneView.HotZoneType.FRIENDS);
							setAlertAvailable(hotZones, i, finalHotZonesEntities);
						} else if (finalHotZonesEntities.get(i).getActionUrl().contains("PRIZE_WHEEL")) {
							hotZones.get(i).setHotZoneType(HotZoneView.HotZoneType.PRIZE_WHEEL);
							setAlertAvailable(hotZones, i, finalHotZonesEntities);
						} else if (finalHotZonesEntities.get(i).getActionUrl().contains("CONTESTS")) {
							hotZones.get(i).setHotZoneType(HotZoneView.HotZoneType.CONTESTS);
							setAlertAvailable(hotZones, i, finalHotZonesEntities);
						} else if (finalHotZonesEntities.get(i).getActionUrl().contains("VIP")) {
							hotZones.get(i).setHotZoneType(HotZoneView.HotZoneType.VIP);
							setAlertAvailable(hotZones, i, finalHotZonesEntities);
						} else {
							hotZones.get(i).setHotZoneType(HotZoneView.HotZoneType.UNKNOWN);
							setAlertAvailable(hotZones, i, finalHotZonesEntities);
						}
					}
					// On a tap, the alert badge is cleared and written back through the ViewModel,
					// then the matching screen opens and the click is tagged. URLs that fell into
					// UNKNOWN, and null URLs, do nothing on tap.
					hotZone.setOnClickListener(v -> {
						if (finalHotZonesEntities.get(finalI).getActionUrl() != null) {
							if (finalHotZonesEntities.get(finalI).getActionUrl().contains("FRIENDS")) {
								setAlertUnavailable(hotZones, finalI, finalHotZonesEntities);
								getDashboardActivity().loadFragment(getHotZoneBundle(), FragmentsEnum.FRIENDS);
								EventHandler.getInstance().tagHotZonesClickEvent("FRIENDS", null, null, null);
							} else if (finalHotZonesEntities.get(finalI).getActionUrl().contains("PRIZE_WHEEL")) {
								setAlertUnavailable(hotZones, finalI, finalHotZonesEntities);
								PrizeWheelActivity.launchPrizeWheelActivity(requireActivity(), DashboardFragment.class.getSimpleName());
								EventHandler.getInstance().tagHotZonesClickEvent("PRIZE_WHEEL", null, null, null);
							} else if (finalHotZonesEntities.get(finalI).getActionUrl().contains("CONTESTS")) {
								setAlertUnavailable(hotZones, finalI, finalHotZonesEntities);
								getDashboardActivity().loadFragment(getHotZoneBundle(), FragmentsEnum.REDEEM_CONTESTS);
								EventHandler.getInstance().tagHotZonesClickEvent("CONTESTS", null, null, null);
							} else if (finalHotZonesEntities.get(finalI).getActionUrl().contains("VIP")) {
								setAlertUnavailable(hotZones, finalI, finalHotZonesEntities);
								VipActivity.launchVipActivity(requireActivity(), DashboardFragment.class.getSimpleName());
								EventHandler.getInstance().tagHotZonesClickEvent("VIP", null, null, null);
							}
						}
					});
				}
				// Hides the views left without an entity. With one entity, i runs 2 then 1, which
				// hides views 1 and 2. A null list changes no visibility at all.
				if (finalHotZonesEntities.size() < HOT_ZONES_DEFAULT_QUANTITY) {
					for (int i = HOT_ZONES_DEFAULT_QUANTITY - finalHotZonesEntities.size(); i > 0; i--) {
						hotZones.get(HOT_ZONES_DEFAULT_QUANTITY - i).setVisibility(View.GONE);
					}
				}
				if (adapter != null) {
					// The adapter is told how many hot zones are shown, using the count after the
					// cap of three.
					adapter.updateRightHotzone(finalHotZonesEntities.size());
				}
			}
		});

		viewModel.getUserBankLiveData().observe(getViewLifecycleOwner(), userBankEntity -> {
			if (userBankEntity != null) {
				int prevToken = viewModel.getPrevToken();

				// A prevToken of -1 counts as no earlier value, so the first emission only sets
				// the text. For example, prev 100 and new 103 animates from 100 to 103. An equal
				// or lower total is written directly.
				if (userBankEntity.getTokens() > prevToken && prevToken != -1) {
					updateBankTokenAnimation(userBankEntity, prevToken);
				} else {
					updateBankToken(userBankEntity);
				}

				// The new total is stored after the display decision, so the next emission is
				// compared with this one.
				viewModel.setPrevToken(userBankEntity.getTokens());
			}
		});

		viewModel.getUserContestLiveData().observe(getViewLifecycleOwner(), userContestsEntity -> {
			if (userContestsEntity != null) {
				int prevTicket = viewModel.getPrevTicket();

				// Works like the token observer: entries that grew from a known earlier count (not
				// -1) roll up, and anything else is written directly.
				if (userContestsEntity.getEntries() > prevTicket && prevTicket != -1) {
					updateContestEntriesAnimation(userContestsEntity, prevTicket);
				} else {
					updateContestEntries(userContestsEntity);
				}

				viewModel.setPrevTicket(userContestsEntity.getEntries());
			}
		});

		viewModel.getUserProfileLiveData().observe(getViewLifecycleOwner(), userProfileEntity -> {
			if (userProfileEntity != null ) {
				if (userProfileEntity.getVIPStatus() != null) {
					// Lower-casing makes the substring match case-insensitive. "outsider" must be
					// tested before "insider" because "outsider" contains "insider". "green", and
					// any status that matches nothing, show the vip_2_get badge.
					String vipStatus = userProfileEntity.getVIPStatus().toLowerCase();
					if (mActionBarView != null) {
						ImageView vipImage = mActionBarView.findViewById(R.id.vip_imageView);
						if (vipImage != null) {
							if (vipStatus.contains("green"))
								vipImage.setImageResource(R.drawable.vip_2_get);
							else if (vipStatus.contains("outsider"))
								vipImage.setImageResource(R.drawable.vip_2_outsider);
							else if (vipStatus.contains("insider"))
								vipImage.setImageResource(R.drawable.vip_2_insider);
							else if (vipStatus.contains("bronze"))
								vipImage.setImageResource(R.drawable.vip_2_bronze);
							else if (vipStatus.contains("silver"))
								vipImage.setImageResource(R.drawable.vip_2_silver);
							else if (vipStatus.contains("gold"))
								vipImage.setImageResource(R.drawable.vip_2_gold);
							else if (vipStatus.contains("diamond"))
								vipImage.setImageResource(R.drawable.vip_2_diamond);
							else
								vipImage.setImageResource(R.drawable.vip_2_get);
						}
					}
					// Hot zones are fetched again only when the raw VIP status string changes, and
					// TextUtils.equals accepts a null earlier value. The first non-null status
					// after a null one therefore also triggers a fetch.
					if (!TextUtils.equals(viewModel.getPrevVipStatus(), userProfileEntity.getVIPStatus())) {
						loadHotZones();
					}
					viewModel.setPrevVipStatus(userProfileEntity.getVIPStatus());
				}
			}
		});

		viewModel.getRefreshContentLiveData().observe(getViewLifecycleOwner(), atRefresh -> {
			// An expired refresh time is not acted on here; the grid is simply not rebuilt. The
			// restart happens in onResume or on the next countdown tick.
			if(!isTimeExpired()) {
				smShowGames();
			}

		});

	}

	private void initAlertsRecyclerView() {
		// The adapter is created here but attached to this RecyclerView in setupViews, which runs
		// later in the lifecycle.
		alertsRecyclerView = mFragmentContainerView.findViewById(R.id.alerts_b);
		alertsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

		AlertsRecyclerViewAdapter.OnAlertsEntityClickListener listener = (alertsEntity, actionType, position) -> {
			// Any open tab is closed first, even when the alert or the activity is null and
			// nothing else happens.
			toggleTab(DashboardFragmentTab.NONE);

			if (getDashboardActivity() == null || alertsEntity == null) {
				return;
			}

			// The alert is marked as clicked before the event is tagged and before navigation, so
			// the next alerts emission can move it below the divider.
			viewModel.setAlertsClicked(alertsEntity);

			EventHandler.getInstance().tagAlertsClickEvent(
				alertsEntity.getAlertTitle(),
				alertsEntity.getAlertId(),
				alertsEntity.getAlertOppID(),
				alertsEntity.isEnabled(),
				alertsEntity.isFulfilled(),
				alertsEntity.getAlertAction(),
				position
			);

			// For CPI detail, CPI scroll, CPI wall and opportunity actions, an alert that is
			// already fulfilled is only recorded and tagged. Every other action type always
			// follows its deep link.
			if (actionType.equals(ActionType.CPI_DETAIL) || actionType.equals(ActionType.CPI_SCROLL) ||
				actionType.equals(ActionType.CPI_WALL) || actionType.equals(ActionType.OPPORTUNITY)) {
				if (alertsEntity.isFulfilled())
					return;
			}

			getDashboardActivity().handleInAppMessageDeepLink(viewModel.getUriBuilder(alertsEntity).build());
		};

		// The adapter starts with the empty-state placeholder until the alerts LiveData emits.
		alertsAdapter = new AlertsRecyclerViewAdapter(requireContext(), Collections.singletonList(new AlertEmptyEntity()), listener);
	}

	private void setAlertAvailable(List<HotZoneView> hotZones, int index, List<HotZonesEntity> finalHotZonesEntities) {
		// A hot zone whose entity reports an available alert shows a "!" badge. Otherwise the
		// badge is turned off.
		if (finalHotZonesEntities.get(index).getAlertAvailable()) {
			hotZones.get(index).setAlertIconEnabled(true);
			hotZones.get(index).setAlertIconText("!");
		} else {
			hotZones.get(index).setAlertIconEnabled(false);
		}
	}

	private void setAlertUnavailable(List<HotZoneView> hotZones, int index,
									 List<HotZonesEntity> finalHotZonesEntities) {
		// Changes the entity in place and passes the whole capped list to the ViewModel to
		// persist, then redraws the badge from the changed entity.
		finalHotZonesEntities.get(index).setAlertAvailable(false);
		viewModel.setHotZoneForUpdate(finalHotZonesEntities);
		setAlertAvailable(hotZones, index, finalHotZonesEntities);
	}

	private void updateBankToken(UserBankEntity userBankEntity) {
		try {
			if (myBankTab != null) {
				// Formatting or view errors are printed and ignored, so the counter keeps its old
				// text.
				myBankTab.setTextValue(DecimalFormatter.format(userBankEntity.getTokens()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateContestEntries(UserContestsEntity userContestsEntity) {
		try {
			if (myContestEntries != null) {
				myContestEntries.setTextValue(DecimalFormatter.format(userContestsEntity.getEntries()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateBankTokenAnimation(UserBankEntity userBankEntity, int prevToken) {
		// The amount from winAmount sets both the overlay's figure and the animation length. An
		// amount of 5 gives a 3500 ms rollup.
		tokenAmount = getDashboardActivity().winAmount(userBankEntity.getTokens() - prevToken);
		mEnlargeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboarding_enlarge);
		tokenIcon.startAnimation(mEnlargeAnimation);
		int[] location = new int[2];
		// The icon's on-screen position is read once, before the animator starts. The activity
		// draws its rollup overlay at that point.
		tokenIcon.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];

		// The animator counts from the earlier token total to the new one, and the update listener
		// writes each formatted value into the bank capsule.
		mValueAnimator = new ValueAnimator();
		mValueAnimator.setObjectValues(prevToken, userBankEntity.getTokens());

		mValueAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				// The activity is null-checked because the animation can run after this fragment
				// has been detached.
				if (getDashboardActivity() != null) {
					getDashboardActivity().updateBankRollupAnimation(x, y, tokenAmount);
				}
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				// At the end, the enlarge animation on the icon stops and the activity removes its
				// overlay, using the same amount it was given at the start.
				if (mEnlargeAnimation != null) mEnlargeAnimation.cancel();
				if (tokenIcon != null) tokenIcon.clearAnimation();
				if (getDashboardActivity() != null)
					getDashboardActivity().clearBankRollupAnimation(tokenAmount);
			}
			@Override
			public void onAnimationCancel(Animator animation) { }
			@Override
			public void onAnimationRepeat(Animator animation) { }
		});
		mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (myBankTab != null)
					myBankTab.setTextValue(DecimalFormatter.format(animation.getAnimatedValue()));
			}
		});

		mValueAnimator.setDuration(tokenAmount*UPDATE_ENTRIES_TOKENS_ANIMATION_DURATION);
		mValueAnimator.start();
	}

	private void updateContestEntriesAnimation(UserContestsEntity userContestsEntity, int prevTicket) {
		// Same flow as the token rollup, but the icon plays the swing animation and the overlay's
		// x position is shifted left by SCREENSIZE_WIDTH_CORRECTION.
		ticketAmount = getDashboardActivity().winAmount(userContestsEntity.getEntries() - prevTicket);
		mSwingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboarding_swing);
		ticketIcon.startAnimation(mSwingAnimation);
		int[] location = new int[2];
		ticketIcon.getLocationOnScreen(location);
		int xDefaultScreen = location[0] - SCREENSIZE_WIDTH_CORRECTION;
		int y = location[1];

		mValueAnimator = new ValueAnimator();
		mValueAnimator.setObjectValues(prevTicket, userContestsEntity.getEntries());

		mValueAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (getDashboardActivity() != null) {
					getDashboardActivity().updateContestRollupAnimation(xDefaultScreen, y, ticketAmount);
				}
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				if (mSwingAnimation != null) mSwingAnimation.cancel();
				if (ticketIcon != null) ticketIcon.clearAnimation();
				if (getDashboardActivity() != null)
					getDashboardActivity().clearContestRollupAnimation(ticketAmount);
			}
			@Override
			public void onAnimationCancel(Animator animation) { }
			@Override
			public void onAnimationRepeat(Animator animation) { }
		});
		mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (myContestEntries != null)
					myContestEntries.setTextValue(DecimalFormatter.format(animation.getAnimatedValue()));
			}
		});

		// The duration grows with the amount: ticketAmount × 700 ms.
		mValueAnimator.setDuration(ticketAmount*UPDATE_ENTRIES_TOKENS_ANIMATION_DURATION);
		mValueAnimator.start();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A missing extras bundle becomes an empty one, so EXTRA_FROM_REG_GAME reads as false.
		Bundle bundle = getDashboardActivity().getIntent().getExtras();
		if (bundle == null) {
			bundle = new Bundle();
		}
		shouldShowRegGame = bundle.getBoolean("EXTRA_FROM_REG_GAME", false);

		if (savedInstanceState != null) {
			// The tile size restored here keeps smSetupGames from computing the tile height again
			// after recreation.
			mTileWidth = savedInstanceState.getInt("tile_width");
			mTileHeight = savedInstanceState.getInt("tile_height");
		}

		yearClass = YearClass.get(getLifecycleActivity());

		// setupViews also runs in onStart, so on first creation it runs twice. Listeners are
		// simply reassigned, the alert divider is guarded by a count check, and the hot-zone list
		// is cleared before it is refilled.
		setupViews();
	}

	@Override
	public void onStart() {
		super.onStart();
		setupViews();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Snow starts before the expiry check, so it also starts on a resume that ends in an app
		// restart.
		startSnow();

		// When the refresh time has passed, the app restarts and the rest of the resume work is
		// skipped. Otherwise smCheckTimerExpiration has already rebuilt the grid.
		if (smCheckTimerExpiration()) {
			return;
		}

		// Stale opportunities are refreshed only when preferences report stale opps and the
		// FE_REFRESH_STALE_OPPS_HOURLY flag is on its B variant.
		if (SharedPreferencesHelper.hasStaleOpps() && LeanplumVariables.isB(LeanplumVariables.FE_REFRESH_STALE_OPPS_HOURLY)) {
			viewModel.checkRefreshDashboardContent();
		}

		if (mWinnersTickerView != null) {
			mWinnersTickerView.startAnimation();
		}
	}

	@Override
	public void onPause() {
		// Stops the countdown loop and the banner-swap loop. Both are rebuilt by smShowGames on
		// the next resume.
		if (mTimeoutHandler != null) {
			mTimeoutHandler.removeMessages(UPDATE_TIMEOUT);
		}

		if (mCardsExpireHandler != null) {
			mCardsExpireHandler.removeMessages(MSG_CARDS_EXPIRE);
			mCardsExpireHandler.removeMessages(MSG_CARDS_REMAIN);
		}

		if (mWinnersTickerView != null) {
			mWinnersTickerView.stopAnimation();
		}

		if (dashboardRecyclerView != null && dashboardRecyclerView.getLayoutManager() != null) {
			// The scroll state is cached here, and onSaveInstanceState writes out this cached
			// value instead of asking the layout manager again.
			mLayoutManagerState = dashboardRecyclerView.getLayoutManager().onSaveInstanceState();
		}

		stopSnow();
		super.onPause();
	}

	@Override
	public void onStop() {
		//make sure we cancel any animations
		if (mEnlargeAnimation != null) mEnlargeAnimation.cancel();
		if (mSwingAnimation != null) mSwingAnimation.cancel();
		// Cancels whatever animator the last rollup created, along with both icon animations.
		if (mValueAnimator != null) mValueAnimator.cancel();

		//make sure we clear out any animations on the view
		if (tokenIcon != null) tokenIcon.clearAnimation();
		if (ticketIcon != null) ticketIcon.clearAnimation();

		//make sure we reset the rollup graphics
		if (getDashboardActivity() != null) {
			// Clears the activity's rollup overlays with the last amounts, even when no rollup
			// ran; in that case the amounts are still 0.
			getDashboardActivity().clearBankRollupAnimation(tokenAmount);
			getDashboardActivity().clearContestRollupAnimation(ticketAmount);
		}

		// Marks the games as not displayed until displayGamesWithFlip runs again.
		isGamesDisplayed = false;

		super.onStop();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		// Don't run animations at all, please.
		lowMemory = true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		JRGLog.log(requestCode, permissions, grantResults);
		// The permission result is logged and passed to PermissionUtils, and the map that comes
		// back is tagged as an analytics event.
		PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionUtils.OnUserPermissionCheckListener() {
			@Override
			public void onUserPermissionCheckComplete(Map<String, Boolean> permissionResults) {
				EventHandler.getInstance().tagUserAndroidPermissionsEvent(permissionResults);
			}
		});
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		outState.putInt("tile_width", mTileWidth);
		outState.putInt("tile_height", mTileHeight);

		if (dashboardRecyclerView != null) {
			// The cached state, which can be null, is written only when the grid view has been
			// found.
			outState.putParcelable(SAVED_LAYOUT_MANAGER, mLayoutManagerState);
		}

		super.onSaveInstanceState(outState);
	}

	private DashboardActivity getDashboardActivity() {
		// Every caller in this class expects the host to be a DashboardActivity.
		return ((DashboardActivity) getLifecycleActivity());
	}

	public void navOpenAlerts() {
		// Simulates a tap on the tab, so the same toggle logic runs as for a user tap. It does
		// nothing before setupViews has found the views.
		if (alertsTab != null)
			alertsTab.performClick();
	}

	public void navOpenVIP() {
		if (vipTab != null)
			vipTab.performClick();
	}

	public void navOpenWallet() {
		if (myBankTab != null)
			myBankTab.performClick();
	}

	@Override
	public void onCancelClick(ImageViewDialogFragment fragment, String imageName) {
		// Cancelling the image dialog still asks for the location permission group. It differs
		// from an image tap only in that no click event is tagged.
		try {
			fragment.dismiss();
			PermissionUtils.requestPermissionGroup(getDashboardActivity(), PermissionUtils.PermissionGroup.LOCATION);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onImageClick(ImageViewDialogFragment fragment, String imageName) {
		// tag onImageClick
		EventHandler.getInstance().tagImageViewDialogClickEvent(imageName);
		try {
			fragment.dismiss();
			PermissionUtils.requestPermissionGroup(getDashboardActivity(), PermissionUtils.PermissionGroup.LOCATION);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onImageView(ImageViewDialogFragment fragment, String imageName) {
		// tag onImageView
		EventHandler.getInstance().tagImageViewDialogViewEvent(imageName);
	}

	public void closeOpenTab() {
		// Asking for NONE closes the open tab and opens nothing after it.
		toggleTab(DashboardFragmentTab.NONE);
	}

	private void setupViews() {
		// Cleared here and set again by displayGamesWithFlip once games are shown.
		isGamesDisplayed = false;

		// Reset ActionBar
		mActionBarView = getDashboardActivity().getCustomActionBarView();
		// The activity's current action bar is reused. If it has none, the dashboard action bar is
		// loaded, after removing any pending UPDATE_TIMEOUT on mHandler.
		if (mActionBarView == null) {
			mHandler.removeMessages(UPDATE_TIMEOUT);
			mActionBarView = getDashboardActivity().loadActionBar(FragmentsEnum.DASHBOARD);
		}
		myAccount = mActionBarView.findViewById(R.id.my_account_image_view);
		myAccountVIP = mActionBarView.findViewById(R.id.my_account_vip_image_view);
		weekOf = mActionBarView.findViewById(R.id.my_account_week_of_text);
		leaderboard = mActionBarView.findViewById(R.id.leaderboard_new);
		gamesTab = mActionBarView.findViewById(R.id.games_new);
		alertsTab = mActionBarView.findViewById(R.id.alerts_new);
		vipTab = mActionBarView.findViewById(R.id.vip_new);
		myBankTab = mActionBarView.findViewById(R.id.banks_new);
		myCashTab = mActionBarView.findViewById(R.id.cash_new);
		myContestEntries = mActionBarView.findViewById(R.id.entries_new);
		// The rollup animations play on these icons, which sit inside the token and entries
		// capsule buttons.
		tokenIcon = myBankTab.findViewById(R.id.ivLeftIcon);
		ticketIcon = myContestEntries.findViewById(R.id.ivRightIcon);

		ActionBarUtils.setProfileImageURL(myAccount, myAccountVIP, FragmentsEnum.DASHBOARD.toString(), view -> getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.MY_ACCOUNT));

		// The cash capsule is shown only when isFeHomeCash is on. VIP appears either as the
		// account badge or as its own tab, never as both.
		if (DashboardViewHolder.isFeHomeCash()) {
			myCashTab.setVisibility(View.VISIBLE);
		} else {
			myCashTab.setVisibility(View.GONE);
		}
		if(DashboardViewHolder.isFeHomeVIP()) {
			myAccountVIP.setVisibility(View.VISIBLE);
			vipTab.setVisibility(View.GONE);
		} else {
			myAccountVIP.setVisibility(View.GONE);
			vipTab.setVisibility(View.VISIBLE);
		}

		if (weekOf != null)
			weekOf.setText(getWeekOf());

		updateBankNew();

		if (gamesTab != null) {
			// The games tab hides the touch interceptor and closes any open tab, unless a wallet
			// fragment reports an active tutorial. With several wallet fragments, the last one in
			// the list decides.
			gamesTab.setOnClickListener(v -> {
				touchInterceptorView.setVisibility(View.GONE);

				boolean shouldCloseTab = true;
				try {
					for(Fragment fragment : getLifecycleActivity().getSupportFragmentManager().getFragments()) {
						if(fragment instanceof WalletFragmentC)
							shouldCloseTab = !((WalletFragmentC)fragment).isTutorialActive();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (shouldCloseTab)
					toggleTab(DashboardFragmentTab.NONE);
			});
		}

		if (alertsTab != null) {
			alertsTab.setOnClickListener(v -> toggleTab(DashboardFragmentTab.ALERTS));
		}

		if (myContestEntries != null) {
			myContestEntries.setOnClickListener(v -> toggleTab(DashboardFragmentTab.NAV_CONTEST_ENTRIES));
		}

		if (vipTab != null) {
			vipTab.setOnClickListener(v -> toggleTab(DashboardFragmentTab.VIP));
		}

		if (myBankTab != null) {
			myBankTab.setOnClickListener(v -> toggleTab(DashboardFragmentTab.NAV_EARN_USE_TOKENS));
		}

		if (myCashTab != null) {
			myCashTab.setOnClickListener(v -> toggleTab(DashboardFragmentTab.NONE));
		}

		// Cards Expire Views
		mExpireContainer = Utils.findById(mActionBarView, R.id.cards_expire_container);
		mExpireTextView = Utils.findById(mActionBarView, R.id.expire);
		mRemainingContainer = Utils.findById(mActionBarView, R.id.cards_remaining_container);
		mRemainingTextView = Utils.findById(mActionBarView, R.id.remaining);

		// setupViews runs more than once, so the divider is added only when the list has no
		// decoration yet.
		if (alertsRecyclerView.getItemDecorationCount() == 0) {
			AlertDividerItemDecoration alertDividerItemDecoration = new AlertDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.submenu_divider));
			alertsRecyclerView.addItemDecoration(alertDividerItemDecoration);
		}
		alertsRecyclerView.setAdapter(alertsAdapter);

		// Sets the VIP badge from the cached profile right away, with the same mapping as the
		// profile observer, so the badge does not wait for the next emission.
		ImageView vipImage = mActionBarView.findViewById(R.id.vip_imageView);
		if (vipImage != null) {
			UserProfileEntity userProfileEntity = viewModel.getUserProfile();
			if (userProfileEntity != null && userProfileEntity.getVIPStatus() != null) {
				String vipStatus = userProfileEntity.getVIPStatus().toLowerCase();
				if (vipStatus.contains("green"))
					vipImage.setImageResource(R.drawable.vip_2_get);
				else if (vipStatus.contains("outsider"))
					vipImage.setImageResource(R.drawable.vip_2_outsider);
				else if (vipStatus.contains("insider"))
					vipImage.setImageResource(R.drawable.vip_2_insider);
				else if (vipStatus.contains("bronze"))
					vipImage.setImageResource(R.drawable.vip_2_bronze);
				else if (vipStatus.contains("silver"))
					vipImage.setImageResource(R.drawable.vip_2_silver);
				else if (vipStatus.contains("gold"))
					vipImage.setImageResource(R.drawable.vip_2_gold);
				else if (vipStatus.contains("diamond"))
					vipImage.setImageResource(R.drawable.vip_2_diamond);
				else
					vipImage.setImageResource(R.drawable.vip_2_get);
			}
		}

		// Both helpers look views up again, because the container view can change between calls.
		initWinnersTicker();
		initHotspots();

		// Promo Banner
		mPromoBannerContainer = Utils.findById(mFragmentContainerView, R.id.promo_banner_container);
		mPromoBannerContainer.setVisibility(View.VISIBLE);
		mPromoBannerContainer.setSelected(true);

		touchInterceptorView = Utils.findById(mFragmentContainerView, R.id.touch_interceptor);
		// A tap anywhere on the interceptor behind an open tab closes that tab.
		touchInterceptorView.setOnClickListener(v -> toggleTab(DashboardFragmentTab.NONE));
		touchInterceptorView.setOnLongClickListener(this);

		// Starts the alert ID buffer empty for the next alerts view event.
		alertIdListAsString = "";

		// Refreshes the cash value again after 2.5 s through a fresh main-thread Handler. onPause
		// does not remove this post.
		new Handler().postDelayed(() -> updateBankNew(), 2500);
	}

	private String getWeekOf() {
		// Pattern "W/M/yy": week of the month, month number without padding, and a two-digit year.
		// The US locale keeps the digits in Western form.
		SimpleDateFormat dateFormat = new SimpleDateFormat("W/M/yy", Locale.US);
		Date date = Calendar.getInstance().getTime();
		return dateFormat.format(date);
	}

	private void updateAlertsBubble(final int count) {
		JRGLog.log();

		ImageView alertsNewImageView = Utils.findById(mActionBarView, R.id.alerts_new_imageView);
		TextView mCountBubbleTextView = Utils.findById(mActionBarView, R.id.alerts_new_count_bubble);

		// With pending alerts, the icon tilts 30 degrees and the bubble shows the count. With
		// zero, the tilt is reset and the bubble is hidden, though its text is still set.
		if (count > 0) {
			if (alertsNewImageView != null)
				alertsNewImageView.setRotation(30);
			if (mCountBubbleTextView != null)
				mCountBubbleTextView.setVisibility(View.VISIBLE);
			if (mCountBubbleTextView != null)
				mCountBubbleTextView.setText(Integer.toString(count));
		} else {
			if (alertsNewImageView != null)
				alertsNewImageView.setRotation(0);
			if (mCountBubbleTextView != null)
				mCountBubbleTextView.setVisibility(View.GONE);
			if (mCountBubbleTextView != null)
				mCountBubbleTextView.setText(Integer.toString(count));
		}
	}

	private Pair<List<ViewDataType>, Integer> updateAlertsForUIModel(List<AlertsEntity> alertsEntity) {

		List<ViewDataType> alerts = new ArrayList<>();
		int count=0;

		if (alertsEntity != null) {
			// Copies alerts in order, counting each one until the first clicked alert. At that
			// point it inserts a divider and appends the rest of the list without counting. For
			// example, [new, new, clicked, new] becomes [new, new, divider, clicked, new] with a
			// count of 2.
			for (int i = 0; i < alertsEntity.size(); i++) {
				if (alertsEntity.get(i).isClicked()) {
					AlertDividerEntity alertDividerEntity = new AlertDividerEntity();
					alerts.add(alertDividerEntity);
					alerts.addAll(alertsEntity.subList(i, alertsEntity.size()));
					break;
				} else {
					alerts.add(alertsEntity.get(i));
					count++;
				}
			}
		}
		return new Pair<>(alerts,count);
	}

	private void updateBankNew() {
		try {
			if (myCashTab != null)
				myCashTab.setTextValue(Utils.formatMoneyAsString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupDashRecyclerView(List<ScratchGame> scratchGamesList, boolean animate) {
		Context context = getContext();
		// The grid is built in a post, so the fragment may already be detached; in that case
		// nothing is built.
		if (context == null) {
			return;
		}

		int hotZonesQuantity = 0;
		// The full LiveData size is used here, not the count capped at three.
		if (viewModel != null && viewModel.getHotZonesLiveData().getValue() != null) {
			hotZonesQuantity = viewModel.getHotZonesLiveData().getValue().size();
		}

		// Two rows, scrolling horizontally
		layoutManager = new RecyclerViewGridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false, hotZonesQuantity);
		layoutManager.supportsPredictiveItemAnimations();
		layoutManager.setSmoothScrollbarEnabled(true);
		layoutManager.setItemPrefetchEnabled(true);
		dashboardRecyclerView.setLayoutManager(layoutManager);

		// The animated path waits until every card's entrance animation has finished before it
		// draws the tutorial spotlight and reports the grid as loaded. The plain path does both at
		// once.
		if (animate) {
			// Load animation
			LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_right);

			if (animation != null) {
				// The delay and the duration come from the FE_DASHBOARD_ANIMATION_DELAY and
				// FE_DASHBOARD_ANIMATION_DURATION flags.
				animation.setDelay(LeanplumVariables.FE_DASHBOARD_ANIMATION_DELAY.value().floatValue());

				if (animation.getAnimation() != null) {
					animation.getAnimation().setDuration(LeanplumVariables.FE_DASHBOARD_ANIMATION_DURATION.value().longValue());
					dashboardRecyclerView.setLayoutAnimation(animation);
					animation.getAnimation().setAnimationListener(new Animation.AnimationListener() {
						int complete = 0;
						int total = 0;

						@Override
						public void onAnimationStart(Animation animation) {
							if (dashboardRecyclerView != null) {
								// Disable touches in RecyclerView while animations are running
								dashboardRecyclerView.setInterceptTouchEvent(true);
							}
							// Each start records the current child count, and each end increments
							// complete. The finish work runs once when both are equal, for example
							// after the sixth end when six cards are laid out.
							total = layoutManager.getChildCount();
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							if (dashboardRecyclerView != null) {
								// Re-enable touches in RecyclerView once an animation ends
								dashboardRecyclerView.setInterceptTouchEvent(false);
							}
							if (total == ++complete) {
								JRGLog.log("DashboardFragment", "animations complete");
								animationOnCardFinishedPlaying = true;
								if (getDashboardActivity() != null) {
									getDashboardActivity().drawTheSpotlightForTheDashScratchTutorial(getFirstDashItem());
								}
								if (dashboardRecyclerView != null) {
									// Posting with no delay runs the load callbacks after the
									// current frame, once the adapter has been set below.
									dashboardRecyclerView.postDelayed(() -> visibleDashImagesLoaded(), 0);
								}
							}
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
				}
			}
		} else {
			JRGLog.log("DashboardFragment", "animations complete");
			animationOnCardFinishedPlaying = true;
			if (getDashboardActivity() != null) {
				getDashboardActivity().drawTheSpotlightForTheDashScratchTutorial(getFirstDashItem());
			}
			if (dashboardRecyclerView != null) {
				dashboardRecyclerView.postDelayed(() -> visibleDashImagesLoaded(), 0);
			}
		}

		// The adapter gets the restacked order, so adapter positions follow restackGames and not
		// the ViewModel's list order.
		adapter = new DashboardRecyclerAdapter(context, restackGames(scratchGamesList), layoutManager, new DashboardRecyclerAdapter.ViewHolder.OnItemViewClickListener() {
			@Override
			public void onItemViewClick(View v, int position, ScratchGame game) {
				launchScratchGame(game, null, null);
			}
		}, mTileHeight, mTileWidth);
		adapter.setIsSafeToAnimate(isSafeToAnimate());

		dashboardRecyclerView.setAdapter(adapter);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// View type 0 takes one of the two rows. View type 1 spans both rows and so fills
				// a whole column.
				switch(adapter.getItemViewType(position)){
					case 0:
						return 1;
					case 1:
						return 2;
					default:
						return -1;
				}
			}
		});

		// The saved scroll position is applied only after the adapter is set, and then dropped so
		// that later rebuilds start fresh.
		if (dashboardRecyclerView != null && dashboardRecyclerView.getLayoutManager() != null && mLayoutManagerState != null) {
			dashboardRecyclerView.getLayoutManager().onRestoreInstanceState(mLayoutManagerState);
			mLayoutManagerState = null;
		}
	}

	private void smRouteTabOpener() {
		// Opens whatever nextTab names and tags the matching event. MY_ACCOUNT and NONE open
		// nothing.
		switch (nextTab) {
			case NAV_CONTEST_ENTRIES:
				// tag contest entry click
				smShowNavContestEntries();
				EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.NAV_CONTESTENTRIES_CLICK.toString(), new HashMap<>());
				break;
			case NAV_EARN_USE_TOKENS:
				// tag tokens click
				smShowNavEarnUseTokens();
				EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.NAV_EARNUSETOKENS_CLICK.toString(), new HashMap<>());
				break;
			case ALERTS:
				// tag alerts view

				smShowAlerts();
				List<AlertsEntity> dbAlerts = viewModel.getDbAlerts();
				// Builds "[category:id,...]", where the category prefix appears only when it is
				// non-empty. For example, alerts (promo, a1) and (no category, b2) give
				// "[promo:a1,b2]". An empty list leaves the string empty.
				for(int i=0; i<dbAlerts.size(); i++) {
					String alertID = dbAlerts.get(i).getAlertId();
					String alertCategory = dbAlerts.get(i).getAlertCategory();
					if(i==0) {
						alertIdListAsString = alertIdListAsString + "[";
						if(!TextUtils.isEmpty(alertCategory))
							alertIdListAsString = alertIdListAsString + alertCategory + ":";
						alertIdListAsString = alertIdListAsString + alertID + (dbAlerts.size() == 1 ? "]" : ",");
					} else if(i<dbAlerts.size()-1) {
						if(!TextUtils.isEmpty(alertCategory))
							alertIdListAsString = alertIdListAsString + alertCategory + ":";
						alertIdListAsString = alertIdListAsString + alertID + ",";
					} else {
						if(!TextUtils.isEmpty(alertCategory))
							alertIdListAsString = alertIdListAsString + alertCategory + ":";
						alertIdListAsString = alertIdListAsString + alertID + "]";
					}
				}
				// The buffer is sent with the current and past alert counts, then reset, so views
				// do not pile up IDs.
				EventHandler.getInstance().tagAlertsViewEvent(viewModel.getUserAlerts().size(), viewModel.getPastAlerts().size(), alertIdListAsString);
				alertIdListAsString = "";
				break;
			case VIP:
				// tag vip click
				smShowVIP();
				EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.NAV_VIP_CLICK.toString(), new HashMap<>());
				break;
			default:
				break;
		}
	}

	private void smRouteTabCloser() {
		// Tapping the tab that is already open clears the request, so that tab just closes.
		if (currentOpenTab == nextTab) {
			nextTab = DashboardFragmentTab.NONE;
		}

		// Each close path resets currentOpenTab and ends in smFireTabClosed. That is how a pending
		// nextTab opens right after the old tab closes, for example switching from alerts to the
		// wallet in a single tap.
		switch (currentOpenTab) {
			case NAV_CONTEST_ENTRIES:
				smHideNavContestEntries();
				break;
			case NAV_EARN_USE_TOKENS:
				// The wallet close keeps nextTab, so switching from the wallet to another tab
				// still opens the new one.
				smHideNavEarnUseTokens(true, false);
				break;
			case ALERTS:
				smCloseAlerts();
				break;
			case VIP:
				smCloseVIP();
				break;
			default:
				break;
		}
	}

	private void toggleTab(DashboardFragmentTab tab) {
		nextTab = tab;

		// With nothing open, the request opens at once. Otherwise the open tab is closed first and
		// the closer opens nextTab.
		if (currentOpenTab == DashboardFragmentTab.NONE) {
			smFireTabOpened();
		} else {
			smRouteTabCloser();
		}
	}

	private void smShowAlerts() {
		// Show touchInterceptor
		touchInterceptorView.setVisibility(View.VISIBLE);
		if (alertsRecyclerView != null)
			alertsRecyclerView.setVisibility(View.VISIBLE);

		ActionBarUtils.setBackgroundPressedState(alertsTab);

		currentOpenTab = DashboardFragmentTab.ALERTS;
	}

	private void smCloseAlerts() {
		// Hide Touch interceptor view
		touchInterceptorView.setVisibility(View.GONE);
		if (alertsRecyclerView != null)
			alertsRecyclerView.setVisibility(View.GONE);

		ActionBarUtils.setBackgroundNormalState(alertsTab, getResources());

		// Resetting currentOpenTab before smFireTabClosed lets the pending tab open through the
		// NONE path.
		currentOpenTab = DashboardFragmentTab.NONE;
		smFireTabClosed();
	}

	private void smShowVIP() {
		// ui - select vip background

		ActionBarUtils.setBackgroundPressedState(vipTab);

		currentOpenTab = DashboardFragmentTab.VIP;
		smCloseVIP();
	}

	/**
	 * Clearing nextTab here makes the smFireTabClosed below a no-op. Because of that, the VIP and
	 * contest entries tabs, which both route through this method, return to NONE without opening
	 * anything further.
	 */
	private void smCloseVIP() {

		ActionBarUtils.setBackgroundNormalState(vipTab, getResources());

		currentOpenTab = DashboardFragmentTab.NONE;
		nextTab = DashboardFragmentTab.NONE;
		smFireTabClosed();
	}

	private void smShowNavContestEntries() {
		// Like VIP, contest entries open no panel. smCloseVIP returns the state to NONE at once.
		currentOpenTab = DashboardFragmentTab.NAV_CONTEST_ENTRIES;
		smCloseVIP();
	}

	private void smHideNavContestEntries() {
		currentOpenTab = DashboardFragmentTab.NONE;
		nextTab = DashboardFragmentTab.NONE;
		smFireTabClosed();
	}

	/**
	 * Opens the earn/use tokens wallet over the dashboard; its close button closes the tab, which
	 * removes it again in smHideNavEarnUseTokens.
	 */
	private void smShowNavEarnUseTokens() {
		currentOpenTab = DashboardFragmentTab.NAV_EARN_USE_TOKENS;
		// A new wallet fragment is added over content_frame on every open. commitAllowingStateLoss
		// lets the commit go ahead even after the activity has saved its state.
		getLifecycleActivity().getSupportFragmentManager().beginTransaction()
				.add(R.id.content_frame, WalletFragmentC.newInstance(walletFragment -> toggleTab(DashboardFragmentTab.NONE)))
				.commitAllowingStateLoss();
	}

	private void smHideNavEarnUseTokens(boolean hideFromRouteTabHiding, boolean hideFromNavClickEvent) {
		// The first flag resets currentOpenTab and the second clears nextTab. The closer passes
		// (true, false), so the requested next tab opens before the wallet is removed below.
		if (hideFromRouteTabHiding) {
			currentOpenTab = DashboardFragmentTab.NONE;
		}

		if (hideFromNavClickEvent) {
			nextTab = DashboardFragmentTab.NONE;
		}

		smFireTabClosed();

		try {
			List<Fragment> fragmentList = getLifecycleActivity().getSupportFragmentManager().getFragments();
			// Every wallet fragment found is removed after its tutorial is dismissed, which also
			// removes any extras added by repeated opens.
			for(Fragment fragment : fragmentList) {
				if(fragment instanceof WalletFragmentC) {
					((WalletFragmentC)fragment).dismissTutorial();
					getLifecycleActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (getDashboardActivity() != null) {
				// After the wallet closes, the activity is asked to refresh its tutorial state.
				// Any failure is printed and ignored.
				getDashboardActivity().requestTutorialRefresh();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public DashboardFragmentTab getCurrentOpenTab() {
		return currentOpenTab;
	}

	private void smDisplayGamesWithFlip() {
		// Skipped when the fragment is not attached. runOnUiThread runs the work at once when the
		// caller is already on the UI thread.
		if(isAdded()) {
			getDashboardActivity().runOnUiThread(() -> displayGamesWithFlip(true));
		}
	}

	public void smDisplayGamesWithoutFlip() {
		if(isAdded()) {
			getDashboardActivity().runOnUiThread(() -> displayGamesWithFlip(false));
		}
	}

	private void displayGamesWithFlip(boolean animate) {

		// The games list is taken fresh from the ViewModel each time, and the grid's adapter is
		// built from it.
		scratchGames = viewModel.getScratchGames();
		dashboardRecyclerView = Utils.findById(mFragmentContainerView, R.id.dashboard_recyclerview);
		if (dashboardRecyclerView != null) {
			// Grid setup is posted so it runs after the current layout pass, while the view is
			// made visible at once.
			dashboardRecyclerView.postDelayed(() -> setupDashRecyclerView(scratchGames, animate), 0);
			dashboardRecyclerView.setVisibility(View.VISIBLE);
		}
		// With the registration flag set, the first register-incentive card is launched as soon as
		// the games are shown.
		if (shouldShowRegGame) {
			ScratchGame registerCard = getRegisterCard(scratchGames);
			if (registerCard != null) {
				launchScratchGame(registerCard, null, null);
			}
		}

		// Set even when the grid view was not found.
		isGamesDisplayed = true;
	}

	private ScratchGame getRegisterCard(List<ScratchGame> scratchGames) {

		// Returns the first card marked as a register incentive, or null.
		for(ScratchGame card : scratchGames) {
			if(card.isRegisterIncentive())
				return card;
		}

		return null;
	}

	public static int getSmallGamesQuantity(List<ScratchGame> scratchGames) {
		int iteration = 0;

		// Counts the cards that are not featured.
		for(ScratchGame game : scratchGames) {
			if(!game.isFeatured()) ++iteration;
		}

		return iteration;
	}

	public static List<ScratchGame> restackGames(List<ScratchGame> scratchGames) {

		List<ScratchGame> restackedGames = new ArrayList<>();
		ArrayList<ScratchGame> bigCardsList = new ArrayList<>();
		ArrayList<ScratchGame> smallCardsList = new ArrayList<>();

		// Splits the cards into featured and non-featured groups. Each group is sorted with a
		// stable sort, so unengaged cards come first and the original order holds within ties.
		for(ScratchGame game : scratchGames) {
			if(game.isFeatured()) {
				bigCardsList.add(game);
			} else {
				smallCardsList.add(game);
			}
		}

		Collections.sort(bigCardsList, getIsEngagedComparator());
		Collections.sort(smallCardsList, getIsEngagedComparator());

		int cardOneIterator = 0;
		int cardTwoIterator = 0;

		// Every fifth slot (0, 5, 10, …) takes a featured card, and the other slots take
		// non-featured cards. When the preferred group runs out, the other one is used. For
		// example, featured B1, B2 and small S1–S6 give B1, S1, S2, S3, S4, B2, S5, S6. The output
		// always has as many cards as the input.
		for(int i = 0; i < scratchGames.size(); i++) {
			if (i % 5 == 0) {
				if (cardOneIterator < bigCardsList.size()) {
					restackedGames.add(bigCardsList.get(cardOneIterator));
					cardOneIterator++;
				} else if (cardTwoIterator < smallCardsList.size()) {
					restackedGames.add(smallCardsList.get(cardTwoIterator));
					cardTwoIterator++;
				}
			} else {
				if (cardTwoIterator < smallCardsList.size()) {
					restackedGames.add(smallCardsList.get(cardTwoIterator));
					cardTwoIterator++;
				} else if (cardOneIterator < bigCardsList.size()) {
					restackedGames.add(bigCardsList.get(cardOneIterator));
					cardOneIterator++;
				}
			}
		}

		return restackedGames;
	}

	public static Comparator<ScratchGame> getIsEngagedComparator() {
		// Boolean ordering puts false before true, so unengaged cards sort ahead of engaged ones.
		return (game1, game2) -> {
			if (!game1.getIsEngaged() && !game2.getIsEngaged()) {
				return 0;
			}
			Boolean engaged1 = game1.getIsEngaged();

			Boolean engaged2 = game2.getIsEngaged();
			return engaged1.compareTo(engaged2);
		};
	}
	private void visibleDashImagesLoaded() {
		try {
			if(getDashboardActivity() != null) {
				// Alerts, hot zones and the navigation menu are fetched only after the activity
				// confirms that the grid is loaded and visible.
				getDashboardActivity().dashboardLoadedAndVisible(() -> {
					loadAlerts();
					loadHotZones();
					loadNavigationMenu();
				});
			}
		} catch (Exception e) {
			EventHandler.getInstance().tagTryCatchExceptionEvent(e, DashboardFragment.class.getSimpleName(), "visibleDashImagesLoaded", null, null);
			e.printStackTrace();
		}
	}

	private void loadAlerts() {
		JRGLog.log();
		viewModel.getAlerts();
	}

	protected void loadHotZones() {
		JRGLog.log();

		viewModel.getHotZones();
	}

	protected void loadNavigationMenu() {
		JRGLog.log();
		viewModel.getNavigationMenu();
	}

	public void markGameAsPlayedAndRefreshUI(final String oppId) {
		JRGLog.d("DashboardFragment", "markGameAsPlayedAndRefreshUI");

		scratchGames = viewModel.getScratchGames();
		boolean game_found = false;
		// Marks the first card with a matching unique ID. With no match, nothing is removed and no
		// redraw happens.
		for(ScratchGame game : scratchGames) {
			if(game.getUniqueOppID().equals(oppId)) {
				game.setAlreadyPlayed();
				game_found = true;
				break;
			}
		}

		if(!game_found) return;

		removeCompletedGames(scratchGames);
	}

	private void removeCompletedGames(final List<ScratchGame> scratchGameList) {
		JRGLog.d("DashboardFragment", "removeCompletedGames");

		getDashboardActivity().runOnUiThread(() -> {
			// After a one-second delay, removes the first played card from the list and from the
			// database, then redraws without the flip animation. Breaking right after the removal
			// keeps the for-each loop from advancing past a changed list. Only one card is removed
			// per call.
			new Handler().postDelayed(() -> {
				for (ScratchGame sg : scratchGameList) {
					if (sg.isAlreadyPlayed()) {
						scratchGameList.remove(sg);

						// Remove Items
						GarrolinCore.getGarrolinDBInstance().removeScratchGame(sg.getUniqueOppID());
						break;
					}
				}

				smDisplayGamesWithoutFlip();
			}, 1000);
		});
	}

	public boolean launchScratchGame(ScratchGame sg, Bundle gameBundle, String gameReferer) {
		// Starts the route by default.
		return launchScratchGame(sg, gameBundle, gameReferer, true);
	}

	public boolean launchScratchGame(ScratchGame sg, Bundle gameBundle, String gameReferer, boolean shouldStartRoute) {

		// Checks run in this order: register incentive, then the onClickEvent analytics trigger
		// (which launches nothing), then locked cards, then code-locked unlocked cards, then
		// playable cards, and otherwise the card's message dialog. Only the playable branch
		// returns true, even when shouldStartRoute is false, so callers can check whether a card
		// can be played without opening it.
		boolean isRegisterIncentive = sg.isRegisterIncentive();
		boolean isLocked = sg.isLocked();
		String lockType = sg.getLockType();

		if(isRegisterIncentive) {
			handleRegisterGame(sg);
		}
		else if (!TextUtils.isEmpty(sg.getOnClickEvent())) {
			try {
				// The click event is JSON for an EventTrigger, and its properties are copied into
				// a key/value map. If parsing fails, the raw string is sent as the event type.
				EventTrigger eventTrigger = GsonUtils.getInstance().getGsonFromJson(sg.getOnClickEvent(), EventTrigger.class);
				if (eventTrigger != null) {
					Map<String, Object> eventProperties = new HashMap<>();
					if (eventTrigger.EventProperties != null) {
						for (EventTrigger.EventProperty prop : eventTrigger.EventProperties) {
							eventProperties.put(prop.Key, prop.Val);
						}
					}
					EventHandler.getInstance().tagGenericEventTrackerEvent(eventTrigger.EventType, eventProperties);
				}
			} catch (Exception ex) {
				// Something went wrong with parsing.  Send the onClickEvent as event type.
				EventHandler.getInstance().tagGenericEventTrackerEvent(sg.getOnClickEvent(), new HashMap<>());
			}
		}
		else if(isLocked) {
			// Locked cards with lock type "codelock", in any case, ask for an unlock code. Other
			// locked cards show their message.
			if (!TextUtils.isEmpty(lockType) && lockType.equalsIgnoreCase("codelock")) {
				// display code unlock dialog
				handleCodeLockedGame(sg);
			} else {
				// display locked card dialog
				handleLockedGame(sg);
			}
		}
		else {
			if (!TextUtils.isEmpty(lockType) && lockType.equalsIgnoreCase("codelock"))
			{
				// display code unlock dialog
				handleCodeLockedGame(sg);
			}
			else if (sg.isEnabled() && !sg.isFulfilled())
			{
				// The route starts only for enabled cards that are not yet fulfilled.
				if(shouldStartRoute)
					startRoute(sg, gameBundle, gameReferer);

				return true;
			}
			else
			{
				GarrolinDialog.showBasicOneButtonDialog(getDashboardActivity(), sg.getOnClickMessage(),
					GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS");
			}
		}

		return false;
	}

	private void handleRegisterGame(final ScratchGame sg) {
		// A registered user goes straight into the game. Otherwise the registration screen opens
		// with the registration extras, and the dashboard activity finishes.
		if(viewModel.isRegistered()) {
			startRoute(sg, null, null);
		} else {
			Intent intent = new Intent(getDashboardActivity(), RegisterLoginActivity.class);
			intent.putExtra("EXTRA_FROM_REG_GAME", true);
			intent.putExtra("referrer", "scratchcard");
			startActivity(intent);
			getDashboardActivity().finish();
		}
	}

	private void handleCodeLockedGame(final ScratchGame sg) {
		if(!isCodeLockedDialogShowing) {
			try {
				// The flag is set before the dialog is built, and it is reset on cancel, on submit
				// and when showing the dialog fails.
				isCodeLockedDialogShowing = true;
				String unlockCode = null;
				if (getDashboardActivity() != null) {
					// The dialog is seeded with the activity's current code, or null when the
					// activity is gone.
					unlockCode = getDashboardActivity().code;
				}

				OppUnlockDialogFragment.newInstance(unlockCode, sg, sg.getSystemOppID(), sg.getOnClickMessage(), this).show(getFragmentManager(), null);
			} catch (Exception e) {
				isCodeLockedDialogShowing = false;
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCancelClick(OppUnlockDialogFragment fragment, ScratchGame sg) {

		isCodeLockedDialogShowing = false;
		fragment.dismiss();
	}

	@Override
	public void onSubmitClick(OppUnlockDialogFragment fragment, ScratchGame sg) {

		isCodeLockedDialogShowing = false;
		fragment.dismiss();
		// A submitted code starts the route with no bundle or referrer, so startRoute fills in its
		// defaults.
		startRoute(sg, null, null);
	}


	private void handleLockedGame(final ScratchGame sg) {
		if (!isLockedDialogShowing) {
			isLockedDialogShowing = true;
			// The activity is the dialog's listener, so only a call to setIsLockedDialogShowing
			// clears this flag again.
			GarrolinDialog.showBasicOneButtonDialog(getDashboardActivity(), sg.getOnClickMessage(), getDashboardActivity(), "handleLockedGame");
		}
	}

	public boolean getIsLockedDialogShowing() {
		return isLockedDialogShowing;
	}

	public void setIsLockedDialogShowing(boolean isLockedDialogShowing) {
		this.isLockedDialogShowing = isLockedDialogShowing;
	}

	private void startRoute(ScratchGame sg, Bundle gameBundle, String gameReferer) {
		if(gameBundle == null) {
			gameBundle = new Bundle();
		}

		// Dashboard launches are always marked as not a demo.
		gameBundle.putBoolean("op_step_params_is_demo", false);

		if(TextUtils.isEmpty(gameReferer)) {
			// The default referrer is "dash:" followed by the card's system opportunity ID.
			gameReferer = "dash" + ":" + sg.getSystemOppID();
		}
		gameBundle.putString("referrer", gameReferer);

		int oppPercentScrolled = 0;
		if (dashboardRecyclerView != null) {
			// Get Card Scroll Start Pos
			int scrollX = dashboardRecyclerView.computeHorizontalScrollOffset();

			// Get Card Scroll Range
			int scrollRange = dashboardRecyclerView.computeHorizontalScrollRange();
			// The percent is offset ÷ (range − extent) × 100. For example, an offset of 300 with a
			// range of 1300 and an extent of 700 gives 50.
			int scrollExtent = dashboardRecyclerView.computeHorizontalScrollExtent();

			// Get Percent
			oppPercentScrolled = (int)((100f * scrollX) / (scrollRange - scrollExtent));
		}

		// Clamped to 0–100. When range equals extent the float division gives NaN, which casts to
		// 0, or Infinity, which casts to Integer.MAX_VALUE and clamps to 100.
		oppPercentScrolled = Math.min(Math.max(oppPercentScrolled, 0), 100);
		gameBundle.putInt("oppPercentScrolled", oppPercentScrolled);

		try {
			if (getDashboardActivity() != null) {
				// Activity errors during launch are tagged with the card and referrer, then
				// printed.
				getDashboardActivity().startRoute(sg.getUniqueOppID(), sg.getSystemOppID(), gameBundle, OpportunityThumbnail.fromScratchGame(sg));
			}
		} catch (Exception e) {
			EventHandler.getInstance().tagTryCatchExceptionEvent(e, DashboardFragment.class.getSimpleName(), "startRoute", Arrays.asList(sg, gameReferer), null);
			e.printStackTrace();
		}
	}

	private boolean smCheckTimerExpiration() {

		// Returns true after starting a restart. Otherwise it refreshes the games and returns
		// false.
		if (isTimeExpired()) {
			smRestartApp();
			return true;
		}

		// do normal refresh
		smShowGames();
		return false;
	}

	private void smShowGames() {

		// The counters and both handler loops are refreshed before the grid is rebuilt.
		smReloadCardsRemain();
		smReloadCardsExpire();
		smReloadCardsExpireTab();

		// Close any open tab through the games tab
		if (gamesTab != null) {
			// Clicking the games tab closes any open tab and hides the touch interceptor, unless
			// the wallet tutorial is active.
			gamesTab.performClick();
		}

		// Display games
		smSetupGames();
	}

	private void smSetupGames() {

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		//makes action bar 100
		int dashActionBar = Math.round(100 * displayMetrics.scaledDensity);

		if (mTileHeight == 0) {
			mTileHeight = (int)((0.5) * (displayMetrics.heightPixels - dashActionBar));
		}

		mTileWidth = (int)((1.25) * mTileHeight);

		try {
			if (getDashboardActivity() != null) {
				// The activity is told that the dashboard is not yet initialized while the grid is
				// being rebuilt.
				getDashboardActivity().setDashboardInitialized(false);
			}
		} catch (Exception e) {
			EventHandler.getInstance().tagTryCatchExceptionEvent(e, DashboardFragment.class.getSimpleName(), "smSetupGames", null, null);
			e.printStackTrace();
		}

		GarrolinCore garrolinCore = GarrolinCore.getInstance();
		JRGLog.d("DashboardFragment", "smSetupGames");
		// The flip flag is used up once, so only the first display after it is set plays the
		// entrance animation.
		if(garrolinCore.flipTiles()) {
			garrolinCore.setFlipTiles(false);
			smDisplayGamesWithFlip();
		} else {
			smDisplayGamesWithoutFlip();
		}
	}

	private void smRestartApp() {
		// NEW_TASK together with CLEAR_TASK removes the current task, so the app starts again from
		// the splash screen.
		Intent intent = new Intent(getDashboardActivity(), SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	protected void smCloseOpenTabs() {
		closeOpenTab();
	}

	private void smReloadCardsRemain() {

		long total = GarrolinCore.getGarrolinDBInstance().getTotalScratchCards();
		long fulfilled = GarrolinCore.getGarrolinDBInstance().getTotalFulfilledScratchCards();
		long notFulfilled = GarrolinCore.getGarrolinDBInstance().getTotalNotFulfilledScratchCards();
		// The remaining count is total minus fulfilled, and the text is always drawn in black.
		long remaining = (total - fulfilled);

		String remainingText = String.valueOf(remaining);

		int color = 0;
		if(mRemainingTextView != null) mRemainingTextView.setText(remainingText);

		color = getResources().getColor(R.color.black);
		if(mRemainingTextView != null) mRemainingTextView.setTextColor(color);
	}

	private void smReloadCardsExpire() {
		// Pending ticks on the old handler are removed before it is replaced, so only one
		// countdown runs. The first tick is sent at once.
		if(mTimeoutHandler != null)
			mTimeoutHandler.removeMessages(UPDATE_TIMEOUT);
		this.mTimeoutHandler = new TimeoutHandler(this);
		this.mTimeoutHandler.sendEmptyMessage(UPDATE_TIMEOUT);
	}

	private void smReloadCardsExpireTab() {
		if(mCardsExpireHandler != null) {
			mCardsExpireHandler.removeMessages(MSG_CARDS_EXPIRE);
			mCardsExpireHandler.removeMessages(MSG_CARDS_REMAIN);
		}

		// The swap loop starts with MSG_CARDS_REMAIN, so the expire banner fades in first.
		this.mCardsExpireHandler = new CardsExpireHandler(this);
		mCardsExpireHandler.sendEmptyMessage(MSG_CARDS_REMAIN);
	}

	public void playFadeInAnimation(View view) {
		// One AnimatorSet serves both containers. While a fade-in is running, a fade-in requested
		// for any view is skipped. The view is made visible at alpha 0 before the animator plays.
		if (fadeInAnimatorSet == null || !fadeInAnimatorSet.isRunning()) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
			JRGAnimatorUtils.AnimatorOptions options = new JRGAnimatorUtils.AnimatorOptions();
			options.setDuration(null);
			options.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.LinearInterpolator);
			options.setStartDelay(null);

			fadeInAnimatorSet = JRGAnimatorUtils.playAnimation(getContext(), R.animator.object_fade_in_and_flip_up, view, options);
		}
	}

	public void playFadeOutAnimation(View view) {
		// Also makes the view visible at alpha 0 before playing. The fade-out animator itself
		// takes the view out of sight.
		if (fadeOutAnimatorSet == null || !fadeOutAnimatorSet.isRunning()) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
			JRGAnimatorUtils.AnimatorOptions options = new JRGAnimatorUtils.AnimatorOptions();
			options.setDuration(null);
			options.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.LinearInterpolator);
			options.setStartDelay(null);

			fadeOutAnimatorSet = JRGAnimatorUtils.playAnimation(getContext(), R.animator.object_fade_out_and_flip_up, view, options);
		}
	}

	private void sendCardsExpireMsg() {
		// The hasMessages guard keeps a second delayed swap from being queued.
		if(mCardsExpireHandler != null && !mCardsExpireHandler.hasMessages(MSG_CARDS_EXPIRE))
			mCardsExpireHandler.sendEmptyMessageDelayed(MSG_CARDS_EXPIRE, 5000);
	}

	private void sendCardsRemainMsg() {
		if(mCardsExpireHandler != null && !mCardsExpireHandler.hasMessages(MSG_CARDS_REMAIN))
			mCardsExpireHandler.sendEmptyMessageDelayed(MSG_CARDS_REMAIN, 5000);
	}

	private void smFireTabOpened() {
		// Opens a tab only when one is pending.
		if (nextTab != DashboardFragmentTab.NONE)
			smRouteTabOpener();
	}

	private void smFireTabClosed() {
		// Closing continues into opening when a tab is pending.
		if (nextTab != DashboardFragmentTab.NONE)
			smFireTabOpened();
	}

	private void startSnow() {
		// The FE_LET_IT_SNOW flag gates this. Snow starts on the next global layout, once the
		// action bar has its size, and the listener removes itself so it fires once per resume.
		if(LeanplumVariables.FE_LET_IT_SNOW.value()) {
			final View actionBar = Utils.getActionBarView(getDashboardActivity());
			ViewTreeObserver vto = actionBar.getViewTreeObserver();
			if(vto.isAlive()) {
				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						actionBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						ParticleUtils.Instance.showSnow(getDashboardActivity(), actionBar);
						JRGLog.log("Winter is coming!");
					}
				});
			}
		}
	}

	private void stopSnow() {
		if(LeanplumVariables.FE_LET_IT_SNOW.value()) {
			ParticleUtils.Instance.hideSnow();
			JRGLog.log("Winter is coming!");
		}
	}

	private boolean isTimeExpired() {

		try {
			// Counts as expired once the current time passes the ViewModel's refresh time. In prod
			// the expiry also requires automatic time, so turning automatic time off keeps the
			// content from expiring. Outside prod automatic time is assumed to be on.
			boolean expired = false;

			boolean autoTime = true;
			long timeToCompare = 0;

			Context context = getContext();
			if (context == null) {
				// Returns false when the fragment has no context, and also on any exception below.
				return expired;
			}

			ContentResolver cr = context.getContentResolver();
			if (GarrolinCore.getInstance().isProd())
				autoTime = (Settings.Global.getInt(cr, Settings.Global.AUTO_TIME, 0) != 0);

			timeToCompare = viewModel.getOpportunityRefreshTime();

			long nowTime = (new Date()).getTime();
			if(((nowTime - timeToCompare) > 0) && autoTime) {
				expired = true;
			}

			return expired;
		} catch(Exception e) {
			JRGLog.e(DashboardFragment.class.getSimpleName(), e.getMessage());
		}

		return false;
	}

	private boolean isSafeToAnimate () {
		if(lowMemory) {
			JRGLog.d("DashBoard", "Low Memory - Animation Not Attempted");
			return false;
		}

		// Animations run only on devices with a year class of 2012 or later, and never after
		// onLowMemory.
		return yearClass >= 2012;
	}

	public View getFirstDashItem () {
		View firstItem = null;
		try {
			// Returns the first laid-out card. If the grid or its layout manager is missing, a
			// blank View is returned instead so callers always get a view.
			firstItem = getDashboardRecyclerView().getLayoutManager().getChildAt(0);
		} catch (Exception e) {
			// if there is an exception, just return an empty view
			firstItem = new View(getLifecycleActivity());
		}
		return firstItem;
	}

	public View getViewBySysOppID (String sysOppID) {
		RecyclerView.LayoutManager lm = getDashboardRecyclerView().getLayoutManager();
		// Searches only the laid-out children by their tag, so a card scrolled off screen yields
		// null.
		for (int i = 0; i < lm.getChildCount(); i++) {
			View child = lm.getChildAt(i);
			if (child.getTag().equals(sysOppID)) {
				return child;
			}
		}
		return null;
	}

	public interface DashboardFragmentOnScrollListener {
		void onScrollStateIdle();
	}

	public void scrollToScratchCardBySystemOppID(String systemId, DashboardFragmentOnScrollListener listener) {
		if (dashboardRecyclerView == null || scratchGames == null) {
			return;
		}

		// The adapter was built from restackGames(scratchGames), so the same ordering is used
		// again to turn the ID into an adapter position. Each matching position starts a scroll.
		List<ScratchGame> displayedGames = restackGames(scratchGames);
		for (int i = 0 ; i < displayedGames.size(); i++) {
			if (displayedGames.get(i).getSystemOppID().equals(systemId)) {
				scrollToScratchCardPosition(i, listener);
			}
		}
	}

	public void scrollToScratchCardByUniqueOppID(String uniqueId, DashboardFragmentOnScrollListener listener) {
		if (dashboardRecyclerView == null || scratchGames == null) {
			return;
		}

		List<ScratchGame> displayedGames = restackGames(scratchGames);
		for (int i = 0 ; i < displayedGames.size(); i++) {
			// Same lookup as the system-ID version, but it matches on the unique opportunity ID.
			if (displayedGames.get(i).getUniqueOppID().equals(uniqueId)) {
				scrollToScratchCardPosition(i, listener);
			}
		}
	}

	private void scrollToScratchCardPosition(int position, DashboardFragmentOnScrollListener listener) {
		dashboardRecyclerView.smoothScrollToPosition(position);

		// The scroll listener is one-shot. At the first idle state it removes itself and then
		// calls the listener.
		dashboardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				JRGLog.log(recyclerView, newState);
				super.onScrollStateChanged(recyclerView, newState);

				if (newState != RecyclerView.SCROLL_STATE_IDLE) {
					return;
				}

				if (dashboardRecyclerView != null) {
					dashboardRecyclerView.removeOnScrollListener(this);
				}

				if (listener != null) {
					listener.onScrollStateIdle();
				}

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				JRGLog.log(recyclerView, dx, dy);
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Winners Ticker View

	private void initWinnersTicker() {
		// The ticker view is looked up again on each setupViews call. onResume starts its
		// animation and onPause stops it.
		mWinnersTickerView = Utils.findById(mFragmentContainerView, R.id.games_promo_text);
	}

	private void showWinnersTicker() {
		// Shows the ticker and its banner container together.
		if (mWinnersTickerView != null) {
			mWinnersTickerView.setVisibility(View.VISIBLE);
		}

		if (mPromoBannerContainer != null) {
			mPromoBannerContainer.setVisibility(View.VISIBLE);
		}
	}

	private void hideWinnersTicker() {
		// Hides the ticker and its banner container together.
		if (mWinnersTickerView != null) {
			mWinnersTickerView.setVisibility(View.GONE);
		}

		if (mPromoBannerContainer != null) {
			mPromoBannerContainer.setVisibility(View.GONE);
		}
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Hotspot View

	private void initHotspots() {
		firstHotspot = Utils.findById(mFragmentContainerView, R.id.first_hotspot_container);
		secondHotspot = Utils.findById(mFragmentContainerView, R.id.second_hotspot_container);
		thirdHotspot = Utils.findById(mFragmentContainerView, R.id.third_hotspot_container);

		// Cleared before refilling because setupViews runs more than once. The fixed order sets
		// the index mapping that the hot-zone observer uses.
		hotZones.clear();
		hotZones.add(firstHotspot);
		hotZones.add(secondHotspot);
		hotZones.add(thirdHotspot);
	}

	private void showHotspots() {
		// Makes all three hot-zone views visible, skipping any that were not found.
		if (firstHotspot != null) {
			firstHotspot.setVisibility(View.VISIBLE);
		}

		if (secondHotspot != null) {
			secondHotspot.setVisibility(View.VISIBLE);
		}

		if (thirdHotspot != null) {
			thirdHotspot.setVisibility(View.VISIBLE);
		}
	}

	private void hideHotspots() {
		// Hides all three hot-zone views, skipping any that were not found.
		if (firstHotspot != null) {
			firstHotspot.setVisibility(View.GONE);
		}

		if (secondHotspot != null) {
			secondHotspot.setVisibility(View.GONE);
		}

		if (thirdHotspot != null) {
			thirdHotspot.setVisibility(View.GONE);
		}
	}

	private Bundle getHotZoneBundle() {

		Bundle bundle = new Bundle();
		// Screens opened from a hot zone receive the referrer "hot_zone".
		bundle.putString("referrer", "hot_zone");

		return bundle;
	}

	private Bundle getNavContestEntriesBundle() {

		Bundle bundle = new Bundle();
		// A bundle with the referrer "nav_contest_entries".
		bundle.putString("referrer", "nav_contest_entries");

		return bundle;
	}

	private Bundle getMyAccountBundle() {

		Bundle bundle = new Bundle();
		// A bundle with the referrer "my_account".
		bundle.putString("referrer", "my_account");

		return bundle;
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning false leaves the long press unconsumed.
		return false;
	}


	public enum DashboardFragmentTab {
		/**
		 * The tab opener and the tab closer have no branch for MY_ACCOUNT, so requesting it opens
		 * nothing.
		 */
		MY_ACCOUNT,
		NAV_CONTEST_ENTRIES,
		NAV_EARN_USE_TOKENS,
		ALERTS,
		VIP,
		NONE
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Handler

	private static class TimeoutHandler extends Handler {
		/**
		 * Holds the fragment through a weak reference, so a queued tick does not keep a destroyed
		 * fragment alive. A detached or collected fragment ends the loop, because no further tick
		 * is posted.
		 */
		private final WeakReference<DashboardFragment> weakReference;

		TimeoutHandler(final DashboardFragment instance) {
			this.weakReference = new WeakReference<>(instance);
		}

		@Override
		public void handleMessage(final Message msg) {
			DashboardFragment instance = weakReference.get();

			if (instance == null || !instance.isAdded()) {
				return;
			}

			switch (msg.what) {
				case UPDATE_TIMEOUT:
					// An expired refresh time restarts the app and ends the loop.
					if (instance.isTimeExpired()) {
						instance.smRestartApp();
					} else {
						long refreshTime = ClientContent.INSTANCE.getOpportunityRefreshTime();

						String countTilTimestamp = Utils.hmsCountTilTimestamp(refreshTime);

						if (instance.mExpireTextView != null) {
							instance.mExpireTextView.setText(countTilTimestamp);
						}

						int color;
						long hoursTillExpiration = Utils.hoursTillExpiration(refreshTime);
						// Text colour by hours left: 12 or more is black, 6–11 is yellow, 3–5 is
						// orange, and under 3 is red. For example, 7 hours shows yellow.
						if (hoursTillExpiration >= 12) {
							color = instance.getResources().getColor(R.color.black);
						} else if (hoursTillExpiration >= 6) {
							color = instance.getResources().getColor(R.color.yellow_approved);
						} else if (hoursTillExpiration >= 3) {
							color = instance.getResources().getColor(R.color.orange_approved);
						} else {
							color = instance.getResources().getColor(R.color.red_gp_approved);
						}

						if (instance.mExpireTextView != null) {
							instance.mExpireTextView.setTextColor(color);
						}

						// Schedules the next tick one second later. onPause and
						// smReloadCardsExpire remove it.
						sendEmptyMessageDelayed(UPDATE_TIMEOUT, 1000);

						if (instance.dashboardRecyclerView != null) {
							int childCount = instance.dashboardRecyclerView.getChildCount();
							for (int i = 0; i < childCount; i++) {
								try {
									// Every laid-out card is told about the tick. A cast or lookup
									// failure on one child is printed and the loop goes on to the
									// next.
									DashboardRecyclerAdapter.ViewHolder holder = (DashboardRecyclerAdapter.ViewHolder) instance.dashboardRecyclerView.getChildViewHolder(instance.dashboardRecyclerView.getChildAt(i));
									holder.notifyOnHandleMessage();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
					break;
			}
		}
	}

	private static class CardsExpireHandler extends Handler {
		/**
		 * Holds its fragment weakly, like TimeoutHandler, and stops when the fragment is gone or
		 * detached.
		 */
		private final WeakReference<DashboardFragment> weakReference;

		CardsExpireHandler(final DashboardFragment instance) {
			this.weakReference = new WeakReference<>(instance);
		}

		@Override
		public void handleMessage(final Message msg) {
			DashboardFragment instance = weakReference.get();

			if (instance == null || !instance.isAdded())
				return;

			switch (msg.what) {
				case MSG_CARDS_REMAIN:
					// The two messages ping-pong: each one swaps which container fades in and
					// which fades out, then queues the opposite message for 5 s later.
					instance.playFadeInAnimation(instance.mExpireContainer);
					instance.playFadeOutAnimation(instance.mRemainingContainer);
					instance.sendCardsExpireMsg();
					break;
				case MSG_CARDS_EXPIRE:
					instance.playFadeOutAnimation(instance.mExpireContainer);
					instance.playFadeInAnimation(instance.mRemainingContainer);
					instance.sendCardsRemainMsg();
					break;
			}
		}
	}
}
