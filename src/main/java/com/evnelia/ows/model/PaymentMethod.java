package com.evnelia.ows.model;

/**
 * One of the fixed payment methods the screens offer; toString gives the label a spinner shows.
 */
public class PaymentMethod {

    private int id;
    private String code;
    private String label;

    public PaymentMethod(int id, String code, String label) {
        this.id = id;
        this.code = code;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return label;
    }
}
