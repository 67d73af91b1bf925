package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * toString gives the label, which is what a spinner of accounts shows.
 */
public class BankAccount {

    @SerializedName("id")
    private int id;

    @SerializedName("label")
    private String label;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return label;
    }
}
