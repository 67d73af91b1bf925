/*
 * A form screen that builds a ThirdParty from a name, a phone and an optional address and email,
 * then posts it with the session's auth token. Name and phone are required; if either is empty, a
 * snackbar asks for the data and nothing is sent. A success shows the returned id and opens the
 * customer list, while a failed response shows the message read from its JSON error body. The
 * progress bar made visible before the call is hidden again in both callbacks.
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

public class CreateCustomerActivity extends AppCompatActivity {

    EditText edtCustomer, edtAddress, edtPhone, edtEmail;
    LinearLayout btnSubmit;
    private static final String TAG = "CreateCustomerActivity";
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_customer);
        edtCustomer = findViewById(R.id.edtCustomer);
        edtAddress = findViewById(R.id.edtAddress);
        edtPhone = findViewById(R.id.edtPhone);
        edtEmail = findViewById(R.id.edtEmail);
        btnSubmit = findViewById(R.id.btnSubmit);
        mProgressBar = findViewById(R.id.mProgressBar);
        mProgressBar.setIndeterminate(true);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is against the exact empty string, so text made only of spaces passes.
                if (!edtCustomer.getText().toString().equals("") && !edtPhone.getText().toString().equals("")) {

                    ThirdParty customer = new ThirdParty();
                    customer.setClient(1);
                    customer.setName(edtCustomer.getText().toString());
                    customer.setPhone(edtPhone.getText().toString());
                    // Empty optional fields are left unset on the model rather than set to an
                    // empty string.
                    if (!edtAddress.getText().toString().equals("")) {
                        customer.setAddress(edtAddress.getText().toString());
                    }
                    if (!edtEmail.getText().toString().equals("")) {
                        customer.setEmail(edtEmail.getText().toString());
                    }

                    mProgressBar.setVisibility(View.VISIBLE);
                    Call<Integer> call = RetrofitClient
                            .getInstance().getMyApi().postThirdparties(SessionManager.getInstance(CreateCustomerActivity.this).getAuthToken(), customer);
                    // enqueue runs the request asynchronously, and Retrofit on Android delivers
                    // both callbacks on the main thread, so they may touch views.
                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            mProgressBar.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                // The body is the new record's id; for example 42 gives
                                // "Customer#42 created".
                                int id = response.body();
                                Toast.makeText(getApplicationContext(), "Customer#" + id + " created", Toast.LENGTH_LONG).show();
                                // finish() is not called, so this form stays on the back stack
                                // under the list.
                                startActivity(new Intent(CreateCustomerActivity.this, CustomersListActivity.class));
                            } else {
                                try {
                                    // This expects an error body shaped like
                                    // {"error":{"message":"..."}}; a missing key or a body that
                                    // isn't JSON throws into the catch, which shows the
                                    // exception's own message.
                                    String err = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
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


                } else {
                    error("Fill all data");
                }

            }
        });
    }

    /**
     * Shows an indefinite snackbar, which stays until dismissed; the empty listener is what adds
     * the "Ok" button, and tapping an action dismisses the snackbar.
     */
    public void error(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE)
                .setAction("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setActionTextColor(Color.WHITE)
                .show();
    }
}
