package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * The token that every later call sends in the DOLAPIKEY header.
 */
public class LoginSuccessResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
