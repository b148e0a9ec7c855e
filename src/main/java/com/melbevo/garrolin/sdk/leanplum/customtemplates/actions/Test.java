/*
 * Shows a fixed, non-cancelable test alert on the current activity, with one button that dismisses
 * it. Window animations are applied through LeanplumCustomTemplateUtils before the dialog is
 * shown.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.melbevo.garrolin.sdk.leanplum.LeanplumCustomTemplateUtils;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.TestOptions;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;

public class Test {
  public static ActionArgs createActionArgs(Context context) {
    return TestOptions.toArgs(context);
  }

  public static void showMessage(ActionContext context) {
    Activity activity = LeanplumActivityHelper.getCurrentActivity();
    if(activity == null){
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("Test Title")
            .setMessage("Test Message")
            .setCancelable(false)
            .setNeutralButton("Test Button", (dialog, id) -> dialog.dismiss());

    AlertDialog alertDialog = builder.create();
    LeanplumCustomTemplateUtils.setWindowAnimations(activity, context, alertDialog);

    // The dialog is built first, but it is shown only if the activity is not finishing, because
    // showing a window on a finishing activity fails.
    if (activity.isFinishing()) {
      return;
    }

    alertDialog.show();

  }
}
