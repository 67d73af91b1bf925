/*
 * Runs the password-reset verification screen. The login and token come from two fields, and a
 * hash comes from the launching intent's `hash` extra. Each empty field stops the tap with an
 * error. Otherwise the three values are sent in one asynchronous `verifyPwd` call. A 2xx reply
 * shows the server message in a snackbar, and its `Ok` returns to sign-in only when the reply's
 * success flag is 1. Other replies and failures show a toast.
 */
package com.evnelia.ows.ui.system;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.evnelia.ows.R;
import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.model.MessageResponse;
import com.evnelia.ows.model.ValidatePasswordRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidatePasswordActivity extends AppCompatActivity {

    public static final String TAG = "ForgotPasswordActivity";

    Button buttonSignUp;
    Button buttonSignIn;


    Button btnVerify;
    SharedPreferences preferences;
    AlertDialog alertDialog;

    EditText editTextLogin;
    EditText editTextToken;

    TextInputLayout fNameLayoutLogin;
    TextInputLayout fNameLayoutToken;
    public static final int GET_OTP_INTENT = 100;

    /**
     * Read once in `onCreate` from the `hash` extra; it is null if the launcher did not supply it.
     * It is sent unchanged as the third request value.
     */
    String pwdhash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_password);

        pwdhash=getIntent().getStringExtra("hash");
        preferences = getSharedPreferences(AppConst.PREFS_NAME, Context.MODE_PRIVATE);

        fNameLayoutLogin = findViewById(R.id.fNameLayoutLogin);
        fNameLayoutToken = findViewById(R.id.fNameLayoutToken);
        buttonSignIn = findViewById(R.id.buttonSignIn);

        buttonSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(ValidatePasswordActivity.this, Sign_in.class);
                startActivity(intent);
                // Finishes this screen so Back from sign-in does not come back here.
                finish();
            }
        });

        editTextLogin = findViewById(R.id.editTextLogin);
        editTextToken = findViewById(R.id.editTextToken);

        btnVerify = findViewById(R.id.btnVerify);

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login field is tested first and returns early, so the token error appears
                // only once the login field is filled.
                if (editTextLogin.getText().toString().isEmpty()) {
                    fNameLayoutLogin.setError("*Required field");
                    return;
                }
                if (editTextToken.getText().toString().isEmpty()) {
                    fNameLayoutToken.setError("*Required field");
                    return;
                }

                // Sends the untrimmed field text together with the hash.
                Call<MessageResponse> call = RetrofitClient.getInstance().getMyApi().verifyPwd(new ValidatePasswordRequest(editTextLogin.getText().toString(),editTextToken.getText().toString(),pwdhash));
                // `enqueue` runs the request off the main thread, and Retrofit on Android delivers
                // both callbacks on the main thread, so they may update the UI.
                call.enqueue(new Callback<MessageResponse>() {
                    @Override
                    public void onResponse(Call<MessageResponse> call, final Response<MessageResponse> response) {
                        // `body()` is null for non-2xx replies, so the log shows null in that
                        // case.
                        Log.d(TAG, "Response =" + response.body());
                        if (response.isSuccessful()) {
                            final MessageResponse value = response.body();
                            // The message is shown whatever the success flag is. The snackbar is
                            // anchored to `rel2` and stays until the user taps `Ok`.
                            Snackbar.make(findViewById(R.id.rel2), value.getMsg(), Snackbar.LENGTH_INDEFINITE)
                                    .setAction("Ok", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // With any other flag value the user stays on this
                                            // screen and can correct the input and retry.
                                            if(value.getSuccess()==1){
                                                Intent intent = new Intent(ValidatePasswordActivity.this, Sign_in.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    })
                                    .setActionTextColor(Color.WHITE)
                                    .show();
                        } else {
                            try {
                                // Uses the same error-body shape as sign-in: object `error` with a
                                // string `message`. A parse failure shows the exception text
                                // instead.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getApplicationContext(), jObjError.getJSONObject("error").getString("message"), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<MessageResponse> call, Throwable t) {
                        Log.i(TAG, t.getMessage(), t);
                        Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();

                    }
                });

            }
        });

    }
}
