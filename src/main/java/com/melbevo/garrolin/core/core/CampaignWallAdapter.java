/*
 * Binds a list of campaigns into a RecyclerView. Each row gets its banner and either the reward
 * amounts or, on the APP_GATE wall, a chevron in their place. When a campaign has a nonzero
 * default amount that differs from its nonzero reward value, the row shows the old figure crossed
 * out by CpiCrossoutAnimation with the new one beside it. The adapter records each position whose
 * animation finished, so rebinding that position does not replay it. Wall type, campaigns and
 * click listener come through setters, and the listener must be set before any row is tapped.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbevo.garrolin.core.core.steps.contents.CpiWallContent;
import com.melbevo.garrolin.core.core.ui.CpiCrossoutAnimation;
import com.melbevo.garrolin.core.core.utils.CampaignUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.garrolin.scratch.lib.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CampaignWallAdapter extends RecyclerView.Adapter<CampaignWallAdapter.CpiViewHolder> implements CpiCrossoutAnimation.AnimationCompleteListener {

    /**
     * Holds only the row most recently inflated in onCreateViewHolder; each holder keeps its own
     * view, and nothing else reads this field.
     */
    private View cpiItem;
    /**
     * Null until setWallType runs; null is not APP_GATE, so onBindViewHolder then takes the reward
     * branch.
     */
    private CampaignWallActivity.CampaignWallEnum wallType = null;
    /**
     * Positions, boxed as Integer, whose crossout reported completion. Entries are keyed by
     * position, not by campaign, and setCampaigns does not clear them, so a new list inherits the
     * record for the same positions.
     */
    private List positionsThatAnimatedAlready = new ArrayList();

    /**
     * These three fields belong to each adapter instance. The static nested view holder reads
     * them through the adapter that created it.
     */
    private CampaignWallActivity.CampaignClickListener campaignClickListener;
    private List<CpiWallContent.CpiCampaign> mCampaigns;
    /**
     * Held weakly so the adapter does not keep a finished activity alive; once it is cleared,
     * onBindViewHolder returns before touching the row.
     */
    private WeakReference<Activity> activityWeakReference;

    public CampaignWallAdapter(Activity activityParam) {
        activityWeakReference = new WeakReference<>(activityParam);
    }

    /**
     * Looks up every row view once, at creation. Ids absent from the inflated layout come back
     * null from findViewById, which is why binding checks cpiBonusRewardContainer before using it;
     * cpiRewardType2IV is always null.
     */
    public static class CpiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView cpiImage;

        public TextView cpiRewardValue;
        public TextView newValue;
        public TextView newValueDropShadow;
        public TextView cpiRewardType;
        public ImageView cpiRewardTypeIV;
        public CpiCrossoutAnimation crossout;
        public View chevron;

        public TextView cpiRewardValueNonAnimated;
        public View animated;
        public View non_animated;

        public TextView cpiRewardType2;
        public ImageView cpiRewardType2IV;

        public View cpiBonusRewardContainer;
        public TextView cpiBonusRewardValue;
        public TextView cpiBonusRewardType;
        public ImageView cpiBonusRewardTypeIV;

        /**
         * Set by onCreateViewHolder right after construction; onClick reaches the listener and the
         * list through it.
         */
        private CampaignWallAdapter adapter;

        public CpiViewHolder(View itemView) {
            super(itemView);

            cpiImage = (ImageView) itemView.findViewById(R.id.app_install_image);
            cpiRewardValue = (TextView) itemView.findViewById(R.id.awardAmount);
            newValue = (TextView) itemView.findViewById(R.id.newAwardAmount);
            newValueDropShadow = (TextView) itemView.findViewById(R.id.newAwardAmountDropShadow);
            cpiRewardType = (TextView) itemView.findViewById(R.id.awardType);
            cpiRewardTypeIV = (ImageView) itemView.findViewById(R.id.campaign_detail_reward_image);
            crossout = (CpiCrossoutAnimation) itemView.findViewById(R.id.crossout);
            chevron = itemView.findViewById(R.id.chevron);

            cpiRewardValueNonAnimated = (TextView) itemView.findViewById(R.id.awardAmount_non_animated);
            animated = itemView.findViewById(R.id.animated);
            non_animated =  itemView.findViewById(R.id.non_animated);

            cpiRewardType2 = (TextView) itemView.findViewById(R.id.awardType2);
            cpiRewardType2IV = null;

            cpiBonusRewardContainer = itemView.findViewById(R.id.campaign_detail_bonus_reward_container);
            cpiBonusRewardValue = (TextView) itemView.findViewById(R.id.campaign_detail_bonus_reward_value);
            cpiBonusRewardType = (TextView) itemView.findViewById(R.id.campaign_detail_bonus_reward_type);
            cpiBonusRewardTypeIV = (ImageView) itemView.findViewById(R.id.campaign_detail_bonus_reward_image);

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // send the campaign back to the calling entity along with its position
            int position = getAdapterPosition();
            // NO_POSITION is returned when the item was removed or the data changed and layout has
            // not run yet; indexing the list then would pick a wrong or missing campaign.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Reads the list as it is now, so the campaign matches the row's current adapter
            // position; a null click listener fails here.
            adapter.campaignClickListener.onCampaignClick(adapter.mCampaigns.get(position), position);
        }
    }

    /**
     * Does not notify the adapter, so rows already bound keep the layout and branch chosen for the
     * previous wall type until they are rebound.
     */
    public void setWallType (CampaignWallActivity.CampaignWallEnum wallTypeParam) {
        wallType = wallTypeParam;
    }

    /**
     * The list is stored as passed. Later changes to it show only
     * after a notifyDataSetChanged call.
     */
    public void setCampaigns(List<CpiWallContent.CpiCampaign> campaigns) {
        mCampaigns = campaigns;
        this.notifyDataSetChanged();
    }
    public  void setCampaignClickListener(CampaignWallActivity.CampaignClickListener campaignClickListenerParam) {
        campaignClickListener = campaignClickListenerParam;
    }
    @Override
    public CampaignWallAdapter.CpiViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Type 0 is what getItemViewType returns outside VIP2 phase 2 walls; any other value,
        // which only those walls produce, gets the second row layout.
        if (viewType ==0 ) {
            cpiItem = inflater.inflate(R.layout.app_install_row, viewGroup, false);
        }
        else {
            cpiItem = inflater.inflate(R.layout.app_install_row2, viewGroup, false);
        }
        CpiViewHolder holder = new CpiViewHolder(cpiItem);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(final CampaignWallAdapter.CpiViewHolder holder, final int position) {
        // With a null or empty list nothing is bound.
        if (!EmptyUtils.isListEmpty(mCampaigns)){
            final CpiWallContent.CpiCampaign campaign = mCampaigns.get(position);
            // A null entry or a cleared activity returns early, leaving whatever the recycled row
            // showed before.
            if ( campaign == null || activityWeakReference.get() == null) {
                return;
            }
            GlideUtils.loadImage(GlideUtils.getRequestManager(activityWeakReference.get()), campaign.BannerImageUrl, holder.cpiImage, GlideUtils.getImageLoadingFailedEventMetaData(CampaignWallAdapter.class.getSimpleName(), null));

            // Every wall type but APP_GATE shows reward amounts; APP_GATE hides them below and
            // shows the chevron instead.
            if (wallType != CampaignWallActivity.CampaignWallEnum.APP_GATE) {

                CampaignUtils.setImageViewType(holder.cpiRewardTypeIV, campaign.RewardType);
                CampaignUtils.setImageViewType(holder.cpiRewardType2IV, campaign.RewardType);

                CampaignUtils.setTextViewType(holder.cpiRewardType, campaign.RewardType);
                CampaignUtils.setTextViewType(holder.cpiRewardType2, campaign.RewardType);

                CampaignUtils.setImageViewType(holder.cpiBonusRewardTypeIV,campaign.BonusRewardType);
                CampaignUtils.setTextViewType(holder.cpiBonusRewardType,campaign.BonusRewardType);
                CampaignUtils.setTextViewValue(holder.cpiBonusRewardValue,campaign.BonusRewardValue);
                if(holder.cpiBonusRewardContainer != null) {
                    // The bonus block is hidden when the bonus reward counts as empty, and shown
                    // again otherwise so a recycled row does not keep an earlier state.
                    if (CampaignUtils.isRewardEmpty(campaign.BonusRewardType, campaign.BonusRewardValue)) {
                        holder.cpiBonusRewardContainer.setVisibility(View.GONE);
                    } else {
                        holder.cpiBonusRewardContainer.setVisibility(View.VISIBLE);
                    }
                }
                final String value;
                final boolean animate;

                // The first figure is the default amount unless it is empty, "0" or "0" wrapped in
                // quotes, in which case the reward value is used. Example: DefaultAmount "500" and
                // RewardValue "750" give "500"; DefaultAmount "0" gives "750".
                if (TextUtils.isEmpty(campaign.DefaultAmount)) {
                    value = String.valueOf(campaign.RewardValue);
                } else {
                    if (campaign.DefaultAmount.equals("0") || campaign.DefaultAmount.equals("\"0\"")) {
                        value = String.valueOf(campaign.RewardValue);
                    } else {
                        value = String.valueOf(campaign.DefaultAmount);
                    }
                }

                // Animation needs both amounts present, neither "0" nor quoted "0", and different
                // from each other. For "500" and "750" this is true, so 500 is crossed out for
                // 750; for "750" and "750" it is false and only the plain figure shows.
                animate = !TextUtils.isEmpty(campaign.RewardValue) &&
                        !campaign.RewardValue.equals("0") &&
                        !campaign.RewardValue.equals("\"0\"") &&
                        !TextUtils.isEmpty(campaign.DefaultAmount) &&
                        !campaign.DefaultAmount.equals("0")&&
                        !campaign.DefaultAmount.equals("\"0\"")&&
                        !campaign.RewardValue.equals(campaign.DefaultAmount);

                // The same figure goes into both the animated and non-animated text views, so
                // whichever container is made visible below shows it.
                CampaignUtils.setTextViewValue(holder.cpiRewardValue, value);

                CampaignUtils.setTextViewValue(holder.cpiRewardValueNonAnimated, value);

                CampaignUtils.setTextViewValue(holder.newValue, campaign.RewardValue);
                // On VIP2 phase 2 walls the drop shadow copy is blanked instead of repeating the
                // new value.
                CampaignUtils.setTextViewValue(holder.newValueDropShadow,CampaignUtils.isVIP2Phase2(wallType) ? "" : campaign.RewardValue);

                // The crossout is asked to animate only if this binding calls for it and the
                // position has not finished an animation before, so scrolling a row back into view
                // does not replay it.
                holder.crossout.setLayoutItems(holder.itemView, animate && !positionsThatAnimatedAlready.contains(position), position, CampaignUtils.isVIP2Phase2(wallType));

                // Completion is reported to onAnimationComplete, which records the position.
                if (!positionsThatAnimatedAlready.contains(position)) {
                    holder.crossout.setOnAnimationCompleteListener(this);
                }
                // Marks these views as mid-animation so RecyclerView does not treat the row as
                // freely reusable while the crossout runs.
                holder.cpiRewardValue.setHasTransientState(true);
                holder.newValue.setHasTransientState(true);
                holder.newValueDropShadow.setHasTransientState(true);
                holder.crossout.setHasTransientState(true);

                // Exactly one of the two reward containers is visible for the row.
                if (animate) {
                    holder.non_animated.setVisibility(View.GONE);
                    holder.animated.setVisibility(View.VISIBLE);
                } else {
                    holder.non_animated.setVisibility(View.VISIBLE);
                    holder.animated.setVisibility(View.GONE);
                }
            }
            else {
                // APP_GATE rows show no amounts or crossout, only the chevron.
                holder.cpiRewardValue.setVisibility(View.GONE);
                holder.cpiRewardValueNonAnimated.setVisibility(View.GONE);
                holder.newValue.setVisibility(View.GONE);
                holder.newValueDropShadow.setVisibility(View.GONE);
                holder.crossout.setVisibility(View.GONE);
                holder.chevron.setVisibility(View.VISIBLE);
            }
            // Every bound row gets fresh params filling the list's width and wrapping its
            // content's height, replacing those set at inflation.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onAnimationComplete(int position) {
        // A position may be added more than once; the contains checks in onBindViewHolder are
        // unaffected by duplicates.
        positionsThatAnimatedAlready.add(position);
    }

    @Override
    public int getItemCount() {
        return !EmptyUtils.isListEmpty(mCampaigns) ? mCampaigns.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each position gets its own type, position + 1, so position 0 is type 1 and position 4 is
        // type 5. None equals 0, so all use the second layout, and since RecyclerView pools
        // holders by type, a row is never reused for another position.
        if (CampaignUtils.isVIP2Phase2(wallType)) {
            return position + 1;
        }
        return super.getItemViewType(position);
    }

}
