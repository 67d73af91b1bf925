/*
 * Shows one sales invoice and lets the user pay it, abandon it, open its main document or text its
 * figures to the customer. onCreate reads the invoice from the intent, draws it through
 * showInvoice and starts two independent server calls: one loads the customer, which send needs,
 * and the other fills the accounts spinner, which pay needs. The date and time labels are backed
 * by one Calendar, which the pickers update and pay reads. Pay and abandon both end by passing a
 * fresh invoice to showInvoice, which replaces the held invoice so later menu actions use the
 * server's latest figures.
 */
package com.evnelia.ows.ui.customers;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.evnelia.ows.R;
import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.DateHelper;
import com.evnelia.ows.core.Reply;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.BankAccount;
import com.evnelia.ows.model.Document;
import com.evnelia.ows.model.InvoiceClose;
import com.evnelia.ows.model.InvoicePayment;
import com.evnelia.ows.model.PaymentMethod;
import com.evnelia.ows.model.SalesInvoice;
import com.evnelia.ows.model.ThirdParty;
import com.evnelia.ows.utils.SmsUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * One invoice, passed whole as the "INVOICE" extra: its figures, and from the menu paying it with
 * the chosen date, method and account, abandoning it, opening its document and sending it by SMS.
 */
public class SalesInvoiceActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    /**
     * Handed to every Reply created here as its tag.
     */
    private static final String TAG = "SalesInvoiceActivity";

    ProgressBar mProgressBar;
    TextView tvCustomer, tvAmount, tvPayments, tvOutstandingAmount, transfer_date, transfer_time;
    AppCompatSpinner spinnerAccounts, spinnerPaymentMethods;
    /**
     * Replaced by showInvoice on every refresh; its id and ref feed each server call and the SMS
     * text.
     */
    private SalesInvoice invoice;
    /**
     * Null until getThirdparties answers, and send does nothing while it is null.
     */
    private ThirdParty customer;
    /**
     * Because both names hold the same object, onDateSet and onTimeSet edit one instant, and pay
     * can read the date fields and the time fields from either.
     */
    private Calendar mDate, mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_invoice);
        // The caller must supply this extra, since showInvoice and the customer request read it
        // without a check.
        invoice = (SalesInvoice) getIntent().getSerializableExtra("INVOICE");
        // One Calendar takes both the picked date and the picked time, as on the reading screens.
        mDate = mTime = Calendar.getInstance();

        mProgressBar = findViewById(R.id.simpleProgressBar);
        tvCustomer = findViewById(R.id.tvCustomer);
        tvAmount = findViewById(R.id.tvAmount);
        tvPayments = findViewById(R.id.tvPayments);
        tvOutstandingAmount = findViewById(R.id.tvOutstandingAmount);
        transfer_date = findViewById(R.id.transfer_date);
        transfer_time = findViewById(R.id.transfer_time);
        spinnerAccounts = findViewById(R.id.spinnerAccounts);
        spinnerPaymentMethods = findViewById(R.id.spinnerPaymentMethods);

        List<PaymentMethod> paymentMethods = new ArrayList<>();
        // The list is built here rather than loaded, so the spinner always has an item, Cash is
        // selected first, and pay's cast of the selection never meets an empty spinner.
        paymentMethods.add(new PaymentMethod(4, "LIQ", "Cash"));
        paymentMethods.add(new PaymentMethod(54, "MPE", "Mpesa"));
        spinnerPaymentMethods.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, paymentMethods));

        // Both labels start at the current date and time, the values pay uses if no picker is
        // opened.
        Date now = mDate.getTime();
        transfer_date.setText(DateHelper.DATE_FORMATTER.format(now));
        transfer_time.setText(DateHelper.TIME_FORMATTER.format(now));
        transfer_date.setOnClickListener(v -> {
            // The picker opens at the date parsed from the label, not at mDate; the two agree
            // because onDateSet writes the label from mDate.
            Calendar shown = shownTime(DateHelper.DATE_FORMATTER, transfer_date);
            DatePickerDialog.newInstance(this, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH))
                    .show(getSupportFragmentManager(), "Datepickerdialog");
        });
        transfer_time.setOnClickListener(v -> {
            Calendar shown = shownTime(DateHelper.TIME_FORMATTER, transfer_time);
            // Only hour and minute of the parsed time are used, and the true argument asks for a
            // 24-hour picker.
            TimePickerDialog.newInstance(this, shown.get(Calendar.HOUR_OF_DAY), shown.get(Calendar.MINUTE), true)
                    .show(getSupportFragmentManager(), "TimePickerDialog");
        });

        showInvoice(invoice);
        String token = SessionManager.getInstance(this).getAuthToken();
        // The customer is fetched by the invoice's socid; its arrival fills the name label and
        // lets send work.
        RetrofitClient.getInstance().getMyApi().getThirdparties(token, invoice.getSocid()).enqueue(new Reply<ThirdParty>(this, TAG, mProgressBar) {
            @Override
            protected void onSuccess(ThirdParty body) {
                customer = body;
                tvCustomer.setText(body.getName());
            }
        });
        Map<String, String> request = new HashMap<>();
        // The session's LIMIT setting is sent as the limit parameter of the accounts request.
        request.put("limit", SessionManager.getInstance(this).getLimit());
        RetrofitClient.getInstance().getMyApi().bank_accounts(token, request).enqueue(new Reply<List<BankAccount>>(this, TAG, mProgressBar) {
            @Override
            protected void onSuccess(List<BankAccount> accounts) {
                // Until this runs the spinner has no adapter, so it has no selected item and pay
                // refuses to submit.
                spinnerAccounts.setAdapter(new ArrayAdapter<>(SalesInvoiceActivity.this, android.R.layout.simple_spinner_item, accounts));
            }
        });
    }

    /**
     * The picked date or time as shown, or the epoch when the text does not parse.
     */
    private Calendar shownTime(java.text.DateFormat format, TextView view) {
        Calendar shown = Calendar.getInstance();
        try {
            // Fields the format lacks come from the parsed Date: a time-only text lands on the
            // epoch day and a date-only text at midnight, which is harmless because each caller
            // reads only the fields its picker needs.
            shown.setTime(format.parse(view.getText().toString()));
        } catch (ParseException e) {
            shown.setTimeInMillis(0);
        }
        return shown;
    }

    /**
     * The first display and every refresh go through here, so the held invoice and the screen show
     * the same copy.
     */
    private void showInvoice(SalesInvoice inv) {
        invoice = inv;
        getSupportActionBar().setTitle(inv.getRef());
        getSupportActionBar().setSubtitle(inv.getStatusFromPayment());
        // All three amounts use the shared decimal formatter, the same one send uses for the SMS
        // text.
        tvAmount.setText(AppConst.DECIMAL_FORMATTER.format(inv.getTotal_ttc()));
        tvPayments.setText(AppConst.DECIMAL_FORMATTER.format(inv.getAmountPaid()));
        tvOutstandingAmount.setText(AppConst.DECIMAL_FORMATTER.format(inv.getRemaintopay()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sales_invoice, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case starts its action and then falls through to the superclass call, whose result
        // is returned for every item.
        switch (item.getItemId()) {
            case R.id.menu_sales_invoice_pay:
                pay();
                break;
            case R.id.menu_sales_invoice_abandon:
                // Abandon runs only after the user confirms; No has a null listener, so it just
                // dismisses the dialog.
                new AlertDialog.Builder(this).setMessage("Abandon invoice " + invoice.getRef() + "?")
                        .setPositiveButton("Yes", (DialogInterface dialog, int which) -> abandon())
                        .setNegativeButton("No", null).show();
                break;
            case R.id.menu_sales_invoice_download:
                download();
                break;
            case R.id.menu_sales_invoice_send:
                send();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void pay() {
        BankAccount account = (BankAccount) spinnerAccounts.getSelectedItem();
        // The accounts spinner is empty until the accounts have loaded.
        if (account == null) {
            error("Fill all data");
            return;
        }
        InvoicePayment payment = new InvoicePayment();
        // The instant is rebuilt from separate fields, so it carries the picked date, hour and
        // minute with seconds and milliseconds zeroed; a pick of 5 March at 14:30 becomes 5 March
        // 14:30:00 in the device's time zone, whatever second the screen was opened at.
        payment.setDatepaye(new GregorianCalendar(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH),
                mTime.get(Calendar.HOUR_OF_DAY), mTime.get(Calendar.MINUTE)).getTime());
        // The method id comes from the fixed list built in onCreate.
        payment.setPaymentid(((PaymentMethod) spinnerPaymentMethods.getSelectedItem()).getId());
        payment.setAccountid(account.getId());
        payment.setClosepaidinvoices("yes");
        // The bar is shown before the call, and the same bar is handed to the Reply.
        mProgressBar.setVisibility(View.VISIBLE);
        RetrofitClient.getInstance().getMyApi().payInvoice(SessionManager.getInstance(this).getAuthToken(), invoice.getId(), payment)
                .enqueue(new Reply<Integer>(this, TAG, mProgressBar) {
                    @Override
                    protected void onSuccess(Integer paymentId) {
                        // The payment call answers only with the new payment's id.
                        Toast.makeText(getApplicationContext(), "Payment #" + paymentId + " recorded", Toast.LENGTH_LONG).show();
                        // That reply carries no invoice, so the invoice is fetched again to
                        // refresh its amounts and status.
                        reload();
                    }
                });
    }

    /**
     * Fetches the invoice by id and redraws it through showInvoice.
     */
    private void reload() {
        RetrofitClient.getInstance().getMyApi().getInvoice(SessionManager.getInstance(this).getAuthToken(), invoice.getId())
                .enqueue(new Reply<SalesInvoice>(this, TAG, mProgressBar) {
                    @Override
                    protected void onSuccess(SalesInvoice body) {
                        showInvoice(body);
                    }
                });
    }

    private void abandon() {
        InvoiceClose close = new InvoiceClose();
        // Closes with the code abandon and a fixed note; the server answers with the closed
        // invoice.
        close.setCloseCode("abandon");
        close.setCloseNote("Abandoned from the app");
        mProgressBar.setVisibility(View.VISIBLE);
        RetrofitClient.getInstance().getMyApi().closeInvoice(SessionManager.getInstance(this).getAuthToken(), invoice.getId(), close)
                .enqueue(new Reply<SalesInvoice>(this, TAG, mProgressBar) {
                    @Override
                    protected void onSuccess(SalesInvoice body) {
                        Toast.makeText(getApplicationContext(), "Invoice " + body.getRef() + " closed", Toast.LENGTH_LONG).show();
                        // No reload is needed, because the returned invoice already carries the
                        // new status.
                        showInvoice(body);
                    }
                });
    }

    private void download() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Requests the document named by the invoice's last main document, with facture as the
        // first argument.
        RetrofitClient.getInstance().getMyApi().load_document(SessionManager.getInstance(this).getAuthToken(), "facture", invoice.getLast_main_doc())
                .enqueue(new Reply<Document>(this, TAG, mProgressBar) {
                    @Override
                    protected void onSuccess(Document document) {
                        // Written to app-private storage under the server's filename, so an
                        // earlier file of that name is overwritten.
                        File file = new File(getFilesDir(), document.getFilename());
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // The content arrives Base64 encoded and is decoded whole in memory
                            // before writing.
                            out.write(Base64.decode(document.getContent(), Base64.DEFAULT));
                        } catch (Exception e) {
                            // A decode or write failure shows its message and returns before any
                            // viewer is started.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The private file is exposed through the FileProvider whose authority is
                        // the package name plus .provider, and typed with the server's content
                        // type so a matching viewer app is chosen.
                        intent.setDataAndType(FileProvider.getUriForFile(SalesInvoiceActivity.this, getPackageName() + ".provider", file),
                                document.getContentType());
                        // Without this grant the viewer app could not read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                });
    }

    private void send() {
        // As for a statement, a customer without a phone (or not loaded yet) is sent nothing.
        if (customer == null || customer.getPhone() == null || customer.getPhone().isEmpty()) {
            return;
        }
        // Lines end with CRLF, and the amounts are formatted as on screen.
        String message = "Invoice " + invoice.getRef() + "\r\n";
        message += "Amount : " + AppConst.DECIMAL_FORMATTER.format(invoice.getTotal_ttc()) + "\r\n";
        message += "Remaining : " + AppConst.DECIMAL_FORMATTER.format(invoice.getRemaintopay()) + "\r\n";
        // The session's send-via-API setting chooses between the server and the phone's SMS app.
        SmsUtil.Send(SessionManager.getInstance(this).getSendViaApi(), this, Collections.singletonList(customer.getPhone()), message);
    }

    /**
     * Shows msg until the user taps Ok, which dismisses the bar; pay uses it when no account is
     * selected.
     */
    public void error(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE)
                .setAction("Ok", view -> {
                })
                .setActionTextColor(Color.WHITE)
                .show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored as given, and the shared
        // Calendar keeps its hour and minute.
        mDate.set(Calendar.YEAR, year);
        mDate.set(Calendar.MONTH, monthOfYear);
        mDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        transfer_date.setText(DateHelper.DATE_FORMATTER.format(mDate.getTime()));
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // The picked second is ignored, and pay zeroes the seconds anyway.
        mTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mTime.set(Calendar.MINUTE, minute);
        transfer_time.setText(DateHelper.TIME_FORMATTER.format(mTime.getTime()));
    }
}
