/*
 * Shows a blocking network error screen built from intent extras. The error type and message are
 * rebuilt into a NetworkError, the message is shown as HTML, and a failure event is tagged with
 * whatever text the message view ends up showing. Without extras the activity finishes at once
 * with RESULT_OK.
 */
package com.garrolin.scratch;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.garrolin.scratch.lib.R;

public class RoadblockActivity extends FragmentActivity {

    public static final String EXTRA_NETWORK_ERROR_TYPE = "neNetworkErrorType";
    public static final String EXTRA_NETWORK_ERROR_MESSAGE = "neNetworkErrorMessage";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_roadblock);

        Bundle args = getIntent().getExtras();
        if (args != null) {
            // Build the network error from the extras
            NetworkError ne = new NetworkError(
                    (NetworkError.ErrorTypes) args.getSerializable(EXTRA_NETWORK_ERROR_TYPE),
                    args.getString(EXTRA_NETWORK_ERROR_MESSAGE),
                    null,
                    null);
            TextView messageHeaderTextView = findViewById(R.id.roadblock_message);

            // An empty message keeps the layout's default text, which is then what the event below
            // records.
            if (!TextUtils.isEmpty(ne.mNetworkErrorMessage)) {
                messageHeaderTextView.setText(Html.fromHtml(ne.mNetworkErrorMessage));
            }

            EventHandler.getInstance().tagFailLeprechaunEvent(messageHeaderTextView.getText().toString());
        } else {
            // No extras were provided, so just end the activity.
            exit();
        }

    }

    /**
     * Reports RESULT_OK to the caller and closes the screen.
     */
    public void exit() {
        setResult(Activity.RESULT_OK);
        finish();
    }

}
