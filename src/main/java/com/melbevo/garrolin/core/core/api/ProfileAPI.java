/*
 * Builds and sends the app's profile requests: creating a user, fetching the profile, registering
 * or linking by email, Facebook or Google, and updating personal details, shipping address, app
 * version and AppsFlyer data. Each public method asks getCallID for a base ID and appends the
 * current time in milliseconds to form the callid header. It then serializes a Gson JsonObject
 * into the "pkg" query parameter and hands the Retrofit call to ServiceUtils.enqueueWithRetry.
 * Replies come back asynchronously: each callback builds a second, later call ID and passes both
 * IDs to the inherited handleOnSuccess or handleOnFailure, which report to the caller's
 * NetworkCallback, typed to ProfileResponse.
 */
package com.melbevo.garrolin.core.core.api;

import android.text.TextUtils;

import com.android.installreferrer.api.ReferrerDetails;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.ProfileResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;
import com.garrolin.scratch.utils.PlayInstallReferrerUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Every public method returns void and starts at most one request, so a caller only learns the
 * outcome through the NetworkCallback it passes in. updateAppsFlyerID is the exception, since it
 * takes no callback and only logs.
 */
public class ProfileAPI extends GarrolinBaseAPI {

    private static final String TAG = ProfileAPI.class.getSimpleName();
    /**
     * Created once in the constructor and shared by every request method, so all calls go through
     * the same session OkHttp client.
     */
    private final ProfileRequest profileRequest;

