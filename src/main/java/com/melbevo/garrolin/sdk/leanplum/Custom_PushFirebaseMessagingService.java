/*
 * Intercepts incoming push messages before the Leanplum base service handles them. It records the
 * payload with LeanplumHelper, then adds jrg_lp_* entries to the message data. When an "_lpx"
 * entry holds a URL, it rewrites that URL inside "_lpx" to carry message, message id and referrer
 * query parameters. The base class's onMessageReceived runs last, after all of these changes to
 * the data map.
 */
package com.melbevo.garrolin.sdk.leanplum;

import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.analytics.utils.ReferrerUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.PrintUtils;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.leanplum.LeanplumPushFirebaseMessagingService;

import java.util.Map;

public class Custom_PushFirebaseMessagingService extends LeanplumPushFirebaseMessagingService {

    /**
     * Keys under which onMessageReceived stores the message text, message id, clicked flag,
     * referrer and extended URL in the payload map.
     */
    public final static String JRG_LP_MESSAGE = "jrg_lp_message";
    public final static String JRG_LP_MESSAGE_ID = "jrg_lp_message_id";
    public final static String JRG_LP_PUSH_CLICKED = "jrg_lp_push_clicked";
    public final static String JRG_LP_REFERRER = "jrg_lp_referrer";
    public final static String JRG_LP_URL = "jrg_lp_url";
    private final static String TAG = Custom_PushFirebaseMessagingService.class.getSimpleName();
    private final String KEY_LP_MESSAGE = "lp_message";
    private final String KEY_LPX = "_lpx"; // leanplum
    private final String KEY_URL = "URL"; // leanplum

    public Custom_PushFirebaseMessagingService() {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        JRGLog.i(TAG, "onMessageReceived");
        Map<String, String> data = remoteMessage.getData();
        // The payload is recorded before the emptiness check, so empty payloads reach
        // LeanplumHelper as well.
        LeanplumHelper.PushNotifications.addNotification(data);

        if (!EmptyUtils.isMapEmpty(data)) {
            PrintUtils.printMap(TAG, data);

            String lp_message = data.get(KEY_LP_MESSAGE);
            String lp_messageId = LeanplumHelper.getMessageId(data);
            // The referrer is built from the message id and text, and the same value goes both
            // into the rewritten URL and into the jrg_lp_referrer entry.
            String lp_referrer = ReferrerUtils.getLeanplumPushNotificationReferrer(lp_messageId,
                    lp_message);
            Uri lp_url = null;

            boolean hasLPX = data.containsKey(KEY_LPX);
            if (hasLPX) {
                String url = null;
                String extendedUrl = null;
                try {
                    // "_lpx" holds an escaped JSON string with a "URL" entry
                    JsonObject lpx = new Gson().fromJson(data.get(KEY_LPX), JsonObject.class);
                    // Parameters are appended in the order message, message_id, referrer, so a URL
                    // with no query ends with ?message=M&message_id=I&referrer=R. If a step throws
                    // part-way, lp_url keeps what was built so far; it stays null when the JSON or
                    // its URL entry is missing.
                    lp_url = Uri.parse(lpx.get(KEY_URL).getAsString());
                    url = lp_url.toString();
                    lp_url = lp_url.buildUpon()
                            .appendQueryParameter("message", lp_message)
                            .build();
                    lp_url = lp_url.buildUpon()
                            .appendQueryParameter("message_id", lp_messageId)
                            .build();
                    lp_url = lp_url.buildUpon()
                            .appendQueryParameter("referrer", lp_referrer)
                            .build();
                    extendedUrl = lp_url.toString();
                } catch (Exception e) {
                    JRGLog.e(TAG, ThrowableUtils.toString(e));
                }

                String _lpx = null;
                // This is a plain text replace on the raw _lpx string, so every occurrence of the
                // original URL is swapped. When the first block failed, url is null and replace
                // throws; the caught exception leaves the _lpx entry unchanged.
                try {
                    // replace the original URL with the one carrying the extra parameters
                    _lpx = data.get(KEY_LPX);
                    _lpx = _lpx.replace(url, extendedUrl);
                    data.remove(KEY_LPX);
                    data.put(KEY_LPX, _lpx);
                } catch (Exception e) {
                    JRGLog.e(TAG, ThrowableUtils.toString(e));
                }
            }

            data.put(JRG_LP_MESSAGE, lp_message);
            data.put(JRG_LP_MESSAGE_ID, lp_messageId);
            // The clicked flag is stored as the string "true" for every non-empty payload.
            data.put(JRG_LP_PUSH_CLICKED, String.valueOf(true));
            data.put(JRG_LP_REFERRER, lp_referrer);
            if (lp_url != null) {
                // jrg_lp_url is written only when a URL was at least parsed, and it carries the
                // extended form when all three appends succeeded.
                data.put(JRG_LP_URL, lp_url.toString());
            }
        } else {
            JRGLog.d(TAG, "data is empty");
        }

        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        JRGLog.i(TAG, "onNewToken");
        super.onNewToken(token);
    }
}
