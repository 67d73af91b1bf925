/*
 * Shows one customer's account statement as a list. onCreate reads the customer id from the
 * launching intent and shows an indeterminate progress bar. It then asks the server asynchronously
 * for that customer's statement lines, using the session's auth token. On a successful response,
 * populateview wraps the returned list in a new ListViewAdapter and attaches it to the list view;
 * on an error response or a failed call, the progress bar is hidden and a toast explains why. Each
 * row shows an invoice's reference, amount, balance and dates, plus payment details that are
 * hidden for unpaid lines.
 */
package com.evnelia.ows.ui.customers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evnelia.ows.R;
import com.evnelia.ows.core.DateHelper;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.Statement;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatementActivity extends AppCompatActivity {
    ListView mListView;
    ProgressBar mProgressBar;
    private static final String TAG = "StatementActivity";
    private ListViewAdapter adapter;
    /**
     * Customer id read from the intent extras; getLong returns 0 when the "socid" key is absent,
     * and the value is passed to the server as it is.
     */
    private long socid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        Bundle extras = getIntent().getExtras();
        socid = extras.getLong("socid");
        initializeWidgets();
        //call the server
        //----------------------------Retrofit------------------------

        Call<List<Statement>> call = RetrofitClient.getInstance().getMyApi()
                .customer_statement(SessionManager.getInstance(this).getAuthToken(),socid);
        // enqueue returns at once, so the progress bar shown by initializeWidgets stays up until
        // one of the two callbacks below hides it.
        call.enqueue(new Callback<List<Statement>>() {
            @Override
            //if the server responds with a success, do this
            public void onResponse(Call<List<Statement>> call, Response<List<Statement>> response) {
                if (response.isSuccessful()){
                    //hide the progress bar
                    mProgressBar.setVisibility(View.GONE);
                    //populate the list view with the server response
                    populateview(response.body());
                }
                else {
                    //else... the server did not respond with success, hide the progres bar.
                    mProgressBar.setVisibility(View.GONE);
                    //get the error from the server, alert the user to it
                    try{
                        // The error body is expected as JSON shaped {"error":{"message":...}}; a
                        // missing body, invalid JSON or a missing key throws, and the catch below
                        // then shows that exception's message instead.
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
            public void onFailure(Call<List<Statement>> call, Throwable t) {
                //hide the progres bar, alert the user to the error.
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG,t.getMessage(),t);
                Toast.makeText(getApplicationContext() , "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Builds a new adapter for each response instead of updating the old one, so the list shows
     * exactly the given lines and nothing from earlier data.
     */
    private void populateview(List<Statement> body) {
        adapter = new ListViewAdapter(this,body);
        mListView.setAdapter(adapter);
    }

    private void initializeWidgets() {
        mListView = findViewById(R.id.mListView);
        mProgressBar = findViewById(R.id.mProgressBar);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Maps each Statement to one statement_model row; it reads modelList directly, so the row
     * count and content follow the list it was built with.
     */
    class  ListViewAdapter extends BaseAdapter {
        private MeterReadingsListActivity.FilterHelper filterHelper;
        private List<Statement> modelList, currentList;
        private Context context;

        public ListViewAdapter(Context context, List<Statement> models){
            this.context = context;
            this.modelList = models;
            currentList = models;
        }
        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int i) {
            return modelList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Reuses a recycled row when the list view supplies one and inflates a new one only
            // otherwise; because rows are reused, every field below must be set on every call, or
            // a value from an earlier row would show through.
            if (view==null){
                view = LayoutInflater.from(context).inflate(R.layout.statement_model,viewGroup, false);
            }
            //find the views in statement_model.xml
            final TextView tvRef, tvInvoiceDate, tvAmount, tvAmountRemaining,tvStatus,tvPaymentRef,tvPaymentDate,tvAmountPaid;
            final ImageView imagePaymentType;
            final LinearLayout linPayment;
            tvRef = view.findViewById(R.id.tvRef);
            tvInvoiceDate = view.findViewById(R.id.tvInvoiceDate);
            imagePaymentType = view.findViewById(R.id.imagePaymentType);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvAmountRemaining = view.findViewById(R.id.tvAmountRemaining);
            tvPaymentRef = view.findViewById(R.id.tvPaymentRef);
            tvPaymentDate = view.findViewById(R.id.tvPaymentDate);
            tvAmountPaid = view.findViewById(R.id.tvAmountPaid);
            tvStatus = view.findViewById(R.id.tvStatus);
            linPayment = view.findViewById(R.id.linPayment);

            //get the statement line at this position
            Statement p = modelList.get(position);
            //set the values to the views
            tvRef.setText(p.getInv_no());
            tvAmount.setText(String.valueOf(p.getInv_amt()));
            tvAmountRemaining.setText(String.valueOf(p.getBalance()));
            tvAmountPaid.setText(String.valueOf(p.getPaid_amt()));
            tvPaymentRef.setText(String.valueOf(p.getPayment_ref()));
            tvStatus.setText(String.valueOf(p.getPayment_Status()));
            // The else branch clears the text for recycled rows; without it, a line with no
            // invoice date would keep the date of whichever row last used this view.
            if (p.getInv_date() != null)
                tvInvoiceDate.setText(DateHelper.DATE_FORMATTER.format(p.getInv_date().getTime()));
            else
                tvInvoiceDate.setText("");
            if (p.getPayment_date() !=null)
                tvPaymentDate.setText(DateHelper.DATE_FORMATTER.format(p.getPayment_date().getTime()));
            else
                tvPaymentDate.setText("");

            //hide the payment details of unpaid invoices
            if (p.getPayment_Status().equals("Not paid")) {
                linPayment.setVisibility(View.GONE);
            }else {
                // Setting VISIBLE explicitly undoes a GONE left behind by an unpaid line that used
                // this recycled view earlier.
                linPayment.setVisibility(View.VISIBLE);
            }
            return view;
        }
        /**
         * Only redraws from the current modelList; it does not fetch anything from the server.
         */
        public void refresh(){
            notifyDataSetChanged();
        }
    }
}
