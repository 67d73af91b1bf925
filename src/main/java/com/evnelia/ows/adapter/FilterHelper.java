/*
 * Filters a list of ThirdParty rows by a typed text and hands the matching rows back to the
 * ThirdPartyAdapter. The Filter base class runs performFiltering off the main thread and then runs
 * publishResults on it, which pushes the result into the adapter through setList. The list given
 * to the constructor is the source for every filter pass, so narrowing a search and then widening
 * it again works from the same rows.
 */
package com.evnelia.ows.adapter;

import android.content.Context;
import android.widget.Filter;

import com.evnelia.ows.model.ThirdParty;

import java.util.ArrayList;
import java.util.List;

public class FilterHelper extends Filter {
    private ThirdPartyAdapter adapter;
    private List<ThirdParty> currentList;
    private Context context;

    public FilterHelper(List<ThirdParty> currentList, ThirdPartyAdapter adapter, Context context) {
        this.currentList = currentList;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults filterResults = new FilterResults();
        if (constraint != null && constraint.length() > 0) {

            // Name matching upper-cases both sides, so "ab" becomes "AB" and matches "Abel". The
            // phone is compared against this same upper-cased text, which leaves digits unchanged.
            String upperConstraint = constraint.toString().toUpperCase();
            ArrayList<ThirdParty> foundFilters = new ArrayList<>();
            // Match case-insensitively on the name, or on the phone number as typed
            for (int i = 0; i < currentList.size(); i++) {
                ThirdParty thirdParty = currentList.get(i);

                if ((thirdParty.getName() != null && thirdParty.getName().toUpperCase().contains(upperConstraint)) ||
                        (thirdParty.getPhone() != null && thirdParty.getPhone().contains(upperConstraint))) {
                    foundFilters.add(thirdParty);
                }
            }
            filterResults.count = foundFilters.size();
            filterResults.values = foundFilters;
        } else {
            // No constraint: return the whole list
            filterResults.count = currentList.size();
            filterResults.values = currentList;
        }

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.setList((ArrayList<ThirdParty>) results.values);
        adapter.refresh();
    }
}
