package com.evnelia.ows.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.SmsRequest;
import com.evnelia.ows.model.SmsResponse;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a text to some numbers: through the server's SMS API when viaApi is set (the SEND_VIA_API
 * setting), otherwise by handing it to the phone's SMS app.
 */
public class SmsUtil {
    private static final String TAG = "SmsUtil";

    public static void Send(boolean viaApi, Activity activity, List<String> numbers, String message) {
        if (!viaApi) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", numbers)));
            intent.putExtra("sms_body", message);
            activity.startActivity(intent);
            return;
        }
        Call<SmsResponse> call = RetrofitClient.getInstance().getMyApi()
                .send_sms(SessionManager.getInstance(activity).getAuthToken(), new SmsRequest(numbers, message));
        call.enqueue(new Callback<SmsResponse>() {
            @Override
            public void onResponse(Call<SmsResponse> call, Response<SmsResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), "SMS sent: " + response.body().getSuccess(), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        String err = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + err);
                        Toast.makeText(activity.getApplicationContext(), err, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SmsResponse> call, Throwable t) {
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(activity.getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
