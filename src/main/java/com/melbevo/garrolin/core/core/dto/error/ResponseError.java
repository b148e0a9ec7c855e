/*
 * Parses an error reply with Gson and turns its numeric "friendlycode" into an ErrorCodes constant
 * by scanning the enum for a matching number.
 */
package com.melbevo.garrolin.core.core.dto.error;

import com.google.gson.annotations.SerializedName;

public class ResponseError {
    @SerializedName("isValid")
    private boolean isValid;
    @SerializedName("message")
    private String message;
    @SerializedName("shortmessage")
    private String shortMessage;
    @SerializedName("longmessage")
    private String longMessage;
    @SerializedName("friendlycode")
    private int friendlyCode;

    /**
     * A missing "friendlycode" key leaves the int at 0, which maps to ACCESS_DENIED rather than
     * UNKNOWN.
     */
    public ErrorCodes getErrorCodeForFriendly() {
        return ErrorCodes.toErrorCode(friendlyCode);
    }

    public enum ErrorCodes {
        ACCESS_DENIED(0),
        NO_DATASET(1),
        SQL_ERROR(2),
        UNEXPOSED_METHOD(3),
        FILE_NOT_FOUND(4),
        DEFAULT(99),
        UNKNOWN(-1);

        private final int friendly;

        private ErrorCodes(final int number) {
            friendly = number;
        }

        private int getFriendly() {
            return friendly;
        }

        /**
         * Linear scan over values() that returns the first match, so the numbers must stay unique.
         * For example, 4 gives FILE_NOT_FOUND, while 5 matches nothing and gives UNKNOWN.
         */
        protected static ErrorCodes toErrorCode(final int friendlyCode) {
            for (ErrorCodes errorCode : ErrorCodes.values()) {
                if (friendlyCode == errorCode.getFriendly()) {
                    return errorCode;
                }
            }
            return ErrorCodes.UNKNOWN;
        }

    }

    public boolean isValid() {
        return isValid;
    }

    public String getMessage() {
        return message;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public String getLongMessage() {
        return longMessage;
    }
}
