/*
 * Lets the signed-in user set a new password: the submit handler checks that both fields are
 * filled and equal, then sends a user update whose only set field is the password. The request
 * uses the session's token and user id, and only a successful reply saves the new password in the
 * session and closes the screen. Empty fields are flagged on the field itself, and a mismatch
 * shows an indefinite snackbar.
 */
package com.evnelia.ows.ui.system;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.evnelia.ows.R;
import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.Reply;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.UserModel;

import retrofit2.Call;

/**
 * Sets a new password for the signed-in user; the two fields must match.
 */
public class ChangePassword extends AppCompatActivity {

    private static final String TAG = "ChangePassword";

    EditText editTextNewPassword, editTextConfirmPassword;
    Button buttonSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);

        editTextNewPassword = findViewById(R.id.editTextNewPassword);
        editTextConfirmPassword = findViewById(R.id.editTextConfirmPassword);
        buttonSubmit = findViewById(R.id.buttonSubmit);

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Final so the reply callback can save the same text later.
                final String password = editTextNewPassword.getText().toString();
                if (password.isEmpty()) {
                    editTextNewPassword.setError("*Required field");
                    return;
                }
                // The fields are checked in turn, and the first empty one stops the submit.
                if (editTextConfirmPassword.getText().toString().isEmpty()) {
                    editTextConfirmPassword.setError("*Required field");
                    return;
                }
                // Compared only once both fields are non-empty, so a mismatch message never stands
                // for a missing field.
                if (!password.equals(editTextConfirmPassword.getText().toString())) {
                    error("The passwords do not match");
                    return;
                }
                final SessionManager session = SessionManager.getInstance(ChangePassword.this);
                UserModel change = new UserModel();
                change.setPassword(password);
                Call<UserModel> call = RetrofitClient.getInstance().getMyApi()
                        .updateUser(session.getAuthToken(), session.getUser().getId(), change);
                // Null is passed for the progress bar.
                call.enqueue(new Reply<UserModel>(ChangePassword.this, TAG, null) {
                    @Override
                    protected void onSuccess(UserModel user) {
                        // Saved only after the server accepts, so a failed request leaves the
                        // stored password unchanged.
                        session.saveItem(AppConst.PWD, password);
                        Toast.makeText(getApplicationContext(), "Password changed", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Stays until Ok is tapped; the empty listener only gives the bar its button, and tapping it
     * dismisses the bar.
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
