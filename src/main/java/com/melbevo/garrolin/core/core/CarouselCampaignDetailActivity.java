/*
 * Shows the detail screen for one campaign from a wall (app gate, survey wall or app wall): a
 * header, a horizontal media strip, a full-screen media pager overlay, and a reward and
 * call-to-action footer. onCreate reads the campaign and wall kind from the saved state or the
 * intent extras, then loadDetail binds every view and registers this activity as the click
 * listener, and onClick dispatches on the view id. One ExoPlayer instance is shared by both media
 * adapters, paused on most interactions and released in onDestroy. The action button tags a click
 * event, then opens a WebViewActivity for survey walls or resolves the campaign link through
 * DeepLinkHandler, falling back to loadCampaignLinkURL. That method tries a market URL, then an
 * external view intent, then the detail WebView.
 */
package com.melbevo.garrolin.core.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.adapters.CampaignDetailPagerViewAdapter;
import com.melbevo.garrolin.core.core.adapters.CampaignDetailRecyclerViewAdapter;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.CampaignActionAPI;
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.contents.CpiWallContent;
import com.melbevo.garrolin.core.core.utils.CampaignUtils;
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * Implements both adapters' item-click listeners and View.OnClickListener, so taps on media items
 * and on header, pager and footer controls all land in this activity.
 */
public class CarouselCampaignDetailActivity extends GarrolinOpStepActivity implements CampaignDetailPagerViewAdapter.OnItemClickListener, CampaignDetailRecyclerViewAdapter.OnItemClickListener, View.OnClickListener {

    public static final String TAG = CarouselCampaignDetailActivity.class.getSimpleName();

    /**
     * Bundle key used both for the intent extra and for the saved state; onSaveInstanceState
     * copies the intent extras into the saved state under the same keys.
     */
    public static final String CAMPAIGN = "campaign";
    public static final String ENUM = "enum";
    public static final int REQUEST_CODE = 2233;

    /**
     * Campaign being shown, read in onCreate and then used by loadDetail, the click handlers and
     * every analytics event.
     */
    private CpiWallContent.CpiCampaign campaign = null;
    /**
     * Selects the analytics label ("CPI Wall" or "Survey Wall"), the default call-to-action text,
     * and what the action button does in onClick.
     */
    private CampaignWallActivity.CampaignWallEnum wallEnum = null;

    /**
     * Media views are looked up in loadDetail; they stay null until then, which is why the click
     * and pager handlers check them for null.
     */
    private View recyclerViewContainer = null;
    private RecyclerView recyclerView = null;

    /**
     * Full-screen pager overlay; while it is visible, the close button in onClick does nothing.
     */
    private View viewPagerContainer = null;
    private ViewPager viewPager = null;

    /**
     * Root view under which loadDetail finds the media and footer views; it must be set before
     * loadDetail runs.
     */
    private View detailView;

    private final GarrolinWebViewClient garrolinWebViewClient = getGarrolinWebViewClient(null);
    private final GarrolinWebChromeClient garrolinWebChromeClient = getGarrolinWebChromeClient(null);

