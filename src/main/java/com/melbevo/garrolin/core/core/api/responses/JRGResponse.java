/*
 * Reads an error reply: an error id, a numeric friendly code, and message texts in plain, short
 * and long forms. getFriendlyCode maps the number to an ErrorCodes constant on every call.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class JRGResponse extends BaseResponse {
    @SerializedName("ErrorID")
    private String ErrorID;

    /**
     * Primitive int, so a reply without friendlycode reads 0, which maps to ACCESS_DENIED.
     */
    @SerializedName("friendlycode")
    private int friendlycode;

    @SerializedName("message")
    private String message;

    @SerializedName("shortmessage")
    private String shortmessage;

    @SerializedName("longmessage")
    private String longmessage;

    public String getErrorID() {
        return ErrorID;
    }

    public ErrorCodes getFriendlyCode() {
        return ErrorCodes.toErrorCode(friendlycode);
    }

    public String getMessage() {
        return message;
    }

    public String getShortMessage() {
        return shortmessage;
    }

    public String getLongMessage() {
        return longmessage;
    }

    public enum ErrorCodes {
        ACCESS_DENIED(0),
        NO_DATASET(1),
        SQL_ERROR(2),
        UNEXPOSED_METHOD(3),
        FILE_NOT_FOUND(4),
        MISSING_AUTH_TOKEN(5),
        AUTH_TOKEN_EXPIRED(7),
        INVALID_AUTH_TOKEN(8),
        REFRESH_TOKEN_EXPIRED(9),
        INVALID_REFRESH_TOKEN(10),
        INVALID_OR_NO_Z_TOKEN(20),
        INVALID_OR_NO_PHONE_NUMBER(21),
        INVALID_OR_NO_DEVICE_ID(22),
        SMS_LIMIT(23),
        SMS_INELIGIBLE(24),
        OUT_OF_STATE(25),
        PASSWORD_HISTORY(26),
        PASSWORD_WEAK(27),
        SMS_CODE_INVALID(28),
        SMS_CODE_EXPIRED(29),
        CANT_CHANGE_PASSWORD(32),
        DEFAULT(99),
        PASSWORD_RESET_SMS_CODE_EXPIRED(777),
        PASSWORD_RESET_Z_TOKEN_EXPIRED(779),
        /**
         * UNKNOWN's -1 is also what toErrorCode falls back to for any unmatched number.
         */
        UNKNOWN(-1);

        private final int friendly;

        ErrorCodes(final int friendly) {
            this.friendly = friendly;
        }

        public int getFriendly() {
            return friendly;
        }

        /**
         * Scans the constants in order and returns the first whose number matches; e.g. 7 gives
         * AUTH_TOKEN_EXPIRED, while 6, 11 or any unlisted number gives UNKNOWN. The numbers are
         * distinct, so order does not change the result.
         */
        static ErrorCodes toErrorCode(final int friendlyCode) {
            for (ErrorCodes errorCode : ErrorCodes.values()) {
                if (friendlyCode == errorCode.getFriendly()) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

}
