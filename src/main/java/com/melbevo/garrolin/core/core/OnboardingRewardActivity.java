/*
 * Shows an onboarding reward screen built from the JSON in the "step_content" extra: a background
 * image, an HTML button label and a button tint, with the continue button calling the inherited
 * onStepComplete. The same JSON is parsed twice, as OnboardingRewardContent for the views and as
 * OnboardingEventsContent for the view event sent to EventHandler. A touch listener shifts the
 * label while the button is held.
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

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.adunits.GarrolinAdActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.steps.contents.OnboardingEventsContent;
import com.melbevo.garrolin.core.core.steps.contents.OnboardingRewardContent;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.garrolin.scratch.FancyDialogFragment;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Presents the user with the reward from completing
 * onboarding(s)
 */
public class OnboardingRewardActivity extends GarrolinAdActivity {

  private static final String TAG = FancyDialogFragment.class.getSimpleName();

  public static final int REQUEST_CODE = 6272;

  OnboardingRewardContent stepContent;

  OnboardingEventsContent eventsContent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding_reward);
    // With no extras, onCreate stops here and the views below are not set up.
    if(EmptyUtils.isBundleEmpty(safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(getIntent()))){
      onStepComplete(); // no extras were passed in
      return;
    }
    // Both content objects come from the same extra, so fields of the two types are read from one
    // JSON object.
    stepContent = GsonUtils.getInstance().getGsonFromJson(IntentUtils.getString(getIntent(),
            "step_content"), OnboardingRewardContent.class);

    eventsContent = GsonUtils.getInstance().getGsonFromJson(IntentUtils.getString(getIntent(),
            "step_content"), OnboardingEventsContent.class);

    ImageView onboardingRewardImage = (ImageView) findViewById(R.id.onboarding_reward_image);
    ImageButton continueButton = (ImageButton) findViewById(R.id.onboarding_continue);
    CustomTextView continueButtonText = (CustomTextView) findViewById(R.id.continue_button_text);

    // An empty URL leaves whatever image the layout already shows.
    if (!TextUtils.isEmpty(stepContent.getBackgroundImageUrl())) {
      GlideUtils.loadImage(GlideUtils.getRequestManager(this),
                           stepContent.getBackgroundImageUrl(), onboardingRewardImage, null);
    }

    if (!TextUtils.isEmpty(stepContent.getButtonMessage())) {
      continueButtonText.setText(Html.fromHtml(stepContent.getButtonMessage()));
    }

    // The color must be non-empty and pass Utils.isValidColor, then goes through Utils.formatColor
    // before parseColor; any other value falls back to orange_normal, and MULTIPLY tints the
    // drawable by that color.
    if (!TextUtils.isEmpty(stepContent.getButtonColor()) && Utils.isValidColor(stepContent.getButtonColor())) {
      continueButton.getDrawable()
                    .setColorFilter(Color.parseColor(Utils.formatColor(stepContent.getButtonColor())),
                                    PorterDuff.Mode.MULTIPLY);
    } else {
      continueButton.getDrawable()
                    .setColorFilter(getResources().getColor(R.color.orange_normal), PorterDuff.Mode.MULTIPLY);
    }
    // The touch listener only adjusts padding and leaves the event unhandled, so the click
    // listener below still fires.
    setTouchListener(continueButton, continueButtonText);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onStepComplete();
      }
    });

    // Sent once per creation, and only when extras were present, since the empty-extras path
    // returns earlier.
    EventHandler.getInstance().tagOnboardingViewEvent(eventsContent);
  }

  private void setTouchListener(ImageButton button, final CustomTextView buttonText) {
    // The layout's bottom padding is captured once, so release can restore it after presses have
    // zeroed it.
    final int buttonTextPadding = buttonText.getPaddingBottom();
    button.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        JRGLog.d(TAG, String.format("MotionEvent(%s)", event.toString()));

        // Release-type actions restore the bottom padding; every other action, including
        // ACTION_DOWN and ACTION_MOVE, drops it to zero, making the label appear to sink while
        // pressed. Left, top and right padding are always set to zero.
        switch (event.getAction()) {
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_OUTSIDE:
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_HOVER_EXIT:
          case MotionEvent.ACTION_BUTTON_RELEASE:
            buttonText.setPadding(0, 0, 0, buttonTextPadding);
            break;
          default:
            buttonText.setPadding(0, 0, 0, 0);
            break;
        }
        // Returning false lets the button's own press state and click handling still run.
        return false;
      }
    });
  }

  public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
    if (intent == null) {
      // For a null intent the bundle comes from DexBridge.generateEmptyObject rather than
      // getExtras.
      return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
    }
    return intent.getExtras();
  }
}
