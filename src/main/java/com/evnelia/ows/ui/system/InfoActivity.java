/*
 * Fills read-only labels from the user saved in the session and from the installed package, then
 * fetches the user's groups and shows how many there are. The groups request is an Rx Single run
 * on the io scheduler, with its result delivered on the main thread. Its subscription is held in a
 * CompositeDisposable that onDestroy disposes, so a reply that arrives late is not delivered to a
 * finished screen.
 */
package com.evnelia.ows.ui.system;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnelia.ows.R;
import com.evnelia.ows.core.Reply;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.UserGroup;
import com.evnelia.ows.model.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;


/**
 * The signed-in user's details, the server they signed in to, the app's version and how many
 * groups the user belongs to.
 */
public class InfoActivity extends AppCompatActivity {

    private static final String TAG = "InfoActivity";

    TextView tvLogin, tv_first_name, tv_last_name, tvServer, tv_version, tv_groups;
    private CompositeDisposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        disposable = new CompositeDisposable();

        tvLogin = findViewById(R.id.tvLogin);
        tv_first_name = findViewById(R.id.tv_first_name);
        tv_last_name = findViewById(R.id.tv_last_name);
        tvServer = findViewById(R.id.tvServer);
        tv_version = findViewById(R.id.tv_version);
        tv_groups = findViewById(R.id.tv_groups);

        SessionManager session = SessionManager.getInstance(this);
        UserModel user = session.getUser();
        tvLogin.setText(user.getLogin());
        tv_first_name.setText(user.getFirstname());
        tv_last_name.setText(user.getLastname());
        tvServer.setText(user.getServer_logged_in());
        try {
            // If the package lookup fails, the error is logged and the version label keeps its
            // layout text.
            tv_version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // The groups come as an Rx Single; Reply handles its reply as it does a Call's.
        Reply<List<UserGroup>> reply = new Reply<List<UserGroup>>(this, TAG, null) {
            @Override
            protected void onSuccess(List<UserGroup> groups) {
                // Only the count is shown, not the group names.
                tv_groups.setText(String.valueOf(groups.size()));
            }
        };
        disposable.add(RetrofitClient.getInstance().getMyApi().getUserGroups(session.getAuthToken(), user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> reply.onResponse(null, response), e -> reply.onFailure(null, e)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending groups request, so onSuccess does not run after the views
        // are gone.
        disposable.dispose();
    }
}
