package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * hash goes back with the code that was sent to the user, so that the server can check the pair.
 */
public class ForgotPwdResponse {

    @SerializedName("hash")
    private String hash;

    @SerializedName("msg")
    private String msg;

    public String getHash() {
        return hash;
    }

    public String getMsg() {
        return msg;
    }
}
