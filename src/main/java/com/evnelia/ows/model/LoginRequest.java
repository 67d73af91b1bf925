/*
 * Holds the sign-in credentials. Gson writes them as the JSON body under the keys login and
 * password.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("login")
    private String login;

    @SerializedName("password")
    private String password;

    public LoginRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
