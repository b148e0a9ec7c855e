/*
 * Runs a share step that shows up to three share opportunities as icons, lets the user open each
 * one, and completes the step when the user is done or chooses to leave. onCreate parses the step
 * JSON in mContent into ShareFunnelContent, styles the header, offer lines and buttons, and builds
 * three ShareFunnelOpportunity slots. Each onResume fetches the profile opportunities for
 * mPresentationView, may replace the content with extras from the response, fills the slots, and
 * shows confetti and a result dialog when an opportunity launched from here returned RESULT_OK.
 * isOppComplete carries that result from onActivityResult into the next onResume and across saved
 * state. Closing with unfilled slots can first show a forfeiture dialog in the overlay container.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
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
import com.melbevo.garrolin.core.core.models.ShareFunnelOpportunity;
import com.melbevo.garrolin.core.core.steps.contents.FancyDialogContent;
import com.melbevo.garrolin.core.core.steps.contents.ShareFunnelContent;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.ParticleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listens for clicks on the close and continue buttons only; each share icon gets its own listener
 * in onResume, chosen by that thumbnail's state.
 */
public class ShareFunnelActivity extends BaseFunnelActivity implements View.OnClickListener {
    /**
     * Public request code for starting this activity for a result; it is not compared anywhere in
     * this class.
     */
    public static final int REQUEST_CODE = 27372;
    /**
     * Result passed to finishWithResultCode when the intent extras are empty or the opportunities
     * request fails.
     */
    public static final int RESULT_AD_ERROR = 27376;
    private final String TAG = ShareFunnelActivity.class.getSimpleName();
    private ImageView headerBackgroundImage;
    /**
     * Set in onActivityResult when a launched opportunity returns RESULT_OK, read in the following
     * onResume to trigger confetti and the result dialog, and saved under "isOppComplete" so it
     * survives recreation.
     */
    private boolean isOppComplete = false;
    /**
     * Always the three icon slots in layout order; slot i is filled from the i-th thumbnail of the
     * response, and finishedSharing checks all three.
     */
    private List<ShareFunnelOpportunity> shareOptions;
    /**
     * View name sent to getProfileOpportunities; it comes from the step content or a default in
     * onCreate and is saved under "PresentationView".
     */
    private String mPresentationView;
    /**
     * Starts as the parsed mContent and may be replaced in onResume by the response's share funnel
     * or takeover share extras, so later reads such as getButtonVisible and getResultMessage use
     * the newest content.
     */
    private ShareFunnelContent stepContent;
    /**
     * True only when the inherited mLabel equals "sharefunnel"; it gates the funnel analytics
     * events and decides which extras and default view are used, otherwise the takeover share path
     * applies.
     */
    private boolean isShareFunnel = true;

    // views
    private CustomTextView header;
    /**
     * These four views are styled in onCreate and restyled in onResume when the response carries
     * extras.
     */
    private CustomAppCompatTextView offerLine1;
    private CustomAppCompatTextView offerLine2;
    private ImageView backgroundImage;
    private ImageButton closeButton;
    private CustomAppCompatTextView continueButton;

