/*
 * Shows a full-screen takeover step: a header, result and body text, two images and four
 * opportunity icons, with a close button that fades in after a delay. onCreate binds the views,
 * parses the step's JSON content and fills in text, fonts, images and the close button tint. Each
 * onResume asks the server for the opportunities of the current presentation view. The response
 * can replace the step content and fills the icons, giving each one a click action. Closing,
 * pressing back, or getting no opportunities completes the step, and a failed request finishes the
 * activity with RESULT_ERROR. The presentation view is kept across recreation through the saved
 * instance state.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.dto.OpportunityDTO;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.models.TakeoverOpportunity;
import com.melbevo.garrolin.core.core.steps.contents.TakeoverContent;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen takeover activity showing a header, result, body, images and up to
 * four opportunity icons. The user closes it with the X button.
 */
public class TakeoverActivity extends BaseFunnelActivity
{
    /**
     * Tag for the debug logs written while handling the opportunities response.
     */
    private final String TAG = TakeoverActivity.class.getSimpleName();

    /**
     * Parsed from the step's JSON in onCreate, then replaced by the takeover extras of each
     * opportunities response that carries them.
     */
    private TakeoverContent stepContent;
    /**
     * The four icon slots, kept in icon order so that thumbnail i from the response fills slot i.
     */
    private List<TakeoverOpportunity> takeoverOpportunities;

    private ImageView backgroundImage;
    private ImageView headerBackgroundImage;
    private CustomTextView header;
    private ImageView halfFrame;
    private CustomTextView result;
    private CustomTextView body;
    private ImageButton closeButton;

