/*
 * Edits one meter: onCreate reads meter_id and a customer label from the intent extras, puts the
 * label in the action bar title, and starts an asynchronous GET for the meter. populateView stores
 * the returned meter in the meter field and fills the meter number and location fields. The submit
 * handler edits that stored object in place and sends it in a PUT for the same meter_id, then on
 * success reopens the meter list with this screen's extras. Both requests carry the session auth
 * token, toggle the shared progress bar, and read error.message from a JSON error body on failure.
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
import com.evnelia.ows.model.Meter;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditMeterActivity extends AppCompatActivity {

    private static final String TAG = "EditMeterActivity";
    private ProgressBar mProgressBar;
    private long meter_id;
    Meter meter;
        private  Bundle bundle;
        EditText edtLocation, edtMeterNo;
        LinearLayout btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_meter);
        bundle = getIntent().getExtras();
        // A missing meter_id extra reads as 0, and that id is then used for both the GET and the
        // PUT.
        meter_id = bundle.getLong("meter_id");
        String customer = bundle.getString("customer");
        // getString gives null for a missing customer extra, and string concatenation turns that
        // into the text null in the title.
        getSupportActionBar().setTitle("Edit Meter - " + customer);

        //get fields
        edtLocation = findViewById(R.id.edtLocation);
        edtMeterNo = findViewById(R.id.edtMeterNo);
        btnSubmit = findViewById(R.id.btnSubmit);
        mProgressBar = findViewById(R.id.mProgressBar);
        mProgressBar.setIndeterminate(true);
        // The bar is made visible here, before the listener is set, to cover the GET started at
        // the end of onCreate; every callback hides it again.
        mProgressBar.setVisibility(View.VISIBLE);

//update on Click
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the customer form, both fields are required here; an empty one shows the
                // indefinite snackbar and nothing is sent.
                if (edtLocation.getText().toString().equals("") || edtMeterNo.getText().toString().equals("")) {
                    error("Fill all data");
                } else if (meter != null) {
                    // meter is set only by populateView after a successful fetch, so nothing is
                    // sent until that load.
                    meter.setMeterno(edtMeterNo.getText().toString());
                    if (!(edtLocation.getText().toString().equals(""))) {
                        meter.setLocation(edtLocation.getText().toString());
                    }
                    mProgressBar.setVisibility(View.VISIBLE);
                    // The whole stored Meter is sent, keyed by meter_id from the intent.
                    Call<Meter> call = RetrofitClient.getInstance().getMyApi().putMeters(
                            SessionManager.getInstance(EditMeterActivity.this).getAuthToken(),meter_id,meter);
                    call.enqueue(new Callback<Meter>() {
                        @Override
                        public void onResponse(Call<Meter> call, Response<Meter> response) {
                            mProgressBar.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                // fetch response data
                                Meter meter = response.body() ;

                                // The id shown comes from the stored meter field, which is the
                                // object that was sent, not from the reply held in the local
                                // meter.
                                Toast.makeText(getApplicationContext(), "Meter/Account #" +EditMeterActivity.this.meter.getId() + " updated", Toast.LENGTH_LONG).show();
                                //load Meter list activity
                                Intent myintent = new Intent(EditMeterActivity.this, MetersListActivity.class);
                                // Forwards every extra this screen received, including meter_id
                                // and customer, to the list screen.
                                myintent.putExtras(bundle);

                                startActivity(myintent);

                            } else {
                                try {
                                    // Error replies are parsed as {"error":{"message":...}}; any
                                    // other shape, or no body, throws, and the exception's own
                                    // message is toasted.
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
                        public void onFailure(Call<Meter> call, Throwable t) {
                            // Reached for transport or conversion errors, not for HTTP error
                            // statuses.
                            mProgressBar.setVisibility(View.GONE);
                            String errMsg =  t.getMessage();
                            Log.i(TAG, errMsg, t);
                            Toast.makeText(getApplicationContext(),  "An error has occurred:" + errMsg  , Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        });

    //get meter by id
        Call<Meter> call = RetrofitClient.getInstance().getMyApi().getMeter(
                SessionManager.getInstance(this).getAuthToken(), meter_id);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly.
        call.enqueue(new Callback<Meter>() {
            @Override
            public void onResponse(Call<Meter> call, Response<Meter> response) {
                mProgressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    //get values for this meter and set fields data
                    populateView(response.body());

                } else {
                    try {
                        String resp = response.errorBody().string();
                        String error = new JSONObject(resp).getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + error);
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Meter> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                String errMsg =  t.getMessage();
                Log.i(TAG, errMsg, t);
                Toast.makeText(getApplicationContext(),  "An error has occurred:" + errMsg  , Toast.LENGTH_LONG).show();
            }
        });


    }
                //function to initialize fields
           private void populateView(Meter body){
                // The body is stored before the views are set; setText treats a null meter number
                // or location as empty text.
                meter= body;
                edtMeterNo.setText(body.getMeterno());
                edtLocation.setText(body.getLocation());

           }

               //snackbar
    public void error(String msg){
        // Same indefinite snackbar as the customer screen: it stays until dismissed, and tapping
        // Ok dismisses it, since a Snackbar action click does so even with an empty handler.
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
