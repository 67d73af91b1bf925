/*
 * Runs the sign-in screen. A tap on sign-in checks that both fields are filled, then
 * `getUserModel` chains two calls: a login call, then a user fetch made with the returned token.
 * On success, `Login` stores the user and credentials through `SessionManager` and opens the
 * dashboard. On failure it shows the server's message as a toast or a snackbar. The
 * `CompositeDisposable` is created in `onCreate` and disposed in `onDestroy`, which ties the
 * pending login to the activity's life.
 */
package com.evnelia.ows.ui.system;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.evnelia.ows.R;
import com.evnelia.ows.core.Api;
import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.ErrorResponse;
import com.evnelia.ows.model.LoginRequest;
import com.evnelia.ows.model.LoginResponse;
import com.evnelia.ows.model.UserModel;
import com.evnelia.ows.ui.customers.DashboardActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class Sign_in extends AppCompatActivity {
    /**
     * Runtime permissions that `initPermissions` checks one by one against the current grant
     * state.
     */
    private static final String[] DANGEROUS_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    MaterialButton btnSignUp,buttonActivate,btnSignIn,btnForgotPwd;
    EditText edttxtUserName,edttxtPassword;
    TextInputLayout lNameLayoutUserName,lNameLayoutPassword;
    TextView mView;

    /**
     * Collects each listed permission whose check is not `PERMISSION_GRANTED` and requests all of
     * them in one dialog under request code 1. If every permission is already granted, no request
     * is made.
     */
    private void initPermissions() {
        // Request only the permissions not granted yet
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : DANGEROUS_PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.size() > 0) {
            // The array is sized to the list, so `toArray` fills it directly instead of allocating
            // a new one.
            String[] temp = new String[missingPermissions.size()];
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(temp), 1);
        }
    }

    /**
     * Receives the outcome of the request made with code 1 and hands it to the base activity
     * first.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int grantResult : grantResults) {
        }
    }

    private static final int GET_OTP_INTENT = 100;
    private static final String TAG = "Sign_in";
    private static final int API_STATUS_CODE_LOCAL_ERROR = 0;
    /**
     * Holds the login subscription so `onDestroy` can cancel it. It is assigned in `onCreate`, so
     * nothing may add to it earlier.
     */
    private CompositeDisposable disposable;

    /**
     * Both fields hold the trimmed text from the last sign-in tap. `Login` also receives the same
     * values as parameters.
     */
    String username;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
