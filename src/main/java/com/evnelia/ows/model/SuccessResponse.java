/*
 * Gson reads a success reply into the nested Success. Only message has a getter here; code is
 * parsed but can't be read through this class.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's {"success":{"code":…,"message":…}} answer.
 */
public class SuccessResponse {

    @SerializedName("success")
    private Success success;

    public Success getSuccess() {
        return success;
    }

    /**
     * The inner object of the success field, holding the numeric code and the message text.
     */
    public static class Success {
        @SerializedName("code")
        private int code;

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
