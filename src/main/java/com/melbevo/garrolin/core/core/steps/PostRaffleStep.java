/*
 * Shows PostRaffleActivity with the opportunity's preview blurb and a versioned postroll thumbnail
 * URL, then completes on RESULT_OK and cancels on any other result or on back press.
 * opportunityStep and its opportunity must be non-null when show runs.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.CDNConfig;
import com.melbevo.garrolin.core.core.PostRaffleActivity;
import com.melbevo.garrolin.core.core.api.dto.OppDTO;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

import java.util.Locale;

public class PostRaffleStep<TContainer> extends OpStep<TContainer> {
    public static Parcelable.Creator<PostRaffleStep> CREATOR = new Parcelable.Creator<PostRaffleStep>() {
        @Override
        public PostRaffleStep createFromParcel(Parcel source) {
            return new PostRaffleStep(source);
        }

        @Override
        public PostRaffleStep[] newArray(int size) {
            return new PostRaffleStep[size];
        }
    };

    public PostRaffleStep(Parcel in) {
        super(in);
    }

    public PostRaffleStep(String uoID, String soID, OpportunityStep os, OpStepLabel ol, TContainer c, Bundle stepParams) {
        super(uoID, soID, os, ol, c, stepParams);
    }

    @Override
    public void show() {
        super.show();

        Intent i = createIntent(PostRaffleActivity.class);
        // Brings a PostRaffleActivity already in the task to the front instead of stacking a
        // second one.
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra(PostRaffleActivity.HALO_PREVIEW_BLURB, opportunityStep.getOpportunity().oppPreviewBlurb);

        OppDTO oppDTO = this.opportunityStep.getOpportunity();
        // An empty or null skinUrl falls back to the CDN URL built from skinLocation.
        String skinBaseUrl = TextUtils.isEmpty(oppDTO.skinUrl) ? CDNConfig.skinNameToUrlString(oppDTO.skinLocation) : oppDTO.skinUrl;
        // skinVersion must be a decimal string; null or non-numeric text throws
        // NumberFormatException before the activity starts.
        Integer skinVersion = Integer.parseInt(oppDTO.skinVersion);

        // Parts are joined directly, so the base must end with a separator: base "skins/a/" and
        // version "3" give "skins/a/postroll.jpg?v=3".
        i.putExtra(PostRaffleActivity.HALO_THUMBNAIL_URL, String.format(Locale.US, "%s%s?v=%d", skinBaseUrl, "postroll.jpg", skinVersion));

        startActivityForResult(i, PostRaffleActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any result delivered here decides the outcome.
        if (resultCode == Activity.RESULT_OK) {
            fireStepComplete(null);
        } else {
            fireStepCancelled();
        }
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);

        fireStepCancelled();
    }
}
