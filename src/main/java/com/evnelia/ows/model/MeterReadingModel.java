/*
 * Models one billing entry for a meter, holding its reference, billing date, previous and current
 * readings, quantity, rate, meter, fk_soc, product, bank account, payment method, status,
 * auto-bill flag and an invoice id and reference. Gson maps each field to the JSON key in its
 * annotation. Several Java names differ from their keys, e.g. meterId is read from fk_meter and
 * bankAccount from fk_account. The class is Serializable, so the whole entry can be stored or
 * passed through Java serialization.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class MeterReadingModel implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("ref")
    private String reference;

    @SerializedName("billing_date")
    private Date billingDate;

    /**
     * The three reading values are boxed Doubles, so an absent key leaves null rather than 0.0;
     * arithmetic on them needs a null check first.
     */
    @SerializedName("prev_reading")
    private Double previousReading;

    @SerializedName("current_reading")
    private Double currentReading;

    @SerializedName("qty")
    private Double quantity;

    /**
     * Primitive, unlike the readings, so a missing rate reads as 0.0.
     */
    @SerializedName("rate")
    private double rate;

    @SerializedName("fk_meter")
    private long meterId;

    @SerializedName("fk_soc")
    private long socId;

    @SerializedName("fk_product")
    private int productId;

    @SerializedName("fk_account")
    private int bankAccount;

    @SerializedName("payment_method")
    private int paymentMethod;

    @SerializedName("status")
    private int status;

    /**
     * Boxed so that null can stand for a missing value, while status and the id fields fall back
     * to 0.
     */
    @SerializedName("auto_bill")
    private Integer autoBill;

    @SerializedName("fk_invoice")
    private long invoiceId;

    @SerializedName("invoice_ref")
    private String invoiceRef;


    /**
     * Leaves the boxed fields null and the primitives at zero.
     */
    public MeterReadingModel() {
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Date getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(Date billingDate) {
        this.billingDate = billingDate;
    }

    public Double getPreviousReading() {
        return previousReading;
    }

    public void setPreviousReading(Double previousReading) {
        this.previousReading = previousReading;
    }

    public Double getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(Double currentReading) {
        this.currentReading = currentReading;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public long getMeterId() {
        return meterId;
    }

    public void setMeterId(long meterId) {
        this.meterId = meterId;
    }

    public long getSocId() {
        return socId;
    }

    public void setSocId(long socId) {
        this.socId = socId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(int bankAccount) {
        this.bankAccount = bankAccount;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getAutoBill() {
        return autoBill;
    }

    /**
     * An int argument selects this overload and is boxed; a null argument can only match the
     * Integer overload below.
     */
    public void setAutoBill(int autoBill) {
        this.autoBill = autoBill;
    }

    public void setAutoBill(Integer autoBill) {
        this.autoBill = autoBill;
    }


    public long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceRef() {
        return invoiceRef;
    }

    public void setInvoiceRef(String invoiceRef) {
        this.invoiceRef = invoiceRef;
    }

}
