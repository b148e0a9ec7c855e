/*
 * Shows a scrollable wall of campaigns taken from a JSON step payload, in one of three modes
 * (gate, app wall, survey wall), and routes each tap to a store link, a web view, a deep link or a
 * detail screen. onCreate reads the campaign ID and wall mode, binds the views and builds the
 * click listener before the adapter. It then parses the "step_content" extra, drops campaigns
 * whose packages appear in the unfiltered package list, and picks the first position to show.
 * Scroll callbacks and detail returns feed fireImpressionEvent, which reports only campaign IDs
 * not yet in impressionIds. onBackPressed resets that set and bumps viewCount. onResume completes
 * a gated step once the gated ID saved on a gate click matches this opportunity, and refreshes the
 * token balance.
 */
package com.melbevo.garrolin.core.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.CampaignActionAPI;
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.enums.ActionType;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.contents.CpiWallContent;
import com.melbevo.garrolin.core.core.ui.ChevronController;
import com.melbevo.garrolin.core.core.ui.ChevronImageView;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.CampaignUtils;
import com.melbevo.garrolin.core.core.utils.DecimalFormatter;
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.melbevo.garrolin.core.utils.ComPackagesUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.CpiTutorialMessage;
import com.garrolin.scratch.ScrollPositionRecyclerView;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.ActionBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Builds on GarrolinOpStepActivity, whose fields (mUniqueOppID, mOppAction, mOppReferrer,
 * mSystemOppID and others) feed every analytics call here and decide the initial scroll or detail
 * jump. The two interfaces let the tutorial overlay anchor to the first row and let the action
 * bar's back button reach this activity.
 */
public class CampaignWallActivity extends GarrolinOpStepActivity implements ModularTutorialListener, NewActionBar.OnBackButtonClickListener {

    /**
     * Key shared by the launching intent extras and the saved-state bundle, so either source can
     * supply the campaign ID.
     */
    public static final String CAMPAIGN_ID = "CampaignID";
    /**
     * Key under which the CampaignWallEnum is stored as a Serializable, in both the extras and the
     * saved state.
     */
    public static final String ENUM = "enum";
    public static final int REQUEST_CODE = 2792;
    public static final String TAG = "CampaignWallActivity";

    private LinearLayoutManager campaignWallLayoutManager;
    /**
     * Filtered campaigns actually shown; the adapter, the scroll helpers and the impression code
     * all index into this one list, so a RecyclerView position equals an index here.
     */
    private List<CpiWallContent.CpiCampaign> campaigns = new ArrayList<>();
    private NewActionBar newActionBar;

    private ProgressBar cloverLoader;
    private ScrollPositionRecyclerView campaignRecyclerView;
    LinearLayout campaignContent; // package private for tutorials
    private ChevronImageView top;
    private ChevronImageView bottom;
    ImageView chevronGlow;
    RelativeLayout chevronGroupObject;
    /**
     * Stays null unless the FE_CPI_WALL_CHEVRON flag is on and at least one campaign survived
     * filtering, which is why the click listener checks it for null.
     */
    private ChevronController chevrons;
    private String campaignID = null;
    private CampaignWallEnum wallEnum = null;
    /**
     * Scratch flag used only inside the package filter loop; it is set when any package of the
     * current campaign matches and reset before the next campaign.
     */
    private boolean suppress = false;
    /**
     * Makes the scroll analytics event fire at most once per activity instance.
     */
    private boolean scrollEventReported = false;

    /**
     * Sent with each impression event and incremented on every onBackPressed, with pastViewCount
     * holding the previous value. Both start at 0, so hideDetail stays silent until the first back
     * press; after it pastViewCount is 0 and viewCount is 1, and they differ from then on.
     */
    private int viewCount = 0;
    private int pastViewCount = 0;
    /**
     * Campaign IDs already reported as impressions, so each ID goes out once per view;
     * onBackPressed clears it so visible rows are reported again under the new viewCount.
     */
    private List<Integer> impressionIds = new ArrayList<>();
    private CampaignWallAdapter campaignWallAdapter;
    private final GarrolinWebViewClient garrolinWebViewClient = getGarrolinWebViewClient(null);
    private final GarrolinWebChromeClient garrolinWebChromeClient = getGarrolinWebChromeClient(null);

    /**
     * Wall mode, read from the ENUM extra. It picks the analytics label ("CPI Wall" or "Survey
     * Wall"), the click routing and how an empty list is handled.
     */
    public enum CampaignWallEnum {
        APP_GATE, APP_WALL, SURVEY_WALL
    }

    /**
     * Returns the activity's own list instance rather than a copy, so a caller that changes it
     * also shifts the positions the adapter and impression code rely on.
     */
    public List<CpiWallContent.CpiCampaign> getCampaigns() {
        return campaigns;
    }

