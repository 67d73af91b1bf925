/*
 * Loads third parties from the server through the Retrofit thirdparties call and lists each one
 * with name, phone, address and a round letter avatar. Each successful response builds a fresh
 * ListViewAdapter, whose lazily made FilterHelper narrows that loaded list as the user types.
 * Submitting a search sends the filter built by searchFilter to the server and replaces the list
 * with the reply, or with an empty list on error. A floating button opens CreateCustomerActivity,
 * and tapping a row opens CustomerActivity with the row's id and name in a Bundle.
 */
package com.evnelia.ows.ui.customers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnelia.ows.R;
import com.evnelia.ows.core.Api;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.core.SqlFilters;
import com.evnelia.ows.model.ThirdParty;
import com.evnelia.ows.viewmodel.ThirdPartyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomersListActivity extends AppCompatActivity {

    private static final String TAG = "CustomersListActivity";

    ProgressBar mProgressBar;
    ListView mListView;

    /**
     * Stays null until a successful response sets it, and each later response replaces it.
     */
    private ListViewAdapter adapter;

    ThirdPartyViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initializeWidgets and the fab lookup below, because
        // both use findViewById.
        setContentView(R.layout.activity_customer_list);

        //initialize widgets
        initializeWidgets();

        //customer statements
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("mode", "1");
        dataMap.put("limit", SessionManager.getInstance(this).getLimit());

        Api api = RetrofitClient.getInstance().getMyApi();

        // The token is read from the session on each call, and the same map shape is reused when a
        // search is submitted.
        Call<List<ThirdParty>> call = api.thirdparties(SessionManager.getInstance(this).getAuthToken(), dataMap);
        // Retrofit on Android runs these callbacks on the main thread, so they can change views.
        // The fab listener below is set right away, without waiting for the reply.
        call.enqueue(new Callback<List<ThirdParty>>() {
            @Override
            public void onResponse(Call<List<ThirdParty>> call, Response<List<ThirdParty>> response) {

                if(response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);
                    //set customer list into list view
                    populateListView(response.body());
                } else {
                    mProgressBar.setVisibility(View.GONE);

                    String errMsg = "";
                    // The error body is read as {"error":{"message":...}}, and any parse or read
                    // failure falls into the catch, whose exception message is shown instead.
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        JSONObject error = obj.getJSONObject("error");
                        errMsg = error.getString("message");

                        Log.d(TAG, "err="+errMsg);
                        Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    } catch(Exception e) {
                        errMsg = e.getMessage();
                        Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ThirdParty>> call, Throwable t) {
                // After a failed first load no adapter exists, so the list stays empty and typing
                // in the search box has nothing to filter.
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:"+t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        // Starts the create screen on top of this one, so this list stays on the back stack. The
        // list is not reloaded when the user returns.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CustomersListActivity.this, CreateCustomerActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_customer_list, menu);

        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        // The menu's search item must provide a SearchView as its action view for this cast to
        // hold.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchViewItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //make API query here
                //customer statements
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("mode", "1");
                dataMap.put("limit", SessionManager.getInstance(CustomersListActivity.this).getLimit());
                // The server-side filter replaces local filtering for a submitted query, and the
                // reply becomes the whole new list.
                dataMap.put("sqlfilters", searchFilter(query));

                Api api = RetrofitClient.getInstance().getMyApi();

                Call<List<ThirdParty>> call = api.thirdparties(SessionManager.getInstance(CustomersListActivity.this).getAuthToken(), dataMap);
                call.enqueue(new Callback<List<ThirdParty>>() {
                    @Override
                    public void onResponse(Call<List<ThirdParty>> call, Response<List<ThirdParty>> response) {

                        if(response.isSuccessful()) {
                            mProgressBar.setVisibility(View.GONE);
                            //set customer list into list view
                            populateListView(response.body());
                        } else {
                            mProgressBar.setVisibility(View.GONE);

                            String errMsg = "";
                            try {
                                JSONObject obj = new JSONObject(response.errorBody().string());
                                JSONObject error = obj.getJSONObject("error");
                                errMsg = error.getString("message");

                                Log.d(TAG, "err="+errMsg);
                                // The list is emptied on an error reply so results of an earlier
                                // search are not left showing.
                                populateListView(new ArrayList<ThirdParty>());
                                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                            } catch(Exception e) {
                                errMsg = e.getMessage();
                                populateListView(new ArrayList<ThirdParty>());
                                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<List<ThirdParty>> call, Throwable t) {
                        mProgressBar.setVisibility(View.GONE);
                        populateListView(new ArrayList<ThirdParty>());
                        Log.i(TAG, t.getMessage(), t);
                        Toast.makeText(getApplicationContext(), "An error has occurred:"+t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
                // Returning false lets the SearchView run its default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //the list may not be loaded yet
                if(adapter != null)
                    adapter.getFilter().filter(newText);
                return false;
            }

        });
        return true;
    }

    /**
     * The server-side filter for a searched name, address or phone.
     */
    static String searchFilter(String query) {
        //escape the query so it stays inside the SQL string literals
        String escaped = SqlFilters.escapeText(query);
        return "t.nom LIKE '%"+escaped+"%' OR t.address LIKE '%"+escaped+"%' OR t.phone LIKE '%"+escaped+"%'";
    }

    private void initializeWidgets() {
        mListView = findViewById(R.id.mListView);
        mProgressBar = findViewById(R.id.mProgressBar);

        //set progressbar properties
        mProgressBar.setIndeterminate(true);
        // Stays visible until a response callback hides it.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * A new adapter per result also brings a new FilterHelper over the new list, and text already
     * typed is not filtered again.
     */
    private void populateListView(List<ThirdParty> customerList) {
        adapter = new ListViewAdapter(CustomersListActivity.this, customerList);
        mListView.setAdapter(adapter);
    }


    /**
     * customerList is what the rows show and can be replaced by filter output, while currentList
     * keeps the list this adapter was built with for filtering to start from.
     */
    class ListViewAdapter extends BaseAdapter implements Filterable {
        private Context context;
        private List<ThirdParty> customerList;
        private List<ThirdParty> currentList;
        private FilterHelper filterHelper;

        public ListViewAdapter(Context context, List<ThirdParty> customers) {
            this.context = context;
            this.customerList = customers;
            this.currentList = customers;
        }

        @Override
        public int getCount() {
            return customerList.size();
        }

        @Override
        public Object getItem(int pos) {
            return customerList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The id is just the row position, not the third party's own id.
            return pos;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Recycled row views are reused, and every field below is set again so none keeps old
            // data.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.customer_model, viewGroup, false);
            }

            TextView txtName = view.findViewById(R.id.nameTextView);
            TextView txtPhone = view.findViewById(R.id.phoneTextView);
            TextView addressTextView = view.findViewById(R.id.addressTextView);
            ImageView CustomerImageView = view.findViewById(R.id.customerImageView);

            // A final local keeps each row's own third party for its click listener, since the
            // position indexes the current shown list.
            final ThirdParty thisCustomer = customerList.get(position);

            txtName.setText(thisCustomer.getName());
            txtPhone.setText(thisCustomer.getPhone());
            addressTextView.setText(thisCustomer.getAddress());

            //get first letter of each String item
            String letter = String.valueOf(thisCustomer.getName().charAt(0));

            //to get a specific color that matches your list style
            ColorGenerator generator = ColorGenerator.MATERIAL; // or use DEFAULT
            // A colour is drawn at random on each bind, so the same third party can get a
            // different avatar colour after rebinding.
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(letter, generator.getRandomColor());
            CustomerImageView.setImageDrawable(drawable);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CustomersListActivity.this, CustomerActivity.class);

                    //save the selected socid into a bundle
                    Bundle b = new Bundle();
                    // The id and the display name travel in a Bundle under the keys socid and
                    // customer.
                    b.putLong("socid", thisCustomer.getId());
                    b.putString("customer", thisCustomer.getName());
                    intent.putExtras(b);

                    //open details
                    startActivity(intent);
                }
            });

            return view;
        }

        /**
         * Only swaps the shown list; refresh must be called afterwards for the ListView to redraw.
         */
        public void setCustomerList(ArrayList<ThirdParty> filteredCustomers) {
            this.customerList = filteredCustomers;
        }

        @Override
        public Filter getFilter() {
            // Made once per adapter over currentList, so each query is matched against the full
            // loaded list and not against the previous filter's result.
            if(filterHelper == null)
                filterHelper = new FilterHelper(this.currentList, this, this.context);

            return filterHelper;
        }

        public void refresh() {
            notifyDataSetChanged();
        }
    }

    class FilterHelper extends Filter {

        private List<ThirdParty> currentList;
        private ListViewAdapter adapter;
        private Context context;

        public FilterHelper(List<ThirdParty> currentList, ListViewAdapter adapter, Context c) {
            this.currentList = currentList;
            this.adapter = adapter;
            this.context = c;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query gives back the full list, which restores all rows when the box
            // is cleared.
            if(constraint != null && constraint.length() > 0) {
                // Name and address are matched without case by upper-casing both sides; for
                // example "ro" becomes "RO" and matches "Rose St". Phone is compared exactly as
                // stored.
                constraint = constraint.toString().toUpperCase();
                ArrayList<ThirdParty> foundFilters = new ArrayList<>();
                for(int i=0; i<this.currentList.size(); i++) {
                    ThirdParty thirdParty = this.currentList.get(i);

                    //if constraint matches name, address or phone
                    if((thirdParty.getName() != null && thirdParty.getName().toUpperCase().contains(constraint)) || (thirdParty.getAddress() != null && thirdParty.getAddress().toUpperCase().contains(constraint)) || (thirdParty.getPhone() != null && thirdParty.getPhone().contains(constraint))) {
                        //add filter to list
                        foundFilters.add(thirdParty);
                    }

                }
                //set count and items to results and return
                filterResults.count = foundFilters.size();
                // Only matching third parties are returned, and currentList is left unchanged for
                // the next query.
                filterResults.values = foundFilters;
            } else {
                //add all list items
                filterResults.count = this.currentList.size();
                filterResults.values = this.currentList;
            }

            return filterResults;
        }

        /**
         * Runs on the main thread, casts the results to ArrayList and hands them to the adapter
         * before redrawing.
         */
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            //set new list to adapter
            this.adapter.setCustomerList((ArrayList<ThirdParty>) filterResults.values);
            //refresh the list with filtered data
            this.adapter.refresh();
        }
    }
}