    /**
     * Builds the screen from the step content and sets the starting state; the opportunity data
     * itself arrives later from the request in onResume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_funnel);

        // Decided before the extras check, so the view event below is tagged even when the
        // activity then finishes with an error.
        isShareFunnel = "sharefunnel".equals(this.mLabel);
        if (isShareFunnel) {
            EventHandler.getInstance().tagFunnelShareViewEvent(getOppDescription(), mSystemOppID);
        }

        // get views
        header = findViewById(R.id.share_funnel_header);
        backgroundImage = findViewById(R.id.share_funnel_background_image);
        headerBackgroundImage = findViewById(R.id.header_background_image);
        offerLine1 = findViewById(R.id.share_funnel_offer_line1);
        offerLine2 = findViewById(R.id.share_funnel_offer_line2);
        ImageView shareIcon1 = findViewById(R.id.share_icon1);
        ImageView shareCheckMark1 = findViewById(R.id.share_icon_mask1);
        ImageView shareIcon2 = findViewById(R.id.share_icon2);
        ImageView shareCheckMark2 = findViewById(R.id.share_icon_mask2);
        ImageView shareIcon3 = findViewById(R.id.share_icon3);
        ImageView shareCheckMark3 = findViewById(R.id.share_icon_mask3);
        closeButton = findViewById(R.id.close_button);
        continueButton = findViewById(R.id.share_funnel_done_button);

        // Without extras there is no step content to parse, so the activity ends with
        // RESULT_AD_ERROR and returns before any view is styled.
        if (EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
            finishWithResultCode(RESULT_AD_ERROR);
            return;
        }

        stepContent = GsonUtils.getInstance().getGsonFromJson(mContent, ShareFunnelContent.class);
        if (savedInstanceState == null) {
            // A fresh start uses the content's presentation view or, when that is empty, a default
            // by funnel kind: for example an empty value with mLabel "sharefunnel" gives
            // OpportunityView.SHAREFUNNEL as a string. After recreation the saved value is used.
            mPresentationView = TextUtils.isEmpty(stepContent.getPresentationView()) ? isShareFunnel ? ClientContent.OpportunityView.SHAREFUNNEL.toString() : ClientContent.OpportunityView.TAKEOVERSHARE.toString() : stepContent.getPresentationView();
        } else {
            mPresentationView = savedInstanceState.getString("PresentationView");
        }

        // The same check mark image goes into all three mask views, which showMask and hideMask
        // later toggle per slot.
        if (!TextUtils.isEmpty(stepContent.getCheckMarkImageUrl())) {
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getCheckMarkImageUrl(), shareCheckMark1, GlideUtils.getImageLoadingFailedEventMetaData(ShareFunnelActivity.class.getSimpleName(), null));
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getCheckMarkImageUrl(), shareCheckMark2, GlideUtils.getImageLoadingFailedEventMetaData(ShareFunnelActivity.class.getSimpleName(), null));
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getCheckMarkImageUrl(), shareCheckMark3, GlideUtils.getImageLoadingFailedEventMetaData(ShareFunnelActivity.class.getSimpleName(), null));
        }

        // Every slot starts unfulfilled; onResume sets the real states, so finishedSharing is
        // false until data arrives.
        shareOptions = new ArrayList<>();
        shareOptions.add(new ShareFunnelOpportunity(shareIcon1, shareCheckMark1, false));
        shareOptions.add(new ShareFunnelOpportunity(shareIcon2, shareCheckMark2, false));
        shareOptions.add(new ShareFunnelOpportunity(shareIcon3, shareCheckMark3, false));

        if (!TextUtils.isEmpty(stepContent.getHeaderFont())) {
            header.resolveFont(stepContent.getHeaderFont());
        }

        // Header text is parsed as HTML, so the content may carry markup such as line breaks or
        // styling tags.
        if (header != null && stepContent.getHeaderMessage() != null) {
            header.setText(Html.fromHtml(stepContent.getHeaderMessage()));
        }

        setBackground(backgroundImage, stepContent);

        // The close icon is tinted with the content color when Utils.isValidColor accepts it, and
        // black otherwise; MULTIPLY mode scales the drawable's own colors by the tint.
        if(!TextUtils.isEmpty(stepContent.getCloseButtonColor()) && Utils.isValidColor(stepContent.getCloseButtonColor())) {
            closeButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(stepContent.getCloseButtonColor())), PorterDuff.Mode.MULTIPLY);
        } else {
            closeButton.getDrawable().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
        }

        // Without a header image URL the header background view is removed from layout rather than
        // left empty.
        if (!TextUtils.isEmpty(stepContent.getHeaderImageUrl())) {
            GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.getHeaderImageUrl(), headerBackgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(ShareFunnelActivity.class.getSimpleName(), null));
        } else {
           headerBackgroundImage.setVisibility(View.GONE);
        }

        // Fonts are applied before text so the offer lines render in the resolved font once text
        // is set.
        if (!TextUtils.isEmpty(stepContent.getOfferMessage1Font())) {
            offerLine1.resolveFont(stepContent.getOfferMessage1Font());
        }
        if (!TextUtils.isEmpty(stepContent.getOfferMessage2Font())) {
            offerLine2.resolveFont(stepContent.getOfferMessage2Font());
        }

        if (offerLine1 != null && stepContent.getOfferMessage1() != null) {
            offerLine1.setText(Html.fromHtml(stepContent.getOfferMessage1()));
        }

        if (offerLine2 != null && stepContent.getOfferMessage2() != null) {
            offerLine2.setText(Html.fromHtml(stepContent.getOfferMessage2()));
        }

        if (continueButton != null && stepContent.getButtonMessage() != null) {
            continueButton.setText(Html.fromHtml(stepContent.getButtonMessage()));
        }

        // The button background changes only for a non-empty color that passes validation;
        // otherwise the layout's own background stays.
        if (continueButton != null && !TextUtils.isEmpty(stepContent.getButtonColor()) && Utils.isValidColor(stepContent.getButtonColor())) {
            continueButton.setBackgroundColor(Color.parseColor(Utils.formatColor(stepContent.getButtonColor())));
        }

        closeButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        // setOnClickListener makes the overlay container clickable even with a null listener, so
        // taps on a shown dialog area are consumed instead of reaching the icons beneath.
        findViewById(R.id.overlayContainer).setOnClickListener(null);

        // restore instance state
        if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
            // Restored here so a result received before recreation still triggers confetti in the
            // next onResume.
            isOppComplete = savedInstanceState.getBoolean("isOppComplete", false);
        }

        // The close button starts fully transparent and fades in over 500 ms after the delay read
        // from LeanplumVariables.FE_CLOSE_BUTTON_DELAY.
        closeButton.setAlpha(0.0f);
        JRGAnimatorUtils.AnimatorOptions animatorOptions = new JRGAnimatorUtils.AnimatorOptions();
        animatorOptions.setDuration(500L);
        animatorOptions.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator);
        animatorOptions.setStartDelay(LeanplumVariables.FE_CLOSE_BUTTON_DELAY.value());
        JRGAnimatorUtils.playAnimation(this, R.animator.object_fade_in, closeButton, animatorOptions);

        // When the storage permission group is not granted, only an analytics event naming the
        // group and its permissions is tagged here.
        if (!PermissionUtils.checkSelfPermissionGroup(this, PermissionUtils.PermissionGroup.STORAGE)) {
            EventHandler.getInstance().tagAndroidPermissionRequestEvent(ShareFunnelActivity.class.getSimpleName(), PermissionUtils.PermissionGroup.STORAGE.getPermissionGroup(), PermissionUtils.getPermissionsFromPermissions(PermissionUtils.getPermissionsFromPermissionGroup(PermissionUtils.PermissionGroup.STORAGE)));
        }
    }

    /**
     * Runs the request on every resume, including the return from an opportunity launched from a
     * share icon, so slot states and fulfilled counts are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ClientContent.INSTANCE.getProfileOpportunities(mPresentationView, new NetworkCallback<ProfileOpportunitiesResponse>() {
            @Override
            public void onSuccess(ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                // Results are dropped when NetworkCallback.isCanceled reports this activity
                // canceled, so no views are touched after the screen has gone.
                if (!NetworkCallback.isCanceled(ShareFunnelActivity.this)) {
                    // Counts every fulfilled thumbnail in the response, including any beyond the
                    // three slots; showConfetti uses it for its pattern.
                    int fulfilledCount = 0;
                    List<OpportunityThumbnail> opportunityThumbnails = new ArrayList<>();
                    if (!EmptyUtils.isListEmpty(profileOpportunitiesResponse.getOpportunities())) {
                        JRGLog.d(TAG, "!EmptyUtils.isListEmpty(profileOpportunitiesResponse.getOpportunities())");

                        // loop through opportunities
                        for (OpportunityDTO dto : profileOpportunitiesResponse.getOpportunities()) {
                            if (dto != null) {
                                // Each conversion step may yield null, and such entries are
                                // skipped, so the thumbnail list can be shorter than the response
                                // list.
                                Opportunity opportunity = Opportunity.fromOpportunityDTO(dto);
                                if (opportunity != null) {
                                    OpportunityThumbnail thumbnail = OpportunityThumbnail.fromOpportunity(opportunity);
                                    if (thumbnail != null) {
                                        opportunityThumbnails.add(thumbnail);
                                        if (thumbnail.isFulfilled()) {
                                            fulfilledCount++;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        JRGLog.d(TAG, "EmptyUtils.isListEmpty(profileOpportunitiesResponse.getOpportunities())");
                        // An empty opportunity list completes the step, but the callback keeps
                        // running through the code below.
                        onStepComplete();
                    }

                    // Response extras replace the step content only for the matching funnel kind;
                    // they restyle the header text, background image, offer texts and button text
                    // and color, while fonts, close color, header image and check marks keep their
                    // onCreate values.
                    if (isShareFunnel && profileOpportunitiesResponse.getShareFunnelExtras() != null) {
                        stepContent = profileOpportunitiesResponse.getShareFunnelExtras();

                        if (header != null && stepContent.getHeaderMessage() != null) {
                            header.setText(Html.fromHtml(stepContent.getHeaderMessage()));
                        }

                        if (backgroundImage != null && !TextUtils.isEmpty(stepContent.getBackgroundImageUrl())) {
                            GlideUtils.loadImage(GlideUtils.getRequestManager(ShareFunnelActivity.this), stepContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(ShareFunnelActivity.class.getSimpleName(), null));
                        }

                        if (offerLine1 != null && stepContent.getOfferMessage1() != null) {
                            offerLine1.setText(Html.fromHtml(stepContent.getOfferMessage1()));
                        }

                        if (offerLine2 != null && stepContent.getOfferMessage2() != null) {
                            offerLine2.setText(Html.fromHtml(stepContent.getOfferMessage2()));
                        }

                        if (continueButton != null && stepContent.getButtonMessage() != null) {
                            continueButton.setText(Html.fromHtml(stepContent.getButtonMessage()));
                        }

                        if (continueButton != null && !TextUtils.isEmpty(stepContent.getButtonColor()) && Utils.isValidColor(stepContent.getButtonColor())) {
                            continueButton.setBackgroundColor(Color.parseColor(Utils.formatColor(stepContent.getButtonColor())));
                        }
                    }

                    // Takeover share screens take their replacement content from
                    // getTakeoverShareExtras with the same restyling as the share funnel branch.
                    if (!isShareFunnel && profileOpportunitiesResponse.getTakeoverShareExtras()!= null) {
                        stepContent = profileOpportunitiesResponse.getTakeoverShareExtras();

                        if (header != null && stepContent.getHeaderMessage() != null) {
                            header.setText(Html.fromHtml(stepContent.getHeaderMessage()));
                        }

                        if (backgroundImage != null && !TextUtils.isEmpty(stepContent.getBackgroundImageUrl())) {
                            GlideUtils.loadImage(GlideUtils.getRequestManager(ShareFunnelActivity.this), stepContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(ShareFunnelActivity.class.getSimpleName(), null));
                        }

                        if (offerLine1 != null && stepContent.getOfferMessage1() != null) {
                            offerLine1.setText(Html.fromHtml(stepContent.getOfferMessage1()));
                        }

                        if (offerLine2 != null && stepContent.getOfferMessage2() != null) {
                            offerLine2.setText(Html.fromHtml(stepContent.getOfferMessage2()));
                        }

                        if (continueButton != null && stepContent.getButtonMessage() != null) {
                            continueButton.setText(Html.fromHtml(stepContent.getButtonMessage()));
                        }

                        if (continueButton != null && !TextUtils.isEmpty(stepContent.getButtonColor()) && Utils.isValidColor(stepContent.getButtonColor())) {
                            continueButton.setBackgroundColor(Color.parseColor(Utils.formatColor(stepContent.getButtonColor())));
                        }
                    }

                    if (!EmptyUtils.isListEmpty(opportunityThumbnails)) {
                        JRGLog.d(TAG, "!EmptyUtils.isListEmpty(opportunityThumbnails)");
                        // Thumbnail i fills share slot i in response order; thumbnails beyond the
                        // three slots are not shown. Slots with no thumbnail keep their unfulfilled
                        // state and hidden icon, so fewer than three thumbnails means
                        // finishedSharing() stays false.
                        for (int i = 0; i < opportunityThumbnails.size() && i < shareOptions.size(); i++) {
                            final OpportunityThumbnail oppThumbnail = opportunityThumbnails.get(i);
                            // The slot's fulfilled flag comes from the thumbnail on each response,
                            // so a share finished elsewhere shows as done on the next resume.
                            shareOptions.get(i).setIsFulfilled(oppThumbnail.isFulfilled());
                            GlideUtils.loadImage(GlideUtils.getRequestManager(ShareFunnelActivity.this), oppThumbnail.getThumbnailUrl(), shareOptions.get(i).getOppIcon(), GlideUtils.getImageLoadingFailedEventMetaData(ShareFunnelActivity.class.getSimpleName(), null));
                            shareOptions.get(i).getOppIcon().setVisibility(View.VISIBLE);
                            // Disabled or already fulfilled thumbnails show the check mark mask
                            // and only open an information dialog; only enabled, unfulfilled ones
                            // launch an opportunity.
                            if (!oppThumbnail.isEnabled() || oppThumbnail.isFulfilled()) {
                                shareOptions.get(i).showMask();
                                shareOptions.get(i).getOppIcon().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Only thumbnails whose presentation view starts with the
                                        // takeover share view name are tagged, with the last
                                        // argument true marking a masked icon.
                                        if (checkOppThumbnailPresentationView(oppThumbnail, ClientContent.OpportunityView.TAKEOVERSHARE.toString())) {

                                            // A network is matched by a case-insensitive substring
                                            // in the description or thumbnail URL, for example a
                                            // description "Share on Facebook" contains "facebook";
                                            // several checks can match, so one tap may tag more
                                            // than one network event.
                                            if (checkOppThumbnailDescription(oppThumbnail, "fb") || checkOppThumbnailDescription(oppThumbnail, "facebook") || checkOppThumbnailThumbnailUrl(oppThumbnail, "fb") || checkOppThumbnailThumbnailUrl(oppThumbnail, "facebook")) {
                                                EventHandler.getInstance().tagTakeoverShareFacebookClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex(), true);
                                            }

                                            if (checkOppThumbnailDescription(oppThumbnail, "tw") || checkOppThumbnailDescription(oppThumbnail, "twitter") || checkOppThumbnailThumbnailUrl(oppThumbnail, "tw") || checkOppThumbnailThumbnailUrl(oppThumbnail, "twitter")) {
                                                EventHandler.getInstance().tagTakeoverShareTwitterClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex(), true);
                                            }

                                            if (checkOppThumbnailDescription(oppThumbnail, "ig") || checkOppThumbnailDescription(oppThumbnail, "instagram") || checkOppThumbnailThumbnailUrl(oppThumbnail, "ig") || checkOppThumbnailThumbnailUrl(oppThumbnail, "instagram")) {
                                                EventHandler.getInstance().tagTakeoverShareInstagramClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex(), true);
                                            }
                                        }
                                        // Shown for every tap on a masked icon, whether or not an
                                        // event was tagged.
                                        GarrolinDialog.showBasicOneButtonDialog(ShareFunnelActivity.this, oppThumbnail.getOnClickMessage(), GarrolinDialog.DISMISS_ON_PRESS);
                                    }
                                });
                            } else {
                                shareOptions.get(i).hideMask();
                                shareOptions.get(i).getOppIcon().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cleared before launching so only a RESULT_OK from this
                                        // launch, set again in onActivityResult, triggers confetti
                                        // on return.
                                        isOppComplete = false;
                                        // Share funnel thumbnails tag the funnel share click
                                        // events with the thumbnail's sort index; the takeover
                                        // check below can also match, since each uses its own
                                        // prefix.
                                        if (checkOppThumbnailPresentationView(oppThumbnail, ClientContent.OpportunityView.SHAREFUNNEL.toString())) {
                                            if (checkOppThumbnailDescription(oppThumbnail, "fb") || checkOppThumbnailDescription(oppThumbnail, "facebook") || checkOppThumbnailThumbnailUrl(oppThumbnail, "fb") || checkOppThumbnailThumbnailUrl(oppThumbnail, "facebook")) {
                                                EventHandler.getInstance().tagFunnelFacebookShareClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex());
                                            }

                                            if (checkOppThumbnailDescription(oppThumbnail, "tw") || checkOppThumbnailDescription(oppThumbnail, "twitter") || checkOppThumbnailThumbnailUrl(oppThumbnail, "tw") || checkOppThumbnailThumbnailUrl(oppThumbnail, "twitter")) {
                                                EventHandler.getInstance().tagFunnelTwitterShareClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex());
                                            }

                                            if (checkOppThumbnailDescription(oppThumbnail, "ig") || checkOppThumbnailDescription(oppThumbnail, "instagram") || checkOppThumbnailThumbnailUrl(oppThumbnail, "ig") || checkOppThumbnailThumbnailUrl(oppThumbnail, "instagram")) {
                                                EventHandler.getInstance().tagFunnelInstagramShareClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex());
                                            }
                                        }
                                        if (checkOppThumbnailPresentationView(oppThumbnail, ClientContent.OpportunityView.TAKEOVERSHARE.toString())) {
                                            if (checkOppThumbnailDescription(oppThumbnail, "fb") || checkOppThumbnailDescription(oppThumbnail, "facebook") || checkOppThumbnailThumbnailUrl(oppThumbnail, "fb") || checkOppThumbnailThumbnailUrl(oppThumbnail, "facebook")) {
                                                EventHandler.getInstance().tagTakeoverShareFacebookClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex(), false);
                                            }

                                            if (checkOppThumbnailDescription(oppThumbnail, "tw") || checkOppThumbnailDescription(oppThumbnail, "twitter") || checkOppThumbnailThumbnailUrl(oppThumbnail, "tw") || checkOppThumbnailThumbnailUrl(oppThumbnail, "twitter")) {
                                                EventHandler.getInstance().tagTakeoverShareTwitterClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex(), false);
                                            }

                                            if (checkOppThumbnailDescription(oppThumbnail, "ig") || checkOppThumbnailDescription(oppThumbnail, "instagram") || checkOppThumbnailThumbnailUrl(oppThumbnail, "ig") || checkOppThumbnailThumbnailUrl(oppThumbnail, "instagram")) {
                                                EventHandler.getInstance().tagTakeoverShareInstagramClickEvent(getOppDescription(), mSystemOppID, oppThumbnail.getSortIndex(), false);
                                            }
                                        }
                                        // Launched with MelbeVoActivity.REQUEST_CODE, which
                                        // onActivityResult matches to set isOppComplete.
                                        MelbeVoActivity.launchOpportunityIntent(ShareFunnelActivity.this, oppThumbnail.getUniqueOppID(), oppThumbnail.getSystemOppID(), new Bundle(), oppThumbnail, MelbeVoActivity.REQUEST_CODE);
                                    }
                                });
                            }

                            // mid_space1 is shown once a second slot is filled and mid_space2 once
                            // a third is, so a single thumbnail leaves both hidden.
                            if (i == 1) {
                                findViewById(R.id.mid_space1).setVisibility(View.VISIBLE);
                            }

                            if (i == 2) {
                                findViewById(R.id.mid_space2).setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        JRGLog.d(TAG, "EmptyUtils.isListEmpty(opportunityThumbnails)");
                        onStepComplete();
                    }


                    // Confetti plays whenever a launched opportunity returned RESULT_OK and
                    // content exists, whether or not a result message is set.
                    if (isOppComplete && stepContent != null) {
                        showConfetti(fulfilledCount);
                    }

                    // isOppComplete is cleared only along this result-message path, either when
                    // the dialog is shown, when okay is tapped, or when the bundle check fails.
                    if (isOppComplete                     && stepContent != null && !TextUtils.isEmpty(stepContent.getResultMessage())){
                        // The dialog reuses the step's own JSON as its base content with only the
                        // header replaced by the result message.
                        FancyDialogContent fancyDialogContent = new Gson().fromJson(mContent, FancyDialogContent.class);
                        fancyDialogContent.setHeaderMessage(stepContent.getResultMessage());
                        Bundle bundle = new Bundle();
                        bundle.putString("step_content", new Gson().toJson(fancyDialogContent));
                        if (!EmptyUtils.isBundleEmpty(bundle)) {
                            if (showOverlayFragment(FancyDialogFragment.getOneLineOneButtonDialog(bundle, new FancyDialogFragment.OnClickListener() {
                                @Override
                                public void onOkayClick(View view, ImageView icon1, TextView header) {
                                    hideOverlayFragment();
                                    if (isShareFunnel) {
                                        EventHandler.getInstance().tagFunnelShareRollupClickEvent(getOppDescription(), mSystemOppID);
                                    }
                                    isOppComplete = false;
                                }

                                @Override
                                public void onNoThanksClick(View view, ImageView icon1, TextView header) {
                                }
                            }))) {
                                if (isShareFunnel) {
                                    EventHandler.getInstance().tagFunnelShareRollupViewEvent(getOppDescription(), mSystemOppID);
                                }
                                // Clearing the flag once the dialog is on screen keeps later
                                // resumes from showing it again.
                                isOppComplete = false;
                            }
                        } else {
                            isOppComplete = false;
                        }
                    }

                    // When every slot is fulfilled, either the continue button replaces the second
                    // offer line or the offer line stays, as the current content's
                    // getButtonVisible decides.
                    if (finishedSharing()) {
                        if (stepContent.getButtonVisible()) {
                            continueButton.setVisibility(View.VISIBLE);
                            offerLine2.setVisibility(View.GONE);
                        } else {
                            continueButton.setVisibility(View.GONE);
                            offerLine2.setVisibility(View.VISIBLE);
                        }

                        if (isShareFunnel) {
                            EventHandler.getInstance().tagFunnelShareCompleteEvent(getOppDescription(), mSystemOppID);
                        }
                    }
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                // Failure ends the activity with RESULT_AD_ERROR unless NetworkCallback.isCanceled
                // reports it canceled.
                if (!NetworkCallback.isCanceled(ShareFunnelActivity.this)) {
                    finishWithResultCode(RESULT_AD_ERROR);
                }
            }
        });
    }

    /**
     * Android delivers this before onResume, so the flag set here is already visible to the
     * request that onResume starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case MelbeVoActivity.REQUEST_CODE: {
                JRGLog.log(requestCode, resultCode);
                switch (resultCode) {
                    case RESULT_OK: {
                        // Only RESULT_OK for the opportunity request code marks completion; other
                        // results leave isOppComplete as it was.
                        isOppComplete = true;
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a shown dialog; only with no overlay on the back stack does it act as
        // the close button, so back and close share the forfeiture flow.
        if (!hideOverlayFragment()) {
            if (closeButton != null) {
                closeButton.callOnClick();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Forwards the permission outcome to PermissionUtils, which reports a map of permission names
     * to grant state that is tagged as an analytics event.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        JRGLog.log(requestCode, permissions, grantResults);

        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionUtils.OnUserPermissionCheckListener() {
            @Override
            public void onUserPermissionCheckComplete(Map<String, Boolean> permissionsStatus) {
                EventHandler.getInstance().tagUserAndroidPermissionsEvent(permissionsStatus);
            }
        });
    }

    /**
     * Keeps the current values as defaults, so a bundle missing either key leaves that field
     * unchanged.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        isOppComplete = savedInstanceState.getBoolean("isOppComplete", isOppComplete);
        mPresentationView = savedInstanceState.getString("PresentationView", mPresentationView);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the reads in onCreate and onRestoreInstanceState.
        outState.putBoolean("isOppComplete", isOppComplete);
        outState.putString("PresentationView", mPresentationView);
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles the close and done buttons; other views never reach this listener because only those
     * two register it.
     */
    @Override
    public void onClick(View view) {
        // close button
        if (view.getId() == R.id.close_button) {
            // The abandon event is tagged on every close tap, including when all slots are already
            // shared.
            if (isShareFunnel) {
                EventHandler.getInstance().tagFunnelShareAbandonEvent(getOppDescription(), mSystemOppID);
            }

            // The step completes at once when all three slots are fulfilled or when no forfeiture
            // message is set; only otherwise is the confirmation dialog built.
            if (finishedSharing()) {
                onStepComplete();
            } else if (TextUtils.isEmpty(stepContent.getForfeitureMessage())) {
                onStepComplete();
            } else {
                String headerMessage = !TextUtils.isEmpty(stepContent.getForfeitureMessage()) ? stepContent.getForfeitureMessage() : "Wait are you sure you\ndon't want bonus entries?";
                // Empty button texts fall back to "No, go back" and "OK".
                String noMessage  = !TextUtils.isEmpty(stepContent.getForfeitureButtonNoMessage()) ? stepContent.getForfeitureButtonNoMessage() : "No, go back";
                String yesMessage  = !TextUtils.isEmpty(stepContent.getForfeitureButtonYesMessage()) ? stepContent.getForfeitureButtonYesMessage() : "OK";

                // The forfeiture dialog starts from the step's JSON and overrides the header and
                // both button texts.
                FancyDialogContent content = new Gson().fromJson(mContent, FancyDialogContent.class);
                content.setHeaderMessage(headerMessage);
                content.setPositiveMessage(yesMessage);
                content.setNegativeMessage(noMessage);
                Bundle bundle = new Bundle();
                bundle.putString("step_content", new Gson().toJson(content));
                // onOkayClick (the yes button) also completes the step. onNoThanksClick (the no
                // button) only hides the dialog and keeps the user on this screen.
                if (showOverlayFragment(FancyDialogFragment.getOneLineTwoButtonDialog(bundle, new FancyDialogFragment.OnClickListener() {
                    @Override
                    public void onOkayClick(View view, ImageView icon1, TextView header) {
                        hideOverlayFragment();
                        if (isShareFunnel) {
                            EventHandler.getInstance().tagFunnelShareForfeitureClickEvent(getOppDescription(), mSystemOppID, "I don't want more");
                        }
                        onStepComplete();
                    }

                    @Override
                    public void onNoThanksClick(View view, ImageView icon1, TextView header) {
                        hideOverlayFragment();
                        if (isShareFunnel) {
                            EventHandler.getInstance().tagFunnelShareForfeitureClickEvent(getOppDescription(), mSystemOppID, "I want more entries!");
                        }
                    }
                }))) {
                    if (isShareFunnel) {
                        EventHandler.getInstance().tagFunnelShareForfeitureViewEvent(getOppDescription(), mSystemOppID);
                    }
                } else {
                    // If the dialog cannot be shown, the step completes directly, the same as when
                    // no forfeiture message is set.
                    onStepComplete();
                }
            }
        }

        // done button
        else if (view.getId() == R.id.share_funnel_done_button) {
            // Done completes the step regardless of how many slots are fulfilled.
            if (isShareFunnel) {
                EventHandler.getInstance().tagFunnelShareCompleteClickEvent(getOppDescription(), mSystemOppID);
            }
            onStepComplete();
        }
    }

