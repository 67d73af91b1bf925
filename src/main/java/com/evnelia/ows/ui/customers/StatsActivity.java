/*
 * Shows a list of labelled statistics fetched from the server. onCreate shows an indeterminate
 * progress bar, then requests the statistics asynchronously with the session's auth token and no
 * customer id. A successful response goes to populateview, which attaches a new ListViewAdapter
 * over the returned list. An error response or a failed call hides the progress bar and shows a
 * toast instead. Each row shows a label and its value rounded to a whole number.
 */
package com.evnelia.ows.ui.customers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evnelia.ows.R;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.StatModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatsActivity extends AppCompatActivity {
    ListView mListView;
    ProgressBar mProgressBar;
    private static final String TAG = "StatsActivity";
    private ListViewAdapter adapter;
    private long socid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);
        initializeWidgets();
        // The request carries only the auth token, so the statistics are whatever the server
        // returns for the logged-in session.
        Call<List<StatModel>> call = RetrofitClient.getInstance().getMyApi()
                .get_statistics(SessionManager.getInstance(this).getAuthToken());
        call.enqueue(new Callback<List<StatModel>>() {
            @Override
            //if the server responds with a success, do this
            public void onResponse(Call<List<StatModel>> call, Response<List<StatModel>> response) {
                if (response.isSuccessful()){
                    //hide the progress bar
                    mProgressBar.setVisibility(View.GONE);
                    //populate the list view with the server response
                    populateview(response.body());
                }
                else {
                    //else... the server did not respond with success, hide the progres bar.
                    mProgressBar.setVisibility(View.GONE);
                    //get the error from the server, alert the user to it
                    try{
                        // Expects an error body shaped {"error":{"message":...}}; if the body is
                        // missing, is not JSON or lacks either key, the catch below toasts the
                        // exception's own message instead.
                        String err = new JSONObject(response.errorBody().string())
                                .getJSONObject("error")
                                .getString("message");
                        Log.d(TAG, "err="+err);
                        Toast.makeText(getApplicationContext() , err, Toast.LENGTH_LONG).show();
                    }
                    catch (Exception e){
                        Toast.makeText(getApplicationContext() , e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }
            }

            @Override
            /*if the server didn't respond at all, for whatever reason, do this*/
            public void onFailure(Call<List<StatModel>> call, Throwable t) {
                //hide the progres bar, alert the user to the error.
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG,t.getMessage(),t);
                Toast.makeText(getApplicationContext() , "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    private void populateview(List<StatModel> body) {
        adapter = new ListViewAdapter(this,body);
        mListView.setAdapter(adapter);
    }

    private void initializeWidgets() {
        mListView = findViewById(R.id.mListView);
        mProgressBar = findViewById(R.id.mProgressBar);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Plain adapter with no filtering: one statistics_model row per StatModel, in the order the
     * server sent them.
     */
    class  ListViewAdapter extends BaseAdapter {
        private List<StatModel> modelList;
        private Context context;

        public ListViewAdapter(Context context, List<StatModel> models){
            this.context = context;
            this.modelList = models;
        }
        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int i) {
            return modelList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Recycled rows are reused as they are; both text views are overwritten below, so no
            // value from an earlier row survives.
            if (view==null){
                view = LayoutInflater.from(context).inflate(R.layout.statistics_model,viewGroup, false);
            }
            final TextView tvLabel, tvAmount;
            tvLabel = view.findViewById(R.id.tvLabel);
            tvAmount = view.findViewById(R.id.tvAmount);

            StatModel p = modelList.get(position);
            tvLabel.setText(p.getLabel());
            //whole number with thousands separators
            String bal = String.format("%,.0f", p.getValue());
            // Separators follow the default locale; in an English locale, 1234567.6 becomes
            // "1,234,568" and 999.4 becomes "999". The %f conversion needs a floating-point or
            // BigDecimal value, otherwise format throws.
            tvAmount.setText(bal);
            return view;
        }
        /**
         * Redraws rows from modelList without fetching new data.
         */
        public void refresh(){
            notifyDataSetChanged();
        }
    }
}
