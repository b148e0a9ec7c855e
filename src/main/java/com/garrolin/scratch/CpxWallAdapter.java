/*
 * Binds each campaign to a tile that shows a background image, an award amount and a "new" flag.
 * Each tile is sized from the display metrics or from the RecyclerView height, depending on the
 * template and on whether the campaign is FEATURED. setRecyclerView must be called before tiles
 * are bound or clicked, because both read mRecyclerView. setCampaigns sets the item count and the
 * list that positions index. A click bounces the tile, finds the opportunity description in the
 * local database, works out the vertical scroll percentage, sends an offer-detail event and
 * launches the campaign through MelbeVoActivity.
 */
package com.garrolin.scratch;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.steps.contents.XWallContent;
import com.melbevo.garrolin.core.core.ui.GameTileRelativeLayout;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.garrolin.scratch.lib.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class CpxWallAdapter extends RecyclerView.Adapter<CpxWallAdapter.CpxViewHolder>{

    /**
     * Held weakly so the adapter does not keep the activity alive; binding and launching both
     * check get() for null first.
     */
    private final WeakReference<CpxWallActivity> mActivityWeakReference;
    private List<XWallContent.Campaign> mCampaigns;
    private String mOpportunityId;
    private RecyclerView mRecyclerView;
    private String mTemplate;
    private String mSystemOppID;
    private DisplayMetrics mDisplayMetrics = new DisplayMetrics();

    CpxWallAdapter(CpxWallActivity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
        // Replaces the empty DisplayMetrics with the resources' metrics once, so all tile sizes
        // come from the metrics read when the adapter was created.
        mDisplayMetrics = activity.getResources().getDisplayMetrics();
    }

    public void setCampaigns(List<XWallContent.Campaign> campaigns) {
        this.mCampaigns = campaigns;
        // Keeps the caller's list by reference and rebinds every item.
        this.notifyDataSetChanged();
    }

    public void setOpportunityId(String opportunityID) {
        mOpportunityId = opportunityID;
    }

    public void setSystemOppID(String systemOppID) {
        mSystemOppID = systemOppID;
    }

    public void setRecyclerView(RecyclerView recyclerView){
        mRecyclerView = recyclerView;
    }

    /**
     * Only a case-insensitive "Vertical" changes sizing; null or any other value uses the
     * horizontal rules.
     */
    public void setTemplate(String template){
        mTemplate = template;
    }

    @Override
    public CpxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cpx_item, parent, false);
        return new CpxViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CpxViewHolder holder, int position) {
        // With no campaigns there is nothing to bind, and getItemCount returns 0 in the same case.
        if (EmptyUtils.isListEmpty(mCampaigns)) {
            return;
        }
        XWallContent.Campaign cpxCampaign = mCampaigns.get(position);

        // A null campaign or a collected activity leaves the holder as it is.
        if (cpxCampaign == null || mActivityWeakReference.get() == null) {
            return;
        }

        // Failure metadata for the image load is tagged with this adapter's simple class name.
        GlideUtils.loadImage(GlideUtils.getRequestManager(mActivityWeakReference.get()), cpxCampaign.getDetails().getBackgroundUrl(), holder.cpxImage, GlideUtils.getImageLoadingFailedEventMetaData(CpxWallAdapter.class.getSimpleName(), null));
        holder.cxpTokenBounty.setText(cpxCampaign.getDetails().getAwardAmount());
        holder.isNewFlag.setVisibility(cpxCampaign.getDetails().getIsNew() ? View.VISIBLE : View.GONE);

        // A recycled featured card's view keeps its full span; only a featured card sets it again
        // below.
        ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
        // The reset is applied only when the item view already has staggered-grid layout params.
        if (itemParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemParams).setFullSpan(false);
            holder.itemView.setLayoutParams(itemParams);
        }

        if (!TextUtils.isEmpty(mTemplate) && mTemplate.equalsIgnoreCase("Vertical")) {
            // Vertical cards take two fifths of the screen height in integer math; for example, a
            // height of 2000 px gives 800.
            int cardSize = mDisplayMetrics.heightPixels * 2 / 5;
            // A featured card gets a square 800 x 800 container, and the item spans the full width
            // across both columns at that height.
            if (cpxCampaign.getTemplate().equals(XWallContent.CampaignTemplate.FEATURED.toString())) {
                LinearLayout.LayoutParams cpxItemContainerParams = new LinearLayout.LayoutParams(cardSize, cardSize);
                holder.cpxItemContainer.setLayoutParams(cpxItemContainerParams);

                StaggeredGridLayoutManager.LayoutParams cpxViewParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardSize);
                cpxViewParams.setFullSpan(true);
                holder.itemView.setLayoutParams(cpxViewParams);
            } else {
                // A regular card fills its column and is 0.8 of the featured size, which is
                // rounded down after the integer step; for example, 2000 px gives 800, then 640,
                // and 1999 px gives 799, then 639.
                LinearLayout.LayoutParams cpxItemContainerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(0.8 * (mDisplayMetrics.heightPixels * 2 / 5)));
                holder.cpxItemContainer.setLayoutParams(cpxItemContainerParams);

                // The "new" flag is shrunk to 80% of its background drawable's size and pinned
                // right; for example, a 50 x 30 drawable gives a 40 x 24 flag with 1 px top and
                // right margins.
                FrameLayout.LayoutParams frameImageViewParams = new FrameLayout.LayoutParams(
                        (int)(0.8 * (holder.isNewFlag.getBackground().getIntrinsicWidth())),
                        (int)(0.8 * (holder.isNewFlag.getBackground().getIntrinsicHeight())),
                        Gravity.RIGHT);
                frameImageViewParams.setMargins(0,1,1,0);

                holder.isNewFlag.setLayoutParams(frameImageViewParams);
            }
        } else {
            int cardSize = mDisplayMetrics.widthPixels * 2 / 5;
            // Horizontal sizing uses 83% of the current RecyclerView height; for example, 600 px
            // gives 498.
            int staggeredRecyclerViewHeight = (int)(0.83 * mRecyclerView.getHeight());
            if (cpxCampaign.getTemplate().equals(XWallContent.CampaignTemplate.FEATURED.toString())) {
                // A featured card is a square of that size and spans both rows, so it takes a
                // whole column of the horizontal strip.
                LinearLayout.LayoutParams cpxItemContainerParams = new LinearLayout.LayoutParams(staggeredRecyclerViewHeight, staggeredRecyclerViewHeight);
                holder.cpxItemContainer.setLayoutParams(cpxItemContainerParams);

                StaggeredGridLayoutManager.LayoutParams cpxViewParams = new StaggeredGridLayoutManager.LayoutParams(staggeredRecyclerViewHeight, ViewGroup.LayoutParams.MATCH_PARENT);
                cpxViewParams.setFullSpan(true);
                holder.itemView.setLayoutParams(cpxViewParams);
            } else {
                // A regular card's width is 1.5 times half the RecyclerView height, with integer
                // halving; for example, 600 px gives 300, then 450, and 601 px also gives 450.
                LinearLayout.LayoutParams cpxItemContainerParams = new LinearLayout.LayoutParams((int) (1.5 * (mRecyclerView.getHeight() / 2)), ViewGroup.LayoutParams.MATCH_PARENT);
                holder.cpxItemContainer.setLayoutParams(cpxItemContainerParams);

                FrameLayout.LayoutParams frameImageViewParams = new FrameLayout.LayoutParams(
                        (int)(0.8 * (holder.isNewFlag.getBackground().getIntrinsicWidth())),
                        (int)(0.8 * (holder.isNewFlag.getBackground().getIntrinsicHeight())),
                        Gravity.RIGHT);
                frameImageViewParams.setMargins(0,1,1,0);

                holder.isNewFlag.setLayoutParams(frameImageViewParams);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (!EmptyUtils.isListEmpty(mCampaigns)) {
            return mCampaigns.size();
        }
        return 0;
    }

    /**
     * Finds its views once and listens for clicks on the whole item view.
     */
    class CpxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView cpxImage;
        final TextView cxpTokenBounty;
        final ImageView isNewFlag;
        final GameTileRelativeLayout cpxItemContainer;

        CpxViewHolder(View itemView) {
            super(itemView);
            cpxImage = itemView.findViewById(R.id.cpx_image);
            cxpTokenBounty = itemView.findViewById(R.id.cpx_token_value);
            isNewFlag = itemView.findViewById(R.id.cpx_new_flag);
            cpxItemContainer = itemView.findViewById(R.id.cpx_item_container);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bounce plays even for clicks that are ignored below.
            cpxItemContainer.bounce();

            // The adapter position indexes mCampaigns directly, and clicks without a valid
            // position are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || mCampaigns == null || position >= mCampaigns.size()) {
                return;
            }
            XWallContent.Campaign campaign = mCampaigns.get(position);

            Bundle bundle = new Bundle();
            // The bundle passes the offer name on to the launched campaign.
            bundle.putString("offerName", campaign.getOfferName());

            List<Opportunity> opportunities = GarrolinCore.getGarrolinDBInstance().getOpportunitiesByUniqueOppID(mOpportunityId);

            // Uses the description of the first opportunity that matches mOpportunityId, or an
            // empty string when none match.
            String oppName = !EmptyUtils.isListEmpty(opportunities) ? opportunities.get(0).getOppDescription() : "";

            int scrollOffset = mRecyclerView.computeVerticalScrollOffset();
            int scrollExtent = mRecyclerView.computeVerticalScrollExtent();
            int scrollRange = mRecyclerView.computeVerticalScrollRange();
            // Scroll percentage is offset * 100 / (range - extent), rounded; for example, 300 *
            // 100 / (1500 - 900) gives 50. In the horizontal layout RecyclerView reports all three
            // vertical values as 0, so 0/0 gives NaN and Math.round returns 0.
            int scrollPercentage = Math.round(scrollOffset * 100.0f / (scrollRange - scrollExtent));

            EventHandler.getInstance().tagRevenueOfferDetailEvent(
                    String.valueOf(campaign.getCampaignId()),
                    EmptyUtils.DEFAULT_STRING,
                    null,
                    campaign.getOfferName(),
                    null,
                    mSystemOppID,
                    oppName,
                    null,
                    null,
                    null,
                    null,
                    scrollPercentage,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "CPX Wall"
            );

            // The launch is skipped once the activity has been collected, but the analytics event
            // above has already been sent.
            if (mActivityWeakReference.get() != null) {
                MelbeVoActivity.launchCampaignIntent(mActivityWeakReference.get(), mOpportunityId, mSystemOppID, campaign.getCampaignId(), bundle, MelbeVoActivity.REQUEST_CODE);
            }
        }
    }
}
