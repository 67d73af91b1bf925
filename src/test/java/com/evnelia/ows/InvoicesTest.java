/*
 * Covers sales invoices, customer statements, statistics and customer balances against the seeded
 * backend. Its helpers sign in, open a list and wait for it to fill; invoice and profile then
 * click the row with a given ref or name and open the screen that click started, so each test
 * begins on a loaded detail screen. Sending tests compare the two paths chosen by the SEND_VIA_API
 * setting: an SMS app intent, or a server send that leaves a row in the backend's sms outbox, read
 * by outbox.
 */
package com.evnelia.ows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnelia.ows.model.CustomerProfile;
import com.evnelia.ows.model.SalesInvoice;
import com.evnelia.ows.ui.customers.CustomerProfileActivity;
import com.evnelia.ows.ui.customers.CustomerProfileListActivity;
import com.evnelia.ows.ui.customers.SalesInvoiceActivity;
import com.evnelia.ows.ui.customers.SalesInvoicesListActivity;
import com.evnelia.ows.ui.customers.StatementActivity;
import com.evnelia.ows.ui.customers.StatsActivity;
import com.evnelia.ows.ui.system.ChangePassword;
import com.evnelia.ows.ui.system.SettingsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class InvoicesTest extends ScreenTest {

    /**
     * With no extras the list shows every invoice; with socid and customer it shows only that
     * customer's invoices.
     */
    private static SalesInvoicesListActivity invoices(Object... extras) {
        signIn();
        SalesInvoicesListActivity screen = open(SalesInvoicesListActivity.class, extras);
        await(() -> rows(screen) >= 0);
        return screen;
    }

    /** The invoice screen for a ref, opened from the list of all invoices. */
    private static SalesInvoiceActivity invoice(String ref) {
        SalesInvoicesListActivity list = invoices();
        // Scans all rows and clicks each one whose ref matches.
        for (int i = 0; i < rows(list); i++) {
            if (ref.equals(text(row(list, i), R.id.tvRef))) {
                row(list, i).performClick();
            }
        }
        SalesInvoiceActivity screen = open(started(SalesInvoiceActivity.class), SalesInvoiceActivity.class);
        // The customer text and the account spinner fill asynchronously, so both are awaited
        // before a test acts.
        await(() -> text(screen, R.id.tvCustomer).length() > 0 && ((Spinner) screen.findViewById(R.id.spinnerAccounts)).getSelectedItem() != null);
        return screen;
    }

    private static List<JsonObject> outbox() throws Exception {
        // Only SMS rows are read; the password flow writes mail rows to the same table under
        // another channel.
        return backend.query("SELECT recipient, message FROM outbox WHERE channel = 'sms'");
    }

    private static CustomerProfileListActivity balances() {
        signIn();
        CustomerProfileListActivity screen = open(CustomerProfileListActivity.class);
        await(() -> rows(screen) == 4);
        return screen;
    }

    private static CustomerProfileActivity profile(String name) {
        CustomerProfileListActivity list = balances();
        for (int i = 0; i < rows(list); i++) {
            if (name.equals(text(row(list, i), R.id.nameTextView))) {
                row(list, i).performClick();
            }
        }
        return open(started(CustomerProfileActivity.class), CustomerProfileActivity.class);
    }

    @Test
    public void aCustomersInvoicesAndAllInvoicesAreListedSearchedAndOpened() {
        SalesInvoicesListActivity mine = invoices("socid", 1L, "customer", "Alice Wanjiru");
        assertEquals("Invoices Alice Wanjiru", mine.getSupportActionBar().getTitle());
        assertEquals(2, rows(mine));
        View paid = row(mine, 0);
        assertEquals("IN0003", text(paid, R.id.tvRef));
        assertEquals("Paid", text(paid, R.id.tvStatus));
        // A paid status is drawn in a fixed colour, compared here as an ARGB int.
        assertEquals(0xFF00FF00, ((TextView) paid.findViewById(R.id.tvStatus)).getCurrentTextColor());
        assertEquals("Started", text(row(mine, 1), R.id.tvStatus));
        assertEquals("3,000", text(row(mine, 1), R.id.tvAmountRemaining));
        search(mine, "IN0002", true);
        // Submitting IN0002 on one customer's list finds nothing, since that invoice belongs to
        // another customer; the server search keeps the customer scope.
        await(() -> rows(mine) == 0);

        SalesInvoicesListActivity all = open(SalesInvoicesListActivity.class);
        await(() -> rows(all) == 4);
        // Typing "unpaid" leaves IN0002 as the only row of the four.
        search(all, "unpaid", false);
        await(() -> rows(all) == 1);
        assertEquals("IN0002", text(row(all, 0), R.id.tvRef));
        search(all, "in0004", true);
        // The submitted query is lower case yet finds IN0004.
        await(() -> rows(all) == 1 && "IN0004".equals(text(row(all, 0), R.id.tvRef)));
        row(all, 0).performClick();
        // The opened screen receives the whole invoice object as a serializable extra under
        // INVOICE.
        assertEquals("IN0004", ((SalesInvoice) started(SalesInvoiceActivity.class).getSerializableExtra("INVOICE")).getRef());
    }

    @Test
    public void anInvoiceShowsItsFigures() {
        SalesInvoiceActivity screen = invoice("IN0001");
        assertEquals("IN0001", screen.getSupportActionBar().getTitle());
        assertEquals("Started", screen.getSupportActionBar().getSubtitle());
        assertEquals("Alice Wanjiru", text(screen, R.id.tvCustomer));
        assertEquals("5,000", text(screen, R.id.tvAmount));
        assertEquals("2,000", text(screen, R.id.tvPayments));
        // Outstanding 3,000 is the amount 5,000 less payments 2,000.
        assertEquals("3,000", text(screen, R.id.tvOutstandingAmount));
    }

    @Test
    public void payingAnInvoicePaysWhatRemainsAndShowsItPaid() throws Exception {
        SalesInvoiceActivity screen = invoice("IN0001");
        ((Spinner) screen.findViewById(R.id.spinnerPaymentMethods)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.spinnerAccounts)).setSelection(1);
        select(screen, R.id.menu_sales_invoice_pay);
        // Paying records only what remains, 3,000, not the invoice total, as payment row 3;
        // payments then sum to 5,000 and nothing is outstanding.
        awaitToast("Payment #3 recorded");
        await(() -> "0".equals(text(screen, R.id.tvOutstandingAmount)));
        assertEquals("5,000", text(screen, R.id.tvPayments));
        assertEquals("Paid", screen.getSupportActionBar().getSubtitle());
        JsonObject payment = backend.query("SELECT amount, fk_paiement, fk_account FROM payment WHERE rowid = 3").get(0);
        assertEquals(3000.0, payment.get("amount").getAsDouble(), 0);
        assertEquals(54, payment.get("fk_paiement").getAsInt());
        assertEquals(2, payment.get("fk_account").getAsInt());

        // A second payment on the now-paid invoice is refused with a toast.
        select(screen, R.id.menu_sales_invoice_pay);
        awaitToast("Invoice IN0001 has nothing left to pay");
    }

    @Test
    public void abandoningAnInvoiceClosesIt() throws Exception {
        SalesInvoiceActivity screen = invoice("IN0002");
        select(screen, R.id.menu_sales_invoice_abandon);
        // The abandon runs only after confirm(); the invoice is then stored with status 2 and
        // close code abandon.
        confirm();
        awaitToast("Invoice IN0002 closed");
        assertEquals("Closed(Unpaid)", screen.getSupportActionBar().getSubtitle());
        JsonObject stored = backend.query("SELECT status, close_code FROM invoice WHERE rowid = 2").get(0);
        assertEquals(2, stored.get("status").getAsInt());
        assertEquals("abandon", stored.get("close_code").getAsString());
    }

    @Test
    public void downloadingAnInvoiceOpensItsDocument() throws Exception {
        SalesInvoiceActivity screen = invoice("IN0001");
        select(screen, R.id.menu_sales_invoice_download);
        // The document is written to the app's files directory and handed to a viewer through a
        // content URI.
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("content://com.evnelia.ows.provider/documents/IN0001.txt", view.getData().toString());
        String document = new String(Files.readAllBytes(new File(screen.getFilesDir(), "IN0001.txt").toPath()));
        assertTrue(document.startsWith("INVOICE IN0001\nCustomer: Alice Wanjiru\n"));
        // The line shows quantity times price, 100.00 x 50.00, giving the total 5000.00; the
        // document prints two decimals without grouping, unlike the screens.
        assertTrue(document.contains("Water per m3: 100.00 x 50.00\nTotal: 5000.00\nRemaining: 3000.00\n"));
    }

    @Test
    public void sendingAnInvoiceGoesThroughTheServerOrTheSmsApp() throws Exception {
        SalesInvoiceActivity screen = invoice("IN0001");
        select(screen, R.id.menu_sales_invoice_send);
        Intent sms = started();
        assertEquals("smsto:0711000001", sms.getData().toString());
        // The SMS body uses CRLF line ends and the same grouped figures as the screen.
        assertEquals("Invoice IN0001\r\nAmount : 5,000\r\nRemaining : 3,000\r\n", sms.getStringExtra("sms_body"));

        // The setting changes after the screen opened and the next send goes through the server,
        // so the choice is read at each send.
        setting("SEND_VIA_API", true);
        select(screen, R.id.menu_sales_invoice_send);
        awaitToast("SMS sent: 1");
        assertEquals("0711000001", outbox().get(0).get("recipient").getAsString());
        assertTrue(outbox().get(0).get("message").getAsString().startsWith("Invoice IN0001"));
    }

    @Test
    public void aStatementHidesThePaymentOfUnpaidInvoices() {
        signIn();
        StatementActivity alice = open(StatementActivity.class, "socid", 1L, "customer", "Alice Wanjiru");
        await(() -> rows(alice) == 2);
        // The statement screen has no add button.
        assertNull(alice.findViewById(R.id.fab));
        View first = row(alice, 0);
        assertEquals("IN0001", text(first, R.id.tvRef));
        assertEquals("Partially paid", text(first, R.id.tvStatus));
        assertEquals("PAY0001", text(first, R.id.tvPaymentRef));
        // The statement prints the remaining amount as a plain double, 3000.0, unlike the grouped
        // figures elsewhere.
        assertEquals("3000.0", text(first, R.id.tvAmountRemaining));
        assertEquals(View.VISIBLE, first.findViewById(R.id.linPayment).getVisibility());

        StatementActivity brian = open(StatementActivity.class, "socid", 2L, "customer", "Brian Ochieng");
        await(() -> rows(brian) == 1);
        assertEquals("Not paid", text(row(brian, 0), R.id.tvStatus));
        // For an invoice with no payment the payment block is gone instead of showing empty
        // fields.
        assertEquals(View.GONE, row(brian, 0).findViewById(R.id.linPayment).getVisibility());
    }

    @Test
    public void statisticsAreComputedFromTheData() {
        signIn();
        StatsActivity screen = open(StatsActivity.class);
        await(() -> rows(screen) == 7);
        // Rows are checked in a fixed order; outstanding 4,000 is billed 6,600 less paid 2,600.
        String[][] figures = {{"Customers", "4"}, {"Meters", "2"}, {"Meter readings", "2"}, {"Invoices", "3"},
                {"Billed", "6,600"}, {"Paid", "2,600"}, {"Outstanding", "4,000"}};
        for (int i = 0; i < figures.length; i++) {
            assertEquals(figures[i][0], text(row(screen, i), R.id.tvLabel));
            assertEquals(figures[i][1], text(row(screen, i), R.id.tvAmount));
        }
    }

    @Test
    public void balancesAreListedSearchedFilteredAndOpened() {
        CustomerProfileListActivity screen = balances();
        assertEquals("Alice Wanjiru", text(row(screen, 0), R.id.nameTextView));
        assertEquals("3,000", text(row(screen, 0), R.id.tvAmountRemaining));
        // A positive balance is drawn in a set colour; a zero balance, as in the third row, reads
        // "0".
        assertEquals(0xFFFF0000, ((TextView) row(screen, 0).findViewById(R.id.tvAmountRemaining)).getCurrentTextColor());
        assertEquals("0", text(row(screen, 2), R.id.tvAmountRemaining));

        search(screen, "njeri", false);
        await(() -> rows(screen) == 1);
        assertEquals("Carol Njeri", text(row(screen, 0), R.id.nameTextView));
        search(screen, "02", true); // Brian's phone and the supplier's
        // Only one row remains after the submitted search, so the supplier is never listed among
        // balances.
        await(() -> rows(screen) == 1 && "Brian Ochieng".equals(text(row(screen, 0), R.id.nameTextView)));
        row(screen, 0).performClick();
        CustomerProfile opened = (CustomerProfile) started(CustomerProfileActivity.class).getSerializableExtra("CUSTOMER_PROFILE");
        // The clicked row passes its CustomerProfile, whose open balance is 1000.
        assertEquals(1000.0, opened.getBalance().getOpen(), 0);

        select(screen, R.id.action_change_pwd);
        started(ChangePassword.class);
        select(open(CustomerProfileListActivity.class), R.id.action_settings);
        started(SettingsActivity.class);
    }

    @Test
    public void aStatementSmsGoesThroughTheServerOrTheSmsApp() throws Exception {
        CustomerProfileActivity screen = profile("Alice Wanjiru");
        assertEquals("0711000001", text(screen, R.id.phoneTextView));
        // Billed 5,600 less paid 2,600 leaves 3,000, matching the customer summary.
        assertEquals("5,600", text(screen, R.id.tvAmount));
        assertEquals("2,600", text(screen, R.id.tvAmountPaid));
        assertEquals("3,000", text(screen, R.id.tvAmountRemaining));

        select(screen, R.id.menu_send_sms);
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:0711000001", sms.getData().toString());
        // With SEND_VIA_API off, the menu hands the statement to the SMS app through
        // ACTION_SENDTO.
        assertTrue(sms.getStringExtra("sms_body").contains("Billed : 5,600\r\nPaid : 2,600\r\nOutstanding : 3,000\r\n"));

        setting("SEND_VIA_API", true);
        select(screen, R.id.menu_send_sms);
        awaitToast("SMS sent: 1");
        // Through the server the message is stored in the outbox and begins with the statement's
        // heading.
        assertTrue(outbox().get(0).get("message").getAsString().startsWith("Water Statement"));
    }

    @Test
    public void aCustomerWithoutAPhoneIsSentNothing() throws Exception {
        CustomerProfileActivity screen = profile("David Kamau");
        setting("SEND_VIA_API", true);
        select(screen, R.id.menu_send_sms);
        await(() -> true);
        // With no phone number all three outputs stay empty: no toast, no started activity and no
        // outbox row.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen.getApplication()).getNextStartedActivity());
        assertEquals(0, outbox().size());
    }
}
