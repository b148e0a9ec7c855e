/*
 * Shows a single funnel confirmation screen built from step content JSON and finishes with a
 * result code when the continue button is tapped. onCreate inflates the layout and finishes early
 * with RESULT_CANCELED if inflation throws or runs out of memory, or with RESULT_ERROR if the
 * intent has no extras. It then parses the inherited content string, tags a view event, and styles
 * the images, header and button from the content. Back presses are ignored, so the button is the
 * only way forward, and the content's invert flag decides whether it reports success or
 * RESULT_ERROR.
 */
package com.garrolin.scratch;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.steps.contents.ReversibleConfirmationContent;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

public class ReversibleConfirmationActivity extends BaseFunnelActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 7272;
    /**
     * Equals 7276, four above the request code, so it cannot collide with RESULT_OK (-1) or
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_ERROR = REQUEST_CODE + 4;

    private final String TAG = ReversibleConfirmationActivity.class.getSimpleName();
    private ImageView backgroundImage;
    private ImageView headerBackgroundImage;
    private ImageView confirmationImage;
    private CustomAppCompatTextView header;
    private CustomAppCompatTextView continueButton;
    private ReversibleConfirmationContent stepContent;
    private boolean invertControls = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_reversible_confirmation);
        } catch (Exception | OutOfMemoryError exception) {
            // Running out of memory during inflation is caught along with other exceptions; the
            // activity requests a garbage collection, logs the message and returns cancelled
            // instead of crashing.
            System.gc();
            JRGLog.d(TAG, exception.getMessage());
            finishWithResultCode(Activity.RESULT_CANCELED);
            return;
        }

        //Text elements
        header = findViewById(R.id.confirmation_header);
        headerBackgroundImage = findViewById(R.id.header_background_image);

        //Images
        backgroundImage = findViewById(R.id.confirmation_background_image);
        confirmationImage = findViewById(R.id.confirmation_image);

        // Buttons
        continueButton = findViewById(R.id.button_continue);

        // The content parsed below comes from the inherited mContent field, so this check stops
        // before parsing when the intent carried nothing.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
            finishWithResultCode(RESULT_ERROR);
            return;
        }

        stepContent = GsonUtils.getInstance().getGsonFromJson(mContent, ReversibleConfirmationContent.class);

        EventHandler.getInstance().tagFunnel10EntriesViewEvent(getOppDescription(),
                mSystemOppID,
                MelbeVoActivity.getLastAdRequested(),
                MelbeVoActivity.getLastAdViewed(),
                MelbeVoActivity.getLastAdViewedStepId(),
                stepContent.getBaseEntries());

        setBackground(backgroundImage, stepContent);

        GlideUtils.loadImage(GlideUtils.getRequestManager(this),
                stepContent.getImageUrl(),
                confirmationImage,
                GlideUtils.getImageLoadingFailedEventMetaData(ReversibleConfirmationActivity.class.getSimpleName(), null));

        // Without a header image URL, the header image view is removed from the layout rather than
        // left blank.
        if (!TextUtils.isEmpty(stepContent.getHeaderImageUrl())) {
            GlideUtils.loadImage(GlideUtils.getRequestManager(this),
                    stepContent.getHeaderImageUrl(),
                    headerBackgroundImage,
                    GlideUtils.getImageLoadingFailedEventMetaData(ReversibleConfirmationActivity.class.getSimpleName(),
                            null));
        } else {
            headerBackgroundImage.setVisibility(View.GONE);
        }

        // Fonts are always applied, but texts only when non-empty and then rendered from HTML;
        // otherwise the layout's text remains.
        header.resolveFont(stepContent.getHeaderFont());
        if (!TextUtils.isEmpty(stepContent.getHeaderMessage())) {
            header.setText(Html.fromHtml(stepContent.getHeaderMessage()));
        }
        continueButton.resolveFont(stepContent.getButtonFont());
        if (!TextUtils.isEmpty(stepContent.getButtonMessage())) {
            continueButton.setText(Html.fromHtml(stepContent.getButtonMessage()));
        }

        // The colour is applied only when it is present and accepted by Utils.isValidColor, so
        // rejected values never reach Color.parseColor, which throws on unparseable strings.
        if (!TextUtils.isEmpty(stepContent.getButtonColor()) && Utils.isValidColor(stepContent.getButtonColor())) {
            continueButton.setBackgroundColor(Color.parseColor(Utils.formatColor(stepContent.getButtonColor())));
        }

        // Stored for onClick; true swaps the button's result to RESULT_ERROR.
        this.invertControls = stepContent.getInvertControls();
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Prevent back press
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_continue) {
            EventHandler.getInstance().tagFunnel10EntriesClickEvent(getOppDescription(), mSystemOppID);
            // Example: with invertControls false the result is RESULT_OK (-1); with it true the
            // result is RESULT_ERROR (7276).
            finishWithResultCode(invertControls ? RESULT_ERROR : Activity.RESULT_OK);
            // Passing zero for both animations closes the activity without a transition.
            overridePendingTransition(0, 0);
        }
    }
}
