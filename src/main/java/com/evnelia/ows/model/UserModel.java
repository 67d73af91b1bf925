package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user. password is sent only to change it and stays null otherwise, so Gson leaves
 * it out of the body.
 */
public class UserModel {

    @SerializedName("id")
    private int id;

    @SerializedName("login")
    private String login;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("server_logged_in")
    private String server_logged_in;

    @SerializedName("password")
    private String password;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getServer_logged_in() {
        return server_logged_in;
    }

    public void setServer_logged_in(String server_logged_in) {
        this.server_logged_in = server_logged_in;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
