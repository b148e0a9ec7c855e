/*
 * Shows a list of instant rewards and turns taps on them into analytics events, navigation or a
 * message dialog. The hosting DashboardActivity supplies the reward list through setRewards, and
 * the adapter binds each reward's image, token label and description into a cell. The view holder
 * handles each tap: a reward with a click-event string only logs that event; an enabled,
 * unfulfilled reward logs a click event and starts a route on the activity; any other reward shows
 * its click message in a one-button dialog. The activity is held through a WeakReference, so every
 * use of it depends on the activity still being alive.
 */
package com.garrolin.scratch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.dto.EventTrigger;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.garrolin.scratch.models.InstantReward;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstantRewardAdapter extends RecyclerView.Adapter<InstantRewardAdapter.InstantRewardViewHolder> {

    /**
     * The reference is supplied by the caller; binding skips image and text updates whenever it
     * has been cleared.
     */
    private final WeakReference<DashboardActivity> mActivityWeakReference;
    private List<InstantReward> mRewards;
    private RecyclerView mRecyclerView;

    InstantRewardAdapter(WeakReference<DashboardActivity> weakReference) {
        mActivityWeakReference = weakReference;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Replaces the whole list and redraws every row, so a later change to the passed list is only
     * shown after another call.
     */
    public void setRewards(List<InstantReward> instantRewards) {
        mRewards = instantRewards;
        notifyDataSetChanged();
    }

    @Override
    public InstantRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.garrolin.scratch.lib.R.layout.instant_reward_cell, parent, false);
        return new InstantRewardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InstantRewardViewHolder holder, int position) {
        // With an empty list, or a null reward, or a cleared activity, the holder is left as it
        // was.
        if (!EmptyUtils.isListEmpty(mRewards)) {
            InstantReward currentReward = mRewards.get(position);
            if (currentReward != null && mActivityWeakReference.get() != null) {
                GlideUtils.loadImage(GlideUtils.getRequestManager(mActivityWeakReference.get()), currentReward.getThumbnailUrl(), holder.rewardImage, GlideUtils.getImageLoadingFailedEventMetaData(InstantRewardAdapter.class.getSimpleName(), null));
                holder.rewardTokenCost.setText(String.valueOf(currentReward.getTokensLabel()));
                holder.rewardName.setText(currentReward.getDescription());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever EmptyUtils reports the list empty, which keeps
        // onBindViewHolder from being asked for positions in an empty list.
        return !EmptyUtils.isListEmpty(mRewards) ? mRewards.size() : 0;
    }

    class InstantRewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView rewardImage;
        final TextView rewardTokenCost;
        final TextView rewardName;

        InstantRewardViewHolder(View itemView) {
            super(itemView);
            rewardImage = itemView.findViewById(com.garrolin.scratch.lib.R.id.image);
            rewardTokenCost = itemView.findViewById(com.garrolin.scratch.lib.R.id.text);
            rewardName = itemView.findViewById(com.garrolin.scratch.lib.R.id.description);
            // The holder is its own click listener, so the position is looked up at tap time
            // rather than captured at bind time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int clickedPosition = getAdapterPosition();
            // NO_POSITION occurs while the item is being removed or the layout is pending, and a
            // position at or past the size can happen after setRewards swaps in a shorter list.
            if (clickedPosition == RecyclerView.NO_POSITION || clickedPosition >= mRewards.size()) {
                return;
            }
            InstantReward reward = mRewards.get(clickedPosition);

            // A non-empty click-event string takes precedence over the enabled and fulfilled
            // flags, so such a reward never opens a route or the dialog.
            if(!TextUtils.isEmpty(reward.getOnClickEvent())) {
                try {
                    EventTrigger eventTrigger = GsonUtils.getInstance().getGsonFromJson(reward.getOnClickEvent(), EventTrigger.class);
                    if(eventTrigger != null){
                        // Keys that repeat keep the last value; for example the properties (a,1)
                        // and (a,2) give the map {a=2}.
                        Map<String , Object> propertyMap = new HashMap<>();
                        if (eventTrigger.EventProperties != null) {
                            for(EventTrigger.EventProperty eventProperty : eventTrigger.EventProperties) {
                                propertyMap.put(eventProperty.Key, eventProperty.Val);
                            }
                        }

                        EventHandler.getInstance().tagGenericEventTrackerEvent(eventTrigger.EventType, propertyMap);
                    }
                } catch (Exception exception){
                    // When the string cannot be parsed as an EventTrigger, the raw string itself
                    // is logged as the event name with no properties.
                    EventHandler.getInstance().tagGenericEventTrackerEvent(reward.getOnClickEvent(), new HashMap<>());
                }
            } else if(reward.getIsEnabled() && !reward.getIsFulfilled()) {
                String opportunityId = reward.getOpportunityId();
                String header = reward.getOpportunityThumbnail().getSystemOppID();
                Bundle bundle = new Bundle();
                bundle.putString("instantRewardName", reward.getOpportunityThumbnail().getOppDescription());
                bundle.putString("inventoryAudienceLabel", null);
                bundle.putString("inventoryAudienceSource", null);

                // Fire the reward click event
                EventHandler.getInstance().tagInstantRewardsRewardClickEvent(
                        null,
                        null,
                        reward.getOpportunityThumbnail().getOppDescription(),
                        reward.getOpportunityThumbnail().getSystemOppID(),
                        reward.getIsEnabled(),
                        reward.getIsFulfilled());

                mActivityWeakReference.get().startRoute(opportunityId, header, bundle, reward.getOpportunityThumbnail());
            } else {
                GarrolinDialog.showBasicOneButtonDialog((FragmentActivity) mActivityWeakReference.get(), reward.getOnClickMessage(), GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS");
            }
        }
    }
}
