/*
 * Holds an outgoing text message. Gson writes it as a JSON body, with the phone numbers as an
 * array under numbers and the text under message.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmsRequest {

    @SerializedName("numbers")
    private List<String> numbers;

    @SerializedName("message")
    private String message;

    public SmsRequest(List<String> numbers, String message) {
        this.numbers = numbers;
        this.message = message;
    }
}
