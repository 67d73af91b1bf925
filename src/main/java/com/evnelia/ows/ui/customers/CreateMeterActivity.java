/*
 * A form screen for creating a meter for one customer, whose socid and name arrive as intent
 * extras. onCreate wires the submit button, which posts a Meter with that socid through
 * create_validate and on success opens the meter list with the same extras. Separately, onCreate
 * fetches the third party with that rowid to fill the spinner, then selects that customer and
 * locks the spinner. The fetched list is kept in thirdParties so getThirdparty can look up the
 * customer for the spinner's selection.
 */
package com.evnelia.ows.ui.customers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.evnelia.ows.R;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.Meter;
import com.evnelia.ows.model.SuccessResponse;
import com.evnelia.ows.model.ThirdParty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMeterActivity extends AppCompatActivity {

    Spinner spinnerCustomers;
    EditText edtMeterNo, edtLocation;
    LinearLayout btnSubmit;
    private ProgressBar mProgressBar;
    private Bundle bundle;
    private static final String TAG = "CreateMeterActivity";
    ArrayAdapter<ThirdParty> arrayAdapter;
    List<ThirdParty> thirdParties;
    /**
     * Stays 0 when the activity starts without extras; the spinner is then left unlocked and the
     * lookup asks for rowid 0.
     */
    private long socid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_meter);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent.
            socid = bundle.getLong("socid");
            String name = bundle.getString("customer");
            getSupportActionBar().setTitle("Create Meter - " + name);
        }
        spinnerCustomers = findViewById(R.id.spinnerCustomers);
        edtMeterNo = findViewById(R.id.edtMeterNo);
        edtLocation = findViewById(R.id.edtLocation);
        btnSubmit = findViewById(R.id.btnSubmit);
        mProgressBar = findViewById(R.id.mProgressBar);
        mProgressBar.setIndeterminate(true);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the meter number and the location are required before anything is sent.
                if (!edtLocation.getText().toString().equals("") && !edtMeterNo.getText().toString().equals("")) {

                    Meter meter = new Meter();
                    meter.setStatus(0);
                    meter.setMeterno(edtMeterNo.getText().toString());
                    // The owner comes from the intent's socid, not from the spinner's selection.
                    meter.setFk_soc(socid);
                    if (!edtLocation.getText().toString().equals("")) {
                        meter.setLocation(edtLocation.getText().toString());
                    }

                    mProgressBar.setVisibility(View.VISIBLE);
                    Call<SuccessResponse> call = RetrofitClient
                            .getInstance().getMyApi().create_validate(SessionManager.getInstance(CreateMeterActivity.this).getAuthToken(), meter);
                    call.enqueue(new Callback<SuccessResponse>() {
                        @Override
                        public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                            mProgressBar.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                SuccessResponse successResponse = response.body();
                                // The confirmation text is the message carried inside the success
                                // response body.
                                Toast.makeText(getApplicationContext(), successResponse.getSuccess().getMessage(), Toast.LENGTH_LONG).show();
                                Intent i = new Intent(CreateMeterActivity.this, MetersListActivity.class);
                                // Forwarding the same extras gives the meter list the same socid
                                // and customer name this screen received.
                                if (bundle != null) {
                                    i.putExtras(bundle);
                                }
                                startActivity(i);
                            } else {
                                try {
                                    // This expects an error body shaped like
                                    // {"error":{"message":"..."}}; any parsing failure lands in
                                    // the catch, which shows the exception's message instead.
                                    String err = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
                                    Log.d(TAG, "err=" + err);

                                    Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SuccessResponse> call, Throwable t) {
                            mProgressBar.setVisibility(View.GONE);
                            Log.i(TAG, t.getMessage(), t);
                            Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });


                } else {
                    error("Fill all data - Meterno and Location required");
                }
            }
        });

        // Builds the spinner's lookup: with socid 17 the filter is "t.rowid = 17", so at most the
        // matching customer comes back.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mode", "1");
        map.put("sqlfilters","t.rowid = " + socid);
        map.put("limit", SessionManager.getInstance(CreateMeterActivity.this).getLimit());

        // This request is started during onCreate while the submit button is already active, so
        // both calls can be in flight together.
        Call<List<ThirdParty>> call = RetrofitClient
                .getInstance().getMyApi().thirdparties(SessionManager.getInstance(CreateMeterActivity.this).getAuthToken(), map);
        call.enqueue(new Callback<List<ThirdParty>>() {
            @Override
            public void onResponse(Call<List<ThirdParty>> call, Response<List<ThirdParty>> response) {
                if (response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);
                    // Storing the list here is what lets getThirdparty find the customer during
                    // populateListView; on the error paths this field is never assigned.
                    thirdParties = response.body();
                    populateListView(response.body());
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        String err = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + err);
                        // The empty adapter is set only after the error body has been parsed; if
                        // parsing throws, the catch shows the exception message and the spinner
                        // gets no adapter.
                        populateListView(new ArrayList<>());
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ThirdParty>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                populateListView(new ArrayList<>());
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Linear search by id over the fetched list; returns null when the list hasn't been stored or
     * no entry matches.
     */
    public ThirdParty getThirdparty(long value) {
        if (thirdParties == null) {
            return null;
        }
        for (int i = 0; i < thirdParties.size(); i++) {
            if (thirdParties.get(i).getId() == value) {
                return thirdParties.get(i);
            }
        }
        return null;
    }

    private void populateListView(List<ThirdParty> thirdParties) {
        // ArrayAdapter shows each ThirdParty through its toString.
        arrayAdapter = new ArrayAdapter<ThirdParty>(this,
                android.R.layout.simple_spinner_item, thirdParties);
        spinnerCustomers.setAdapter(arrayAdapter);

        // Only a real socid selects and locks the spinner; getThirdparty searches the stored field
        // rather than the list passed in, and ArrayAdapter.getPosition gives -1 for an item it
        // doesn't hold.
        if (socid > 0) {
            spinnerCustomers.setSelection(arrayAdapter.getPosition(getThirdparty(socid)));
            spinnerCustomers.setEnabled(false);
        }
    }

    /**
     * Shows an indefinite snackbar with an "Ok" action; the empty listener is needed for the
     * button to appear, and tapping it dismisses the message.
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
