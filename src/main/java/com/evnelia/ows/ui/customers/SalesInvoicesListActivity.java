package com.evnelia.ows.ui.customers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.evnelia.ows.R;
import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.DateHelper;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.core.SqlFilters;
import com.evnelia.ows.model.SalesInvoice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesInvoicesListActivity extends AppCompatActivity {

    ListView mListView;
    Bundle bundle;
    ProgressBar mProgressBar;
    private static final String TAG = "InvoicesActivity";
    private ListViewAdapter adapter;

    long socid;

    /* this activity is at customers module,
    it shows invoices of a particular customer
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices);
        //retrieve the customer id and customer from the intent
        bundle = getIntent().getExtras();
        //if bundle is null , then do nothing, else if, retrieve the data from it
        if( (bundle !=null) && (bundle.containsKey("socid"))){
            socid = bundle.getLong("socid",-1);
        }
        if( (bundle !=null) && (bundle.containsKey("customer"))){
            String customer = bundle.getString("customer","");
            getSupportActionBar().setTitle("Invoices "+customer);
        }
        //initialize the List view and the progress bar, in the layout file
        initializeWidgets();
        //----------------Retrofit----------------------------
        //create a request object to all for user supplied filters
        Map<String, String> request = new HashMap<>();
        //set the parameters to the request object
        request.put("limit" , SessionManager.getInstance(this).getLimit());
        request.put("sortfield" , "rowid");
        request.put("sortorder" , "DESC");
        //if we want only an individual customer's invoices,
        // then, add another parameter to the request , which
        // is the id of the customer
        if (socid > 0)
            request.put("sqlfilters" , "t.fk_soc = "+ socid);

        //prepare the call object to fetch invoices from the server
        Call<List<SalesInvoice>> call =  RetrofitClient.getInstance()
                .getMyApi().invoices(SessionManager.getInstance(this).getAuthToken(),request);
        //call the server asynchronously
        call.enqueue(new Callback<List<SalesInvoice>>() {
            @Override
            //if the server responds with a success, do this
            public void onResponse(Call<List<SalesInvoice>> call, Response<List<SalesInvoice>> response) {
                Log.d(TAG, "url="+response.raw().request().url());
                if (response.isSuccessful()){
                    //hide the progress bar
                    mProgressBar.setVisibility(View.GONE);
                    //populate the list view with the server response
                    populateListView(response.body());
                }
                else {
                    //else... the server did not respond with success, hide the progres bar.
                    mProgressBar.setVisibility(View.GONE);
                    //get the error from the server, alert the user to it
                    try{
                        String err = new JSONObject(response.errorBody().string())
                                .getJSONObject("error")
                                .getString("message");
                        Log.d(TAG, "err="+err);
                        Toast.makeText(getApplicationContext() , err, Toast.LENGTH_LONG).show();
                    }
                    catch (Exception e){
                        Toast.makeText(getApplicationContext() , e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }
            }

            @Override
            /*if the server didn't respond at all, for whatever reason, do this*/
            public void onFailure(Call<List<SalesInvoice>> call, Throwable t) {
                //hide the progres bar, alert the user to the error.
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG,t.getMessage(),t);
                Toast.makeText(getApplicationContext() , "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invoices_list, menu);

        final MenuItem searchViewItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchViewItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //---------------Retrofit-------------------
                //request a fresh list from the server every time the query is submitted
                Map<String, String> request = new HashMap<>();
                request.put("limit",SessionManager.getInstance(SalesInvoicesListActivity.this)
                        .getLimit());
                //filter remotely instead of filtering locally, the query escaped;
                //only a customer's own list is kept to that customer, as the first load does
                request.put("sqlfilters" , (socid > 0 ? "(t.fk_soc = "+ socid +") AND " : "") +
                        "t.ref LIKE '%"+SqlFilters.escapeText(query)+"%'");
                //prepare the call object
                Call<List<SalesInvoice>> call =  RetrofitClient.getInstance().getMyApi()
                        .invoices(SessionManager.getInstance(SalesInvoicesListActivity.this).getAuthToken(),request);
                //call the server asynchronously
                call.enqueue(new Callback<List<SalesInvoice>>() {
                    @Override
                    public void onResponse(Call<List<SalesInvoice>> call, Response<List<SalesInvoice>> response) {
                        if (response.isSuccessful()){
                            mProgressBar.setVisibility(View.GONE);
                            //get the invoices from the server response
                            //and populate the list view with it
                            populateListView(response.body());
                        }
                        else {
                            mProgressBar.setVisibility(View.GONE);
                            try{
                                String err = new JSONObject( response.errorBody().string())
                                        .getJSONObject("error")
                                        .getString("message");
                                Log.d(TAG, "err="+err);
                                //blank the list view, and alert the user with the error
                                populateListView(new ArrayList<SalesInvoice>());
                                Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
                            }
                            catch (Exception e){
                                populateListView(new ArrayList<SalesInvoice>());
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<SalesInvoice>> call, Throwable t) {
                        //hide the progress bar, and alert the user of th error
                        mProgressBar.setVisibility(View.GONE);
                        //blank the listview
                        populateListView(new ArrayList<SalesInvoice>());
                        Log.i(TAG,t.getMessage(),t);
                        Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                //send the string entered by the user to the adapter for local filtering request
                if (adapter != null)
                    adapter.getFilter().filter(s);
                return false;
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void initializeWidgets() {
        mListView = findViewById(R.id.mListView);
        mProgressBar = findViewById(R.id.mProgressBar);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void populateListView(List<SalesInvoice> invoiceList) {
        adapter = new ListViewAdapter(this,invoiceList);
        mListView.setAdapter(adapter);
    }
    class  ListViewAdapter extends BaseAdapter implements Filterable {

        private FilterHelper filterHelper;
        private SalesInvoice salesInvoice;
        private List<SalesInvoice> invoiceList, currentList;
        private Context context;

        public ListViewAdapter(Context context, List<SalesInvoice> invoiceList){
            this.context = context;
            this.invoiceList = invoiceList;
            currentList = invoiceList;
        }

        @Override
        public int getCount() {
            return invoiceList.size();
        }

        @Override
        public Object getItem(int pos) {
            return invoiceList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            //inflate the layout file if it has not been inflated yet
            if (view==null){
                view = LayoutInflater.from(context).inflate(R.layout.invoices_model,viewGroup, false);
            }
            //find the views in invoices_model.xml
            final TextView tvRef, tvInvoiceDate, tvAmount, tvAmountRemaining,tvStatus;
            final ImageView imagePaymentType;
            tvRef = view.findViewById(R.id.tvRef);
            tvInvoiceDate = view.findViewById(R.id.tvInvoiceDate);
            imagePaymentType = view.findViewById(R.id.imagePaymentType);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvAmountRemaining = view.findViewById(R.id.tvAmountRemaining);
            tvStatus = view.findViewById(R.id.tvStatus);

            //get the invoice at this position
            salesInvoice = invoiceList.get(position);
            //set the values to the views
            tvRef.setText(salesInvoice.getRef());
            tvAmount.setText(AppConst.DECIMAL_FORMATTER.format(salesInvoice.getTotal_ttc()));
            tvAmountRemaining.setText(AppConst.DECIMAL_FORMATTER.format(salesInvoice.getRemaintopay()));
            tvAmountRemaining.setTextColor(salesInvoice.getRemaintopay() > 0 ? Color.RED : Color.GREEN );
            if (salesInvoice.date != null)
                tvInvoiceDate.setText(DateHelper.DATE_FORMATTER.format(salesInvoice.date.getTime()));

            int statColor = salesInvoice.getColorCodeFromStatus(salesInvoice.statut) ;
            tvStatus.setTextColor(statColor !=0 ? statColor : Color.GRAY );
            tvStatus.setText(salesInvoice.getStatusFromPayment());
            //payment mode 4 shows the cash icon
            int res = salesInvoice.mode_reglement_id == 4
                    ? R.drawable.ic_attach_money_black_24dp
                    : R.drawable.ic_phone_android_black_24dp;
            imagePaymentType.setImageDrawable(ContextCompat.getDrawable(context, res));
            //add an onclicklistner to the list view item to respond to the user's clicking action.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //create a new intent and pass the invoice
                    Intent intent = new Intent(SalesInvoicesListActivity.this, SalesInvoiceActivity.class);
                    intent.putExtra("INVOICE", invoiceList.get(position));
                    startActivity(intent);
                }
            });
            return view;
        }

        public void setInvoiceList(ArrayList<SalesInvoice> filteredinvoices){
            invoiceList = filteredinvoices;
        }
        @Override
        public Filter getFilter() {
            if(filterHelper == null) {
                filterHelper = new FilterHelper(currentList,this,context);
            }
            return filterHelper;
        }
        public void refresh(){
            notifyDataSetChanged();
        }
    }

    //-----------------------------------------
    class  FilterHelper extends Filter {
        private ListViewAdapter adapter;
        private List<SalesInvoice> currentList;
        private Context context;

        public FilterHelper(List<SalesInvoice> currentList,ListViewAdapter adapter,Context c) {
            this.currentList = currentList;
            this.adapter = adapter;
            context = c;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            //if the passed char sequence is valid and has at least one character, do filtering, else, set the
            // list to the default one.
            if (constraint != null && constraint.length() > 0) {
                constraint = constraint.toString().toUpperCase();
                ArrayList<SalesInvoice> foundFilters = new ArrayList<>();
                for (int i = 0; i < currentList.size(); i++) {
                    SalesInvoice invoice = currentList.get(i);
                    if (
                            ((invoice.getRef() != null)
                                    && (invoice.getRef().toUpperCase().contains(constraint)))
                                    || (invoice.getStatusFromPayment() != null
                                    && invoice.getStatusFromPayment().toUpperCase().contains(constraint))
                            ) {
                        foundFilters.add(invoice);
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
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.setInvoiceList((ArrayList<SalesInvoice>) filterResults.values);
            adapter.refresh();

        }
    }
}