    /**
     * Order matters: the IDs must be read before the wall mode check, the click listener must
     * exist before the adapter takes it, and the campaigns must be filtered before the chevrons,
     * the view event and the scroll listener use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_campaign_wall);

        // setup my account pic
        ActionBarUtils.setProfileImageURL((ImageView) findViewById(R.id.my_account_image_view),
                CampaignWallActivity.class.getSimpleName(), view -> CampaignWallActivity.super.onBackPressed());

        // setup action bar
        newActionBar = findViewById(R.id.action_bar);
        // The action bar may be missing from the layout, so every use of it is null-checked.
        if (newActionBar != null) {
            newActionBar.setProfileButtonEnabled(false);
        }

        if (newActionBar != null) {
            newActionBar.setOnBackButtonClickListener(this);
        }


        // Restores the values written by onSaveInstanceState, which copies the intent extras under
        // the same keys.
        if (savedInstanceState != null) {
            campaignID = savedInstanceState.getString(CAMPAIGN_ID);
            wallEnum = (CampaignWallEnum) savedInstanceState.getSerializable(ENUM);
        }

        // intent extras take precedence over the saved state
        final Bundle extras = getIntent().getExtras();
        // Bundle getters return null for a missing key, so extras that exist but lack CAMPAIGN_ID
        // or ENUM overwrite a restored value with null.
        if (extras != null){
            campaignID = extras.getString(CAMPAIGN_ID);
            wallEnum = (CampaignWallEnum) extras.getSerializable(ENUM);
        }

        // Without a wall mode nothing can be rendered, so the step is canceled and the view
        // binding below never runs.
        if (wallEnum == null) {
            onStepCanceled();
            return;
        }

        cloverLoader = findViewById(R.id.in_line_loader);
        campaignRecyclerView = findViewById(R.id.campaign_recyclerView);

        // dynamically included stuff for tutorials
        campaignContent = findViewById(R.id.campaign_content);

        this.top = (ChevronImageView) findViewById(R.id.chevron_back);
        this.bottom = (ChevronImageView) findViewById(R.id.chevron_front);
        this.chevronGlow = (ImageView) findViewById(R.id.chevron_glow);
        this.chevronGroupObject = (RelativeLayout) findViewById(R.id.chevron_group_object);
        // AppGate, AppWall, Survey
        switch (wallEnum) {
            case APP_GATE:
                findViewById(R.id.tv_green_bar).setVisibility(View.VISIBLE);
                break;
            case SURVEY_WALL:
                if (newActionBar != null) {
                    // Uses the cached bank snapshot for an immediate value; onResume later
                    // replaces it with a fresh network value.
                    newActionBar.setTokenTextText(DecimalFormatter.format(ClientContent.INSTANCE.getUserBank().getTokens()));
                }
                findViewById(R.id.tv_green_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.survey_placeholder).setVisibility(View.GONE);
                break;
            case APP_WALL:
                if (newActionBar != null) {
                    newActionBar.setTokenTextText(DecimalFormatter.format(ClientContent.INSTANCE.getUserBank().getTokens()));
                }
                findViewById(R.id.tv_green_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.survey_placeholder).setVisibility(View.GONE);
                break;
        }

        // Assigned here because setCampaignClickListener below receives the field's current value;
        // setting the field after that call would leave the adapter holding null.
        campaignClickListener = new CampaignClickListener() {
            @Override
            public void onCampaignClick(CpiWallContent.CpiCampaign campaign, int position) {
                //  Interrupt the timers and fade things out if user clicks on a CPI while our chevrons are still in a blinking animation
                if (LeanplumVariables.isB(LeanplumVariables.FE_CPI_WALL_CHEVRON) && (campaignRecyclerView.canScrollVertically(-1) || campaignRecyclerView.canScrollVertically(1))
                        && chevrons != null) {
                    chevrons.userClickedOnCpiOption(bottom, chevronGlow, campaignRecyclerView);
                }
                switch (wallEnum) {
                    case APP_GATE:
                        // Records this opportunity as opened, so onResume completes the gate step
                        // when the user returns from the link.
                        SharedPreferencesHelper.putGatedOppIdOpen(mUniqueOppID);
                        ClientContent.INSTANCE.getCampaignAction(CampaignActionAPI.CampaignAction.IMPRESSION.getAction(), String.valueOf(campaign.CampaignID), CampaignActionAPI.EMPTY);
                        EventHandler.getInstance().tagRevenueOfferDetailEvent(
                                String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING
                                , campaign.LinkAction, campaign.CampaignName, mOppAction, mSystemOppID,
                                getOppDescription(), mOppSubType, mOppType, mStepNumber, "", position, mOppReferrer, mContent, String.valueOf(mStepId), mLabel, mRecap,
                                null, campaign.CampaignLinkUrl, "CPI Wall");
                        // The gate always opens the campaign link directly and never shows the
                        // detail screen.
                        loadCampaignLinkURL(getDetailWebView(), campaign);
                        break;
                    case SURVEY_WALL:
                        ClientContent.INSTANCE.getCampaignAction(CampaignActionAPI.CampaignAction.IMPRESSION.getAction(), String.valueOf(campaign.CampaignID), CampaignActionAPI.EMPTY);
                        EventHandler.getInstance().tagRevenueOfferDetailEvent(
                                String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING
                                , campaign.LinkAction, campaign.CampaignName, mOppAction, mSystemOppID,
                                getOppDescription(), mOppSubType, mOppType, mStepNumber, "", position, mOppReferrer, mContent, String.valueOf(mStepId), mLabel, mRecap,
                                null, campaign.CampaignLinkUrl, "Survey Wall");
                        // The survey wall always opens the detail activity, whatever the link
                        // action.
                        loadDetail(campaign);
                        break;
                    case APP_WALL:
                        ClientContent.INSTANCE.getCampaignAction(CampaignActionAPI.CampaignAction.IMPRESSION.getAction(), String.valueOf(campaign.CampaignID), CampaignActionAPI.EMPTY);
                        EventHandler.getInstance().tagRevenueOfferDetailEvent(
                                String.valueOf(campaign.CampaignID), EmptyUtils.DEFAULT_STRING
                                , campaign.LinkAction, campaign.CampaignName, mOppAction, mSystemOppID,
                                getOppDescription(), mOppSubType, mOppType, mStepNumber, "", position, mOppReferrer, mContent, String.valueOf(mStepId), mLabel, mRecap,
                                null, campaign.CampaignLinkUrl, "CPI Wall");

                        // Only the exact link action "nodetail" skips the detail screen. Null,
                        // empty or any other value opens loadDetail, and the isEmpty check keeps
                        // equals off a null.
                        if (!TextUtils.isEmpty(campaign.LinkAction) && campaign.LinkAction.equals("nodetail")) {
                            loadCampaignLinkURL(getDetailWebView(), campaign);
                        } else {
                            loadDetail(campaign);
                        }
                        break;
                }

            }
        };

        // set up campaignWallAdapter
        campaignWallAdapter = new CampaignWallAdapter(this);
        campaignWallLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        campaignWallLayoutManager.setSmoothScrollbarEnabled(true);

        campaignWallAdapter.setWallType(wallEnum);
        campaignWallAdapter.setCampaignClickListener(campaignClickListener);

        // Fixed size tells the RecyclerView that adapter changes do not resize it, so it skips
        // remeasuring itself on updates.
        campaignRecyclerView.setHasFixedSize(true);
        campaignRecyclerView.setLayoutManager(campaignWallLayoutManager);
        campaignRecyclerView.setAdapter(campaignWallAdapter);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.campaign_wall_divider));
        campaignRecyclerView.addItemDecoration(dividerDecoration);

        // parse the content from the step
        if (!EmptyUtils.isBundleEmpty(getIntent().getExtras()) && IntentUtils.getString(getIntent(), "step_content") != null) {

            // Deserializes the step payload, which carries the header, the banner, the campaigns,
            // the reward type and the initial campaign ID or reward value.
            final CpiWallContent stepContent = new Gson().fromJson(IntentUtils.getString(getIntent(), "step_content"), CpiWallContent.class);

            if (!TextUtils.isEmpty(stepContent.getHeaderMessage()) && newActionBar != null) {
                newActionBar.setTitleText(stepContent.getHeaderMessage());
            }

            // All three modes write the banner into the same tv_green_bar view.
            if (!TextUtils.isEmpty(stepContent.getBannerMessage())) {
                switch (wallEnum) {
                    case APP_GATE:
                        ((TextView) findViewById(R.id.tv_green_bar)).setText(stepContent.getBannerMessage());
                        break;
                    case SURVEY_WALL:
                        ((TextView) findViewById(R.id.tv_green_bar)).setText(stepContent.getBannerMessage());
                        break;
                    case APP_WALL:
                        ((TextView) findViewById(R.id.tv_green_bar)).setText(stepContent.getBannerMessage());
                        break;

                }
            }

            // leave out campaigns whose app or an associated package is already in the unfiltered package list
            if (!EmptyUtils.isListEmpty(stepContent.getCampaigns())) {
                ComPackagesUtils.getComPackagesSync(false);
                List<String> unfilteredPackages = ComPackagesUtils.getUnfilteredList(false);
                // A campaign is hidden when its own PackageID or any of its AssociatedPackageList
                // entries is in the unfiltered list. For example, PackageID "a.b" with associated
                // ["c.d"] is dropped when the list contains "c.d".
                for (CpiWallContent.CpiCampaign c : stepContent.getCampaigns()) {
                    String appPkg = c.PackageID;
                    List<String> compPkgs = new ArrayList<>();
                    compPkgs.add(appPkg);
                    if (!EmptyUtils.isListEmpty(c.AssociatedPackageList)) {
                        compPkgs.addAll(c.AssociatedPackageList);
                    }
                    for (String compPkg : compPkgs) {
                        if (unfilteredPackages.contains(compPkg)) {
                            suppress = true;
                        }
                    }
                    if (!suppress) {
                        campaigns.add(c);
                    }
                    // Resets the flag so the next campaign starts unsuppressed.
                    suppress = false;
                }

                // If every campaign was filtered out, this takes the same empty-state path as
                // content with no campaigns.
                if (EmptyUtils.isListEmpty(campaigns)) {
                    showPlaceholder(stepContent);
                } else {
                    campaignWallAdapter.setCampaigns(campaigns);

                    //search by ID and SCROLL
                    if (!TextUtils.isEmpty(mOppAction) && mOppAction.equals(ActionType.CPI_SCROLL.toString()) && !TextUtils.isEmpty(campaignID)) {
                        scrollToCampaignId(campaignID);

                    } else if (!TextUtils.isEmpty(mOppAction) && mOppAction.equals(ActionType.CPI_DETAIL.toString()) && !TextUtils.isEmpty(campaignID)) {
                        goToDetailView();

                    } else if (stepContent.getInitialCampaignID() != 0) {
                        scrollToCampaignId(Integer.toString(stepContent.getInitialCampaignID()));

                    } else if (stepContent.getInitialRewardValue() != 0) {
                        // The reward is matched as text, so an initial value of 500 matches
                        // RewardValue "500" but not "500.0".
                        scrollToCampaignValue(Integer.toString(stepContent.getInitialRewardValue()));

                    } else {
                        campaignWallLayoutManager.scrollToPosition(0);
                    }
                    hidePlaceholder(stepContent);
                }
            } else {
                showPlaceholder(stepContent);
            }
        } else {
            showPlaceholder(null);
        }

        if (LeanplumVariables.isB(LeanplumVariables.FE_CPI_WALL_CHEVRON)) {
            if (!EmptyUtils.isListEmpty(campaigns)) {
                chevrons = new ChevronController(this);

                // The listener is never removed, so this check runs on each layout pass. The
                // chevron setup runs only while the list can scroll up or down.
                campaignRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!(campaignRecyclerView.canScrollVertically(-1) || campaignRecyclerView.canScrollVertically(1)))
                            return;

                        // this means the RecyclerView SHOULD be ready with its children.
                        chevrons.SetupTimersAndStartInactiveLogic(campaignRecyclerView, top, bottom, false, true, chevronGlow, chevronGroupObject);
                    }
                });
            }
        }

        // Collected after filtering, so the view and scroll events list only the campaign IDs
        // actually shown; it is final so the scroll listener below can capture it.
        final List<Integer> campaignIDs = new ArrayList<>();
        for (CpiWallContent.CpiCampaign campaignItems : campaigns) {
            campaignIDs.add(campaignItems.CampaignID);
        }
        // No wall-view event is sent when the activity was opened to jump straight into a
        // campaign's detail.
        if (TextUtils.isEmpty(mOppAction) || !mOppAction.equals(ActionType.CPI_DETAIL.toString())) {

            switch (wallEnum) {
                case APP_GATE:
                    EventHandler.getInstance().tagRevenueOfferWallViewEvent("CPI Wall", getOppDescription(), mSystemOppID, campaigns.size(), campaignIDs, mOppReferrer, mOppAction, mOppSubType, mOppType);
                    break;
                case SURVEY_WALL:
                    EventHandler.getInstance().tagRevenueOfferWallViewEvent("Survey Wall", getOppDescription(), mSystemOppID, campaigns.size(), campaignIDs, mOppReferrer, mOppAction, mOppSubType, mOppType);
                    break;
                case APP_WALL:
                    EventHandler.getInstance().tagRevenueOfferWallViewEvent("CPI Wall", getOppDescription(), mSystemOppID, campaigns.size(), campaignIDs, mOppReferrer, mOppAction, mOppSubType, mOppType);
                    break;
            }
        }


        campaignRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView calls onScrolled with zero deltas after a layout that changes the
                // visible range, which is how the first screen of impressions gets reported
                // without any user scroll.
                if (dx == 0 && dy == 0)
                    fireImpressionEvent(campaignWallLayoutManager);
                // The first onScrolled call counts, including the zero-delta call after the first
                // layout, so the scroll event may go out before the user touches the list.
                if (!scrollEventReported) {
                    switch (wallEnum) {
                        case APP_GATE:
                            EventHandler.getInstance().tagRevenueOfferWallScrollEvent("CPI Wall", getOppDescription(), mSystemOppID, campaigns.size(), campaignIDs, mOppSubType, mOppType);
                            break;
                        case SURVEY_WALL:
                            EventHandler.getInstance().tagRevenueOfferWallScrollEvent("Survey Wall", getOppDescription(), mSystemOppID, campaigns.size(), campaignIDs, mOppSubType, mOppType);
                            break;
                        case APP_WALL:
                            EventHandler.getInstance().tagRevenueOfferWallScrollEvent("CPI Wall", getOppDescription(), mSystemOppID, campaigns.size(), campaignIDs, mOppSubType, mOppType);
                            break;
                    }
                    scrollEventReported = true;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Impressions are measured only once the list settles, not during flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fireImpressionEvent(campaignWallLayoutManager);
                }
            }


        });
    }



    /**
     * The gate step completes only when a gated opp ID is stored, equals this opportunity's unique
     * ID ignoring case, and the activity is still available.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferencesHelper.containsGatedOppIdOpen() && SharedPreferencesHelper.getGatedOppIdOpen().equalsIgnoreCase(mUniqueOppID) && isActivityAvailable) {
            onStepComplete();
        }
        // update amount of money in action bar
        ClientContent.INSTANCE.getUserBank(new NetworkCallback<UserBankEntity>() {
            @Override
            public void onSuccess(final UserBankEntity userBank) {
                // The callback may arrive after the activity is gone; this guard skips the view
                // update in that case.
                if (NetworkCallback.isCanceled(CampaignWallActivity.this)) return;

                if (newActionBar != null) {
                    newActionBar.setTokenTextText(DecimalFormatter.format(userBank.getTokens()));
                }
            }

            // On failure the earlier token value stays on screen.
            @Override
            public void onFailure(final NetworkError error) {

            }
        });
    }

    /**
     * Bumps the view counter and clears the reported IDs so later impressions count as a new view.
     * It also clears the opp action, referrer and campaign ID. The profile image and action-bar
     * back paths call super.onBackPressed directly and skip this reset.
     */
    @Override
    public void onBackPressed() {
        pastViewCount = viewCount;
        viewCount++;
        impressionIds.clear();
        mOppAction = null;
        mOppReferrer = null;
        campaignID = null;
        super.onBackPressed();
    }

