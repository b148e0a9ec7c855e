/*
 * Turns a finished Retrofit response into either a typed result or a NetworkError for a
 * NetworkCallback. The background step reads the body or error body as text and parses a
 * BaseResponse envelope. On a valid envelope it stores bank and contest data, queues messages and
 * parses the same text again into the caller's class; on an invalid one it maps the JRGResponse
 * friendly code to an error type. Each path reports through the caller's INetworkEvents, and the
 * networkError field carries any failure to onPostExecute, which calls onFailure or onSuccess.
 */
package com.melbevo.garrolin.core.core.tasks;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI.NetworkStatus;
import com.melbevo.garrolin.core.core.api.responses.BaseResponse;
import com.melbevo.garrolin.core.core.api.responses.JRGResponse;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.dao.MessageQueueDao;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One instance serves a single call, since AsyncTask lets each instance execute only once and the
 * fields below hold that call's state.
 */
public class HandleOnSuccessTask<T> extends AsyncTask<Object, Void, T> {

    private static final String TAG = "HandleOnSuccessTask";

    private NetworkCallback<T> networkCallback;
    /**
     * Set by any failure path in doInBackground and read in onPostExecute; when non-null it wins
     * over the returned result.
     */
    private NetworkError networkError;
    private Call<ResponseBody> call;
    private Response<ResponseBody> response;
    private String requestCallID;
    private String responseCallID;
    private Class<T> returnClass;
    private INetworkEvents networkEvents;

