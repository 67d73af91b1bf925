/*
 * Holds one static helper that sends the same message to a list of numbers by one of two routes.
 * Without the API it opens an SMS app's compose screen with all numbers and the message prefilled,
 * then returns, leaving the user to send it. With the API it posts the numbers and the message
 * with the session token in one request and, on success, shows the server's success value in a
 * toast.
 */
package com.evnelia.ows.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.evnelia.ows.core.Reply;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.SmsRequest;
import com.evnelia.ows.model.SmsResponse;

import java.util.List;

import retrofit2.Call;

/**
 * Sends a text to some numbers: through the server's SMS API when viaApi is set (the SEND_VIA_API
 * setting), otherwise by handing it to the phone's SMS app.
 */
public class SmsUtil {
    private static final String TAG = "SmsUtil";

    public static void Send(boolean viaApi, Activity activity, List<String> numbers, String message) {
        if (!viaApi) {
            // The numbers are joined with semicolons into one smsto address, so A and B give
            // smsto:A;B.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", numbers)));
            // SMS apps read the sms_body extra to prefill the text.
            intent.putExtra("sms_body", message);
            activity.startActivity(intent);
            return;
        }
        Call<SmsResponse> call = RetrofitClient.getInstance().getMyApi()
                .send_sms(SessionManager.getInstance(activity).getAuthToken(), new SmsRequest(numbers, message));
        // Null is passed for the progress bar.
        call.enqueue(new Reply<SmsResponse>(activity, TAG, null) {
            @Override
            protected void onSuccess(SmsResponse response) {
                // Shows whatever getSuccess returns, after the prefix SMS sent.
                Toast.makeText(activity.getApplicationContext(), "SMS sent: " + response.getSuccess(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
