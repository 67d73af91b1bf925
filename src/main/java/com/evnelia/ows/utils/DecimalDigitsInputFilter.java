/*
 * Checks the text an edit would produce rather than the typed characters alone: filter splices the
 * new source into dest, splits the result at the first point and counts the digits on each side.
 * Returning an empty string drops the edit, and returning null keeps it as typed.
 */
package com.evnelia.ows.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit that would leave more than digitsBefore digits before the decimal point or more
 * than digitsAfter after it.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int digitsBefore;
    private final int digitsAfter;

    public DecimalDigitsInputFilter(int digitsBefore, int digitsAfter) {
        this.digitsBefore = digitsBefore;
        this.digitsAfter = digitsAfter;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The result is what precedes the replaced range, then the new characters, then what
        // follows it; with dest 12.3 and 4 typed at the end (dstart = dend = 4) it is 12.34.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Only the first point splits the text, and with no point every digit counts as before it.
        int point = result.indexOf('.');
        String before = point < 0 ? result : result.substring(0, point);
        String after = point < 0 ? "" : result.substring(point + 1);
        // Non-digits are not counted; with limits 3 and 2, typing 5 after 12.34 gives 12.345,
        // three digits after the point, so the edit is refused.
        if (digits(before) > digitsBefore || digits(after) > digitsAfter) {
            return "";
        }
        return null;
    }

    /**
     * Counts Character.isDigit matches, which include digits of other scripts as well as ASCII.
     */
    private static int digits(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }
}
