/*
 * Wraps one LoginSuccessResponse; with no no-argument constructor, the value comes from the
 * constructor or the setter.
 */
package com.evnelia.ows.model;

public class LoginResponse {

    private LoginSuccessResponse success;

    public LoginResponse(LoginSuccessResponse success) {
        this.success = success;
    }

    public LoginSuccessResponse getSuccess() {
        return success;
    }

    public void setSuccess(LoginSuccessResponse success) {
        this.success = success;
    }

}
