// Stand-in for the Leanplum SDK push-open receiver: opens the app's launch activity with the push
// payload as extras, then runs the payload's "_lpx" open action once an activity is active.
package com.leanplum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.leanplum.internal.JsonConverter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LeanplumPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle message = intent.getExtras();
        if (message == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.putExtras(message);
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
        String openAction = message.getString("_lpx");
        if (openAction == null) {
            return;
        }
        try {
            Map<String, Object> args = new HashMap<>();
            args.put("Open action", JsonConverter.mapFromJson(new JSONObject(openAction)));
            String messageId = message.getString("_lpm");
            final ActionContext actionContext = new ActionContext("__Push Notification", args, messageId);
            LeanplumActivityHelper.queueActionUponActive(() -> actionContext.runActionNamed("Open action"));
        } catch (Exception e) {
            com.leanplum.internal.Log.e("Cannot run push open action: %s", e.getMessage());
        }
    }
}
