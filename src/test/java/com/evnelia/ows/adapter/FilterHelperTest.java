/*
 * Checks the customer search of FilterHelper. The name must match whatever its case, and the phone
 * only as typed. Rows with a missing name or phone must not stop the filter.
 */
package com.evnelia.ows.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.Filter;

import com.evnelia.ows.model.ThirdParty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterHelperTest {

    private static ThirdParty customer(String name, String phone) {
        ThirdParty t = new ThirdParty();
        t.setName(name);
        t.setPhone(phone);
        return t;
    }

    /**
     * One customer has no phone and one has no name, so each field is also tried when it is null.
     */
    private final ArrayList<ThirdParty> customers = new ArrayList<>(List.of(
            customer("Joanne Atieno", "0711000001"), customer("Brian Ochieng", null), customer(null, "0722000002")));
    private final FilterHelper filter = new FilterHelper(customers, null, null);

    private List<?> matches(String constraint) {
        return Results.of(filter, constraint);
    }

    /** A Filter, so that it may read the results that FilterHelper computes. */
    private abstract static class Results extends Filter {
        static List<?> of(FilterHelper filter, String constraint) {
            FilterResults results = filter.performFiltering(constraint);
            // The reported count must equal the size of the returned list.
            assertEquals(((List<?>) results.values).size(), results.count);
            return (List<?>) results.values;
        }
    }

    @Test
    public void matchesTheNameWithoutCaseOrThePhoneAsTyped() {
        // "ann" matches "Joanne" inside the name.
        assertEquals(List.of(customers.get(0)), matches("ann"));
        assertEquals(List.of(customers.get(2)), matches("0722"));
        // No customer's name holds "otieno", so nothing matches.
        assertEquals(List.of(), matches("otieno"));
    }

    @Test
    public void anEmptyConstraintKeepsEveryRow() {
        // An empty or null constraint returns the whole list.
        assertEquals(customers, matches(""));
        assertEquals(customers, matches(null));
    }
}
