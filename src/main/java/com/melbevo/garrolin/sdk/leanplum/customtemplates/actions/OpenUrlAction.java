/*
 * Handles the "Open URL" Leanplum action. It builds an ACTION_VIEW intent from the "URL" argument,
 * adds a "referrer" query parameter and the message id, and starts the intent from the Leanplum
 * application context. When one of this app's own activities can resolve the intent, the intent is
 * pinned to that package before it is started.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.MessageTemplate;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.Leanplum;
import com.leanplum.internal.Log;

import java.util.List;

public class OpenUrlAction implements MessageTemplate {
  private static final String OPEN_URL = "Open URL";

  @Override
  public ActionArgs createActionArgs(Context context) {
    // The argument is declared with a placeholder default, which handleAction reads back via
    // stringNamed("URL").
    return new ActionArgs().with("URL", "http://www.example.com");
  }

  @Override
  public void handleAction(ActionContext context) {
    Context appContext = Leanplum.getContext();
    if (appContext == null) {
      return;
    }
    String url = context.stringNamed("URL");
    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
    intent.putExtra("messageId", context.getMessageId());

    if (intent.getData() != null) {
      Uri.Builder appendedQueryParamsUri = intent.getData().buildUpon();
      String referrer = LeanplumHelper.getReferrerFromActionContext(context);

      appendedQueryParamsUri.appendQueryParameter("referrer", referrer);
      intent.setData(appendedQueryParamsUri.build());
    }
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on Android,
    // so the flag is added whenever the Leanplum context is not an Activity.
    if (!(appContext instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    openUriIntent(context, appContext, intent);
  }

  private static void openUriIntent(ActionContext context, Context appContext, Intent uriIntent) {
    List<ResolveInfo> resolveInfos =
            appContext.getPackageManager().queryIntentActivities(uriIntent, 0);
    if (!resolveInfos.isEmpty()) {
      // Every resolving activity is checked against this app's package name, and each match
      // overwrites the package. If several match, the last one wins.
      for (ResolveInfo ri : resolveInfos) {
        // Prefer an activity of this app when one can handle the URI.
        if (ri == null
                || ri.activityInfo == null
                || ri.activityInfo.name == null
                || !ri.activityInfo.name.contains(appContext.getPackageName())) {
          continue;
        }

        // setPackage takes the activity's packageName, while the match above tests the activity
        // class name.
        uriIntent.setPackage(ri.activityInfo.packageName);
      }
    }

    // A failure to start is logged and tagged with the message id instead of propagating to
    // Leanplum.
    try {
      appContext.startActivity(uriIntent);
    } catch (ActivityNotFoundException e) {
      Log.e("Activity you are trying to start doesn't exist or isn't exported in manifest: " + e);
      EventHandler.getInstance().tagLeanplumExceptionEvent(context.getMessageId(), e);
    }
  }

  @Override
  public String getName() {
    return OPEN_URL;
  }
}
