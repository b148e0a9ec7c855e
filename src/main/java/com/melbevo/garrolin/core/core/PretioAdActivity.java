/*
 * Shows a single offer page in a WebView. onCreate wires the close button and the web clients,
 * then getPretioOffer fetches an offer URL in an AsyncTask through a Retrofit service. The
 * callback loads that URL on the UI thread, or ends the step if the fetch fails. A reward_value of
 * "0" selects the non-rewarded query, and any other value adds a postback parameter built by
 * RewardUserUtil. Query values come from the stored user profile, the application's user agent and
 * the window's pixel size, and the two web clients only log events.
 */
package com.melbevo.garrolin.core.core;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.dto.PretioOffersResponse;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.melbevo.garrolin.core.core.utils.RewardUserUtil;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.GET;
import retrofit.http.Query;

public class PretioAdActivity extends GarrolinAdActivity {

    public static final int REQUEST_CODE = 7672;
    private static final String LOG_TAG = PretioAdActivity.class.getSimpleName();
    public static String REWARD_VALUE = "reward_value";
    public static String REWARD_TYPE = "reward_type";

    /**
     * These are static, so the values set in onCreate are shared by all instances and are read
     * later by the background task in getPretioOffer.
     */
    protected static String reward_value = "";
    protected static String reward_type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must provide pretio_web_view and dialog_close; both are looked up right after
        // this.
        setContentView(R.layout.activity_pretio);

        reward_value = getIntent().getStringExtra(REWARD_VALUE);
        reward_type = getIntent().getStringExtra(REWARD_TYPE);

