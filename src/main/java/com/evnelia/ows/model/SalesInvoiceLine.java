/*
 * Represents one invoice line holding a product id, unit price and quantity, which Gson maps to
 * fk_product, subprice and qty. Its toString output is what SalesInvoice.toString shows for each
 * of its lines.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalesInvoiceLine implements Serializable {

    public SalesInvoiceLine() {
    }

    /**
     * qty arrives as a primitive and is boxed, so it is never null here, while price may be passed
     * as null.
     */
    public SalesInvoiceLine(int fk_product, Double price, double qty) {

        this.fk_product = fk_product;
        this.subprice = price;
        this.qty = qty;

    }

    @SerializedName("fk_product")
    public int fk_product;

    @SerializedName("subprice")
    public Double subprice;

    @SerializedName("qty")
    public Double qty;

    public int getFk_product() {
        return fk_product;
    }

    public void setFk_product(int fk_product) {
        this.fk_product = fk_product;
    }

    public Double getSubprice() {
        return subprice;
    }

    public void setSubprice(Double subprice) {
        this.subprice = subprice;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    @Override
    public String toString() {
        return "SalesInvoiceLine{" +
                "fk_product=" + fk_product +
                ", subprice=" + subprice +
                ", qty=" + qty +
                '}';
    }
}
