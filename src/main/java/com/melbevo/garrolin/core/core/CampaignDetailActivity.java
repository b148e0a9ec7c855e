/*
 * Shows the detail screen for one offer campaign inside a multi-step opportunity flow, and sends
 * the user's tap on to the offer. onCreate reads the campaign and wall type from saved state and
 * intent extras, then either builds the screen through loadDetail or ends the step at once.
 * loadDetail fills the image or timed carousel, the reward rows and a call-to-action whose click
 * handler branches by wall type. Link handling runs through loadCampaignLinkURL, loadMarketUrl and
 * the deep-link fallbacks, tagging an analytics event at each exit, while a WebView client
 * re-checks every URL the page navigates to for a store link. System back goes through hideDetail,
 * which tags a close event and stops the carousel before leaving.
 */
package com.melbevo.garrolin.core.core;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.adapters.CampaignDetailPagerViewAdapter;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.CampaignActionAPI;
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.contents.CpiWallContent;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.CampaignUtils;
import com.melbevo.garrolin.core.core.utils.DecimalFormatter;
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.ActionBarUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 * Campaign Detail
 */
public class CampaignDetailActivity extends GarrolinOpStepActivity implements NewActionBar.OnBackButtonClickListener {
    /**
     * Log tag, used by loadMarketUrl when it logs each URL it checks.
     */
    public static final String TAG = CampaignDetailActivity.class.getSimpleName();
    /**
     * Key for the serialized campaign, used both as an intent extra and in the saved-state bundle
     * that onSaveInstanceState fills from the extras.
     */
    public static final String CAMPAIGN = "campaign";
    /**
     * Key for the serialized wall type, read from the same two bundles as the campaign.
     */
    public static final String ENUM = "enum";

    /**
     * Campaign being shown. It stays null when neither saved state nor extras carry it, and
     * onCreate then cancels the step.
     */
    private CpiWallContent.CpiCampaign campaign = null;
    /**
     * Wall type that picks the default button text, the click behaviour and the analytics label:
     * "CPI Wall" for APP_GATE and APP_WALL, "Survey Wall" for SURVEY_WALL.
     */
    private CampaignWallActivity.CampaignWallEnum wallEnum = null;

    private ViewPager viewPager = null;
    /**
     * Carousel state shared by loadDetail and its runnable. The maximum is the media count, and
     * the position counts the pages advanced so far.
     */
    private int viewPagerMaximum = 0;
    private int viewPagerPosition = 0;
    /**
     * Handler and runnable are kept so hideDetail can remove pending carousel posts. Both stay
     * null when the campaign has no media, which is why hideDetail checks them first.
     */
    private Handler handler = null;
    private Runnable runnable = null;

    private NewActionBar newActionBar;

    private RelativeLayout detailView;

    LinearLayout campaignContent;

    /**
     * Clients built at construction carry a null link action. loadCampaignLinkURL installs new
     * clients that carry the campaign's own link action.
     */
    private final GarrolinWebViewClient garrolinWebViewClient = getGarrolinWebViewClient(null);

    private final GarrolinWebChromeClient garrolinWebChromeClient = getGarrolinWebChromeClient(null);

