package com.evnelia.ows.core;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screens' handling of a reply: the body of a success goes to onSuccess; otherwise the
 * server's {"error":{"message":…}} is shown, or "An error has occurred:" when the call fails. The
 * progress bar, when there is one, is hidden either way.
 */
public abstract class Reply<T> implements Callback<T> {
    private final Context context;
    private final String tag;
    private final View progress;

    public Reply(Context context, String tag, View progress) {
        this.context = context.getApplicationContext();
        this.tag = tag;
        this.progress = progress;
    }

    protected abstract void onSuccess(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }
        try {
            String err = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
            Log.d(tag, "err=" + err);
            Toast.makeText(context, err, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        Log.i(tag, t.getMessage(), t);
        Toast.makeText(context, "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
