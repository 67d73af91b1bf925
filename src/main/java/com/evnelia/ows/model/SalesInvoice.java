/*
 * Models an invoice as Gson maps it from JSON, with ids, reference, notes, payment terms, dates,
 * totals, remaining amount, paid flag, two status fields and its lines. Two instance methods turn
 * this state into display output. getColorCodeFromStatus picks an Android colour and
 * getStatusFromPayment picks a label, both from the paye flag, the status field and getAmountPaid.
 * The static getStringFromStatus maps a bare status code to text. getAmountPaid derives the paid
 * amount from total_ttc and remaintopay, so both must be set before either instance method is
 * called.
 */
package com.evnelia.ows.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SalesInvoice implements Serializable {

    /**
     * The codes are not in value order: closed is 2 and abandoned is 3; the switch and both status
     * methods compare against these names, so the numbers must match what the JSON status field
     * holds.
     */
    public static final int STATUS_DRAFT = 0;
    public static final int STATUS_VALIDATED = 1;
    public static final int STATUS_ABANDONED = 3;
    public static final int STATUS_CLOSED = 2;


    @SerializedName("id")
    public int id;

    @SerializedName("ref")
    public String ref;

    @SerializedName("note_private")
    private String notePrivate;

    @SerializedName("note_public")
    private String notePublic;

    /**
     * Boxed, so it can be null, while the int id fields default to 0 when absent.
     */
    @SerializedName("socid")
    public Long socid;

    @SerializedName("mode_reglement_code")
    public String mode_reglement_code;

    @SerializedName("cond_reglement_id")
    public int cond_reglement_id;

    @SerializedName("mode_reglement_id")
    public int mode_reglement_id;

    @SerializedName("fk_project")
    public int fk_project;

    @SerializedName("fk_account")
    public int fk_account;

    @SerializedName("date")
    public Date date;

    @SerializedName("date_creation")
    public Date date_creation;

    /**
     * The totals are boxed Doubles; a null total_ttc or remaintopay breaks getAmountPaid and so
     * both status methods.
     */
    @SerializedName("total_ht")
    public Double total_ht;

    @SerializedName("total_tva")
    public Double total_tva;

    @SerializedName("total_localtax1")
    public Double total_localtax1;

    @SerializedName("total_localtax2")
    public Double total_localtax2;

    @SerializedName("total_ttc")
    public Double total_ttc;

    @SerializedName("remaintopay")
    public Double remaintopay;

    @SerializedName("last_main_doc")
    public String last_main_doc;

    @SerializedName("paye")
    public int paye;

    /**
     * statut and status are read from separate JSON keys; the colour and label methods read only
     * status.
     */
    @SerializedName("statut")
    public int statut;

    @SerializedName("status")
    public int status;

    /**
     * Each element is a SalesInvoiceLine; toString prints the list through the elements' own
     * toString.
     */
    @SerializedName("lines")
    public List<SalesInvoiceLine> lines;

    @SerializedName("ref_ext")
    public String ref_ext;

    /**
     * The colour is derived from paye, the status field and getAmountPaid().
     */
    public int getColorCodeFromStatus(Integer statut) {

        // Computed before the paye check, so a null total_ttc or remaintopay throws
        // NullPointerException even for a paid invoice.
        double alreadypaid = getAmountPaid();

        int colorStatus = Color.GREEN;

        // A paye value of 1 wins over every status; any other value, 0 included, falls through to
        // the status checks.
        if (getPaye() == 1) // If invoice is paid
            colorStatus = Color.GREEN;
        else {
            // Order matters. Draft is grey whatever was paid, and closed or abandoned is blue with
            // any amount. Only after those checks does any other status split by amount: with a
            // total of 100, remaining 100 gives 0 paid and red, while remaining 40 gives 60 paid
            // and cyan.
            if (status == STATUS_DRAFT)
                colorStatus = Color.GRAY;
            else if ((status == STATUS_ABANDONED || status == STATUS_CLOSED) && alreadypaid <= 0)
                colorStatus = Color.BLUE;
            else if ((status == STATUS_ABANDONED || status == STATUS_CLOSED) && alreadypaid > 0)
                colorStatus = Color.BLUE;
            else if (alreadypaid == 0)
                colorStatus = Color.RED;
            else
                colorStatus = Color.CYAN;
        }
        return colorStatus;
    }

    /**
     * Unboxing a null statut throws NullPointerException. A validated invoice reads as NOT PAID.
     */
    public static String getStringFromStatus(Integer statut) {
        // Any code outside 0 to 3, such as 5, falls to "Unknown".
        switch (statut) {
            case STATUS_DRAFT:
                return "DRAFT";
            case STATUS_VALIDATED:
                return "NOT PAID";
            case STATUS_CLOSED:
                return "CLOSED";
            case STATUS_ABANDONED:
                return "ABANDONED";
            default:
                return "Unknown";
        }

    }


    /**
     * Follows the same branch order as getColorCodeFromStatus, but returns a label and separates
     * closed or abandoned invoices by whether anything was paid.
     */
    public String getStatusFromPayment() {

        double alreadypaid = getAmountPaid();

        String labelStatus = "Paid";

        if (getPaye() == 1) // If invoice is paid
            labelStatus = "Paid";
        else {
            // Examples with paye 0: status 2, total 120 and remaining 120 give 0 paid and
            // "Closed(Unpaid)"; remaining 50 gives 70 paid and "Closed(Partially Paid)"; status 1
            // with remaining 50 gives "Started".
            if (status == STATUS_DRAFT)
                labelStatus = "DRAFT";
            else if ((status == STATUS_ABANDONED || status == STATUS_CLOSED) && alreadypaid <= 0)
                labelStatus = "Closed(Unpaid)";
            else if ((status == STATUS_ABANDONED || status == STATUS_CLOSED) && alreadypaid > 0)
                labelStatus = "Closed(Partially Paid)";
            else if (alreadypaid == 0)
                labelStatus = "Unpaid";
            else
                labelStatus = "Started";
        }
        return labelStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public Long getSocid() {
        return socid;
    }

    public void setSocid(Long socid) {
        this.socid = socid;
    }

    public String getMode_reglement_code() {
        return mode_reglement_code;
    }

    public void setMode_reglement_code(String mode_reglement_code) {
        this.mode_reglement_code = mode_reglement_code;
    }

    public int getCond_reglement_id() {
        return cond_reglement_id;
    }

    public void setCond_reglement_id(int cond_reglement_id) {
        this.cond_reglement_id = cond_reglement_id;
    }

    public int getMode_reglement_id() {
        return mode_reglement_id;
    }

    public void setMode_reglement_id(int mode_reglement_id) {
        this.mode_reglement_id = mode_reglement_id;
    }

    public int getFk_project() {
        return fk_project;
    }

    public void setFk_project(int fk_project) {
        this.fk_project = fk_project;
    }

    public int getFk_account() {
        return fk_account;
    }

    public void setFk_account(int fk_account) {
        this.fk_account = fk_account;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate_creation() {
        return date_creation;
    }

    public void setDate_creation(Date date_creation) {
        this.date_creation = date_creation;
    }

    public Double getTotal_ht() {
        return total_ht;
    }

    public void setTotal_ht(Double total_ht) {
        this.total_ht = total_ht;
    }

    public Double getTotal_tva() {
        return total_tva;
    }

    public void setTotal_tva(Double total_tva) {
        this.total_tva = total_tva;
    }

    public Double getTotal_localtax1() {
        return total_localtax1;
    }

    public void setTotal_localtax1(Double total_localtax1) {
        this.total_localtax1 = total_localtax1;
    }

    public Double getTotal_localtax2() {
        return total_localtax2;
    }

    public void setTotal_localtax2(Double total_localtax2) {
        this.total_localtax2 = total_localtax2;
    }

    public Double getTotal_ttc() {
        return total_ttc;
    }

    public void setTotal_ttc(Double total_ttc) {
        this.total_ttc = total_ttc;
    }

    public Double getRemaintopay() {
        return remaintopay;
    }

    public void setRemaintopay(Double remaintopay) {
        this.remaintopay = remaintopay;
    }

    public String getLast_main_doc() {
        return last_main_doc;
    }

    public void setLast_main_doc(String last_main_doc) {
        this.last_main_doc = last_main_doc;
    }

    public int getPaye() {
        return paye;
    }

    public void setPaye(int paye) {
        this.paye = paye;
    }

    public int getStatut() {
        return statut;
    }

    public void setStatut(int statut) {
        this.statut = statut;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SalesInvoiceLine> getLines() {
        return lines;
    }

    public void setLines(List<SalesInvoiceLine> lines) {
        this.lines = lines;
    }

    /**
     * Unboxes both Doubles, so either being null throws NullPointerException; e.g. a total of
     * 120.0 and remaining 45.0 give 75.0, and a remaining amount above the total gives a negative
     * result.
     */
    public double getAmountPaid() {
        return (getTotal_ttc() - getRemaintopay());
    }


    public String getRef_ext() {
        return ref_ext;
    }

    public void setRef_ext(String ref_ext) {
        this.ref_ext = ref_ext;
    }

    public String getNotePublic() {
        return notePublic;
    }

    public void setNotePublic(String notePublic) {
        this.notePublic = notePublic;
    }

    public String getNotePrivate() {
        return notePrivate;
    }

    public void setNotePrivate(String notePrivate) {
        this.notePrivate = notePrivate;
    }

    @Override
    public String toString() {
        // Leaves out notePrivate, notePublic and ref_ext.
        return "SalesInvoice{" +
                "id=" + id +
                ", ref='" + ref + '\'' +
                ", socid=" + socid +
                ", mode_reglement_code='" + mode_reglement_code + '\'' +
                ", cond_reglement_id=" + cond_reglement_id +
                ", mode_reglement_id=" + mode_reglement_id +
                ", fk_project=" + fk_project +
                ", fk_account=" + fk_account +
                ", date=" + date +
                ", date_creation=" + date_creation +
                ", total_ht=" + total_ht +
                ", total_tva=" + total_tva +
                ", total_localtax1=" + total_localtax1 +
                ", total_localtax2=" + total_localtax2 +
                ", total_ttc=" + total_ttc +
                ", remaintopay=" + remaintopay +
                ", last_main_doc='" + last_main_doc + '\'' +
                ", paye=" + paye +
                ", statut=" + statut +
                ", status=" + status +
                ", lines=" + lines +
                '}';
    }
}
