/*
 * Models one step of an opportunity or campaign, built by static factories from the various server
 * replies and passed between Android components as a Parcelable. The step's labels decide its type
 * flags. The monetization values from a reply are kept only when at least one flag is set, so a
 * step without an ad, app install, dummy or playlist label keeps the field defaults. writeToParcel
 * and the Parcel constructor must write and read the fields in exactly the same order. Only
 * fromOppStepCompleteResponse fills the message queue.
 */
package com.melbevo.garrolin.core.core.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.api.dto.CampaignStepDTO;
import com.melbevo.garrolin.core.core.api.dto.LabelDTO;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;
import com.melbevo.garrolin.core.core.api.dto.OppDTO;
import com.melbevo.garrolin.core.core.api.dto.OpportunityStepDTO;
import com.melbevo.garrolin.core.core.api.responses.CampaignEngagementResponse;
import com.melbevo.garrolin.core.core.api.responses.CampaignStepCompleteResponse;
import com.melbevo.garrolin.core.core.api.responses.OppEngagementResponse;
import com.melbevo.garrolin.core.core.api.responses.OppExperienceResponse;
import com.melbevo.garrolin.core.core.api.responses.OppStepCompleteResponse;
import com.melbevo.garrolin.core.core.steps.OpStepFactory;
import com.melbevo.garrolin.core.core.steps.OpStepLabel;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*	Local model for using Opportunity Step data across the app.
 *
 */

public class OpportunityStep implements Parcelable {
    /**
     * Android rebuilds steps through this, so unparceling always goes through the Parcel
     * constructor.
     */
    public static final Creator<OpportunityStep> CREATOR = new Creator<OpportunityStep>() {
        @Override
        public OpportunityStep createFromParcel(Parcel in) {
            return new OpportunityStep(in);
        }

        @Override
        public OpportunityStep[] newArray(int size) {
            return new OpportunityStep[size];
        }
    };

    private boolean isEnabled;
    private boolean isFulfilled;
    private Integer stepNumber;
    private OppDTO opportunity;
    private List<OpStepLabel> labels;
    private String placement;

    /**
     * Derived from the labels by setTypeFlags; nothing here clears a flag once it is set.
     */
    public boolean isAdStep = false;
    public boolean isAppInstallStep = false;
    public boolean isDummyStep = false;
    public boolean isPlaylistStep = false;

    /**
     * Monetization values reported to tracking; they hold these defaults unless a typed step
     * receives values from its reply.
     */
    public Boolean adCadenceSuppressed;
    public Boolean adsSuppressed;
    public String cadenceType;
    public List<Integer> capSuppressionList = new ArrayList<Integer>();
    public String monetizationType;
    public List<Integer> pacingSuppressionList = new ArrayList<Integer>();
    public List<Integer> userCapSuppressionList = new ArrayList<Integer>();

    /**
     * The messages the step-complete reply carried with this step; not written to the parcel.
     */
    private List<MessageDTO> messageQueue = new ArrayList<>();

    /**
     * Reads the values in the same order writeToParcel writes them; a step rebuilt here starts
     * with an empty message queue.
     */
    public OpportunityStep(Parcel in) {
        // Booleans travel as strings; parseBoolean gives true only for "true" ignoring case, so a
        // null string reads as false.
        this.isEnabled = Boolean.parseBoolean(in.readString());
        this.isFulfilled = Boolean.parseBoolean(in.readString());
        this.stepNumber = (Integer) in.readSerializable();
        this.opportunity = (OppDTO) in.readSerializable();
        this.labels = new ArrayList<OpStepLabel>();
        in.readList(labels, OpStepLabel.class.getClassLoader());
        // The type flags are not written to the parcel, so they are derived from the labels again.
        setTypeFlags(labels);
        // Placement follows the labels here just as it does in writeToParcel; moving a read
        // without the matching write shifts every later value.
        this.placement = in.readString();
        this.adCadenceSuppressed = (Boolean)in.readSerializable();
        this.adsSuppressed = (Boolean)in.readSerializable();
        this.cadenceType = in.readString();
        this.capSuppressionList = new ArrayList<>();
        in.readList(capSuppressionList, Integer.class.getClassLoader());
        this.monetizationType = in.readString();
        this.pacingSuppressionList = new ArrayList<>();
        in.readList(pacingSuppressionList, Integer.class.getClassLoader());
        this.userCapSuppressionList = new ArrayList<>();
        in.readList(userCapSuppressionList, Integer.class.getClassLoader());
    }

