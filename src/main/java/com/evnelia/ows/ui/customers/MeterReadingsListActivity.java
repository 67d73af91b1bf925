/*
 * Reads meter_id from the extras, asks the server for that meter's readings with a sqlfilters
 * clause, and shows them through an inner ListViewAdapter. Each load builds a new adapter, and
 * that adapter builds its FilterHelper on first use from the list it was given, so typed filtering
 * works on the rows of the latest load. Tapping a row opens that reading together with the
 * customer name. The button opens the create screen with the same extras this screen received.
 */
package com.evnelia.ows.ui.customers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnelia.ows.R;
import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.DateHelper;
import com.evnelia.ows.core.Reply;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.core.SqlFilters;
import com.evnelia.ows.model.MeterReadingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * The readings of one meter, newest first. A submitted search asks the server for the readings
 * whose ref matches; typed text filters the rows already loaded.
 */
public class MeterReadingsListActivity extends AppCompatActivity {

    private static final String TAG = "MeterReadingsListActivity";

    ListView mListView;
    ProgressBar mProgressBar;
    /**
     * The extras are kept whole, so they can be passed on to the create screen and the customer
     * name read on each row tap.
     */
    Bundle bundle;
    private long meterId;
    private ListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_readings);
        bundle = getIntent().getExtras();
        // A missing meter_id reads as 0, and the filter then uses 0 as it is.
        meterId = bundle.getLong("meter_id");
        getSupportActionBar().setTitle("Readings " + bundle.getString("customer", ""));

        mListView = findViewById(R.id.mListView);
        mProgressBar = findViewById(R.id.mProgressBar);
        mProgressBar.setIndeterminate(true);
        // The first load filters on the meter alone; for example, meterId 42 gives t.fk_meter =
        // 42. A submitted search adds a ref condition to the same clause.
        load("t.fk_meter = " + meterId);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MeterReadingsListActivity.this, CreateMeterReadingActivity.class);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
    }

    private void load(String sqlfilters) {
        mProgressBar.setVisibility(View.VISIBLE);
        Map<String, String> request = new HashMap<>();
        // The page size comes from SessionManager rather than being fixed here.
        request.put("limit", SessionManager.getInstance(this).getLimit());
        // Sorting is by billing date, then by rowid, both descending, so readings that share a
        // date still come in a fixed newest-first order.
        request.put("sortfield", "t.billing_date,t.rowid");
        request.put("sortorder", "DESC,DESC");
        request.put("sqlfilters", sqlfilters);
        Call<List<MeterReadingModel>> call = RetrofitClient.getInstance().getMyApi()
                .meter_readings(SessionManager.getInstance(this).getAuthToken(), request);
        // Reply hides the progress bar whatever the outcome and calls onSuccess only for a
        // successful response.
        call.enqueue(new Reply<List<MeterReadingModel>>(this, TAG, mProgressBar) {
            @Override
            protected void onSuccess(List<MeterReadingModel> readings) {
                populateListView(readings);
            }
        });
    }

    private void populateListView(List<MeterReadingModel> readings) {
        // A new adapter each time drops the old FilterHelper, whose list belonged to the previous
        // load.
        adapter = new ListViewAdapter(this, readings);
        mListView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_meter_readings_list, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // For example, meterId 42 and the query O'B give (t.fk_meter = 42) AND t.ref LIKE
            // '%O''B%', because escapeText doubles the quote.
            @Override
            public boolean onQueryTextSubmit(String query) {
                //escape the query so it stays inside the SQL string literal
                load("(t.fk_meter = " + meterId + ") AND t.ref LIKE '%" + SqlFilters.escapeText(query) + "%'");
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //the list may not be loaded yet
                if (adapter != null)
                    adapter.getFilter().filter(newText);
                return false;
            }
        });
        return true;
    }

    /**
     * readings is what the list shows and changes with each filter. currentList stays the full
     * load and is what FilterHelper searches. getCount, getItem and getView all read readings.
     */
    class ListViewAdapter extends BaseAdapter implements Filterable {
        private Context context;
        private List<MeterReadingModel> readings, currentList;
        private FilterHelper filterHelper;

        public ListViewAdapter(Context context, List<MeterReadingModel> readings) {
            this.context = context;
            this.readings = readings;
            this.currentList = readings;
        }

        @Override
        public int getCount() {
            return readings.size();
        }

        @Override
        public Object getItem(int pos) {
            return readings.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The position serves as the row id, so ids are not stable across filtering.
            return pos;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled row is reused when one is given; a new row is inflated only when none is.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.meter_readings_model, viewGroup, false);
            }
            // final so that the click listener below opens this row's reading. The amount shown is
            // quantity times rate, for example 12.5 × 3 = 37.5. The status shows the invoice ref
            // only when invoiceId is above 0.
            final MeterReadingModel mr = readings.get(position);
            ((TextView) view.findViewById(R.id.tvRef)).setText(mr.getReference());
            ((TextView) view.findViewById(R.id.tvReadingDate)).setText(mr.getBillingDate() == null ? "" : DateHelper.DATE_FORMATTER.format(mr.getBillingDate()));
            ((TextView) view.findViewById(R.id.tvPrev)).setText(AppConst.DECIMAL_FORMATTER.format(mr.getPreviousReading()));
            ((TextView) view.findViewById(R.id.tvCurrent)).setText(AppConst.DECIMAL_FORMATTER.format(mr.getCurrentReading()));
            ((TextView) view.findViewById(R.id.tvQty)).setText(AppConst.DECIMAL_FORMATTER.format(mr.getQuantity()));
            ((TextView) view.findViewById(R.id.tvAmount)).setText(AppConst.DECIMAL_FORMATTER.format(mr.getQuantity() * mr.getRate()));
            ((TextView) view.findViewById(R.id.tvStatus)).setText(mr.getInvoiceId() > 0 ? "Billed " + mr.getInvoiceRef() : "Not billed");
            // A new listener is set on every bind, because a recycled view still holds the
            // listener of its previous row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View row) {
                    Intent intent = new Intent(MeterReadingsListActivity.this, MeterReadingActivity.class);
                    // The reading goes whole as an extra, so MeterReadingModel must be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("MR", mr);
                    intent.putExtra("customer", bundle.getString("customer"));
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Only swaps the list that is shown; refresh must follow for the ListView to redraw.
         */
        public void setReadings(ArrayList<MeterReadingModel> filtered) {
            readings = filtered;
        }

        @Override
        public Filter getFilter() {
            // Created once per adapter from currentList, so the filter searches the full load and
            // not the last filtered result.
            if (filterHelper == null)
                filterHelper = new FilterHelper(currentList, this, context);
            return filterHelper;
        }

        public void refresh() {
            notifyDataSetChanged();
        }
    }

    class FilterHelper extends Filter {
        private List<MeterReadingModel> currentList;
        private ListViewAdapter adapter;
        private Context context;

        public FilterHelper(List<MeterReadingModel> currentList, ListViewAdapter adapter, Context c) {
            this.currentList = currentList;
            this.adapter = adapter;
            this.context = c;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Null or empty text gives back the full list.
            if (constraint != null && constraint.length() > 0) {
                // Both sides are upper-cased, so matching ignores case. For example, ab becomes
                // AB, which is found in the ref MR-AB01.
                String upper = constraint.toString().toUpperCase();
                ArrayList<MeterReadingModel> foundFilters = new ArrayList<>();
                for (MeterReadingModel mr : currentList) {
                    //a reading matches on its own ref or on the ref of its invoice
                    if ((mr.getReference() != null && mr.getReference().toUpperCase().contains(upper))
                            || (mr.getInvoiceRef() != null && mr.getInvoiceRef().toUpperCase().contains(upper))) {
                        foundFilters.add(mr);
                    }
                }
                filterResults.count = foundFilters.size();
                filterResults.values = foundFilters;
            } else {
                filterResults.count = currentList.size();
                filterResults.values = currentList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Runs on the UI thread: it replaces the shown list and then redraws.
            adapter.setReadings((ArrayList<MeterReadingModel>) filterResults.values);
            adapter.refresh();
        }
    }
}
