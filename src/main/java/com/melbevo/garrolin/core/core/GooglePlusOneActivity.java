/*
 * Shows a dialog-style screen asking the user to +1 the app with a PlusOneButton, and returns
 * RESULT_OK or RESULT_CANCELED to its caller. onCreate builds a GoogleApiClient with the Plus API
 * and login scope and starts connecting. onResume binds the button to a store page and
 * PLUS_ONE_REQUEST_CODE, so the button's result comes back through onActivityResult. A failed
 * connection is kept in mConnectionResult, which makes the next connectGooglePlus call start that
 * failure's resolution under PLUS_ONE_RESOLVE_CODE instead of connecting again. The static safedk_
 * helpers wrap each library call with a Logger line and a null guard.
 */
package com.melbevo.garrolin.core.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.GooglePlusOneHelper;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

public class GooglePlusOneActivity extends FragmentActivity
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

  private static final String TAG = GooglePlusOneHelper.class.getSimpleName();

  private GoogleApiClient mPlusClient;
  /**
   * Last failed connection; while non-null, connectGooglePlus resolves instead of connecting, and
   * only a resolution that returns RESULT_OK clears it.
   */
  private ConnectionResult mConnectionResult;
  private PlusOneButton mPlusOneButton;

  private final String TITLE = "+1 or Share Garrolin on Google";
  private final String DESCRIPTION =
      "Share or +1 Garrolin to unlock your scratch card. Tap the Google icon below to get started.";
  private final String BUTTON = "No, Thanks";

  @Override protected void onCreate(Bundle savedInstanceState) {
    JRGLog.d(TAG, "onCreate");
    super.onCreate(savedInstanceState);
    // Android requires window features to be requested before content is added, so this must stay
    // ahead of setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_google_plus_one);
    // The client must be built first, because connectGooglePlus does nothing while mPlusClient is
    // null; with no stored failure yet, the connect call takes the plain connect branch.
    setupGooglePlus();
    connectGooglePlus();

    ((TextView) findViewById(R.id.title)).setText(TITLE);
    ((TextView) findViewById(R.id.description)).setText(DESCRIPTION);
    TextView buttonTextView = (TextView) findViewById(R.id.positive);
    buttonTextView.setText(BUTTON);
    // The text button declines the same way the back key does, finishing with RESULT_CANCELED.
    View.OnClickListener onButtonClick = new View.OnClickListener() {
      public void onClick(View v) {
        onResultCancel();
      }
    };
    buttonTextView.setOnClickListener(onButtonClick);
    mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
  }

  @Override protected void onResume() {
    JRGLog.d(TAG, "onResume");
    super.onResume();
    // Initializing here rather than in onCreate re-binds the button each time the screen returns
    // to the foreground, including after a resolution screen closes.
    safedk_PlusOneButton_initialize_e62f3093162efa0adeb177119b8472ea(mPlusOneButton,
        "https://play.google.com/store/apps/details?id=com.garrolin.scratch", GooglePlusOneHelper.PLUS_ONE_REQUEST_CODE);
  }

  @Override protected void onDestroy() {
    JRGLog.d(TAG, "onDestroy");
    if (mPlusClient != null) {
      mPlusClient.disconnect();
    }
    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
    JRGLog.d(TAG, "onActivityResult");
    JRGLog.d(TAG, String.format("RequestCode: %d, ResponseCode: %d", requestCode, responseCode));
    if (intent != null) {
      JRGLog.d(TAG, "Intent: " + safedk_Intent_toString_fbf9d784d8828b6b0f438f6de3d63918(intent));
    }
    // responseCode is not read for this request code, so any return from the +1 flow finishes the
    // activity with RESULT_OK.
    if (requestCode == GooglePlusOneHelper.PLUS_ONE_REQUEST_CODE) {
      onResultOk();
    }
    // A resolution that ends in RESULT_OK clears the stored failure so the connect path is used
    // again; any other response leaves the failure stored and starts nothing.
    if (requestCode == GooglePlusOneHelper.PLUS_ONE_RESOLVE_CODE) {
      if (responseCode == RESULT_OK) {
        mConnectionResult = null;
        plusClientStatusConnecting();
      }
    }
  }

  /**
   * super is not called; finish inside onResultCancel closes the screen after setting
   * RESULT_CANCELED.
   */
  @Override public void onBackPressed() {
    JRGLog.d(TAG, "onBackPressed");
    onResultCancel();
  }

  public void onResultOk() {
    JRGLog.d(TAG, "onResultOk");
    setResult(RESULT_OK);
    finish();
  }

  public void onResultCancel() {
    JRGLog.d(TAG, "onResultCancel");
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    JRGLog.d(TAG, String.format("onConnectionFailed - %s", connectionResult.toString()));
    // Storing the result first makes the following connectGooglePlus take the resolution branch,
    // e.g. a failure with a resolution opens that screen, whose answer arrives under
    // PLUS_ONE_RESOLVE_CODE.
    mConnectionResult = connectionResult;
    connectGooglePlus();
  }

  @Override
  public void onConnected(Bundle bundle) {
    // Only logs; the button does not depend on the connection state here.
    JRGLog.d(TAG, "onConnected");
  }

  @Override
  public void onConnectionSuspended(int i) {
    JRGLog.d(TAG, String.format("onConnectionSuspended - %d", i));
    // Reconnects through connectGooglePlus, so a failure still stored from earlier is resolved
    // instead of a plain connect.
    connectGooglePlus();
  }

  /**
   * Builds the client once, chaining callbacks, the login scope, the failure listener and the Plus
   * API; later calls keep the existing client.
   */
  public final void setupGooglePlus() {
    JRGLog.d(TAG, "setupGooglePlus");
    if (mPlusClient == null) {
      mPlusClient = safedk_GoogleApiClient$Builder_build_2b289535861af168c5dbfc4efb0273c1(
          safedk_GoogleApiClient$Builder_addApi_4ede9734b4a6cacd2392357b8e37b462(
              safedk_GoogleApiClient$Builder_addOnConnectionFailedListener_9e29f5ad152b40d2b5a88e0ffc3436f9(
                  SpecialsBridge.googleApiClientBuilder_addScope(
                      safedk_GoogleApiClient$Builder_addConnectionCallbacks_344275bf0e4407606367f7aaac32f57c(
                          new GoogleApiClient.Builder(this), this),
                      safedk_getSField_Scope_SCOPE_PLUS_LOGIN_7600abfc7d126b7c66cd4c90a74239e9()),
                  this),
              Plus.API));
    }
  }

  public final void connectGooglePlus() {
    JRGLog.d(TAG, "connectGooglePlus");
    // Skipping while a connect is in progress avoids starting a second one.
    if (mPlusClient != null && !safedk_GoogleApiClient_isConnecting_e205680cc5acdbd992a50b09391a3610(mPlusClient)) {
      if (mConnectionResult != null ) {
          resolveGooglePlusError();
      }
      else {
        plusClientConnect();
      }
    }
  }

  public void resolveGooglePlusError() {
    JRGLog.d(TAG, "resolveGooglePlusError");
    // Without a resolution the method returns and nothing retries, so the client stays
    // disconnected until a suspension or new failure calls connectGooglePlus again.
    if (mConnectionResult.hasResolution()) {
      try {
        mConnectionResult.startResolutionForResult(this, GooglePlusOneHelper.PLUS_ONE_RESOLVE_CODE);
      } catch (IntentSender.SendIntentException e) {
        // If the resolution cannot be launched, a plain connect is tried while the stored failure
        // stays set.
        plusClientConnect();
      }
    }
  }

  public void plusClientConnect() {
    JRGLog.d(TAG, "plusClientConnect");
    safedk_GoogleApiClient_connect_e94ed8f7f48bbfa4f36b34877974cb2f(mPlusClient);
  }

  /**
   * connect is asynchronous, so the status logged right after may still show connecting rather
   * than connected.
   */
  public void plusClientStatusConnected() {
    JRGLog.d(TAG, "plusClientStatusConnected");
    if (!safedk_GoogleApiClient_isConnected_f4b1048d65dd27a9aa266740a9101320(mPlusClient)) {
      plusClientConnect();
    }
    plusClientStatus();
  }

  public void plusClientStatusConnecting() {
    JRGLog.d(TAG, "plusClientStatusConnecting");
    if (!safedk_GoogleApiClient_isConnecting_e205680cc5acdbd992a50b09391a3610(mPlusClient)) {
      plusClientConnect();
    }
    plusClientStatus();
  }

  public void plusClientStatus() {
    JRGLog.d(TAG, String.format("isConnected? %b, isConnecting? %b",
        safedk_GoogleApiClient_isConnected_f4b1048d65dd27a9aa266740a9101320(mPlusClient),
        safedk_GoogleApiClient_isConnecting_e205680cc5acdbd992a50b09391a3610(mPlusClient)));
  }

  /**
   * Each builder wrapper returns null for a null builder, so a null passes along the whole chain
   * and build then yields null.
   */
  public static GoogleApiClient.Builder safedk_GoogleApiClient$Builder_addApi_4ede9734b4a6cacd2392357b8e37b462(
      GoogleApiClient.Builder builder, Api api) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient$Builder;->addApi(Lcom/google/android/gms/common/api/Api;)Lcom/google/android/gms/common/api/GoogleApiClient$Builder;");
    if (builder == null) {
      return null;
    }
    return builder.addApi(api);
  }

  public static GoogleApiClient.Builder safedk_GoogleApiClient$Builder_addConnectionCallbacks_344275bf0e4407606367f7aaac32f57c(
      GoogleApiClient.Builder builder, GoogleApiClient.ConnectionCallbacks callbacks) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient$Builder;->addConnectionCallbacks(Lcom/google/android/gms/common/api/GoogleApiClient$ConnectionCallbacks;)Lcom/google/android/gms/common/api/GoogleApiClient$Builder;");
    if (builder == null) {
      return null;
    }
    return builder.addConnectionCallbacks(callbacks);
  }

  public static GoogleApiClient.Builder safedk_GoogleApiClient$Builder_addOnConnectionFailedListener_9e29f5ad152b40d2b5a88e0ffc3436f9(
      GoogleApiClient.Builder builder, GoogleApiClient.OnConnectionFailedListener listener) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient$Builder;->addOnConnectionFailedListener(Lcom/google/android/gms/common/api/GoogleApiClient$OnConnectionFailedListener;)Lcom/google/android/gms/common/api/GoogleApiClient$Builder;");
    if (builder == null) {
      return null;
    }
    return builder.addOnConnectionFailedListener(listener);
  }

  public static GoogleApiClient safedk_GoogleApiClient$Builder_build_2b289535861af168c5dbfc4efb0273c1(
      GoogleApiClient.Builder builder) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient$Builder;->build()Lcom/google/android/gms/common/api/GoogleApiClient;");
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  /**
   * A null client makes this a no-op, and the two status wrappers below report false for it.
   */
  public static void safedk_GoogleApiClient_connect_e94ed8f7f48bbfa4f36b34877974cb2f(GoogleApiClient client) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient;->connect()V");
    if (client == null) {
      return;
    }
    client.connect();
  }

  public static boolean safedk_GoogleApiClient_isConnected_f4b1048d65dd27a9aa266740a9101320(GoogleApiClient client) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient;->isConnected()Z");
    if (client == null) {
      return false;
    }
    return client.isConnected();
  }

  public static boolean safedk_GoogleApiClient_isConnecting_e205680cc5acdbd992a50b09391a3610(GoogleApiClient client) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient;->isConnecting()Z");
    if (client == null) {
      return false;
    }
    return client.isConnecting();
  }

  public static String safedk_Intent_toString_fbf9d784d8828b6b0f438f6de3d63918(Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->toString()Ljava/lang/String;");
    if (intent == null) {
      // For a null intent the result comes from DexBridge.generateEmptyObject rather than from
      // Intent.toString.
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    return intent.toString();
  }

  public static void safedk_PlusOneButton_initialize_e62f3093162efa0adeb177119b8472ea(PlusOneButton button, String url,
      int activityRequestCode) {
    Logger.d("GooglePlus|SafeDK: Call> Lcom/google/android/gms/plus/PlusOneButton;->initialize(Ljava/lang/String;I)V");
    // When DexBridge reports the Plus SDK disabled, the button is left uninitialized; otherwise
    // the call is timed between StartTimeStats start and stop marks.
    if (!DexBridge.isSDKEnabled("com.google.android.gms.plus")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.plus",
        "Lcom/google/android/gms/plus/PlusOneButton;->initialize(Ljava/lang/String;I)V");
    button.initialize(url, activityRequestCode);
    instance.stopMeasure("Lcom/google/android/gms/plus/PlusOneButton;->initialize(Ljava/lang/String;I)V");
  }

  public static Scope safedk_getSField_Scope_SCOPE_PLUS_LOGIN_7600abfc7d126b7c66cd4c90a74239e9() {
    Logger.d("GooglePlus|SafeDK: SField> Lcom/google/android/gms/plus/Plus;->SCOPE_PLUS_LOGIN:Lcom/google/android/gms/common/api/Scope;");
    // When the Plus SDK is disabled, the builder receives the object from
    // DexBridge.generateEmptyObject in place of Plus.SCOPE_PLUS_LOGIN.
    if (!DexBridge.isSDKEnabled("com.google.android.gms.plus")) {
      return (Scope) DexBridge.generateEmptyObject("Lcom/google/android/gms/common/api/Scope;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.plus",
        "Lcom/google/android/gms/plus/Plus;->SCOPE_PLUS_LOGIN:Lcom/google/android/gms/common/api/Scope;");
    Scope scope = Plus.SCOPE_PLUS_LOGIN;
    instance.stopMeasure("Lcom/google/android/gms/plus/Plus;->SCOPE_PLUS_LOGIN:Lcom/google/android/gms/common/api/Scope;");
    return scope;
  }
}
