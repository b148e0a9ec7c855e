/*
 * Shows a three-column grid of cash-wall opportunities the user can redeem. When the view is
 * created, refreshOpportunities reads the user's cash from the local database and parses the step
 * content JSON from the hosting activity's intent into Model. It then shows a spinner and requests
 * profile opportunities for Model's presentation view. On success the response is converted into
 * thumbnails and bound through the inner adapter, whose holders load each image and description.
 * Tapping a cell shows the cell's message in a dialog when the opportunity is disabled or already
 * fulfilled, and otherwise launches that opportunity's intent.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.base.InformDialog;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.steps.contents.RedemptionSelectContent;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.garrolin.scratch.lib.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class RedemptionSelectFragment extends PrizeFragment {

    /**
     * Cash from the stored user bank record; it stays 0 when the query returns no record.
     */
    public float mUserCash;
    /**
     * Step content parsed from the intent's step_content extra in refreshOpportunities;
     * onCreateView dereferences it, so it is null until that call has run.
     */
    public RedemptionSelectContent Model;

    private View mRedemptionSelectViewHolder;

    public RedemptionSelectFragment() {
    }

    /**
     * The arguments bundle is empty; all content comes from the hosting activity's intent instead.
     */
    public static RedemptionSelectFragment newInstance() {
        RedemptionSelectFragment fragment = new RedemptionSelectFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // load the correct data
        refreshOpportunities();

        // refreshOpportunities runs before this line because it parses Model, which the header
        // lookup below dereferences; the grid itself is filled later from the network callback,
        // which reads the view stored here.
        mRedemptionSelectViewHolder = inflater.inflate(R.layout.fragment_redemption_select, container, false);
        TextView headerText = mRedemptionSelectViewHolder.findViewById(R.id.cash_redeem_header);
        // The header keeps the layout's own text when the content supplies no message.
        if (!TextUtils.isEmpty(Model.getHeaderMessage())) {
            headerText.setText(Model.getHeaderMessage());
        }
        return mRedemptionSelectViewHolder;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds the grid for one response with a fresh adapter and a three-column vertical
     * GridLayoutManager each time, so a repeated refresh replaces the grid rather than appending
     * to it. Requires mRedemptionSelectViewHolder to be inflated already.
     */
    private void addAllOpportunities(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
        LinearLayout recyclerViewContainer = mRedemptionSelectViewHolder.findViewById(R.id.recyclerView_container);
        RecyclerView rewardsRecyclerView = mRedemptionSelectViewHolder.findViewById(R.id.RedemptionSelect_recyclerView);
        RedemptionSelectRecyclerAdapter adapter = new RedemptionSelectRecyclerAdapter(new WeakReference<>(this));
        RecyclerView.LayoutManager recyclerViewLayoutManager;
        recyclerViewLayoutManager = new GridLayoutManager(getContext(),
                3,
                RecyclerView.VERTICAL,
                false);

        // Rewards are assigned straight to the field rather than through setRewards; no
        // notifyDataSetChanged is needed because the adapter is not attached yet.
        adapter.mRewards = ClientContent.INSTANCE.convertFromProfileOpportunitiesResponseToOpportunityThumbnailList(profileOpportunitiesResponse, ClientContent.OpportunityView.CASHWALL.toString());
        recyclerViewLayoutManager.scrollToPosition(0);
        adapter.setRecyclerView(rewardsRecyclerView);
        rewardsRecyclerView.setAdapter(adapter);
        rewardsRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        rewardsRecyclerView.setHasFixedSize(true);
        rewardsRecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    protected void refreshOpportunities() {
        // The spinner is dismissed in both callbacks below, but only while NetworkCallback does
        // not report this fragment as cancelled.
        showSpinningCloverDialog();
        // The bank record is queried synchronously here, before any network work starts.
        final UserBankEntity userBankEntity = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userBankDao().queryUserBanks();
        if (userBankEntity != null) {
            mUserCash = userBankEntity.getMoney();
        }
        final String jsonContent = IntentUtils.getString(getLifecycleActivity().getIntent(), "step_content");
        Model = GsonUtils.getInstance().getGsonFromJson(jsonContent, RedemptionSelectContent.class);
        // A gift-card option event is tagged on every refresh, before the request is sent.
        EventHandler.getInstance().tagRedeemCashOptionSelectedEvent(EventHandler.CashOption.GIFT_CARD);
        ClientContent.INSTANCE.getProfileOpportunities(Model.getPresentationView(), new NetworkCallback<ProfileOpportunitiesResponse>() {
            @Override
            public void onSuccess(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                // When the fragment is reported cancelled, neither the spinner nor the grid views
                // are touched.
                if (!NetworkCallback.isCanceled(RedemptionSelectFragment.this)) {
                    dismissSpinningCloverDialog();
                    addAllOpportunities(profileOpportunitiesResponse);
                }
            }

            @Override
            public void onFailure(final NetworkError error) {
                // Failure only dismisses the spinner; the grid stays empty and no error message is
                // shown.
                if (!NetworkCallback.isCanceled(RedemptionSelectFragment.this)) {
                    dismissSpinningCloverDialog();
                }
            }
        });
    }

    /**
     * Binds OpportunityThumbnail entries to cells; the fragment reference is checked before each
     * image load and is used to launch opportunities on click.
     */
    public class RedemptionSelectRecyclerAdapter extends RecyclerView.Adapter<RedemptionSelectRecyclerAdapter.RedemptionSelectHolder> {

        private RecyclerView mRecyclerView;
        private List<OpportunityThumbnail> mRewards;
        private final WeakReference<RedemptionSelectFragment> mFragmentWeakReference;

        RedemptionSelectRecyclerAdapter(WeakReference<RedemptionSelectFragment> weakReference) {
            mFragmentWeakReference = weakReference;
        }

        public void setRecyclerView(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        /**
         * Replaces the whole list and redraws every cell; a null list shows as empty because
         * getItemCount returns 0.
         */
        public void setRewards(List<OpportunityThumbnail> rewards) {
            mRewards = rewards;
            notifyDataSetChanged();
        }

        @Override
        public RedemptionSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_redeem_cell, parent, false);
            return new RedemptionSelectHolder(view);
        }

        @Override
        public void onBindViewHolder(RedemptionSelectHolder holder, int position) {
            // An empty or null list binds nothing, and a null entry or a cleared fragment
            // reference leaves the cell as it was inflated or recycled.
            if (!EmptyUtils.isListEmpty(mRewards)) {
                OpportunityThumbnail opp = mRewards.get(position);
                if (opp != null && mFragmentWeakReference.get() != null) {
                    GlideUtils.loadImage(GlideUtils.getRequestManager(mFragmentWeakReference.get()),
                            opp.getThumbnailUrl(),
                            holder.rewardImage,
                            GlideUtils.getImageLoadingFailedEventMetaData(RedemptionSelectFragment.class.getSimpleName(), null));
                    holder.rewardName.setText(opp.getOppDescription());
                }
            }
        }

        @Override
        public int getItemCount() {
            // Null and empty lists both count as zero items.
            if (!EmptyUtils.isListEmpty(mRewards)) {
                return mRewards.size();
            }
            return 0;
        }

        class RedemptionSelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            final ImageView rewardImage;
            final TextView rewardName;

            RedemptionSelectHolder(View itemView) {
                super(itemView);
                rewardImage = itemView.findViewById(R.id.image);
                rewardName = itemView.findViewById(R.id.description);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The position is rechecked because a click can arrive after the data changed;
                // NO_POSITION means the holder is no longer bound to an item.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position >= mRewards.size()) {
                    return;
                }
                OpportunityThumbnail opp = mRewards.get(position);

                // Disabled or already fulfilled opportunities are not launched; their click
                // message is shown instead.
                if (!opp.isEnabled() || opp.isFulfilled()) {
                    showInformDialog(new SpannableString(opp.getOnClickMessage()));
                } else {
                    String uniqueOppId = opp.getUniqueOppID();
                    Bundle oppBundle = new Bundle();

                    EventHandler.getInstance().tagRedeemGiftCardSelectedEvent(opp.getOppDescription());
                    // Launches with an empty bundle and MelbeVoActivity.REQUEST_CODE, passing the
                    // fragment's lifecycle activity as the host.
                    MelbeVoActivity.launchOpportunityIntent(mFragmentWeakReference.get().getLifecycleActivity(), uniqueOppId, opp.getSystemOppID(), oppBundle, opp, MelbeVoActivity.REQUEST_CODE);
                }
            }
        }
    }

    /**
     * No start work is needed here; loading happens in onCreateView.
     */
    @Override
    public void prizeFragmentStart() {

    }

    /**
     * Shows a message-only dialog: a header with empty text, the message as the body, an Ok
     * button, and a second button given empty text. The positive click handler adds no action of
     * its own.
     */
    private void showInformDialog(final SpannableString message) {
        InformDialog.newInstance(false,
                new InformDialog.HeaderConfig(R.layout.base_dialog_header,
                        false,
                        false,
                        new SpannableString(""),
                        null),
                new InformDialog.BodyConfig(R.layout.base_dialog_body_match,
                        false,
                        message,
                        null),
                new InformDialog.FooterConfig(R.layout.base_dialog_footer,
                        new InformDialog.ButtonConfig("Ok", true, true),
                        new InformDialog.ButtonConfig("", false, true)),
                new InformDialog.BaseDialogClickListener() {
                    @Override
                    public void onPositiveClick(String tag) {
                    }
                },
                LinkMovementMethod.getInstance()).show(getLifecycleActivity().getSupportFragmentManager(), InformDialog.class.getSimpleName());
    }

}
