/*
 * Starts password recovery from a login name. Verify sends the login to the server with no auth
 * token; on success it shows the server's message and opens ValidatePasswordActivity with the
 * returned hash under the key hash. Each path that leaves the screen calls finish, so Back does
 * not return here. Sign up only shows a message.
 */
package com.evnelia.ows.ui.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.evnelia.ows.R;
import com.evnelia.ows.core.Reply;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.model.ForgotPwdResponse;

import retrofit2.Call;

/**
 * Asks the server to send a password reset code to the user, then opens ValidatePasswordActivity
 * with the hash that goes back with the code.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    public static final String TAG = "ForgotPasswordActivity";

    EditText editTextLogin;
    TextInputLayout fNameLayoutLogin;
    Button btnVerify, buttonSignIn, buttonSignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        editTextLogin = findViewById(R.id.editTextLogin);
        fNameLayoutLogin = findViewById(R.id.fNameLayoutLogin);
        btnVerify = findViewById(R.id.btnVerify);
        buttonSignIn = findViewById(R.id.buttonSignIn);
        buttonSignUp = findViewById(R.id.buttonSignUp);

        buttonSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going to sign in also closes this screen.
                startActivity(new Intent(ForgotPasswordActivity.this, Sign_in.class));
                finish();
            }
        });
        buttonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No sign-up screen is opened, only this message.
                Toast.makeText(getApplicationContext(), "Call administrator to sign up", Toast.LENGTH_LONG).show();
            }
        });
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty login sets the layout's error and stops, while a filled one clears any
                // earlier error before the request.
                if (editTextLogin.getText().toString().isEmpty()) {
                    fNameLayoutLogin.setError("*Required field");
                    return;
                }
                fNameLayoutLogin.setError(null);
                // The login is read from the field again for the request.
                Call<ForgotPwdResponse> call = RetrofitClient.getInstance().getMyApi().forgotPwd(editTextLogin.getText().toString());
                call.enqueue(new Reply<ForgotPwdResponse>(ForgotPasswordActivity.this, TAG, null) {
                    @Override
                    protected void onSuccess(ForgotPwdResponse value) {
                        Toast.makeText(getApplicationContext(), value.getMsg(), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(ForgotPasswordActivity.this, ValidatePasswordActivity.class);
                        // The next screen reads the hash under the key hash.
                        intent.putExtra("hash", value.getHash());
                        startActivity(intent);
                        // Finishing removes this screen from the back stack once the next one is
                        // open.
                        finish();
                    }
                });
            }
        });
    }
}
