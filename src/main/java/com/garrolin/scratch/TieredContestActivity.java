/*
 * Shows a tiered contest screen and lets the user buy contest entries with tokens. onCreate parses
 * the step JSON in mContent into ContestTiersContent, fills the action bar and up to six tier
 * images from it, and reads the token balance from the local bank table. A tier tap goes to
 * submit, which checks the step's enabled flag and that balance, then asks for confirmation in one
 * or two dialogs before executeOpportunityStep sends the entry request. A static flag blocks a
 * second request while one is pending. The callbacks show their dialogs only when NetworkCallback
 * does not report this activity canceled; it registers in onResume and unregisters in onPause.
 */
package com.garrolin.scratch;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.responses.ContestEntryResponse;
import com.melbevo.garrolin.core.core.api.responses.ContestTiersContent;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.DecimalFormatter;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.garrolin.scratch.lib.R;

import java.util.ArrayList;
import java.util.List;

public class TieredContestActivity extends PrizeActivity implements NewActionBar.OnCloseButtonClickListener {

  /**
   * Static, so it is shared by every instance of this activity in the process. It is set before a
   * request goes out and cleared in both callbacks, so taps while a request is pending do nothing.
   */
  private static boolean isExecutingOpportunityStep = false;
  /**
   * Set only in onCreate. If no bank entity exists it stays 0, so any tier with a positive
   * DiscountTokens gets the not-enough-tokens dialog.
   */
  private int mTokensInBank;
  /**
   * Written together with mTierID in the first confirmation dialog, just before
   * executeOpportunityStep reads both. The request therefore uses the tier the user last
   * confirmed.
   */
  private int mEntries;
  private String mTierID;
  private ContestTiersContent stepContent;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tiered_contest);

    if (EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
      onStepComplete();
    }

    try {

      // A null result and a JsonParseException both end in onStepNoFill and an early return. This
      // means setupViews and the code after it never see a null stepContent.
      stepContent = GsonUtils.getInstance().getGsonFromJson(mContent, ContestTiersContent.class);

      if (stepContent == null) {
        onStepNoFill();
        return;
      }

    } catch (JsonParseException e) {
      onStepNoFill();
      return;
    }

    setupViews();

    EventHandler.getInstance().tagTakeoverTieredContestViewEvent(stepContent.oppDescription, mSystemOppID);

    // If no bank row exists, entity is null and mTokensInBank keeps its default of 0.
    UserBankEntity entity = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userBankDao().queryUserBanks();

    if (entity != null) {
      mTokensInBank = entity.getTokens();
    }

    // ADJUST_NOTHING keeps the window from resizing or panning when a soft keyboard opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {

    // The home button closes without an exit animation and without calling setResult, so whatever
    // result was set earlier stands.
    if (item.getItemId() == android.R.id.home) {
      finish();
      overridePendingTransition(0, 0);
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    // Back always reports RESULT_CANCELED. Calling overridePendingTransition(0, 0) after finish
    // turns off the exit animation.
    setResult(RESULT_CANCELED);
    finish();
    overridePendingTransition(0, 0);
  }

  private void setupViews() {

    ImageView backgroundIV = findViewById(R.id.background_image);
    NewActionBar newActionBar = findViewById(R.id.action_bar);
    ImageView closeButton = newActionBar.getCloseButton();

    // TOKENS IN BANK
    String tokensInBank = DecimalFormatter.format(Utils.getUserTokensAmount());
    // The shown balance comes from Utils.getUserTokensAmount, not from mTokensInBank, which is the
    // value submit checks.
    newActionBar.setTokenTextText(tokensInBank);

    // BACKGROUND COLOR
    if (!TextUtils.isEmpty(stepContent.BackgroundColor) && Utils.isValidColor(stepContent.BackgroundColor)) {
      backgroundIV.setBackgroundColor(Color.parseColor(Utils.formatColor(stepContent.BackgroundColor)));
      newActionBar.setRootBackgroundResource(android.R.color.transparent);
    }

    // BACKGROUND IMAGE
    if (!TextUtils.isEmpty(stepContent.BackgroundUrl)) {

      // The image loads into the same view that may already have the background color. The bitmap
      // is drawn over that color.
      GlideUtils.loadImage(GlideUtils.getRequestManager(this), stepContent.BackgroundUrl, backgroundIV, GlideUtils.getImageLoadingFailedEventMetaData(TieredContestActivity.class.getSimpleName(), null));

      newActionBar.setRootBackgroundResource(android.R.color.transparent);
    }

    // CLOSE BUTTON
    newActionBar.setOnCloseButtonClickListener(this);

    // TIERED OFFER IMAGES
    ImageView tieredContestOfferImage1 = findViewById(R.id.tiered_offer_image1);
    ImageView tieredContestOfferImage2 = findViewById(R.id.tiered_offer_image2);
    ImageView tieredContestOfferImage3 = findViewById(R.id.tiered_offer_image3);
    ImageView tieredContestOfferImage4 = findViewById(R.id.tiered_offer_image4);
    ImageView tieredContestOfferImage5 = findViewById(R.id.tiered_offer_image5);
    ImageView tieredContestOfferImage6 = findViewById(R.id.tiered_offer_image6);

    // The order of this list matches tier order: view i shows contest_tiers[i]. Views beyond the
    // tiers given stay empty.
    List<ImageView> offerImages = new ArrayList<>();
    offerImages.add(tieredContestOfferImage1);
    offerImages.add(tieredContestOfferImage2);
    offerImages.add(tieredContestOfferImage3);
    offerImages.add(tieredContestOfferImage4);
    offerImages.add(tieredContestOfferImage5);
    offerImages.add(tieredContestOfferImage6);

    // LOAD THE CORRECT IMAGE FOR EACH VIEW AND SET ONCLICKLISTENER TO HANDLE SUBMISSION
    for (int i = 0; i < offerImages.size() && i < stepContent.contest_tiers.size(); i++) {

      ContestTiersContent.ContestTier offer = stepContent.contest_tiers.get(i);
      GlideUtils.loadImage(GlideUtils.getRequestManager(this), offer.ImageUrl, offerImages.get(i), GlideUtils.getImageLoadingFailedEventMetaData(TieredContestActivity.class.getSimpleName(), null));

      offerImages.get(i).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
          // Entries is parsed as an int on each tap for the analytics event. A non-numeric value
          // throws NumberFormatException before submit runs.
          EventHandler.getInstance().tagTakeoverTieredContestClickEvent(stepContent.oppDescription,mSystemOppID, Integer.parseInt(offer.Entries));
          submit(offer);
        }
      });
    }

    // TITLE TEXT
    if (stepContent.HeaderMessage != null) {
      // Html.fromHtml(...).toString() drops any markup, so the title gets plain text only.
      newActionBar.setTitleText(Html.fromHtml(stepContent.HeaderMessage).toString());
    }
    if (!TextUtils.isEmpty(stepContent.HeaderMessageColor) && Utils.isValidColor(stepContent.HeaderMessageColor)) {
      newActionBar.setTitleTextColor(Color.parseColor(Utils.formatColor(stepContent.HeaderMessageColor)));
    }

    // ANIMATE IN CLOSE BUTTON
    if (closeButton != null) {
      // The button starts fully transparent. It fades in over 500 ms after the delay from
      // FE_CLOSE_BUTTON_DELAY.
      closeButton.setAlpha(0f);

      JRGAnimatorUtils.AnimatorOptions animatorOptions = new JRGAnimatorUtils.AnimatorOptions();
      animatorOptions.setDuration(500L);
      animatorOptions.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator);
      animatorOptions.setStartDelay(LeanplumVariables.FE_CLOSE_BUTTON_DELAY.value());

      JRGAnimatorUtils.playAnimation(this, R.animator.object_fade_in, closeButton, animatorOptions);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // This pairs with the unregister in onPause. While paused, NetworkCallback.isCanceled lets the
    // request callbacks skip their dialogs.
    NetworkCallback.register(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    NetworkCallback.unregister(this);
  }

  private void submit(final ContestTiersContent.ContestTier offer) {

    // A disabled step never checks tokens. It only shows the content's onClickMessage.
    if (stepContent.isEnabled) {

      // An equal balance is enough. With 100 tokens, DiscountTokens "100" passes and "101" shows
      // the not-enough-tokens dialog.
      if (Integer.parseInt(offer.DiscountTokens) <= mTokensInBank) { // User has enough moola

        GarrolinDialog.showTwoButtonMessageDialog(
            this,
            "Are you sure you want to submit " + offer.Entries + " entries into this contest for " + offer.DiscountTokens + " tokens?",
            "No, Go back",
            "Yes, I'm sure",
            new GarrolinDialog.GarrolinDialogOnClickListener() {
              @Override
              public void onPositiveClick(final GarrolinDialog.CustomDialog customDialog) {
                customDialog.dismiss();

                // CHECK IF USER HAS AN EMAIL ATTACHED TO ACCOUNT
                String emailAddress = ClientContent.INSTANCE.getUserProfile().getUserEmail();

                // These are stored before the email branch because both paths end in
                // executeOpportunityStep, which reads them.
                mEntries = Integer.parseInt(offer.Entries);
                mTierID = offer.TierID;

                // With an email on file the user must confirm it in a second dialog. With no email
                // (empty or null), the entry is sent right away.
                if (!TextUtils.isEmpty(emailAddress)) {

                  GarrolinDialog.showEmailAddressConfirmationDialog(TieredContestActivity.this,
                      "If you are the winner, you will be" + "<br>" + "contacted at:", emailAddress,
                      "No, Go Back", "Yes, Submit", new GarrolinDialog.GarrolinDialogOnClickListener() {
                        @Override public void onPositiveClick(final GarrolinDialog.CustomDialog customDialog) {
                          customDialog.dismiss();
                          executeOpportunityStep();
                        }

                        @Override public void onNegativeClick(final GarrolinDialog.CustomDialog customDialog) {
                          customDialog.dismiss();
                        }
                      });
                } else {
                  executeOpportunityStep();
                }
              }

              @Override
              public void onNegativeClick(final GarrolinDialog.CustomDialog customDialog) {
                customDialog.dismiss();
              }
            });
      } else {

        GarrolinDialog.showBasicOneButtonDialog(
            this, "You don't have enough tokens.", GarrolinDialog.DISMISS_ON_PRESS
        );

      }
    } else {
      // STEP ISN'T ENABLED
      GarrolinDialog.showBasicOneButtonDialog(
          this, stepContent.onClickMessage, GarrolinDialog.DISMISS_ON_PRESS
      );

    }
  }

  private void executeOpportunityStep() {

    // When a request is already pending, this call does nothing and no spinner is shown.
    if (!isExecutingOpportunityStep) {

      isExecutingOpportunityStep = true;
      // Shown only when a request goes out, so that request's callback dismisses it.
      showSpinningCloverDialog("Entering contest...");

      // The step number comes from mOpportunityStep. The callback below is the only place the flag
      // and the spinner are reset.
      ClientContent.INSTANCE.enterContest(
          mUniqueOppID, mSystemOppID, mEntries, mOpportunityStep.getStepNumber(), mTierID, new NetworkCallback<ContestEntryResponse>() {
            @Override
            public void onSuccess(final ContestEntryResponse contestEntryResponse) {

              // The flag is cleared and the spinner dismissed before the canceled check. This way
              // both are reset even when the activity is paused and no result dialog appears.
              isExecutingOpportunityStep = false;
              dismissSpinningCloverDialog();

              if (!NetworkCallback.isCanceled(TieredContestActivity.this)) {

                EventHandler.getInstance().tagTakeoverTieredContestSuccessEvent(stepContent.oppDescription, mSystemOppID, mEntries);

                GarrolinDialog.showBasicOneButtonDialog(
                    TieredContestActivity.this, contestEntryResponse.getMessage(), new GarrolinDialog.GarrolinDialogOnClickListener() {
                      @Override
                      public void onPositiveClick(final GarrolinDialog.CustomDialog customDialog) {
                        customDialog.dismiss();
                        // The activity closes only after the user taps the dialog's positive
                        // button. The result is RESULT_OK only when the server marks the entry
                        // valid.
                        if (contestEntryResponse.isValid) {
                          setResult(RESULT_OK);
                        } else {
                          setResult(RESULT_CANCELED);
                        }
                        finish();
                      }

                      @Override
                      public void onNegativeClick(final GarrolinDialog.CustomDialog customDialog) {
                        customDialog.dismiss();
                      }
                    }
                );
              }
            }

            @Override
            public void onFailure(final NetworkError networkError) {

              isExecutingOpportunityStep = false;
              dismissSpinningCloverDialog();

              if (!NetworkCallback.isCanceled(TieredContestActivity.this)) {

                // On failure the activity stays open with its state intact. Because the flag is
                // already cleared, the user can tap a tier again.
                GarrolinDialog.showBasicErrorOneButtonDialog(
                    TieredContestActivity.this,
                    networkError.mNetworkErrorMessage,
                    GarrolinDialog.DISMISS_ON_PRESS,
                    networkError.mDetails,
                    networkError.mNetworkErrorMessage,
                    networkError.mType
                );
              }
            }
          }
      );
    }
  }

  @Override
  public void onCloseButtonClick() {

    if (!TextUtils.isEmpty(stepContent.CloseButtonAction)) {

      // Upper-casing makes the match case-insensitive, so "cancel" gives RESULT_CANCELED. Every
      // other value, and an empty or missing action, gives RESULT_OK.
      String closeButtonAction = stepContent.CloseButtonAction.toUpperCase();

      switch (closeButtonAction) {

        case "CANCEL":
          finishWithResultCode(RESULT_CANCELED);
          break;

        case "COMPLETE":
          finishWithResultCode(RESULT_OK);
          break;

        default:
          finishWithResultCode(RESULT_OK);

      }
    } else {
      finishWithResultCode(RESULT_OK);
    }
  }
}
