// Stand-in for the Leanplum SDK Firebase push service: hands each received message to
// LeanplumPushService; the token stays on the device.
package com.leanplum;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class LeanplumPushFirebaseMessagingService extends FirebaseMessagingService {
    private static String pushToken;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        LeanplumPushService.handleNotification(this, bundle);
    }

    @Override
    public void onNewToken(String token) {
        pushToken = token;
    }
}
