/*
 * Gson maps the reply's fields onto a customer row. Setters let a form change the name, address,
 * phone, email and client flag before the row is sent back. equals and hashCode use the same six
 * fields, so two objects that are equal also hash alike.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A customer (client 1) of the utility. equals compares every field, which the list comparator
 * uses to tell an edited row from an unchanged one.
 */
public class ThirdParty {

    /**
     * id is a boxed Long, so it can be null, for a customer not yet saved. Objects.equals treats
     * two nulls as equal.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    /**
     * client has a setter but no getter; equals and hashCode still include it.
     */
    @SerializedName("client")
    private int client;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setClient(int client) {
        this.client = client;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThirdParty)) return false;
        ThirdParty that = (ThirdParty) o;
        return client == that.client && Objects.equals(id, that.id) && Objects.equals(name, that.name)
                && Objects.equals(address, that.address) && Objects.equals(phone, that.phone)
                && Objects.equals(email, that.email);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, address, phone, email, client);
    }

    /**
     * toString returns only the name, so any view that prints the object shows the customer's
     * name, or null if the reply had none.
     */
    @Override
    public String toString() {
        return name;
    }
}
