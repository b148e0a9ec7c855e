/*
 * Shows a countdown screen for one opportunity step and then reports that step complete. show()
 * builds a CountdownActivity intent with the inherited createIntent. It adds the URL, label,
 * opportunity id and step number as extras, then launches the activity for a result under
 * REQUEST_CODE. Any result that comes back goes to onActivityResult, which calls
 * fireStepComplete(false). The static wrappers log each platform call and skip it, or return a
 * placeholder, when the intent is null.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.CountdownActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.Serializable;

public class ActivePostRollStep<TContainer> extends OpStep<TContainer> implements Serializable {
  /**
   * Request code handed to startActivityForResult. onActivityResult here never compares against
   * it, so any result delivered to this step completes it.
   */
  public static final int REQUEST_CODE = 2777;
  /**
   * Parcelable creator that rebuilds a step through the Parcel constructor. All restoring of state
   * is left to OpStep's Parcel constructor.
   */
  public static Parcelable.Creator<ActivePostRollStep> CREATOR = new Parcelable.Creator<ActivePostRollStep>() {
    @Override
    public ActivePostRollStep createFromParcel(Parcel in) {
      return new ActivePostRollStep(in);
    }

    @Override
    public ActivePostRollStep[] newArray(int size) {
      return new ActivePostRollStep[size];
    }
  };

  public ActivePostRollStep(Parcel parcel) {
    super(parcel);
  }

  public ActivePostRollStep(String opportunityId, OpportunityStep step, OpStepLabel opStepLabel,
      TContainer container, Bundle stepParams) {
    super(opportunityId, step, opStepLabel, container, stepParams);
  }

  @Override
  public void show() {
    super.show();
    Intent intent = createIntent(CountdownActivity.class);
    // The URL is read from the label params under "obj_url" and cast to String. A value of another
    // type throws ClassCastException, and a missing key stores a null extra.
    safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "url",
        (String) opStepLabel.getParams().get("obj_url"));
    safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "label", opStepLabel.getLabel());
    safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "oppId", opStep.getOpportunity().getOppId());
    safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(intent, "stepNumber", opStep.getStepNumber());
    // The launch comes last so the activity starts with all four extras already set.
    safedk_ActivePostRollStep_startActivityForResult_5519ad77dae6eadd512146c6d0e98b64(this, intent, REQUEST_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode and data are ignored, so a cancelled countdown completes the step the same way a
    // finished one does.
    fireStepComplete(false);
  }

  /**
   * Returns without launching when the intent is null. In that case no result ever arrives, and
   * the step never reaches fireStepComplete.
   */
  public static void safedk_ActivePostRollStep_startActivityForResult_5519ad77dae6eadd512146c6d0e98b64(ActivePostRollStep step,
      Intent intent, int requestCode) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/ActivePostRollStep;->startActivityForResult(Landroid/content/Intent;I)V");
    if (intent == null) {
      return;
    }
    step.startActivityForResult(intent, requestCode);
  }

  /**
   * Returns the same intent with the String extra added, or a DexBridge placeholder if the intent
   * is null. The callers here ignore the return value.
   */
  public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  /**
   * int overload with the same null handling; stepNumber is stored as an int extra.
   */
  public static Intent safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(Intent intent, String name, int value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }
}