    @SuppressWarnings("unchecked")
    @Override
    protected T doInBackground(Object... objects) {

        // Starts empty so that a null body or error body falls through to the empty-body branch
        // with NetworkStatus.NULL.
        String json = "";

        // Arguments are positional: call, response, request call ID, response call ID, callback,
        // result class and event sink, in that order; a wrong type in any slot throws
        // ClassCastException here on the background thread.
        call = (Call<ResponseBody>) objects[0];
        response = (Response<ResponseBody>) objects[1];
        requestCallID = (String) objects[2];
        responseCallID = (String) objects[3];
        networkCallback = (NetworkCallback<T>) objects[4];
        returnClass = (Class<T>) objects[5];
        networkEvents = (INetworkEvents) objects[6];

        // Keeps the text after the first underscore of each ID; with no underscore, indexOf gives
        // -1 and the whole string is kept. The remainder must parse as a long below.
        String requestCallIDNew = requestCallID.substring(requestCallID.indexOf("_") + 1);
        String responseCallIDNew = responseCallID.substring(responseCallID.indexOf("_") + 1);

        // The elapsed value is the response number minus the request number, e.g. "req_1000" and
        // "res_1250" give "250"; it is passed as a string to every report below.
        String timeTakenToExecuteCall = String.valueOf(
                Long.parseLong(responseCallIDNew) - Long.parseLong(requestCallIDNew));

        // Error bodies are read too, so a server error envelope goes through the same parsing as a
        // success.
        try {
            if (response.isSuccessful()) {
                // The body may be null even for a successful response
                if (response.body() != null) {
                    // string() consumes the body, so it is read once here and the same text is
                    // reused for both parses below.
                    json = response.body().string();
                }
            } else {
                // The error body may be null as well
                if (response.errorBody() != null) {
                    json = response.errorBody().string();
                }
            }
        } catch (Exception exception) {

            // A read failure builds an ERROR carrying the exception's message, reports it, and
            // returns null so onPostExecute calls onFailure.
            networkError = new NetworkError(
                    networkEvents
                            .getNetworkErrorTypeFromResponse(response),
                    exception.getMessage(),
                    NetworkStatus.ERROR,
                    exception);

            networkEvents.reportNetworkEvent(
                    call.request().url().toString(),
                    NetworkStatus.ERROR,
                    exception,
                    requestCallID,
                    responseCallID,
                    timeTakenToExecuteCall,
                    exception.getMessage());

            return null;
        }

        // A missing or empty body skips parsing entirely and goes to the NULL branch at the end.
        if (!TextUtils.isEmpty(json)) {

            try {

                // This first parse only reads the envelope: the valid flag and the bank, contests
                // and message queue parts. Any exception while parsing or storing inside this try
                // lands in the catch below.
                BaseResponse baseResponse = GsonUtils.getInstance().getGsonFromJson(
                        json,
                        BaseResponse.class);

                if (baseResponse.isValid) {

                    networkEvents.reportNetworkEvent(
                            call.request().url().toString(),
                            NetworkStatus.VALID,
                            null,
                            requestCallID,
                            responseCallID,
                            timeTakenToExecuteCall,
                            "");

                    /**
                     * Handling the user banks
                     */
                    if (baseResponse.bank != null) {

                        // The bank is written to the database first and then its crowns, money and
                        // tokens are passed to EventHandler, both on this background thread.
                        UserBankEntity userBankEntity = baseResponse.bank;

                        // When things are good insert the data in the database
                        // and send out the update user bank event to refresh the data
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance())
                                .userBankDao()
                                .insertUserBanks(userBankEntity);

                        EventHandler.getInstance().setUserBank(
                                userBankEntity.getCrowns(),
                                userBankEntity.getMoney(),
                                userBankEntity.getTokens()
                        );
                    }

                    /**
                     * Handling the user contest
                     */
                    if (baseResponse.contests != null) {

                        // Contests are only stored; unlike the bank, no event is raised for them.
                        UserContestsEntity userContestsEntity = baseResponse.contests;

                        // Store the contests in the database
                        GarrolinDatabase.getInstance(GarrolinCore.getInstance())
                                .userContestsDao()
                                .insertUserContests(userContestsEntity);
                    }

                    /**
                     * Handling the message queue
                     */
                    if (baseResponse.messageQueue != null) {
                        // An exception from the array path of handleMessageQueue lands in the
                        // catch below after bank and contests are already stored.
                        handleMessageQueue(baseResponse.messageQueue);
                    }

                    // The same text is parsed a second time into the caller's class, so the result
                    // type reads the full payload; if this parse throws, the catch below reports a
                    // failure although the database writes above have already happened.
                    return GsonUtils.getInstance()
                            .getGsonFromJson(json, returnClass);
                } else {

                    // The INVALID report goes out before the error envelope is parsed, so a later
                    // parse failure adds a second, ERROR report for the same call.
                    networkEvents.reportNetworkEvent(
                            call.request().url().toString(),
                            NetworkStatus.INVALID,
                            null,
                            requestCallID,
                            responseCallID,
                            timeTakenToExecuteCall,
                            "");

                    // Parsed again as JRGResponse for the friendly code, message and error ID used
                    // in the switch below.
                    JRGResponse jrgResponse =
                            GsonUtils.getInstance().getGsonFromJson(
                                    json,
                                    JRGResponse.class);

                    /**
                     * When baseResponse.isValid = false,
                     * we need to handle what to do when there an error response is received.
                     */
                    switch (jrgResponse.getFriendlyCode()) {
                        // Each listed code maps to the ErrorTypes constant of the same name with
                        // INVALID status and no throwable. A null friendly code makes the switch
                        // throw NullPointerException, which the catch below turns into an ERROR.
                        case INVALID_OR_NO_Z_TOKEN:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.INVALID_OR_NO_Z_TOKEN,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;

                        case INVALID_OR_NO_PHONE_NUMBER:
                            networkError = new NetworkError(
                                NetworkError.ErrorTypes.INVALID_OR_NO_PHONE_NUMBER,
                                jrgResponse.getMessage(),
                                jrgResponse.getFriendlyCode(),
                                NetworkStatus.INVALID,
                                null);
                            break;

                        case INVALID_OR_NO_DEVICE_ID:
                            // Only this case also passes the error ID, through the constructor
                            // that takes it.
                            networkError = new NetworkError(
                                NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID,
                                jrgResponse.getMessage(),
                                jrgResponse.getFriendlyCode(),
                                jrgResponse.getErrorID(),
                                NetworkStatus.INVALID,
                                null);
                            break;

                        case SMS_LIMIT:
                            networkError = new NetworkError(
                                NetworkError.ErrorTypes.SMS_LIMIT,
                                jrgResponse.getMessage(),
                                jrgResponse.getFriendlyCode(),
                                NetworkStatus.INVALID,
                                null);
                            break;
                        
                        case SMS_INELIGIBLE:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.SMS_INELIGIBLE,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;
                        
                        case OUT_OF_STATE:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.OUT_OF_STATE,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;

                        case PASSWORD_HISTORY:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.PASSWORD_HISTORY,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;

                        case PASSWORD_WEAK:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.PASSWORD_WEAK,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;

                        case PASSWORD_RESET_SMS_CODE_EXPIRED:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.PASSWORD_RESET_SMS_CODE_EXPIRED,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;

                        case PASSWORD_RESET_Z_TOKEN_EXPIRED:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.PASSWORD_RESET_Z_TOKEN_EXPIRED,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;

                        case SMS_CODE_INVALID:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.SMS_CODE_INVALID,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;

                        case SMS_CODE_EXPIRED:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.SMS_CODE_EXPIRED,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;
                        
                        case CANT_CHANGE_PASSWORD:
                            networkError = new NetworkError(
                                    NetworkError.ErrorTypes.CANT_CHANGE_PASSWORD,
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;

                        // Codes without a case get their error type from the event sink, based on
                        // the raw response, while keeping the server's message and friendly code.
                        default:
                            networkError = new NetworkError(
                                    networkEvents
                                            .getNetworkErrorTypeFromResponse(response),
                                    jrgResponse.getMessage(),
                                    jrgResponse.getFriendlyCode(),
                                    NetworkStatus.INVALID,
                                    null);
                            break;
                    }
                }
            } catch (Exception requestException) {
                // Any parse, storage or message queue exception ends here with a fixed user-facing
                // message and ERROR status, keeping the exception inside the error.
                JRGLog.e(TAG, "Exception: " + requestException.getLocalizedMessage());
                networkError = new NetworkError(
                    networkEvents
                        .getNetworkErrorTypeFromResponse(response),
                    "Network call failed. Please try again.",
                    NetworkStatus.ERROR,
                    requestException);
                networkEvents.reportNetworkEvent(
                    call.request().url().toString(),
                    NetworkStatus.ERROR,
                    requestException,
                    requestCallID,
                    responseCallID,
                    timeTakenToExecuteCall,
                    "Network call failed. Please try again.");
            }
        } else {
            // A missing or empty body is reported with NULL status and no throwable.
            JRGLog.e(TAG, "Exception: TextUtils.isEmpty(json)");
            networkError = new NetworkError(
                    networkEvents
                            .getNetworkErrorTypeFromResponse(response),
                    "Network call failed. Please try again.",
                    NetworkStatus.NULL,
                    null);
            networkEvents.reportNetworkEvent(
                    call.request().url().toString(),
                    NetworkStatus.NULL,
                    null,
                    requestCallID,
                    responseCallID,
                    timeTakenToExecuteCall,
                    "Network call failed. Please try again.");
        }

        // Every path except a valid envelope ends here with null, leaving networkError to decide
        // what onPostExecute does.
        return null;
    }

