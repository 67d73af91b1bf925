package com.evnelia.ows.core;

/**
 * The server runs sqlfilters as SQL, so text that a user typed goes inside a quoted string there
 * with its backslashes and quotes escaped: whether the server's SQL reads a backslash as an escape
 * or as itself, the text can't end the string.
 */
public class SqlFilters {

    public static String escapeText(String text) {
        return text.replace("\\", "\\\\").replace("'", "''");
    }
}
