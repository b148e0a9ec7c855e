/*
 * Shows a large ad screen for one step and completes the step when that screen returns. show()
 * parses the step label's JSON content with Gson into AdLargeContent. It then builds an
 * AdLargeActivity intent flagged REORDER_TO_FRONT, adds the object URL and default timer as
 * extras, and starts it under AdLargeActivity.PREROLL_ACTIVITY_REQUEST_CODE. onActivityResult then
 * calls fireStepComplete(false) whatever the outcome. The static wrappers log each platform call
 * and skip it, or return a placeholder, when the intent is null.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.AdLargeActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdLargeStep<TContainer> extends OpStep<TContainer> {

  /**
   * Parcelable creator that rebuilds a step through the Parcel constructor, which leaves restoring
   * to OpStep.
   */
  public static Parcelable.Creator<AdLargeStep> CREATOR = new Parcelable.Creator<AdLargeStep>() {
    @Override
    public AdLargeStep createFromParcel(Parcel in) {
      return new AdLargeStep(in);
    }

    @Override
    public AdLargeStep[] newArray(int size) {
      return new AdLargeStep[size];
    }
  };

  public AdLargeStep(Parcel parcel) {
    super(parcel);
  }

  public AdLargeStep(String oppId, OpportunityStep step, OpStepLabel opStepLabel,
      TContainer container, Bundle stepParams) {
    super(oppId, step, opStepLabel, container, stepParams);
  }

  @Override
  public void show() {
    super.show();
    Gson gson = new Gson();
    // Gson fills the private fields from the JSON keys obj_url and default_timer. For example,
    // {"obj_url":"u","default_timer":5} yields extras "u" and 5. A missing key leaves null or 0,
    // and malformed JSON throws. Null content makes fromJson return null, so the getters below
    // would throw NullPointerException.
    AdLargeContent content = gson.fromJson(opStepLabel.getContent(), AdLargeContent.class);
    Intent intent = createIntent(AdLargeActivity.class);
    // REORDER_TO_FRONT brings an AdLargeActivity already in the task to the front rather than
    // creating a second instance.
    safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "obj_url", content.getObjUrl());
    safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(intent, "default_timer", content.getDefaultTimer());
    // The request code comes from AdLargeActivity. onActivityResult here does not check it, so any
    // result completes the step.
    safedk_AdLargeStep_startActivityForResult_7703a901efc6f1d13e0806811896b732(this, intent, AdLargeActivity.PREROLL_ACTIVITY_REQUEST_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode and data are ignored, so a cancelled ad screen and a finished one complete the
    // step alike.
    fireStepComplete(false);
  }

  /**
   * Skips the launch when the intent is null. No result then arrives, and the step is never
   * completed.
   */
  public static void safedk_AdLargeStep_startActivityForResult_7703a901efc6f1d13e0806811896b732(AdLargeStep step,
      Intent intent, int requestCode) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/AdLargeStep;->startActivityForResult(Landroid/content/Intent;I)V");
    if (intent == null) {
      return;
    }
    step.startActivityForResult(intent, requestCode);
  }

  /**
   * Returns the flagged intent, or a DexBridge placeholder if the intent is null.
   */
  public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.addFlags(flags);
  }

  /**
   * Adds a String extra and returns the intent; a null intent gets a placeholder instead.
   */
  public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  /**
   * int overload with the same null handling. The timer travels as an int extra.
   */
  public static Intent safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(Intent intent, String name, int value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  private class AdLargeContent {

    @SerializedName("obj_url")
    private String obj_url;
    /**
     * Being an int, a missing default_timer becomes 0, and a fractional JSON value makes parsing
     * fail.
     */
    @SerializedName("default_timer")
    private int default_timer;

    public String getObjUrl() {
      return obj_url;
    }

    public int getDefaultTimer() {
      return default_timer;
    }
  }
}
