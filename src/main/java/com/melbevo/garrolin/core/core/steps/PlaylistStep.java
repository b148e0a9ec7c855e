/*
 * Resolves a step from the ads playlist cache instead of showing a screen itself. show reports
 * no-fill right away. getOpStep looks up the cache by placement, wraps the cached ad's label,
 * content, recap and step ID in a LabelDTO, and hands it to OpStepFactory. The placement comes
 * from the step content when that parses, else from the opportunity step.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.melbevo.garrolin.ads.PlaylistCache;
import com.melbevo.garrolin.core.core.api.dto.LabelDTO;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.contents.PlaylistContent;

public class PlaylistStep<TContainer> extends OpStep<TContainer> {
    private static final String TAG = PlaylistStep.class.getSimpleName();

    public static Parcelable.Creator<PlaylistStep> CREATOR = new Parcelable.Creator<PlaylistStep>() {
        @Override
        public PlaylistStep createFromParcel(Parcel source) {
            return new PlaylistStep(source);
        }

        @Override
        public PlaylistStep[] newArray(int size) {
            return new PlaylistStep[size];
        }
    };

    public PlaylistStep(Parcel in) {
        super(in);
    }

    public PlaylistStep(String uoID, String soID, OpportunityStep os, OpStepLabel ol, TContainer c, Bundle params) {
        super(uoID, soID, os, ol, c, params);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void show() {
        super.show();

        // No screen is opened; the no-fill event follows straight after the base show.
        fireStepNoFill();
    }

    // Get an opStep from the ads cache.
    public OpStep getOpStep() {
        PlaylistCache.PlaylistCacheItem item;

        // Returns null when the placement is empty, the cache has no item for it, the item's label
        // is empty, or the factory does not know that label.
        String placement = getPlacement();
        if (TextUtils.isEmpty(placement)) {
            return null;
        }

        item = PlaylistCache.getAd(placement);
        if (item == null) {
            return null;
        }

        if (TextUtils.isEmpty(item.getAdLabel())) {
            return null;
        }

        LabelDTO dto = new LabelDTO();
        dto.content = JsonNull.INSTANCE;
        // Content and recap start as JsonNull and keep it when parsing fails; a null value also
        // ends here, since calling toString on null throws inside the try.
        try {
            dto.content = JsonParser.parseString(item.getAdContent().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        dto.label = item.getAdLabel();

        dto.recap = JsonNull.INSTANCE;
        try {
            dto.recap = JsonParser.parseString(item.getAdRecap().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        dto.stepid = item.getAdStepId();
        OpStepLabel label = new OpStepLabel(dto);

        // The parent activity, not this step's container, becomes the new step's container, along
        // with this step's IDs, opportunity step and params.
        return OpStepFactory.fromLabel(uniqueOppID, systemOppID, opportunityStep, label, getParentActivity(), stepParams);
    }

    // Get the placement ID of the ads cache item.
    private String getPlacement() {
        PlaylistContent content;

        // Content takes priority: if content exists but holds a null placement, the opportunity
        // step is not consulted.
        content = getContent(PlaylistContent.class);
        if (content != null) {
            return content.getPlacement();
        } else if (opportunityStep != null) {
            return opportunityStep.getPlacement();
        }

        return null;
    }
}
