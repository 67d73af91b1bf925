/*
 * Binds the meter reading form layout, a LinearLayout root holding 27 required views: a switch,
 * four edit texts, a progress bar, three spinners, a table layout, ten table rows and seven text
 * views. inflate builds the view tree and hands its root to bind. bind looks up each view in a
 * fixed order and either passes them all to the private constructor or throws, naming the first id
 * it could not find. The binding only keeps references; it sets no values and adds no listeners.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.ows.R;

public final class ActivityMeterReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat autoBill;

  @NonNull
  public final EditText edtCurrentReading;

  @NonNull
  public final EditText edtInvoice;

  @NonNull
  public final EditText edtPrevReadings;

  @NonNull
  public final EditText edtRate;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final AppCompatSpinner spinnerAccounts;

  @NonNull
  public final AppCompatSpinner spinnerPaymentMethods;

  @NonNull
  public final AppCompatSpinner spinnerProducts;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TableRow trAddress;

  @NonNull
  public final TableRow trBankAccount;

  @NonNull
  public final TableRow trCustomer;

  @NonNull
  public final TableRow trInvoice;

  @NonNull
  public final TableRow trPaymentMethod;

  @NonNull
  public final TableRow trProduct;

  @NonNull
  public final TableRow trRef;

  @NonNull
  public final TextView transferDate;

  @NonNull
  public final TableLayout transferForm;

  @NonNull
  public final TableRow transferFrom;

  @NonNull
  public final TableRow transferMr1;

  @NonNull
  public final TableRow transferMr2;

  @NonNull
  public final TextView transferTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRef;

  /**
   * Parameters follow the same order as the lookups in bind, 27 views after the root. Many share a
   * type (ten TableRow, seven TextView), so swapping two arguments would still compile but bind
   * the wrong widgets.
   */
  private ActivityMeterReadingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat autoBill, @NonNull EditText edtCurrentReading,
      @NonNull EditText edtInvoice, @NonNull EditText edtPrevReadings, @NonNull EditText edtRate,
      @NonNull ProgressBar simpleProgressBar, @NonNull AppCompatSpinner spinnerAccounts,
      @NonNull AppCompatSpinner spinnerPaymentMethods,
      @NonNull AppCompatSpinner spinnerProducts, @NonNull TextView totalAmount,
      @NonNull TableRow trAddress, @NonNull TableRow trBankAccount, @NonNull TableRow trCustomer,
      @NonNull TableRow trInvoice, @NonNull TableRow trPaymentMethod, @NonNull TableRow trProduct,
      @NonNull TableRow trRef, @NonNull TextView transferDate, @NonNull TableLayout transferForm,
      @NonNull TableRow transferFrom, @NonNull TableRow transferMr1, @NonNull TableRow transferMr2,
      @NonNull TextView transferTime, @NonNull TextView tvAmount, @NonNull TextView tvCustomer,
      @NonNull TextView tvQty, @NonNull TextView tvRef) {
    // Only stores references; no view is read or changed, so each field is exactly the view bind
    // found for its id.
    this.rootView = rootView;
    this.autoBill = autoBill;
    this.edtCurrentReading = edtCurrentReading;
    this.edtInvoice = edtInvoice;
    this.edtPrevReadings = edtPrevReadings;
    this.edtRate = edtRate;
    this.simpleProgressBar = simpleProgressBar;
    this.spinnerAccounts = spinnerAccounts;
    this.spinnerPaymentMethods = spinnerPaymentMethods;
    this.spinnerProducts = spinnerProducts;
    this.totalAmount = totalAmount;
    this.trAddress = trAddress;
    this.trBankAccount = trBankAccount;
    this.trCustomer = trCustomer;
    this.trInvoice = trInvoice;
    this.trPaymentMethod = trPaymentMethod;
    this.trProduct = trProduct;
    this.trRef = trRef;
    this.transferDate = transferDate;
    this.transferForm = transferForm;
    this.transferFrom = transferFrom;
    this.transferMr1 = transferMr1;
    this.transferMr2 = transferMr2;
    this.transferTime = transferTime;
    this.tvAmount = tvAmount;
    this.tvCustomer = tvCustomer;
    this.tvQty = tvQty;
    this.tvRef = tvRef;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the LinearLayout root carries no layout params
   * from a container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMeterReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // parent. Attaching is then done by hand when attachToParent is true, which requires a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_meter_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeterReadingBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. Each step assigns it before calling
    // findChildViewById, so breaking out of the labelled block leaves it on the first view that
    // came back null.
    int id;
    missingId: {
      // Lookups run in field order from autoBill to tvRef. If edtRate and tvQty were both absent,
      // the exception names only edtRate, because the fifth check ends the method before the
      // twenty-sixth runs.
      id = R.id.autoBill;
      // findChildViewById is generic over the view type, so the declared type of each local
      // decides the cast. A view with this id but another class fails with ClassCastException
      // instead of reaching the null check.
      SwitchCompat autoBill = ViewBindings.findChildViewById(rootView, id);
      if (autoBill == null) {
        break missingId;
      }

      id = R.id.edtCurrentReading;
      EditText edtCurrentReading = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentReading == null) {
        break missingId;
      }

      id = R.id.edtInvoice;
      EditText edtInvoice = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoice == null) {
        break missingId;
      }

      id = R.id.edtPrevReadings;
      EditText edtPrevReadings = ViewBindings.findChildViewById(rootView, id);
      if (edtPrevReadings == null) {
        break missingId;
      }

      id = R.id.edtRate;
      EditText edtRate = ViewBindings.findChildViewById(rootView, id);
      if (edtRate == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.spinnerAccounts;
      AppCompatSpinner spinnerAccounts = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccounts == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentMethods;
      AppCompatSpinner spinnerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.spinnerProducts;
      AppCompatSpinner spinnerProducts = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProducts == null) {
        break missingId;
      }

      // Resource ids with underscores, such as total_amount here and the transfer_ ones below, are
      // held in camelCase fields. An error message therefore shows the underscore name, not the
      // field name.
      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.trAddress;
      TableRow trAddress = ViewBindings.findChildViewById(rootView, id);
      if (trAddress == null) {
        break missingId;
      }

      id = R.id.trBankAccount;
      TableRow trBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (trBankAccount == null) {
        break missingId;
      }

      id = R.id.trCustomer;
      TableRow trCustomer = ViewBindings.findChildViewById(rootView, id);
      if (trCustomer == null) {
        break missingId;
      }

      id = R.id.trInvoice;
      TableRow trInvoice = ViewBindings.findChildViewById(rootView, id);
      if (trInvoice == null) {
        break missingId;
      }

      id = R.id.trPaymentMethod;
      TableRow trPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (trPaymentMethod == null) {
        break missingId;
      }

      id = R.id.trProduct;
      TableRow trProduct = ViewBindings.findChildViewById(rootView, id);
      if (trProduct == null) {
        break missingId;
      }

      id = R.id.trRef;
      TableRow trRef = ViewBindings.findChildViewById(rootView, id);
      if (trRef == null) {
        break missingId;
      }

      id = R.id.transfer_date;
      TextView transferDate = ViewBindings.findChildViewById(rootView, id);
      if (transferDate == null) {
        break missingId;
      }

      // transferForm is the only lookup expecting a TableLayout. It is checked like the rows, so a
      // missing form fails binding just as a missing row does; the binding does not record which
      // rows sit inside it.
      id = R.id.transfer_form;
      TableLayout transferForm = ViewBindings.findChildViewById(rootView, id);
      if (transferForm == null) {
        break missingId;
      }

      id = R.id.transfer_from;
      TableRow transferFrom = ViewBindings.findChildViewById(rootView, id);
      if (transferFrom == null) {
        break missingId;
      }

      id = R.id.transfer_mr1;
      TableRow transferMr1 = ViewBindings.findChildViewById(rootView, id);
      if (transferMr1 == null) {
        break missingId;
      }

      id = R.id.transfer_mr2;
      TableRow transferMr2 = ViewBindings.findChildViewById(rootView, id);
      if (transferMr2 == null) {
        break missingId;
      }

      id = R.id.transfer_time;
      TextView transferTime = ViewBindings.findChildViewById(rootView, id);
      if (transferTime == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The cast to LinearLayout throws
      // ClassCastException if the root view is of another type.
      return new ActivityMeterReadingBinding((LinearLayout) rootView, autoBill, edtCurrentReading,
          edtInvoice, edtPrevReadings, edtRate, simpleProgressBar, spinnerAccounts,
          spinnerPaymentMethods, spinnerProducts, totalAmount, trAddress, trBankAccount, trCustomer,
          trInvoice, trPaymentMethod, trProduct, trRef, transferDate, transferForm, transferFrom,
          transferMr1, transferMr2, transferTime, tvAmount, tvCustomer, tvQty, tvRef);
    }
    // Only reached through a break. getResourceName converts the numeric id left by the failing
    // step into its resource name in the form package:id/entry, for example ending in id/trRef if
    // that row was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
