/*
 * Shows a post-roll offer screen built from step content carried in the launching Intent, in one
 * of two forms chosen by the "step_label" extra: a video form whose preview image can be tapped,
 * and an image form whose preview is hidden. onCreate reads the content and picks a layout through
 * setTemplate, which must run first because it binds every view field. It then applies text,
 * colors and images and wires the buttons: continue logs a revenue click and completes the step,
 * and close cancels it. setDetail shows either the detail text or the detail image, depending on
 * the URL and on whether the image loads.
 */
package com.melbevo.garrolin.core.core;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.steps.contents.XPostrollImageContent;
import com.melbevo.garrolin.core.core.steps.contents.XPostrollVideoContent;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.Locale;

public class CpxPostRollActivity extends GarrolinOpStepActivity {
    private static final String TAG = "CpxPostRollActivity";
    /**
     * onActivityResult treats any result carrying this request code as completion, whatever its
     * resultCode; any other request code cancels the step.
     */
    public static final int REQUEST_CODE = 2776;
    /**
     * Bottom padding of buttonText as inflated, captured in setTemplate so the touch listener can
     * put it back after a press.
     */
    private int buttonTextPadding;
    private TextView header;
    private TextView body;
    private ImageView backgroundImage;
    private ImageView postrollImageView;
    private ImageView postrollDetailImage;
    private ImageButton continueButton;
    private ImageButton closeButton;
    private TextView buttonText;
    /**
     * Read from the step content and sent with both the view event and the click event.
     */
    private String offerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras there is nothing to show, so the else branch completes the step directly
        // and no layout is ever set.
        Bundle items = getIntent().getExtras();
        if (!EmptyUtils.isBundleEmpty(items)) {
            // The label must match exactly; the video and image branches apply the same styling
            // and differ only in how the preview image view is set up.
            if (IntentUtils.getString(getIntent(), "step_label", "step_label").equals("xpostroll-video")) {
                XPostrollVideoContent stepContent = getContent(XPostrollVideoContent.class);
                // Missing content ends the step as no-fill before any layout is inflated.
                if (stepContent == null) {
                    onStepNoFill();
                    return;
                }

                // A null or empty template falls back to "T1"; this call has to come before any
                // view field is used, since setTemplate is where those fields are assigned.
                if (!TextUtils.isEmpty(stepContent.getTemplate())) {
                    setTemplate(stepContent.getTemplate());
                } else {
                    setTemplate("T1");
                }

                offerName = stepContent.getOfferName();
                header.setText(Html.fromHtml(stepContent.getHeaderMessage()));

                // A color is applied only when it is present and passes Utils.isValidColor;
                // otherwise the color from the layout stays.
                if (!TextUtils.isEmpty(stepContent.getHeaderColor()) && Utils.isValidColor(stepContent.getHeaderColor())) {
                    header.setTextColor(Color.parseColor(Utils.formatColor(stepContent.getHeaderColor())));
                }

                if (!TextUtils.isEmpty(stepContent.getBackgroundImageUrl())) {
                    GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(CpxPostRollActivity.class.getSimpleName(), mSystemOppID));
                }

                setDetail(body, stepContent.getDetailMessage(), postrollDetailImage, stepContent.getDetailImageUrl());

                if (!TextUtils.isEmpty(stepContent.getNextButtonNormalColor()) && Utils.isValidColor(stepContent.getNextButtonNormalColor())) {
                    // MULTIPLY tints the button's existing drawable rather than replacing it, so
                    // its shape and shading are kept.
                    continueButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(stepContent.getNextButtonNormalColor())), PorterDuff.Mode.MULTIPLY);
                }

                buttonText.setText(Html.fromHtml(stepContent.getNextButtonMessage()));

                if (!TextUtils.isEmpty(stepContent.getNextButtonMessageColor()) && Utils.isValidColor(stepContent.getNextButtonMessageColor())) {
                    buttonText.setTextColor(Color.parseColor(Utils.formatColor(stepContent.getNextButtonMessageColor())));
                }

                if (!TextUtils.isEmpty(stepContent.getCloseButtonNormalColor()) && Utils.isValidColor(stepContent.getCloseButtonNormalColor())) {
                    closeButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(stepContent.getCloseButtonNormalColor())), PorterDuff.Mode.MULTIPLY);
                }

                // In the video form the preview image is shown, and tapping it calls
                // onStepReComplete instead of the continue path.
                GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getPreviewImageUrl(), postrollImageView, GlideUtils.getImageLoadingFailedEventMetaData(CpxPostRollActivity.class.getSimpleName(), mSystemOppID));
                postrollImageView.setVisibility(View.VISIBLE);
                postrollImageView.setClickable(true);
                postrollImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onStepReComplete();
                    }
                });
            } else if (IntentUtils.getString(getIntent(), "step_label", "step_label").equals("xpostroll-image")) {
                XPostrollImageContent stepContent = getContent(XPostrollImageContent.class);
                if (stepContent == null) {
                    onStepNoFill();
                    return;
                }

                if (!TextUtils.isEmpty(stepContent.getTemplate())) {
                    setTemplate(stepContent.getTemplate());
                } else {
                    setTemplate("T1");
                }

                offerName = stepContent.getOfferName();
                header.setText(Html.fromHtml(stepContent.getHeaderMessage()));

                if (!TextUtils.isEmpty(stepContent.getHeaderColor()) && Utils.isValidColor(stepContent.getHeaderColor())) {
                    header.setTextColor(Color.parseColor(Utils.formatColor(stepContent.getHeaderColor())));
                }

                if (!TextUtils.isEmpty(stepContent.getBackgroundImageUrl())) {
                    GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(CpxPostRollActivity.class.getSimpleName(), mSystemOppID));
                }

                setDetail(body, stepContent.getDetailMessage(), postrollDetailImage, stepContent.getDetailImageUrl());

                if (!TextUtils.isEmpty(stepContent.getNextButtonNormalColor()) && Utils.isValidColor(stepContent.getNextButtonNormalColor())) {
                    continueButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(stepContent.getNextButtonNormalColor())), PorterDuff.Mode.MULTIPLY);
                }

                buttonText.setText(Html.fromHtml(stepContent.getNextButtonMessage()));

                if (!TextUtils.isEmpty(stepContent.getNextButtonMessageColor()) && Utils.isValidColor(stepContent.getNextButtonMessageColor())) {
                    buttonText.setTextColor(Color.parseColor(Utils.formatColor(stepContent.getNextButtonMessageColor())));
                }

                if (!TextUtils.isEmpty(stepContent.getCloseButtonNormalColor()) && Utils.isValidColor(stepContent.getCloseButtonNormalColor())) {
                    closeButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(stepContent.getCloseButtonNormalColor())), PorterDuff.Mode.MULTIPLY);
                }

                // The image form hides the preview but leaves it clickable, with no click listener
                // set on it here.
                postrollImageView.setVisibility(View.INVISIBLE);
                postrollImageView.setClickable(true);
            }

            // Gives pressed feedback: while a touch is in progress the button text loses its
            // bottom padding, and on up, hover exit, outside or cancel it gets back the value
            // saved in buttonTextPadding. Returning false leaves the event unconsumed, so the
            // click listener below still fires.
            continueButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    JRGLog.d(TAG, String.format(Locale.US, "MotionEvent(%s)", event.toString()));
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_HOVER_EXIT
                            || action == MotionEvent.ACTION_OUTSIDE || action == MotionEvent.ACTION_CANCEL) {
                        buttonText.setPadding(0, 0, 0, buttonTextPadding);
                    } else {
                        buttonText.setPadding(0, 0, 0, 0);
                    }
                    return false;
                }
            });

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is logged before the step completes, with the fixed source "CPX
                    // Wall" and the offer name taken from the content.
                    EventHandler.getInstance().tagRevenueOfferClickEvent("CPX Wall", offerName, getOppDescription(), mSystemOppID, EmptyUtils.DEFAULT_INTEGER, mOppSubType, mOppType);
                    onStepComplete();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStepCanceled();
                }
            });

            // Logged once per onCreate as the offer view event, after all listeners are in place.
            EventHandler.getInstance().tagRevenueOfferViewEvent("CPX Wall", offerName, getOppDescription(), mSystemOppID, EmptyUtils.DEFAULT_INTEGER, mOppSubType, mOppType);
        } else {
            onStepComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code decides the outcome: for example, 2776 with any resultCode
        // completes the step, while 2727 cancels it.
        if (requestCode == REQUEST_CODE) {
            onStepComplete();
            return;
        }
        onStepCanceled();
    }

    /**
     * Chooses between detail text and detail image. An empty URL shows the text at once. Otherwise
     * the image view is shown right away, and the load callback keeps it on success or switches
     * back to the text on failure.
     */
    private void setDetail(final TextView bodyTextView, final String bodyText, final ImageView detailImageView, final String detailImage) {
        if (TextUtils.isEmpty(detailImage)) {
            JRGLog.d(TAG, "Detail Image Url is empty: show Detail Message");
            showBodyTextView(bodyTextView, detailImageView);
            bodyTextView.setText(Html.fromHtml(bodyText));
        } else {
            JRGLog.d(TAG, "Detail Image Url is not empty: show Detail Image Url");
            showDetailImageView(bodyTextView, detailImageView);
            // The load targets the postrollDetailImage field; at the only call in this class that
            // field is the same view passed in as detailImageView.
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), detailImage, postrollDetailImage, GlideUtils.getImageLoadingFailedEventMetaData(CpxPostRollActivity.class.getSimpleName(), mSystemOppID), new GlideUtils.GlideCallback() {
                @Override
                public void onSuccess() {
                    JRGLog.d(TAG, "Image Load success: show Detail Image View");
                    CpxPostRollActivity.this.showDetailImageView(bodyTextView, detailImageView);
                }

                @Override
                public void onError() {
                    JRGLog.d(TAG, "Image Load failure: show Detail Text View");
                    CpxPostRollActivity.this.showBodyTextView(bodyTextView, detailImageView);
                    bodyTextView.setText(Html.fromHtml(bodyText));
                }
            });
        }
    }

    private void showBodyTextView(final TextView bodyTextView, final ImageView detailImageView) {
        bodyTextView.setVisibility(View.VISIBLE);
        detailImageView.setVisibility(View.GONE);
    }

    private void showDetailImageView(final TextView bodyTextView, final ImageView detailImageView) {
        bodyTextView.setVisibility(View.GONE);
        detailImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the template name to a layout: T1, T2 and any unknown name use the default layout,
     * while T3 and T4 have their own. Every layout must provide all eight view ids looked up
     * below.
     */
    private void setTemplate(String template) {
        switch (template) {
            case "T1":
                setContentView(R.layout.activity_cpx_postroll);
                break;
            case "T2":
                setContentView(R.layout.activity_cpx_postroll);
                break;
            case "T3":
                setContentView(R.layout.activity_cpx_postroll_t3);
                break;
            case "T4":
                setContentView(R.layout.activity_cpx_postroll_t4);
                break;
            default:
                setContentView(R.layout.activity_cpx_postroll);
                break;
        }

        backgroundImage = (ImageView) findViewById(R.id.cpx_postroll_background);
        postrollImageView = (ImageView) findViewById(R.id.cpx_postroll_imageView);
        postrollDetailImage = (ImageView) findViewById(R.id.cpx_postroll_detail_image);
        continueButton = (ImageButton) findViewById(R.id.button_continue);
        closeButton = (ImageButton) findViewById(R.id.close_button);
        header = (TextView) findViewById(R.id.cpx_header);
        body = (TextView) findViewById(R.id.cpx_body);
        buttonText = (TextView) findViewById(R.id.cpx_button_text);
        // Read right after inflation, before any touch can change it, so the touch listener
        // restores the layout's real value.
        buttonTextPadding = buttonText.getPaddingBottom();
    }
}
