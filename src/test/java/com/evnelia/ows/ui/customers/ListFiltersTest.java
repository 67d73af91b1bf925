/*
 * Runs the filters of the meter-readings and sales-invoices list screens directly on rows built in
 * the test. Readings are matched by their own reference or their invoice's reference. Invoices are
 * matched by reference or by the label their payment state gives.
 */
package com.evnelia.ows.ui.customers;

import static org.junit.Assert.assertEquals;

import android.widget.Filter;

import com.evnelia.ows.model.MeterReadingModel;
import com.evnelia.ows.model.SalesInvoice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The filters that typed text runs over the rows a list screen has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ListFiltersTest {

    /** A Filter, so that it may read the results of another filter. */
    private abstract static class Results extends Filter {
        /**
         * One overload is needed for each screen's own FilterHelper class; both share values.
         */
        static List<?> of(MeterReadingsListActivity.FilterHelper filter, String constraint) {
            return values(filter.performFiltering(constraint));
        }

        static List<?> of(SalesInvoicesListActivity.FilterHelper filter, String constraint) {
            return values(filter.performFiltering(constraint));
        }

        private static List<?> values(FilterResults results) {
            // The count the filter reports must equal the size of its list.
            assertEquals(((List<?>) results.values).size(), results.count);
            return (List<?>) results.values;
        }
    }

    private static MeterReadingModel reading(String ref, String invoiceRef) {
        MeterReadingModel mr = new MeterReadingModel();
        mr.setReference(ref);
        mr.setInvoiceRef(invoiceRef);
        return mr;
    }

    private static SalesInvoice invoice(String ref, int status, double total, double remaining) {
        SalesInvoice inv = new SalesInvoice();
        inv.setRef(ref);
        inv.setStatus(status);
        inv.setTotal_ttc(total);
        inv.setRemaintopay(remaining);
        return inv;
    }

    @Test
    public void readingsMatchTheirRefOrTheirInvoicesRef() {
        List<MeterReadingModel> readings = List.of(reading("MR0001", "IN0001"), reading("MR0002", null), reading(null, null));
        // The activity is built but not set up, so onCreate never runs. It exists only as the
        // outer instance that the inner FilterHelper needs.
        MeterReadingsListActivity screen = Robolectric.buildActivity(MeterReadingsListActivity.class).get();
        MeterReadingsListActivity.FilterHelper filter = screen.new FilterHelper(readings, null, null);
        // Lowercase text matches an uppercase reference.
        assertEquals(List.of(readings.get(1)), Results.of(filter, "mr0002"));
        assertEquals(List.of(readings.get(0)), Results.of(filter, "in0001"));
        // An empty constraint keeps every reading, including the one whose references are both
        // null.
        assertEquals(readings, Results.of(filter, ""));
    }

    @Test
    public void invoicesMatchTheirRefOrTheirPaymentStatus() {
        List<SalesInvoice> invoices = List.of(invoice("IN0001", 1, 100, 100), invoice("IN0002", 1, 100, 40), invoice("IN0003", 0, 50, 50));
        SalesInvoicesListActivity screen = Robolectric.buildActivity(SalesInvoicesListActivity.class).get();
        SalesInvoicesListActivity.FilterHelper filter = screen.new FilterHelper(invoices, null, null);
        assertEquals(List.of(invoices.get(1)), Results.of(filter, "in0002"));
        // "unpaid" matches only the first invoice, whose whole total of 100 remains.
        assertEquals(List.of(invoices.get(0)), Results.of(filter, "unpaid"));
        // "start" matches the second invoice, where 40 of 100 remain.
        assertEquals(List.of(invoices.get(1)), Results.of(filter, "start"));
        // "draft" matches only the third invoice, which has the other status.
        assertEquals(List.of(invoices.get(2)), Results.of(filter, "draft"));
        assertEquals(invoices, Results.of(filter, null));
    }
}
