package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * token is the code the user received; hash is the one forgotpwd answered.
 */
public class ValidatePasswordRequest {

    @SerializedName("login")
    private String login;

    @SerializedName("token")
    private String token;

    @SerializedName("hash")
    private String hash;

    public ValidatePasswordRequest(String login, String token, String hash) {
        this.login = login;
        this.token = token;
        this.hash = hash;
    }
}
