package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * The amount paid to one invoice of a distributed payment.
 */
public class AmountType {

    @SerializedName("amount")
    private double amount;
}
