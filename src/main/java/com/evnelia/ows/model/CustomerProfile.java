package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer with the number of meters and the balance of the invoices billed to them. Passed
 * whole between screens, so it and its balance are Serializable.
 */
public class CustomerProfile implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("address")
    private String address;

    @SerializedName("meters")
    private int meters;

    @SerializedName("balance")
    private Balance balance;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public int getMeters() {
        return meters;
    }

    public Balance getBalance() {
        return balance;
    }

    /**
     * invoices is the total billed, paid what was paid of it and open what remains to pay.
     */
    public static class Balance implements Serializable {
        @SerializedName("invoices")
        private double invoices;

        @SerializedName("paid")
        private double paid;

        @SerializedName("open")
        private double open;

        public double getInvoices() {
            return invoices;
        }

        public double getPaid() {
            return paid;
        }

        public double getOpen() {
            return open;
        }
    }
}
