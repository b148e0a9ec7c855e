/*
 * Loads one web offer into a full-screen WebView and reports the outcome through step methods
 * inherited from HamsterWheelAdActivity. onCreate sets up the view and the close button, then
 * calls getPretioOffer. That method runs a blocking Retrofit GET on an AsyncTask background
 * thread, sending the user id, a device id, the user agent, the screen size in pixels and profile
 * fields, and picks the rewarded request with a postback when isIncentivized is set. The callback
 * fires on that background thread, so onCreate posts its work back to the UI thread: a response
 * loads the returned url and a failure ends the step. A page load error caught by
 * PretioWebViewClient also ends the step.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.RewardHelperAPI;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.melbevo.garrolin.core.utils.PropertyUtils;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.GET;
import retrofit.http.Query;

public class PretioAdActivity extends HamsterWheelAdActivity {

    private static final String LOG_TAG = PretioAdActivity.class.getSimpleName();
    public static final int REQUEST_CODE = 7672;


    /**
     * The layout must be set before the findViewById calls, and the WebView client is attached
     * before getPretioOffer can lead to loadUrl, so load errors on the offer page reach
     * PretioWebViewClient.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pretio);

        // Registers this activity with the inherited step handler before the close button or the
        // offer request can call onStepCanceled, onStepComplete or the ad request and response
        // hooks.
        initStepHandler(this);

        final WebView webview = (WebView) findViewById(R.id.pretio_web_view);

        ImageView close = (ImageView)findViewById(R.id.dialog_close);

        // Tapping the close image cancels the step, whereas the failure and page-error paths below
        // complete it.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStepCanceled();
            }
        });

        // JavaScript is on for every page this view loads; the SuppressLint on onCreate covers
        // this call.
        webview.getSettings().setJavaScriptEnabled(true);

        webview.setWebViewClient(new PretioWebViewClient());
        webview.setWebChromeClient(new GarrolinWebChromeClient());

        getPretioOffer(new NetworkCallback<PretioOffersResponse>() {
            @Override
            public void onSuccess(final PretioOffersResponse pretioOffersResponse) {
                // onSuccess is called from the AsyncTask thread inside getPretioOffer, and the
                // WebView must be driven from the UI thread, so loadUrl is posted through
                // runOnUiThread.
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
                        // A failed request, or one that returned no body, finishes the step as
                        // complete with no page loaded.
                        onStepComplete();
                    }
                });
            }
        });
    }

    /**
     * Retrofit 1 service whose two methods hit the same path and differ only by the extra postback
     * query parameter. Both are synchronous: each blocks its calling thread and throws
     * RetrofitError on network or HTTP failure, so they must run off the UI thread.
     */
    public interface PretioOffersService {
        @GET("/publishers/YOUR_PUBLISHER_ID/api/")
        PretioOffersResponse getNonRewardedPretioOffers(@Query("user_id") String userId,
                                           @Query("device_id") String device_id,
                                           @Query("user_agent") String user_agent,
                                           @Query("width") String width,
                                           @Query("height") String Height,
                                           @Query("state") String State,
                                           @Query("zip") String zip,
                                           @Query("email") String Email) throws RetrofitError;

        @GET("/publishers/YOUR_PUBLISHER_ID/api/")
        PretioOffersResponse getRewardedPretioOffers(@Query("user_id") String userId,
                                           @Query("device_id") String device_id,
                                           @Query("user_agent") String user_agent,
                                           @Query("width") String width,
                                           @Query("height") String Height,
                                           @Query("state") String State,
                                           @Query("zip") String zip,
                                           @Query("email") String Email,
                                           @Query("postback") String data) throws RetrofitError;
    }


    /**
     * Gson fills the fields from the JSON keys code and url; only url is read in this class, by
     * onCreate's success path.
     */
    public class PretioOffersResponse {
        @SerializedName("code")
        private String code;

        @SerializedName("url")
        private String url;

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }

    }

    /**
     * Returns at once and runs the request on an AsyncTask; networkCallback is invoked from that
     * background thread, with onSuccess for a non-null body and onFailure for a null body or a
     * RetrofitError.
     */
    public void getPretioOffer(final NetworkCallback<PretioOffersResponse> networkCallback) {
        // The user agent is read on the calling thread before the task starts.
        final String userAgent = GarrolinCore.getInstance().getUserAgent();
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The adapter and service are rebuilt on every call, so nothing is cached between
                // requests. The pretio_url setting points the offers API at this machine.
                RestAdapter restAdapter = new RestAdapter.Builder()
                        .setEndpoint(PropertyUtils.getProperty("pretio_url", "https://offers.pretio.in"))
                        .setLogLevel(RestAdapter.LogLevel.FULL)
                        .build();

                PretioOffersService
                        pretioOffersService = restAdapter.create(PretioOffersService.class);

                UserProfileEntity mUserProfile = ClientContent.INSTANCE.getUserProfile();

                // Screen size comes from the activity window's default display in raw pixels, so a
                // 1080x2340 display sends width=1080 and height=2340.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                try {
                    // The device id falls back to the Android id when no advertising id is stored
                    if (!isIncentivized) {
                        // Each optional value passes through TextUtils.isEmpty, which is true for
                        // both null and empty strings. A missing value is therefore sent as an
                        // empty parameter such as user_id= instead of being dropped, because
                        // Retrofit 1 leaves out query parameters whose value is null.
                        PretioOffersResponse pretioOffersResponse = pretioOffersService.getNonRewardedPretioOffers(
                                TextUtils.isEmpty(GarrolinCore.getGarrolinDBInstance().getUserId()) ?
                                        "" : GarrolinCore.getGarrolinDBInstance().getUserId(),
                                TextUtils.isEmpty(SharedPreferencesHelper.getGoogleAdvertisingId()) ?
                                        Utils.getAndroidId(getApplicationContext()) :
                                        SharedPreferencesHelper.getGoogleAdvertisingId(),
                                userAgent,
                                Integer.toString(displayMetrics.widthPixels),
                                Integer.toString(displayMetrics.heightPixels),
                                TextUtils.isEmpty(mUserProfile.getState()) ? "" : mUserProfile.getState(),
                                TextUtils.isEmpty(mUserProfile.getZip()) ? "" : mUserProfile.getZip(),
                                TextUtils.isEmpty(mUserProfile.getUserEmail()) ? "" : mUserProfile.getUserEmail()
                        );
                        // The response hook is reported whenever the call returns, even with a
                        // null body; a RetrofitError skips it and goes straight to onFailure.
                        onStepHandlerAdResponse();
                        if (pretioOffersResponse != null) {
                            networkCallback.onSuccess(pretioOffersResponse);
                        } else {
                            networkCallback.onFailure(new NetworkError(""));
                        }
                    } else {
                        // Same request as the branch above plus a postback: the string built by
                        // RewardHelperAPI.getRewardUserURL from the fixed arguments and the
                        // inherited static reward_value.
                        PretioOffersResponse pretioOffersResponse = pretioOffersService.getRewardedPretioOffers(
                                TextUtils.isEmpty(GarrolinCore.getGarrolinDBInstance().getUserId()) ?
                                        "" : GarrolinCore.getGarrolinDBInstance().getUserId(),
                                TextUtils.isEmpty(SharedPreferencesHelper.getGoogleAdvertisingId()) ?
                                        Utils.getAndroidId(getApplicationContext()) :
                                        SharedPreferencesHelper.getGoogleAdvertisingId(),
                                userAgent,
                                Integer.toString(displayMetrics.widthPixels),
                                Integer.toString(displayMetrics.heightPixels),
                                TextUtils.isEmpty(mUserProfile.getState()) ? "" : mUserProfile.getState(),
                                TextUtils.isEmpty(mUserProfile.getZip()) ? "" : mUserProfile.getZip(),
                                TextUtils.isEmpty(mUserProfile.getUserEmail()) ? "" : mUserProfile.getUserEmail(),
                                new RewardHelperAPI().getRewardUserURL("2",
                                        "pretio",
                                        HamsterWheelAdActivity.reward_value));

                        onStepHandlerAdResponse();
                        if (pretioOffersResponse != null) {
                            networkCallback.onSuccess(pretioOffersResponse);
                        } else {
                            networkCallback.onFailure(new NetworkError(""));
                        }
                    }
                } catch (RetrofitError e) {
                    // The exception's localized message becomes the error text handed to the
                    // callback.
                    networkCallback.onFailure(new NetworkError(e.getLocalizedMessage()));
                }

                return null;
            }
        };
        // onStepHandlerAdRequest runs on the calling thread right after the task is queued, not
        // once the request has actually gone out.
        asyncTask.execute();
        onStepHandlerAdRequest();
    }


    /**
     * Extends the shared client only to end the step when a page fails to load.
     */
    private class PretioWebViewClient extends GarrolinWebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Runs after the inherited error handling, so a failing offer page ends the step the
            // same way a failed request does.
            onStepComplete();
        }
    }


}
