/*
 * Keeps the login session in the default SharedPreferences: the API token, the signed-in user as
 * Gson JSON, and a few settings. getInstance must be called with an activity before any other
 * method, because it opens the preferences that every method uses. LogOut removes the session keys
 * and sends the user to the sign-in screen.
 */
package com.evnelia.ows.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.evnelia.ows.model.UserModel;
import com.evnelia.ows.ui.system.Sign_in;

public class SessionManager {

    private static SessionManager instance = null;
    private static Context context;
    private static SharedPreferences prefs;

    // Singleton; only the application context of the first caller's activity is kept
    public static SessionManager getInstance(Activity activity) {
        // Later calls ignore their argument. No activity is kept, so none outlives its screen.
        if (instance == null) {
            instance = new SessionManager();
            context = activity.getApplicationContext();
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return instance;
    }

    public void saveItem(String Key, String Value) {
        Log.d("SM", "saveItem(" + Key + ")");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Key, Value);
        // apply writes to disk in the background and returns at once. deleteItem uses commit
        // instead, which blocks until the write is done.
        editor.apply();
    }

    public void deleteItem(String Key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(Key).commit();
    }

    public String getItem(String Key) {
        // Returns null when the key was never saved.
        return prefs.getString(Key, null);
    }

    public Boolean getSendViaApi() {
        boolean api = prefs.getBoolean("SEND_VIA_API", false);
        Log.d("SMS", "api=" + api);
        return api;
    }

    public void saveAuthToken(String authToken) {
        Log.d("saveAuthToken ->", "token saved");
        saveItem(AppConst.USER_TOKEN, authToken);
    }

    public String getAuthToken() {
        return this.getItem(AppConst.USER_TOKEN);
    }

    public String getLimit() {
        // An unset LIMIT gives "10", and the value is returned as a String.
        return this.getItem("LIMIT") == null ? "10" : this.getItem("LIMIT");
    }

    public UserModel getUser() {
        Gson gson = new Gson();
        String json = prefs.getString("user", "");
        UserModel user = null;
        // An empty or missing "user" entry yields null, so callers must check the result before
        // using it.
        if (!json.equals("")) {
            user = gson.fromJson(json, UserModel.class);
        }
        return user;
    }

    public void saveUser(UserModel user) {
        Gson gson = new Gson();
        String json = gson.toJson(user);
        // Stored as JSON under "user", the key that getUser reads and LogOut removes.
        prefs.edit().putString("user", json).apply();
        Log.d("saving user ->", json);
    }

    public void LogOut() {
        this.deleteItem("user");
        this.deleteItem(AppConst.USER_TOKEN);
        this.deleteItem(AppConst.USERNAME);
        this.deleteItem(AppConst.PWD);

        // Only session keys are cleared, so settings such as LIMIT and SEND_VIA_API survive
        // logout. The application context is no activity, so Sign_in starts as a new task.
        Intent i = new Intent(context, Sign_in.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
