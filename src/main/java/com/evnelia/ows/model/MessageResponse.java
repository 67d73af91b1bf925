package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * success is 1 when the request did what was asked; msg says what happened either way.
 */
public class MessageResponse {

    @SerializedName("success")
    private int success;

    @SerializedName("msg")
    private String msg;

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
