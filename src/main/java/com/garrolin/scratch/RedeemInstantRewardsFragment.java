/*
 * Shows the instant-prize marketplace as a three-column grid, filled first from opportunities
 * cached in the local database and then from a fresh server fetch. setupViews builds instantPrizes
 * from the cached MARKETPLACE_INSTANT_PRIZES entries, wires the recent-winners button and logs a
 * view event with the user's bank balances. refreshOpportunities reads instantPrizes, so
 * setupViews must have run before it. refreshOpportunities rebuilds the grid, shows a spinner and
 * replaces the list with the server's response. An empty result shows a sunset message instead of
 * the grid, and a failure can open a no-internet screen whose retry reloads the list.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.MessageQueueProcessor;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.models.InstantReward;
import com.garrolin.scratch.utils.ActionBarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RedeemInstantRewardsFragment extends PrizeFragment {

    /**
     * Root view inflated in onCreateView; setupViews and refreshOpportunities look up all their
     * widgets under it, so both need onCreateView to have run first.
     */
    private View mFragmentContainerView;

    /**
     * Created and filled from the database cache by setupViews. The success callback clears and
     * refills it from the server, and the failure callback shows whatever it still holds.
     */
    private List<InstantReward> instantPrizes;
    private static final int NUMBER_OF_COLUMNS = 3;

    private final DisplayMetrics metrics = new DisplayMetrics();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mFragmentContainerView = inflater.inflate(R.layout.fragment_redeem_instant_rewards, container, false);
        // setupActionBar uses this value to load the bar layout and as the tag passed with the
        // profile image.
        mFragmentsEnum = FragmentsEnum.REDEEM_INSTANTREWARDS;
        return mFragmentContainerView;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A return from either MelbeVoActivity request code processes any queued event-trigger
        // messages.
        switch(requestCode){
            case MelbeVoActivity.REQUEST_CODE_DEMO: case MelbeVoActivity.REQUEST_CODE:
                new MessageQueueProcessor(null,null).processEventTriggerMessages();
                break;
            // Request code 3 is the value passed to showNoInternetConnection in onFailure below.
            // Only RETRY_RESULT_CODE reloads the list.
            case 3:
                if (resultCode == NoInternetConnectionActivity.RETRY_RESULT_CODE) {
                    refreshOpportunities();
                }
                break;
        }
    }

    @Override
    protected void setupActionBar() {
        // Reuses the activity's existing custom bar and loads one for this fragment only when none
        // is present.
        mActionBarView = getDashboardActivity().getCustomActionBarView();
        if (mActionBarView == null) {
            mActionBarView = getDashboardActivity().loadActionBar(mFragmentsEnum);
        }

        ActionBarUtils.setProfileImageURL(
                (ImageView) mActionBarView.findViewById(R.id.my_account_image_view),
                mFragmentsEnum.toString(),
                view -> {
                    Bundle bundle = new Bundle();
                    getDashboardActivity().loadFragment(bundle, FragmentsEnum.MY_ACCOUNT);
                }
        );
        ActionBarUtils.showHomeButton(
                (ImageView) mActionBarView.findViewById(R.id.home_button_image_view),
                view -> {
                    Bundle bundle = new Bundle();
                    getDashboardActivity().loadFragment(bundle, FragmentsEnum.DASHBOARD);
                }
        );

        // Refreshes the token balance shown in the bar each time the bar is set up, including
        // after every successful fetch.
        updateBank();

        mActionBarView.findViewById(R.id.wallet_token_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the wallet only records an analytics event; it does not navigate.
                EventHandler.getInstance().tagAccountStatusClickEvent("EARN_USE_TOKENS", EventHandler.ButtonClick.TOKENS);
            }
        });
    }

    @Override
    protected void setupViews() {
        instantPrizes = new ArrayList<>();

        getDashboardActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        List<Opportunity> capturedRewardsList = GarrolinCore.getGarrolinDBInstance().getOpportunitiesByView(ClientContent.OpportunityView.MARKETPLACE_INSTANT_PRIZES.toString());
        // A null or empty cache leaves instantPrizes empty, so the prize count logged below is 0.
        if (!EmptyUtils.isListEmpty(capturedRewardsList)) {
            for (Opportunity opportunity : capturedRewardsList) {
                OpportunityThumbnail opportunities = OpportunityThumbnail.fromOpportunity(opportunity);
                instantPrizes.add(new InstantReward(opportunities));
            }
        }

        View recentWinnersButtonLayout = mFragmentContainerView.findViewById(R.id.button_recent_winners);
        recentWinnersButtonLayout.setOnClickListener(view -> {
            EventHandler.getInstance().tagGenericEvent("recent_winners_button_click", new HashMapUtils().add("view", "INSTANT_REWARDS"));
            Bundle bundle = new Bundle();
            bundle.putSerializable(RecentWinnersFragment.OPTION_KEY, ClientContent.WinnerView.INSTANT);
            getDashboardActivity().loadFragment(bundle, FragmentsEnum.RECENT_WINNERS);
        });

        UserBankEntity bank = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userBankDao().queryUserBanks();
        // With no stored bank row, tokens, cash and crowns are all reported as zero.
        int tokens = bank != null ? bank.getTokens() : 0;
        float cash = bank != null ? bank.getMoney() : 0f;
        int crowns = bank != null ? bank.getCrowns() : 0;
        // The referrer comes from the fragment arguments and is passed as null when absent.
        EventHandler.getInstance().tagInstantRewardsViewEvent(tokens, cash, crowns, instantPrizes.size(), BundleUtils.getString(getArguments(), "referrer", null));
    }
    @Override
    protected void updateBank() {
        updateUserBank_Tokens();
    }


    @Override
    protected void refreshOpportunities() {
        TextView redeemInstantRewardDescription = (TextView) Utils.findById(mFragmentContainerView, R.id.instant_prizes_description);
        redeemInstantRewardDescription.setText(Html.fromHtml(getString(R.string.instant_prizes_description)));

        LinearLayout RecyclerViewContainer = (LinearLayout) Utils.findById(mFragmentContainerView, R.id.recyclerView_container);
        final TextView tvSunsetMessage = (TextView) Utils.findById(mFragmentContainerView, R.id.tvSunsetMessage);
        RecyclerView instantRewardsRecyclerView =
                (RecyclerView) Utils.findById(mFragmentContainerView, R.id.instantRewards_recyclerView);
        // Each call builds a new adapter and layout manager, replacing those set by any earlier
        // call such as a retry.
        InstantRewardAdapter instantRewardAdapter = new InstantRewardAdapter(new WeakReference<>(getDashboardActivity()));
        RecyclerView.LayoutManager layoutManager=
                new GridLayoutManager(getDashboardActivity(), NUMBER_OF_COLUMNS, RecyclerView.VERTICAL, false);
        layoutManager.scrollToPosition(0);
        instantRewardAdapter.setRecyclerView(instantRewardsRecyclerView);
        instantRewardsRecyclerView.setAdapter(instantRewardAdapter);
        instantRewardsRecyclerView.setLayoutManager(layoutManager);
        instantRewardsRecyclerView.setHasFixedSize(true);
        instantRewardsRecyclerView.setNestedScrollingEnabled(false);
        // Both callbacks return before dismissing the spinner when NetworkCallback.isCanceled
        // reports the fragment as canceled.
        showSpinningCloverDialog();
        ClientContent.INSTANCE.getProfileOpportunities(ClientContent.OpportunityView.MARKETPLACE_INSTANT_PRIZES.toString(), new NetworkCallback<ProfileOpportunitiesResponse>() {
            @Override
            public void onSuccess(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                if (NetworkCallback.isCanceled(RedeemInstantRewardsFragment.this))
                    return;

                dismissSpinningCloverDialog();
                // Sets the action bar up again, which also refreshes the bank balance after the
                // fetch.
                setupActionBar();
                // Clearing first makes the server list replace the cached entries rather than add
                // to them: 4 cached prizes followed by 3 from the server leave 3.
                instantPrizes.clear();
                List<OpportunityThumbnail> captuureRewards = ClientContent.INSTANCE.
                        convertFromProfileOpportunitiesResponseToOpportunityThumbnailList
                                (profileOpportunitiesResponse, ClientContent.OpportunityView.MARKETPLACE_INSTANT_PRIZES.toString());
                for (OpportunityThumbnail opp : captuureRewards) {
                    instantPrizes.add(new InstantReward(opp));
                }
                if(instantPrizes.isEmpty()){
                    tvSunsetMessage.setVisibility(View.VISIBLE);
                    instantRewardsRecyclerView.setVisibility(View.GONE);
                    // The server's sunset_message is shown when present, otherwise the
                    // sunset_message2 string.
                    Utils.setTextFromHtmlLegacy(tvSunsetMessage,
                            TextUtils.isEmpty(profileOpportunitiesResponse.sunset_message) ? getString(R.string.sunset_message2) :
                                    profileOpportunitiesResponse.sunset_message);
                }else{
                    tvSunsetMessage.setVisibility(View.GONE);
                    instantRewardsRecyclerView.setVisibility(View.VISIBLE);
                    instantRewardAdapter.setRewards(instantPrizes);
                }
            }

            @Override
            public void onFailure(final NetworkError error) {
                if (NetworkCallback.isCanceled(RedeemInstantRewardsFragment.this))
                    return;
                dismissSpinningCloverDialog();
                // A failure keeps any cached prizes on screen: with 5 cached entries the grid
                // still shows those 5, and only an empty list falls back to sunset_message2.
                if(instantPrizes.isEmpty()){
                    tvSunsetMessage.setVisibility(View.VISIBLE);
                    instantRewardsRecyclerView.setVisibility(View.GONE);
                    Utils.setTextFromHtmlLegacy(tvSunsetMessage,getString(R.string.sunset_message2));
                }else{
                    tvSunsetMessage.setVisibility(View.GONE);
                    instantRewardsRecyclerView.setVisibility(View.VISIBLE);
                    instantRewardAdapter.setRewards(instantPrizes);
                }

                // Request code 3 is the value onActivityResult matches to reload on retry.
                if (NoInternetConnectionActivity.shouldShowNoInternetConnection(getDashboardActivity(), error)) {
                    showNoInternetConnection(3);
                } else {
                    showFailLeprechaun(error);
                }
            }
        });

    }

}
