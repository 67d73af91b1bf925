/*
 * Tests the meter and meter-reading screens for the first seeded customer, who has one meter with
 * two readings. The helpers follow the path a user takes: meters opens that customer's meter list,
 * meterAction taps the row and triggers an item of the popup it shows, readings opens the reading
 * list through that popup, and newestReading opens the top reading. Amount checks follow quantity
 * = current reading − previous reading and amount = quantity × rate, and raiseThePrice changes the
 * product price so tests can tell a stored rate from the current one.
 */
package com.evnelia.ows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import com.evnelia.ows.model.MeterReadingModel;
import com.evnelia.ows.ui.customers.CreateMeterActivity;
import com.evnelia.ows.ui.customers.CreateMeterReadingActivity;
import com.evnelia.ows.ui.customers.EditMeterActivity;
import com.evnelia.ows.ui.customers.EditMeterReadingActivity;
import com.evnelia.ows.ui.customers.MeterReadingActivity;
import com.evnelia.ows.ui.customers.MeterReadingsListActivity;
import com.evnelia.ows.ui.customers.MetersListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

public class MetersTest extends ScreenTest {

    private static MetersListActivity meters() {
        signIn();
        MetersListActivity screen = open(MetersListActivity.class, "socid", 1L, "customer", "Alice Wanjiru");
        await(() -> rows(screen) == 1);
        return screen;
    }

