/*
 * Gson fills a label and a numeric value from the statistics reply. Both have getters only, so
 * they are read-only.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * One figure of the statistics screen.
 */
public class StatModel {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private double value;

    public String getLabel() {
        return label;
    }

    public double getValue() {
        return value;
    }
}
