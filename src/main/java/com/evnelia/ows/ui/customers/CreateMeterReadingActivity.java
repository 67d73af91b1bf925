/*
 * Records a meter reading for one meter and customer, passed in as intent extras, and posts it to
 * the server. On creation it starts three requests at once: the meter's latest reading, which
 * becomes the previous reading, the product list and the bank account list. Each of the three
 * fills a field or spinner and hides the progress bar when it returns. Text watchers on the
 * current-reading and rate fields call refresh_edits, which keeps qty, rate and totalSales and
 * their labels current. The submit button reruns that step, checks the inputs and sends a
 * MeterReadingModel through postMeterReading, while the date and time pickers write back into the
 * Calendar that supplies the billing date. A separate RxJava path posts and then validates a
 * SalesInvoice, holding its subscription in a CompositeDisposable that onDestroy disposes.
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
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.evnelia.ows.R;
import com.evnelia.ows.core.Api;
import com.evnelia.ows.core.DateHelper;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.BankAccount;
import com.evnelia.ows.model.ErrorResponse;
import com.evnelia.ows.model.MeterReadingModel;
import com.evnelia.ows.model.PaymentMethod;
import com.evnelia.ows.model.Product;
import com.evnelia.ows.model.SalesInvoice;
import com.evnelia.ows.model.UserModel;
import com.evnelia.ows.utils.DecimalDigitsInputFilter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implements both picker listeners so the date and time dialogs opened from the labels report back
 * to onDateSet and onTimeSet.
 */
