/*
 * Describes a payment request made of a map of amounts keyed by Integer, plus the payment date,
 * payment id, close flag, account, payment number and comment, each under its annotated JSON key.
 * Unlike InvoicePayment, the date here is a long rather than a Date.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class InvoicesPaymentDistributedRequest {

    /**
     * Package-private, unlike the other fields; Gson writes the Integer keys as JSON member names,
     * e.g. key 12 becomes "12".
     */
    @SerializedName("arrayofamounts")
    HashMap<Integer, AmountType> arrayofamounts;

    @SerializedName("datepaye")
    private long datepaye;

    @SerializedName("paymentid")
    private int paymentid;

    /**
     * Stored as close but sent under the key closepaidinvoices.
     */
    @SerializedName("closepaidinvoices")
    private String close;

    @SerializedName("accountid")
    private long accountid;


    @SerializedName("num_payment")
    private String num_payment;

    @SerializedName("comment")
    private String comment;

    public HashMap<Integer, AmountType> getArrayofamounts() {
        return arrayofamounts;
    }

    public void setArrayofamounts(HashMap<Integer, AmountType> arrayofamounts) {
        this.arrayofamounts = arrayofamounts;
    }

    public long getDatepaye() {
        return datepaye;
    }

    /**
     * Takes a boxed Long but stores a primitive, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setDatepaye(Long datepaye) {
        this.datepaye = datepaye;
    }

    public int getPaymentid() {
        return paymentid;
    }

    public void setPaymentid(int paymentid) {
        this.paymentid = paymentid;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String closepaidinvoices) {
        this.close = closepaidinvoices;
    }

    public long getAccountid() {
        return accountid;
    }

    public void setAccountid(long accountid) {
        this.accountid = accountid;
    }


    public String getNum_payment() {
        return num_payment;
    }

    public void setNum_payment(String num_payment) {
        this.num_payment = num_payment;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