    /**
     * Runs on the main thread after doInBackground. If networkError is null and the result is also
     * null, neither callback is called.
     */
    @Override
    protected void onPostExecute(T successResponse) {
        if (networkError != null) {
            networkCallback.onFailure(networkError);
        } else if (successResponse != null) {
            networkCallback.onSuccess(successResponse);
        }
    }

    /**
     * Supplied by the caller as the seventh argument; both methods are called from the background
     * thread inside doInBackground.
     */
    public interface INetworkEvents {

        /**
         * errorMessage is empty for VALID and INVALID reports and holds the exception's or the
         * fixed message for ERROR and NULL ones.
         */
        void reportNetworkEvent(String requestURL, NetworkStatus networkStatus, Throwable throwable, String requestCallID, String responseCallID, String timeTakenToExecuteCall, String errorMessage);
        /**
         * Used wherever no server friendly code is available: read failures, parse failures, empty
         * bodies and unknown codes.
         */
        NetworkError.ErrorTypes getNetworkErrorTypeFromResponse(final Response<ResponseBody> response);

    }

    /**
     * Function to handle the queue of messages from the API Calls
     * @param messageQueue
     */
    public static void handleMessageQueue(JsonElement messageQueue) {
        // Public and static, so it can also be called outside this task. An array adds each of its
        // elements, an object adds one message, and any other element, such as a primitive or JSON
        // null, is only logged.
        if (messageQueue != null) {
            if (messageQueue.isJsonArray()) {
                JRGLog.w("parseMessageQueue", "Value returned is an array");
                JsonArray messageQueueJsonArray = messageQueue.getAsJsonArray();
                // Not guarded here, so an exception from the array path reaches the caller; inside
                // doInBackground that is the parse catch.
                MessageQueueDao.Utils.addMultipleMessagesToMessageQueue(messageQueueJsonArray);
            } else if (messageQueue.isJsonObject()) {
                JRGLog.w("parseMessageQueue", "Value returned is an object");
                // Failures for a single object are logged and swallowed, so one bad message does
                // not fail the call.
                try {
                    JRGLog.w("parseMessageQueue", "Converting from an object to an array");
                    JsonObject messageQueueJsonObject = messageQueue.getAsJsonObject();
                    MessageQueueDao.Utils.addSingleMessageToMessageQueue(messageQueueJsonObject);
                } catch (Exception exception) {
                    JRGLog.w("parseMessageQueue", "Failed to convert from an object to an array", exception);
                }
            } else {
                JRGLog.w("parseMessageQueue", "Value returned is not an array");
            }
        }
    }
}
