/*
 * Shows a no-connection screen whose two buttons report back to the activity that opened it.
 * Callers check shouldShowNoInternetConnection, then use startActivity to open the screen for a
 * result. Reboot finishes with REBOOT_RESULT_CODE and Retry with RETRY_RESULT_CODE, so the caller
 * can tell the choices apart in its result callback.
 */
package com.garrolin.scratch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.utils.ConnectivityUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.garrolin.scratch.utils.WorkerUtils;

public class NoInternetConnectionActivity extends GarrolinBaseFragmentActivity {

    public static final int REBOOT_RESULT_CODE = 1111;
    public static final int RETRY_RESULT_CODE = 2222;

    /**
     * The error argument is not looked at; the answer depends only on whether ConnectivityUtils
     * reports the device as connected.
     */
    public static boolean shouldShowNoInternetConnection(Context context, NetworkError error) {
        return !ConnectivityUtils.getNetworkIsConnected(context);
    }

    public static boolean shouldShowNoInternetConnection(Context context, String networkErrorMessage, String networkErrorType) {
        return !ConnectivityUtils.getNetworkIsConnected(context);
    }

    /**
     * The request code comes back with the result, so the caller must use startActivityForResult
     * through this method to receive either code.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, NoInternetConnectionActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garrolin.scratch.lib.R.layout.activity_no_internet_connection);

        findViewById(com.garrolin.scratch.lib.R.id.reboot_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(REBOOT_RESULT_CODE);
                finish();
            }
        });

        findViewById(com.garrolin.scratch.lib.R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RETRY_RESULT_CODE);
                finish();
            }
        });
    }


    /**
     * Hands the restart to WorkerUtils.restartGarrolin, for example after a caller gets
     * REBOOT_RESULT_CODE.
     */
    public static void restartApp(Activity activity) {
        WorkerUtils.restartGarrolin(activity);
    }

}
