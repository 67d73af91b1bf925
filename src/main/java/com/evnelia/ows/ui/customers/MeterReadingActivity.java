/*
 * Shows one meter reading, passed in as the "MR" extra, in a read-only form and offers menu
 * actions to bill it, delete it or open it for editing. onCreate fills the static fields through
 * populateView, builds a fixed payment-method list, and starts two independent network requests
 * for products and bank accounts. Each request fills its own spinner when it returns and selects
 * the entry whose id matches the reading. The product and account lookups therefore only run
 * inside those callbacks, after their lists have been assigned. Billing and deleting each go
 * through a Yes/No confirmation dialog before their request is sent, while editing hands the
 * reading and the original extras to another activity.
 */
package com.evnelia.ows.ui.customers;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.snackbar.Snackbar;
import com.evnelia.ows.R;
import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.DateHelper;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.BankAccount;
import com.evnelia.ows.model.MeterReadingModel;
import com.evnelia.ows.model.PaymentMethod;
import com.evnelia.ows.model.Product;
import com.evnelia.ows.model.SuccessResponse;
import com.evnelia.ows.model.UserModel;
import com.evnelia.ows.utils.DecimalDigitsInputFilter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeterReadingActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private static final String TAG = "MeterReadingActivity";

    /**
     * Hidden by every network callback on both success and failure, so whichever request returns
     * first makes it disappear.
     */
    ProgressBar mProgressBar;
    TextView transfer_date;
    TextView transfer_time;
    /**
     * onCreate assigns both fields the same Calendar object, so onDateSet and onTimeSet change one
     * shared instance.
     */
    private Calendar mDate, mTime;
    TextView total_amount;
    View.OnClickListener snackaction;
    private CompositeDisposable disposable;
    TextView tvQty, tvCustomer, tvAmount, tvRef;
    EditText edtPrevReadings, edtRate, edtCurrentReading, edtInvoice;
    SwitchCompat autoBill;

    UserModel user;

    SharedPreferences settings;

    AppCompatSpinner spinnerProducts, spinnerAccounts, spinnerPaymentMethods;
    LinearLayout btnSubmit;

    /**
     * Stays null until the products response arrives. getProduct must not run before then.
     */
    private List<Product> products;
    private List<BankAccount> accounts;
    private List<PaymentMethod> paymentMethods;

    /**
     * meterReading is the reading shown on screen. It supplies the ids used to pick spinner
     * entries and the id sent by bill and delete.
     */
    private MeterReadingModel meterReading, lastMeterReading;

    private String customer;

    private Bundle bundle;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_meter_reading);

        // The reading is used without a null check when the payment spinner is set up below, so
        // any caller must put a MeterReadingModel under "MR".
        meterReading =  (MeterReadingModel) getIntent().getSerializableExtra("MR");
        // Kept so that edit can forward every original extra, including "customer", to the edit
        // screen.
        bundle = getIntent().getExtras();

        // customer stays null when the extra is missing. A present key with a null value falls
        // back to an empty string.
        if (bundle != null && bundle.containsKey("customer")) {
            customer = bundle.getString("customer", "");
        }

        mDate = mTime = Calendar.getInstance();

        mProgressBar = findViewById(R.id.simpleProgressBar);
        transfer_date = findViewById(R.id.transfer_date);
        transfer_time = findViewById(R.id.transfer_time);
        total_amount = findViewById(R.id.total_amount);
        spinnerProducts = findViewById(R.id.spinnerProducts);
        spinnerAccounts = findViewById(R.id.spinnerAccounts);
        tvCustomer = findViewById(R.id.tvCustomer);
        tvRef = findViewById(R.id.tvRef);
        spinnerPaymentMethods = findViewById(R.id.spinnerPaymentMethods);
        edtCurrentReading = findViewById(R.id.edtCurrentReading);
        edtRate = findViewById(R.id.edtRate);
        edtPrevReadings = findViewById(R.id.edtPrevReadings);
        tvQty = findViewById(R.id.tvQty);
        edtInvoice = findViewById(R.id.edtInvoice);
        tvAmount = findViewById(R.id.tvAmount);
        autoBill = findViewById(R.id.autoBill);

        // limit input filters
        edtCurrentReading.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5,3)});

        // A fixed two-entry list, matched to the reading by id. If no id matches, getPaymentMethod
        // returns null and ArrayAdapter.getPosition gives -1.
        paymentMethods = new ArrayList<>();
        paymentMethods.add(new PaymentMethod(4,"LIQ","Cash"));
        paymentMethods.add(new PaymentMethod(54,"MPE","Mpesa"));
        ArrayAdapter<PaymentMethod> payAdapter = new ArrayAdapter<PaymentMethod>(this, android.R.layout.simple_spinner_item, paymentMethods);
        spinnerPaymentMethods.setAdapter(payAdapter);
        spinnerPaymentMethods.setSelection(payAdapter.getPosition(getPaymentMethod(meterReading.getPaymentMethod() )));
        // This spinner, and the product and account spinners, are disabled because this screen
        // only displays values. Changes go through edit.
        spinnerPaymentMethods.setEnabled(false);


        disposable = new CompositeDisposable();

        // get products
        Map<String, String> requestProducts = new HashMap<>();
        // The session's limit value is sent under the "limit" key. The accounts request below does
        // the same.
        requestProducts.put("limit", SessionManager.getInstance(MeterReadingActivity.this).getLimit());
        Call<List<Product>> productsCall = RetrofitClient.getInstance().getMyApi().products(SessionManager.getInstance(MeterReadingActivity.this).getAuthToken(), requestProducts);
        productsCall.enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                // Logs the full request URL, which helps when checking which limit and endpoint
                // were used.
                Log.d(TAG, "url=" + response.raw().request().url());
                if (response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);
                    // The products list is assigned before the adapter and getProduct use it.
                    // getProduct reads this field, so this order is required.
                    products = response.body();

                    ArrayAdapter<Product> adapter = new ArrayAdapter<Product>(MeterReadingActivity.this, android.R.layout.simple_spinner_item, products);
                    spinnerProducts.setAdapter(adapter);
                    // Selecting the reading's product here also fires the item-selected listener
                    // attached further down, which rewrites edtRate.
                    spinnerProducts.setSelection(adapter.getPosition(getProduct(meterReading.getProductId())));
                    spinnerProducts.setEnabled(false);

                } else {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        // The error body is expected to be JSON shaped like
                        // {"error":{"message":...}}. A missing body, bad JSON or absent keys all
                        // land in the catch, which shows the exception's message instead.
                        String error = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + error);
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Product>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // get payment accounts
        Map<String, String> requestAccounts = new HashMap<>();
        requestAccounts.put("limit", SessionManager.getInstance(MeterReadingActivity.this).getLimit());
        Call<List<BankAccount>> baCall = RetrofitClient.getInstance().getMyApi().bank_accounts(SessionManager.getInstance(MeterReadingActivity.this).getAuthToken(), requestAccounts);
        baCall.enqueue(new Callback<List<BankAccount>>() {
            @Override
            public void onResponse(Call<List<BankAccount>> call, Response<List<BankAccount>> response) {
                Log.d(TAG, "url=" + response.raw().request().url());
                if (response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);
                    // As with products, accounts must be set before getBankAccount scans it in the
                    // next lines.
                    accounts = response.body();

                    ArrayAdapter<BankAccount> adapter = new ArrayAdapter<BankAccount>(MeterReadingActivity.this, android.R.layout.simple_spinner_item, accounts);
                    spinnerAccounts.setAdapter(adapter);
                    spinnerAccounts.setSelection(adapter.getPosition(getBankAccount(meterReading.getBankAccount() )));
                    spinnerAccounts.setEnabled(false);

                } else {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        String error = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + error);
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<BankAccount>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // Runs while both requests may still be pending, so it only touches fields that come from
        // the reading itself, not the spinners.
        populateView();

        // Once the products adapter has a selection, this listener shows the reading's rate for
        // the reading's own product, and another product's selling price.
        spinnerProducts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For the reading's own product the rate is the reading's stored rate, formatted.
                // For any other product it is that product's selling price from String.valueOf,
                // without the decimal formatter.
                Product p = (Product) spinnerProducts.getSelectedItem();
                edtRate.setText(p.getId() == meterReading.getProductId() ? AppConst.DECIMAL_FORMATTER.format(meterReading.getRate()) : String.valueOf(p.getSelling_price()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        transfer_time.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the shown text does not parse, date stays 0 and the picker opens at the hour
                // and minute of epoch instant 0 in the device's time zone.
                long date = 0;
                try {
                    Date shownDate = DateHelper.TIME_FORMATTER.parse(transfer_time.getText()
                            .toString());
                    date = shownDate.getTime();
                } catch (ParseException e) {
                    Log.e(TAG,
                            "Error converting input dateNow to Date object");
                }

                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(date);
                // The final true asks the picker for the 24-hour mode. The chosen time comes back
                // through onTimeSet.
                TimePickerDialog tpd = TimePickerDialog.newInstance(
                        MeterReadingActivity.this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        true
                );

                tpd.show(getSupportFragmentManager(), "TimePickerDialog");

            }
        });

        transfer_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fallback as the time field: an unparseable date leaves 0, so the picker
                // opens on the epoch day.
                long date = 0;
                try {
                    Date shownDate = DateHelper.DATE_FORMATTER.parse(transfer_date.getText()
                            .toString());
                    date = shownDate.getTime();
                } catch (ParseException e) {
                    Log.e(TAG,
                            "Error converting input dateNow to Date object");
                }
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(date);
                // Calendar.MONTH is zero-based and is passed straight to the picker, which returns
                // it the same way to onDateSet.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        MeterReadingActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });


    }

    /**
     * Fills every field derived from the reading alone. The spinner selections are set separately
     * once their lists load.
     */
    private void populateView() {
        tvCustomer.setText(customer);
        edtInvoice.setText(String.valueOf(meterReading.getInvoiceId()));
        tvRef.setText(meterReading.getReference());
        // The total is worked out from quantity times rate, not read from the model. For example,
        // quantity 12.5 at rate 40 shows 500 in the formatter's pattern.
        total_amount.setText( AppConst.DECIMAL_FORMATTER.format(meterReading.getQuantity() * meterReading.getRate()));
        edtCurrentReading.setText( AppConst.DECIMAL_FORMATTER.format(meterReading.getCurrentReading()));
        edtRate.setText( AppConst.DECIMAL_FORMATTER.format(meterReading.getRate()));
        edtPrevReadings.setText( AppConst.DECIMAL_FORMATTER.format(meterReading.getPreviousReading()));
        tvQty.setText( AppConst.DECIMAL_FORMATTER.format(meterReading.getQuantity()));
        // The switch is on only when autoBill is exactly 1. Null, 0 or any other value leaves it
        // off.
        Boolean checked = false;
        if ( meterReading.getAutoBill() != null && meterReading.getAutoBill() == 1 ) {
            checked = true;
        }
        autoBill.setChecked(checked);
        // The date and time fields both come from the one billing date value and are formatted
        // separately.
        transfer_date.setText(DateHelper.DATE_FORMATTER.format(meterReading.getBillingDate()));
        transfer_time.setText(DateHelper.TIME_FORMATTER.format(meterReading.getBillingDate()));
    }

    /**
     * Linear scan that returns the first product with a matching id, or null when none matches. It
     * needs products to be non-null, which holds only after the products response has been
     * handled.
     */
    public Product getProduct(long id) {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == id) {
                return products.get(i);
            }
        }
        return null;
    }

    /**
     * Same first-match scan over accounts. It is only called from the accounts callback after
     * accounts has been assigned.
     */
    public BankAccount getBankAccount(long id) {
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getId() == id) {
                return accounts.get(i);
            }
        }
        return null;
    }

    /**
     * Scans the fixed payment-method list, which exists from early in onCreate, so this lookup
     * works before any network response.
     */
    public PaymentMethod getPaymentMethod(long id) {
        for (int i = 0; i < paymentMethods.size(); i++) {
            if (paymentMethods.get(i).getId() == id) {
                return paymentMethods.get(i);
            }
        }
        return null;
    }

    // main menu popup
    public boolean onCreateOptionsMenu( Menu menu ) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_meter_reading_crud, menu);
        return true;
    }

    public boolean onOptionsItemSelected( MenuItem item ) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Bill and delete both pass through a confirmation dialog first, while edit opens the edit
        // screen right away. Any other item id is left to the superclass.
        switch (id) {
            case R.id.action_bill:
                warn_then_act(
                        "System doesnt check if the reading is already billed.  Check the risk of double billing",
                        "bill");
                break;
            case R.id.action_delete:
                warn_then_act(
                        "Please check if the reading is already billed before deleting",
                        "delete");
                break;
            case R.id.action_edit:
                edit();
                break;
            default:
                break;
        }

        // The superclass result is returned for every item, including the three handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The caution text goes into a custom TextView while the dialog message holds the question.
     * Only the exact strings "bill" and "delete" trigger an action on Yes, so any other value
     * makes Yes do nothing.
     */
    private void warn_then_act(String message, String action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView textView = new TextView(this);
        textView.setText(message);
        builder.setMessage("Do you still want to continue").setView(textView)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if ("bill".equals(action)) {
                            bill();
                        } else if ( "delete".equals(action) ) {
                            delete();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // No only closes the dialog, with no request sent.
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
    }

    /**
     * Sends the reading's id with the session token. The Integer body of a successful response is
     * not read, and only a toast with the reading's reference is shown.
     */
    private void bill() {
        Call<Integer> call = RetrofitClient.getInstance().getMyApi().bill_meter_reading(SessionManager.getInstance(MeterReadingActivity.this).getAuthToken(), meterReading.getId());
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);

                    Toast.makeText(getApplicationContext(), "Reading #" + meterReading.getReference() + " billed", Toast.LENGTH_LONG).show();
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        // Same error-body handling as the list requests: the nested error message
                        // is shown if present, otherwise the parse exception's message.
                        String error = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + error);
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void edit() {

        // The edit screen gets the reading under the same "MR" key this activity reads.
        Intent intent = new Intent(MeterReadingActivity.this, EditMeterReadingActivity.class);
        intent.putExtra("MR", this.meterReading);
        // All original extras are copied across, so "customer" and any other keys reach the edit
        // screen as well.
        intent.putExtras(this.bundle);
        startActivity(intent);
    }

    private void delete() {
        // Deletes by the reading's id. On success a toast names the reference, and this screen is
        // not closed.
        Call<SuccessResponse> call = RetrofitClient.getInstance().getMyApi().deleteMeter_readings(SessionManager.getInstance(MeterReadingActivity.this).getAuthToken(), meterReading.getId());

        call.enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if (response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Reading #" + meterReading.getReference() + " Deleted", Toast.LENGTH_LONG).show();
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        String error = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + error);
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever the composite holds when the activity goes away. super.onDestroy runs
        // first.
        disposable.dispose();
    }

    /**
     * The snackbar stays until dismissed, because of LENGTH_INDEFINITE. Its "Ok" action runs
     * whatever listener snackaction holds.
     */
    public void error(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE)
                .setAction("Ok", snackaction)
                .setActionTextColor(Color.WHITE)
                .show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // A fresh calendar is built just to format the picked day. monthOfYear is zero-based, so 0
        // shows January.
        Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        this.transfer_date.setText(DateHelper.DATE_FORMATTER.format(cal.getTime()));
        // Only year, month and day change here. Because mDate and mTime are one instance, a time
        // set earlier is kept.
        this.mDate.set(Calendar.YEAR, year);
        this.mDate.set(Calendar.MONTH, monthOfYear);
        this.mDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Year, month and day are zero here because only the hour and minute are formatted. For
        // example, 14 and 5 format as the formatter's rendering of 14:05.
        Calendar cal = new GregorianCalendar(0, 0, 0, hourOfDay, minute);
        this.transfer_time.setText(DateHelper.TIME_FORMATTER.format(cal.getTime()));
        // Only hour and minute are set on the shared calendar. The picker's seconds argument is
        // ignored.
        this.mTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        this.mTime.set(Calendar.MINUTE, minute);
    }

}