    /**
     * Used by the campaign and legacy factories: both suppression Booleans are null, with empty
     * strings and empty lists, which take effect only for typed steps.
     */
    private OpportunityStep(boolean isEnabled, boolean isFulfilled, Integer stepNumber, OppDTO opp, List<OpStepLabel> labels, String placement) {
        this(isEnabled, isFulfilled, stepNumber, opp, labels, placement,null,null,new String(),new ArrayList<Integer>(),new String(),new ArrayList<Integer>(),new ArrayList<Integer>());
    }


    public OpportunityStep(boolean isEnabled, boolean isFulfilled, Integer stepNumber, OppDTO opp,
                           List<OpStepLabel> labels, String placement,
                           Boolean adCadenceSuppressed, Boolean adsSuppressed,
                           String cadenceType, List<Integer> capSuppressionList,
                           String monetizationType, List<Integer> pacingSuppressionList, List<Integer> userCapSuppressionList) {

        this.isEnabled = isEnabled;
        this.isFulfilled = isFulfilled;
        this.stepNumber = stepNumber;
        this.opportunity = opp;
        this.labels = labels;
        this.placement = placement;

        // With null labels no flag can be set, so the monetization arguments below are ignored.
        if (labels != null) {
            setTypeFlags(labels);
        }

        // For an untyped step the arguments are dropped: the Booleans and the two strings stay
        // null and the lists stay empty. For a typed step, the reply's values, null lists
        // included, replace the defaults.
        if (isAdStep || isAppInstallStep || isDummyStep || isPlaylistStep) {
            this.adCadenceSuppressed = adCadenceSuppressed;
            this.adsSuppressed = adsSuppressed;
            this.cadenceType = cadenceType;
            this.capSuppressionList = capSuppressionList;
            this.monetizationType = monetizationType;
            this.pacingSuppressionList = pacingSuppressionList;
            this.userCapSuppressionList = userCapSuppressionList;
        }
    }

