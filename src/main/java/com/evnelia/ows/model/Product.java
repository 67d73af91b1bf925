package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * toString gives the label, which is what a spinner of products shows.
 */
public class Product {

    @SerializedName("id")
    private int id;

    @SerializedName("label")
    private String label;

    @SerializedName("selling_price")
    private double selling_price;

    public int getId() {
        return id;
    }

    public double getSelling_price() {
        return selling_price;
    }

    @Override
    public String toString() {
        return label;
    }
}
