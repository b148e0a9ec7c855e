/*
 * Ends an opportunity flow by returning to the dashboard, choosing what the dashboard should show
 * from the step's message queue. The constructor walks the queue once. Deliverable messages set
 * the daily-reward flag, opp-delta messages write key/value updates to the Garrolin database at
 * once, and third-party offer messages set the Kiip flag and moment id. These three values are
 * written to the Parcel after the parent's state and read back in the same order, so they survive
 * parceling. show then fires exactly one return-to-dashboard event, and the daily reward takes
 * priority over Kiip.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;
import com.melbevo.garrolin.core.core.api.dto.message.DeliverableMessage;
import com.melbevo.garrolin.core.core.api.dto.message.OppDeltaMessage;
import com.melbevo.garrolin.core.core.api.dto.message.ThirdPartyOfferMessage;
import com.melbevo.garrolin.core.core.dto.Deliverable;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.List;

public class DashStep<TContainer>  extends OpStep<TContainer> {

    /**
     * Uses the private Parcel constructor, which reads the parent's state first and then the three
     * fields.
     */
    public static Parcelable.Creator<DashStep> CREATOR = new Parcelable.Creator<DashStep>() {
        @Override
        public DashStep createFromParcel(Parcel source) {
            return new DashStep(source);
        }

        @Override
        public DashStep[] newArray(int size) {
            return new DashStep[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel wrote them: daily reward, then the Kiip flag,
     * then the moment id. readValue returns boxed objects, and the Boolean casts unbox into the
     * primitive fields.
     */
    private DashStep(Parcel source) {
        super(source);
        showDailyReward = (Boolean) source.readValue(Boolean.class.getClassLoader());
        launchKiip = (Boolean) source.readValue(Boolean.class.getClassLoader());
        launchKiipMomentId = (String) source.readValue(String.class.getClassLoader());
    }

    /**
     * True when a deliverable's campaign code equals DAILY_REWARD_MODAL, ignoring case.
     */
    private boolean showDailyReward = false;
    /**
     * Set from a third-party offer whose launch value is kiip. launchKiipMomentId holds that
     * offer's MomentId when its content is a JSON object, and otherwise stays at its earlier
     * value, null by default.
     */
    private boolean launchKiip = false;
    private String launchKiipMomentId = null;

    public DashStep(String opportunityId, OpportunityStep opStep, OpStepLabel opStepLabel, TContainer container, Bundle bundle) {
        super(opportunityId, opStep, opStepLabel, container, bundle);

        // A null or empty queue leaves all three fields at their defaults, so show fires the plain
        // return-to-dashboard OK event.
        List<MessageDTO> messages = opStep.getMessageQueue();
        JRGLog.d("MessageQueue", "MessageQueue: " + (!EmptyUtils.isListEmpty(messages) ? messages.size() : "0"));
        if(!EmptyUtils.isListEmpty(messages)){
            for(MessageDTO messageDTO : messages){
                if(messageDTO instanceof DeliverableMessage){
                    DeliverableMessage deliverableMessage = ( DeliverableMessage) messageDTO;
                    JRGLog.d("MessageQueue", "DeliverableMessage");
                    Deliverable deliverable = deliverableMessage.getDeliverable();
                    if(deliverable != null){
                        String campaignCode = deliverable.getCampaignCode();
                        // Each deliverable message with a deliverable overwrites the flag, so the
                        // last one in the queue decides it; a later non-matching message clears an
                        // earlier match.
                        showDailyReward = !TextUtils.isEmpty(campaignCode) && campaignCode.equalsIgnoreCase("DAILY_REWARD_MODAL");
                    }
                }

                if(messageDTO instanceof OppDeltaMessage){
                    OppDeltaMessage oppDeltaMessage =  (OppDeltaMessage) messageDTO;
                    JRGLog.d("MessageQueue", "OppDeltaMessage");
                    List<OppDeltaMessage.OppDelta> oppDeltas = oppDeltaMessage.getOppDelta();
                    if(!EmptyUtils.isListEmpty(oppDeltas)){
                        for(OppDeltaMessage.OppDelta oppDelta : oppDeltas){
                            List<OppDeltaMessage.Delta> deltas = oppDelta.getDeltaArray();
                            if(!EmptyUtils.isListEmpty(deltas)) {
                                for (OppDeltaMessage.Delta delta : deltas){
                                    JRGLog.d("MessageQueue", "Key: "+delta.getKey()+ " Val: "+delta.getVal());
                                    String key = delta.getKey();
                                    // booleans are stored as "1"/"0"
                                    String val = delta.getVal().equals("true") ? "1" : delta.getVal().equals("false") ? "0" : delta.getVal();
                                    JRGLog.d("MessageQueue", "Key: "+key+ " Val: "+val);
                                    // Each non-empty id triggers its own updates. A delta with
                                    // both ids set therefore makes four update calls: scratch-game
                                    // and opportunity updates, each by system id and by unique id.
                                    if(!TextUtils.isEmpty(oppDelta.getSystemOppID()))
                                        GarrolinCore.getGarrolinDBInstance().updateScratchGameOppDeltaBySystemOppID(oppDelta.getSystemOppID(), key, val);
                                    if(!TextUtils.isEmpty(oppDelta.getUniqueOppID()))
                                        GarrolinCore.getGarrolinDBInstance().updateScratchGameOppDeltaByUniqueOppID(oppDelta.getUniqueOppID(), key, val);
                                    if(!TextUtils.isEmpty(oppDelta.getSystemOppID()))
                                        GarrolinCore.getGarrolinDBInstance().updateOpportunityOppDeltaBySystemOppID(oppDelta.getSystemOppID(), key, val);
                                    if(!TextUtils.isEmpty(oppDelta.getUniqueOppID()))
                                        GarrolinCore.getGarrolinDBInstance().updateOpportunityOppDeltaByUniqueOppID(oppDelta.getUniqueOppID(), key, val);
                                }
                            }
                        }
                    }
                }

                if(messageDTO instanceof ThirdPartyOfferMessage){
                    ThirdPartyOfferMessage thirdPartyOfferMessage =  (ThirdPartyOfferMessage) messageDTO;
                    JRGLog.d("MessageQueue", "ThirdPartyOfferMessage");
                    ThirdPartyOfferMessage.ThirdPartyOffer thirdPartyOffer = thirdPartyOfferMessage.getThirdPartyOffer();
                    if(thirdPartyOffer != null){
                        String launch = thirdPartyOffer.getLaunch();
                        if(!TextUtils.isEmpty(launch)){
                            // The last offer with a non-empty launch value sets the flag. A later
                            // non-kiip offer turns it off but keeps any moment id taken earlier,
                            // which show then does not use.
                            launchKiip = launch.equalsIgnoreCase("kiip");
                            if(launchKiip){
                                // The moment id is read only from JSON object content; any other
                                // content keeps the previous id.
                                if(thirdPartyOffer.getContent().isJsonObject())
                                    launchKiipMomentId = thirdPartyOffer.getContent().getAsJsonObject().get("MomentId").getAsString();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(showDailyReward);
        dest.writeValue(launchKiip);
        dest.writeValue(launchKiipMomentId);
    }

    @Override
    public void show() {
        super.show();
        // The daily reward wins when both flags are set. The Kiip event receives the moment id,
        // which may still be null.
        if(showDailyReward)
            fireReturnDashShowDailyReward();
        else if(launchKiip)
            fireReturnDashShowKiip(launchKiipMomentId);
        else
            fireReturnToDashOk();

    }
}
