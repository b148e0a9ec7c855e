/*
 * Wraps the Retrofit `NetworkDAL` interface in callback-based operations that the app calls to
 * reach the Garrolin API. Each public method builds a JSON payload or passes its query values
 * through. It then makes an asynchronous `NetworkDAL` call and turns the response DTO into a model
 * (`User`, `Opportunity`, `OpportunityStep`, `UserBank`, `Winner`) before passing it to the
 * caller's `NetworkCallback`. Every transport or HTTP failure goes through `handleRetrofitError`.
 * Raw bodies are read by `responseToJsonString`, and empty ones are routed through
 * `handleNullJsonString` and `handleNullOnFailure`. State shared between calls is the single
 * Retrofit proxy plus values written to `SharedPreferencesHelper` (opportunity refresh time,
 * winner count, cash for grab), which the plain getters later read back. `INSTANCE` can only be
 * touched after `GarrolinCore` can supply the API URL, and the methods that check for it need a
 * non-null phone uid.
 */
package com.melbevo.garrolin.core.core.network;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.dto.AlertsResponse;
import com.melbevo.garrolin.core.core.dto.AppAvailabilityResponse;
import com.melbevo.garrolin.core.core.dto.Bank;
import com.melbevo.garrolin.core.core.dto.BankResponse;
import com.melbevo.garrolin.core.core.api.responses.DailyRewardResponse;
import com.melbevo.garrolin.core.core.dto.DeliverableMessage;
import com.melbevo.garrolin.core.core.dto.DeliverableResponse;
import com.melbevo.garrolin.core.core.dto.Feedback;
import com.melbevo.garrolin.core.core.dto.GetProfileResponse;
import com.melbevo.garrolin.core.core.dto.GetReferralResponse;
import com.melbevo.garrolin.core.core.dto.Message;
import com.melbevo.garrolin.core.core.dto.OnboardingStripResponse;
import com.melbevo.garrolin.core.core.dto.OpportunitiesByViewResponse;
import com.melbevo.garrolin.core.core.dto.OpportunityResponse;
import com.melbevo.garrolin.core.core.dto.ProfileProcessResponse;
import com.melbevo.garrolin.core.core.dto.RewardHelperResponse;
import com.melbevo.garrolin.core.core.dto.WinnersResponse;
import com.melbevo.garrolin.core.core.dto.error.ResponseError;
import com.melbevo.garrolin.core.core.models.Deliverable;
import com.melbevo.garrolin.core.core.models.InAppMessageResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.models.User;
import com.melbevo.garrolin.core.core.models.UserBank;
import com.melbevo.garrolin.core.core.models.Winner;
import com.melbevo.garrolin.core.core.models.Winners;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Abstraction of logic used in conjunction with {@link NetworkDAL}
 */
public enum BusinessLogicDAL {
    /**
     * The enum's only constant is the singleton. The JVM runs the private constructor once, on the
     * first reference to `INSTANCE`, so every method shares one Retrofit proxy.
     */
    INSTANCE;

    /**
     * Sent as the `UserID` value by `generateUnregisteredUser` in place of an existing user id.
     */
    private static final String GENERATE = "GENERATE";
    /**
     * Log tag used by `handleRetrofitError` and `updateAppVersion` when writing through `JRGLog`.
     */
    private static final String TAG = BusinessLogicDAL.class.getSimpleName();

    /**
     * Assigned once in the constructor and never replaced, so every request method uses the same
     * endpoint and adapter settings.
     */
    private NetworkDAL networkDAL;

    /**
     * JSON keys shared by `login`, `generateUnregisteredUser` and `updateAppVersion`, so all three
     * payloads name the version and advertising fields identically.
     */
    private final String PROPERTY_APP_VERSION_NAME = "CurrentAppVersion";
    private final String PROPERTY_APP_VERSION_CODE = "VersionCode";
    private final String PROPERTY_G_ADVERTISING_ID = "DeviceAdvertisingID";
    private final String PROPERTY_REFERRER_ID = "ReferrerID";
    /**
     * Message carried by the `NetworkError` that `handleNullOnFailure` builds when a success
     * response arrives with an empty body.
     */
    private final String ON_NULL_RESPONSE = "Network call failed. Please try again";

    /**
     * The Retrofit proxy is built once, when INSTANCE is first touched. The endpoint is read at
     * that moment, so GarrolinCore must already supply the API URL, and later URL changes are
     * not picked up. With LogLevel NONE, Retrofit does not log request bodies, which here carry
     * passwords.
     */
    private BusinessLogicDAL() {
        RestAdapter.Builder builder = new RestAdapter.Builder();

        builder.setLogLevel(RestAdapter.LogLevel.NONE);

        builder.setEndpoint(GarrolinCore.getInstance().getApiUrl());
        // `create()` returns a proxy implementing `NetworkDAL`. Every call below passes a Retrofit
        // `Callback`, so each request runs asynchronously and the public methods return before any
        // result exists.
        networkDAL = builder.build().create(NetworkDAL.class);

    }

    public void authenticateUsingAppKey(String appKey, String applicationName) {
    }

