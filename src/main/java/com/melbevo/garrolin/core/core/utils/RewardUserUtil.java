package com.melbevo.garrolin.core.core.utils;

import com.melbevo.garrolin.core.core.api.RewardHelperAPI;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reward addresses for the ad screens whose partner reports a completed offer: a reward_helper
 * address (see RewardHelperAPI.getRewardUserURL) carrying the partner's id, channel, reward value
 * and transaction id, and rewardUser, which calls such an address.
 */
public class RewardUserUtil {
    private static final String TAG = RewardUserUtil.class.getSimpleName();
    private static OkHttpClient client;

    /**
     * An event id of the same form the API classes use: microseconds of process uptime.
     */
    public static String getDefaultTransactionId() {
        return Long.toString(System.nanoTime() / 1000);
    }

    public static String getSimpleRewardUrl(String partnerId, String channel, String rewardValue, String transactionId, String action) {
        return new RewardHelperAPI().getRewardUserURL(action, channel, rewardValue, transactionId, partnerId, null);
    }

    /**
     * As getSimpleRewardUrl, with the signature the partner gave for the transaction.
     */
    public static String getComplexRewardUrl(String partnerId, String channel, String rewardValue, String transactionId, String action, String signature) {
        return new RewardHelperAPI().getRewardUserURL(action, channel, rewardValue, transactionId, partnerId, signature);
    }

    /**
     * Calls the reward address in the background; the outcome is only logged.
     */
    public static void rewardUser(String rewardUrl) {
        synchronized (RewardUserUtil.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        client.newCall(new Request.Builder().url(rewardUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JRGLog.e(TAG, "rewardUser failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                JRGLog.d(TAG, "rewardUser: " + response.code());
                response.close();
            }
        });
    }
}
