// Stand-in for the AdColony SDK (Pub Services internals, not served by any registry): fetches the push registration id when the instance id changes. No push service is present, so there is no id to fetch; the request is logged.
package com.adcolony.sdk;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public class AdColonyPubServicesPushRegIdIntentService extends IntentService {
    public AdColonyPubServicesPushRegIdIntentService() {
        super("AdColonyPubServicesPushRegIdIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("AdColonyPubServices", "Push registration id requested; no push service is available");
    }
}
