/*
 * Shows a customer profile handed over as a serialized intent extra, with no network request:
 * name, phone, address, invoiced, paid and open amounts, and a round avatar with the name's first
 * letter. If the extra is missing, populate is skipped and the views keep their layout defaults.
 * The send-SMS menu item builds a plain-text statement from the same profile and passes it with
 * the customer's phone to SmsUtil.Send.
 */
package com.evnelia.ows.ui.customers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.android.material.snackbar.Snackbar;
import com.evnelia.ows.R;
import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.DateHelper;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.CustomerProfile;
import com.evnelia.ows.utils.SmsUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerProfileActivity extends AppCompatActivity {
    private static final String TAG = "CustomerProfileActivity";
    TextView txtName;
    TextView txtPhone;
    TextView tvAmount;
    TextView tvAmountPaid;
    TextView tvAmountRemaining;
    TextView addressTextView;
    ImageView CustomerImageView;
    ProgressBar mProgressBar;
    /**
     * Set once in onCreate. The SMS menu action reads it again later.
     */
    private CustomerProfile customerProfile;
    View.OnClickListener snackaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_profile);

        // getSerializableExtra returns null when the key is absent, and the guard below checks for
        // that.
        customerProfile = (CustomerProfile) getIntent().getSerializableExtra("CUSTOMER_PROFILE");

        txtName = findViewById(R.id.nameTextView);
        txtPhone = findViewById(R.id.phoneTextView);
        addressTextView = findViewById(R.id.addressTextView);

        CustomerImageView = findViewById(R.id.customerImageView);
        tvAmountRemaining = findViewById(R.id.tvAmountRemaining);
        tvAmountPaid = findViewById(R.id.tvAmountPaid);
        tvAmount = findViewById(R.id.tvAmount);

        mProgressBar = findViewById(R.id.mProgressBar);

        if (customerProfile != null) {
            populate(customerProfile);
        }

    }

    private void populate(CustomerProfile thisCustomer) {
        txtName.setText(thisCustomer.getName());
        txtPhone.setText(thisCustomer.getPhone());
        addressTextView.setText(thisCustomer.getAddress());
        // Unlike CustomerActivity, paid is read from the profile's balance here rather than
        // computed as invoices minus open.
        tvAmount.setText(AppConst.DECIMAL_FORMATTER.format(thisCustomer.getBalance().getInvoices()));
        tvAmountPaid.setText(AppConst.DECIMAL_FORMATTER.format(thisCustomer.getBalance().getPaid()));
        tvAmountRemaining.setText(AppConst.DECIMAL_FORMATTER.format(thisCustomer.getBalance().getOpen()));
        // Red only when the open amount is above zero. Zero or a negative balance shows green; for
        // example, open 0 is green.
        if (thisCustomer.getBalance().getOpen() > 0) {
            tvAmountRemaining.setTextColor(Color.RED);
        } else {
            tvAmountRemaining.setTextColor(Color.GREEN);
        }
        // Uses the first character of the name. The colour is picked at random on every populate,
        // so the avatar colour can differ each time the screen opens.
        String letter = String.valueOf(thisCustomer.getName().charAt(0));
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(letter, ColorGenerator.MATERIAL.getRandomColor());

        CustomerImageView.setImageDrawable(drawable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_customer_profile_det, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_send_sms:
                send_sms(customerProfile);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The snackbar stays until dismissed, and its "Ok" action runs whatever listener snackaction
     * holds.
     */
    public void error(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE)
                .setAction("Ok", snackaction)
                .setActionTextColor(Color.WHITE).show();
    }

    private void send_sms(CustomerProfile thisCustomer) {
        // An empty phone ends the method before the progress bar is shown or any message is built.
        if (thisCustomer.getPhone().isEmpty()) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        // Lines are joined with CRLF. The date is the current time, run through DateHelper's
        // formatter.
        String message = "Water Statement \r\n as at " + DateHelper.DATE_FORMATTER.format(System.currentTimeMillis()) + "\r\n";
        message += "Billed : " + AppConst.DECIMAL_FORMATTER.format(thisCustomer.getBalance().getInvoices()) + "\r\n";
        message += "Paid : " + AppConst.DECIMAL_FORMATTER.format(thisCustomer.getBalance().getPaid()) + "\r\n";
        message += "Outstanding : " + AppConst.DECIMAL_FORMATTER.format(thisCustomer.getBalance().getOpen()) + "\r\n";

        // A one-element recipient list holding only the customer's phone.
        List<String> address = new ArrayList<>();
        address.add(thisCustomer.getPhone());
        // The session's send-via-API setting is passed through to SmsUtil.Send unchanged, with
        // this activity as the context.
        SmsUtil.Send(SessionManager.getInstance(this).getSendViaApi(), this, address, message);
        // Handed on: the SMS app or the API's reply tells the rest.
        mProgressBar.setVisibility(View.GONE);

    }

}