    /** Taps the meter's row and picks an item of the popup it offers. */
    private static void meterAction(MetersListActivity screen, int itemId) {
        // The row click shows a popup menu; the chosen item's listener is called directly instead
        // of tapping the popup's view.
        row(screen, 0).performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(itemId));
    }

    private static MeterReadingsListActivity readings() {
        MetersListActivity meters = meters();
        meterAction(meters, R.id.action_view_readings);
        MeterReadingsListActivity screen = open(started(MeterReadingsListActivity.class), MeterReadingsListActivity.class);
        // The list shows two readings, the newest, MR0002, first.
        await(() -> rows(screen) == 2);
        return screen;
    }

    /** The reading screen for the newest reading of Alice's meter, MR0002. */
    private static MeterReadingActivity newestReading() {
        MeterReadingsListActivity list = readings();
        row(list, 0).performClick();
        MeterReadingActivity screen = open(started(MeterReadingActivity.class), MeterReadingActivity.class);
        // The account spinner fills asynchronously, so it is awaited before tests read the screen.
        await(() -> ((Spinner) screen.findViewById(R.id.spinnerAccounts)).getSelectedItem() != null);
        return screen;
    }

    /** The product's price rises after the readings were billed at 50. */
    private static void raiseThePrice() throws Exception {
        // The UPDATE is wrapped in a SELECT over FINAL TABLE so it can go through backend.query,
        // which returns rows; it sets the price of product 1 to 60.
        backend.query("SELECT rowid FROM FINAL TABLE (UPDATE product SET selling_price = 60 WHERE rowid = 1)");
    }

    private static JsonObject stored(String sql) throws Exception {
        // Returns the first row only; a query with no rows throws.
        return backend.query(sql).get(0);
    }

    @Test
    public void aCustomersMetersAreListed() {
        MetersListActivity screen = meters();
        assertEquals("Meters Alice Wanjiru", screen.getSupportActionBar().getTitle());
        assertEquals("MT0001", text(row(screen, 0), R.id.refTextView));
        assertEquals("A-100", text(row(screen, 0), R.id.meternoTextView));
        assertEquals("Front gate", text(row(screen, 0), R.id.locationTextView));
        click(screen, R.id.fab);
        // The add button carries the customer's socid to the create screen.
        assertEquals(1L, started(CreateMeterActivity.class).getLongExtra("socid", 0));
    }

    @Test
    public void creatingAMeterNeedsItsNumberAndLocation() throws Exception {
        signIn();
        CreateMeterActivity screen = open(CreateMeterActivity.class, "socid", 2L, "customer", "Brian Ochieng");
        Spinner customers = screen.findViewById(R.id.spinnerCustomers);
        // The customer spinner is preselected from socid and disabled, so the meter can only be
        // created for that customer.
        await(() -> customers.getSelectedItem() != null);
        assertEquals("Brian Ochieng", customers.getSelectedItem().toString());
        assertFalse(customers.isEnabled());

        type(screen, R.id.edtMeterNo, "B-300");
        click(screen, R.id.btnSubmit);
        // A meter number without a location is refused.
        awaitSnackbar(screen, "Fill all data - Meterno and Location required");

        type(screen, R.id.edtLocation, "Kitchen");
        click(screen, R.id.btnSubmit);
        // The new meter is numbered MT0003, after the two seeded meters, and stored for customer 2
        // with status 1.
        awaitToast("Meter MT0003 created");
        assertEquals(2L, started(MetersListActivity.class).getLongExtra("socid", 0));
        JsonObject meter = stored("SELECT fk_soc, location, status FROM meter WHERE ref = 'MT0003'");
        assertEquals(2, meter.get("fk_soc").getAsInt());
        assertEquals("Kitchen", meter.get("location").getAsString());
        assertEquals(1, meter.get("status").getAsInt());
    }

    @Test
    public void editingAMeterKeepsItsCustomer() throws Exception {
        MetersListActivity meters = meters();
        meterAction(meters, R.id.action_edit);
        EditMeterActivity screen = open(started(EditMeterActivity.class), EditMeterActivity.class);
        await(() -> text(screen, R.id.edtLocation).equals("Front gate"));
        type(screen, R.id.edtLocation, "Side gate");
        click(screen, R.id.btnSubmit);
        awaitToast("Meter/Account #1 updated");
        // After the edit the list is reopened with the same socid, so the customer is unchanged.
        assertEquals(1L, started(MetersListActivity.class).getLongExtra("socid", 0));
        assertEquals("Side gate", stored("SELECT location FROM meter WHERE rowid = 1").get("location").getAsString());

        // Nothing is sent for a meter that didn't load
        EditMeterActivity missing = open(EditMeterActivity.class, "meter_id", 99L, "customer", "Alice Wanjiru");
        awaitToast("Meter not found");
        type(missing, R.id.edtMeterNo, "A-101");
        type(missing, R.id.edtLocation, "Gate");
        click(missing, R.id.btnSubmit);
        assertEquals(View.GONE, missing.findViewById(R.id.mProgressBar).getVisibility());
    }

    @Test
    public void deletingAMeterAsksFirstAndReloads() throws Exception {
        MetersListActivity screen = meters();
        meterAction(screen, R.id.action_delete);
        confirm();
        awaitToast("Meter #MT0001 deleted");
        // The list reloads after the deletion and ends with no rows.
        await(() -> rows(screen) == 0);
        assertEquals(0, backend.query("SELECT rowid FROM meter WHERE rowid = 1").size());
    }

    @Test
    public void aMetersReadingsAreListedSearchedFilteredAndOpened() {
        MeterReadingsListActivity screen = readings();
        assertEquals("MR0002", text(row(screen, 0), R.id.tvRef));
        assertEquals("Billed IN0003", text(row(screen, 0), R.id.tvStatus));
        assertEquals("12", text(row(screen, 0), R.id.tvQty));
        // MR0002's 12 units at rate 50 give 600.
        assertEquals("600", text(row(screen, 0), R.id.tvAmount));
        assertEquals("MR0001", text(row(screen, 1), R.id.tvRef));

        // Typing in0001 in lower case leaves only MR0001.
        search(screen, "in0001", false);
        await(() -> rows(screen) == 1);
        assertEquals("MR0001", text(row(screen, 0), R.id.tvRef));
        search(screen, "mr0002", true);
        await(() -> rows(screen) == 1 && "MR0002".equals(text(row(screen, 0), R.id.tvRef)));

        row(screen, 0).performClick();
        Intent opened = started(MeterReadingActivity.class);
        // The reading is passed as a MeterReadingModel under MR, together with the customer name.
        assertEquals("MR0002", ((MeterReadingModel) opened.getSerializableExtra("MR")).getReference());
        assertEquals("Alice Wanjiru", opened.getStringExtra("customer"));
        click(screen, R.id.fab);
        Intent create = started(CreateMeterReadingActivity.class);
        assertEquals(1L, create.getLongExtra("meter_id", 0));
        // The add button passes both meter_id and socid, each 1 here.
        assertEquals(1L, create.getLongExtra("socid", 0));
    }

    @Test
    public void recordingAReadingComputesItsQuantityAndBillsItWhenAsked() throws Exception {
        signIn();
        CreateMeterReadingActivity screen = open(CreateMeterReadingActivity.class, "meter_id", 1L, "socid", 1L, "customer", "Alice Wanjiru");
        // The previous reading is prefilled with 1112.0, the current reading of MR0002, and the
        // rate with 50.0.
        await(() -> text(screen, R.id.edtPrevReadings).equals("1112.0") && text(screen, R.id.edtRate).equals("50.0")
                && ((Spinner) screen.findViewById(R.id.spinnerAccounts)).getSelectedItem() != null);
        click(screen, R.id.btnSubmit);
        awaitSnackbar(screen, "Fill all data");

        // 100 is below the previous 1112, so the quantity would be negative and the form refuses.
        type(screen, R.id.edtCurrentReading, "100");
        click(screen, R.id.btnSubmit);
        awaitSnackbar(screen, "Quantity cannot be less than 0!");

        type(screen, R.id.edtCurrentReading, "1120.5");
        // 1120.5 − 1112 = 8.5 units; times rate 50 that gives 425.00, shown in both the amount and
        // the total.
        assertEquals("8.50", text(screen, R.id.tvQty));
        assertEquals("425.00", text(screen, R.id.tvAmount));
        assertEquals("425.00", text(screen, R.id.total_amount));
        type(screen, R.id.edtRate, ".");
        // An unparseable rate leaves the last computed amount in place, but submitting still
        // refuses.
        assertEquals("425.00", text(screen, R.id.tvAmount));
        click(screen, R.id.btnSubmit);
        awaitSnackbar(screen, "Fill all data");
        type(screen, R.id.edtRate, "50");
        ((Spinner) screen.findViewById(R.id.spinnerPaymentMethods)).setSelection(1);
        ((SwitchCompat) screen.findViewById(R.id.autoBill)).setChecked(true);
        // With auto-billing on, posting the reading also creates an invoice for it.
        click(screen, R.id.btnSubmit);
        awaitToast("Meter Reading #:3 posted");

        JsonObject reading = stored("SELECT ref, qty, payment_method, status, fk_invoice FROM meter_reading WHERE rowid = 3");
        assertEquals("MR0003", reading.get("ref").getAsString());
        assertEquals(8.5, reading.get("qty").getAsDouble(), 0);
        // Payment method position 1 is stored as 54, as for invoice payments.
        assertEquals(54, reading.get("payment_method").getAsInt());
        assertEquals(1, reading.get("status").getAsInt());
        JsonObject invoice = stored("SELECT fk_soc, total_ttc, status FROM invoice WHERE rowid = " + reading.get("fk_invoice").getAsInt());
        // The new invoice totals the reading's 425 and belongs to customer 1.
        assertEquals(425.0, invoice.get("total_ttc").getAsDouble(), 0);
        assertEquals(1, invoice.get("fk_soc").getAsInt());
        assertEquals(1, invoice.get("status").getAsInt());
    }

    @Test
    public void aReadingIsShownAsStored() throws Exception {
        // The price is raised first, so rate 50 and total 600 must come from the stored reading,
        // not from the product.
        raiseThePrice();
        MeterReadingActivity screen = newestReading();
        assertEquals("MR0002", text(screen, R.id.tvRef));
        assertEquals("Alice Wanjiru", text(screen, R.id.tvCustomer));
        assertEquals("1,100", text(screen, R.id.edtPrevReadings));
        assertEquals("1,112", text(screen, R.id.edtCurrentReading));
        // 1,112 − 1,100 = 12 units; 12 × 50 = 600.
        assertEquals("12", text(screen, R.id.tvQty));
        assertEquals("600", text(screen, R.id.total_amount));
        assertEquals("50", text(screen, R.id.edtRate));
        assertEquals("3", text(screen, R.id.edtInvoice));
        assertEquals("Mpesa", ((Spinner) screen.findViewById(R.id.spinnerPaymentMethods)).getSelectedItem().toString());
        assertEquals("Mpesa till", ((Spinner) screen.findViewById(R.id.spinnerAccounts)).getSelectedItem().toString());
        assertEquals("Water per m3", ((Spinner) screen.findViewById(R.id.spinnerProducts)).getSelectedItem().toString());
        // On the view screen the account spinner is disabled.
        assertFalse(screen.findViewById(R.id.spinnerAccounts).isEnabled());
    }

    @Test
    public void billingAReadingMakesAnInvoiceForIt() throws Exception {
        MeterReadingActivity screen = newestReading();
        select(screen, R.id.action_bill);
        confirm();
        awaitToast("Reading #MR0002 billed");
        JsonObject reading = stored("SELECT fk_invoice, invoice_ref FROM meter_reading WHERE rowid = 2");
        // Billing MR0002 creates invoice IN0005, row 5, totalling the reading's 600.
        assertEquals("IN0005", reading.get("invoice_ref").getAsString());
        assertEquals(600.0, stored("SELECT total_ttc FROM invoice WHERE rowid = 5").get("total_ttc").getAsDouble(), 0);
    }

    @Test
    public void deletingAReadingAsksFirst() throws Exception {
        MeterReadingActivity screen = newestReading();
        select(screen, R.id.action_delete);
        confirm();
        awaitToast("Reading #MR0002 Deleted");
        assertEquals(0, backend.query("SELECT rowid FROM meter_reading WHERE rowid = 2").size());
    }

    @Test
    public void editingAReadingRecomputesItsQuantity() throws Exception {
        raiseThePrice();
        // The billing date is captured before editing to check that an edit leaves it unchanged.
        long billed = stored("SELECT billing_date FROM meter_reading WHERE rowid = 2").get("billing_date").getAsLong();
        MeterReadingActivity reading = newestReading();
        select(reading, R.id.action_edit);
        EditMeterReadingActivity screen = open(started(EditMeterReadingActivity.class), EditMeterReadingActivity.class);
        await(() -> ((Spinner) screen.findViewById(R.id.spinnerAccounts)).getSelectedItem() != null
                && ((Spinner) screen.findViewById(R.id.spinnerProducts)).getSelectedItem() != null
                && text(screen, R.id.edtCurrentReading).equals("1112.0"));
        // Even after the price rise the edit form starts from the stored rate, 50.0.
        assertEquals("50.0", text(screen, R.id.edtRate));
        type(screen, R.id.edtPrevReadings, "1090");
        type(screen, R.id.edtRate, "20");
        type(screen, R.id.edtCurrentReading, "1112.5");
        // 1112.5 − 1090 = 22.5 units; 22.5 × 20 = 450.00.
        assertEquals("22.50", text(screen, R.id.tvQty));
        assertEquals("450.00", text(screen, R.id.tvAmount));

        // 1080 is below the edited previous reading 1090, so the quantity would be −10.
        type(screen, R.id.edtCurrentReading, "1080");
        click(screen, R.id.btnSubmit);
        awaitSnackbar(screen, "Quantity cannot be less than 0!");
        type(screen, R.id.edtRate, ".");
        click(screen, R.id.btnSubmit);
        awaitSnackbar(screen, "Fill all data");
        type(screen, R.id.edtRate, "20");

        type(screen, R.id.edtCurrentReading, "1130");
        // 1130 − 1090 = 40 units are stored with rate 20 and the edited previous reading.
        click(screen, R.id.btnSubmit);
        awaitToast("Meter Reading #:MR0002 updated");
        JsonObject stored = stored("SELECT prev_reading, current_reading, qty, rate, billing_date FROM meter_reading WHERE rowid = 2");
        assertEquals(billed, stored.get("billing_date").getAsLong());
        assertEquals(40.0, stored.get("qty").getAsDouble(), 0);
        assertEquals(1130.0, stored.get("current_reading").getAsDouble(), 0);
        assertEquals(1090.0, stored.get("prev_reading").getAsDouble(), 0);
        assertEquals(20.0, stored.get("rate").getAsDouble(), 0);
        // Unlike the view screen, the edit screen leaves the account spinner enabled.
        assertTrue(screen.findViewById(R.id.spinnerAccounts).isEnabled());
    }
}
