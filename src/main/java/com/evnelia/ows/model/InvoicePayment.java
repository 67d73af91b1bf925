/*
 * Carries a single payment's date, payment id, close flag and account id under the JSON keys given
 * in each annotation.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class InvoicePayment {

    /**
     * Held as a Date, so the text form Gson accepts or writes depends on the date settings of the
     * Gson instance in use.
     */
    @SerializedName("datepaye")
    private Date datepaye;

    /**
     * The primitive ids read 0 when their key is absent from the parsed JSON.
     */
    @SerializedName("paymentid")
    private int paymentid;

    @SerializedName("closepaidinvoices")
    private String closepaidinvoices;

    @SerializedName("accountid")
    private long accountid;

    public Date getDatepaye() {
        return datepaye;
    }

    public void setDatepaye(Date datepaye) {
        this.datepaye = datepaye;
    }

    public int getPaymentid() {
        return paymentid;
    }

    public void setPaymentid(int paymentid) {
        this.paymentid = paymentid;
    }

    public String getClosepaidinvoices() {
        return closepaidinvoices;
    }

    public void setClosepaidinvoices(String closepaidinvoices) {
        this.closepaidinvoices = closepaidinvoices;
    }

    public long getAccountid() {
        return accountid;
    }

    public void setAccountid(long accountid) {
        this.accountid = accountid;
    }

}
