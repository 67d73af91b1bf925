/*
 * Checks the label and colour a SalesInvoice derives from its payment state: the paid flag decides
 * first, and only then do the status and the part of the total still to pay. Each case sets the
 * same four inputs and expects one label and one colour.
 */
package com.evnelia.ows;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.evnelia.ows.model.SalesInvoice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SalesInvoiceStatusTest {

    /**
     * The label is read through getStatusFromPayment, and the colour is asked for with the
     * invoice's own statut field. A case passes only when both agree with the expected pair.
     */
    private static void check(String label, int color, int paye, int status, double total, double remaining) {
        SalesInvoice invoice = new SalesInvoice();
        invoice.setPaye(paye);
        invoice.setStatus(status);
        invoice.setTotal_ttc(total);
        invoice.setRemaintopay(remaining);
        assertEquals(label, invoice.getStatusFromPayment());
        assertEquals(label, color, invoice.getColorCodeFromStatus(invoice.statut));
    }

    @Test
    public void labelAndColourFollowPaymentThenStatus() {
        // A paye of 1 gives "Paid" although the invoice is a draft and its whole total remains.
        check("Paid", Color.GREEN, 1, SalesInvoice.STATUS_DRAFT, 100, 100);
        check("DRAFT", Color.GRAY, 0, SalesInvoice.STATUS_DRAFT, 100, 100);
        check("Closed(Unpaid)", Color.BLUE, 0, SalesInvoice.STATUS_CLOSED, 100, 100);
        // An abandoned invoice with 40 of its 100 left to pay is labelled partially paid, and it
        // shares the closed invoice's blue.
        check("Closed(Partially Paid)", Color.BLUE, 0, SalesInvoice.STATUS_ABANDONED, 100, 40);
        check("Unpaid", Color.RED, 0, SalesInvoice.STATUS_VALIDATED, 100, 100);
        // Even 0.01 paid out of 100 turns a validated invoice from "Unpaid" to "Started".
        check("Started", Color.CYAN, 0, SalesInvoice.STATUS_VALIDATED, 100, 99.99);
    }
}
