/*
 * Holds one statement row: invoice number, date and amount, payment date, reference, status, paid
 * amount and a balance. Gson reads each value from a capitalised JSON key such as Inv_No or
 * Paid_Amount. The key case must match exactly, because Gson compares names case-sensitively.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Statement {
    @SerializedName("Inv_No")
    private String inv_no;

    /**
     * Parsed as a Date, so the text format accepted depends on the date setup of the Gson
     * instance.
     */
    @SerializedName("Inv_Date")
    private Date inv_date;

    /**
     * The three amounts are primitive doubles, so a missing key leaves 0.0 rather than null, and
     * an absent value looks like a real zero.
     */
    @SerializedName("Inv_Amount")
    private double inv_amt;

    @SerializedName("Payment_date")
    private Date payment_date;

    @SerializedName("Payment_Ref")
    private String payment_ref;

    @SerializedName("Payment_Status")
    private String payment_Status;

    @SerializedName("Paid_Amount")
    private double paid_amt;

    @SerializedName("Balance")
    private double balance;

    public String getInv_no() {
        return inv_no;
    }

    public void setInv_no(String inv_no) {
        this.inv_no = inv_no;
    }

    public Date getInv_date() {
        return inv_date;
    }

    public void setInv_date(Date inv_date) {
        this.inv_date = inv_date;
    }

    public double getInv_amt() {
        return inv_amt;
    }

    public void setInv_amt(double inv_amt) {
        this.inv_amt = inv_amt;
    }

    public Date getPayment_date() {
        return payment_date;
    }

    public void setPayment_date(Date payment_date) {
        this.payment_date = payment_date;
    }

    public String getPayment_ref() {
        return payment_ref;
    }

    public void setPayment_ref(String payment_ref) {
        this.payment_ref = payment_ref;
    }

    public String getPayment_Status() {
        return payment_Status;
    }

    public void setPayment_Status(String payment_Status) {
        this.payment_Status = payment_Status;
    }

    public double getPaid_amt() {
        return paid_amt;
    }

    public void setPaid_amt(double paid_amt) {
        this.paid_amt = paid_amt;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
