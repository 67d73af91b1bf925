/*
 * Loads the meters whose fk_soc equals the socid extra and binds them to an inner adapter. Tapping
 * a row opens a PopupMenu, and the chosen item goes to onMeterAction. The readings and edit
 * screens get the incoming extras plus meter_id. Delete asks for confirmation, calls deleteMeters,
 * and then runs load again so the list is fetched anew. Each load gives the ListView a new
 * adapter.
 */
package com.evnelia.ows.ui.customers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnelia.ows.R;
import com.evnelia.ows.core.Reply;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.Meter;
import com.evnelia.ows.model.SuccessResponse;

import java.util.List;

import retrofit2.Call;

/**
 * One customer's meters, found by the "socid" extra. Tapping a meter offers its readings, editing
 * and deleting it.
 */
public class MetersListActivity extends AppCompatActivity {

    private static final String TAG = "MetersListActivity";

    ListView mListView;
    ProgressBar mProgressBar;
    /**
     * Kept so that the customer name and socid go on to every screen opened from here.
     */
    Bundle bundle;
    private long socid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meters);
        bundle = getIntent().getExtras();
        // A missing socid reads as 0.
        socid = bundle.getLong("socid");
        getSupportActionBar().setTitle("Meters " + bundle.getString("customer", ""));

        mListView = findViewById(R.id.mListView);
        mProgressBar = findViewById(R.id.mProgressBar);
        mProgressBar.setIndeterminate(true);
        load();

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MetersListActivity.this, CreateMeterActivity.class);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
    }

    /**
     * For example, socid 7 gives the filter t.fk_soc = 7. Reply hides the progress bar on success
     * and on failure alike.
     */
    private void load() {
        mProgressBar.setVisibility(View.VISIBLE);
        Call<List<Meter>> call = RetrofitClient.getInstance().getMyApi()
                .meters(SessionManager.getInstance(this).getAuthToken(), "t.fk_soc = " + socid);
        call.enqueue(new Reply<List<Meter>>(this, TAG, mProgressBar) {
            @Override
            protected void onSuccess(List<Meter> meters) {
                mListView.setAdapter(new ListViewAdapter(MetersListActivity.this, meters));
            }
        });
    }

    /**
     * Returns true for every item, including ones that match none of the three actions and do
     * nothing.
     */
    private boolean onMeterAction(MenuItem item, Meter meter) {
        int id = item.getItemId();
        if (id == R.id.action_view_readings) {
            Intent i = new Intent(this, MeterReadingsListActivity.class);
            i.putExtras(bundle);
            // meter_id is added after putExtras, so it overrides any meter_id already in the
            // copied extras.
            i.putExtra("meter_id", meter.getId());
            startActivity(i);
        } else if (id == R.id.action_edit) {
            Intent i = new Intent(this, EditMeterActivity.class);
            i.putExtras(bundle);
            i.putExtra("meter_id", meter.getId());
            startActivity(i);
        } else if (id == R.id.action_delete) {
            // The delete call waits for Yes; No only dismisses the dialog.
            new AlertDialog.Builder(this).setMessage("Are you sure?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteMeter(meter);
                        }
                    })
                    .setNegativeButton("No", null).show();
        }
        return true;
    }

    private void deleteMeter(Meter meter) {
        mProgressBar.setVisibility(View.VISIBLE);
        Call<SuccessResponse> call = RetrofitClient.getInstance().getMyApi()
                .deleteMeters(SessionManager.getInstance(this).getAuthToken(), meter.getId());
        // On success, load fetches the list from the server again rather than removing the row
        // locally.
        call.enqueue(new Reply<SuccessResponse>(this, TAG, mProgressBar) {
            @Override
            protected void onSuccess(SuccessResponse body) {
                // meter is captured from the argument, so the toast names the ref of the meter
                // that was deleted.
                Toast.makeText(getApplicationContext(), "Meter #" + meter.getRef() + " deleted", Toast.LENGTH_LONG).show();
                load();
            }
        });
    }

    /**
     * Shows the list exactly as it was given, with no filtering.
     */
    class ListViewAdapter extends BaseAdapter {
        private Context context;
        private List<Meter> meters;

        public ListViewAdapter(Context context, List<Meter> meters) {
            this.context = context;
            this.meters = meters;
        }

        @Override
        public int getCount() {
            return meters.size();
        }

        @Override
        public Object getItem(int pos) {
            return meters.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.meter_model, viewGroup, false);
            }
            // final so that the popup's listener acts on this row's meter.
            final Meter meter = meters.get(position);
            ((TextView) view.findViewById(R.id.refTextView)).setText(meter.getRef());
            ((TextView) view.findViewById(R.id.meternoTextView)).setText(meter.getMeterno());
            ((TextView) view.findViewById(R.id.locationTextView)).setText(meter.getLocation());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View row) {
                    // The popup is anchored to the tapped row.
                    PopupMenu popup = new PopupMenu(context, row);
                    popup.getMenuInflater().inflate(R.menu.menu_meter_crud, popup.getMenu());
                    popup.setOnMenuItemClickListener(item -> onMeterAction(item, meter));
                    popup.show();
                }
            });
            return view;
        }
    }
}
