/*
 * Gson reads a failed call's error body into the nested Error. Only message has a getter here;
 * code is parsed but can't be read through this class.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's {"error":{"code":…,"message":…}} answer to a failed call.
 */
public class ErrorResponse {

    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    /**
     * The inner object of the error field, holding the numeric code and the text meant for the
     * user.
     */
    public static class Error {
        @SerializedName("code")
        private int code;

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
