/*
 * Checks that DecimalDigitsInputFilter(5, 3) lets through at most five digits before the point and
 * three after. The whole text an edit would leave is what gets counted. A null result accepts the
 * edit and an empty string refuses it.
 */
package com.evnelia.ows.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {
    private final DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(5, 3);

    /** What the filter makes of typing text at the end of what the field holds. */
    private CharSequence typing(String held, String text) {
        // Typing at the end means the replaced range starts and ends at the length of the held
        // text.
        return filter.filter(text, 0, text.length(), new SpannedString(held), held.length(), held.length());
    }

    @Test
    public void takesUpToFiveDigitsBeforeThePointAndThreeAfter() {
        assertNull(typing("1234", "5"));
        assertNull(typing("12345.12", "3"));
        // Pasting a value at both limits into an empty field is accepted.
        assertNull(typing("", "99999.999"));
    }

    @Test
    public void refusesADigitMoreOnEitherSide() {
        assertEquals("", typing("12345", "6"));
        assertEquals("", typing("1.123", "4"));
        assertEquals("", typing("", "123456.1"));
    }

    @Test
    public void anEditInsideTheTextCountsTheWholeResult() {
        // Inserting 9 before "12345.5" would give "912345.5", six digits before the point, so it
        // is refused.
        assertEquals("", filter.filter("9", 0, 1, new SpannedString("12345.5"), 0, 0));
        // Replacing the first character instead gives "92345.5", which keeps five digits and is
        // accepted.
        assertNull(filter.filter("9", 0, 1, new SpannedString("12345.5"), 0, 1));
    }
}
