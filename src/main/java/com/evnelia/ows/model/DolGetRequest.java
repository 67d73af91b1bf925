/*
 * Holds list-query options as strings: sort field, sort order, limit and SQL-style filters. Gson
 * maps each one to the JSON key in its annotation. The class is abstract, so concrete request
 * types extend it and inherit these four fields and their accessors.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

public abstract class DolGetRequest {

    @SerializedName("sortfield")
    private String sortfield;

    @SerializedName("sortorder")
    private String sortorder;

    /**
     * Kept as text, so a numeric limit passes through unchanged, and a null value is left out by
     * Gson's default null handling.
     */
    @SerializedName("limit")
    private String limit;

    @SerializedName("sqlfilters")
    private String sqlfilters;

    public String getSortfield() {
        return sortfield;
    }

    public void setSortfield(String sortfield) {
        this.sortfield = sortfield;
    }

    public String getSortorder() {
        return sortorder;
    }

    public void setSortorder(String sortorder) {
        this.sortorder = sortorder;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getSqlfilters() {
        return sqlfilters;
    }

    public void setSqlfilters(String sqlfilters) {
        this.sqlfilters = sqlfilters;
    }

}
