/*
 * Describes a meter by its id, reference, number, location, linked fk_soc id and status, each read
 * from JSON by Gson, and keeps an opening reading alongside them.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

public class Meter {

    /**
     * Primitive, so a missing status key reads as 0, while the boxed id and fk_soc read as null.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("id")
    private Long id;
    @SerializedName("ref")
    private String ref;
    @SerializedName("meterno")
    private String meterno;
    @SerializedName("location")
    private String location;
    @SerializedName("fk_soc")
    private Long fk_soc;

    /**
     * Carries no annotation; under Gson's default settings it is still mapped, using its field
     * name openingReading.
     */
    private Long openingReading;

    /**
     * Leaves every field at its default: status 0 and the object fields null.
     */
    public Meter() {
    }

    /**
     * Sets five fields; status stays 0 and openingReading stays null until their setters are
     * called.
     */
    public Meter(Long id, String ref, String meterno, String location, Long fk_soc) {
        this.id = id;
        this.ref = ref;
        this.meterno = meterno;
        this.location = location;
        this.fk_soc = fk_soc;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getMeterno() {
        return meterno;
    }

    public void setMeterno(String meterno) {
        this.meterno = meterno;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Long getFk_soc() {
        return fk_soc;
    }

    public void setFk_soc(Long fk_soc) {
        this.fk_soc = fk_soc;
    }

    public Long getOpeningReading() {
        return openingReading;
    }

    public void setOpeningReading(Long openingReading) {
        this.openingReading = openingReading;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
