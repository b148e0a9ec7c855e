/*
 * Starts StickyService each time a broadcast reaches this receiver. The start goes through a
 * static wrapper that writes a SafeDK debug log line and then calls Context.startService, or
 * returns a DexBridge placeholder instead when the intent is null.
 */
package com.melbevo.garrolin.core.core.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melbevo.garrolin.core.core.services.StickyService;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class StickyBroadcastReceiver extends BroadcastReceiver {

  private static final String TAG = StickyBroadcastReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.d(TAG, "onReceive()");
    // The intent names StickyService explicitly and is built on the application context. A service
    // that is already running is not recreated; it gets another onStartCommand call.
    safedk_Context_startService_6ae7f170382bc5a7e5b5893ec7d84902(context,
        new Intent(context.getApplicationContext(), StickyService.class));
  }

  public static ComponentName safedk_Context_startService_6ae7f170382bc5a7e5b5893ec7d84902(Context p0, Intent p1) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startService(Landroid/content/Intent;)Landroid/content/ComponentName;");
    // Only the intent is checked here. A null context still throws when startService is called.
    if (p1 == null) {
      return (ComponentName) DexBridge.generateEmptyObject("Landroid/content/ComponentName;");
    }
    return p0.startService(p1);
  }
}