    /**
     * The Retrofit converter parses the body straight into `AppAvailabilityResponse`, and the
     * object is forwarded unchanged. Note that `version` is passed before `appKey` in the
     * `NetworkDAL` call, the reverse of this method's own parameter order.
     */
    public void hasUpToDateVersion(String appKey, String version,
                                   final NetworkCallback<AppAvailabilityResponse> networkCallback) {

        networkDAL.getVersionCheck(version, appKey, new Callback<AppAvailabilityResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(AppAvailabilityResponse availabilityResponse, Response response) {
                networkCallback.onSuccess(availabilityResponse);
            }
        });
    }

    /**
     * Only checks that the proxy exists. Because the constructor assigns it and nothing clears it,
     * this holds whenever `INSTANCE` has been built; no key or login is checked.
     */
    public boolean isAuthenticated() {
        return networkDAL != null;
    }

    /**
     * Returns the value that `getOpportunitiesForView` or `getOpportunitiesForRefer` last stored
     * through `SharedPreferencesHelper.putOppRefreshTime`.
     */
    public long getOpportunityRefreshTime() {
        return SharedPreferencesHelper.getOppRefereshTime();
    }

    /**
     * Get response at onSuccess() of traffic source username
     *
     * @param opportunityId
     * @param networkCallback
     */
    public void convertReferrer(String opportunityId,
                                final NetworkCallback<String> networkCallback) {
        // Takes the raw `Response` instead of a typed DTO so the single `traffic_source` field can
        // be read by hand with `JsonParser`.
        networkDAL.convertReferrer(opportunityId, new Callback<Response>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(Response response, Response rawResponse) {
                String json = responseToJsonString(response.getBody());
                if (handleNullJsonString(json)) {
                    JsonObject returnObject = new JsonParser().parse(json).getAsJsonObject();

                    String trafficSource;
                    // A JSON null for `traffic_source` becomes an empty string. For example,
                    // `{"traffic_source":null}` gives `""` and `{"traffic_source":"ads"}` gives
                    // `"ads"`.
                    boolean inited = !returnObject.get("traffic_source").isJsonNull();
                    trafficSource = inited ? returnObject.get("traffic_source").getAsString() : "";

                    networkCallback.onSuccess(trafficSource);
                } else {
                    handleNullOnFailure(networkCallback);
                }


            }
        });
    }

    /**
     * Get response of success or tells the user to reach on failure call to check client inteface and override method on failure and success
     *
     * @param appKey
     * @param email
     * @param networkCallback
     */
    public void sendResetEmail(String appKey, String email, final NetworkCallback<String> networkCallback) {
        // The reset reply is parsed as a `ResponseError` whether or not it reports success. Its
        // `isValid` flag picks which callback branch receives the message text.
        networkDAL.resetPassword(email, appKey, new Callback<Response>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);

            }

            @Override
            public void success(Response response, Response rawResponse) {


                String json = responseToJsonString(response.getBody());
                if (handleNullJsonString(json)) {


                    Gson gson = new Gson();
                    ResponseError responseError = gson.fromJson(json, ResponseError.class);

                    // The same message string goes to `onSuccess` when the server marks the reply
                    // valid, and is wrapped in a `NetworkError` for `onFailure` otherwise, so the
                    // caller can show it as-is either way.
                    if (responseError.isValid()) {
                        networkCallback.onSuccess(responseError.getMessage());
                    } else {
                        networkCallback.onFailure(new NetworkError(responseError.getMessage()));
                    }
                } else {
                    handleNullOnFailure(networkCallback);
                }
            }
        });
    }


    /**
     * does not return any objects back
     *
     * @param LTKPHONEUID
     * @param appKey
     * @param userAgent
     * @param newOpps
     * @param contestAnnouncements
     * @param oppExpiration
     * @param friendWins
     */
    public void updatePushNotifications(String LTKPHONEUID, String appKey, String userAgent, boolean newOpps, boolean contestAnnouncements, boolean oppExpiration, boolean friendWins) {
        // Maps the four flags to server keys that differ from the parameter names:
        // `contestAnnouncements` becomes `P_ContestWins`, `oppExpiration` becomes `P_OppsExpire`,
        // and `friendWins` becomes `LinkedContacts`.
        JsonObject data = new JsonObject();
        data.addProperty("P_NewOpps", newOpps);
        data.addProperty("P_ContestWins", contestAnnouncements);
        data.addProperty("P_OppsExpire", oppExpiration);
        data.addProperty("LinkedContacts", friendWins);


        // Both callbacks are empty, so success and failure are dropped and the caller learns
        // nothing about the outcome.
        networkDAL.updateUser(LTKPHONEUID, "settings_update", data.toString(), userAgent, appKey, new Callback<Response>() {
            @Override
            public void failure(RetrofitError error) {

            }

            @Override
            public void success(Response response, Response rawResponse) {

            }
        });
    }

    /**
     * does not return anything back
     * @param LTKPHONEUID
     * @param appKey
     * @param userAgent
     * @param isFBlinked
     * @param isGoogleLinked
     * @param isContactLinked
     * @param friendWins
     */
    public void updateShareSettings(String LTKPHONEUID, final String appKey, String userAgent, boolean isFBlinked, boolean isGoogleLinked, boolean isContactLinked, boolean friendWins) {
        JsonObject data = new JsonObject();

        // An account is only written into the payload when it is not linked, and then as an empty
        // string. Linked accounts are left out of the payload entirely.
        if (!isFBlinked) {
            data.addProperty("FacebookID", "");
        }

        if (!isGoogleLinked) {
            data.addProperty("GoogleID", "");
        }
        // `LinkedContacts` always carries the `friendWins` flag, the same key
        // `updatePushNotifications` writes.
        data.addProperty("LinkedContacts", friendWins);

        networkDAL.updateUser(LTKPHONEUID,
                "settings_update",
                data.toString(),
                userAgent, appKey, new Callback<Response>() {
                    @Override
                    public void failure(RetrofitError error) {

                    }

                    @Override
                    public void success(Response response, Response rawResponse) {

                    }
                });

    }

    /**
     * return void through on success call back
     * @param LTKPHONEUID
     * @param appKey
     * @param userAgent
     * @param shippingAddress1
     * @param shippingAddress2
     * @param city
     * @param state
     * @param zip
     * @param phone
     * @param networkCallback
     */
    public void updateShippingAddress(String LTKPHONEUID, String appKey, String userAgent, String shippingAddress1, String shippingAddress2, String city, String state, String zip, String phone,final NetworkCallback<Void> networkCallback) {
        // The six address fields go into one JSON string that is sent under the `shipping` action
        // of the shared `updateUser` endpoint.
        JsonObject data = new JsonObject();

        data.addProperty("StreetAddress1", shippingAddress1);
        data.addProperty("StreetAddress2", shippingAddress2);
        data.addProperty("City", city);
        data.addProperty("State", state);
        data.addProperty("Zip", zip);
        data.addProperty("ContactNumber", phone);


        networkDAL.updateUser(LTKPHONEUID, "shipping", data.toString(),
                userAgent,
                appKey,
                new Callback<Response>() {
                    @Override
                    public void failure(RetrofitError error) {
                        handleRetrofitError(error, networkCallback);
                    }

                    @Override
                    public void success(Response updateUserResponse, Response response) {
                        // The reply body is never read. Any response Retrofit treats as successful
                        // is reported as `onSuccess(null)`, matching the `Void` type parameter.
                        networkCallback.onSuccess(null);
                    }
                });
    }

    /**
     * User model will return on on success callback
     * @param LTKPHONEUID
     * @param appKey
     * @param userAgent
     * @param email
     * @param gender
     * @param firstName
     * @param lastName
     * @param networkCallback
     */
    public void updateUserProfile(String LTKPHONEUID, final String appKey, String userAgent, String email, String gender, String firstName, String lastName, final NetworkCallback<User> networkCallback) {
        // Uses the `settings_update` action, like the push and share settings methods, but this
        // one parses the reply into a `User`.
        JsonObject data = new JsonObject();

        data.addProperty("FirstName", firstName);
        data.addProperty("UserEmail", email);
        data.addProperty("LastName", lastName);
        data.addProperty("Gender", gender);

        networkDAL.updateUser(LTKPHONEUID, "settings_update", data.toString(), userAgent, appKey, new Callback<Response>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(Response response, Response rawResponse) {

                // The body is read as a string first so an empty reply can be turned into a
                // failure through `handleNullOnFailure` instead of reaching Gson.
                String json = responseToJsonString(response.getBody());
                if (handleNullJsonString(json)) {
                    ProfileProcessResponse responseDto = new Gson().fromJson(json, ProfileProcessResponse.class);
                    // Update and register replies are built from `getProfileObj()`, while `login`
                    // and `generateUnregisteredUser` use `getProfile()`. Keep each accessor
                    // matched to its endpoint when changing either path.
                    User userModel = User.fromProfileProcessDto(responseDto.getProfileObj(), responseDto);
                    networkCallback.onSuccess(userModel);
                } else {
                    handleNullOnFailure(networkCallback);
                }


            }
        });
    }


    /**
     * User model is retreived
     * @param LTKPHONEUID
     * @param appKey
     * @param userAgent
     * @param email
     * @param password
     * @param gender
     * @param zipCode
     * @param firstName
     * @param lastName
     * @param facebook
     * @param googlePlus
     * @param networkCallback
     */
    public void registerUser(String LTKPHONEUID, String appKey, String userAgent, String email, String password, String gender, String zipCode, String firstName, String lastName, String facebook, String googlePlus,final NetworkCallback<User> networkCallback) {
        // Registration is the `register` action of the same `updateUser` endpoint. It sends
        // credentials, profile fields and both social ids in one JSON string keyed to the device's
        // phone uid.
        JsonObject data = new JsonObject();

        data.addProperty("UserEmail", email);
        data.addProperty("FirstName", firstName);
        data.addProperty("LastName", lastName);
        data.addProperty("Password", password);
        data.addProperty("Gender", gender);
        data.addProperty("Zip", zipCode);
        data.addProperty("FacebookID", facebook);
        data.addProperty("GoogleID", googlePlus);

        networkDAL.updateUser(LTKPHONEUID, "register", data.toString(), userAgent, appKey, new Callback<Response>() {
            @Override
            public void success(Response response, Response rawResponse) {

                Gson gson = new Gson();
                // An empty body goes to `handleNullOnFailure`; otherwise the reply is parsed as a
                // `ProfileProcessResponse` and converted the same way as in `updateUserProfile`.
                String json = responseToJsonString(response.getBody());
                if (handleNullJsonString(json)) {
                    ProfileProcessResponse processedResponse = gson.fromJson(json, ProfileProcessResponse.class);
                    User userModel = User.fromProfileProcessDto(processedResponse.getProfileObj(), processedResponse);
                    networkCallback.onSuccess(userModel);
                } else {
                    handleNullOnFailure(networkCallback);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }
        });
    }

    /**
     * Get UserModel on success call back
     * @param appKey
     * @param userAgent
     * @param email
     * @param password
     * @param versionCode
     * @param versionName
     * @param googleAdvertisingID
     * @param networkCallback
     */
    public void login(String appKey, String userAgent, String email, String password, String versionCode, String versionName, String googleAdvertisingID, final NetworkCallback<User> networkCallback) {
        // The login payload carries credentials plus app version code, version name and
        // advertising id, using the shared property keys.
        JsonObject data = new JsonObject();

        data.addProperty("UserEmail", email);
        data.addProperty("Password", password);

        data.addProperty(PROPERTY_APP_VERSION_CODE, versionCode);
        data.addProperty(PROPERTY_APP_VERSION_NAME, versionName);
        data.addProperty(PROPERTY_G_ADVERTISING_ID, googleAdvertisingID);


        // The login endpoint answers with a successful HTTP status even for bad credentials, which
        // is why the body is inspected below instead of relying on `failure()`.
        networkDAL.login(data.toString(), userAgent, appKey, new Callback<Response>() {
            @Override
            public void success(Response parsedResponse, Response rawResponse) {

                String json = responseToJsonString(parsedResponse.getBody());
                if (handleNullJsonString(json)) {

                    JsonObject returnObject = new JsonParser().parse(json).getAsJsonObject();

                    // The response is an error only if it carries a message object of type "error"
                    boolean isError = returnObject.has("message");

                    // Each check runs only if the one before passed. A plain string `message` or a
                    // message whose `type` is not `error` therefore counts as success.
                    if (isError) {
                        isError = returnObject.get("message").isJsonObject();
                    }

                    if (isError) {
                        isError = returnObject.get("message").getAsJsonObject().get("type").getAsString().equals("error");
                    }

                    if (!isError) {
                        Gson gson = new Gson();
                        ProfileProcessResponse response = gson.fromJson(json, ProfileProcessResponse.class);

                        // Login replies build the `User` from `getProfile()` together with the
                        // whole response DTO.
                        User model = User.fromProfileProcessDto(response.getProfile(), response);

                        // The caller's `onSuccess` runs before the message queue is checked, so
                        // the queue is examined after the caller's handler returns.
                        networkCallback.onSuccess(model);

                        //Alert messgaeQueue
                        checkMessageQueue(model.getUserProfile().getMessageQueue());

                    } else {
                        // On error the user-facing text is taken from `message.text`. For example,
                        // `{"message":{"type":"error","text":"Wrong password"}}` yields a failure
                        // carrying "Wrong password".
                        String message = returnObject.get("message").getAsJsonObject().get("text").getAsString();
                        networkCallback.onFailure(new NetworkError(message));
                    }
                } else {
                    handleNullOnFailure(networkCallback);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }
        });

    }


    /**
     * UserModel is retreived
     * @param appKey
     * @param userAgent
     * @param zipCode
     * @param source
     * @param LTKPHONEUID
     * @param versionCode
     * @param versionName
     * @param googleAdvertisingID
     * @param refferalId
     * @param networkCallback
     */
    public void generateUnregisteredUser(String appKey, String userAgent, String zipCode, String source, String LTKPHONEUID, String versionCode, String versionName, String googleAdvertisingID, String refferalId, final NetworkCallback<User> networkCallback) {
        // Creates a guest profile. Instead of a real id it sends the `GENERATE` marker, together
        // with zip, source, phone uid, user agent, version data and referrer id.
        JsonObject data = new JsonObject();

        data.addProperty("UserID", GENERATE);
        data.addProperty("Zip", zipCode);
        data.addProperty("Source", source);
        data.addProperty("PhoneUID", LTKPHONEUID);
        data.addProperty("UserAgent", userAgent);

        data.addProperty(PROPERTY_APP_VERSION_CODE, versionCode);
        data.addProperty(PROPERTY_APP_VERSION_NAME, versionName);
        data.addProperty(PROPERTY_G_ADVERTISING_ID, googleAdvertisingID);
        data.addProperty(PROPERTY_REFERRER_ID, refferalId);


        // This endpoint is declared with a typed `ProfileProcessResponse`, so the Retrofit
        // converter parses the body and no empty-body check applies here.
        networkDAL.processProfileVariables(data.toString(), appKey, new Callback<ProfileProcessResponse>() {
            @Override
            public void success(ProfileProcessResponse parsedResponse, Response rawResponse) {

                User model = User.fromProfileProcessDto(parsedResponse.getProfile(), parsedResponse);
                networkCallback.onSuccess(model);

                //Alert messgaeQueue
                checkMessageQueue(parsedResponse.getMessageQueue());
            }

            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }
        });


    }

    /**
     * SUUcess here gives back a UserModel
     * @param LTKPHONEUID
     * @param appKey
     * @param networkCallback
     */
    public void restorePreviousTemporaryAccount(String LTKPHONEUID, String appKey, final NetworkCallback<User> networkCallback) {
        // Throws on the calling thread before any request is made, so the caller must catch it
        // rather than expect `onFailure`.
        if (LTKPHONEUID == null) {
            throw new IllegalStateException("Must generate user then register, or login with existing account");
        }

        // Delegates to `getProfile` and relays both outcomes unchanged.
        getProfile(LTKPHONEUID, appKey, new NetworkCallback<User>() {
            @Override
            public void onSuccess(User user) {
                networkCallback.onSuccess(user);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                networkCallback.onFailure(networkError);
            }
        });

    }

    /**
     * On success get msg
     * @param LTKPHONEUID
     * @param appKey
     * @param email
     * @param subject
     * @param feedback
     * @param networkCallback
     */
    public void giveFeedback(String LTKPHONEUID, String appKey, String email, String subject, String feedback, final NetworkCallback<String> networkCallback) {
        // Subject, text and email go as separate `NetworkDAL` arguments rather than a JSON
        // payload. Only the server's message text from the `Feedback` reply reaches the caller.
        networkDAL.submitFeedback(LTKPHONEUID, subject, feedback, email, appKey, new Callback<Feedback>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(Feedback feedback, Response response) {
                networkCallback.onSuccess(feedback.getMessage());
            }
        });
    }

    /**
     * OPPORTUNITY STEP MOdel will be retreived on success
     * @param LTKPHONEUID
     * @param appKey
     * @param opportunityId
     * @param networkCallback
     */
    public void getOpportunityFirstStep(String LTKPHONEUID, String appKey, String opportunityId, final NetworkCallback<OpportunityStep> networkCallback) {
        // Both step-fetching methods and `enterContestLastStep` share
        // `handleOpportunityStepResponse`, so validity checks and content normalisation happen in
        // one place.
        networkDAL.getOpportunityFirstStep(
                LTKPHONEUID,
                opportunityId,
                appKey,
                handleOpportunityStepResponse(networkCallback)
        );
    }

    /**
     * OPPORTUNITY STEP MOdel will be retreived on success
     * @param phoneUid
     * @param appKey
     * @param stepId
     * @param opportunityId
     * @param networkCallback
     */
    public void getOpportunityStep(String phoneUid, String appKey, int stepId, String opportunityId, final NetworkCallback<OpportunityStep> networkCallback) {
        // Fetches a specific step by numeric `stepId`, whereas `getOpportunityFirstStep` lets the
        // server pick the first step.
        networkDAL.getOpportunityStep(
                phoneUid,
                opportunityId,
                stepId,
                appKey,
                handleOpportunityStepResponse(networkCallback)
        );
    }


    /**
     *
     * @param phoneUid
     * @param appKey
     * @param stepId
     * @param opportunityId
     * @param count
     * @param networkCallback
     */
    public void enterContestLastStep(String phoneUid, String appKey, int stepId, String opportunityId, int count, final NetworkCallback<OpportunityStep> networkCallback) {
        // The package holds only the count. For example, `count = 3` sends `{"count":3}` alongside
        // the step id.
        JsonObject data = new JsonObject();

        data.addProperty("count", count);

        networkDAL.getOpportunityStepWithPackage(
                phoneUid,
                opportunityId,
                stepId,
                appKey,
                data.toString(),
                handleOpportunityStepResponse(networkCallback)
        );
    }

    /**
     * GEt opportunit on success gives a list of Opportunities
     * @param view
     * @param LTKPHONEUID
     * @param appKey
     * @param networkCallback
     */
    public void getOpportunitiesForView(String view, String LTKPHONEUID, String appKey, final NetworkCallback<List<Opportunity>> networkCallback) {
        // Returns the opportunities for one named view of the given user; the reply DTOs are
        // converted one by one into `Opportunity` models.
        networkDAL.getOpportunitiesByView(LTKPHONEUID, view, appKey, new Callback<OpportunitiesByViewResponse>() {
            @Override
            public void success(OpportunitiesByViewResponse parsedResponse, Response rawResponse) {
                // The refresh time is stored before the list is built, so
                // `getOpportunityRefreshTime` reflects this reply even if conversion later throws.
                SharedPreferencesHelper.putOppRefreshTime(parsedResponse.getNewOpportunitiesAvailable());

                List<Opportunity> opportunityList = new ArrayList<>();
                // A missing opportunity array yields an empty list rather than `null`, so callers
                // can iterate the result directly.
                if (parsedResponse.getOpportunities() != null) {
                    for (com.melbevo.garrolin.core.core.dto.Opportunity dto : parsedResponse.getOpportunities()) {
                        opportunityList.add(Opportunity.fromOpportunityDto(dto));
                    }
                }

                networkCallback.onSuccess(opportunityList);
            }

            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }
        });
    }

    public void getOpportunitiesForRefer(String appKey, String view, final NetworkCallback<List<Opportunity>> networkCallback) {
        // Same flow as `getOpportunitiesForView`, but the request uses this fixed user id instead
        // of a caller-supplied phone uid. It also overwrites the stored refresh time.
        networkDAL.getOpportunitiesByView("u-3348a6b0-950c-4680-95c8-ef13d800afc1", view, appKey, new Callback<OpportunitiesByViewResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(OpportunitiesByViewResponse opportunitiesByViewResponse, Response response) {
                SharedPreferencesHelper.putOppRefreshTime(opportunitiesByViewResponse.getNewOpportunitiesAvailable());
                List<Opportunity> opportunityList = new ArrayList<>();
                if (opportunitiesByViewResponse.getOpportunities() != null) {
                    for (com.melbevo.garrolin.core.core.dto.Opportunity dto : opportunitiesByViewResponse.getOpportunities()) {
                        opportunityList.add(Opportunity.fromOpportunityDto(dto));
                    }
                }

                networkCallback.onSuccess(opportunityList);
            }
        });
    }

    /**
     * Builds the raw-body callback shared by every step request. It reports an invalid reply as a
     * failure and otherwise normalises the step content before converting it to an
     * `OpportunityStep` model.
     */
    private Callback<Response> handleOpportunityStepResponse(final NetworkCallback<OpportunityStep> networkCallback) {
        return new Callback<Response>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(Response res, Response rawResponse) {

                // `responseToJsonString` returns `""` for a missing body, so `trim()` here always
                // has a string to work on.
                String json = responseToJsonString(res.getBody()).trim();

                if (handleNullJsonString(json)) {
                    JsonObject returnObject = new JsonParser().parse(json).getAsJsonObject();

                    boolean isValid;

                    // Every step reply must carry an `isValid` boolean at the top level; `false`
                    // means the rest of the body describes an error.
                    isValid = returnObject.get("isValid").getAsBoolean();

                    if (!isValid) {
                        // The error body is cut at its last closing brace by
                        // `responseErrorFromBody` before Gson parses it.
                        ResponseError melbevoError = responseErrorFromBody(json);
                        NetworkError networkError = new NetworkError(melbevoError.getMessage());
                        networkCallback.onFailure(networkError);
                    } else {
                        // The step's `content` may arrive as an object or as a bare value. Both
                        // are turned into a JSON object so the step DTO always receives one.
                        JsonElement content = returnObject.getAsJsonObject("step").get("content");
                        JsonObject jsonObject = new JsonObject();
                        // An object is used as-is. A bare value is wrapped, so `"content":"abc"`
                        // becomes `{"obj_url":"abc"}`; a missing `content` is stored as a JSON
                        // null under `obj_url`.
                        if (content != null && content.isJsonObject()) {
                            jsonObject = content.getAsJsonObject();
                        } else {
                            jsonObject.add("obj_url", content);
                        }

                        Gson gson = new Gson();
                        // The whole body is parsed again into typed DTOs. The normalised content
                        // then replaces whatever Gson produced for `step.content`.
                        OpportunityResponse parsedResponse = gson.fromJson(json, OpportunityResponse.class);
                        com.melbevo.garrolin.core.core.dto.OpportunityStep stepDto = parsedResponse.getStep();
                        stepDto.setContent(jsonObject);
                        // The top-level opportunity and message queue are copied into the step
                        // only when the step lacks its own opportunity. A step that has one keeps
                        // its own message queue too.
                        if (stepDto.getOpportunity() == null) {
                            stepDto.setOpportunity(parsedResponse.getOpportunity());
                            stepDto.setMessageQueue(parsedResponse.getMessageQueue());
                        }

                        OpportunityStep opportunityStep = OpportunityStep.fromOpportunityStepDto(parsedResponse.getStep());
                        networkCallback.onSuccess(opportunityStep);
                    }
                } else {
                    handleNullOnFailure(networkCallback);
                }
            }
        };
    }

    /**
     * Userbank model will be retrieved
     * @param LTKPHONEUID
     * @param appKey
     * @param networkCallback
     */
    public void getBank(String LTKPHONEUID, String appKey, final NetworkCallback<UserBank> networkCallback) {
        networkDAL.getUserBank(LTKPHONEUID, appKey, new Callback<BankResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(BankResponse parsedResponse, Response rawResponse) {
                // The promo message sits beside the bank object in the reply, so it is copied onto
                // the `Bank` DTO before conversion to keep it in the resulting `UserBank`.
                Bank bankObject = parsedResponse.getBank();
                bankObject.setPromoMessage(parsedResponse.getPromoMessage());

                UserBank bank = UserBank.fromUserBankDto(bankObject);
                networkCallback.onSuccess(bank);
            }
        });
    }

    /**
     * USer model is retreieved
     * @param phoneUid
     * @param appKey
     * @param networkCallback
     */
    public void getProfile(String phoneUid, String appKey, final NetworkCallback<User> networkCallback) {
        // Fetches a profile by phone uid. The raw body is read and parsed in stages because the
        // reply can take either the `GetProfileResponse` or the `ProfileProcessResponse` shape.
        networkDAL.getProfileById(phoneUid, appKey, new Callback<Response>() {
            @Override
            public void success(Response parsedResponse, Response rawResponse) {

                // Sends the response URL and headers to Crashlytics before parsing, so a later
                // parsing crash has that context attached.
                logRetrofitResponse(rawResponse);

                Gson gson = new Gson();
                String responseJson = responseToJsonString(parsedResponse.getBody());


                try {

                    // The `GetProfileResponse` shape is tried first; the two `catch` blocks fall
                    // back to the `ProfileProcessResponse` shape.
                    GetProfileResponse parsedGetProfileResponse = gson.fromJson(responseJson, GetProfileResponse.class);


                    User model = User.fromUserDto(parsedGetProfileResponse);
                    networkCallback.onSuccess(model);

                    //Alert messgaeQueue
                    checkMessageQueue(parsedGetProfileResponse.getMessageQueue());

                } catch (JsonSyntaxException e) {

                    // Reached when the body is not valid JSON for `GetProfileResponse`. The same
                    // string is parsed again as a `ProfileProcessResponse` and converted through
                    // `getProfile()`.
                    ProfileProcessResponse parsedProfileProcessResponse = gson.fromJson(responseJson, ProfileProcessResponse.class);
                    User model = User.fromProfileProcessDto(parsedProfileProcessResponse.getProfile(), parsedProfileProcessResponse);
                    networkCallback.onSuccess(model);

                    //Alert messgaeQueue
                    checkMessageQueue(parsedProfileProcessResponse.getMessageQueue());


                } catch (NullPointerException npe) {

                    // Reached on a `NullPointerException`, for example when Gson returns `null`
                    // for an empty body or a field that `User.fromUserDto` needs is missing.
                    ProfileProcessResponse parsedProfileProcessResponse = gson.fromJson(responseJson, ProfileProcessResponse.class);
                    // Gson returns `null` for an empty string, so an empty body ends here as the
                    // fixed `ON_NULL_RESPONSE` failure instead of a second exception.
                    if (parsedProfileProcessResponse == null) {
                        handleNullOnFailure(networkCallback);
                        return;
                    }
                    User model = User.fromProfileProcessDto(parsedProfileProcessResponse.getProfile(), parsedProfileProcessResponse);
                    networkCallback.onSuccess(model);

                    //Alert messgaeQueue
                    checkMessageQueue(parsedProfileProcessResponse.getMessageQueue());

                }

            }

            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }
        });
    }

    /**
     * Deliverable Model
     * @param phone_uid
     * @param appKey
     * @param trigger
     * @param networkCallback
     */
    public void getDeliverable(String phone_uid, String appKey, String trigger, final NetworkCallback<List<Deliverable>> networkCallback) {
        // Sends a trigger name and flattens the reply's message queue into its deliverables; a
        // missing queue gives an empty list.
        networkDAL.processDeliverableTrigger(phone_uid, trigger, appKey, new Callback<DeliverableResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(DeliverableResponse deliverableResponse, Response response) {
                List<Deliverable> deliverableList = new ArrayList<>();

                if (deliverableResponse.getMessageQueue() != null) {
                    for (DeliverableMessage deliverableMessage : deliverableResponse.getMessageQueue()) {
                        deliverableList.add(Deliverable.fromDeliverableDto(deliverableMessage.getDeliverable()));
                    }
                }

                networkCallback.onSuccess(deliverableList);
            }
        });

    }

    /**
     * InAppMessageresponse model
     * @param phone_uid
     * @param appKey
     * @param trigger
     * @param networkCallback
     */
    public void getInAppMessage(String phone_uid, String appKey, String trigger, final NetworkCallback<InAppMessageResponse> networkCallback) {
        // The typed reply is forwarded unchanged; unlike `getDeliverable`, nothing is converted or
        // extracted.
        networkDAL.processInAppMessageTrigger(phone_uid, trigger, appKey, new Callback<InAppMessageResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(InAppMessageResponse deliverableResponse, Response response) {

                networkCallback.onSuccess(deliverableResponse);
            }
        });

    }

    /**
     * List<Winner>
     * @param appKey
     * @param numberOfItems
     * @param networkCallback
     */
    public void getWinners(String appKey, int numberOfItems, final NetworkCallback<List<Winner>> networkCallback) {
        // Converts the count to its decimal string and delegates, so both overloads send the same
        // query. For example, `5` becomes `"5"`.
        getWinners(appKey, Integer.toString(numberOfItems), networkCallback);
    }


    /**
     * List<Winner>
     * @param appKey
     * @param numberOfItems
     * @param networkCallback
     */
    public void getWinners(String appKey, String numberOfItems, final NetworkCallback<List<Winner>> networkCallback) {
        networkDAL.getWinners(numberOfItems, appKey, new Callback<WinnersResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(WinnersResponse winnersResponse, Response response) {

                // Winner count and cash for grab are stored before the list is built, so
                // `getWinnerCount` reflects the latest reply even if model conversion fails.
                SharedPreferencesHelper.putWinnerCount(winnersResponse.getWinnerCount());
                SharedPreferencesHelper.putCashForGrab(winnersResponse.getCashForGrab());
                List<Winner> model = Winners.fromWinnersResponseDto(winnersResponse);
                networkCallback.onSuccess(model);
            }
        });
    }

    /**
     * Returns the count stored by the last successful `getWinners` call.
     */
    public String getWinnerCount() {
        return SharedPreferencesHelper.getWinnerCount();
    }

    /**
     * DailyRewardResponse model
     * @param LTKPHONEUID
     * @param appKey
     * @param networkCallback
     */
    public void getDailyReward(String LTKPHONEUID, String appKey, final NetworkCallback<DailyRewardResponse> networkCallback) {
        // The daily reward reply is forwarded as its DTO without conversion.
        networkDAL.getDailyReward(LTKPHONEUID, appKey, new Callback<DailyRewardResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(DailyRewardResponse dailyRewardResponse, Response response) {
                networkCallback.onSuccess(dailyRewardResponse);
            }
        });
    }

    /**
     * Alerts are fetched for the phone uid and forwarded as the raw `AlertsResponse`.
     */
    public void getAlerts(String LTKPHONEUID, String appKey, final NetworkCallback<AlertsResponse> networkCallback) {
        networkDAL.getAlerts(LTKPHONEUID, appKey, new Callback<AlertsResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(AlertsResponse alertsResponse, Response response) {
                networkCallback.onSuccess(alertsResponse);
            }
        });
    }

    /**
     * This request takes no app key, unlike most others here; the referral DTO is forwarded
     * unchanged.
     */
    public void getReferralLink(String phone_uid, String opportunity, String adSource, final NetworkCallback<GetReferralResponse> networkCallback) {
        networkDAL.getReferralLink(phone_uid, opportunity, adSource, new Callback<GetReferralResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(GetReferralResponse getReaferralResponse, Response response) {
                networkCallback.onSuccess(getReaferralResponse);
            }
        });
    }

    public void getRewardHelper(String userId, String appKey, String action, String eventID, String oppID, String refChannel, String refID, String refSig, final NetworkCallback<RewardHelperResponse> networkCallback) {
        // `NetworkDAL` expects `appKey` first and the user id last, a different order from this
        // method's parameters; keep the mapping aligned when editing either side.
        networkDAL.getRewardHelper(
                appKey,
                action,
                eventID,
                oppID,
                refChannel,
                refID,
                refSig,
                userId,
                new Callback<RewardHelperResponse>() {
                    @Override
                    public void failure(RetrofitError error) {
                        handleRetrofitError(error, networkCallback);
                    }

                    @Override
                    public void success(RewardHelperResponse rewardHelperResponse, Response response) {
                        networkCallback.onSuccess(rewardHelperResponse);
                    }
                }
        );
    }

    /**
     * Takes no user or app key. The onboarding strip DTO is passed straight through.
     */
    public void getOnboardingStrip(final NetworkCallback<OnboardingStripResponse> networkCallback) {
        networkDAL.getOnboardingStrip(new Callback<OnboardingStripResponse>() {
            @Override
            public void failure(RetrofitError error) {
                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(OnboardingStripResponse onboardingStripResponse, Response response) {
                networkCallback.onSuccess(onboardingStripResponse);
            }
        });
    }

    /**
     * Maps a `RetrofitError` to a typed `NetworkError` and always ends in `onFailure`. Without a
     * response the error is classed as network or unexpected. With a response it starts as HTTP or
     * conversion, and 4xx or 5xx status codes then override that class.
     */
    private static <T> void handleRetrofitError(RetrofitError error, NetworkCallback<T> networkCallback) {

        NetworkError networkError = null;
        NetworkError.ErrorTypes errorType = NetworkError.ErrorTypes.ERROR;
        // No response means the request never got an HTTP reply, so only Retrofit's own localized
        // message is available.
        if (error.getResponse() == null) {
            if (error.isNetworkError()) {
                errorType = NetworkError.ErrorTypes.RETROFIT_NETWORK_ERROR;
            } else {
                errorType = NetworkError.ErrorTypes.RETROFIT_UNEXPECTED_ERROR;
            }
            networkError = new NetworkError(errorType, error.getLocalizedMessage());

        } else {
            // A cause alongside a response means the body could not be converted. For example, a
            // 200 with malformed JSON keeps `RETROFIT_CONVERSION_ERROR`, while a 404 without a
            // cause ends as `RETROFIT_400_ERROR`.
            if (error.getCause() == null) {
                errorType = NetworkError.ErrorTypes.RETROFIT_HTTP_ERROR;
            } else {
                errorType = NetworkError.ErrorTypes.RETROFIT_CONVERSION_ERROR;
            }
            int errorStatus = error.getResponse().getStatus();

            // Status ranges take precedence over the HTTP/conversion split. A 503 becomes
            // `RETROFIT_500_ERROR`, while a 302 stays `RETROFIT_HTTP_ERROR`.
            if (errorStatus >= 400 && errorStatus < 500) {
                errorType = NetworkError.ErrorTypes.RETROFIT_400_ERROR;
            }

            if (errorStatus >= 500 && errorStatus < 600) {
                errorType = NetworkError.ErrorTypes.RETROFIT_500_ERROR;
            }

            // The server's own error message is preferred. An unparseable body or an empty one
            // (Gson yields `null`, so `getMessage` throws) falls back to Retrofit's localized
            // message.
            Gson gson = new Gson();
            String json = responseToJsonString(error.getResponse().getBody());
            try {
                ResponseError errorResponse = gson.fromJson(json, ResponseError.class);
                networkError = new NetworkError(errorType, errorResponse.getMessage());
            } catch (JsonSyntaxException e) {
                networkError = new NetworkError(errorType, error.getLocalizedMessage());
            } catch (NullPointerException npe) {
                networkError = new NetworkError(errorType, error.getLocalizedMessage());
            }

        }

        // `networkError` is set on every branch above, so the log line and the callback always
        // receive an object.
        JRGLog.d(TAG, String.format("onFailure(%s)", networkError.errorMessage));
        networkCallback.onFailure(networkError);
    }

    /**
     * Drops anything after the last closing brace before parsing. For example,
     * `{"message":"x"}trailing` is parsed as `{"message":"x"}`. With no brace at all the string
     * becomes empty and Gson returns `null`.
     */
    private static ResponseError responseErrorFromBody(String jsonContent) {
        Gson gson = new Gson();
        int errorIndex = jsonContent.lastIndexOf('}');
        jsonContent = jsonContent.substring(0, errorIndex + 1);
        return gson.fromJson(jsonContent, ResponseError.class);
    }

    /**
     * Copies the stream in 1024-byte chunks until `read` returns -1. A null stream yields an empty
     * array instead of failing. The stream is not closed here.
     */
    private static byte[] streamToBytes(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        if (is != null) {
            byte[] buffer = new byte[1024];
            int r;
            while ((r = is.read(buffer)) != -1) {
                os.write(buffer, 0, r);
            }
        }
        return os.toByteArray();
    }


    /**
     * Decodes the body as UTF-8 and trims surrounding whitespace. A null body or an `IOException`
     * leaves the result as `""`, which the callers treat as an empty reply.
     */
    private static String responseToJsonString(TypedInput body) {
        String json = "";

        if (body != null) {
            try {
                json = new String(streamToBytes(body.in()), "UTF-8");
                json = json.trim();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return json;
    }

    /**
     * Returns `true` only for a non-empty string. For an empty one it also shows a short "Received
     * NULL" toast through the application context before the caller reports failure.
     */
    private boolean handleNullJsonString(String json) {
        boolean valid = false;
        if (TextUtils.isEmpty(json)) {
            Toast.makeText(GarrolinCore.getInstance(), "Received NULL", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Reports an empty body with the fixed `ON_NULL_RESPONSE` text. It uses the single-argument
     * `NetworkError` constructor, so no error type from `handleRetrofitError` is set here.
     */
    private void handleNullOnFailure(NetworkCallback<?> networkCallback) {
        NetworkError networkError = new NetworkError(ON_NULL_RESPONSE);
        networkCallback.onFailure(networkError);
    }

    /**
     * Update app verions
     * @param LTKPHONEUID
     * @param appKey
     * @param userAgent
     * @param networkCallback
     * @param app_version_code
     * @param app_version_name
     * @param googleAdvertisingID
     */
    public void updateAppVersion(String LTKPHONEUID, String appKey, String userAgent, final NetworkCallback<User> networkCallback, final String app_version_code, final String app_version_name, final String googleAdvertisingID) {
        // Sends only the version and advertising fields that are non-empty. For example, an empty
        // version name leaves `CurrentAppVersion` out of the payload, while the other two keys are
        // still sent.
        JsonObject data = new JsonObject();

        //Check if value exists
        if (!TextUtils.isEmpty(app_version_code)) {
            data.addProperty(PROPERTY_APP_VERSION_CODE, app_version_code);
        }

        // Each value is logged even when empty or null, so the log shows what was skipped.
        JRGLog.d(TAG, PROPERTY_APP_VERSION_CODE + ": " + app_version_code);

        if (!TextUtils.isEmpty(app_version_name)) {
            data.addProperty(PROPERTY_APP_VERSION_NAME, app_version_name);
        }

        JRGLog.d(TAG, PROPERTY_APP_VERSION_NAME + ": " + app_version_name);

        if (!TextUtils.isEmpty(googleAdvertisingID)) {
            data.addProperty(PROPERTY_G_ADVERTISING_ID, googleAdvertisingID);
        }

        JRGLog.d(TAG, PROPERTY_G_ADVERTISING_ID + ": " + googleAdvertisingID);


        // The payload is built and logged first, but the missing-uid check still throws on the
        // calling thread before any request leaves.
        if (LTKPHONEUID == null) {
            throw new IllegalStateException("Must generate user then register, or login with existing account");
        }
        // The reply is handled like `updateUserProfile`: an empty body becomes a failure, and
        // otherwise the `User` is built from `getProfileObj()`.
        networkDAL.updateUser(LTKPHONEUID, "settings_update", data.toString(), userAgent, appKey, new Callback<Response>() {
            @Override
            public void failure(RetrofitError error) {

                handleRetrofitError(error, networkCallback);
            }

            @Override
            public void success(Response response, Response rawResponse) {
                String json = responseToJsonString(response.getBody());
                if (handleNullJsonString(json)) {
                    Gson gson = new Gson();
                    ProfileProcessResponse responseDto = gson.fromJson(json, ProfileProcessResponse.class);
                    User user = User.fromProfileProcessDto(responseDto.getProfileObj(), responseDto);
                    networkCallback.onSuccess(user);
                } else {
                    handleNullOnFailure(networkCallback);
                }

            }
        });

    }

    /**
     * Logs the DC message of the message queue, if any
     *
     * @param messageQueue
     */
    private void checkMessageQueue(Message messageQueue) {
        // Only logs through `JRGLog`. A null queue or a queue without a DC message produces no
        // output, and nothing is shown to the user.
        if (messageQueue != null) {
            if (messageQueue.getDCMessage() != null) {
                Message.MessageDC message = messageQueue.getDCMessage();

                // The message and button texts are checked separately, so either can be logged
                // without the other. The `isEmpty` line reports only the message text.
                Boolean isMessageEmpty = TextUtils.isEmpty(message.getMessage());
                Boolean isButtonEmpty = TextUtils.isEmpty(message.getButton());

                JRGLog.d("MessageQueue", "isEmpty: " + isMessageEmpty);

                if (!isMessageEmpty) {

                    JRGLog.d("MessageQueue", "Message: " + message.getMessage());
                }

                if (!isButtonEmpty) {

                    JRGLog.d("MessageQueue", "Button: " + message.getButton());

                }
            }
        }
    }

    /**
     * Log data for crashlytics
     */
    private void logRetrofitResponse(Response response) {
        // Called only from `getProfile`. Any exception, such as a null header list, is swallowed
        // so logging can never stop the profile reply from being parsed.
        try {
            StringBuilder headerBuilder = new StringBuilder();
            for (Header header : response.getHeaders()) {
                headerBuilder.append(header.toString() + "   ");
            }

            final String retrofitResponse =
                    String.format("UrL: %s   Headers: %s", response.getUrl(), headerBuilder.toString());
            // The same URL-and-headers string is stored as a Crashlytics key and also written to
            // the Crashlytics log at error level.
            Crashlytics.setString("Crashlytics Response", retrofitResponse);
            Crashlytics.log(Log.ERROR, "Crashlytics Response", retrofitResponse);

        } catch (Exception ex) {
            // Ignore exceptions while logging to Crashlytics.
        }
    }

}
