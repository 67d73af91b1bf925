/*
 * Carries a close code and a close note, which Gson maps to close_code and close_note; it is
 * Serializable, so Java serialization can store or pass it whole.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceClose implements Serializable {
    @SerializedName("close_code")
    private String closeCode;

    @SerializedName("close_note")
    private String closeNote;

    public String getCloseCode() {
        return closeCode;
    }

    public void setCloseCode(String closeCode) {
        this.closeCode = closeCode;
    }

    public String getCloseNote() {
        return closeNote;
    }

    public void setCloseNote(String closeNote) {
        this.closeNote = closeNote;
    }

}
