/*
 * Carries a failed network call's details to its callback as an immutable value: a category from
 * ErrorTypes, a message, a friendly code, an error ID, a NetworkStatus and the underlying
 * Throwable. Shorter constructors chain into longer ones and fill the gaps with defaults (UNKNOWN
 * code, empty ID, null status and details), so every final field is assigned whichever constructor
 * is used.
 */
package com.melbevo.garrolin.core.clientinterface;

import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI;
import com.melbevo.garrolin.core.core.api.responses.JRGResponse;

public class NetworkError {

    public static final String NETWORK_ERROR_TYPE = "neNetworkErrorType";
    public static final String NETWORK_ERROR_MESSAGE = "neNetworkErrorMessage";
    public static final String TYPE = "neType";
    public static final String DETAILS = "neDetails";

    public final ErrorTypes mNetworkErrorType;
    public final String mNetworkErrorMessage;
    /**
     * Empty string unless the six-argument constructor supplies one, including when reached
     * through the three-argument type, message and ID form.
     */
    public final String ErrorID;
    public final JRGResponse.ErrorCodes friendlycode;
    /**
     * Null whenever the error was built without a status, as in the one- and two-argument
     * constructors.
     */
    public final GarrolinBaseAPI.NetworkStatus mType;
    public final Throwable mDetails;
    /**
     * The same values as mNetworkErrorType and mNetworkErrorMessage, under the names the screens
     * read.
     */
    public final ErrorTypes errorType;
    public final String errorMessage;

    /**
     * Callers choose the category. The constructors pick ERROR by themselves only in the
     * message-only and message-status-details forms.
     */
    public enum ErrorTypes {

        ERROR,
        ROADBLOCK,
        INVALID_OR_NO_Z_TOKEN,
        INVALID_OR_NO_PHONE_NUMBER,
        INVALID_OR_NO_DEVICE_ID,
        SMS_LIMIT,
        SMS_INELIGIBLE,
        OUT_OF_STATE,
        PASSWORD_HISTORY,
        PASSWORD_WEAK,
        SMS_CODE_INVALID,
        SMS_CODE_EXPIRED,
        CANT_CHANGE_PASSWORD,
        PASSWORD_RESET_SMS_CODE_EXPIRED,
        PASSWORD_RESET_Z_TOKEN_EXPIRED,

        //All the retrofit cases
        RETROFIT_NETWORK_ERROR,
        RETROFIT_CONVERSION_ERROR,
        RETROFIT_HTTP_ERROR,
        RETROFIT_UNEXPECTED_ERROR,
        RETROFIT_400_ERROR,
        RETROFIT_500_ERROR

    }

    /**
     * Type ERROR, no status or details.
     */
    public NetworkError(String networkErrorMessage) {
        this(networkErrorMessage, null, null);
    }

    /**
     * Chains to the four-argument form, so status and details stay null, the code stays UNKNOWN
     * and ErrorID stays empty.
     */
    public NetworkError(ErrorTypes networkErrorType, String networkErrorMessage) {
        this(networkErrorType, networkErrorMessage, null, null);
    }

    /**
     * Skips the four- and five-argument forms to reach the only one that keeps ErrorID. Status and
     * details are null.
     */
    public NetworkError(ErrorTypes networkErrorType, String networkErrorMessage, String ErrorID) {
        this(networkErrorType, networkErrorMessage, JRGResponse.ErrorCodes.UNKNOWN, ErrorID, null, null);
    }

    /**
     * The only constructor that forces type ERROR. It leaves the friendly code UNKNOWN and ErrorID
     * empty.
     */
    public NetworkError(String networkErrorMessage, GarrolinBaseAPI.NetworkStatus type, Throwable details) {
        this.mNetworkErrorType = ErrorTypes.ERROR;
        this.mNetworkErrorMessage = networkErrorMessage;
        this.friendlycode = JRGResponse.ErrorCodes.UNKNOWN;
        this.ErrorID = "";
        this.mType = type;
        this.mDetails = details;
        // Assigned from the m fields already set above. Because all are final, the two pairs can
        // never drift apart afterwards.
        this.errorType = this.mNetworkErrorType;
        this.errorMessage = this.mNetworkErrorMessage;
    }

    public NetworkError(ErrorTypes networkErrorType, String networkErrorMessage, GarrolinBaseAPI.NetworkStatus type,
                        Throwable details) {
        this.mNetworkErrorType = networkErrorType;
        this.mNetworkErrorMessage = networkErrorMessage;
        this.friendlycode = JRGResponse.ErrorCodes.UNKNOWN;
        this.ErrorID = "";
        this.mType = type;
        this.mDetails = details;
        this.errorType = this.mNetworkErrorType;
        this.errorMessage = this.mNetworkErrorMessage;
    }

    /**
     * Like the four-argument form but with the caller's friendly code. ErrorID is still empty.
     */
    public NetworkError(ErrorTypes networkErrorType, String networkErrorMessage, JRGResponse.ErrorCodes friendlycode,
                        GarrolinBaseAPI.NetworkStatus type, Throwable details) {
        this.mNetworkErrorType = networkErrorType;
        this.mNetworkErrorMessage = networkErrorMessage;
        this.friendlycode = friendlycode;
        this.ErrorID = "";
        this.mType = type;
        this.mDetails = details;
        this.errorType = this.mNetworkErrorType;
        this.errorMessage = this.mNetworkErrorMessage;
    }

    public NetworkError(ErrorTypes networkErrorType, String networkErrorMessage, JRGResponse.ErrorCodes friendlycode, String ErrorID,
                        GarrolinBaseAPI.NetworkStatus type, Throwable details) {
        this.mNetworkErrorType = networkErrorType;
        this.mNetworkErrorMessage = networkErrorMessage;
        this.friendlycode = friendlycode;
        this.ErrorID = ErrorID;
        this.mType = type;
        this.mDetails = details;
        this.errorType = this.mNetworkErrorType;
        this.errorMessage = this.mNetworkErrorMessage;
    }
}
