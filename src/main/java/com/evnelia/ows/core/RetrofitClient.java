package com.evnelia.ows.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.Date;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Api once for the process. The server is Api.BASE_URL unless the system property
 * ows.base_url names another one. The API's dates are Unix seconds. Callbacks of enqueue run on the
 * main thread, where the screens that make the calls update their views.
 */
public class RetrofitClient {

    private static RetrofitClient instance = null;
    private final Api myApi;

    private RetrofitClient() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) ->
                        new JsonPrimitive(date.getTime() / 1000))
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) ->
                        new Date(json.getAsLong() * 1000))
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ows.base_url", Api.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        myApi = retrofit.create(Api.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getMyApi() {
        return myApi;
    }
}