        final WebView webview = (WebView) findViewById(R.id.pretio_web_view);
        ImageView close = (ImageView) findViewById(R.id.dialog_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStepCanceled();
            }
        });
        // Scripts are enabled so the loaded offer page can run inside the view.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new PretioWebViewClient());
        webview.setWebChromeClient(new PretioWebChromeClient());

        getPretioOffer(new NetworkCallback<PretioOffersResponse>() {
            @Override
            public void onSuccess(final PretioOffersResponse pretioOffersResponse) {
                // The callback is invoked on the AsyncTask's background thread, so the WebView
                // call is posted to the UI thread. The failure path ends the step on the UI thread
                // in the same way.
                PretioAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webview.loadUrl(pretioOffersResponse.getUrl());
                    }
                });
            }

            @Override
            public void onFailure(NetworkError error) {
                PretioAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onStepComplete();
                    }
                });
            }
        });
    }

    /**
     * Runs the request off the main thread and reports exactly one outcome per call: onSuccess
     * with a non-null response, or onFailure for a null response or a RetrofitError.
     */
    public void getPretioOffer(final NetworkCallback<PretioOffersResponse> callback) {

        // Read on the calling thread before the task starts, then captured by the task.
        final String userAgent = GarrolinCore.getInstance().getUserAgent();
        AsyncTask<Void, Void, Void> pretio = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // FULL logging writes request and response details to the log.
                RestAdapter.Builder builder = new RestAdapter.Builder();
                // The pretio_url setting points the offers API at this machine.
                RestAdapter adapter = builder.setEndpoint(PropertyUtils.getProperty("pretio_url", "https://offers.pretio.in"))
                        .setLogLevel(RestAdapter.LogLevel.FULL)
                        .build();

                // Now we are ready to make service
                PretioOffersService service = adapter.create(PretioOffersService.class);

                // The profile is used without a null check, so one must be stored before this
                // runs.
                UserProfileEntity mUserProfile = ClientContent.INSTANCE.getUserProfile();

                // Width and height are the window's display size in pixels, sent as decimal
                // strings, for example "1080" and "1920".
                DisplayMetrics metrics = new DisplayMetrics();
                getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                try {

                    // The exact string "0" means no reward, so the postback is left out. Any other
                    // value, such as "10", uses the rewarded query with a postback carrying that
                    // value. Null or empty profile fields are sent as empty strings.
                    if(reward_value.equals("0")){
                        PretioOffersResponse response = service.getNonRewardedPretioOffers(
                                TextUtils.isEmpty(mUserProfile.getUserID()) ? "" : mUserProfile.getUserID(),
                                userAgent,
                                Integer.toString(metrics.widthPixels),
                                Integer.toString(metrics.heightPixels),
                                TextUtils.isEmpty(mUserProfile.getState()) ? "" : mUserProfile.getState(),
                                TextUtils.isEmpty(mUserProfile.getZip()) ? "" : mUserProfile.getZip(),
                                TextUtils.isEmpty(mUserProfile.getUserEmail()) ? "" : mUserProfile.getUserEmail()
                        );

                        // A null body is reported as a failure with an empty message, so the
                        // activity ends the step instead of loading nothing.
                        if (response != null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(new NetworkError(""));
                        }

                    } else {
                        PretioOffersResponse response = service.getRewardedPretioOffers(
                                TextUtils.isEmpty(mUserProfile.getUserID()) ? "" : mUserProfile.getUserID(),
                                userAgent,
                                Integer.toString(metrics.widthPixels),
                                Integer.toString(metrics.heightPixels),
                                TextUtils.isEmpty(mUserProfile.getState()) ? "" : mUserProfile.getState(),
                                TextUtils.isEmpty(mUserProfile.getZip()) ? "" : mUserProfile.getZip(),
                                TextUtils.isEmpty(mUserProfile.getUserEmail()) ? "" : mUserProfile.getUserEmail(),
                                RewardUserUtil.getSimpleRewardUrl(
                                        "a60ae2f",
                                        "cHJldGlv",
                                        reward_value,
                                        RewardUserUtil.getDefaultTransactionId(),
                                        "1")
                        );

                        if (response != null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(new NetworkError(""));
                        }
                    }

                } catch (RetrofitError error) {
                    // Network and HTTP errors arrive as RetrofitError and become a failure
                    // carrying the error's message.
                    callback.onFailure(new NetworkError(error.getLocalizedMessage()));
                }

                return null;
            }
        };

        pretio.execute();
    }

    /**
     * Both methods call the same path and differ only in the postback parameter. They return the
     * response directly, so each call blocks and must run off the main thread.
     */
    public interface PretioOffersService {
        @GET("/publishers/YOUR_PRETIO_PUBLISHER_ID/api/")
        PretioOffersResponse getRewardedPretioOffers(@Query("user_id") String user_id,
                                      @Query("user_agent") String user_agent,
                                      @Query("width") String width,
                                      @Query("height") String height,
                                      @Query("state") String state,
                                      @Query("zip") String zip,
                                      @Query("email") String email,
                                      @Query("postback") String serverPostback)
                throws RetrofitError;

        @GET("/publishers/YOUR_PRETIO_PUBLISHER_ID/api/")
        PretioOffersResponse getNonRewardedPretioOffers(@Query("user_id") String user_id,
                                         @Query("user_agent") String user_agent,
                                         @Query("width") String width,
                                         @Query("height") String height,
                                         @Query("state") String state,
                                         @Query("zip") String zip,
                                         @Query("email") String email)
                throws RetrofitError;
    }

    /**
     * Sends page console output to the log. Returning true marks each message as handled.
     */
    private class PretioWebChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            JRGLog.i("WCC - onConsoleMessage", cm.message() + " -- From line "
                    + cm.lineNumber() + " of "
                    + cm.sourceId());
            return true;
        }
    }

    /**
     * Only logs loading events and errors, and each override keeps the default behaviour by
     * calling super.
     */
    private class PretioWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            JRGLog.i("WVC - onReceivedError", String.format("ErrorCode %d: %s", errorCode, description));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            JRGLog.i("WVC - onPageStarted", "Page " + url + " has started loading");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            JRGLog.i("WVC - onPageFinished", "Page " + url + " has finished loading");
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            JRGLog.i("WVC - onLoadResource", url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            JRGLog.i("WVC - shouldOverrideUrlLoading", url);
            // Returning false lets the WebView load every navigation itself rather than passing it
            // on to another app.
            return false;
        }
    }
}