    public static final int REQUEST_CODE = 2233;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_detail);

        //ActionBar
        ActionBarUtils.setProfileImageURL((ImageView) findViewById(R.id.my_account_image_view), null, (view) -> {
            // Tapping the profile image calls the base back handling directly, skipping
            // hideDetail, so this path tags no close event and leaves the carousel posts in place.
            super.onBackPressed();
        });

        newActionBar = ((NewActionBar) findViewById(R.id.action_bar));
        if (newActionBar != null) {
            // The profile button is turned off on this screen, and the action bar's back button is
            // routed to onBackButtonClick.
            newActionBar.setProfileButtonEnabled(false);
        }
        if (newActionBar != null) {
            newActionBar.setOnBackButtonClickListener(this);
        }

        if (savedInstanceState != null) {
            // Saved state is read first. The intent extras below are read afterwards, so when both
            // hold values the intent's values are the ones kept. Because onSaveInstanceState
            // copies the extras, the two normally agree.
            campaign = (CpiWallContent.CpiCampaign) savedInstanceState.getSerializable(CAMPAIGN);
            wallEnum = (CampaignWallActivity.CampaignWallEnum) savedInstanceState.getSerializable(ENUM);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            campaign = (CpiWallContent.CpiCampaign) extras.getSerializable(CAMPAIGN);
            wallEnum = (CampaignWallActivity.CampaignWallEnum) extras.getSerializable(ENUM);
        }

        // Without both a campaign and a wall type there is nothing to show or report, so the step
        // is cancelled and setup stops here.
        if (campaign == null || wallEnum == null) {
            // onCreate stops after cancelling, so none of the views below are looked up.
            onStepCanceled();
            return;
        }

        campaignContent = (LinearLayout) findViewById(R.id.campaign_content);
        detailView = (RelativeLayout) findViewById(R.id.detail_view);

        //ActionBar
        if (newActionBar != null) {
            // Shows the locally held token balance right away. onResume later replaces it with a
            // value fetched from the network.
            newActionBar.setTokenTextText(DecimalFormatter.format(ClientContent.INSTANCE.getUserBank().getTokens()));
        }

        // The screen is built only when the intent has extras and carries a "step_content" JSON
        // string. That string is parsed as wall content, and a non-empty header message becomes
        // the action bar title.
        if (!EmptyUtils.isBundleEmpty(getIntent().getExtras()) && IntentUtils.getString(getIntent(), "step_content") != null) {
            CpiWallContent cpiWallContent = new Gson().fromJson(IntentUtils.getString(getIntent(), "step_content"), CpiWallContent.class);

            if (!TextUtils.isEmpty(cpiWallContent.getHeaderMessage()) && newActionBar != null) {
                newActionBar.setTitleText(cpiWallContent.getHeaderMessage());
            }
            // The campaign passed in comes from the extras or saved state, not from the parsed
            // wall content, which is used here only for the title.
            loadDetail(campaign);
        } else {
            // Without step content the step ends immediately. An app gate counts as complete,
            // while survey and app walls report no fill.
            switch (wallEnum) {
                case APP_GATE:
                    onStepComplete();
                    break;
                case SURVEY_WALL:
                    onStepNoFill();
                    break;
                case APP_WALL:
                    onStepNoFill();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored gated opportunity id marks an offer that was opened elsewhere. When it matches
        // this step's unique id (case ignored) and the activity is still usable, coming back to
        // this screen completes the step.
        if (SharedPreferencesHelper.containsGatedOppIdOpen()) {
            String oppId = SharedPreferencesHelper.getGatedOppIdOpen();
            if (oppId.equalsIgnoreCase(this.mUniqueOppID) && isActivityAvailable) {
                onStepComplete();
            }
        }

        //ActionBar
        ClientContent.INSTANCE.getUserBank(new NetworkCallback<UserBankEntity>() {
            @Override
            public void onSuccess(final UserBankEntity userBankEntity) {
                // The balance arrives asynchronously, so the update is skipped once isCanceled
                // reports this activity as gone. Failures are ignored and the balance set in
                // onCreate stays on screen.
                if (!NetworkCallback.isCanceled(CampaignDetailActivity.this) && newActionBar != null) {
                    newActionBar.setTokenTextText(DecimalFormatter.format(userBankEntity.getTokens()));
                }
            }

            @Override
            public void onFailure(final NetworkError networkError) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // System back is routed through hideDetail, so the close event and carousel cleanup run
        // before the activity leaves.
        hideDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (getIntent().getExtras() != null) {
            // Copying the launch extras stores the campaign and wall type under their usual keys,
            // so onCreate can restore them after the activity is recreated.
            outState.putAll(getIntent().getExtras());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animation resources removes the exit transition. It is applied
        // right after the base finish.
        overridePendingTransition(0, 0);
    }

    private void loadDetail(final CpiWallContent.CpiCampaign campaign) {
        // Does nothing once the activity is no longer usable, since every step below touches
        // views.
        if (!isActivityAvailable) {
            return;
        }
        detailView.setVisibility(View.VISIBLE);

        final ImageView detailImageView = (ImageView) detailView.findViewById(R.id.detail_image_view);

        viewPager = (ViewPager) detailView.findViewById(R.id.detail_view_pager);

        // With no media, the detail image is loaded through the image-loading helper, tagged with
        // this class name for failure reporting, and the pager stays hidden. Otherwise the pager
        // shows the media and the carousel starts.
        if (EmptyUtils.isListEmpty(campaign.Media)) {
            detailImageView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            GlideUtils.loadImage(GlideUtils.getRequestManager(this),
                    campaign.DetailImageUrl, detailImageView,
                    GlideUtils.getImageLoadingFailedEventMetaData(CampaignDetailActivity.class.getSimpleName(), null));
        } else {
            detailImageView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new CampaignDetailPagerViewAdapter(this, campaign.Media));

            viewPagerMaximum = campaign.Media.size();
            // Each load restarts the carousel count from the first page, which the pager shows
            // initially.
            viewPagerPosition = 0;
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Advances one page every 3000 ms until the position reaches the media count,
                    // then stops posting. With three media items the pages go 1, 2, then 0 (3 %
                    // 3). The next run finds 3 < 3 false, so the carousel rests on the first page.
                    if (viewPagerPosition < viewPagerMaximum) {
                        viewPagerPosition++;
                        if (viewPagerPosition == 0) {
                            viewPager.setCurrentItem(viewPagerPosition % viewPagerMaximum, false);
                        } else {
                            viewPager.setCurrentItem(viewPagerPosition % viewPagerMaximum, true);
                        }
                        // The runnable re-posts itself, so only one callback is pending at a time,
                        // and hideDetail can remove it with a single call.
                        handler.postDelayed(runnable, 3000);
                    }
                }
            };
            // The first advance happens 3000 ms after the detail is shown.
            handler.postDelayed(runnable, 3000);
        }

        final String rewardType = campaign.RewardType;
        final String rewardValue = campaign.RewardValue;

        final String bonusRewardType = campaign.BonusRewardType;
        final String bonusRewardValue = campaign.BonusRewardValue;

        final ActionBar actionBar = getActionBar();
        final View viewActionBar = findViewById(R.id.action_bar);
        final View viewCTADone = detailView.findViewById(R.id.vip_btn_close);
        // VIP2 phase-2 walls hide both the framework action bar and the custom one and show a
        // close button in their place. Every other wall does the reverse.
        if (!CampaignUtils.isVIP2Phase2(wallEnum)) {
            if (actionBar != null) {
                actionBar.show();
            }
            if (viewActionBar != null) {
                viewActionBar.setVisibility(View.VISIBLE);
            }
            if (viewCTADone != null) {
                viewCTADone.setVisibility(View.GONE);
            }
        } else {
            if (actionBar != null) {
                actionBar.hide();
            }
            if (viewActionBar != null) {
                viewActionBar.setVisibility(View.GONE);
            }
            if (viewCTADone != null) {
                viewCTADone.setVisibility(View.VISIBLE);
            }
        }

        final ViewStub viewStubCTA = (ViewStub) detailView.findViewById(R.id.vsCampaignDetailCTA);
        // The stub must be given its layout before inflate. A ViewStub can be inflated only once,
        // because it removes itself from its parent.
        if (!CampaignUtils.isVIP2Phase2(wallEnum)) {
            viewStubCTA.setLayoutResource(R.layout.campaign_detail_cta);
        } else {
            viewStubCTA.setLayoutResource(R.layout.campaign_detail_cta2);
        }
        viewStubCTA.inflate();

        // The reward and button views are looked up after inflation, so views from the chosen CTA
        // layout can be found. Each one is null-checked below, so a layout lacking one of them is
        // tolerated.
        final View viewCampaignReward = detailView.findViewById(R.id.campaign_detail_reward);
        final TextView textViewMainRewardType = (TextView) detailView.findViewById(R.id.campaign_detail_reward_type);
        final TextView textViewMainRewardValue = (TextView) detailView.findViewById(R.id.campaign_detail_reward_value);
        final ImageView imageViewMainRewardType = (ImageView) detailView.findViewById(R.id.campaign_detail_reward_image);

        final View viewCampaignBonusRewardContainer = detailView.findViewById(R.id.campaign_detail_bonus_reward_container);
        final TextView textViewBonusRewardType = (TextView) detailView.findViewById(R.id.campaign_detail_bonus_reward_type);
        final TextView textViewBonusRewardValue = (TextView) detailView.findViewById(R.id.campaign_detail_bonus_reward_value);
        final ImageView imageViewBonusRewardType = (ImageView) detailView.findViewById(R.id.campaign_detail_bonus_reward_image);

        // An empty main reward removes the row (GONE) on normal walls but keeps its space
        // (INVISIBLE) on VIP2 phase-2 walls. In that case the bonus views are not touched.
        if (CampaignUtils.isRewardEmpty(rewardType, rewardValue)) {
            if (viewCampaignReward != null) {
                if (!CampaignUtils.isVIP2Phase2(wallEnum)) {
                    viewCampaignReward.setVisibility(View.GONE);
                } else {
                    viewCampaignReward.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (viewCampaignReward != null) {
                if (!CampaignUtils.isVIP2Phase2(wallEnum)) {
                    viewCampaignReward.setVisibility(View.VISIBLE);
                } else {
                    viewCampaignReward.setVisibility(View.VISIBLE);
                }
            }
            if (textViewMainRewardValue != null) {
                // The value is shown as given, and the type string picks both the icon and the
                // label through CampaignUtils.
                textViewMainRewardValue.setText(rewardValue);
            }
            if (imageViewMainRewardType != null) {
                CampaignUtils.setImageViewType(imageViewMainRewardType, rewardType);
            }
            if (textViewMainRewardType != null) {
                CampaignUtils.setTextViewType(textViewMainRewardType, rewardType);
            }
            if (textViewBonusRewardValue != null) {
                // Bonus values are filled only when a main reward exists. The bonus container is
                // then shown or hidden by its own emptiness check.
                textViewBonusRewardValue.setText(bonusRewardValue);
            }
            if (imageViewBonusRewardType != null) {
                CampaignUtils.setImageViewType(imageViewBonusRewardType, bonusRewardType);
            }
            if (textViewBonusRewardType != null) {
                CampaignUtils.setTextViewType(textViewBonusRewardType, bonusRewardType);
            }

            if (viewCampaignBonusRewardContainer != null) {
                if (CampaignUtils.isRewardEmpty(bonusRewardType, bonusRewardValue)) {
                    viewCampaignBonusRewardContainer.setVisibility(View.GONE);
                } else {
                    viewCampaignBonusRewardContainer.setVisibility(View.VISIBLE);
                }
            }
        }

        final String engageButtonMessage = campaign.EngageButtonMessage;

        final TextView detailButton = (TextView) detailView.findViewById(R.id.campaign_detail_button);
        // A server-supplied button message takes precedence and is rendered as HTML. Without one,
        // the text falls back to a per-wall string, with app gates sharing the app-wall wording.
        if (!TextUtils.isEmpty(engageButtonMessage)) {
            if (detailButton != null) {
                detailButton.setText(Html.fromHtml(engageButtonMessage));
            }
        } else {
            if (detailButton != null) {
                switch (wallEnum) {
                    case APP_GATE:
                        detailButton.setText(R.string.app_wall_click);
                        break;
                    case SURVEY_WALL:
                        detailButton.setText(R.string.survey_wall_click);
                        break;
                    case APP_WALL:
                        detailButton.setText(R.string.app_wall_click);
                        break;
                }
            }
        }

        // One listener serves both tappable containers. Every wall type first reports a CLICK
        // campaign action and tags a detail-click event, then acts by type.
        View.OnClickListener onClickListener = (view) -> {
            switch (wallEnum) {
                case APP_GATE:
                    // App gates only report and tag here. Tapping opens nothing further from this
                    // screen.
                    ClientContent.INSTANCE.getCampaignAction(CampaignActionAPI.CampaignAction.CLICK.getAction(), String.valueOf(campaign.CampaignID), CampaignActionAPI.EMPTY);
                    EventHandler.getInstance().tagRevenueOfferDetailClickEvent(
                            String.valueOf(campaign.CampaignID),
                            EmptyUtils.DEFAULT_STRING,
                            campaign.LinkAction,
                            campaign.CampaignName,
                            mSystemOppID,
                            getOppDescription(),
                            mOppSubType,
                            mOppType,
                            mStepNumber,
                            "",
                            mContent,
                            String.valueOf(mStepId),
                            mLabel,
                            mRecap,
                            null,
                            campaign.CampaignLinkUrl,
                            "CPI Wall"
                    );
                    break;
                case SURVEY_WALL:
                    ClientContent.INSTANCE.getCampaignAction(CampaignActionAPI.CampaignAction.CLICK.getAction(), String.valueOf(campaign.CampaignID), CampaignActionAPI.EMPTY);
                    EventHandler.getInstance().tagRevenueOfferDetailClickEvent(
                            String.valueOf(campaign.CampaignID),
                            EmptyUtils.DEFAULT_STRING,
                            campaign.LinkAction,
                            campaign.CampaignName,
                            mSystemOppID,
                            getOppDescription(),
                            mOppSubType,
                            mOppType,
                            mStepNumber,
                            "",
                            mContent,
                            String.valueOf(mStepId),
                            mLabel,
                            mRecap,
                            null,
                            campaign.CampaignLinkUrl,
                            "Survey Wall"
                    );
                    // Open the survey in an in-app web view
                    Intent intent = new Intent(this, WebViewActivity.class);
                    // Reorder-to-front brings an already running WebViewActivity forward instead
                    // of stacking a second copy, and the survey link is passed to it as
                    // "param_url".
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("param_url", campaign.CampaignLinkUrl);

                    // Started for a result under WebViewActivity's own request code, so that
                    // result can be told apart from the other launches here.
                    startActivityForResult(intent, WebViewActivity.WEBVIEW_REQUEST_CODE);
                    break;
                case APP_WALL:
                    ClientContent.INSTANCE.getCampaignAction(CampaignActionAPI.CampaignAction.CLICK.getAction(), String.valueOf(campaign.CampaignID), CampaignActionAPI.EMPTY);
                    EventHandler.getInstance().tagRevenueOfferDetailClickEvent(
                            String.valueOf(campaign.CampaignID),
                            EmptyUtils.DEFAULT_STRING,
                            campaign.LinkAction,
                            campaign.CampaignName,
                            mSystemOppID,
                            getOppDescription(),
                            mOppSubType,
                            mOppType,
                            mStepNumber,
                            "",
                            mContent,
                            String.valueOf(mStepId),
                            mLabel,
                            mRecap,
                            null,
                            campaign.CampaignLinkUrl,
                            "CPI Wall"
                    );
                    // App-wall links are first checked for deep links. Only opportunity deep links
                    // get special handling; campaign and navigation deep links, and plain URLs,
                    // all fall back to the normal link loading.
                    DeepLinkHandler.isDeepLinkURL(campaign.CampaignLinkUrl, new DeepLinkHandler.IsDeepLinkURLListener() {
                        @Override
                        public void isCampaignDeepLink(DeepLinkHandler.CampaignDeepLink campaignDeepLink) {
                            thisIsNotTheDeepLinkURLYouAreLookingFor1(campaign);
                        }

                        @Override
                        public void isNavigationDeepLink(DeepLinkHandler.NavigationDeepLink navigationDeepLink) {
                            thisIsNotTheDeepLinkURLYouAreLookingFor1(campaign);
                        }

                        @Override
                        public void isOpportunityDeepLink(DeepLinkHandler.OpportunityDeepLink opportunityDeepLink) {
                            // The opportunity id from the link is resolved to a unique opportunity
                            // before launching it. If resolution fails, the campaign link is
                            // loaded normally instead.
                            ClientContent.INSTANCE.getUniqueOppId(opportunityDeepLink.getOpportunityID(), null, new NetworkCallback<UniqueOppResponse>() {
                                @Override
                                public void onSuccess(UniqueOppResponse profileUniqueOppResponse) {
                                    MelbeVoActivity.launchOpportunityIntent(CampaignDetailActivity.this, profileUniqueOppResponse.getOppUniqueID(), profileUniqueOppResponse.getOppID(), new Bundle(), OpportunityThumbnail.fromProfileUniqueOppResponse(profileUniqueOppResponse), MelbeVoActivity.REQUEST_CODE);
                                }

                                @Override
                                public void onFailure(NetworkError networkError) {
                                    thisIsNotTheDeepLinkURLYouAreLookingFor1(campaign);
                                }
                            });
                        }

                        @Override
                        public void thisIsNotTheDeepLinkURLYouAreLookingFor() {
                            thisIsNotTheDeepLinkURLYouAreLookingFor1(campaign);
                        }
                    });
                    break;
            }
        };

        final View viewDetailContainer = detailView.findViewById(R.id.detail_container);
        // Both the detail area and the campaign container open the offer on tap.
        viewDetailContainer.setOnClickListener(onClickListener);

        final View viewCampaignContainer = detailView.findViewById(R.id.campaign_detail_container);
        viewCampaignContainer.setOnClickListener(onClickListener);

        final View viewProgressBarB = findViewById(R.id.vProgressBarB);
        // Setting even a null listener makes the overlay clickable, so while a progress overlay is
        // visible it absorbs taps instead of letting them reach the views beneath.
        viewProgressBarB.setOnClickListener(null);

        final View viewProgressBarC = findViewById(R.id.vProgressBarC);
        viewProgressBarC.setOnClickListener(null);

        if (viewCTADone != null) {
            // The VIP2 close button leaves through the base back handling, skipping hideDetail and
            // its close event.
            viewCTADone.setOnClickListener((view) -> {
                super.onBackPressed();
            });
        }
    }

    private void hideDetail() {
        // Tags a close event labelled by wall type. The link field is passed as null here, unlike
        // the click event, which sends the campaign link.
        switch (wallEnum) {
            case APP_GATE:
                EventHandler.getInstance().tagRevenueOfferDetailCloseEvent(
                        String.valueOf(campaign.CampaignID),
                        EmptyUtils.DEFAULT_STRING,
                        campaign.LinkAction,
                        campaign.CampaignName,
                        mSystemOppID,
                        getOppDescription(),
                        mOppSubType,
                        mOppType,
                        mStepNumber,
                        "",
                        mContent,
                        String.valueOf(mStepId),
                        mLabel,
                        mRecap,
                        null,
                        null,
                        "CPI Wall"
                );
                break;
            case SURVEY_WALL:
                EventHandler.getInstance().tagRevenueOfferDetailCloseEvent(
                        String.valueOf(campaign.CampaignID),
                        EmptyUtils.DEFAULT_STRING,
                        campaign.LinkAction,
                        campaign.CampaignName,
                        mSystemOppID,
                        getOppDescription(),
                        mOppSubType,
                        mOppType,
                        mStepNumber,
                        "",
                        mContent,
                        String.valueOf(mStepId),
                        mLabel,
                        mRecap,
                        null,
                        null,
                        "Survey Wall"
                );
                break;
            case APP_WALL:
                EventHandler.getInstance().tagRevenueOfferDetailCloseEvent(
                        String.valueOf(campaign.CampaignID),
                        EmptyUtils.DEFAULT_STRING,
                        campaign.LinkAction,
                        campaign.CampaignName,
                        mSystemOppID,
                        getOppDescription(),
                        mOppSubType,
                        mOppType,
                        mStepNumber,
                        "",
                        mContent,
                        String.valueOf(mStepId),
                        mLabel,
                        mRecap,
                        null,
                        null,
                        "CPI Wall"
                );
                break;
        }
        // Removes the pending carousel post so the runnable does not keep moving the pager after
        // the user has left.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // Calls the base back handling explicitly, because this class's onBackPressed would
        // re-enter hideDetail.
        super.onBackPressed();
    }

    /**
     * Opens the campaign link, trying each route in turn: a store URL first, then the deep-link
     * check for "browser" and "nodetail" actions, otherwise the in-screen WebView.
     */
    private void loadCampaignLinkURL(final WebView webView, final CpiWallContent.CpiCampaign campaign) {
        final String installUrl = campaign.CampaignLinkUrl;
        final Uri installUri = Uri.parse(installUrl);

        // loadMarketUrl returns true only after it has launched a store link, and in that case
        // nothing else runs here.
        if (!loadMarketUrl(campaign.LinkAction, installUrl, installUri)) {

            // For "browser" and "nodetail" actions, non-opportunity links and failed opportunity
            // lookups go to an external ACTION_VIEW through
            // thisIsNotTheDeepLinkURLYouAreLookingFor2.
            if (!TextUtils.isEmpty(campaign.LinkAction) && (campaign.LinkAction.equals("browser") || campaign.LinkAction.equals("nodetail"))) {
                try {

                    DeepLinkHandler.isDeepLinkURL(campaign.CampaignLinkUrl, new DeepLinkHandler.IsDeepLinkURLListener() {
                        @Override
                        public void isCampaignDeepLink(DeepLinkHandler.CampaignDeepLink campaignDeepLink) {
                            thisIsNotTheDeepLinkURLYouAreLookingFor2(installUrl, installUri);
                        }

                        @Override
                        public void isNavigationDeepLink(DeepLinkHandler.NavigationDeepLink navigationDeepLink) {
                            thisIsNotTheDeepLinkURLYouAreLookingFor2(installUrl, installUri);
                        }

                        @Override
                        public void isOpportunityDeepLink(DeepLinkHandler.OpportunityDeepLink opportunityDeepLink) {
                            ClientContent.INSTANCE.getUniqueOppId(opportunityDeepLink.getOpportunityID(), null, new NetworkCallback<UniqueOppResponse>() {
                                @Override
                                public void onSuccess(UniqueOppResponse profileUniqueOppResponse) {
                                    MelbeVoActivity.launchOpportunityIntent(CampaignDetailActivity.this, profileUniqueOppResponse.getOppUniqueID(), profileUniqueOppResponse.getOppID(), new Bundle(), OpportunityThumbnail.fromProfileUniqueOppResponse(profileUniqueOppResponse), MelbeVoActivity.REQUEST_CODE);
                                }

                                @Override
                                public void onFailure(NetworkError networkError) {
                                    thisIsNotTheDeepLinkURLYouAreLookingFor2(installUrl, installUri);
                                }
                            });
                        }

                        @Override
                        public void thisIsNotTheDeepLinkURLYouAreLookingFor() {
                            thisIsNotTheDeepLinkURLYouAreLookingFor2(installUrl, installUri);
                        }
                    });

                } catch (ActivityNotFoundException | IllegalStateException e) {
                    // Logs and swallows an ActivityNotFoundException or IllegalStateException
                    // raised while this call runs, so the detail screen stays open.
                    EventHandler.getInstance().tagTryCatchExceptionEvent(
                            e,
                            CampaignDetailActivity.class.getSimpleName(),
                            "loadCampaignLinkURL",
                            Arrays.asList(
                                    webView,
                                    campaign
                            ),
                            null
                    );
                    e.printStackTrace();
                }
            } else {
                // The WebView is visible only for the "webview" action. Any other action,
                // including an empty one, still loads the URL but in a hidden view, so the client
                // below can follow redirects and catch a store link.
                webView.setVisibility(TextUtils.isEmpty(campaign.LinkAction) || !campaign.LinkAction.equals("webview") ? View.GONE : View.VISIBLE);

                // New clients are bound to the campaign's link action, so store URLs met during
                // redirects are rebuilt the same way as the first one.
                webView.setWebViewClient(getGarrolinWebViewClient(campaign.LinkAction));

                webView.setWebChromeClient(getGarrolinWebChromeClient(campaign.LinkAction));

                webView.loadUrl(installUrl);

                // The progress overlay stays up until the page finishes or a store link is
                // launched. Both paths call hideProgressBar.
                showProgressBar();
            }

        }
    }

    /**
     * Returns true only when the URL is a store URL and the store intent started. A non-store URL
     * tags a redirect event and returns false. A failed launch is logged and also returns false,
     * without a redirect event.
     */
    private boolean loadMarketUrl(final String linkAction, final String installUrl, final Uri installUri) {
        JRGLog.d(TAG, String.format(Locale.US, "loadMarketUrl(%s)", installUrl));
        if (CampaignUtils.isMarketUrl(installUrl)) {
            try {
                // The overlay is hidden before leaving the app, so it is not still showing when
                // the user returns.
                hideProgressBar();

                // The link action is folded into the URI by CampaignUtils before the store is
                // opened.
                startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                CampaignUtils.buildUponUri(linkAction, installUri)
                        )
                );

                switch (wallEnum) {
                    case APP_GATE:
                        EventHandler.getInstance().tagRevenueOfferDetailMarketUrlEvent(
                                String.valueOf(campaign.CampaignID),
                                EmptyUtils.DEFAULT_STRING,
                                campaign.LinkAction,
                                campaign.CampaignName,
                                mSystemOppID,
                                getOppDescription(),
                                mOppSubType,
                                mOppType,
                                mStepNumber,
                                "",
                                mContent,
                                String.valueOf(mStepId),
                                mLabel,
                                mRecap,
                                null,
                                installUrl,
                                "CPI Wall"
                        );
                        break;
                    case SURVEY_WALL:
                        EventHandler.getInstance().tagRevenueOfferDetailMarketUrlEvent(
                                String.valueOf(campaign.CampaignID),
                                EmptyUtils.DEFAULT_STRING,
                                campaign.LinkAction,
                                campaign.CampaignName,
                                mSystemOppID,
                                getOppDescription(),
                                mOppSubType,
                                mOppType,
                                mStepNumber,
                                "",
                                mContent,
                                String.valueOf(mStepId),
                                mLabel,
                                mRecap,
                                null,
                                installUrl,
                                "Survey Wall"
                        );
                        break;
                    case APP_WALL:
                        EventHandler.getInstance().tagRevenueOfferDetailMarketUrlEvent(
                                String.valueOf(campaign.CampaignID),
                                EmptyUtils.DEFAULT_STRING,
                                campaign.LinkAction,
                                campaign.CampaignName,
                                mSystemOppID,
                                getOppDescription(),
                                mOppSubType,
                                mOppType,
                                mStepNumber,
                                "",
                                mContent,
                                String.valueOf(mStepId),
                                mLabel,
                                mRecap,
                                null,
                                installUrl,
                                "CPI Wall"
                        );
                        break;
                }

                // Reached only after startActivity succeeded and the market event was tagged.
                return true;
            } catch (ActivityNotFoundException | IllegalStateException e) {
                // A missing store handler is tagged and logged. Control then falls through to
                // return false, so callers go on to their other routes.
                EventHandler.getInstance().tagTryCatchExceptionEvent(
                        e,
                        CampaignDetailActivity.class.getSimpleName(),
                        "loadMarketUrl",
                        Arrays.asList(
                                installUrl,
                                installUri
                        ),
                        null
                );
                e.printStackTrace();
            }
        } else {
            // Every non-store URL checked here is tagged as a redirect. With the WebView client
            // this covers each hop: a first link followed by two non-store hops and then a store
            // URL gives three redirect events and one market event.
            switch (wallEnum) {
                case APP_GATE:
                    EventHandler.getInstance().tagRevenueOfferDetailRedirectUrlEvent(
                            String.valueOf(campaign.CampaignID),
                            EmptyUtils.DEFAULT_STRING,
                            campaign.LinkAction,
                            campaign.CampaignName,
                            mSystemOppID,
                            getOppDescription(),
                            mOppSubType,
                            mOppType,
                            mStepNumber,
                            "",
                            mContent,
                            String.valueOf(mStepId),
                            mLabel,
                            mRecap,
                            null,
                            installUrl,
                            "CPI Wall"
                    );
                    break;
                case SURVEY_WALL:
                    EventHandler.getInstance().tagRevenueOfferDetailRedirectUrlEvent(
                            String.valueOf(campaign.CampaignID),
                            EmptyUtils.DEFAULT_STRING,
                            campaign.LinkAction,
                            campaign.CampaignName,
                            mSystemOppID,
                            getOppDescription(),
                            mOppSubType,
                            mOppType,
                            mStepNumber,
                            "",
                            mContent,
                            String.valueOf(mStepId),
                            mLabel,
                            mRecap,
                            null,
                            installUrl,
                            "Survey Wall"
                    );
                    break;
                case APP_WALL:
                    EventHandler.getInstance().tagRevenueOfferDetailRedirectUrlEvent(
                            String.valueOf(campaign.CampaignID),
                            EmptyUtils.DEFAULT_STRING,
                            campaign.LinkAction,
                            campaign.CampaignName,
                            mSystemOppID,
                            getOppDescription(),
                            mOppSubType,
                            mOppType,
                            mStepNumber,
                            "",
                            mContent,
                            String.valueOf(mStepId),
                            mLabel,
                            mRecap,
                            null,
                            installUrl,
                            "CPI Wall"
                    );
                    break;
            }
        }
        return false;
    }

    private void thisIsNotTheDeepLinkURLYouAreLookingFor1(CpiWallContent.CpiCampaign campaign) {
        // Fallback shared by the click handler's deep-link callbacks. It loads the campaign link
        // into the detail WebView.
        loadCampaignLinkURL(getDetailWebView(), campaign);
    }

    private void thisIsNotTheDeepLinkURLYouAreLookingFor2(final String installUrl, final Uri installUri) {
        try {

            // Opens the link outside the app in a new task. Request code 4663 marks this launch,
            // and on success it is tagged as a market-URL event.
            startActivityForResult(new Intent(Intent.ACTION_VIEW, installUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 4663);

            switch (wallEnum) {
                case APP_GATE:
                    EventHandler.getInstance().tagRevenueOfferDetailMarketUrlEvent(
                            String.valueOf(campaign.CampaignID),
                            EmptyUtils.DEFAULT_STRING,
                            campaign.LinkAction,
                            campaign.CampaignName,
                            mSystemOppID,
                            getOppDescription(),
                            mOppSubType,
                            mOppType,
                            mStepNumber,
                            "",
                            mContent,
                            String.valueOf(mStepId),
                            mLabel,
                            mRecap,
                            null,
                            installUrl,
                            "CPI Wall"
                    );
                    break;
                case SURVEY_WALL:
                    EventHandler.getInstance().tagRevenueOfferDetailMarketUrlEvent(
                            String.valueOf(campaign.CampaignID),
                            EmptyUtils.DEFAULT_STRING,
                            campaign.LinkAction,
                            campaign.CampaignName,
                            mSystemOppID,
                            getOppDescription(),
                            mOppSubType,
                            mOppType,
                            mStepNumber,
                            "",
                            mContent,
                            String.valueOf(mStepId),
                            mLabel,
                            mRecap,
                            null,
                            installUrl,
                            "Survey Wall"
                    );
                    break;
                case APP_WALL:
                    EventHandler.getInstance().tagRevenueOfferDetailMarketUrlEvent(
                            String.valueOf(campaign.CampaignID),
                            EmptyUtils.DEFAULT_STRING,
                            campaign.LinkAction,
                            campaign.CampaignName,
                            mSystemOppID,
                            getOppDescription(),
                            mOppSubType,
                            mOppType,
                            mStepNumber,
                            "",
                            mContent,
                            String.valueOf(mStepId),
                            mLabel,
                            mRecap,
                            null,
                            installUrl,
                            "CPI Wall"
                    );
                    break;
            }
        } catch (Exception e) {
            // Any failure to launch or tag is logged with the URI and swallowed, leaving the user
            // on the detail screen.
            EventHandler.getInstance().tagTryCatchExceptionEvent(
                    e,
                    CampaignDetailActivity.class.getSimpleName(),
                    "thisIsNotTheDeepLinkURLYouAreLookingFor2",
                    Arrays.asList(
                            installUri
                    ),
                    null
            );
            e.printStackTrace();
        }
    }

    private WebView getDetailWebView() {
        // Looked up on each call rather than cached, from the activity's layout rather than the
        // detail view.
        return ((WebView) findViewById(R.id.detail_webview));
    }

    private GarrolinWebViewClient getGarrolinWebViewClient(final String linkAction) {
        return new GarrolinWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Uri uri = Uri.parse(url);
                // Each navigation the page makes is checked first. A store URL is opened by
                // loadMarketUrl, and returning true stops the WebView from loading it; any other
                // URL is left to the base client's decision.
                return CampaignDetailActivity.this.loadMarketUrl(linkAction, url, uri) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A finished page hides the overlay shown by loadCampaignLinkURL.
                CampaignDetailActivity.this.hideProgressBar();
            }
        };
    }

    private GarrolinWebChromeClient getGarrolinWebChromeClient(final String linkAction) {
        // The link action is accepted for symmetry with the WebView client but does not affect the
        // chrome client.
        return new GarrolinWebChromeClient();
    }

    @Override
    public void onBackButtonClick() {
        // The action-bar back button uses the base back handling directly, so it bypasses
        // hideDetail and its close event.
        super.onBackPressed();
    }

    private void showProgressBar() {
        // Which overlay appears depends on the FE_WALL_PROGRESS_BAR experiment variable: variant B
        // and variant C each own a spinner plus a tap-blocking view. When neither variant applies,
        // nothing is shown.
        if (LeanplumVariables.isB(LeanplumVariables.FE_WALL_PROGRESS_BAR)) {
            findViewById(R.id.pbProgressBarB).setVisibility(View.VISIBLE);
            findViewById(R.id.vProgressBarB).setVisibility(View.VISIBLE);
        }
        if (LeanplumVariables.isC(LeanplumVariables.FE_WALL_PROGRESS_BAR)) {
            findViewById(R.id.pbProgressBarC).setVisibility(View.VISIBLE);
            findViewById(R.id.vProgressBarC).setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        // Mirrors showProgressBar using the same variant checks, so only the views of the active
        // variant are hidden.
        if (LeanplumVariables.isB(LeanplumVariables.FE_WALL_PROGRESS_BAR)) {
            findViewById(R.id.pbProgressBarB).setVisibility(View.GONE);
            findViewById(R.id.vProgressBarB).setVisibility(View.GONE);
        }
        if (LeanplumVariables.isC(LeanplumVariables.FE_WALL_PROGRESS_BAR)) {
            findViewById(R.id.pbProgressBarC).setVisibility(View.GONE);
            findViewById(R.id.vProgressBarC).setVisibility(View.GONE);
        }
    }
}