    /**
     * Selects which opportunities the server returns; saved and restored under the
     * "PresentationView" key.
     */
    private String mPresentationView;
    /**
     * Filled by getScreenSize; after that it holds the current display's metrics.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();

    public final static int REQUEST_CODE = 8672;
    /**
     * Result code used when the opportunities request fails.
     */
    public final static int RESULT_ERROR = 8676;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeover);

        // Tagged on every creation, recreation included; onActivityResult tags it again after a
        // launched opportunity returns.
        EventHandler.getInstance().tagTakeoverViewEvent(getOppDescription(), mSystemOppID);

        header = findViewById(R.id.takeover_header);
        backgroundImage = findViewById(R.id.takeover_background);
        halfFrame = findViewById(R.id.takeover_frame);
        headerBackgroundImage = findViewById(R.id.takeover_banner);
        result = findViewById(R.id.takeover_result);
        body = findViewById(R.id.takeover_body);
        closeButton = findViewById(R.id.close_button);
        //Hide the close button until it fades in
        closeButton.setAlpha(0f);
        //fade in the close button after a delay
        final JRGAnimatorUtils.AnimatorOptions animatorOptions = new JRGAnimatorUtils.AnimatorOptions();
        animatorOptions.setDuration(500L);
        animatorOptions.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.AnticipateInterpolator);
        animatorOptions.setStartDelay(LeanplumVariables.FE_CLOSE_BUTTON_DELAY.value());
        JRGAnimatorUtils.playAnimation(this, R.animator.object_fade_in, closeButton, animatorOptions);

        ImageView oppIcon1 = this.findViewById(R.id.opp_icon1);
        ImageView oppIcon2 = this.findViewById(R.id.opp_icon2);
        ImageView oppIcon3 = this.findViewById(R.id.opp_icon3);
        ImageView oppIcon4 =  this.findViewById(R.id.opp_icon4);

        takeoverOpportunities = new ArrayList<>();

        takeoverOpportunities.add(new TakeoverOpportunity(oppIcon1, false));
        takeoverOpportunities.add(new TakeoverOpportunity(oppIcon2, false));
        takeoverOpportunities.add(new TakeoverOpportunity(oppIcon3, false));
        takeoverOpportunities.add(new TakeoverOpportunity(oppIcon4, false));

        // Screens with a diagonal over 6.5 inches center the frame image; smaller ones pin it to
        // the top-left so it is not pushed down.
        if (getScreenSize(metrics) > 6.5)
        {
           this.halfFrame.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        else
        {
           this.halfFrame.setScaleType(ImageView.ScaleType.FIT_START);
        }

        // No extras means there is nothing to present, so the step is completed and the rest of
        // onCreate is skipped.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras()))
        {
            onStepComplete();
            return;
        }

        // mContent is inherited from the base activity and holds this step's JSON.
        stepContent = GsonUtils.getInstance().getGsonFromJson(mContent, TakeoverContent.class);

        // On a fresh start the view comes from the content, or defaults to TAKEOVER when the
        // content leaves it blank; after recreation the saved value is used instead.
        if (savedInstanceState == null)
        {
            if (TextUtils.isEmpty(stepContent.getPresentationView()))
            {
                mPresentationView = ClientContent.OpportunityView.TAKEOVER.toString();
            }
            else
            {
                mPresentationView = stepContent.getPresentationView();
            }
        }
        else
        {
            mPresentationView = savedInstanceState.getString("PresentationView");
        }

        // The font is resolved before the text is set, so the HTML below renders in the configured
        // face.
        if (!TextUtils.isEmpty(stepContent.getHeaderFont()))
        {
            header.resolveFont(stepContent.getHeaderFont());
        }

        if (header != null && stepContent.getHeaderMessage() != null)
        {
            // Header, result and body strings are treated as HTML, so markup in the content
            // becomes styled text.
            header.setText(Html.fromHtml(stepContent.getHeaderMessage()));
        }

        setBackground(backgroundImage, stepContent);

        if (!TextUtils.isEmpty(stepContent.getImageUrl()))
        {
            GlideUtils.loadImage(
                GlideUtils.getRequestManager(TakeoverActivity.this),
                stepContent.getImageUrl(),
                halfFrame,
                GlideUtils.getImageLoadingFailedEventMetaData(TakeoverActivity.class.getSimpleName(), null)
            );
        }
        else
        {
            // With no image URL the frame is removed from the layout and takes no space.
            halfFrame.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(stepContent.getHeaderImageUrl()))
        {
            GlideUtils.loadImage(
                GlideUtils.getRequestManager(TakeoverActivity.this),
                stepContent.getHeaderImageUrl(),
                headerBackgroundImage,
                GlideUtils.getImageLoadingFailedEventMetaData(TakeoverActivity.class.getSimpleName(), null)
            );
        }
        else
        {
            headerBackgroundImage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(stepContent.getResultFont()))
        {
            result.resolveFont(stepContent.getResultFont());
        }

        if (result != null && stepContent.getResult() != null)
        {
            result.setText(Html.fromHtml(stepContent.getResult()));
        }

        if (!TextUtils.isEmpty(stepContent.getBodyFont()))
        {
            body.resolveFont(stepContent.getBodyFont());
        }

        if (body != null && stepContent.getBody() != null)
        {
            body.setText(Html.fromHtml(stepContent.getBody()));
        }

        // A tint is used only when the string is non-empty and passes the color check; otherwise
        // the drawable is tinted black. MULTIPLY darkens the drawable's own pixels by the color.
        if (!TextUtils.isEmpty(stepContent.getCloseButtonColor()) && Utils.isValidColor(stepContent.getCloseButtonColor()))
        {
            closeButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(stepContent.getCloseButtonColor())), PorterDuff.Mode.MULTIPLY);
        }
        else
        {
            closeButton.getDrawable().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
        }

        // Close tags the abandon event and then completes the step; onBackPressed routes back
        // presses through this same handler.
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventHandler.getInstance().tagTakeoverAbandonEvent(getOppDescription(), mSystemOppID);
                onStepComplete();
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Runs on every resume, so returning from a launched opportunity refreshes the icons with
        // current server data.
        ClientContent.INSTANCE.getProfileOpportunities(mPresentationView, new NetworkCallback<ProfileOpportunitiesResponse>()
        {
            @Override
            public void onSuccess(ProfileOpportunitiesResponse profileOpportunitiesResponse)
            {
                // Responses that arrive after the activity has gone are ignored.
                if (!NetworkCallback.isCanceled(TakeoverActivity.this))
                {
                    List<OpportunityThumbnail> opportunityThumbnails = new ArrayList<>();
                    // Each entry goes DTO to Opportunity to thumbnail, and a null at any stage
                    // drops it, so the thumbnail list can be shorter than the server's list.
                    if (!EmptyUtils.isListEmpty(profileOpportunitiesResponse.getOpportunities()))
                    {
                        JRGLog.d(TAG, "!EmptyUtils.isListEmpty(profileOpportunitiesResponse.getOpportunities())");

                        for (OpportunityDTO opportunityDTO : profileOpportunitiesResponse.getOpportunities())
                        {
                            if (opportunityDTO != null)
                            {
                                Opportunity opportunity = Opportunity.fromOpportunityDTO(opportunityDTO);

                                if (opportunity != null)
                                {
                                    OpportunityThumbnail opportunityThumbnail = OpportunityThumbnail.fromOpportunity(opportunity);
                                    if (opportunityThumbnail != null)
                                    {
                                        opportunityThumbnails.add(opportunityThumbnail);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        JRGLog.d(TAG, "EmptyUtils.isListEmpty(profileOpportunitiesResponse.getOpportunities())");
                        // The step completes when the server returns no opportunities, but the
                        // rest of this handler still runs afterwards.
                        onStepComplete();
                    }

                    if (profileOpportunitiesResponse.getTakeoverExtras() != null)
                    {
                        // Only the header, result, body, background and frame image are refreshed
                        // from the extras. Fonts and the close button tint keep their onCreate
                        // values, and empty or null fields leave the current view content alone.
                        stepContent = profileOpportunitiesResponse.getTakeoverExtras();

                        if (header != null && stepContent.getHeaderMessage() != null)
                        {
                            header.setText(Html.fromHtml(stepContent.getHeaderMessage()));
                        }

                        if (backgroundImage != null && !TextUtils.isEmpty(stepContent.getBackgroundImageUrl()))
                        {
                            GlideUtils.loadImage(
                                GlideUtils.getRequestManager(TakeoverActivity.this),
                                stepContent.getBackgroundImageUrl(),
                                backgroundImage,
                                GlideUtils.getImageLoadingFailedEventMetaData(TakeoverActivity.class.getSimpleName(), null)
                            );

                        }

                        if (halfFrame != null && !TextUtils.isEmpty(stepContent.getImageUrl()))
                        {
                            GlideUtils.loadImage(
                                GlideUtils.getRequestManager(TakeoverActivity.this),
                                stepContent.getImageUrl(),
                                halfFrame,
                                GlideUtils.getImageLoadingFailedEventMetaData(TakeoverActivity.class.getSimpleName(), null)
                            );
                        }

                        if (result != null && stepContent.getResult() != null)
                        {
                            result.setText(Html.fromHtml(stepContent.getResult()));
                        }

                        if (body != null && stepContent.getBody() != null)
                        {
                            body.setText(Html.fromHtml(stepContent.getBody()));
                        }
                    }

                    if (!EmptyUtils.isListEmpty(opportunityThumbnails))
                    {
                        JRGLog.d(TAG, "!EmptyUtils.isListEmpty(opportunityThumbnails)");

                        // Bounded by both lists: six thumbnails fill all four icons and the other
                        // two are ignored. Two thumbnails fill icons 1 and 2, while icons 3 and 4
                        // keep whatever visibility and listener they already had.
                        for (int i = 0; i < opportunityThumbnails.size() && i < takeoverOpportunities.size(); i++)
                        {
                            final OpportunityThumbnail oppThumbnail = opportunityThumbnails.get(i);
                            takeoverOpportunities.get(i).setIsFulfilled(oppThumbnail.isFulfilled());
                            GlideUtils.loadImage(GlideUtils.getRequestManager(TakeoverActivity.this), oppThumbnail.getThumbnailUrl(), takeoverOpportunities.get(i).getOppIcon(), GlideUtils.getImageLoadingFailedEventMetaData(TakeoverActivity.class.getSimpleName(), null));
                            takeoverOpportunities.get(i).getOppIcon().setVisibility(View.VISIBLE);

                            // Enabled thumbnails launch their opportunity. Disabled ones that have
                            // a message show it in a one-button dialog. All others get their
                            // listener cleared so that an action set on an earlier resume does not
                            // remain.
                            if (oppThumbnail.isEnabled())
                            {
                                takeoverOpportunities.get(i).getOppIcon().setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // Analytics are tagged only for thumbnails whose
                                        // presentation view starts with TAKEOVER. Each keyword is
                                        // checked case-insensitively in the description or URL, so
                                        // one tap can tag several events; a description such as
                                        // "Share to redeem" tags both share and redeem.
                                        if (checkOppThumbnailPresentationView(oppThumbnail, ClientContent.OpportunityView.TAKEOVER.toString()))
                                        {
                                            if (checkOppThumbnailDescription(oppThumbnail, "share") || checkOppThumbnailThumbnailUrl(oppThumbnail, "share"))
                                            {
                                                EventHandler.getInstance().tagTakeoverShareClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex());
                                            }

                                            if (checkOppThumbnailDescription(oppThumbnail, "redeem") || checkOppThumbnailThumbnailUrl(oppThumbnail, "redeem"))
                                            {
                                                EventHandler.getInstance().tagTakeoverRedeemTokensClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex());
                                            }

                                            if ((checkOppThumbnailDescription(oppThumbnail, "watch") || checkOppThumbnailThumbnailUrl(oppThumbnail, "watch")) ||
                                                    (checkOppThumbnailDescription(oppThumbnail, "hamster") || checkOppThumbnailThumbnailUrl(oppThumbnail, "hamster")) ||
                                                    (checkOppThumbnailDescription(oppThumbnail, "wheel") || checkOppThumbnailThumbnailUrl(oppThumbnail, "wheel")))
                                            {
                                                EventHandler.getInstance().tagTakeoverWatchVideosClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex());
                                            }
                                        }

                                        // The opportunity is launched whether or not any analytics
                                        // event matched.
                                        MelbeVoActivity.launchOpportunityIntent(
                                            TakeoverActivity.this,
                                            oppThumbnail.getUniqueOppID(),
                                            oppThumbnail.getSystemOppID(),
                                            new Bundle(),
                                            oppThumbnail,
                                            MelbeVoActivity.REQUEST_CODE);
                                    }
                                });
                            }
                            else if (!oppThumbnail.isEnabled() && !TextUtils.isEmpty(oppThumbnail.getOnClickMessage()))
                            {
                                takeoverOpportunities.get(i).getOppIcon().setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        GarrolinDialog.showBasicOneButtonDialog(
                                            TakeoverActivity.this,
                                            oppThumbnail.getOnClickMessage(),
                                            GarrolinDialog.DISMISS_ON_PRESS
                                        );
                                    }
                                });
                            }
                            else
                            {
                                takeoverOpportunities.get(i).getOppIcon().setOnClickListener(null);
                            }
                        }
                    }
                    else
                    {
                        JRGLog.d(TAG, "EmptyUtils.isListEmpty(opportunityThumbnails)");
                        onStepComplete();
                    }
                }
            }

            @Override
            public void onFailure(NetworkError error)
            {
                if (!NetworkCallback.isCanceled(TakeoverActivity.this))
                {
                    // The caller receives RESULT_ERROR and the takeover closes; a canceled
                    // activity skips this.
                    finishWithResultCode(RESULT_ERROR);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from launched opportunities count as the takeover being viewed again.
        if (requestCode == MelbeVoActivity.REQUEST_CODE)
        {
            JRGLog.log(requestCode, resultCode);
            EventHandler.getInstance().tagTakeoverViewEvent(getOppDescription(), mSystemOppID);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back behaves like the close button, abandon event included, whenever that button was
        // found.
        if (closeButton != null)
        {
            closeButton.callOnClick();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        // Keeps the current value when the bundle has no entry for the key.
        mPresentationView = savedInstanceState.getString("PresentationView", mPresentationView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Written before super so the value is part of the bundle that super saves.
        outState.putString("PresentationView", mPresentationView);

        super.onSaveInstanceState(outState);
    }

    /**
     * Case-sensitive prefix match; a null thumbnail or an empty presentation view gives false.
     */
    private boolean checkOppThumbnailPresentationView(OpportunityThumbnail opportunityThumbnail, String presentationView)
    {
        boolean isPresentationView = false;

        if (opportunityThumbnail != null
                && !TextUtils.isEmpty(opportunityThumbnail.getPresentationView())
                && opportunityThumbnail.getPresentationView().startsWith(presentationView))
        {
            isPresentationView = true;
        }

        return isPresentationView;
    }

    /**
     * Case-insensitive substring match on the description; a null thumbnail or an empty
     * description gives false.
     */
    private boolean checkOppThumbnailDescription(OpportunityThumbnail opportunityThumbnail, String description)
    {
        boolean isDescriptionMatch = false;

        if (opportunityThumbnail != null
                && !TextUtils.isEmpty(opportunityThumbnail.getOppDescription())
                && opportunityThumbnail.getOppDescription().toLowerCase().contains(description.toLowerCase()))
        {
            isDescriptionMatch = true;
        }

        return isDescriptionMatch;
    }

    /**
     * Case-insensitive substring match on the thumbnail URL, with the same false results for a
     * null thumbnail or an empty URL.
     */
    private boolean checkOppThumbnailThumbnailUrl(OpportunityThumbnail opportunityThumbnail, String thumbnailUrl)
    {
        boolean isThumbnailUrlMatch = false;

        if (opportunityThumbnail != null
                && !TextUtils.isEmpty(opportunityThumbnail.getThumbnailUrl())
                && opportunityThumbnail.getThumbnailUrl().toLowerCase().contains(thumbnailUrl.toLowerCase()))
        {
            isThumbnailUrlMatch = true;
        }

        return isThumbnailUrlMatch;
    }

    /**
     * get this device's screen size in inches
     *
     * @param metrics metrics object
     * @return double screen size in inches
     */
    private double getScreenSize(DisplayMetrics metrics)
    {
        // Fills the passed metrics object, which in onCreate is the metrics field.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dots per inch give the side lengths in inches, and the diagonal
        // follows from Pythagoras. For 1080x1920 at 420 dpi: 2.571² + 4.571² ≈ 6.61 + 20.90 =
        // 27.51, whose square root ≈ 5.25 inches, below the 6.5 threshold.
        final double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        final double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        return Math.sqrt(x + y);
    }
}