    /**
     * Only returns from a detail activity trigger hideDetail; other request codes just reach the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CampaignDetailActivity.REQUEST_CODE:
                hideDetail();
                break;
        }
    }

    /**
     * Copies the launch extras, including CAMPAIGN_ID and ENUM, into the saved state so onCreate
     * can restore them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (getIntent().getExtras() != null)
            outState.putAll(getIntent().getExtras());
        super.onSaveInstanceState(outState);
    }

    /**
     * Linear search comparing IDs as text. The first matching campaign is placed 50 pixels below
     * the top edge; if that throws, the search goes on to later entries.
     */
    private void scrollToCampaignId(String id) {
        for (CpiWallContent.CpiCampaign campaign : campaigns) {
            if (Integer.toString(campaign.CampaignID).equals(id)) {
                try {
                    campaignWallLayoutManager.scrollToPositionWithOffset(campaigns.indexOf(campaign), 50);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                break;
            }
        }
    }

    /**
     * Same as scrollToCampaignId but matches RewardValue, so the first campaign with that reward
     * text is shown.
     */
    private void scrollToCampaignValue(String value) {
        for (CpiWallContent.CpiCampaign campaign : campaigns) {
            if (campaign.RewardValue.equals(value)) {
                try {
                    campaignWallLayoutManager.scrollToPositionWithOffset(campaigns.indexOf(campaign), 50);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                break;
            }
        }
    }

    /**
     * Scrolls to the campaign named by campaignID, then on the next pre-draw simulates a tap on
     * its row. The row only has a view holder after layout, which is why the tap waits for
     * pre-draw.
     */
    private void goToDetailView() {
        if (campaignID != null) {
            for (final CpiWallContent.CpiCampaign campaign : campaigns) {
                if (campaignID.equals(Integer.toString(campaign.CampaignID))) {
                    try {
                        campaignWallLayoutManager.scrollToPositionWithOffset(campaigns.indexOf(campaign), 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    campaignRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // If the row has no view holder yet, the null dereference is caught
                            // and no tap happens.
                            try {
                                final int index = campaigns.indexOf(campaign);
                                final RecyclerView.ViewHolder viewHolder;
                                viewHolder = campaignRecyclerView.findViewHolderForAdapterPosition(index);
                                viewHolder.itemView.performClick();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Removing the listener makes the simulated tap happen once; returning
                            // true lets the frame draw.
                            campaignRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });

                    break;
                }
            }
        }
    }

    /**
     * Adds an ID only the first time it is seen. An invalid index, such as the -1 the layout
     * manager returns when nothing is fully visible, throws inside the try and adds nothing.
     */
    private void addItemToImpression(int index, List<Integer> idList) {
        try {
            if (!impressionIds.contains(campaigns.get(index).CampaignID)) {
                impressionIds.add(campaigns.get(index).CampaignID);
                idList.add(campaigns.get(index).CampaignID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts a partly visible row when more than half of it shows. Top row: bottom edge 120 with
     * height 200 passes (120 > 100), bottom 80 does not. Bottom row: a list 1000 high with the
     * row's top at 880 leaves 120 visible, which passes for height 200.
     */
    private void checkPartialVisibility(int index, List<Integer> idList, RecyclerView.LayoutManager layoutManager, boolean isTop) {
        try {
            if (isTop) {
                if (layoutManager.findViewByPosition(index).getBottom() > (layoutManager.findViewByPosition(index).getHeight() / 2)) {
                    addItemToImpression(index, idList);
                }

            } else {
                if (campaignRecyclerView.getHeight() - layoutManager.findViewByPosition(index).getTop() > (layoutManager.findViewByPosition(index).getHeight() / 2)) {
                    addItemToImpression(index, idList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports every fully visible row plus the partly visible edge rows that are more than half
     * shown. With fully visible positions 2 to 5 it adds 2 and 5, then 3 and 4, then checks 1 and
     * 6. When only one row is fully visible, first equals last and the dedupe stops a double
     * entry.
     */
    private void fireImpressionEvent(LinearLayoutManager layoutManager) {
        ArrayList<Integer> idList = new ArrayList<>();
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
        int firstPartial = layoutManager.findFirstVisibleItemPosition();
        int lastPartial = layoutManager.findLastVisibleItemPosition();

        addItemToImpression(firstVisible, idList);
        addItemToImpression(lastVisible, idList);

        for (int i = firstVisible + 1; i < lastVisible; i++) {
            addItemToImpression(i, idList);
        }
        checkPartialVisibility(firstPartial, idList, layoutManager, true);
        checkPartialVisibility(lastPartial, idList, layoutManager, false);
        // Sends an event only when at least one campaign ID is new, so repeated idle states with
        // the same rows send nothing.
        if (!EmptyUtils.isListEmpty(idList)) {
            switch (wallEnum) {
                case APP_GATE:
                    EventHandler.getInstance().tagRevenueOfferWallImpressionEvent("CPI Wall", getOppDescription(), mSystemOppID, campaigns.size(), idList, viewCount, mOppSubType, mOppType);
                    break;
                case SURVEY_WALL:
                    EventHandler.getInstance().tagRevenueOfferWallImpressionEvent("Survey Wall", getOppDescription(), mSystemOppID, campaigns.size(), idList, viewCount, mOppSubType, mOppType);
                    break;
                case APP_WALL:
                    EventHandler.getInstance().tagRevenueOfferWallImpressionEvent("CPI Wall", getOppDescription(), mSystemOppID, campaigns.size(), idList, viewCount, mOppSubType, mOppType);
                    break;
            }
        }
    }

    /**
     * The gate has no empty screen: with nothing to show, the step completes at once. The other
     * modes hide the list and show their placeholder.
     */
    private void showPlaceholder(CpiWallContent cpiWallContent) {
        cloverLoader.setVisibility(View.GONE);
        switch (wallEnum) {
            case APP_GATE:
                onStepComplete();
                break;
            case SURVEY_WALL:
                cloverLoader.setVisibility(View.GONE);
                campaignRecyclerView.setVisibility(View.GONE);
                findViewById(R.id.survey_placeholder).setVisibility(View.VISIBLE);
                break;
            case APP_WALL:
                cloverLoader.setVisibility(View.GONE);
                campaignRecyclerView.setVisibility(View.GONE);
                findViewById(R.id.cpi_placeholder).setVisibility(View.VISIBLE);
                // A reward type of "R" (any case) selects the entries image; anything else,
                // including null content, selects the token image.
                if (cpiWallContent != null && cpiWallContent.getRewardType() != null && cpiWallContent.getRewardType().equalsIgnoreCase("R")) {
                    ((ImageView) findViewById(R.id.campaign_wall_placeholder)).setImageResource(R.drawable.campaign_empty_entries_wall_placeholder);
                } else {
                    ((ImageView) findViewById(R.id.campaign_wall_placeholder)).setImageResource(R.drawable.campaign_empty_token_wall_placeholder);
                }
                // The button on the empty app wall completes the step.
                findViewById(R.id.campaign_wall_get_more_tokens).setOnClickListener(view -> {
                    onStepComplete();
                });
                break;
        }
    }

    /**
     * Reverses showPlaceholder for the mode and detaches the app wall button's handler.
     */
    private void hidePlaceholder(CpiWallContent cpiWallContent) {
        campaignRecyclerView.setVisibility(View.VISIBLE);
        cloverLoader.setVisibility(View.GONE);
        switch (wallEnum) {
            case APP_GATE:
                break;
            case SURVEY_WALL:
                findViewById(R.id.survey_placeholder).setVisibility(View.GONE);
                break;
            case APP_WALL:
                findViewById(R.id.cpi_placeholder).setVisibility(View.GONE);
                findViewById(R.id.campaign_wall_get_more_tokens).setOnClickListener(null);
                break;
        }
    }

    /**
     * A DetailTemplate of "carousel" opens the carousel screen; an empty or any other value opens
     * the default detail screen.
     */
    private void loadDetail(CpiWallContent.CpiCampaign campaign) {
        Intent intent;

        // Default campaign Detail Template is campaignDetailActivity
        if (TextUtils.isEmpty(campaign.DetailTemplate)) {
            intent = new Intent(this, CampaignDetailActivity.class);
        }
        // carousel campaign template
        else if (campaign.DetailTemplate.equals(DetailTemplate.CAROUSEL)) {
            intent = new Intent(this, CarouselCampaignDetailActivity.class);
        }
        // default template
        else {
            intent = new Intent(this, CampaignDetailActivity.class);
        }
        intent.putExtra("campaign", campaign);
        // Forwards all of this activity's extras, including step_content and the opp fields, so
        // the detail screen gets the same step context.
        intent.putExtras(getIntent());
        startActivityForResult(intent, CampaignDetailActivity.REQUEST_CODE);
        // Zero animation IDs turn off the transition, so the detail screen appears without
        // animation.
        this.overridePendingTransition(0, 0);
    }

    /**
     * Fires impressions again only after a back press has changed viewCount, and only while the
     * activity is available.
     */
    private void hideDetail() {
        if (isActivityAvailable && viewCount != pastViewCount) {
            fireImpressionEvent(campaignWallLayoutManager);
        }
    }

    /**
     * Tries a market URL first. Otherwise, unless the link action is "browser" or "nodetail", the
     * URL loads in the detail web view. For those two actions the URL is checked as a deep link:
     * opportunity links resolve to a unique ID and launch that opportunity, and every other
     * outcome opens the URI externally.
     */
    private void loadCampaignLinkURL(final WebView webView, final CpiWallContent.CpiCampaign campaign) {
        final String CampaignLinkUrl = campaign.CampaignLinkUrl;
        final Uri installUri = Uri.parse(CampaignLinkUrl);
        if (loadMarketUrl(campaign.LinkAction, CampaignLinkUrl, installUri)) {
            return;
        }
        if (TextUtils.isEmpty(campaign.LinkAction) || !(campaign.LinkAction.equals("browser") || campaign.LinkAction.equals("nodetail"))) {
            // Only the action "webview" makes the web view visible. For an empty or other action
            // the URL still loads in a hidden web view, whose client hands any market URL on to
            // loadMarketUrl.
            webView.setVisibility((TextUtils.isEmpty(campaign.LinkAction) || !campaign.LinkAction.equals("webview")) ? View.GONE : View.VISIBLE);
            webView.setWebViewClient(getGarrolinWebViewClient(campaign.LinkAction));
            webView.setWebChromeClient(getGarrolinWebChromeClient(campaign.LinkAction));
            webView.loadUrl(CampaignLinkUrl);
            return;
        }
        try {
            DeepLinkHandler.isDeepLinkURL(campaign.CampaignLinkUrl, new DeepLinkHandler.IsDeepLinkURLListener() {

                @Override
                public void isOpportunityDeepLink(DeepLinkHandler.OpportunityDeepLink deepLink) {
                    // Resolves the opportunity ID to a unique opp; if that request fails, the raw
                    // link opens externally instead.
                    ClientContent.INSTANCE.getUniqueOppId(deepLink.getOpportunityID(), null, new NetworkCallback<UniqueOppResponse>() {
                        @Override
                        public void onSuccess(UniqueOppResponse uniqueOppResponse) {
                            MelbeVoActivity.launchOpportunityIntent(CampaignWallActivity.this, uniqueOppResponse.getOppUniqueID(), uniqueOppResponse.getOppID(), new Bundle(), OpportunityThumbnail.fromProfileUniqueOppResponse(uniqueOppResponse), MelbeVoActivity.REQUEST_CODE);
                        }


                        @Override
                        public void onFailure(NetworkError error) {
                            thisIsNotTheDeepLinkURLYouAreLookingFor2(installUri);
                        }
                    });
                }

                @Override
                public void isNavigationDeepLink(DeepLinkHandler.NavigationDeepLink deepLink) {
                    // We are not implementing navigation deep links here, just the opportunity deep links
                    thisIsNotTheDeepLinkURLYouAreLookingFor2(installUri);
                }

                @Override
                public void isCampaignDeepLink(DeepLinkHandler.CampaignDeepLink deepLink) {
                    thisIsNotTheDeepLinkURLYouAreLookingFor2(installUri);
                }

                @Override
                public void thisIsNotTheDeepLinkURLYouAreLookingFor() {
                    thisIsNotTheDeepLinkURLYouAreLookingFor2(installUri);
                }
            });
        } catch (ActivityNotFoundException | IllegalStateException e) {
            EventHandler.getInstance().tagTryCatchExceptionEvent(e, CampaignWallActivity.class.getSimpleName(), "loadCampaignLinkURL", Arrays.asList(new Object[]{webView, campaign}), null);
            e.printStackTrace();
        }
    }

    /**
     * This will load the play store url or any other market url passed.
     */
    private boolean loadMarketUrl(final String linkAction, final String marketUrl, final Uri marketUri) {
        JRGLog.d(TAG, String.format(Locale.US, "loadMarketUrl(%s)", marketUrl));
        // Returns true only when the URL is a market URL and the activity started. If starting it
        // throws, the error is logged and false lets the caller fall back to the web or deep-link
        // path.
        if (CampaignUtils.isMarketUrl(marketUrl)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        CampaignUtils.buildUponUri(linkAction, marketUri)));
                return true;
            } catch (ActivityNotFoundException | IllegalStateException e) {
                EventHandler.getInstance().tagTryCatchExceptionEvent(e, CampaignWallActivity.class.getSimpleName(), "loadMarketUrl", Arrays.asList(new Object[]{marketUrl, marketUri}), null);
                e.printStackTrace();
            }
        }
        return false;
    }

    private void thisIsNotTheDeepLinkURLYouAreLookingFor1(final CpiWallContent.CpiCampaign campaign) {
        loadCampaignLinkURL(getDetailWebView(), campaign);
    }

    /**
     * Opens the URI in any app that handles it, in a new task. A failure is only logged, so the
     * tap does nothing visible.
     */
    private void thisIsNotTheDeepLinkURLYouAreLookingFor2(final Uri oppDeepLinkUri) {
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, oppDeepLinkUri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 4663);
        } catch (Exception exception) {
            EventHandler.getInstance().tagTryCatchExceptionEvent(exception, CampaignWallActivity.class.getSimpleName(), "thisIsNotTheDeepLinkURLYouAreLookingFor2", Arrays.asList(new Object[]{oppDeepLinkUri}), null);
            exception.printStackTrace();
        }
    }

    /**
     * Looked up on each call rather than cached.
     */
    private WebView getDetailWebView() {
        return findViewById(R.id.detail_webview);
    }

    /**
     * True when either value is empty, or when the value is exactly "0" ignoring case; "00" or
     * "0.0" count as non-empty.
     */
    private boolean isRewardEmpty(String rewardType, String rewardValue) {
        return TextUtils.isEmpty(rewardType) ||
                TextUtils.isEmpty(rewardValue) ||
                rewardValue.equalsIgnoreCase("0");
    }

    /**
     * Each URL the web view navigates to is checked for a market link first. A market URL that
     * opens is consumed, and anything else goes to the base client's handling.
     */
    private GarrolinWebViewClient getGarrolinWebViewClient(final String linkAction) {
        return new GarrolinWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Uri marketUri = Uri.parse(url);
                return loadMarketUrl(linkAction, url, marketUri) || super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * Returns a new base chrome client for each call.
     */
    private GarrolinWebChromeClient getGarrolinWebChromeClient(final String linkAction) {
        return new GarrolinWebChromeClient();
    }

    /**
     * Package-private so the tutorial message receives the same click handling the adapter uses.
     */
    CampaignClickListener campaignClickListener;


    /**
     * Anchors the tutorial only for CpiTutorialMessage, and only when the row at position 0 has
     * been laid out. The layout listener stays registered, so the row bounds are recomputed and
     * handed over on each layout pass.
     */
    @Override
    public void onTutorialStart(String originName, final TutorialBaseFragment tutorialBaseFragment) {
        JRGLog.d(TAG, "Tutorial Start");
        if (tutorialBaseFragment instanceof CpiTutorialMessage) {
            final View firstVisible = campaignWallLayoutManager.findViewByPosition(0);
            if (firstVisible != null) {
                campaignContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = Utils.getViewBounds(firstVisible);
                        ((CpiTutorialMessage) tutorialBaseFragment).setRect(rect, firstVisible, campaignRecyclerView, campaignClickListener);
                    }
                });
            }
        }
    }

    @Override
    public void onTutorialStep(String originName, TutorialBaseFragment tutorialBaseFragment) {
        JRGLog.d(TAG, "Tutorial Step");
        // TODO there are no steps
    }

    @Override
    public void onTutorialEnd(String originName) {
        JRGLog.d(TAG, "Tutorial End");
    }

    /**
     * Goes straight to the superclass, so the counter and field reset in this class's
     * onBackPressed do not run for the action-bar back button.
     */
    @Override
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    /**
     * position is the adapter position of the tapped row; it is passed to the offer-detail
     * analytics event.
     */
    public interface CampaignClickListener {
        void onCampaignClick(CpiWallContent.CpiCampaign campaign, int position);
    }

    /**
     * The value compared with a campaign's DetailTemplate in loadDetail to choose the carousel
     * screen.
     */
    public static class DetailTemplate {
        static String CAROUSEL = "carousel";
    }


}
