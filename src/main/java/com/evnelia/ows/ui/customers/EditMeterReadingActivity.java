/*
 * Lets the user edit a meter reading passed in the intent and save it back to the server with a
 * PUT request. onCreate fills the form from the reading, then loads products and bank accounts
 * asynchronously and selects the reading's own entries when each list arrives. Text watchers on
 * the three numeric fields call refresh_edits. It keeps the parsed readings, quantity and total in
 * fields that the submit handler later copies into the reading. The date and time pickers write
 * into the shared Calendar, and submit combines its fields into the new billing date before
 * putMeterReading sends the record.
 */
package com.evnelia.ows.ui.customers;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class EditMeterReadingActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private static final String TAG = "CreateMeterReadingActivity";
    LinearLayout btnSubmit;
    TextView transfer_date, transfer_time;
    ProgressBar mProgressBar;
    UserModel user;
    AppCompatSpinner spinnerProducts, spinnerAccounts, spinnerPaymentMethods;
    private List<Product> products;
    private List<BankAccount> accounts;
    private List<PaymentMethod> paymentMethods;
    private Calendar mDate;
    private Calendar mTime;
    private CompositeDisposable disposable;
    SharedPreferences settings;
    private Bundle bundle;
    View.OnClickListener snackaction;
    TextView total_amount, tvQty, tvAmount, tvCustomer, tvRef;
    EditText edtCurrentReading, edtPrevReadings, edtRate, edtInvoice;
    /**
     * These hold the last successfully parsed values and are written only by refresh_edits; qty is
     * current minus previous reading, totalSales is qty times rate, and the submit handler copies
     * them into the reading.
     */
    double currReading = 0, prevReading = 0, rate = 0, qty = 0, totalSales = 0;
    private String customer;
    SwitchCompat autoBill;
    /**
     * meterReading is the record being edited; submit changes it in place and the same object is
     * sent as the PUT body.
     */
    private MeterReadingModel lastMeterReading, meterReading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_meter_reading);
        // The "MR" extra must be present, because the billing date below and populateView read it
        // at once with no null check.
        meterReading = (MeterReadingModel) getIntent().getSerializableExtra("MR");
        bundle = getIntent().getExtras();
        // The customer name is optional; without the extra, customer stays null.
        if (bundle != null && bundle.containsKey("customer")) {
            customer = bundle.getString("customer", "");
        }
        Date dateNow = new Date(System.currentTimeMillis());
        // mDate and mTime refer to one Calendar object, so onDateSet and onTimeSet both write into
        // it. It starts at the reading's billing date, until a picker changes it.
        mDate = mTime = Calendar.getInstance();
        mDate.setTime(meterReading.getBillingDate());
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
        edtInvoice = findViewById(R.id.edtInvoice);
        edtRate = findViewById(R.id.edtRate);
        edtPrevReadings = findViewById(R.id.edtPrevReadings);
        tvQty = findViewById(R.id.tvQty);
        tvAmount = findViewById(R.id.tvAmount);
        autoBill = findViewById(R.id.autoBill);

        // Only the current reading gets this input filter; previous reading and rate accept
        // whatever the layout allows.
        edtCurrentReading.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 3)});

        // populateView runs before any text watcher is attached, so filling the fields does not
        // call refresh_edits, and the numeric fields stay at zero until a watcher or the submit
        // handler runs it.
        this.populateView();

        //payment methods
        paymentMethods = new ArrayList<>();
        // The payment methods are a fixed list of two entries built here, so getPaymentMethod can
        // be called right away; a stored id matching neither entry gives null.
        paymentMethods.add(new PaymentMethod(4, "LIQ", "Cash"));
        paymentMethods.add(new PaymentMethod(54, "MPE", "Mpesa"));
        final ArrayAdapter<PaymentMethod> payAdapter = new ArrayAdapter<PaymentMethod>(this,
                android.R.layout.simple_spinner_item, paymentMethods);
        spinnerPaymentMethods.setAdapter(payAdapter);
        spinnerPaymentMethods.setSelection(payAdapter.getPosition(getPaymentMethod(meterReading.getPaymentMethod())));
        spinnerPaymentMethods.setEnabled(true);

        disposable = new CompositeDisposable();


        //products

        Map<String, String> data = new HashMap<>();
        // Both list requests send the session's limit as their only parameter; their callbacks run
        // after onCreate returns, so the two spinners stay empty until then.
        data.put("limit", SessionManager.getInstance(EditMeterReadingActivity.this).getLimit());
        Call<List<Product>> productsCall = RetrofitClient
                .getInstance()
                .getMyApi()
                .products(SessionManager.getInstance(this).getAuthToken(), data);

        productsCall.enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, retrofit2.Response<List<Product>> response) {
                Log.d(TAG, "url=" + response.raw().request().url());
                if (response.isSuccessful()) {
                    // Each of the two list responses hides the bar, so it disappears when the
                    // first request finishes, not when both have.
                    mProgressBar.setVisibility(View.GONE);
                    // products stays null until this callback runs, and getProduct is only called
                    // after it has been set here.
                    products = response.body();

                    ArrayAdapter<Product> adapter = new ArrayAdapter<Product>(EditMeterReadingActivity.this,
                            android.R.layout.simple_spinner_item, products);
                    spinnerProducts.setAdapter(adapter);
                    // The selection made here goes through the item-selected listener set below,
                    // which refills the rate field; the rate watcher then recomputes quantity and
                    // total.
                    spinnerProducts.setSelection(adapter.getPosition(getProduct(meterReading.getProductId())));
                    spinnerProducts.setEnabled(true);

                } else {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        // Error bodies are read as an "error" object holding a "message"; any
                        // other shape, or a body that cannot be read, lands in the catch and shows
                        // the exception message instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String err = jObjError.getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + err);
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Product>> call, Throwable t) {
                // After a failure the spinner has no adapter, so the submit check sees no selected
                // product and refuses to save.
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        //retrofit accounts
        Map<String, String> data_accounts = new HashMap<>();
        data_accounts.put("limit", SessionManager.getInstance(EditMeterReadingActivity.this).getLimit());
        Call<List<BankAccount>> baCall = RetrofitClient
                .getInstance()
                .getMyApi()
                .bank_accounts(SessionManager.getInstance(this).getAuthToken(), data_accounts);

        baCall.enqueue(new Callback<List<BankAccount>>() {
            @Override
            public void onResponse(Call<List<BankAccount>> call, retrofit2.Response<List<BankAccount>> response) {
                Log.d(TAG, "url=" + response.raw().request().url());
                if (response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);
                    // accounts stays null until this callback, and getBankAccount is only called
                    // after it is set here.
                    accounts = response.body();

                    ArrayAdapter<BankAccount> adapter = new ArrayAdapter<BankAccount>(EditMeterReadingActivity.this,
                            android.R.layout.simple_spinner_item, accounts);
                    spinnerAccounts.setAdapter(adapter);
                    spinnerAccounts.setSelection(adapter.getPosition(getBankAccount(meterReading.getBankAccount())));
                    spinnerAccounts.setEnabled(true);

                } else {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String err = jObjError.getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + err);
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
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

        spinnerProducts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Product p = (Product) spinnerProducts.getSelectedItem();
                // The reading's own product keeps the reading's rate; another takes its price.
                edtRate.setText(String.valueOf(p.getId() == meterReading.getProductId() ? meterReading.getRate() : p.getSelling_price()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text in any numeric field, or a spinner with no selected item, such as a
                // list that failed to load, stops the save; the invoice field may stay empty.
                if (edtCurrentReading.getText().toString().equals("") || edtPrevReadings.getText().toString().equals("") || edtRate.getText().toString().equals("") || spinnerAccounts.getSelectedItem() == null || spinnerProducts.getSelectedItem() == null || spinnerPaymentMethods.getSelectedItem() == null) {
                    error("Fill all data");
                } else {
                    // Re-reads all three fields so the check and the saved values use the current
                    // text, not what the last watcher call left. A field that isn't a number yet,
                    // such as ".", is not filled.
                    if (!refresh_edits()) {
                        error("Fill all data");
                    } else if (qty < 0) {
                        error("Quantity cannot be less than 0!");
                    } else {
                        BankAccount a = (BankAccount) spinnerAccounts.getSelectedItem();
                        Product p = (Product) spinnerProducts.getSelectedItem();
                        // mDate and mTime are the same Calendar, so this copies its date and time
                        // fields. The pickers never set seconds, so they keep the original billing
                        // date's value, and milliseconds become zero in the new calendar.
                        Calendar cal1 = new GregorianCalendar(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH), mTime.get(Calendar.HOUR_OF_DAY), mTime.get(Calendar.MINUTE), mTime.get(Calendar.SECOND));

                        meterReading.setAutoBill(autoBill.isChecked() ? 1 : 0);
                        meterReading.setBillingDate(cal1.getTime());
                        meterReading.setCurrentReading(currReading);
                        meterReading.setPreviousReading(prevReading);
                        meterReading.setQuantity(qty);
                        meterReading.setPaymentMethod(((PaymentMethod) spinnerPaymentMethods.getSelectedItem()).getId());
                        meterReading.setRate(rate);
                        meterReading.setBankAccount(a.getId());
                        meterReading.setProductId(p.getId());
                        // An empty invoice field is sent as invoice id 0.
                        Long invId =edtInvoice.getText().toString().equals("")?0L:Long.valueOf(edtInvoice.getText().toString());
                        meterReading.setInvoiceId(invId);

                        // putMeterReading's callbacks hide the bar again on both success and
                        // failure.
                        mProgressBar.setVisibility(View.VISIBLE);
                        // The activity stays open after the request; the outcome is only shown as
                        // a toast.
                        putMeterReading(meterReading);
                    }
                }
            }
        });
        //transfer_time
        transfer_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the shown text cannot be parsed, the timestamp stays 0, and the picker opens
                // at the hour and minute of epoch zero in the device time zone.
                long timeStamp = 0L;
                try {
                    Date date = DateHelper.TIME_FORMATTER.parse(transfer_time.getText().toString());
                    timeStamp = date.getTime();
                } catch (ParseException e) {
                    Log.e(TAG, "Error converting input dateNow to Date object");
                }
                //Use Calendar.getInstance() if you want current Time as initial Time
                Calendar mcurrentTime = Calendar.getInstance();
                mcurrentTime.setTimeInMillis(timeStamp);

                TimePickerDialog tpd = TimePickerDialog.newInstance(EditMeterReadingActivity.this,
                        mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), true);
                tpd.show(getSupportFragmentManager(), "TimePickerDialog");
            }
        });

        //transfer date
        transfer_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the date shown in the label. The label and mDate are both
                // set from the same billing date and the same onDateSet callback, so they stay in
                // step.
                long timeStamp = 0L;
                try {
                    Date date = DateHelper.DATE_FORMATTER.parse(transfer_date.getText().toString());
                    timeStamp = date.getTime();
                } catch (ParseException e) {
                    Log.e(TAG, "Error converting input dateNow to Date object");
                }
                // Calendar.getInstance can be used to get current dateNow as an initial date
                Calendar mCurrentDate = Calendar.getInstance();
                mCurrentDate.setTimeInMillis(timeStamp);
                // The month is passed zero-based, as Calendar gives it, and onDateSet stores the
                // returned month straight into Calendar.MONTH, so both ends use the same base.
                DatePickerDialog dpd = DatePickerDialog.newInstance(EditMeterReadingActivity.this, mCurrentDate.get(Calendar.YEAR), mCurrentDate.get(Calendar.MONTH), mCurrentDate.get(Calendar.DAY_OF_MONTH));
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });

        edtPrevReadings.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field does not recompute: empty text is skipped here, and
                // refresh_edits would keep the old value anyway.
                if (charSequence.length() != 0) {
                    refresh_edits();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtCurrentReading.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    refresh_edits();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    refresh_edits();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void populateView() {
        tvCustomer.setText(customer);
        tvRef.setText(meterReading.getReference());
        edtInvoice.setText(String.valueOf(meterReading.getInvoiceId()));
        // The total first comes from the stored quantity and rate; tvAmount stays untouched until
        // refresh_edits first runs.
        total_amount.setText(AppConst.DECIMAL_FORMATTER.format(meterReading.getQuantity() * meterReading.getRate()));
        edtCurrentReading.setText(String.valueOf(meterReading.getCurrentReading()));
        edtRate.setText(String.valueOf(meterReading.getRate()));
        edtPrevReadings.setText(String.valueOf(meterReading.getPreviousReading()));
        tvQty.setText(AppConst.DECIMAL_FORMATTER.format(meterReading.getQuantity()));
        Boolean checked = false;
        // A null auto-bill value counts as off; only 1 checks the switch, and submit writes it
        // back as 1 or 0.
        if (meterReading.getAutoBill() != null && meterReading.getAutoBill() == 1) {
            checked = true;
        }
        autoBill.setChecked(checked);
        // Both labels come from the billing date, and the click handlers parse these texts to
        // choose where each picker opens.
        transfer_date.setText(DateHelper.DATE_FORMATTER.format(meterReading.getBillingDate()));
        transfer_time.setText(DateHelper.TIME_FORMATTER.format(meterReading.getBillingDate()));
    }

    private boolean refresh_edits() {
        // An empty field keeps the last parsed value instead of falling back to zero. A number
        // still being typed, such as ".", keeps the last values and totals, and gives false.
        try {
            if (!edtCurrentReading.getText().toString().isEmpty()) {
                // Math.abs drops a typed minus sign, so "-5" is read as 5.
                currReading = Math.abs(Double.parseDouble(edtCurrentReading.getText().toString()));
            }
            if (!edtPrevReadings.getText().toString().isEmpty()) {
                prevReading = Math.abs(Double.parseDouble(edtPrevReadings.getText().toString()));
            }
            if (!edtRate.getText().toString().isEmpty()) {
                rate = Math.abs(Double.parseDouble(edtRate.getText().toString()));
            }
        } catch (NumberFormatException e) {
            return false;
        }

        // For example, current 1250.5, previous 1200 and rate 120 give qty 50.5 and total 6060,
        // shown as "50.50" and "6060.00".
        qty = (currReading - prevReading);
        totalSales = (qty * rate);
        // String.format without a locale uses the device default, so the decimal separator follows
        // it.
        tvQty.setText(String.format("%.2f", qty));
        tvAmount.setText(String.format("%.2f", totalSales));
        total_amount.setText(String.format("%.2f", totalSales));
        return true;
    }

    /**
     * A linear search that returns the first product with the id, or null; it reads products, so
     * it may only run after the products response has set the list.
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
     * A linear search like getProduct over accounts, returning the first match or null; it needs
     * the accounts response to have set the list.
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
     * A linear search over the fixed payment list built in onCreate, returning the first match or
     * null.
     */
    public PaymentMethod getPaymentMethod(long id) {
        for (int i = 0; i < paymentMethods.size(); i++) {
            if (paymentMethods.get(i).getId() == id) {
                return paymentMethods.get(i);
            }
        }
        return null;
    }

    /**
     * Sends the whole edited record under its own id and only reports the outcome; the form and
     * the reading keep their edited values either way.
     */
    private void putMeterReading(MeterReadingModel meterReading) {


        //retrofit
        Call<MeterReadingModel> mrPutCall = RetrofitClient
                .getInstance()
                .getMyApi()
                .putMeter_readings(SessionManager.getInstance(EditMeterReadingActivity.this).getAuthToken(), meterReading.getId(), meterReading);

        mrPutCall.enqueue(new Callback<MeterReadingModel>() {
            @Override
            public void onResponse(Call<MeterReadingModel> call, retrofit2.Response<MeterReadingModel> response) {
                // The bar is hidden before the outcome is checked, so it goes away on every
                // response.
                mProgressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    //just displays the message when everything worked fine
                    MeterReadingModel mr = response.body();
                    // The success message uses the reference from the server's reply, not from the
                    // local object.
                    Toast.makeText(getApplicationContext(), "Meter Reading #:" + mr.getReference() + " updated", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String err = jObjError.getJSONObject("error").getString("message");
                        Log.d(TAG, "err=" + err);
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MeterReadingModel> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is created in onCreate, which always runs before this.
        disposable.dispose();
    }

    public void error(String msg) {
        // Shows the message over the activity's root content view, with an "Ok" action bound to
        // the snackaction field.
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).setAction("Ok", snackaction).setActionTextColor(Color.WHITE).show();
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // cal1 only formats the label; the shared calendar is updated field by field, so its time
        // of day survives a date change.
        Calendar cal1 = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        transfer_date.setText(DateHelper.DATE_FORMATTER.format(cal1.getTime()));
        mDate.set(Calendar.YEAR, year);
        mDate.set(Calendar.MONTH, monthOfYear);
        mDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Only the hour and minute of cal1 matter, since it is used just to format the label. The
        // picker's seconds are not stored, so mTime keeps its previous seconds.
        Calendar cal1 = new GregorianCalendar(0, 0, 0, hourOfDay, minute);
        transfer_time.setText(DateHelper.TIME_FORMATTER.format(cal1.getTime()));
        mTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mTime.set(Calendar.MINUTE, minute);

    }
}
