/*
 * Shared base for the API classes. It builds Retrofit services on two cached OkHttp clients, one
 * for the session and one for refresh. It supplies device, key and token values read from
 * GarrolinCore and SharedPreferencesHelper, and turns each finished call into a NetworkCallback
 * result. A subclass builds a service with getGarrolinBaseRetrofitService and enqueues a call. It
 * then passes the outcome to handleOnSuccess or handleOnFailure, together with a request call ID
 * and a response call ID. Each outcome of those two handlers is recorded by reportNetworkEvent,
 * and transport failures are also sent to NoInternetAPI.
 */
package com.melbevo.garrolin.core.core.api;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.interceptors.GarrolinBaseInterceptor;
import com.melbevo.garrolin.core.core.api.interceptors.RefreshInterceptor;
import com.melbevo.garrolin.core.core.api.interceptors.SessionInterceptor;
import com.melbevo.garrolin.core.core.api.responses.BaseResponse;
import com.melbevo.garrolin.core.core.api.responses.JRGResponse;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.tasks.HandleOnSuccessTask;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GarrolinBaseAPI {
    /**
     * Version path prefixes that subclasses put in front of their endpoint paths; NoInternetAPI,
     * for example, builds its URL from V_1_3.
     */
    protected static final String V_1_0 = "/v1.0";
    protected static final String V_1_1 = "/v1.1";
    protected static final String V_1_2 = "/v1.2";
    protected static final String V_1_3 = "/v1.3";
    protected static final String V_2_0 = "/v2.0";
    protected static final String V_2_1 = "/v2.1";
    protected static final String V_2_2 = "/v2.2";
    protected static final String V_3_0 = "/v3.0";
    private static final String TAG = GarrolinBaseAPI.class.getSimpleName();

    /**
     * A new Retrofit is built on every call. The client passed in decides which interceptor chain,
     * session or refresh, the service runs through.
     */
    protected <T> T getGarrolinBaseRetrofitService(OkHttpClient client, Class<T> service) {
        return getGarrolinBaseRetrofitBuilder().client(client).build().create(service);
    }

    private Retrofit.Builder getGarrolinBaseRetrofitBuilder() {
        // The base URL is read from GarrolinCore each time a builder is made. A changed API URL
        // affects services created afterwards, not ones already created.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(GarrolinCore.getInstance().getApiUrl())
                ;
    }

    /**
     * Built once and cached on the GarrolinCore singleton, so every API class shares one client
     * and its connection pool. The check and the set are not atomic.
     */
    protected OkHttpClient getSessionOkClient() {
        if (GarrolinCore.getInstance().getSessionOkHttpClient() == null) {
            GarrolinCore.getInstance().setSessionOkHttpClient(getGarrolinBaseOkHttpClient(new SessionInterceptor()));
        }
        return GarrolinCore.getInstance().getSessionOkHttpClient();
    }

    /**
     * Uses the same lazy caching as getSessionOkClient, but keeps a separate client with its own
     * pool that runs RefreshInterceptor instead of SessionInterceptor.
     */
    protected OkHttpClient getRefreshOkClient() {
        if (GarrolinCore.getInstance().getRefreshOkHttpClient() == null) {
            GarrolinCore.getInstance().setRefreshOkHttpClient(getGarrolinBaseOkHttpClient(new RefreshInterceptor()));
        }
        return GarrolinCore.getInstance().getRefreshOkHttpClient();
    }

    private OkHttpClient getGarrolinBaseOkHttpClient(Interceptor interceptor) {
        return getGarrolinBaseOkHttpClientBuilder().addInterceptor(interceptor).build();
    }

    /**
     * Application interceptors run in the order they are added. Logging comes first, then
     * GarrolinBaseInterceptor, then the session or refresh interceptor added by
     * getGarrolinBaseOkHttpClient. Body logging is turned off only for the one package name
     * checked. The pool keeps up to 25 idle connections for 5 minutes.
     */
    private OkHttpClient.Builder getGarrolinBaseOkHttpClientBuilder() {
        return new OkHttpClient()
                .newBuilder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(GarrolinCore.getInstance().getPackageName().equals("com.garrolin.scratch") ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new GarrolinBaseInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(
                        25,
                        5, TimeUnit.MINUTES));
    }

    /**
     * The result ends in an underscore. Both handlers later parse whatever follows the first
     * underscore as a long, so callers must append a number before passing the ID in.
     */
    protected String getCallID() {
        return Utils.getRandomNumber(5) + "_";
    }

    /**
     * Captures the printed trace, including any causes, as one string for the failure report sent
     * by reportNetworkEvent.
     */
    private String getStackTrace(Throwable e) {
        Writer stackTraceWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stackTraceWriter);
        e.printStackTrace(printWriter);
        return TextUtils.isEmpty(stackTraceWriter.toString()) ? "" : stackTraceWriter.toString();
    }

    /**
     * Each credential is encrypted separately under the key and joined with a colon. The result is
     * Base64-encoded with NO_WRAP, so no line break ends up inside the header value.
     */
    protected String getPasswordProtectedAPICallHeader(String email, String password, String key, NetworkCallback<?> networkCallback) {
        String authorizationToken = "";
        try {
            authorizationToken = "Basic " +
                    Base64.encodeToString(
                            (Utils.encrypt(email, key) + ":" + Utils.encrypt(password, key)).getBytes("UTF-8"),
                            Base64.NO_WRAP)
            ;
        } catch (UnsupportedEncodingException e) {
            // The callback hears of the failure, but the method still returns the empty string, so
            // the caller must check for it before sending a request.
            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.ERROR, e.getMessage()));
        }
        return authorizationToken;
    }

    public static String getAccessID() {
        return GarrolinCore.getInstance().getAppId();
    }

    protected static String getDeviceID() {
        return Utils.getAndroidId(GarrolinCore.getInstance());
    }

    public static String getEncryptedDeviceID() {
        // The encryption key here is the HMAC of the user agent alone under the salt, unlike
        // getKey, which also mixes in the device ID being encrypted.
        return Utils.encrypt(getDeviceID(), Utils.getHMACEncode(getUserAgent(), SharedPreferencesHelper.getSalt()));
    }

    public static String getKey() {
        // Both parts are joined as "<user agent>:<android id>" before hashing. The key changes
        // whenever the user agent, the device ID or the stored salt changes.
        return Utils.getHMACEncode(getUserAgent() + ":" + getDeviceID(), SharedPreferencesHelper.getSalt());
    }

    /**
     * The key that credentials (Authorization header, AccessToken, new_pass) are encrypted under:
     * getKey(), the hex HMAC of "<user agent>:<android id>" under the salt. The server rebuilds it
     * from the ua query parameter and the decrypted DeviceID header.
     */
    protected static String getEncodedKey() {
        return getKey();
    }

    protected String getPublicID() {
        return GarrolinCore.getInstance().getPublicId();
    }

    public static String getRefreshToken() {
        return GarrolinCore.getInstance().getRefreshToken();
    }

    public static String getSessionToken() {
        return GarrolinCore.getInstance().getSessionToken();
    }

    public static String getUserAgent() {
        return GarrolinCore.getInstance().getUserAgent();
    }

    protected String getUserID() {
        return GarrolinCore.getInstance().getAppUserId();
    }

    /**
     * Mutates and returns the same object. The keys match PROPERTY_APP_VERSION_CODE,
     * PROPERTY_APP_VERSION_NAME and PROPERTY_G_ADVERTISING_ID, and any existing values under them
     * are replaced.
     */
    protected JsonObject addBasePropertiesToPayload(JsonObject payload) {
        payload.addProperty("VersionCode", GarrolinCore.getInstance().getServerCode());
        payload.addProperty("CurrentAppVersion", GarrolinCore.getInstance().getVersionName());
        payload.addProperty("DeviceAdvertisingID", SharedPreferencesHelper.getGoogleAdvertisingId());
        return payload;
    }

    protected static String getDefaultTransactionId() {
        // System.nanoTime counts from an arbitrary origin, so the ID is microseconds since that
        // origin. It is not wall-clock time and is only comparable within one process run.
        return Long.toString(System.nanoTime() / 1000);
    }

    protected static String getMessageAuthenticationCode(String message) {
        // Uses the same salt as getKey, so a salt change also changes every code produced here.
        return Utils.getHMACEncode(message, SharedPreferencesHelper.getSalt());
    }

    protected <T> void handleOnSuccess(Call<ResponseBody> call, Response<ResponseBody> response, String requestCallID, String responseCallID, final NetworkCallback<T> networkCallback, Class<T> returnClass) {
        JRGLog.d(TAG, String.format("handleOnSuccess(Call %s, Response %s, RequestCallID %s, ResponseCallID %s)", call.request().toString(), response.toString(), requestCallID, responseCallID));
        // Both IDs must carry a number after their first underscore, or Long.parseLong throws. For
        // example, request "48213_1000" and response "48213_1250" give a deltaTime of "250".
        final String requestTimestamp = requestCallID.substring(requestCallID.indexOf("_") + 1);
        final String responseTimestamp = responseCallID.substring(responseCallID.indexOf("_") + 1);
        final String deltaTime = String.valueOf(Long.parseLong(responseTimestamp) - Long.parseLong(requestTimestamp));

        String json = "";
        try {
            // Retrofit puts a non-2xx reply in errorBody rather than body, so both are read.
            // ResponseBody.string() consumes the stream, which means each body can be read only
            // once.
            if (response.isSuccessful()) {
                json = response.body() != null ? response.body().string() : "";
            } else {
                json = response.errorBody() != null ? response.errorBody().string() : "";
            }
        } catch (Exception e) {
            // A failure while reading is reported as ERROR with whatever json held, which is an
            // empty string at this point.
            reportNetworkEvent(call.request().url().toString(), NetworkStatus.ERROR, "", String.valueOf(response.code()), json, response.headers().toString(), deltaTime, requestCallID, "");
            networkCallback.onFailure(new NetworkError(getNetworkErrorTypeFromResponse(response), e.getMessage()));
            return;
        }

        if (!TextUtils.isEmpty(json)) {
            try {
                BaseResponse baseResponse = GsonUtils.getInstance().getGsonFromJson(json, BaseResponse.class);
                // Success is decided by the body's validity flag, not by the HTTP status. A 4xx or
                // 5xx reply whose JSON is marked valid still reaches onSuccess.
                if (baseResponse.getIsValid()) {
                    reportNetworkEvent(call.request().url().toString(), NetworkStatus.VALID, "", String.valueOf(response.code()), json, response.headers().toString(), deltaTime, requestCallID, "");
                    // A bank or contests object in the reply is stored (and the bank announced), and its
                    // message queue queued, before the caller hears of it, as HandleOnSuccessTask does.
                    if (baseResponse.bank != null) {
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userBankDao().insertUserBanks(baseResponse.bank);
                        EventHandler.getInstance().setUserBank(baseResponse.bank.getCrowns(), baseResponse.bank.getMoney(), baseResponse.bank.getTokens());
                    }
                    if (baseResponse.contests != null) {
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userContestsDao().insertUserContests(baseResponse.contests);
                    }
                    if (baseResponse.messageQueue != null) {
                        HandleOnSuccessTask.handleMessageQueue(baseResponse.messageQueue);
                    }
                    // The same JSON is parsed a second time as the caller's class, so returnClass
                    // has to map the fields the caller needs from the full reply.
                    T successResponse = GsonUtils.getInstance().getGsonFromJson(json, returnClass);
                    networkCallback.onSuccess(successResponse);
                } else {
                    reportNetworkEvent(call.request().url().toString(), NetworkStatus.INVALID, "", String.valueOf(response.code()), json, response.headers().toString(), deltaTime, requestCallID, "");
                    // An invalid reply is parsed again as JRGResponse to get the friendly code and
                    // message. Each known code maps to the NetworkError type of the same name.
                    JRGResponse jrgResponse = GsonUtils.getInstance().getGsonFromJson(json, JRGResponse.class);

                    switch (jrgResponse.getFriendlyCode()) {
                        case INVALID_OR_NO_Z_TOKEN:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.INVALID_OR_NO_Z_TOKEN, jrgResponse.getMessage()));
                            break;
                        case INVALID_OR_NO_PHONE_NUMBER:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.INVALID_OR_NO_PHONE_NUMBER, jrgResponse.getMessage()));
                            break;
                        case INVALID_OR_NO_DEVICE_ID:
                            // Only this case passes the server's error ID on to the NetworkError.
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID, jrgResponse.getMessage(), jrgResponse.getErrorID()));
                            break;
                        case SMS_LIMIT:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.SMS_LIMIT, jrgResponse.getMessage()));
                            break;
                        case SMS_INELIGIBLE:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.SMS_INELIGIBLE, jrgResponse.getMessage()));
                            break;
                        case OUT_OF_STATE:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.OUT_OF_STATE, jrgResponse.getMessage()));
                            break;
                        case PASSWORD_HISTORY:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.PASSWORD_HISTORY, jrgResponse.getMessage()));
                            break;
                        case PASSWORD_WEAK:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.PASSWORD_WEAK, jrgResponse.getMessage()));
                            break;
                        case PASSWORD_RESET_SMS_CODE_EXPIRED:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.PASSWORD_RESET_SMS_CODE_EXPIRED, jrgResponse.getMessage()));
                            break;
                        case PASSWORD_RESET_Z_TOKEN_EXPIRED:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.PASSWORD_RESET_Z_TOKEN_EXPIRED, jrgResponse.getMessage()));
                            break;
                        case SMS_CODE_INVALID:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.SMS_CODE_INVALID, jrgResponse.getMessage()));
                            break;
                        case SMS_CODE_EXPIRED:
                            networkCallback.onFailure(new NetworkError(NetworkError.ErrorTypes.SMS_CODE_EXPIRED, jrgResponse.getMessage()));
                            break;
                        default:
                            // Any other friendly code falls back to a type based on the HTTP
                            // status, through getNetworkErrorTypeFromResponse.
                            networkCallback.onFailure(new NetworkError(getNetworkErrorTypeFromResponse(response), jrgResponse.getMessage()));
                            break;
                    }
                }

            } catch (Exception ex) {
                // This catch covers JSON parsing, the database writes and the callback itself. An
                // exception thrown inside onSuccess is therefore reported as ERROR and followed by
                // an onFailure call.
                JRGLog.e(TAG, "Exception: " + ex.getLocalizedMessage());
                reportNetworkEvent(call.request().url().toString(), NetworkStatus.ERROR, "", String.valueOf(response.code()), json, response.headers().toString(), deltaTime, requestCallID, "");
                networkCallback.onFailure(new NetworkError(getNetworkErrorTypeFromResponse(response), "Network call failed. Please try again"));
            }
        } else {
            // An empty body, whether none was sent or it read as "", is reported as NULL and
            // turned into a generic failure.
            JRGLog.e(TAG, "Exception: TextUtils.isEmpty(json)");
            reportNetworkEvent(call.request().url().toString(), NetworkStatus.NULL, "", String.valueOf(response.code()), json, response.headers().toString(), deltaTime, requestCallID, "");
            networkCallback.onFailure(new NetworkError(getNetworkErrorTypeFromResponse(response), "Network call failed. Please try again"));
        }
    }

    /**
     * A reply the client already holds (no request was made): handed to the callback at once.
     */
    protected <T> void handleOnSuccess(final NetworkCallback<T> networkCallback, T response) {
        networkCallback.onSuccess(response);
    }

    protected <T> void handleOnFailure(Call<ResponseBody> call, Throwable throwable, String requestCallID, String responseCallID, final NetworkCallback<T> networkCallback) {
        JRGLog.d(TAG, String.format("handleOnFailure(Call %s, Response %s, RequestCallID %s, ResponseCallID %s)", call.request().toString(), throwable.toString(), requestCallID, responseCallID));
        final String requestTimestamp = requestCallID.substring(requestCallID.indexOf("_") + 1);
        final String responseTimestamp = responseCallID.substring(responseCallID.indexOf("_") + 1);
        final String deltaTime = String.valueOf(Long.parseLong(responseTimestamp) - Long.parseLong(requestTimestamp));
        // No response exists here, so the status code, body and header are sent empty. The cause's
        // text and the full stack trace go along instead, and this is the only path that reports
        // FAILURE.
        reportNetworkEvent(call.request().url().toString(), NetworkStatus.FAILURE, throwable.getCause() == null ? "" : throwable.getCause().toString(), "", "", "", deltaTime, requestCallID, getStackTrace(throwable));
        // Only the throwable's message is passed on; the error type is left to that NetworkError
        // constructor.
        networkCallback.onFailure(new NetworkError(throwable.getMessage()));
    }

    private NetworkError.ErrorTypes getNetworkErrorTypeFromResponse(Response<ResponseBody> response){
        int code = response.code();
        // For example, 404 gives RETROFIT_400_ERROR and 503 gives RETROFIT_500_ERROR. A 2xx reply,
        // which only gets here after a parse or read failure, gives ERROR, and so does a 3xx.
        return response.isSuccessful() ?
                NetworkError.ErrorTypes.ERROR :
                (code >= 400 && code < 500 ?
                 NetworkError.ErrorTypes.RETROFIT_400_ERROR :
                 (code >= 500 && code < 600 ?
                  NetworkError.ErrorTypes.RETROFIT_500_ERROR :
                  NetworkError.ErrorTypes.ERROR));
    }

    private void reportNetworkEvent(String url, NetworkStatus networkStatus, String cause, String statusCode, String body, String header, String duration, String callID, String stackTrace) {
        String networkString = SharedPreferencesHelper.getNetworkString();
        String endpoint = url.substring(GarrolinCore.getInstance().getApiUrl().length(), url.indexOf(".php"));
        // The newest entry is put first. For the example above with VALID, the stored string
        // becomes "/v1.3/login: valid; " followed by the earlier entries.
        networkString = String.format("%s: %s; ", endpoint, networkStatus.getNetworkStatus()) + networkString;
        SharedPreferencesHelper.putNetworkString(networkString);
        JRGLog.d(TAG, String.format("reportNetworkEvent(%s)", networkString));
        // Only FAILURE has isSuccess false, so only transport failures are tagged as error events
        // and sent on. INVALID, NULL and ERROR are stored in the network string only.
        if (!networkStatus.getIsSuccess()) {
            EventHandler.getInstance().tagNetworkErrorEvent(null, cause, url, callID, "", duration, networkStatus.getNetworkStatus());
            // A new NoInternetAPI is made for each report. Its reply is only logged and never
            // passed through these handlers, so a failed report does not trigger another one.
            new NoInternetAPI().reportNoInternet(url, statusCode, body, header, duration, callID, stackTrace);
        }
    }

    /**
     * Query and header names shared by the subclasses' own constant classes. NoInternetConstants,
     * for example, extends it to reach AUTH and CALL_ID.
     */
    protected abstract static class BaseConstants {
        protected static final String AUTH = "auth_token";
        protected static final String CALL_ID = "callid";
        protected static final String VIEW = "view";
    }

    /**
     * The text goes into the stored network string and the error event. The flag decides whether
     * reportNetworkEvent also tags an error and sends a report.
     */
    public enum NetworkStatus {
        VALID("valid", true),
        INVALID("invalid", true),
        NULL("null", true),
        ERROR("error", true),
        FAILURE("failure", false),;
        private final String networkStatus;
        private final Boolean isSuccess;

        NetworkStatus(String networkStatus, Boolean isSuccess) {
            this.networkStatus = networkStatus;
            this.isSuccess = isSuccess;
        }

        public String getNetworkStatus() {
            return networkStatus;
        }

        public Boolean getIsSuccess() {
            return isSuccess;
        }
    }

    /**
     * JSON property names that subclasses use in request payloads. The last four duplicate
     * literals used directly in addBasePropertiesToPayload and the no-internet report, so a rename
     * has to change both places.
     */
    protected final String PROPERTY_FIRST_NAME = "FirstName";
    protected final String PROPERTY_LAST_NAME = "LastName";
    protected final String PROPERTY_USER_EMAIL = "UserEmail";
    protected final String PROPERTY_PASSWORD = "Password";
    protected final String PROPERTY_GENDER = "Gender";
    protected final String PROPERTY_DATE_OF_BIRTH = "DOB";
    protected final String PROPERTY_STREET_ADDRESS1 = "StreetAddress1";
    protected final String PROPERTY_STREET_ADDRESS2 = "StreetAddress2";
    protected final String PROPERTY_CITY = "City";
    protected final String PROPERTY_STATE = "State";
    protected final String PROPERTY_ZIP = "Zip";
    protected final String PROPERTY_CONTACT_NUMBER = "ContactNumber";
    protected final String PROPERTY_FACEBOOK_ID = "FacebookID";
    protected final String PROPERTY_GOOGLE_ID = "GoogleID";
    protected final String PROPERTY_USER_ID = "UserID";
    protected final String PROPERTY_SOURCE = "Source";
    protected final String PROPERTY_PHONE_UID = "PhoneUID";
    protected final String PROPERTY_USER_AGENT = "UserAgent";
    protected final String PROPERTY_APP_VERSION_NAME = "CurrentAppVersion";
    protected final String PROPERTY_APP_VERSION_CODE = "VersionCode";
    protected final String PROPERTY_G_ADVERTISING_ID = "DeviceAdvertisingID";
    protected final String PROPERTY_REFERRER_ID = "ReferrerID";
    protected final String PROPERTY_DEVICE_ID = "DeviceID";
    protected final String PROPERTY_CODE = "code";
    protected final String PROPERTY_TOKEN = "token";
    protected final String PROPERTY_COUNT = "count";
    protected final String PROPERTY_TIER_ID = "TierID";
    protected final String PROPERTY_LOGIN_EMAIL = "LoginEmail";
    protected final String PROPERTY_ACCESS_TOKEN = "AccessToken";
    protected final String PROPERTY_ACCESS_TYPE = "AccessType";
    protected final String PROPERTY_APPSFLYER_ID = "appsflyer_id";
}
