/*
 * Adapter that shows each DxCampaign as a square tile with its image, award amount, name and
 * story, and reacts to taps on a tile. The owning activity passes in the opportunity details, the
 * template, the RecyclerView and the campaign list through the setters, and onBindViewHolder and
 * onClick then read these shared fields. setRecyclerView must come before the first bind because
 * tile size is taken from the list height. A tap tags an analytics event chosen by the template
 * and then launches the campaign through the activity.
 */
package com.garrolin.scratch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.dto.DxCampaign;
import com.melbevo.garrolin.core.core.ui.GameTileRelativeLayout;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.garrolin.scratch.lib.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class DxAdapter extends RecyclerView.Adapter<DxAdapter.DxViewHolder> {
    private String mOpportunityId;
    private String mOpportunityName;
    private String mSystemOppID;
    private String mTemplate;

    /**
     * Held weakly so the adapter does not keep the activity alive; binding and launching both
     * check that it still exists.
     */
    private final WeakReference<DxActivity> mActivityWeakReference;
    /**
     * Read only for its height when sizing tiles, so binding throws if it was never set.
     */
    private RecyclerView mRecyclerView;

    /**
     * Null until setCampaigns is called, and getItemCount reports zero until then.
     */
    private List<DxCampaign> mCampaigns;

    // Holds the views of one campaign tile and launches the campaign on click.
    class DxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ImageView dxImage;
    final TextView dxTokenBounty;
    final TextView dxName;
    final TextView dxDescription;
    final LinearLayout dxItemContainer;
    final GameTileRelativeLayout dxAppContainer;

    DxViewHolder(View v) {
        super(v);
        dxImage = v.findViewById(R.id.dx_app_image);
        dxTokenBounty = v.findViewById(R.id.dx_token_value);
        dxName = v.findViewById(R.id.dx_app_name);
        dxDescription = v.findViewById(R.id.dx_app_story);
        dxItemContainer = v.findViewById(R.id.dx_container);

        dxAppContainer = v.findViewById(R.id.dx_app_container);

        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dxAppContainer.bounce();

        int position = getAdapterPosition(); // gets item position
        // A click without a valid position in mCampaigns is ignored.
        if (position == RecyclerView.NO_POSITION || position >= mCampaigns.size()) {
            return;
        }
        DxCampaign dxCampaign = mCampaigns.get(position);
        String campaignId = dxCampaign.getCampaignId();
        String verificationId = dxCampaign.getVerificationId();
        String reEngagementId = dxCampaign.getReengagementId();

        // mTemplate must be set before any tap, since equals is called on it; "post-roll" tags the
        // post-roll event and any other value tags the wall event.
        if (mTemplate.equals("post-roll")) {
            EventHandler.getInstance().tagDxPostRollClickEvent(mOpportunityName, mSystemOppID, dxCampaign.getName());
        }else {
            EventHandler.getInstance().tagDxWallClickEvent(mOpportunityName, mSystemOppID, dxCampaign.getName());
        }
        // If the activity is gone the event is still tagged but no campaign is launched.
        if (mActivityWeakReference.get() != null) {
            MelbeVoActivity.launchCampaignIntent(mActivityWeakReference.get(), mOpportunityId, mSystemOppID, campaignId,
                    new Bundle(), MelbeVoActivity.REQUEST_CODE);
        }
    }
}

    DxAdapter(DxActivity activity){
        this.mActivityWeakReference = new WeakReference<>(activity);
    }

    public void setRecyclerView(RecyclerView recyclerView){
        this.mRecyclerView = recyclerView;
    }

    /**
     * Keeps the caller's list object itself and redraws every row, so the list is not re-read
     * until the next notify call.
     */
    public void setCampaigns(List<DxCampaign> campaigns){
        this.mCampaigns = campaigns;
        notifyDataSetChanged();
    }

    public void setOpportunityId(String opportunityId){
        this.mOpportunityId = opportunityId;
    }

    public void setOpportunityName(String opportunityName){
        this.mOpportunityName = opportunityName;
    }

    public void setTemplate(String template){
        this.mTemplate = template;
    }

    public void setSystemOppID(String systemOppID){
        this.mSystemOppID = systemOppID;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public DxViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
        // Create a new view.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.dx_item, parent, false);
        return new DxViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(DxViewHolder holder, int position) {
        if (!EmptyUtils.isListEmpty(mCampaigns)) {
            final DxCampaign dxCampaign = mCampaigns.get(position);

            // A null entry or a missing activity leaves the holder showing whatever a recycled
            // view last held.
            if (dxCampaign == null || this.mActivityWeakReference.get() == null) {
                return;
            }

            // Image loads go through a request manager tied to the activity.
            RequestManager mGlideRequestManager = GlideUtils.getRequestManager(this.mActivityWeakReference.get());
            GlideUtils.loadImage(mGlideRequestManager,dxCampaign.getDxDetails().getImageUrl(),holder.dxImage,
                    GlideUtils.getImageLoadingFailedEventMetaData(DxAdapter.class.getSimpleName(), null));

            holder.dxTokenBounty.setText(String.valueOf(dxCampaign.getDxDetails().getAwardAmount()));
            holder.dxName.setText(dxCampaign.getName());
            holder.dxDescription.setText(dxCampaign.getDxDetails().getStory());

            // If the list has not been laid out yet its height is 0, which gives a 0 by 0 tile.
            double recyclerViewHeight = mRecyclerView.getHeight();

            // Square tile sized to three quarters of the list height
            int imageHeight = (int) (recyclerViewHeight * .75);

            // For example, a list 800 pixels tall gives 800 × 0.75 = 600, so the container is 600
            // by 600.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageHeight,
                    imageHeight);

            holder.dxItemContainer.setLayoutParams(params);
        }
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null or empty list yields no rows, so onBindViewHolder is not called for it.
        if (!EmptyUtils.isListEmpty(mCampaigns)) {
            return mCampaigns.size();
        }  else {
            return 0;
        }
    }


}
