/*
 * Reads one success value from JSON; as an Integer, it is null when the key is absent.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

public class SmsResponse {

    @SerializedName("success")
    Integer success;

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