    public ProfileAPI() {
        // The session client from getSessionOkClient is handed to the base Retrofit builder, so
        // each endpoint declared in ProfileRequest runs through that client.
        profileRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), ProfileRequest.class);
    }

    /**
     * Path and parameter names shared by the Retrofit interface and the request builders; the ACT_
     * values are sent in the "act" query parameter to pick the server-side operation.
     */
    private static class ProfileConstants extends BaseConstants {
        private static final String USER = "user";
        private static final String ACCESS_TYPE = "AccessType";
        private static final String ACCESS_TOKEN = "AccessToken";
        /**
         * Query key naming the operation; most calls to PROFILE_UPDATE_URL carry one of the ACT_
         * values below in it.
         */
        private static final String ACTION = "act";

        private static final String TOKEN = "Token";

        /**
         * Action names as sent to the server: settings_update is used by the app-version and
         * AppsFlyer updates, and personal_info_update by both updateUserProfile and
         * updateContactNumber.
         */
        private static final String ACT_SETTINGS_UPDATE = "settings_update";
        private static final String ACT_REGISTER = "register";
        private static final String ACT_FB_REGISTER = "fb_register";
        private static final String ACT_GP_REGISTER = "gp_register";
        private static final String ACT_LINK_FB = "link_fb";
        private static final String ACT_LINK_GP = "link_gp";
        private static final String ACT_SHIPPING_TWOFACTOR = "shipping_twofactor";
        private static final String ACT_PERSONAL_INFO_UPDATE = "personal_info_update";
        /**
         * Three endpoint paths; every update, registration and link action goes to
         * PROFILE_UPDATE_URL and is told apart only by its "act" value and its parameters.
         */
        private static final String PROFILE_URL = "/v1.3/profile.php";
        private static final String PROFILE_UPDATE_URL = "/v1.3/profileupdate.php";
        private static final String PROFILE_GET_URL = "/v1.3/profile_get.php";
    }

    //region RequestInterface
    public interface ProfileRequest {
        /**
         * Every endpoint is a GET, so payloads, encrypted tokens and conversion data all travel as
         * URL query strings rather than in a request body.
         */
        @GET(ProfileConstants.PROFILE_URL)
        Call<ResponseBody> generateUserProfile(
                @Header("callid") final String callId,
                @Query("pkg") final String pkg,
                @Query("user") final String user,
                @Query("acq_pkg") final String acqPkg,
                @Query("pir_pkg") final String pirPkg
        );

        /**
         * Overload with an Authorization header but no access type or token; used by email
         * registration and by profile updates whose access type is neither "fb" nor "gp".
         */
        @GET(ProfileConstants.PROFILE_UPDATE_URL)
        Call<ResponseBody> updateUser(
                @Header("callid") final String callId,
                @Header("Authorization") final String authorization,
                @Query(ProfileConstants.ACTION) final String action,
                @Query("pkg") final String pkg
        );

        /**
         * Overload with no Authorization header; Retrofit tells the overloads apart by their
         * parameter lists, and this one serves updateAppVersion's settings update.
         */
        @GET(ProfileConstants.PROFILE_UPDATE_URL)
        Call<ResponseBody> updateUser(
                @Header("callid") final String callId,
                @Query(ProfileConstants.ACTION) final String action,
                @Query("pkg") final String pkg
        );
        /**
         * Settings update that also carries the AppsFlyer conversion data and the Play install
         * referrer, each as its own JSON string.
         */
        @GET(ProfileConstants.PROFILE_UPDATE_URL)
        Call<ResponseBody> updateUserWithAppsFlyerID(
                @Header("callid") final String callId,
                @Query(ProfileConstants.ACTION) final String action,
                @Query("pkg") final String pkg,
                @Query("acq_pkg") final String acqPkg,
                @Query("pir_pkg") final String pirPkg
        );
        /**
         * Overload that adds AccessType and AccessToken query parameters next to the Authorization
         * header; used for social registration and for "fb" or "gp" profile updates.
         */
        @GET(ProfileConstants.PROFILE_UPDATE_URL)
        Call<ResponseBody> updateUser(
                @Header("callid") final String callId,
                @Header("Authorization") final String authorization,
                @Query(ProfileConstants.ACTION) final String action,
                @Query("pkg") final String pkg,
                @Query(ProfileConstants.ACCESS_TYPE) final String accessType,
                @Query(ProfileConstants.ACCESS_TOKEN) final String accessToken
        );

        /**
         * Fetches the profile from its own path, sending only the callid header and the payload in
         * "pkg".
         */
        @GET(ProfileConstants.PROFILE_GET_URL)
        Call<ResponseBody> retrieveSecureUserProfile(
                @Header("callid") final String callId,
                @Query("pkg") final String pkg
        );

        /**
         * Same shape as the unauthenticated updateUser overload; the token that guards the change
         * goes inside the "pkg" payload rather than in a header.
         */
        @GET(ProfileConstants.PROFILE_UPDATE_URL)
        Call<ResponseBody> updateUserWithTwoFactorAuthentication(
                @Header("callid") final String callId,
                @Query(ProfileConstants.ACTION) final String action,
                @Query("pkg") final String pkg
        );

        /**
         * Same parameter list as the authenticated updateUser with access fields;
         * linkUserViaFacebook uses it with "link_fb".
         */
        @GET(ProfileConstants.PROFILE_UPDATE_URL)
        Call<ResponseBody> linkFB(
                @Header("callid") final String callId,
                @Header("Authorization") final String authorization,
                @Query(ProfileConstants.ACTION) final String action,
                @Query("pkg") final String pkg,
                @Query(ProfileConstants.ACCESS_TYPE) final String accessType,
                @Query(ProfileConstants.ACCESS_TOKEN) final String accessToken
        );

        /**
         * Google twin of linkFB; linkUserViaGoogle sends "gp" as the access type and "link_gp" as
         * the action.
         */
        @GET(ProfileConstants.PROFILE_UPDATE_URL)
        Call<ResponseBody> linkGP(
                @Header("callid") final String callId,
                @Header("Authorization") final String authorization,
                @Query(ProfileConstants.ACTION) final String action,
                @Query("pkg") final String pkg,
                @Query(ProfileConstants.ACCESS_TYPE) final String accessType,
                @Query(ProfileConstants.ACCESS_TOKEN) final String accessToken
        );
    }
    //endregion

    //region Generating & Retrieving

    public void generateUserProfile(final String zip, final String source, final String referrerID, final NetworkCallback<ProfileResponse> networkCallback) {
        // Every method follows this pattern: one base ID per request, then timestamp suffixes. For
        // example, if getCallID returns "K7" and the clock reads 1234 ms, the header is "K71234".
        // A reply handled at 1500 ms produces "K71500". The two parts are joined with no
        // separator.
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();
        final JsonObject payload = new JsonObject();
        addBasePropertiesToPayload(payload);
        // "GENERATE" in UserID asks for a new user rather than naming an existing one.
        payload.addProperty("UserID", "GENERATE");
        payload.addProperty("UserAgent", getUserAgent());
        payload.addProperty("Source", source);
        payload.addProperty("PhoneUID", getDeviceID());
        payload.addProperty("ReferrerID", referrerID);
        // A null zip leaves the key out of the payload entirely, while the other fields are always
        // added as given.
        if (zip != null)
            payload.addProperty("Zip", zip);

        // The same serialized payload fills both the "pkg" and "user" query parameters. AppsFlyer
        // conversion data and the Play install referrer are gathered now, on the caller's thread,
        // and sent as separate JSON strings.
        ServiceUtils.enqueueWithRetry(profileRequest.generateUserProfile(requestCallID,
                payload.toString(),
                payload.toString(),
                addAppsFlyerConversionData().toString(),
                addPlayInstallReferrer().toString()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The second ID is made when the reply arrives, so it differs from requestCallID
                // by the time the call took. Both are passed on so the handler gets the sent ID
                // and the reply-time ID.
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }

    /**
     * Sends only the base properties from addBasePropertiesToPayload, so which profile is returned
     * depends on what those properties and the session client supply.
     */
    public void retrieveSecureUserProfile(final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();
        final JsonObject payload = new JsonObject();
        addBasePropertiesToPayload(payload);

        ServiceUtils.enqueueWithRetry(profileRequest.retrieveSecureUserProfile(requestCallID, payload.toString()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }
    //endregion

    //region Registering & Linking
    public void registerUserViaEmail(final String firstName, final String lastName, final String email, final String password,
                                     final String gender, final String birthday, final NetworkCallback<ProfileResponse> networkCallback) {
        // Email registration sends the email and password only through the Authorization header
        // built below, not in the JSON payload.
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();

        final JsonObject payload = new JsonObject();
        addBasePropertiesToPayload(payload);
        payload.addProperty("FirstName", firstName);
        payload.addProperty("LastName", lastName);
        payload.addProperty("Gender", gender);
        // TextUtils.isEmpty drops both null and "" birthdays here, whereas updateUserProfile
        // checks only for null and would send an empty DOB.
        if (!TextUtils.isEmpty(birthday))
            payload.addProperty("DOB", birthday);

        // The header is built synchronously before enqueueing and is given the caller's callback,
        // which is also the one passed to the response handlers.
        final String authorization = getPasswordProtectedAPICallHeader(email, password, getEncodedKey(), networkCallback);
        ServiceUtils.enqueueWithRetry(profileRequest.updateUser(requestCallID, authorization, ProfileConstants.ACT_REGISTER,
                payload.toString()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }

    /**
     * Unlike email registration, the email goes into the payload as UserEmail, and the Facebook
     * token travels separately as the AccessToken query parameter.
     */
    public void registerUserViaFacebook(final String firstName, final String lastName, final String email,
                                         final String gender, final String birthday, final String facebookID, final String accessType, final String fbAccessToken,
                                         final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();

        final JsonObject payload = new JsonObject();
        addBasePropertiesToPayload(payload);
        payload.addProperty("FirstName", firstName);
        payload.addProperty("LastName", lastName);
        payload.addProperty("UserEmail", email);
        payload.addProperty("Gender", gender);
        payload.addProperty("FacebookID", facebookID);
        if (!TextUtils.isEmpty(birthday))
            payload.addProperty("DOB", birthday);

        // For social accounts the header is built from the fixed pair "fb"/"facebook" instead of
        // user credentials.
        final String authorization = getPasswordProtectedAPICallHeader("fb", "facebook", getEncodedKey(), networkCallback);
        // The Facebook access token is passed through Utils.encrypt with the same encoded key used
        // for the header before it goes into the query string; accessType is passed through as
        // given.
        ServiceUtils.enqueueWithRetry(profileRequest.updateUser(requestCallID, authorization, ProfileConstants.ACT_FB_REGISTER,
                payload.toString(), accessType, Utils.encrypt(fbAccessToken, getEncodedKey())), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }

    /**
     * Google registration has no gender or birthday fields; GoogleID takes the place of
     * FacebookID.
     */
    public void registerUserViaGoogle(final String firstName, final String lastName, final String email, final String googleID,
                                      final String accessType, final String gpAccessToken, final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();

        final JsonObject payload = new JsonObject();
        addBasePropertiesToPayload(payload);
        payload.addProperty("FirstName", firstName);
        payload.addProperty("LastName", lastName);
        payload.addProperty("UserEmail", email);
        payload.addProperty("GoogleID", googleID);

        // Uses the fixed pair "gp"/"google" for the header, parallel to the Facebook flow.
        final String authorization = getPasswordProtectedAPICallHeader("gp", "google", getEncodedKey(), networkCallback);
        ServiceUtils.enqueueWithRetry(profileRequest.updateUser(requestCallID, authorization, ProfileConstants.ACT_GP_REGISTER,
                payload.toString(), accessType, Utils.encrypt(gpAccessToken, getEncodedKey())), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }

    /**
     * Links a Facebook token to an account that already logs in with email and password: the
     * credentials authorize the call and the encrypted token is the thing being linked.
     */
    public void linkUserViaFacebook(final String loginEmail, final String loginPassword, final String fbAccessToken,
                                    final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();
        // The payload stays empty, so "pkg" is sent as "{}" and, unlike registration,
        // addBasePropertiesToPayload is not called.
        final JsonObject payload = new JsonObject();

        final String authorization = getPasswordProtectedAPICallHeader(loginEmail, loginPassword, getEncodedKey(), networkCallback);
        // The access type is fixed to "fb" here, not taken from the caller.
        ServiceUtils.enqueueWithRetry(profileRequest.linkFB(requestCallID, authorization, ProfileConstants.ACT_LINK_FB,
                payload.toString(), "fb", Utils.encrypt(fbAccessToken, getEncodedKey())), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }

    /**
     * Same flow as linkUserViaFacebook, with the "gp" access type, the link_gp action and the
     * linkGP endpoint.
     */
    public void linkUserViaGoogle(final String loginEmail, final String loginPassword, final String gpAccessToken,
                                   final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();
        final JsonObject payload = new JsonObject();

        final String authorization = getPasswordProtectedAPICallHeader(loginEmail, loginPassword, getEncodedKey(), networkCallback);
        ServiceUtils.enqueueWithRetry(profileRequest.linkGP(requestCallID, authorization, ProfileConstants.ACT_LINK_GP,
                payload.toString(), "gp", Utils.encrypt(gpAccessToken, getEncodedKey())), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }
    //endregion

    //region Updating User's profile

    public void updateUserProfile(final String email, final String gender, final String birthday,
                                  final String firstName, final String lastName,
                                  final String phone, final String street1, final String street2,
                                  final String city, final String state, final String zip, final String loginEmail, final String password, final String accessType,
                                  final NetworkCallback<ProfileResponse> networkCallback) {
        // The payload below gets no base properties; it carries only AccessType and the personal
        // fields.
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();

        final JsonObject payload = new JsonObject();

        // AccessType is written into the payload and, for "fb" and "gp", is also sent as its own
        // query parameter.
        payload.addProperty(ProfileConstants.ACCESS_TYPE, accessType);
        payload.addProperty("FirstName", firstName);
        payload.addProperty("LastName", lastName);
        payload.addProperty("UserEmail", email);
        payload.addProperty("Gender", gender);


        // Optional fields are added only when not null, so an empty string is still sent and may
        // clear the stored value, while null leaves the key out.
        if (birthday != null)
            payload.addProperty("DOB", birthday);

        if (phone != null)
            payload.addProperty("ContactNumber", phone);

        if (street1 != null)
            payload.addProperty("StreetAddress1", street1);

        if (street2 != null)
            payload.addProperty("StreetAddress2", street2);

        if (city != null)
            payload.addProperty("City", city);

        if (state != null)
            payload.addProperty("State", state);

        if (zip != null)
            payload.addProperty("Zip", zip);

        // Stays null until the switch assigns it; each of the three branches sets it before
        // enqueueWithRetry receives it.
        Call<ResponseBody> callProfileUpdate = null;

        // accessType must not be null, since a switch on a null String throws NullPointerException
        // before any request is built.
        switch (accessType) {
            case "fb":
                // For social accounts the header uses the fixed "fb"/"facebook" pair, loginEmail
                // is not used, and the password argument is encrypted and sent as the AccessToken
                // query parameter.
                final String headerFb = getPasswordProtectedAPICallHeader("fb", "facebook", getEncodedKey(), networkCallback);
                callProfileUpdate = profileRequest.updateUser(requestCallID, headerFb, ProfileConstants.ACT_PERSONAL_INFO_UPDATE,
                        payload.toString(), accessType, Utils.encrypt(password, getEncodedKey()));
                break;
            case "gp":
                final String headerGp = getPasswordProtectedAPICallHeader("gp", "google", getEncodedKey(), networkCallback);
                callProfileUpdate = profileRequest.updateUser(requestCallID, headerGp, ProfileConstants.ACT_PERSONAL_INFO_UPDATE,
                        payload.toString(), accessType, Utils.encrypt(password, getEncodedKey()));
                break;
            default:
                // Any other access type, such as an email login, authorizes with loginEmail and
                // password and uses the overload without AccessType or AccessToken.
                final String authorization = getPasswordProtectedAPICallHeader(loginEmail, password, getEncodedKey(), networkCallback);
                callProfileUpdate = profileRequest.updateUser(requestCallID, authorization, ProfileConstants.ACT_PERSONAL_INFO_UPDATE,
                        payload.toString());
                break;
        }

        ServiceUtils.enqueueWithRetry(callProfileUpdate, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }

    /**
     * Same branching as updateUserProfile, but the payload holds only ContactNumber and no
     * AccessType entry.
     */
    public void updateContactNumber(final String loginEmail, final String loginPassword, final String accessType, final String contactNumber,
                                     final NetworkCallback<ProfileResponse> networkCallback) {

        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();

        final JsonObject payload = new JsonObject();
        // contactNumber is added without a null check, unlike the optional fields in
        // updateUserProfile.
        payload.addProperty("ContactNumber", contactNumber);

        Call<ResponseBody> callProfileUpdate = null;

        // A null accessType throws NullPointerException here; "fb" and "gp" send loginPassword
        // encrypted as the access token, and every other value uses email and password in the
        // header.
        switch (accessType) {
            case "fb":
                final String headerFb = getPasswordProtectedAPICallHeader("fb", "facebook", getEncodedKey(), networkCallback);
                callProfileUpdate = profileRequest.updateUser(requestCallID, headerFb, ProfileConstants.ACT_PERSONAL_INFO_UPDATE,
                        payload.toString(), accessType, Utils.encrypt(loginPassword, getEncodedKey()));
                break;
            case "gp":
                final String headerGp = getPasswordProtectedAPICallHeader("gp", "google", getEncodedKey(), networkCallback);
                callProfileUpdate = profileRequest.updateUser(requestCallID, headerGp, ProfileConstants.ACT_PERSONAL_INFO_UPDATE,
                        payload.toString(), accessType, Utils.encrypt(loginPassword, getEncodedKey()));
                break;
            default:
                final String authorization = getPasswordProtectedAPICallHeader(loginEmail, loginPassword, getEncodedKey(), networkCallback);
                callProfileUpdate = profileRequest.updateUser(requestCallID, authorization, ProfileConstants.ACT_PERSONAL_INFO_UPDATE,
                        payload.toString());
                break;
        }

        ServiceUtils.enqueueWithRetry(callProfileUpdate, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }

    /**
     * server_code ends up in the payload as VersionCode and googleAdvertisingID as
     * DeviceAdvertisingID, per the argument order in the private helper call below.
     */
    public void updateAppVersion(final String app_version_name, final String server_code, final String googleAdvertisingID,
                                  final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();
        final JsonObject payload = new JsonObject();
        // Fields that are null or empty are skipped by the helper, so a call with only
        // app_version_name sends CurrentAppVersion and PhoneUID, the latter if getDeviceID returns
        // a non-empty value.
        updateAppVersion(payload, googleAdvertisingID, server_code, app_version_name, getDeviceID());

        // The check runs after the payload is built but before anything is enqueued, so without a
        // user ID the method throws and no request or callback happens.
        if (getUserID() == null) {
            throw new IllegalStateException("Must generate user then register, or login with existing account");
        }

        ServiceUtils.enqueueWithRetry(profileRequest.updateUser(requestCallID, ProfileConstants.ACT_SETTINGS_UPDATE, payload.toString()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }

    /**
     * Takes no callback: results are only logged, and the request is sent only when a user ID
     * already exists.
     */
    public void updateAppsFlyerID() {

        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();
        final JsonObject payload = new JsonObject();
        // The AppsFlyer UID is added only when AppsFlyer returns a non-empty value; otherwise
        // "pkg" is "{}".
        addAppsFlyerUID(payload);

        // Throws IllegalStateException when there is no user ID, before any request is enqueued.
        if (getUserID() == null) {
            throw new IllegalStateException("Must generate user then register, or login with existing account");
        }

        ServiceUtils.enqueueWithRetry(profileRequest.updateUserWithAppsFlyerID(requestCallID, ProfileConstants.ACT_SETTINGS_UPDATE, payload.toString(),
                addAppsFlyerConversionData().toString(),
                addPlayInstallReferrer().toString()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                // Local callbacks stand in for a caller's callback so the shared handlers still
                // have somewhere to report; each outcome only writes a debug log line.
                handleOnSuccess(call, response, requestCallID, callID, new NetworkCallback<ProfileResponse>() {
                    @Override
                    public void onSuccess(ProfileResponse responseBody) {
                        JRGLog.d("updateAppsFlyerID", "onSuccess");
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        JRGLog.d("updateAppsFlyerID", "onFailure");
                    }
                }, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, new NetworkCallback<ProfileResponse>() {
                    @Override
                    public void onSuccess(ProfileResponse responseBody) {
                        JRGLog.d("updateAppsFlyerID", "onSuccess");
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        JRGLog.d("updateAppsFlyerID", "onFailure");
                    }
                });
            }
        });
    }

    /**
     * Sends the address with a two-factor token and no Authorization header; the token in the
     * payload is what authorizes the change.
     */
    public void updateShippingAddressWithTwoFactorAuthentication(final String shippingAddress1, final String shippingAddress2,
                                                           final String city, final String state, final String zip, final String token, final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + System.currentTimeMillis();
        // Every field is added even when null, and no base properties are added, unlike the
        // registration calls.
        final JsonObject payload = new JsonObject();
        payload.addProperty("StreetAddress1", shippingAddress1);
        payload.addProperty("StreetAddress2", shippingAddress2);
        payload.addProperty("City", city);
        payload.addProperty("State", state);
        payload.addProperty("Zip", zip);

        // The token rides inside the "pkg" JSON next to the address fields, not as a header or a
        // query parameter of its own.
        payload.addProperty("Token", token);

        // Uses the shipping_twofactor action on the same update path as the other profile changes.
        ServiceUtils.enqueueWithRetry(profileRequest.updateUserWithTwoFactorAuthentication(requestCallID, ProfileConstants.ACT_SHIPPING_TWOFACTOR, payload.toString()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String callID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, requestCallID, callID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                final String callID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, requestCallID, callID, networkCallback);
            }
        });
    }

    /**
     * Adds the UID to the given object in place and returns that same object, so callers may
     * ignore the return value, as updateAppsFlyerID does.
     */
    private JsonObject addAppsFlyerUID(final JsonObject payload) {
        final String appUserId = AppsFlyerUtils.getInstance().getAppsFlyerUID();

        // A null or empty UID adds nothing, leaving the payload unchanged.
        if (!TextUtils.isEmpty(appUserId))
            payload.addProperty("appsflyer_id", appUserId);

        return payload;
    }

    /**
     * Builds the "acq_pkg" value: the AppsFlyer UID, then the top-level fields of the stored
     * conversion data.
     */
    private JsonObject addAppsFlyerConversionData() {
        final JsonObject payload = new JsonObject();
        addAppsFlyerUID(payload);


        // Any failure, such as conversion data that is not valid JSON, is caught and printed, and
        // the payload is returned with whatever was added before the failure, at least the UID if
        // one exists.
        try {
            final String afConversionData = AppsFlyerUtils.getInstance().getAppsFlyerConversionData();

            // With no conversion data stored, only the UID is returned.
            if (!TextUtils.isEmpty(afConversionData)) {

                final JsonElement jsonElement = JsonParser.parseString(afConversionData);

                // Data that parses to a JSON array or a primitive is ignored, leaving only the
                // UID.
                if (jsonElement.isJsonObject()) {
                    // Flattens only the top level of the conversion data, turning each value into
                    // a string. For example, {"a":"b","n":5} becomes "a":"b","n":"5". A JSON null
                    // is skipped, and a nested object or array is sent as its JSON text. A key
                    // equal to "appsflyer_id" replaces the UID added above.
                    for (Map.Entry<String, JsonElement> e : jsonElement.getAsJsonObject().entrySet()) {
                        final JsonElement value = e.getValue();
                        if (value == null || value.isJsonNull())
                            continue;
                        payload.addProperty(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            }
        } catch (Exception e) {
            // Swallowed on purpose: a bad conversion string must not stop the profile request that
            // needs this value.
            e.printStackTrace();
        }

        return payload;
    }

    /**
     * Builds the "pir_pkg" value from the Play Install Referrer details; with no details
     * available, the result is "{}".
     */
    private JsonObject addPlayInstallReferrer() {
        final JsonObject payload = new JsonObject();

        try {
            final ReferrerDetails referrerDetails = PlayInstallReferrerUtils.getReferrerDetails();

            // getReferrerDetails can return null, for example before the referrer is available,
            // and then no fields are added.
            if (referrerDetails != null) {
                payload.addProperty("install_referrer", referrerDetails.getInstallReferrer());
                // Timestamps are longs in seconds and google_play_instant is a boolean, so they go
                // into the JSON as numbers and a boolean, not as strings.
                payload.addProperty("referrer_click_timestamp_seconds", referrerDetails.getReferrerClickTimestampSeconds());
                payload.addProperty("install_begin_timestamp_seconds", referrerDetails.getInstallBeginTimestampSeconds());
                payload.addProperty("google_play_instant", referrerDetails.getGooglePlayInstantParam());
                payload.addProperty("referrer_click_timestamp_server_seconds", referrerDetails.getReferrerClickTimestampServerSeconds());
                payload.addProperty("install_begin_timestamp_server_seconds", referrerDetails.getInstallBeginTimestampServerSeconds());
                payload.addProperty("install_version", referrerDetails.getInstallVersion());
            }
        } catch (Exception e) {
            // An exception while reading the details is printed and the fields added so far are
            // kept, so the result may be partial.
            e.printStackTrace();
        }

        return payload;
    }

    /**
     * Fills jsonObject with version and device fields and returns it; the call in the public
     * updateAppVersion passes the device ID from getDeviceID as device_id.
     */
    private JsonObject updateAppVersion(JsonObject jsonObject, String advertising_id, String app_version_code, String app_version_name, String device_id) {

        // A null argument gets a fresh object, which the caller only sees through the return
        // value; the public method passes a non-null payload and ignores the return.
        if (jsonObject == null)
            jsonObject = new JsonObject();

        // Each field is logged and added only when non-empty, so missing values never overwrite
        // stored ones with blanks.
        if (!TextUtils.isEmpty(app_version_name)) {
            JRGLog.d("updateAppVersion", "CurrentAppVersion: " + app_version_name);
            jsonObject.addProperty("CurrentAppVersion", app_version_name);
        }

        if (!TextUtils.isEmpty(advertising_id)) {
            JRGLog.d("updateAppVersion", "DeviceAdvertisingID: " + advertising_id);
            jsonObject.addProperty("DeviceAdvertisingID", advertising_id);
        }

        if (!TextUtils.isEmpty(device_id)) {
            JRGLog.d("updateAppVersion", "PhoneUID: " + device_id);
            jsonObject.addProperty("PhoneUID", device_id);
        }

        // The version code is kept as a string, since the public method receives it as server_code
        // in String form.
        if (!TextUtils.isEmpty(app_version_code)) {
            JRGLog.d("updateAppVersion", "VersionCode: " + app_version_code);
            jsonObject.addProperty("VersionCode", app_version_code);
        }
        return jsonObject;
    }
    //endregion
}