    /**
     * Single player handed to both media adapters, so pausing it here pauses whichever view is
     * playing.
     */
    private SimpleExoPlayer simpleExoPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_unit_carousel);

        // Restores the campaign and wall kind after the activity is recreated; onSaveInstanceState
        // stored them from the intent extras.
        if (savedInstanceState != null) {
            campaign = (CpiWallContent.CpiCampaign) savedInstanceState.getSerializable(CAMPAIGN);
            wallEnum = (CampaignWallActivity.CampaignWallEnum) savedInstanceState.getSerializable(ENUM);
        }

        // Intent extras are read after the saved state, so they take over whenever they are
        // present; usually both hold the same values.
        Bundle ex = getIntent().getExtras();
        if (ex != null) {
            campaign = (CpiWallContent.CpiCampaign) ex.getSerializable(CAMPAIGN);
            wallEnum = (CampaignWallActivity.CampaignWallEnum) ex.getSerializable(ENUM);
        }

        // Cancels the step only when both values are missing; if just one of them is present,
        // loading goes on.
        if (null == campaign && null == wallEnum) {
            onStepCanceled();
            return;
        }

        // Must run before loadDetail, which calls detailView.findViewById for the media and footer
        // views.
        detailView = findViewById(R.id.ConstraintLayout);
        loadDetail(campaign);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes the step on return when the stored gated opportunity id matches this step's
        // unique id, ignoring case. The contains check runs first so the stored id is only read
        // when one exists.
        if (SharedPreferencesHelper.containsGatedOppIdOpen() && SharedPreferencesHelper.getGatedOppIdOpen().equalsIgnoreCase(mUniqueOppID) && isActivityAvailable){
            onStepComplete();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back press through hideDetail so that a close event is tagged before
        // the normal back handling.
        hideDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copies the CAMPAIGN and ENUM extras into the outgoing state before super saves it, so
        // onCreate can restore them from savedInstanceState.
        if(getIntent().getExtras() != null){
            outState.putAll(getIntent().getExtras());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Frees the player's resources before the activity is torn down; the field is then nulled
        // so a later pause call does nothing.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources remove the exit transition each time the activity finishes.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onItemClick(CampaignDetailPagerViewAdapter adapter, CpiWallContent.CpiCampaign.Media item, int position) {
        // Taps inside the pager are only logged.
        JRGLog.log(adapter, item, position);
    }

    @Override
    public void onItemClick(CampaignDetailRecyclerViewAdapter adapter, CpiWallContent.CpiCampaign.Media item, int position) {
        JRGLog.log(adapter, item, position);
        // Both adapters are built from the same campaign.Media list, so a position in the strip is
        // the same page in the pager. Tapping item 2 opens the overlay on page 2 and pauses any
        // playing video.
        if (viewPager != null) viewPager.setCurrentItem(position);
        if (viewPagerContainer != null) {
            viewPagerContainer.setVisibility(View.VISIBLE);
            pauseSimpleExoPlayer(simpleExoPlayer);
        }
    }

    @Override
    public void onClick(View v) {
        JRGLog.log(v);
        // The id checks are separate ifs, not else-ifs; each view matches at most one id, so only
        // one block runs.
        if (v.getId() == R.id.bClose) {
            // Closing is allowed only while the pager overlay is hidden (GONE). With the overlay
            // open, the tap is logged and ignored, and vpX must close the overlay first.
            if (viewPagerContainer.getVisibility() == View.GONE) {
                JRGLog.d(TAG, "on bClose click");
                pauseSimpleExoPlayer(simpleExoPlayer);
                hideDetail();
            } else {
                JRGLog.d(TAG, "no bClose click");
            }
        }

        if (v.getId() == R.id.bRefresh) {
            JRGLog.d(TAG, "on bRefresh click");
            pauseSimpleExoPlayer(simpleExoPlayer);
        }

        // The button, reward and call-to-action containers all trigger the same campaign action.
        if (v.getId() == R.id._button_container || v.getId() == R.id._reward_container || v.getId() == R.id._call_to_action_container) {
            JRGLog.d(TAG, "on _button_container click");
            pauseSimpleExoPlayer(simpleExoPlayer);

            switch (wallEnum) {
                case APP_GATE:
                    // The app gate only reports the click to the server and tags the event; it
                    // does not navigate anywhere.
                    ClientContent.INSTANCE.getCampaignAction(CampaignActionAPI.CampaignAction.CLICK.getAction(), String.valueOf(campaign.CampaignID), CampaignActionAPI.EMPTY);
                    EventHandler.getInstance().tagRevenueOfferDetailClickEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, campaign.CampaignLinkUrl, "CPI Wall");
                    break;
                case SURVEY_WALL:

                    ClientContent.INSTANCE.getCampaignAction(CampaignActionAPI.CampaignAction.CLICK.getAction(), String.valueOf(campaign.CampaignID), CampaignActionAPI.EMPTY);
                    EventHandler.getInstance().tagRevenueOfferDetailClickEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, campaign.CampaignLinkUrl, "Survey Wall");

                    // link to a website
                    Intent intent = new Intent(this, WebViewActivity.class);
                    // Reorder-to-front brings an existing WebViewActivity forward instead of
                    // stacking a new one; the page URL is passed in the param_url extra.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("param_url", campaign.CampaignLinkUrl);
                    startActivityForResult(intent, WebViewActivity.WEBVIEW_REQUEST_CODE);

                    break;
                case APP_WALL:
                    ClientContent.INSTANCE.getCampaignAction(CampaignActionAPI.CampaignAction.CLICK.getAction(), String.valueOf(campaign.CampaignID), CampaignActionAPI.EMPTY);
                    EventHandler.getInstance().tagRevenueOfferDetailClickEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, campaign.CampaignLinkUrl, "CPI Wall");

                    // Campaign, navigation and non-deep-link URLs all fall back to
                    // loadCampaignLinkURL through the campaign overload of
                    // thisIsNotTheDeepLinkURLYouAreLookingFor.
                    DeepLinkHandler.isDeepLinkURL(campaign.CampaignLinkUrl, new DeepLinkHandler.IsDeepLinkURLListener() {
                        @Override
                        public void isCampaignDeepLink(DeepLinkHandler.CampaignDeepLink deepLink) {
                            CarouselCampaignDetailActivity.this.thisIsNotTheDeepLinkURLYouAreLookingFor(campaign);
                        }

                        @Override
                        public void isNavigationDeepLink(DeepLinkHandler.NavigationDeepLink deepLink) {
                            CarouselCampaignDetailActivity.this.thisIsNotTheDeepLinkURLYouAreLookingFor(campaign);
                        }

                        @Override
                        public void isOpportunityDeepLink(DeepLinkHandler.OpportunityDeepLink deepLink) {
                            // An opportunity deep link is resolved to a unique opportunity id over
                            // the network, then that opportunity is launched; a network failure
                            // falls back to the ordinary link handling.
                            ClientContent.INSTANCE.getUniqueOppId(deepLink.getOpportunityID(), null, new NetworkCallback<UniqueOppResponse>() {
                                @Override
                                public void onSuccess(UniqueOppResponse response) {
                                    MelbeVoActivity.launchOpportunityIntent(CarouselCampaignDetailActivity.this, response.getOppUniqueID(), response.getOppID(), new Bundle(), OpportunityThumbnail.fromProfileUniqueOppResponse(response), MelbeVoActivity.REQUEST_CODE);
                                }

                                @Override
                                public void onFailure(NetworkError error) {
                                    CarouselCampaignDetailActivity.this.thisIsNotTheDeepLinkURLYouAreLookingFor(campaign);
                                }
                            });
                        }

                        @Override
                        public void thisIsNotTheDeepLinkURLYouAreLookingFor() {
                            CarouselCampaignDetailActivity.this.thisIsNotTheDeepLinkURLYouAreLookingFor(campaign);
                        }
                    });

                    break;
            }
        }

        if (v.getId() == R.id._view_pager_container) {
            JRGLog.d(TAG, "on _view_pager_container click");
        }

        if (v.getId() == R.id.vpLeftArrow) {
            JRGLog.d(TAG, "on vpLeftArrow click");
            pauseSimpleExoPlayer(simpleExoPlayer);
            // Steps the pager by one page; ViewPager clamps the index to the adapter's range, and
            // updateUIbyVP then refreshes which arrows are shown.
            if (viewPager != null && viewPager.getAdapter() != null) viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            updateUIbyVP();
        }

        if (v.getId() == R.id.vpRightArrow) {
            JRGLog.d(TAG, "on vpRightArrow click");
            pauseSimpleExoPlayer(simpleExoPlayer);
            if (viewPager != null && viewPager.getAdapter() != null) viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            updateUIbyVP();
        }

        if (v.getId() == R.id.vpX) {
            JRGLog.d(TAG, "on vpX click");
            pauseSimpleExoPlayer(simpleExoPlayer);
            // Closing the overlay returns to the detail view, where bClose works again.
            if (viewPagerContainer != null) viewPagerContainer.setVisibility(View.GONE);
        }
    }

    private void loadDetail(final CpiWallContent.CpiCampaign campaign) {
        // Binds nothing when the activity is not available, so no listeners are set either.
        if(isActivityAvailable) {
            //header
            findViewById(R.id.bRefresh).setOnClickListener(this);
            findViewById(R.id.bClose).setOnClickListener(this);
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), campaign.AppIcon, ((ImageView) findViewById(R.id.ivAppIcon)), GlideUtils.getImageLoadingFailedEventMetaData(CarouselCampaignDetailActivity.class.getSimpleName(), null));
            ((TextView) findViewById(R.id.tvAppName)).setText(campaign.AppName);
            ((RatingBar) findViewById(R.id.rbAppRating)).setRating(campaign.AppRating);
            ((TextView) findViewById(R.id.tvLongDescription)).setText(Html.fromHtml(campaign.LongDescription));
            // The italic font is applied only when the HTML has both <i> and </i> and the device
            // runs API 26 or later, the first level with Resources.getFont.
            if (!TextUtils.isEmpty(campaign.LongDescription) && campaign.LongDescription.contains("<i>") && campaign.LongDescription.contains("</i>") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((TextView) findViewById(R.id.tvLongDescription)).setTypeface(getResources().getFont(R.font.museosans_500italic));
            }
            // Colors are applied only when non-empty and accepted by Utils.isValidColor. They pass
            // through Utils.formatColor before Color.parseColor; otherwise the layout's background
            // stays.
            if (!TextUtils.isEmpty(campaign.LongDescriptionBackgroundColor) && Utils.isValidColor(campaign.LongDescriptionBackgroundColor)) {
                findViewById(R.id.tvLongDescription).setBackgroundColor(Color.parseColor(Utils.formatColor(campaign.LongDescriptionBackgroundColor)));
            }

            //get media containers
            recyclerViewContainer = detailView.findViewById(R.id._carousel);
            recyclerView = detailView.findViewById(R.id.rvMedia);
            viewPagerContainer = detailView.findViewById(R.id._view_pager_container);
            viewPager = detailView.findViewById(R.id.vpMedia);

            // With no media, neither adapter is set and the pager controls get no click listeners,
            // so the strip and the overlay stay empty.
            if (!EmptyUtils.isListEmpty(campaign.Media)) {

                //initialize media containers
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);

                // create dividers for the rvMedia
                DividerItemDecoration dividerHorizontal = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
                DividerItemDecoration dividerVertical = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

                dividerHorizontal.setDrawable(getResources().getDrawable(R.drawable.campaign_detail_divider));
                dividerVertical.setDrawable(getResources().getDrawable(R.drawable.campaign_detail_divider));
                recyclerView.addItemDecoration(dividerHorizontal);
                recyclerView.addItemDecoration(dividerVertical);

                // The player is built once; the second check below always finds it set, so both
                // adapters get the same instance.
                if (simpleExoPlayer == null)
                    simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
                CampaignDetailRecyclerViewAdapter recyclerViewAdapter = new CampaignDetailRecyclerViewAdapter(this, campaign.Media);
                recyclerViewAdapter.setImageConfigurations(ImageView.ScaleType.FIT_CENTER);
                // The strip and the pager get the same player but different video configuration
                // arguments.
                recyclerViewAdapter.setVideoConfigurations(simpleExoPlayer, 2, true, false, true);
                recyclerViewAdapter.setOnItemClickListener(this);
                recyclerView.setAdapter(recyclerViewAdapter);

                // Any scroll of the strip pauses playback, so a video that scrolls out of view
                // stops.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        pauseSimpleExoPlayer(simpleExoPlayer);
                    }
                });

                if (simpleExoPlayer == null)
                    simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
                CampaignDetailPagerViewAdapter pagerViewAdapter = new CampaignDetailPagerViewAdapter(this, campaign.Media);
                pagerViewAdapter.setImageConfigurations(ImageView.ScaleType.FIT_CENTER);
                pagerViewAdapter.setVideoConfigurations(simpleExoPlayer, 1, true, true, false);
                pagerViewAdapter.setOnItemClickListener(this);
                viewPager.setAdapter(pagerViewAdapter);

                // ViewPager calls onPageScrolled during swipes and programmatic page changes. Each
                // movement therefore pauses playback and refreshes the arrows, including moves
                // started by a strip tap.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        pauseSimpleExoPlayer(simpleExoPlayer);
                        updateUIbyVP();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }
                });

                // The overlay and its arrow and close controls get listeners only when media
                // exists.
                findViewById(R.id._view_pager_container).setOnClickListener(this);
                findViewById(R.id.vpLeftArrow).setOnClickListener(this);
                findViewById(R.id.vpRightArrow).setOnClickListener(this);
                findViewById(R.id.vpX).setOnClickListener(this);

            }

            //footer
            ((TextView) findViewById(R.id.tvRewardInformation)).setText(Html.fromHtml(campaign.RewardInformation));
            if (!TextUtils.isEmpty(campaign.RewardInformation) && campaign.RewardInformation.contains("<i>") && campaign.RewardInformation.contains("</i>") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((TextView) findViewById(R.id.tvRewardInformation)).setTypeface(getResources().getFont(R.font.museosans_700italic));
            }
            if (!TextUtils.isEmpty(campaign.RewardInformationBackgroundColor) && Utils.isValidColor(campaign.RewardInformationBackgroundColor)) {
                findViewById(R.id.tvRewardInformation).setBackgroundColor(Color.parseColor(Utils.formatColor(campaign.RewardInformationBackgroundColor)));
            }

            ((TextView) findViewById(R.id.tvShortDescription)).setText(Html.fromHtml(campaign.ShortDescription));
            if (!TextUtils.isEmpty(campaign.ShortDescription) && campaign.ShortDescription.contains("<i>") && campaign.ShortDescription.contains("</i>") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((TextView) findViewById(R.id.tvShortDescription)).setTypeface(getResources().getFont(R.font.museosans_500italic));
            }
            if (!TextUtils.isEmpty(campaign.ShortDescriptionBackgroundColor) && Utils.isValidColor(campaign.ShortDescriptionBackgroundColor)) {
                findViewById(R.id.tvShortDescription).setBackgroundColor(Color.parseColor(Utils.formatColor(campaign.ShortDescriptionBackgroundColor)));
            }

            // Sizes the "collect" label to 25% of the reward container's laid-out height; a
            // container 200 px tall gives 50 px text.
            setTextSize((TextView) findViewById(R.id.tvCollect), findViewById(R.id._reward_container), 0.25f);

            String rewardType = campaign.RewardType;
            String rewardValue = campaign.RewardValue;
            TextView tvReward = detailView.findViewById(R.id.tvReward);
            // Free-form reward text wins. Otherwise the label is hidden when the type or value is
            // missing or the value is "0", and is built from the type letter when both are
            // present.
            if (!TextUtils.isEmpty(campaign.RewardText)) {
                tvReward.setText(Html.fromHtml(campaign.RewardText));
                if (campaign.RewardText.contains("<i>") && campaign.RewardText.contains("</i>") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tvReward.setTypeface(getResources().getFont(R.font.museosans_700italic));
                }
                // Reward text fills half the container height, for example 60 px text in a 120 px
                // container.
                setTextSize(tvReward, findViewById(R.id._reward_container), 0.5f);
            } else if (isRewardEmpty(rewardType, rewardValue)) {
                tvReward.setVisibility(View.GONE);
            } else {
                tvReward.setVisibility(View.VISIBLE);
                // Type letters match ignoring case: type "t" with value "50" shows "50 Tokens". A
                // letter other than T, R or C leaves the label visible but keeps its layout text.
                if (rewardType.equalsIgnoreCase("T"))
                    tvReward.setText(String.format("%s Tokens", rewardValue));
                else if (rewardType.equalsIgnoreCase("R"))
                    tvReward.setText(String.format("%s Entries", rewardValue));
                else if (rewardType.equalsIgnoreCase("C"))
                    tvReward.setText(String.format("%s Dollars", rewardValue));
            }

            ImageView ivReward = detailView.findViewById(R.id.ivReward);
            // The icon is shown while Glide loads it and hidden again if loading fails; with no
            // icon URL it is hidden at once.
            if (!TextUtils.isEmpty(campaign.RewardIcon)) {
                ivReward.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(GlideUtils.getRequestManager(this), campaign.RewardIcon, ivReward, GlideUtils.getImageLoadingFailedEventMetaData(CarouselCampaignDetailActivity.class.getSimpleName(), null), new GlideUtils.GlideCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        ivReward.setVisibility(View.GONE);
                    }
                });
            } else {
                ivReward.setVisibility(View.GONE);
            }

            // Tints the action button by multiplying with the reward color; a valid call-to-action
            // color set further down replaces this tint.
            if (!TextUtils.isEmpty(campaign.RewardBackgroundColor) && Utils.isValidColor(campaign.RewardBackgroundColor)) {
                ((ImageButton) findViewById(R.id._button_container)).setColorFilter(Color.parseColor(Utils.formatColor(campaign.RewardBackgroundColor)), PorterDuff.Mode.MULTIPLY);
            }


            TextView tvCallToAction = detailView.findViewById(R.id.tvCallToAction);
            // Supplied call-to-action text wins; otherwise the wall kind picks a string, and the
            // app gate and app wall share the same one.
            if (!TextUtils.isEmpty(campaign.CallToActionText)) {
                tvCallToAction.setText(Html.fromHtml(campaign.CallToActionText));
                if (campaign.CallToActionText.contains("<i>") && campaign.CallToActionText.contains("</i>") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tvCallToAction.setTypeface(getResources().getFont(R.font.museosans_700italic));
                }
                // Call-to-action text fills 60% of its container's height.
                setTextSize(tvCallToAction, findViewById(R.id._call_to_action_container), 0.6f);
            } else {
                switch (wallEnum) {
                    case APP_GATE:
                        tvCallToAction.setText(R.string.app_wall_click);
                        break;
                    case SURVEY_WALL:
                        tvCallToAction.setText(R.string.survey_wall_click);
                        break;
                    case APP_WALL:
                        tvCallToAction.setText(R.string.app_wall_click);
                        break;
                }
            }

            ImageView ivCallToAction = detailView.findViewById(R.id.ivCallToAction);
            if (!TextUtils.isEmpty(campaign.CallToActionIcon)) {
                ivCallToAction.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(GlideUtils.getRequestManager(this), campaign.CallToActionIcon, ivCallToAction, GlideUtils.getImageLoadingFailedEventMetaData(CarouselCampaignDetailActivity.class.getSimpleName(), null), new GlideUtils.GlideCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        ivCallToAction.setVisibility(View.GONE);
                    }
                });
            } else {
                ivCallToAction.setVisibility(View.GONE);
            }

            // Applied after the reward tint, so when both colors are valid, the call-to-action
            // color is the one that stays.
            if (!TextUtils.isEmpty(campaign.CallToActionBackgroundColor) && Utils.isValidColor(campaign.CallToActionBackgroundColor)) {
                ((ImageButton) findViewById(R.id._button_container)).setColorFilter(Color.parseColor(Utils.formatColor(campaign.CallToActionBackgroundColor)), PorterDuff.Mode.MULTIPLY);
            }

            // The action button listener is set last, once the footer is bound.
            findViewById(R.id._button_container).setOnClickListener(this);
        }
    }

    /**
     * Tags a close event with the wall's label, then calls the platform back handling directly;
     * calling super here avoids re-entering this class's onBackPressed override.
     */
    private void hideDetail() {
        switch (wallEnum) {
            case APP_GATE:
                EventHandler.getInstance().tagRevenueOfferDetailCloseEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, null, "CPI Wall");
                break;
            case SURVEY_WALL:
                EventHandler.getInstance().tagRevenueOfferDetailCloseEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, null, "Survey Wall");
                break;
            case APP_WALL:
                EventHandler.getInstance().tagRevenueOfferDetailCloseEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, null, "CPI Wall");
                break;
        }
        super.onBackPressed();
    }

    /**
     * Tries a market URL first; if that is not handled, the link action picks the route. "browser"
     * and "nodetail" go through deep-link resolution with an external view intent as fallback;
     * every other action loads in the detail WebView.
     */
    private void loadCampaignLinkURL(final WebView webView, final CpiWallContent.CpiCampaign campaign) {
        final String campaignLinkUrl = campaign.CampaignLinkUrl;
        final Uri uri = Uri.parse(campaignLinkUrl);
        if (!loadMarketUrl(campaign.LinkAction, campaignLinkUrl, uri)) {
            if (!TextUtils.isEmpty(campaign.LinkAction) && (campaign.LinkAction.equals("browser") || (campaign.LinkAction.equals("nodetail")))) {
                try {
                    DeepLinkHandler.isDeepLinkURL(campaign.CampaignLinkUrl, new DeepLinkHandler.IsDeepLinkURLListener() {
                        @Override
                        public void isCampaignDeepLink(DeepLinkHandler.CampaignDeepLink deepLink) {
                            CarouselCampaignDetailActivity.this.thisIsNotTheDeepLinkURLYouAreLookingFor(uri);
                        }

                        @Override
                        public void isNavigationDeepLink(DeepLinkHandler.NavigationDeepLink deepLink) {
                            CarouselCampaignDetailActivity.this.thisIsNotTheDeepLinkURLYouAreLookingFor(uri);
                        }

                        @Override
                        public void isOpportunityDeepLink(DeepLinkHandler.OpportunityDeepLink deepLink) {
                            ClientContent.INSTANCE.getUniqueOppId(deepLink.getOpportunityID(), null, new NetworkCallback<UniqueOppResponse>() {
                                @Override
                                public void onSuccess(UniqueOppResponse response) {
                                    MelbeVoActivity.launchOpportunityIntent(CarouselCampaignDetailActivity.this, response.getOppUniqueID(), response.getOppID(), new Bundle(), OpportunityThumbnail.fromProfileUniqueOppResponse(response), MelbeVoActivity.REQUEST_CODE);
                                }

                                @Override
                                public void onFailure(NetworkError error) {
                                    CarouselCampaignDetailActivity.this.thisIsNotTheDeepLinkURLYouAreLookingFor(uri);
                                }
                            });
                        }

                        @Override
                        public void thisIsNotTheDeepLinkURLYouAreLookingFor() {
                            CarouselCampaignDetailActivity.this.thisIsNotTheDeepLinkURLYouAreLookingFor(uri);
                        }
                    });
                } catch (final ActivityNotFoundException | IllegalStateException exception) {
                    EventHandler.getInstance().tagTryCatchExceptionEvent(exception, CarouselCampaignDetailActivity.class.getSimpleName(), "loadCampaignLinkURL", Arrays.asList(webView, campaign), null);
                    exception.printStackTrace();
                }
            } else {
                // The WebView is shown only for the "webview" action; for any other action the URL
                // still loads, but the view stays hidden.
                webView.setVisibility(!TextUtils.isEmpty(campaign.LinkAction) && campaign.LinkAction.equals("webview") ? View.VISIBLE : View.GONE);
                // Fresh clients carry this campaign's link action, so market links reached inside
                // the page are intercepted through loadMarketUrl.
                webView.setWebViewClient(getGarrolinWebViewClient(campaign.LinkAction));
                webView.setWebChromeClient(getGarrolinWebChromeClient(campaign.LinkAction));
                webView.loadUrl(campaignLinkUrl);
            }
        }
    }

    /**
     * Returns true only when the URL is a market URL and the view intent started; the caller then
     * stops. Every other case returns false: a failed start after tagging the exception, or a
     * non-market URL after tagging a redirect event.
     */
    private boolean loadMarketUrl(final String linkAction, String Url, final Uri uri) {
        JRGLog.d(TAG, String.format(Locale.US, "loadMarketUrl(%s)", Url));
        if (CampaignUtils.isMarketUrl(Url)) {
            try {
                // CampaignUtils.buildUponUri takes the link action and the parsed uri to build the
                // intent's data.
                startActivity(new Intent(Intent.ACTION_VIEW, CampaignUtils.buildUponUri(linkAction, uri)));

                // Event fields come from the campaign field, not from this method's arguments;
                // only the URL argument is passed through.
                switch (wallEnum) {
                    case APP_GATE:
                        EventHandler.getInstance().tagRevenueOfferDetailMarketUrlEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, Url, "CPI Wall");
                        break;
                    case SURVEY_WALL:
                        EventHandler.getInstance().tagRevenueOfferDetailMarketUrlEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, Url, "Survey Wall");
                        break;
                    case APP_WALL:
                        EventHandler.getInstance().tagRevenueOfferDetailMarketUrlEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, Url, "CPI Wall");
                        break;
                }
                return true;
            } catch (final ActivityNotFoundException | IllegalStateException exception) {
                EventHandler.getInstance().tagTryCatchExceptionEvent(exception, CarouselCampaignDetailActivity.class.getSimpleName(), "loadMarketUrl", Arrays.asList(Url, uri), null);
                exception.printStackTrace();
                return false;
            }
        } else {

            // Non-market URLs are tagged as redirects here. This includes each page navigation the
            // WebView client reports.
            switch (wallEnum) {
                case APP_GATE:
                    EventHandler.getInstance().tagRevenueOfferDetailRedirectUrlEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, Url, "CPI Wall");
                    break;

                case SURVEY_WALL:
                    EventHandler.getInstance().tagRevenueOfferDetailRedirectUrlEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, Url, "Survey Wall");
                    break;

                case APP_WALL:
                    EventHandler.getInstance().tagRevenueOfferDetailRedirectUrlEvent(String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING, campaign.LinkAction, campaign.CampaignName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, Url, "CPI Wall");
                    break;
            }
        }
        return false;
    }

    /**
     * The campaign overload loads the campaign link through loadCampaignLinkURL into the detail
     * WebView.
     */
    private void thisIsNotTheDeepLinkURLYouAreLookingFor(final CpiWallContent.CpiCampaign campaign) {
        loadCampaignLinkURL(getDetailWebView(), campaign);
    }

    /**
     * The Uri overload hands the link to another app with a view intent in a new task; any
     * exception is tagged and swallowed, so nothing further happens.
     */
    private void thisIsNotTheDeepLinkURLYouAreLookingFor(final Uri uri) {
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 4663);
        } catch (Exception exception) {
            EventHandler.getInstance().tagTryCatchExceptionEvent(exception, CarouselCampaignDetailActivity.class.getSimpleName(), "thisIsNotTheDeepLinkURLYouAreLookingFor2", Arrays.asList(uri), null);
            exception.printStackTrace();
        }
    }

    private WebView getDetailWebView() {
        return (WebView) findViewById(R.id.detail_webview);
    }

    /**
     * Treats only an exact "0" value as empty: ("T", "0") gives true, ("T", "00") gives false, and
     * a null or empty type or value gives true.
     */
    private boolean isRewardEmpty(String rewardType, String rewardValue) {
        return TextUtils.isEmpty(rewardType) || TextUtils.isEmpty(rewardValue) || rewardValue.equalsIgnoreCase("0");
    }

    private void pauseSimpleExoPlayer(SimpleExoPlayer simpleExoPlayer) {
        // Clearing playWhenReady pauses ExoPlayer while it keeps its position and buffered media;
        // a null player is ignored.
        if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(false);
    }

    // Hides the arrow on the first and last page of the pager
    private void updateUIbyVP() {
        // count is the last page index. With 3 pages it is 2: page 0 hides the left arrow and page
        // 2 hides the right. With one page both arrows are hidden.
        if (viewPager != null && viewPager.getAdapter() != null && viewPagerContainer != null) {
            View arrow;
            final int currentItem = viewPager.getCurrentItem();
            final int count = viewPager.getAdapter().getCount() - 1;
            if ((arrow = viewPagerContainer.findViewById(R.id.vpLeftArrow)) != null) {
                // Removing the listener together with hiding the arrow keeps an invisible arrow
                // from reacting; INVISIBLE rather than GONE keeps the layout from shifting.
                arrow.setOnClickListener(currentItem == 0 ? null : this);
                arrow.setVisibility(currentItem == 0 ? View.INVISIBLE : View.VISIBLE);
            }
            if ((arrow = viewPagerContainer.findViewById(R.id.vpRightArrow)) != null) {
                arrow.setOnClickListener(currentItem == count ? null : this);
                arrow.setVisibility(currentItem == count ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    private void setTextSize(final TextView tv, final View viewToMeasure, final float ratioBox) {
        // Skips sizing when either view is missing.
        if (viewToMeasure == null || tv == null) return;

// Wait until layout to make height change
        viewToMeasure.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewToMeasure != null && tv != null ) {
                    // The listener removes itself on the first layout pass, so the size is set
                    // once. Measured heights are zero before layout, which is why the size waits
                    // for it.
                    viewToMeasure.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    final float sizeToSet = ((float) viewToMeasure.getMeasuredHeight() * ratioBox);

                    // Pixel units make the text height a direct fraction of the measured container
                    // height.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeToSet);
                }
            }
        });
    }

    private GarrolinWebViewClient getGarrolinWebViewClient(final String linkAction) {
        return new GarrolinWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Uri uri = Uri.parse(url);
                // A market URL opens outside the app and returns true, which cancels the WebView's
                // own load; every other URL is left to the base client.
                return loadMarketUrl(linkAction, url, uri) || super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    private GarrolinWebChromeClient getGarrolinWebChromeClient(final String linkAction) {
        return new GarrolinWebChromeClient();
    }
}
