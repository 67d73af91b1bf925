/*
 * Shows one customer's account summary, fetched from the server, and links on to that customer's
 * meters, invoices and statement, and to edit and delete actions. onCreate reads the customer id
 * (socid) from the launching intent's extras and sends an asynchronous profile request with the
 * session's auth token. The success callback fills the views through populate_views, and a failed
 * response or failed call shows an error toast. The card clicks and the edit action pass the same
 * extras bundle to the next screen. Delete asks for confirmation, sends a delete request for the
 * same socid, then opens the customer list and closes this screen.
 */
package com.evnelia.ows.ui.customers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;
import com.evnelia.ows.R;
import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.CustomerProfile;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerActivity extends AppCompatActivity {
    public static final String     TAG = "CustomerActivity";
    /**
     * The launching intent's extras are kept whole so that every forwarded screen receives the
     * same keys, socid included.
     */
    Bundle                         bundle;
    CustomerProfile                profile;
    /**
     * The one customer id used by both the profile request and the delete request.
     */
    private long                   socid;
    TextView                       tvOutstandingInvoices, tvMeters;
    TextView                       tvAmount, tvOutstandingAmount, tvPaid;
    MaterialCardView card_view_invoices, card_view_meters, card_view_statement;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);

        bundle = this.getIntent().getExtras();
        // Bundle.getLong gives 0 when the key is absent, so a launch without socid requests id 0.
        socid = bundle.getLong("socid");

        mProgressBar = findViewById(R.id.mProgressBar);
        // The bar stays visible until the profile callback hides it, which happens on every
        // branch: success, error response and call failure.
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.VISIBLE);

        card_view_invoices = findViewById(R.id.card_view_invoices);
        // The field named for meters is bound to the statistics card, and its click opens the
        // meters list.
        card_view_meters = findViewById(R.id.card_view_statistics);
        card_view_statement = findViewById(R.id.card_view_statement);

        tvOutstandingInvoices = findViewById(R.id.tvOutstandingInvoices);
        tvMeters = findViewById(R.id.tvMeters);
        tvAmount = findViewById(R.id.tvAmount);
        tvPaid = findViewById(R.id.tvPaid);
        tvOutstandingAmount = findViewById(R.id.tvOutstandingAmount);

        // The auth token and socid travel with the request; enqueue runs it in the background, and
        // Retrofit on Android delivers the callbacks on the main thread, so views can be touched
        // there.
        Call<CustomerProfile> call = RetrofitClient.getInstance().getMyApi().customer_profile(SessionManager.getInstance(this).getAuthToken(), socid);

        call.enqueue(new Callback<CustomerProfile>() {
            @Override
            public void onResponse(Call<CustomerProfile> call, Response<CustomerProfile> response) {
                // isSuccessful is true only for HTTP 2xx codes; any other code goes to the error
                // branch below.
                if (response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);
                    CustomerProfile customerProfile = response.body();
                    populate_views(customerProfile);

                } else {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        // The error body is parsed as a JSON object shaped like
                        // {"error":{"message":...}}. If it is not JSON or has no such key, the
                        // catch below shows the exception's own message instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String err = jObjError.getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + err);
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerProfile> call, Throwable t) {
                // Reached on a network failure or a failure to convert the response, not on an
                // HTTP error code.
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        card_view_meters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerActivity.this, MetersListActivity.class);

                // putExtras copies every key of the saved bundle into the new intent.
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        card_view_invoices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustomerActivity.this, SalesInvoicesListActivity.class);

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        card_view_statement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustomerActivity.this, StatementActivity.class);

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void populate_views(CustomerProfile customerProfile) {
        // Paid is derived here rather than read from the profile. For example, invoices 1500 with
        // 400 open gives paid 1100.
        double outstanding = customerProfile.getBalance().getOpen();
        double amount = customerProfile.getBalance().getInvoices();
        double paid = amount - outstanding;
        getSupportActionBar().setTitle(customerProfile.getName());
        // The same outstanding figure fills two views: this one and tvOutstandingAmount below.
        tvOutstandingInvoices.setText("Outstanding: " + AppConst.DECIMAL_FORMATTER.format(outstanding));
        // The meter count goes through the same decimal formatter as the money amounts.
        tvMeters.setText("Meters: " + AppConst.DECIMAL_FORMATTER.format(customerProfile.getMeters()));
        tvAmount.setText("Invoices: " + AppConst.DECIMAL_FORMATTER.format(amount));
        tvPaid.setText("Paid: " + AppConst.DECIMAL_FORMATTER.format(paid));
        tvOutstandingAmount.setText("Outstanding: " + AppConst.DECIMAL_FORMATTER.format(outstanding));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_customer_crud, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Edit gets the same extras, and finish() removes this screen, so Back from the editor
        // does not return to the old summary.
        if (id == R.id.action_edit) {
            Intent i = new Intent(this, EditCustomerActivity.class);
            i.putExtras(bundle);
            startActivity(i);
            finish();
        } else if (id == R.id.action_delete) {
            // Both dialog buttons share this listener. Only BUTTON_POSITIVE starts the delete;
            // "No" matches no case and only closes the dialog.
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            //Yes button clicked
                            deleteCustomer();
                            break;
                    }
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure?").setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();
        }

        // Every item, handled here or not, still passes through super and returns its result.
        return super.onOptionsItemSelected(item);
    }

    private void deleteCustomer() {
        // Shown for the length of the delete request; both callbacks hide it again.
        mProgressBar.setVisibility(View.VISIBLE);

        // The Integer body is never read; only the HTTP status decides the outcome.
        Call<Integer> call = RetrofitClient.getInstance().getMyApi().deleteThirdparties(SessionManager.getInstance(this).getAuthToken(), socid);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                mProgressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), "Customer deleted", Toast.LENGTH_LONG).show();
                    // On success the customer list opens as a new activity, in place of this one.
                    Intent i=new Intent(CustomerActivity.this, CustomersListActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    try {
                        // The error body is parsed the same way as for the profile request.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String err = jObjError.getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + err);
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }
}