public class CreateMeterReadingActivity extends AppCompatActivity implements
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    private static final String TAG = "CreateMeterReadingActivity";

    SharedPreferences settings;
    UserModel user;

    /**
     * onCreate assigns mDate and mTime the same Calendar, so both pickers change one object, and
     * submit reads the date fields and the time fields from it.
     */
    private Calendar mDate;
    private Calendar mTime;

    View.OnClickListener snackaction;
    private CompositeDisposable disposable;

    ProgressBar mProgressBar;

    TextView transfer_date;

    TextView transfer_time;

    TextView total_amount;

    AppCompatSpinner spinnerProducts;

    AppCompatSpinner spinnerAccounts;

    TextView tvCustomer;

    AppCompatSpinner spinnerPaymentMethods;

    EditText edtCurrentReading;

    EditText edtRate;

    TextView edtPrevReadings;

    TextView tvQty;

    TextView tvAmount;

    EditText edtQty;

    SwitchCompat autoBill;

    LinearLayout btnSubmit;

    private MeterReadingModel lastMeterReading;
    private MeterReadingModel meterReading;

    /**
     * Stays 0 when the meter has no earlier reading, so the whole first reading counts as
     * quantity.
     */
    private double prevReading = 0 ;
    /**
     * currReading, qty and totalSales are written only by refresh_edits, and rate by the rate
     * watcher and again on submit; submit calls refresh_edits first so these match the fields.
     */
    private double currReading;
    private double qty;
    private double rate;
    private double totalSales;


    /**
     * Products and accounts come from server responses and back the spinners' adapters;
     * paymentMethods is the fixed two-entry list built in onCreate.
     */
    private List<Product> products;
    private List<BankAccount> accounts;
    private List<PaymentMethod> paymentMethods;

    /**
     * Both come from the launching intent's extras: meterId filters the previous-reading query and
     * socid is sent with the reading.
     */
    long meterId;
    long socid;

    private String customer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_meter_reading2);
        Bundle b = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so the caller must supply
        // meter_id, socid and customer or onCreate fails here.
        meterId = b.getLong( "meter_id");
        socid = b.getLong("socid");
        customer = b.getString("customer");
        Date dateNow = new Date (System.currentTimeMillis());
        // The chained assignment makes mTime and mDate one Calendar set to now.
        mTime= mDate= Calendar.getInstance();
        mProgressBar=findViewById(R.id.simpleProgressBar);

        transfer_date=findViewById(R.id.transfer_date);
        transfer_time=findViewById(R.id.transfer_time);
        total_amount=findViewById(R.id.total_amount);
        spinnerProducts=findViewById(R.id.spinnerProducts);
        spinnerAccounts=findViewById(R.id.spinnerAccounts);
        tvCustomer=findViewById(R.id.tvCustomer);
        spinnerPaymentMethods=findViewById(R.id.spinnerPaymentMethods);
        edtCurrentReading=findViewById(R.id.edtCurrentReading);
        edtRate=findViewById(R.id.edtRate);
        edtPrevReadings=findViewById(R.id.edtPrevReadings);
        tvQty=findViewById(R.id.tvQty);
        tvAmount=findViewById(R.id.tvAmount);
        autoBill=findViewById(R.id.autoBill);


        edtCurrentReading.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(5,3) });

        // The previous reading is shown, not typed; only the server response and refresh_edits
        // write it.
        edtPrevReadings.setEnabled(false);
        tvCustomer.setText(customer);

        paymentMethods=new ArrayList<>();
        // The numeric id is what submit sends as the payment method, and the spinner shows each
        // item's toString.
        paymentMethods.add(new PaymentMethod(4,"LIQ","Cash"));
        paymentMethods.add(new PaymentMethod(54,"MPE","Mpesa"));

        ArrayAdapter<PaymentMethod> payAdapter = new ArrayAdapter<PaymentMethod>(this, android.R.layout.simple_spinner_item, paymentMethods);
        spinnerPaymentMethods.setAdapter(payAdapter);



        // Created before any Rx work so postInvoice can add to it and onDestroy can dispose it.
        this.disposable = new CompositeDisposable();

        // Latest reading of this meter, used as the previous reading
        Map<String, String> request=new HashMap<>();
        request.put("limit","1");
        // Sorting on billing date and then rowid, both descending, puts the newest reading first
        // even when two share a billing date.
        request.put("sortfield","t.billing_date,t.rowid");
        request.put("sortorder","DESC,DESC");
        request.put("sqlfilters","t.fk_meter = "+this.meterId);


        // enqueue returns at once; Retrofit on Android runs the callbacks on the main thread, so
        // they can update views directly.
        Call<List<MeterReadingModel>> call= RetrofitClient.getInstance()
                .getMyApi().meter_readings(SessionManager.getInstance(this).getAuthToken(),request);
        call.enqueue(new Callback<List<MeterReadingModel>>() {
            @Override
            public void onResponse(Call<List<MeterReadingModel>> call, Response<List<MeterReadingModel>> response) {
                Log.d(TAG,"url="+response.raw().request().url());
                if(response.isSuccessful()){
                    mProgressBar.setVisibility(View.GONE);
                    List<MeterReadingModel> mr=response.body();
                    // An empty list leaves prevReading at 0, and the field then shows 0.0.
                    if(mr.size() > 0){
                        prevReading = mr.get(0).getCurrentReading();
                    }
                    edtPrevReadings.setText(String.valueOf(prevReading));
                }else{
                    mProgressBar.setVisibility(View.GONE);

                    try{

                        // The error body is expected as JSON with an error.message string; any
                        // other shape throws here, and the catch shows the exception's message
                        // instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String err=jObjError.getJSONObject("error").getString("message");
                        Log.d(TAG,"err="+err);
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();

                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<List<MeterReadingModel>> call, Throwable t) {
                // All three requests hide the same progress bar, so it disappears when the first
                // of them ends, with or without success.
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, t.getMessage(), t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        Map<String, String> requestProducts=new HashMap<>();
        // The page size for the product list comes from the session settings.
        requestProducts.put("limit",SessionManager.getInstance(this).getLimit());

        Call<List<Product>> productsCall= RetrofitClient.getInstance()
                .getMyApi().products(SessionManager.getInstance(this).getAuthToken(),requestProducts);
        productsCall.enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {

                Log.d(TAG,"url="+response.raw().request().url());

                if(response.isSuccessful()){
                    mProgressBar.setVisibility(View.GONE);
                    products=response.body();

                    ArrayAdapter<Product> adapter = new ArrayAdapter<Product>(CreateMeterReadingActivity.this, android.R.layout.simple_spinner_item, products);
                    spinnerProducts.setAdapter(adapter);

                }else{
                    mProgressBar.setVisibility(View.GONE);
                    try{

                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String err=jObjError.getJSONObject("error").getString("message");
                        Log.d(TAG,"err="+err);
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();

                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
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

        Map<String, String> requestAccounts=new HashMap<>();
        requestAccounts.put("limit", SessionManager.getInstance(this).getLimit());

        Call<List<BankAccount>> baCall= RetrofitClient.getInstance()
                .getMyApi().bank_accounts(SessionManager.getInstance(this).getAuthToken(),requestAccounts);
        baCall.enqueue(new Callback<List<BankAccount>>() {
            @Override
            public void onResponse(Call<List<BankAccount>> call, Response<List<BankAccount>> response) {
                Log.d(TAG,"url="+response.raw().request().url());

                if(response.isSuccessful()) {
                    mProgressBar.setVisibility(View.GONE);
                    accounts=response.body();

                    ArrayAdapter<BankAccount> adapter = new ArrayAdapter<BankAccount>(CreateMeterReadingActivity.this, android.R.layout.simple_spinner_item, accounts);
                    spinnerAccounts.setAdapter(adapter);
                }else{
                    mProgressBar.setVisibility(View.GONE);
                    try{

                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String err=jObjError.getJSONObject("error").getString("message");
                        Log.d(TAG,"err="+err);
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();

                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<BankAccount>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG,t.getMessage(),t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // These labels only show the date and time; the billing date itself is read from mDate and
        // mTime, which also start at now.
        transfer_date.setText(DateHelper.DATE_FORMATTER.format(dateNow));
        transfer_time.setText(DateHelper.TIME_FORMATTER.format(dateNow));

        spinnerProducts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Product p= (Product) spinnerProducts.getSelectedItem();
                // Writing the rate field fires the rate watcher, which parses it and calls
                // refresh_edits, so picking a product also updates quantity and totals.
                edtRate.setText(String.valueOf(p.getSelling_price()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSubmit=findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Spinners have no selection until their list has arrived and is non-empty, so
                // this also stops submits made before the products and accounts load.
                if(
                        edtCurrentReading.getText().toString().equals("") ||
                        edtRate.getText().toString().equals("") ||
                        spinnerAccounts.getSelectedItem() == null ||
                        spinnerProducts.getSelectedItem() == null ||
                        spinnerPaymentMethods.getSelectedItem() == null
                ){
                    error("Fill all data");
                    return;
                }



                // Recomputes qty from the latest field text before the negative check. Without it,
                // the check would use the value from the last keystroke. A reading that isn't a
                // number yet, such as ".", is not filled.
                if(!refresh_edits()){
                    error("Fill all data");
                    return;
                }

                // qty is negative when the current reading is below the previous one, e.g. 95
                // after 120 gives -25.
                if(qty < 0){
                    error("Quantity cannot be less than 0!");
                    return;
                }

                try {
                    // Parsed from the field rather than taken from rate, because the watcher
                    // leaves rate unchanged on text it cannot parse.
                    rate = Double.parseDouble(edtRate.getText().toString());
                } catch (NumberFormatException e) {
                    error("Fill all data");
                    return;
                }

                BankAccount account = (BankAccount) spinnerAccounts.getSelectedItem();
                Product product = (Product) spinnerProducts.getSelectedItem();

                meterReading = new MeterReadingModel();

                // Takes year, month and day and then hour, minute and second from the shared
                // calendar; onTimeSet sets only hour and minute, so picking 14:05 keeps the
                // seconds from when the screen opened.
                Calendar cal = new GregorianCalendar(mDate.get(Calendar.YEAR),mDate.get(Calendar.MONTH),mDate.get(Calendar.DAY_OF_MONTH) ,mTime.get(Calendar.HOUR_OF_DAY),mTime.get(Calendar.MINUTE),mTime.get(Calendar.SECOND));

                // The server receives 1 when the auto-bill switch is on, otherwise 0.
                meterReading.setAutoBill(autoBill.isChecked() ? 1 : 0);
                meterReading.setBillingDate(cal.getTime());
                meterReading.setCurrentReading(currReading);
                meterReading.setPreviousReading(prevReading);



                meterReading.setMeterId(meterId);
                meterReading.setReference(socid + "-" + DateHelper.getDateStrFromTime(cal.getTimeInMillis()));
                meterReading.setQuantity(qty);
                meterReading.setPaymentMethod(((PaymentMethod) spinnerPaymentMethods.getSelectedItem()).getId());
                meterReading.setRate(rate);
                meterReading.setBankAccount(account.getId());
                meterReading.setProductId(product.getId());
                meterReading.setSocId(socid);
                // This replaces the socid-and-date reference set above, so the request carries
                // "(PROV)" together with status 0.
                meterReading.setReference("(PROV)");
                meterReading.setStatus(0);

                // The postMeterReading callbacks hide the bar again on every outcome.
                mProgressBar.setVisibility(View.VISIBLE);
                postMeterReading(meterReading);

            }
        });




        edtCurrentReading.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                if ( s.length() != 0) {
                    refresh_edits() ;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtRate.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                // Only non-empty text is parsed. Clearing the field, or a number still being typed
                // such as ".", leaves the rate at its previous value.
                if ( s.length() != 0) {
                    try {
                        rate = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Runs only after a successful parse, so the totals use the new rate.
                    refresh_edits() ;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        transfer_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the label cannot be parsed, dateMillis stays 0 and the picker opens at the
                // epoch's hour in local time.
                long dateMillis = 0;
                try {
                    // The label holds only a time, so the parsed Date is used just for its hour
                    // and minute.
                    Date date = DateHelper.TIME_FORMATTER.parse(transfer_time.getText().toString());
                    dateMillis = date.getTime();
                } catch (ParseException e) {
                    Log.e(TAG,"Error converting input dateNow to Date object");
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dateMillis);
                TimePickerDialog tpd = TimePickerDialog.newInstance(CreateMeterReadingActivity.this,
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                tpd.show(getSupportFragmentManager(), "TimePickerDialog");
            }
        });

        transfer_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the label cannot be parsed, timeMillis stays 0 and the picker opens at the
                // epoch date in local time.
                long timeMillis = 0;
                try {
                    Date date = DateHelper.DATE_FORMATTER.parse(transfer_date.getText().toString());
                    timeMillis = date.getTime();
                } catch (ParseException e) {
                    Log.e(TAG,"Error converting input dateNow to Date object");
                }

                final Calendar now = Calendar.getInstance();
                now.setTimeInMillis(timeMillis);
                final DatePickerDialog dpd = DatePickerDialog.newInstance( CreateMeterReadingActivity.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });

    }

    private void postMeterReading(MeterReadingModel meterReading){
        // create_validate answers with the new reading's id; after success the screen stays open,
        // while postInvoice finishes the activity.
        Call<Integer> mrPostCall = RetrofitClient.getInstance()
                .getMyApi().create_validate(SessionManager.getInstance(this).getAuthToken(),meterReading);
        mrPostCall.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // Hidden before the outcome is checked, so it goes away on success and on an error
                // response alike.
                mProgressBar.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    Integer id = response.body();
                    Toast.makeText(getApplicationContext(), "Meter Reading #:" + id + " posted", Toast.LENGTH_LONG).show();

                }else{
                    try{

                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String err=jObjError.getJSONObject("error").getString("message");
                        Log.d(TAG,"err="+err);
                        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();

                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG,t.getMessage(),t);
                Toast.makeText(getApplicationContext(), "An error has occurred:" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends a running invoice subscription so its callbacks no longer touch this
        // activity; the enqueued Retrofit calls are not held in it.
        this.disposable.dispose();
    }

    // Posts the invoice, then validates it using the returned id
    Single<Response<SalesInvoice>> validateInvoice(SalesInvoice inv) {
        Api api = RetrofitClient.getInstance()
                .getMyApi();
        // flatMap sends the validate request only after the post emits, using the id in its body;
        // an error from either request ends the chain in onError.
        return api.postInvoice(SessionManager.getInstance(this).getAuthToken(), inv).flatMap(integerResponse -> api.validateInvoice(SessionManager.getInstance(this).getAuthToken(), integerResponse.body()));
    }

    private void postInvoice(SalesInvoice salesInvoice){

        // The requests run on the io scheduler and the results return on the main thread, where
        // views are updated; adding the observer to disposable lets onDestroy cancel it.
        disposable.add(validateInvoice(salesInvoice).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<SalesInvoice>>() {
                    @Override
                    public void onSuccess(Response<SalesInvoice> salesInvoiceResponse) {
                        mProgressBar.setVisibility(View.GONE);

                        // A completed chain can still carry an unsuccessful HTTP response from the
                        // validate step, which the else branch reports.
                        if (salesInvoiceResponse.isSuccessful()) {

                            SalesInvoice inv = salesInvoiceResponse.body();
                            Toast.makeText(getApplicationContext(), "Invoice # " + inv.getRef() + " successfully posted", Toast.LENGTH_LONG).show();
                            // On success the activity closes, unlike after posting a meter
                            // reading.
                            finish();

                        } else {
                            try {
                                Log.v("Api Error result", salesInvoiceResponse.raw().request().url().toString());
                                JSONObject jObjError = new JSONObject(salesInvoiceResponse.errorBody().string());
                                String err = jObjError.getJSONObject("error").getString("message");
                                Log.d(TAG, "err=" + err);
                                Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();

                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an HttpException is reported to the user: its body is read into
                        // ErrorResponse with Gson and its message is shown through error().
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            Gson gson = new Gson();
                            TypeAdapter<ErrorResponse> adapter = gson.getAdapter(ErrorResponse.class);
                            try {
                                ErrorResponse error = adapter.fromJson(body.string());
                                Log.i(TAG, "Error:" + error.getError().getMessage());
                                error(error.getError().getMessage());
                                Log.e(TAG, e.getMessage(), e);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }));

    }

    /**
     * Shows msg in a Snackbar with an "Ok" action.
     */
    public void error(String msg){
        // The Snackbar is anchored to the activity's content root view, so it can be shown from
        // any callback.
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG)
                .setAction("Ok",snackaction)
                .setActionTextColor(Color.WHITE)
                .show();
    }

    // Recomputes quantity and totals from the readings and rate
    private boolean refresh_edits() {
            if (!edtCurrentReading.getText().toString().isEmpty()) {
                // The sign is dropped, so "-130" is treated as 130. When the field is empty,
                // currReading keeps its last value (0 before any entry), and so do the totals
                // while a number is still being typed, such as ".", which gives false.
                try {
                    currReading = Math.abs(Double.parseDouble(edtCurrentReading.getText().toString()));
                } catch (NumberFormatException e) {
                    return false;
                }

            }
            // Example: previous 120.5 and current 130.25 give qty 9.75, and at rate 50 totalSales
            // is 487.5, shown as 487.50.
            qty =   currReading -  prevReading ;
            totalSales = qty * rate;


            edtPrevReadings.setText(String.valueOf(prevReading));
            // String.format uses the device's default locale, so the decimal separator may be a
            // comma.
            tvQty.setText(String.format("%.2f", qty));
            tvAmount.setText(String.format("%.2f",totalSales));

        // total_amount shows the same total as tvAmount.
        total_amount.setText(String.format("%.2f", totalSales));
        // true means the values were recomputed; an empty reading field also counts, using the
        // last currReading.
        return true;

    }



    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear goes straight into Calendar, which counts months from 0.
        Calendar cal = new GregorianCalendar(year,monthOfYear,dayOfMonth);
        transfer_date.setText(DateHelper.DATE_FORMATTER.format(cal.getTime()));

        // mDate is the same object as mTime, so changing the date here keeps the chosen time.
        mDate.set(Calendar.YEAR, year);
        mDate.set(Calendar.MONTH, monthOfYear);
        mDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Only hour and minute matter here; this calendar just feeds the time formatter for the
        // label.
        Calendar cal = new GregorianCalendar(0,0,0,hourOfDay,minute);
        transfer_time.setText(DateHelper.TIME_FORMATTER.format(cal.getTime()));

        // The seconds argument is not applied, so mTime keeps the seconds it was created with.
        mTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mTime.set(Calendar.MINUTE, minute);
    }


}