    /**
     * Returns true only when every slot is fulfilled; for example flags true, true, false give
     * false. With all three slots always present, an empty response leaves it false.
     */
    private boolean finishedSharing() {
        boolean finished = true;
        for (ShareFunnelOpportunity shareFunnelOpportunity : shareOptions) {
            // Once finished turns false it stays false, since the condition fails for every later
            // slot.
            if (!(finished && shareFunnelOpportunity.getIsFulfilled())) {
                finished = false;
            }
        }
        return finished;
    }

    /**
     * Shows the container and puts the fragment in it, adding a back stack entry named after the
     * fragment class that hideOverlayFragment later pops. commitAllowingStateLoss lets the commit
     * go through even after the state has been saved.
     */
    private boolean showOverlayFragment(Fragment fragment) {
        try {
            findViewById(R.id.overlayContainer).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.overlayContainer, fragment, fragment.getClass().getSimpleName()).addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
            return true;
        } catch (Exception e) {
            System.gc();
        } catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
        }
        return false;
    }

    /**
     * Pops one back stack entry and hides the container, returning false when nothing is stacked
     * so onBackPressed can fall through to the close flow.
     */
    private boolean hideOverlayFragment() {
        if (getSupportFragmentManager() != null && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            findViewById(R.id.overlayContainer).setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    /**
     * True when the thumbnail's presentation view begins with the given view name; null thumbnails
     * and empty views give false.
     */
    private boolean checkOppThumbnailPresentationView(OpportunityThumbnail thumbnail, String view) {
        return thumbnail != null && !TextUtils.isEmpty(thumbnail.getPresentationView()) && thumbnail.getPresentationView().startsWith(view);
    }

    /**
     * Case-insensitive substring test on the description; short keys such as "tw" match any
     * description containing those letters.
     */
    private boolean checkOppThumbnailDescription(OpportunityThumbnail thumbnail, String string) {
        return thumbnail != null && !TextUtils.isEmpty(thumbnail.getOppDescription()) && thumbnail.getOppDescription().toLowerCase().contains(string.toLowerCase());
    }

    /**
     * Same case-insensitive substring test applied to the thumbnail URL.
     */
    private boolean checkOppThumbnailThumbnailUrl(OpportunityThumbnail thumbnail, String string) {
        return thumbnail != null && !TextUtils.isEmpty(thumbnail.getThumbnailUrl()) && thumbnail.getThumbnailUrl().toLowerCase().contains(string.toLowerCase());
    }


    /**
     * Plays confetti bursts by fulfilled count when the FE_SHARE_FUNNEL_CONFETTI variable is on.
     * With a count of 3 the size is 2.0: horizontal top at 0 ms, horizontal center at 500,
     * horizontal bottom at 1000, vertical start and end at 500, and vertical center at 0.
     */
    private void showConfetti(int fulfilledCount) {
        if (LeanplumVariables.FE_SHARE_FUNNEL_CONFETTI.value()) {
            // Counts above three keep size 0 and get only the three horizontal bursts, since the
            // vertical ones test exact counts.
            float size = 0.0f;
            if (fulfilledCount == 1) {
                size = 1;
            } else if (fulfilledCount == 2) {
                size = 1.5f;
            } else if (fulfilledCount == 3) {
                size = 2.0f;
            }

            Handler handler = new Handler();

            // Horizontal bursts stack by count: top for 1 or more, center after 500 ms for 2 or
            // more, bottom after 1000 ms for 3 or more.
            if (fulfilledCount > 0) {
                float finalSize = size;
                handler.postDelayed(() -> ParticleUtils.Instance.showConfettiHorizontalTop(ShareFunnelActivity.this, findViewById(R.id.confettiStartTop), findViewById(R.id.confettiEndTop), finalSize), 0);
            }

            if (fulfilledCount > 1) {
                float finalSize1 = size;
                handler.postDelayed(() -> ParticleUtils.Instance.showConfettiHorizontalCenter(ShareFunnelActivity.this, findViewById(R.id.confettiStartCenter), findViewById(R.id.confettiEndCenter), finalSize1), 500);
            }

            if (fulfilledCount > 2) {
                float finalSize2 = size;
                handler.postDelayed(() -> ParticleUtils.Instance.showConfettiHorizontalBottom(ShareFunnelActivity.this, findViewById(R.id.confettiStartBottom), findViewById(R.id.confettiEndBottom), finalSize2), 1000);
            }

            // With a count of 2 the size is 1.5 and the vertical start and end bursts fire at 0 ms
            // next to the two horizontal ones; a count of 1 gets only the top and vertical center
            // bursts at size 1.
            if (fulfilledCount == 2 || fulfilledCount == 3) {
                float finalSize3 = size;
                handler.postDelayed(() -> ParticleUtils.Instance.showConfettiVerticalStart(ShareFunnelActivity.this, findViewById(R.id.confettiTopStart), finalSize3), fulfilledCount == 3 ? 500 : 0);
            }

            if (fulfilledCount == 1 || fulfilledCount == 3) {
                float finalSize4 = size;
                handler.postDelayed(() -> ParticleUtils.Instance.showConfettiVerticalCenter(ShareFunnelActivity.this, findViewById(R.id.confettiTopCenter), finalSize4), 0);
            }

            if (fulfilledCount == 2 || fulfilledCount == 3) {
                float finalSize5 = size;
                handler.postDelayed(() -> ParticleUtils.Instance.showConfettiVerticalEnd(ShareFunnelActivity.this, findViewById(R.id.confettiTopEnd), finalSize5), fulfilledCount == 3 ? 500 : 0);
            }
        }
    }
}