setContentView(R.layout.activity_sign_in);
        disposable = new CompositeDisposable();
        mView = findViewById(R.id.mView);
        lNameLayoutUserName = findViewById(R.id.fNameLayoutLogin);
        lNameLayoutPassword = findViewById(R.id.fNameLayoutPassword);
        btnSignUp = findViewById(R.id.buttonSignUp);
        btnSignIn = findViewById(R.id.buttonSignIn);
        btnForgotPwd = findViewById(R.id.btnForgotPwd);
        edttxtUserName = findViewById(R.id.editTextUserName);
        edttxtPassword = findViewById(R.id.editTextPassword);
        // Moves the cursor to the user name field when the screen opens.
        edttxtPassword.clearFocus();
        edttxtUserName.requestFocus();
        btnForgotPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Sign_in.this, ForgotPasswordActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so leaving the
                // forgot-password screen does not return here.
                finish();
            }
        });
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSharedPreferences(AppConst.PREFS_NAME, Context.MODE_PRIVATE);
                username = edttxtUserName.getText().toString().trim();
                password = edttxtPassword.getText().toString().trim();
                // Clears errors left from an earlier tap, so only the current empty fields end up
                // marked.
                lNameLayoutUserName.setErrorEnabled(false);
                lNameLayoutPassword.setErrorEnabled(false);
                // `matches("")` is true only for a zero-length string. Each field is then tested
                // on its own, so both fields can show an error after one tap.
                if(edttxtUserName.getText().toString().matches("") || edttxtPassword.getText().toString().matches("")){
                    if (edttxtUserName.getText().toString().matches("")) {
                        lNameLayoutUserName.setErrorEnabled(true);
                        lNameLayoutUserName.setError("*Required field");
                    }
                    if (edttxtPassword.getText().toString().matches("")) {
                        lNameLayoutPassword.setErrorEnabled(true);
                        lNameLayoutPassword.setError("*Required field");
                    }
                }else{
                    Login(username,password);
                }

            }
        });
        // Sign-up only shows a toast; no account is created from this screen.
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"Call administrator to sign up",Toast.LENGTH_LONG).show();
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a login still in flight, so its callbacks do not touch views of a destroyed
        // activity.
        disposable.dispose();
    }

    /**
     * Builds the sign-in chain. `flatMap` runs the user request only after the login call emits a
     * response, and it passes the token along. Because this step returns `Response<UserModel>`, a
     * non-2xx answer from the user request arrives in `onSuccess`. A non-2xx answer from the login
     * call, which yields a bare `LoginResponse`, arrives in `onError` as an `HttpException`.
     */
    Single<Response<UserModel>> getUserModel(String login, String password) {
        final Api api = RetrofitClient.getInstance().getMyApi();
        io.reactivex.Single<LoginResponse> result = api.login(new LoginRequest(login, password));
        return result.flatMap(loginResponse -> {
            // The token is saved before the user request runs, so it stays stored even if that
            // request fails.
            SessionManager.getInstance(Sign_in.this).saveAuthToken(loginResponse.getSuccess().getToken());
            return api.getUser(loginResponse.getSuccess().getToken(), login);
        });
    }

    /**
     * logs in on the server and loads the user,
     * on success saves the session and opens the dashboard,
     * otherwise shows the error message to the user
     */

    private void Login(final String username, final String password) {
        // Network work runs on the io scheduler, and the results are delivered on the main thread,
        // where the toasts, snackbar and activity start may run.
        disposable.add(getUserModel(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<retrofit2.Response<UserModel>>() {
                    @Override
                    public void onSuccess(retrofit2.Response<UserModel> userModelResponse) {
                        // `isSuccessful` is true for HTTP 2xx codes only.
                        if (userModelResponse.isSuccessful()) {
                            Log.v("Api Good result",userModelResponse.raw().request().url().toString());

                            UserModel um = userModelResponse.body();
                            // Stamps the user with a fixed server address before it is saved to
                            // the session.
                            um.setServer_logged_in("https://app.example/api/index.php/");
                            SessionManager.getInstance(Sign_in.this).saveUser(um);
                            SessionManager.getInstance(Sign_in.this).saveItem(AppConst.USERNAME, username);
                            SessionManager.getInstance(Sign_in.this).saveItem(AppConst.PWD, password);
                            // Finishing after the dashboard starts keeps Back from returning to
                            // the sign-in screen.
                            startActivity(new Intent(Sign_in.this, DashboardActivity.class));
                            finish();

                        } else {
                            try {
                                Log.v("Api Error result",userModelResponse.raw().request().url().toString());
                                                       String err = null;
                                // Expects an error body shaped as an object `error` with a string
                                // `message`. A missing key or a body that is not JSON throws, and
                                // the catch shows the exception text instead. The body can be read
                                // only once.
                                JSONObject jObjError = new JSONObject(userModelResponse.errorBody().string());
                                err = jObjError.getJSONObject("error").getString("message");
                                Log.d(TAG, "err=" + err);
                                Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Reached when the login call gets a non-2xx status. Any other failure,
                        // such as a lost connection, goes to the else branch.
                        if (e instanceof HttpException) {
                            HttpException throwable = (HttpException) e;
                            ResponseBody errBody=throwable.response().errorBody();
                            Gson gson = new Gson();
                            TypeAdapter<ErrorResponse> adapter = gson.getAdapter(ErrorResponse.class);
                            try {
                                    // Gson parses the body into `ErrorResponse`; an empty body
                                    // gives null, which the check below handles.
                                    ErrorResponse errorResp = adapter.fromJson(errBody.string());
                                    // A body without the error object shows the HTTP status
                                    String msg = errorResp != null && errorResp.getError() != null ? errorResp.getError().getMessage() : e.getMessage();
                                    Log.i(TAG, "Error:" + msg);
                                    //call error snackbar
                                    error(msg);
                                Log.e(TAG, e.getMessage(), e);

                            } catch (IOException x) {
                                x.printStackTrace();
                                error(e.getMessage());
                            }
                        } else {
                            Log.i(TAG, e.getMessage(), e);
                            // Shows the exception text after a fixed prefix.
                            Toast.makeText(getApplicationContext(), "An error has occurred:" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Shows `msg` in a snackbar on the activity's root content view. It stays until the user acts,
     * because its duration is indefinite. The `Ok` listener does nothing itself; tapping an action
     * dismisses the snackbar.
     */
    public void error(String msg){
        //snackbar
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
