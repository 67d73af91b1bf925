/*
 * Loads one customer from the server, fills a four-field form with it, and sends the edited record
 * back. onCreate reads the socid extra, wires the submit button, then starts an asynchronous GET
 * whose success stores the result in the customer field and copies it into the form through
 * initialize_fields. The submit handler edits that same stored object in place and sends it whole
 * in a PUT for the same socid, so only the fields the form touches change. Both requests attach
 * the session auth token, show the progress bar while pending, and report server errors by reading
 * error.message from the JSON error body.
 */
package com.evnelia.ows.ui.customers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.evnelia.ows.R;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.ThirdParty;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCustomerActivity extends AppCompatActivity {

    private static final String TAG ="EditCustomerActivity" ;
    private ProgressBar mProgressBar ;
    long socid;
    ThirdParty customer;
    private  Bundle bundle;
    EditText edtCustomer , edtAddress, edtPhone, edtEmail;
    LinearLayout btnSubmit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_customer);
        //get values from bundle
        bundle = getIntent().getExtras();
        // getLong returns 0 when the extra is missing, and that id is then used for both the load
        // and the update.
        socid= bundle.getLong("socid");

        edtCustomer = findViewById(R.id.edtCustomer);
        edtAddress= findViewById(R.id.edtAddress);
        edtPhone= findViewById(R.id.edtPhone);
        edtEmail= findViewById(R.id.edtEmail);

        btnSubmit= findViewById(R.id.btnSubmit);
        mProgressBar = findViewById(R.id.mProgressBar) ;
        // Indeterminate mode is set once here and serves both requests; each request after that
        // only toggles visibility.
        mProgressBar.setIndeterminate(true);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name and phone are the only required fields. If either is empty, an indefinite
                // snackbar is shown and nothing is sent; nor is anything sent until the customer
                // has loaded.
                if (edtCustomer.getText().toString().equals("") || edtPhone.getText().toString().equals("")) {
                    error("Fill all data");
                } else if (customer != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    //set values
                    customer.setName(edtCustomer.getText().toString());
                    customer.setPhone( edtPhone.getText().toString());
                    // A blank address or email leaves the loaded value in place, so clearing one
                    // of these fields does not remove it on the server.
                    if (!(edtAddress.getText().toString().equals(""))) {
                        customer.setAddress(edtAddress.getText().toString());
                    }
                    if (!(edtEmail.getText().toString().equals(""))) {
                        customer.setEmail(edtEmail.getText().toString());
                    }
                    // The PUT carries the whole loaded object, not just the edited fields, and is
                    // keyed by the socid from the intent.
                    Call<ThirdParty> call = RetrofitClient.getInstance().getMyApi().putThirdparties(
                            SessionManager.getInstance(EditCustomerActivity.this).getAuthToken(),socid,customer);
                    call.enqueue(new Callback<ThirdParty>() {
                        @Override
                        public void onResponse(Call<ThirdParty> call, Response<ThirdParty> response) {
                            // Retrofit runs these callbacks on the main thread on Android, so
                            // views can be changed here directly.
                            mProgressBar.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                               // fetch response data
                                ThirdParty customer = response.body() ;
                                // The name in the toast comes from the server's reply, held in a
                                // local that hides the customer field.
                                Toast.makeText(getApplicationContext(), "Customer#" +customer.getName() + " updated", Toast.LENGTH_LONG).show();
                                //load Customers list activity
                                startActivity(new Intent(EditCustomerActivity.this,CustomersListActivity.class));

                            } else {
                                try {
                                    // Non-2xx replies are expected to carry JSON shaped like
                                    // {"error":{"message":...}}; a missing body, invalid JSON or
                                    // an absent key throws, and the catch shows that exception's
                                    // message instead.
                                    String resp = response.errorBody().string();
                                    String error = new JSONObject(resp).getJSONObject("error").getString("message");
                                    Log.d(TAG, "err=" + error);
                                    Toast.makeText(getApplicationContext(), error  , Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(getApplicationContext(),  e.getMessage() , Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ThirdParty> call, Throwable t) {
                            mProgressBar.setVisibility(View.GONE);
                            // onFailure covers transport or conversion problems such as no network
                            // or an unparsable reply, not HTTP error codes, which arrive in
                            // onResponse.
                            String errMsg =  t.getMessage();
                            Log.i(TAG, errMsg, t);
                            Toast.makeText(getApplicationContext(),  "An error has occurred:" + errMsg  , Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

        // get customer
       mProgressBar.setVisibility(View.VISIBLE);
        // Runs on every onCreate, so the form is fetched again whenever the activity is recreated.
        Call<ThirdParty> call = RetrofitClient.getInstance().getMyApi().getThirdparties(
                SessionManager.getInstance(this).getAuthToken(), socid);
        call.enqueue(new Callback<ThirdParty>() {
            @Override
            public void onResponse(Call<ThirdParty> call, Response<ThirdParty> response) {
                mProgressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                   //get the customer data
                    customer = response.body() ;
                    // The field is assigned before the form is filled, so once the fields show
                    // data the submit handler has an object to edit.
                    initialize_fields(customer);

                } else {
                    try {
                        String resp = response.errorBody().string();
                        // Same error-body handling as the update reply.
                        String error = new JSONObject(resp).getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + error);
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ThirdParty> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                String errMsg =  t.getMessage();
                Log.i(TAG, errMsg, t);
                Toast.makeText(getApplicationContext(),  "An error has occurred:" + errMsg  , Toast.LENGTH_LONG).show();
            }
        });

    }

    // initialize form fields
    private void initialize_fields(ThirdParty customer){
        // Copies the four values as they are; a null from the model passed to setText shows as an
        // empty field.
        edtAddress.setText(customer.getAddress());
        edtCustomer.setText(customer.getName());
        edtEmail.setText(customer.getEmail());
        edtPhone.setText(customer.getPhone());

    }

//snackbar
    public void error(String msg){
        // Attaches to the activity's content root; LENGTH_INDEFINITE keeps the bar up until it is
        // dismissed, and tapping Ok dismisses it, since a Snackbar action click does so even with
        // an empty handler.
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE)
                .setAction("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setActionTextColor(
                Color.WHITE
        ).show();
    }
}
