/*
 * Shows a pre-roll offer screen from step content in the launching Intent, using one fixed layout
 * whose views are bound before the extras are checked. Continue logs a detail-click event and
 * completes the step, and no-thanks cancels it. Missing content ends the step as no-fill, and an
 * empty extras bundle completes it without wiring any button.
 */
package com.melbevo.garrolin.core.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.steps.contents.XPrerollContent;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.garrolin.scratch.lib.R;

public class CpxPreRollActivity extends GarrolinOpStepActivity {

    private static final String TAG = "CpxPreRollActivity";
    private XPrerollContent stepContent = null;
    private TextView header;
    private TextView body;
    private ImageView backgroundImage;
    private ImageView headerImage;
    private ImageButton continueButton;
    private ImageButton noThanksButton;
    /**
     * onActivityResult completes the step for this request code whatever the resultCode, and
     * cancels it for any other code.
     */
    public static final int REQUEST_CODE = 2727;
    private String offerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpx_preroll);

        backgroundImage = (ImageView) findViewById(R.id.cpx_preroll_background);
        headerImage = (ImageView) findViewById(R.id.header_image);
        header = (TextView) findViewById(R.id.cpx_preroll_header);
        body = (TextView) findViewById(R.id.cpx_preroll_body);
        continueButton = (ImageButton) findViewById(R.id.button_continue);
        noThanksButton = (ImageButton) findViewById(R.id.button_no_thanks);

        Bundle items = getIntent().getExtras();
        if (!EmptyUtils.isBundleEmpty(items)) {
            stepContent = getContent(XPrerollContent.class);
            if (stepContent == null) {
                onStepNoFill();
                return;
            }
            // Unlike the header and body, the offer name comes from a separate "offerName" Intent
            // extra, not from the step content.
            offerName = IntentUtils.getString(getIntent(), "offerName");
            if (!TextUtils.isEmpty(stepContent.getBackgroundImageUrl())) {
                GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(CpxPreRollActivity.class.getSimpleName(), mSystemOppID));
            }
            header.setText(Html.fromHtml(stepContent.getHeaderMessage()));
            body.setText(Html.fromHtml(stepContent.getBodyMessage()));

            // Only the exact text "Play Now" swaps the continue button's background; any other
            // text keeps the layout's default drawable.
            if (stepContent.getNextButtonMessage().equals("Play Now")) {
                continueButton.setBackgroundResource(R.drawable.button_play_now);
            }

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged before completing, with the fixed source "CPX Wall"; several
                    // arguments are EmptyUtils defaults, empty strings or null.
                    EventHandler.getInstance().tagRevenueOfferDetailClickEvent(EmptyUtils.DEFAULT_STRING, EmptyUtils.DEFAULT_STRING, null, offerName, mSystemOppID, getOppDescription(), mOppSubType, mOppType, mStepNumber, "", mContent, String.valueOf(mStepId), mLabel, mRecap, null, null, "CPX Wall");
                    onStepComplete();
                }
            });

            noThanksButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStepCanceled();
                }
            });

        } else {
            onStepComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request code of 2727 completes the step whatever the resultCode; any other request
        // code cancels it.
        if (requestCode == REQUEST_CODE) {
            onStepComplete();
            return;
        }
        onStepCanceled();
    }
}
