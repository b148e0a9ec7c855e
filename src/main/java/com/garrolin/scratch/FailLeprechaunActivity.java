/*
 * Shows a full-screen error page for a failed network call, built from intent extras that carry
 * the error type, its message and a restart flag. onCreate turns the extras into a NetworkError
 * and picks one of two pictures and two lines of text by error type. It wires the retry button
 * either to restart the app through WorkerUtils or to finish with RESULT_OK. The two lines
 * actually shown are then sent as one analytics event.
 */
package com.garrolin.scratch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WorkerUtils;

import java.util.Locale;

public class FailLeprechaunActivity extends FragmentActivity {
    /**
     * Extra keys a caller must put on the launching intent; the type extra is read back with
     * getSerializable and cast to NetworkError.ErrorTypes.
     */
    public static final String EXTRA_RESTART_APP = "restartApp";
    public static final String EXTRA_NETWORK_ERROR_TYPE = "neNetworkErrorType";
    public static final String EXTRA_NETWORK_ERROR_MESSAGE = "neNetworkErrorMessage";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fail_leprechaun);
        final Bundle extras = getIntent().getExtras();
        // With no extras there is nothing to show, so the screen closes at once through exit and
        // no analytics event is sent.
        if (extras == null) {
            exit();
        } else {
            // A missing flag reads as false, so retry then only closes this screen instead of
            // restarting the app.
            final boolean restartApp = extras.getBoolean(EXTRA_RESTART_APP, false);
            // The two trailing nulls are passed as they are; only the type and message fields of
            // the result are read below.
            final NetworkError networkError = new NetworkError((NetworkError.ErrorTypes) extras.getSerializable(EXTRA_NETWORK_ERROR_TYPE),
                    extras.getString(EXTRA_NETWORK_ERROR_MESSAGE), null, null);

            final ImageView overwhelmedImage = findViewById(R.id.leprechaunOverwhelmed);
            final ImageView connectionImage = findViewById(R.id.leprechaunConnection);
            final TextView line1Text = findViewById(R.id.fail_leprechaun_line1);
            final TextView line2Text = findViewById(R.id.fail_leprechaun_line2);
            final ImageButton retryButton = findViewById(R.id.fail_leprechaun_button_retry);

            // Server-side failures (400, other HTTP, conversion) get the overwhelmed picture and
            // fixed text; a network error or any other type goes to the connection picture.
            switch(networkError.mNetworkErrorType) {
                case RETROFIT_400_ERROR:
                case RETROFIT_HTTP_ERROR:
                case RETROFIT_CONVERSION_ERROR:
                    overwhelmedImage.setVisibility(View.VISIBLE);
                    connectionImage.setVisibility(View.GONE);
                    line1Text.setText(getString(R.string.overwhelmed_line1));
                    line2Text.setText(getString(R.string.overwhelmed_line2));

                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (restartApp) {
                                restartApp();
                            } else {
                                exit();
                            }
                        }
                    });
                    break;
                case RETROFIT_NETWORK_ERROR:
                default:
                    overwhelmedImage.setVisibility(View.GONE);
                    connectionImage.setVisibility(View.VISIBLE);
                    line1Text.setText(networkError.mNetworkErrorType == NetworkError.ErrorTypes.RETROFIT_NETWORK_ERROR ? getString(R.string.connection_line1) : networkError.mNetworkErrorMessage);
                    line2Text.setText(getString(networkError.mNetworkErrorType == NetworkError.ErrorTypes.RETROFIT_NETWORK_ERROR ? R.string.connection_line2 : R.string.connection_line3));

                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (restartApp) {
                                restartApp();
                            } else {
                                exit();
                            }
                        }
                    });
                    break;
            }

            // The text is read back from the views, so the event holds exactly what was shown; for
            // lines "A" and "B" the tag is "A\nB".
            EventHandler.getInstance().tagFailLeprechaunEvent(String.format(Locale.US, "%s\n%s", line1Text.getText().toString(), line2Text.getText().toString()));
        }
    }

    public void restartApp() {
        WorkerUtils.restartGarrolin(FailLeprechaunActivity.this);
    }

    public void exit() {
        // A caller waiting for a result gets RESULT_OK, both on retry without restart and when
        // extras were missing.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