    /**
     * Each label sets at most one flag, tried in the order ad, app install, "dummy", "playlist",
     * so a step with several labels can carry several flags. The last two are exact,
     * case-sensitive matches.
     */
    private void setTypeFlags(List<OpStepLabel> labels) {
        for (final OpStepLabel label : labels) {
            if (OpStepFactory.OpStepMap.getOpStepTypeFromOpStepLabel(label.getLabel()) == OpStepFactory.OpStepType.AD) {
                isAdStep = true;
            } else if (OpStepFactory.OpStepMap.getOpStepTypeFromOpStepLabel(label.getLabel()) == OpStepFactory.OpStepType.APP_INSTALL) {
                isAppInstallStep = true;
            } else if (label.getLabel() != null && label.getLabel().equals("dummy")) {
                isDummyStep = true;
            } else if (label.getLabel() != null && label.getLabel().equals("playlist")) {
                isPlaylistStep = true;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as strings, matching the parseBoolean reads in the Parcel
        // constructor.
        dest.writeString(Boolean.toString(isEnabled));
        dest.writeString(Boolean.toString(isFulfilled));
        // writeSerializable accepts null, so a missing step number or opportunity comes back as
        // null after the round trip.
        dest.writeSerializable(stepNumber);
        dest.writeSerializable(opportunity);
        dest.writeList(labels);
        dest.writeString(placement);
        dest.writeSerializable(adCadenceSuppressed);
        dest.writeSerializable(adsSuppressed);
        dest.writeString(cadenceType);
        dest.writeList(capSuppressionList);
        dest.writeString(monetizationType);
        dest.writeList(pacingSuppressionList);
        dest.writeList(userCapSuppressionList);
    }

    /**
     * A step from an engagement reply starts enabled and not fulfilled.
     */
    public static OpportunityStep fromOppEngagementResponse(final OppEngagementResponse oppEngagementResponse) {
        final OpportunityStepDTO step = oppEngagementResponse.getStep();
        return new OpportunityStep(true, false, step.getStepnum(), step.getOpp(), getOpStepLabelsFromLabelDTOs(step.getLabels()), step.getPlacement(), step.adCadenceSuppressed, step.adsSuppressed, step.cadenceType, step.capSuppressionList, step.monetizationType, step.pacingSuppressionList, step.userCapSuppressionList);
    }

    /**
     * Every returned step references the same opp instance from the reply, which gets
     * generateExperience set to true; a reply with no steps gives an empty list.
     */
    public static ArrayList<OpportunityStep> fromOppExperienceResponse(final OppExperienceResponse oppExperienceResponse) {
        final ArrayList<OpportunityStep> opportunityStepModels = new ArrayList<>();
        for (final OpportunityStepDTO step: oppExperienceResponse.steps) {
            OppDTO opp = oppExperienceResponse.opp;
            opp.generateExperience = true;
            final OpportunityStep opportunityStepModel = new OpportunityStep(true, false, step.getStepnum(), opp, getOpStepLabelsFromLabelDTOs(step.getLabels()), step.getPlacement(), step.adCadenceSuppressed, step.adsSuppressed, step.cadenceType, step.capSuppressionList, step.monetizationType, step.pacingSuppressionList, step.userCapSuppressionList);
            opportunityStepModels.add(opportunityStepModel);
        }

        return opportunityStepModels;
    }

    /**
     * Takes enabled and fulfilled from the reply instead of the fixed true and false the other
     * factories use, and is the only factory that fills the message queue.
     */
    public static OpportunityStep fromOppStepCompleteResponse(final OppStepCompleteResponse oppStepCompleteResponse) {
        final OpportunityStepDTO step = oppStepCompleteResponse.getStep();
        final OpportunityStep opportunityStepModel = new OpportunityStep(oppStepCompleteResponse.isEnabled(), oppStepCompleteResponse.isFulfilled(), step.getStepnum(), step.getOpp(), getOpStepLabelsFromLabelDTOs(step.getLabels()), step.getPlacement(), step.adCadenceSuppressed, step.adsSuppressed, step.cadenceType, step.capSuppressionList, step.monetizationType, step.pacingSuppressionList, step.userCapSuppressionList);
        opportunityStepModel.messageQueue = getMessagesFromMessageQueue(oppStepCompleteResponse.messageQueue);
        return opportunityStepModel;
    }

    /**
     * The campaign step itself is passed as the one label, which the types allow because
     * CampaignStepDTO is a LabelDTO. There is no opportunity or placement, and the monetization
     * values are the short constructor's defaults.
     */
    public static OpportunityStep fromCampaignEngagementResponse(final CampaignEngagementResponse campaignEngagementResponse) {
        final CampaignStepDTO step = campaignEngagementResponse.getStep();
        return new OpportunityStep(true, false, step.getStepnum(), null, getOpStepLabelsFromLabelDTO(step), null);
    }

    public static OpportunityStep fromCampaignStepCompleteResponse(final CampaignStepCompleteResponse campaignStepCompleteResponse) {
        final CampaignStepDTO step = campaignStepCompleteResponse.getStep();
        return new OpportunityStep(true, false, step.getStepnum(), null, getOpStepLabelsFromLabelDTO(step), null);
    }

    /**
     * A legacy step reply's step (the old data layer): its one label with the step's content, and
     * the id, title and description of its opportunity.
     */
    public static OpportunityStep fromOpportunityStepDto(final com.melbevo.garrolin.core.core.dto.OpportunityStep stepDto) {
        // The legacy step's label and content become a single label, so the step gets at most one
        // type flag.
        final LabelDTO labelDTO = new LabelDTO();
        labelDTO.label = stepDto.getLabel();
        labelDTO.content = stepDto.getContent();
        OppDTO opp = null;
        if (stepDto.getOpportunity() != null) {
            opp = new OppDTO();
            opp.oppID = stepDto.getOpportunity().getOppId();
            opp.oppTitle = stepDto.getOpportunity().getOppTitle();
            opp.oppDescription = stepDto.getOpportunity().getOppDescription();
            opp.awardType = stepDto.getOpportunity().getAwardType();
            opp.awardValue = stepDto.getOpportunity().getAwardValue();
            opp.isFeatured = stepDto.getOpportunity().isFeatured();
            opp.presentationView = stepDto.getOpportunity().getPresentationView();
        }
        // A null placement later reads as an empty string through getPlacement.
        return new OpportunityStep(true, false, stepDto.getStepNum(), opp, getOpStepLabelsFromLabelDTO(labelDTO), null);
    }

    /**
     * A reply's messageQueue (one message object or an array of them) as messages; entries of an
     * unknown kind are left out.
     */
    private static List<MessageDTO> getMessagesFromMessageQueue(final JsonElement messageQueue) {
        final List<MessageDTO> messages = new ArrayList<>();
        // A missing queue gives an empty list, never null, so getMessageQueue keeps returning a
        // list.
        if (messageQueue == null) {
            return messages;
        }
        // A single message object is treated as a one-element array so both shapes share the loop
        // below.
        final List<JsonElement> elements = new ArrayList<>();
        if (messageQueue.isJsonArray()) {
            for (JsonElement element : messageQueue.getAsJsonArray()) {
                elements.add(element);
            }
        } else {
            elements.add(messageQueue);
        }
        for (JsonElement element : elements) {
            // Non-object entries and empty objects are skipped before parsing.
            if (element.isJsonObject() && element.getAsJsonObject().size() > 0) {
                final MessageDTO message = MessageDTO.fromJson(element.getAsJsonObject());
                if (message != null) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    /**
     * Gives an empty list, never null, when EmptyUtils reports the input empty; otherwise one
     * label per DTO in the same order.
     */
    public static List<OpStepLabel> getOpStepLabelsFromLabelDTOs(final List<LabelDTO> labelDTOs) {
        final List<OpStepLabel> opStepLabels = new ArrayList<>();
        if (!EmptyUtils.isListEmpty(labelDTOs)) {
            for (LabelDTO labelDTO : labelDTOs) {
                opStepLabels.add(new OpStepLabel(labelDTO));
            }
        }

        return opStepLabels;
    }

    /**
     * Always a one-element list wrapping the given DTO.
     */
    public static List<OpStepLabel> getOpStepLabelsFromLabelDTO(final LabelDTO labelDTO) {
        final List<OpStepLabel> opStepLabels = new ArrayList<>();
        opStepLabels.add(new OpStepLabel(labelDTO));
        return opStepLabels;
    }

    public boolean getIsEnabled() {
        return this.isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean getIsFulfilled() {
        return isFulfilled;
    }

    public void setIsFulfilled(boolean isFulfilled) {
        this.isFulfilled = isFulfilled;
    }

    public Integer getStepNumber() {
        return this.stepNumber;
    }

    public OppDTO getOpportunity() {
        return this.opportunity;
    }

    public List<OpStepLabel> getLabels() {
        return this.labels;
    }

    public List<MessageDTO> getMessageQueue() {
        return messageQueue;
    }

    /**
     * Null and empty placement both read as "", so callers need no null check.
     */
    public String getPlacement() {
        return TextUtils.isEmpty(placement) ? "" : placement;
    }

    /**
     * Keys are the tracker's event property names and values may be null. The lists put in are the
     * step's own list objects, so changing a list from the map changes the step.
     */
    public HashMap<String, Object> getMonetizationServiceVariables() {
        final HashMap<String, Object> monetizationServiceVariables = new HashMap<String, Object>();
        monetizationServiceVariables.put(JrgTrackerHelper.EventProperty.AD_CADENCE_SUPPRESSED.toString(), this.adCadenceSuppressed);
        monetizationServiceVariables.put(JrgTrackerHelper.EventProperty.ADS_SUPPRESSED.toString(), this.adsSuppressed);
        monetizationServiceVariables.put(JrgTrackerHelper.EventProperty.CADENCE_TYPE.toString(), this.cadenceType);
        monetizationServiceVariables.put(JrgTrackerHelper.EventProperty.CAP_SUPPRESSION_LIST.toString(), this.capSuppressionList);
        monetizationServiceVariables.put(JrgTrackerHelper.EventProperty.MONETIZATION_TYPE.toString(), this.monetizationType);
        monetizationServiceVariables.put(JrgTrackerHelper.EventProperty.PACING_SUPPRESSION_LIST.toString(), this.pacingSuppressionList);
        monetizationServiceVariables.put(JrgTrackerHelper.EventProperty.USER_CAP_SUPPRESSION_LIST.toString(), this.userCapSuppressionList);

        return monetizationServiceVariables;
    }
}
