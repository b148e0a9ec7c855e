/*
 * Shows a grid of contest opportunities on a dashboard screen. The grid is first filled from
 * opportunities stored locally for the marketplace-contests view, then replaced by the result of a
 * network fetch. setupViews builds the contests list and logs a view event. refreshOpportunities
 * wires up the grid and its click handling, then requests fresh opportunities and refills that
 * same list, showing a sunset message instead of the grid when the list is empty. The fragment and
 * every ContestsAdapter it creates share the contests list, so clearing or refilling it changes
 * what the adapter serves.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.melbevo.garrolin.core.core.dto.EventTrigger;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.ui.ExpandableHeightGridView;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.models.Contest;
import com.garrolin.scratch.utils.ActionBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedeemContestsFragment extends PrizeFragment {

    private static final String TAG = "RedeemContestsFragment";
    /**
     * Both views are only looked up in refreshOpportunities, so they stay null until it runs; the
     * network callbacks rely on them being set by then.
     */
    ExpandableHeightGridView contestsGridView;
    TextView sunsetMessage;

    /**
     * Returns the live list that the grid adapters also read, not a copy, and returns null before
     * setupViews has run.
     */
    public List<Contest> getContests() {
        return contests;
    }

    private List<Contest> contests;
    private View mFragmentContainerView;

    public RedeemContestsFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and the root is kept so
        // later methods can find child views in it.
        mFragmentContainerView = inflater.inflate(R.layout.fragment_redeem_contests, container, false);
        // setupActionBar reads mFragmentsEnum both to load the action bar and as the profile-image
        // key, so it must be set here before the action bar is built.
        mFragmentsEnum = FragmentsEnum.REDEEM_CONTESTS;
        return mFragmentContainerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 refreshes only on RETRY_RESULT_CODE. Codes 3366 and 5772 both process queued
        // event-trigger messages instead.
        switch (requestCode){
            case 3:
                // Any other result from the no-internet screen leaves the grid as it is, with no
                // refetch.
                if (resultCode == NoInternetConnectionActivity.RETRY_RESULT_CODE) {
                    refreshOpportunities();
                }
                break;
            case MelbeVoActivity.REQUEST_CODE_DEMO:
            case MelbeVoActivity.REQUEST_CODE:
                MessageQueueProcessor messageQueueProcessor = new MessageQueueProcessor(null, null);
                messageQueueProcessor.processEventTriggerMessages();
                break;
        }
    }

    @Override
    protected void setupActionBar() {

        // An action bar view the activity already holds is reused; a new one is loaded for this
        // fragment only when none exists.
        mActionBarView = getDashboardActivity().getCustomActionBarView();
        if(mActionBarView == null) {
            mActionBarView = getDashboardActivity().loadActionBar(mFragmentsEnum);
        }

        final ImageView myAccountButton = (ImageView) mActionBarView.findViewById(R.id.my_account_image_view);
        ActionBarUtils.setProfileImageURL(myAccountButton, mFragmentsEnum.toString(), v -> {
            getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.MY_ACCOUNT);
        });

        final ImageView homeButton = (ImageView) mActionBarView.findViewById(R.id.home_button_image_view);
        ActionBarUtils.showHomeButton(homeButton, v -> {
            getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.DASHBOARD);
        });

        // Because onSuccess calls setupActionBar, the bank display is refreshed again after every
        // successful fetch, not just on first setup.
        updateBank();

        final View walletTokenView = mActionBarView.findViewById(R.id.wallet_token_new);
        walletTokenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the wallet only records an analytics event and does not navigate
                // anywhere.
                EventHandler.getInstance().tagAccountStatusClickEvent("EARN_USE_TOKENS", EventHandler.ButtonClick.TOKENS);
            }
        });
    }


    @Override
    protected void setupViews(){

        // A new list is created on each call, so any adapter built earlier keeps pointing at the
        // old list.
        contests = new ArrayList<>();

        // Cached opportunities for the contests view; a null or empty result leaves contests
        // empty, and then the grid starts blank until the fetch returns.
        List<Opportunity> opportunityList = GarrolinCore.getGarrolinDBInstance().getOpportunitiesByView(ClientContent.OpportunityView.MARKETPLACE_CONTESTS.toString());

        if(!EmptyUtils.isListEmpty(opportunityList)) {
            for (Opportunity opportunity : opportunityList) {
                OpportunityThumbnail thumnail = OpportunityThumbnail.fromOpportunity(opportunity);
                contests.add(new Contest(thumnail));
            }
        }

        final View recentWinnersBtn = mFragmentContainerView.findViewById(R.id.button_recent_winners);
        recentWinnersBtn.setOnClickListener(v -> {
                    EventHandler.getInstance().tagGenericEvent("recent_winners_button_click", new HashMapUtils().add("view", "CONTESTS"));
                    Bundle args = new Bundle();
                    args.putSerializable(RecentWinnersFragment.OPTION_KEY, ClientContent.WinnerView.CONTEST);
                    getDashboardActivity().loadFragment(args, FragmentsEnum.RECENT_WINNERS);
                }
        );

        // With no stored bank row, every balance defaults to zero, so the event is logged as 0
        // tokens, 0.0 cash and 0 crowns.
        UserBankEntity userBank = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userBankDao().queryUserBanks();
        int token = userBank != null ? userBank.getTokens() : 0;
        float cash = userBank != null ? userBank.getMoney() : 0;
        int crowns = userBank != null ? userBank.getCrowns() : 0;
        // referrer stays null when the fragment was opened without that argument.
        String referrer = BundleUtils.getString(getArguments(), "referrer", null);
        // The count reflects only the locally cached contests, because this runs before any
        // network refresh.
        EventHandler.getInstance().tagContestsViewEvent(token, cash, crowns, contests.size(), referrer);
    }

    @Override
    protected void updateBank() {
       updateUserBank_Tokens();
    }

    @Override
    protected void refreshOpportunities() {
        // Relies on setupViews having run first, since contests is only created there and is
        // handed straight to the adapter below.
        TextView descriptionTextView = (TextView) Utils.findById(mFragmentContainerView, R.id.contests_description);
        descriptionTextView.setText(Html.fromHtml(getString(R.string.contests_description)));
        sunsetMessage = (TextView) Utils.findById(mFragmentContainerView, R.id.tvSunsetMessage);
        contestsGridView = (ExpandableHeightGridView) Utils.findById(mFragmentContainerView, R.id.contests_grid);
        contestsGridView.setSelected(true);
        contestsGridView.setExpanded(true);
        contestsGridView.setNumColumns(3);
        contestsGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        contestsGridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
        // The grid is bound right away to the cached contents, so something is on screen while the
        // request below is in flight.
        contestsGridView.setAdapter(new ContestsAdapter(getDashboardActivity(),R.layout.enter_contest_cell,contests));
        contestsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // A non-empty onClickEvent takes priority over everything else, even for disabled
                // or fulfilled contests. Otherwise an enabled, unfulfilled contest starts its
                // route, and any other contest shows its onClickMessage.
                Contest player = (Contest)adapterView.getItemAtPosition(position);

                if (!TextUtils.isEmpty(player.getOnClickEvent())) {
                    try {
                        // The click event is parsed as an EventTrigger JSON object, and its
                        // properties are flattened into a map; if a key repeats, the later value
                        // overwrites the earlier one. A null parse result tags nothing.
                        EventTrigger gsonFromJson = GsonUtils.getInstance().getGsonFromJson(player.getOnClickEvent(), EventTrigger.class);
                        if (gsonFromJson != null) {
                            Map<String, Object> data  =new HashMap<>();
                            if (gsonFromJson.EventProperties != null) {
                                for (EventTrigger.EventProperty event : gsonFromJson.EventProperties) {
                                    data.put(event.Key, event.Val);
                                }
                            }
                            EventHandler.getInstance().tagGenericEventTrackerEvent(gsonFromJson.EventType, data);
                        }
                    } catch (Exception ex) {
                        // If parsing throws, the raw onClickEvent text itself becomes the event
                        // type, and no properties are sent.
                        EventHandler.getInstance().tagGenericEventTrackerEvent(player.getOnClickEvent(), new HashMap<>());
                    }
                } else if (player.getIsEnabled() && !player.getIsFulfilled()) {
                    String oppId = player.getOpportunityId();
                    String systemOppId = player.getOpportunityThumbnail().getSystemOppID();

                    Bundle extras = new Bundle();
                    EventHandler.getInstance().tagContestsContestClickEvent(player.getOpportunityThumbnail().getOppDescription(), player.getOpportunityThumbnail().getSystemOppID(), player.getIsEnabled(), player.getIsFulfilled());
                    // The route is started with an empty extras bundle, carrying only the ids and
                    // the thumbnail.
                    getDashboardActivity().startRoute(oppId,systemOppId,extras, player.getOpportunityThumbnail());
                } else {
                    showOnClickMessage(player.getOnClickMessage());
                }
            }
        });

        // The spinner is dismissed in both callbacks, but only when the fragment has not been
        // canceled by then.
        showSpinningCloverDialog();

        ClientContent.INSTANCE.getProfileOpportunities(ClientContent.OpportunityView.MARKETPLACE_CONTESTS.toString(), new NetworkCallback<ProfileOpportunitiesResponse>() {
            @Override
            public void onSuccess(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                // Skips all UI work once the fragment is canceled, since the views and the
                // activity may no longer be usable.
                if(!NetworkCallback.isCanceled(RedeemContestsFragment.this)) {
                    dismissSpinningCloverDialog();

                    setupActionBar();
                    // The list is refilled in place from the response. For example, 4 cached
                    // contests followed by a response that yields 2 leaves exactly those 2, which
                    // a new adapter then shows.
                    contests.clear();
                    for (OpportunityThumbnail opportunityThumbnail : ClientContent.INSTANCE.convertFromProfileOpportunitiesResponseToOpportunityThumbnailList(profileOpportunitiesResponse, ClientContent.OpportunityView.MARKETPLACE_CONTESTS.toString())) {
                        contests.add(new Contest(opportunityThumbnail));
                    }
                    if (contests.isEmpty()) {
                        sunsetMessage.setVisibility(View.VISIBLE);
                        contestsGridView.setVisibility(View.GONE);
                        // The server-provided sunset message is used when present; otherwise the
                        // bundled fallback string is shown.
                        Utils.setTextFromHtmlLegacy(sunsetMessage, TextUtils.isEmpty(profileOpportunitiesResponse.sunset_message) ? getString(R.string.sunset_message2) : profileOpportunitiesResponse.sunset_message);
                    } else {
                        sunsetMessage.setVisibility(View.GONE);
                        contestsGridView.setVisibility(View.VISIBLE);
                        contestsGridView.setAdapter(new ContestsAdapter(getDashboardActivity(), R.layout.enter_contest_cell, contests));
                    }
                }
            }

            @Override
            public void onFailure(final NetworkError error) {
                if(!NetworkCallback.isCanceled(RedeemContestsFragment.this)) {
                    dismissSpinningCloverDialog();

                    // On failure the list is left untouched, so cached contests stay visible, and
                    // the sunset fallback is shown only when there were none.
                    if (contests.isEmpty()) {
                        sunsetMessage.setVisibility(View.VISIBLE);
                        contestsGridView.setVisibility(View.GONE);
                        Utils.setTextFromHtmlLegacy(sunsetMessage, getString(R.string.sunset_message2));
                    } else {
                        sunsetMessage.setVisibility(View.GONE);
                        contestsGridView.setVisibility(View.VISIBLE);
                        contestsGridView.setAdapter(new ContestsAdapter(getDashboardActivity(), R.layout.enter_contest_cell, contests));
                    }

                    // A connectivity failure opens the no-internet screen with the value 3, the
                    // same request code that `onActivityResult` answers with a refresh when the
                    // result is RETRY_RESULT_CODE. Any other error shows the generic failure view.
                    if (NoInternetConnectionActivity.shouldShowNoInternetConnection(getDashboardActivity(), error)) {
                        showNoInternetConnection(3);
                    } else {
                        showFailLeprechaun(error);
                    }
                }
            }
        });

    }

    /**
     * A thin wrapper that shows the contest's onClickMessage in the shared message dialog.
     */
    private void showOnClickMessage(final String onClickMessage) {
        showMessageDialog(onClickMessage);
    }

    /**
     * Adapter for displaying the Contests
     */
    private class ContestsAdapter extends ArrayAdapter<Contest> {

        private final int layoutResourceId;
        /**
         * items is the same list the superclass holds, so getView indexes into the fragment's
         * shared contests list.
         */
        private final List<Contest> items;
        private final LayoutInflater inflater;
        public ContestsAdapter(final Context context, final int layoutResourceId,
                               final List<Contest> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.items = data;
            // The inflater comes from the fragment's lifecycle activity rather than from the
            // context argument.
            this.inflater = getLifecycleActivity().getLayoutInflater();

        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder = null;

            // New cells are inflated once and their child views cached in a ViewHolder tag;
            // recycled cells reuse those lookups, and only the data is rebound below.
            if (convertView == null) {
                convertView = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.thumbnail = (ImageView) Utils.findById(convertView, R.id.image);
                holder.contestEntries = (TextView) Utils.findById(convertView, R.id.contest_entry_count);
                holder.description = (TextView) Utils.findById(convertView, R.id.description);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Contest contest = items.get(position);
            holder.contestEntries.setText(contest.getEntriesLabel());
            holder.description.setText(contest.getDescription());
            holder.description.setSelected(true);

            // The image is loaded with failure metadata that names this fragment's class; the
            // success and error callbacks take no further action.
            GlideUtils.loadImage(GlideUtils.getRequestManager(getContext()),contest.getThumbnailUrl(),holder.thumbnail,GlideUtils.getImageLoadingFailedEventMetaData(RedeemContestsFragment.class.getSimpleName(), null), new GlideUtils.GlideCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });

            // A tap on the cell is forwarded into the grid's item-click handling, so it runs the
            // same routing as a tap on a grid item. A fresh cell view is built for the position,
            // and the position is passed as both the position and the id.
            convertView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(final View v) {
                    GridView gridView = (GridView) Utils.findById(mFragmentContainerView, R.id.contests_grid);
                    View view = gridView.getAdapter().getView(position, null, null);
                    gridView.performItemClick(view, position, position);
                }
            });

            return convertView;
        }

        /**
         * Holds a cell's three child views so recycled cells skip the findById lookups.
         */
        private class ViewHolder {
            ImageView thumbnail;
            TextView contestEntries;
            TextView description;
        }

    }
}
