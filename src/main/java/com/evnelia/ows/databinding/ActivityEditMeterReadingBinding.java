/*
 * Binds the activity_edit_meter_reading layout to typed fields: 4 EditTexts, 3 AppCompatSpinners,
 * 1 SwitchCompat, 1 ProgressBar, 7 TextViews, 10 TableRows and 1 TableLayout under a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind resolves all 28 children
 * by id in field order and, only if every one exists, builds the instance through the private
 * constructor. The first missing id is reported in a NullPointerException. A root that is not a
 * LinearLayout fails the cast in the final constructor call.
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

public final class ActivityEditMeterReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat autoBill;

  @NonNull
  public final LinearLayout btnSubmit;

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

  /**
   * findChildViewById is generic, so the cast to AppCompatSpinner happens at the assignment in
   * bind. If the layout puts a different widget class under this id, bind throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatSpinner spinnerAccounts;

  @NonNull
  public final AppCompatSpinner spinnerPaymentMethods;

  @NonNull
  public final AppCompatSpinner spinnerProducts;

  /**
   * Fields are camel case while some ids use underscores; this field is found under
   * R.id.total_amount. Renaming an id in the layout means changing the matching R.id reference in
   * bind.
   */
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
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match the new call at the end of bind. Many parameters share a type,
   * so a swap would still compile and bind the wrong view to a field.
   */
  private ActivityEditMeterReadingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat autoBill, @NonNull LinearLayout btnSubmit,
      @NonNull EditText edtCurrentReading, @NonNull EditText edtInvoice,
      @NonNull EditText edtPrevReadings, @NonNull EditText edtRate,
      @NonNull ProgressBar simpleProgressBar, @NonNull AppCompatSpinner spinnerAccounts,
      @NonNull AppCompatSpinner spinnerPaymentMethods, @NonNull AppCompatSpinner spinnerProducts,
      @NonNull TextView totalAmount, @NonNull TableRow trAddress,
      @NonNull TableRow trBankAccount, @NonNull TableRow trCustomer,
      @NonNull TableRow trInvoice, @NonNull TableRow trPaymentMethod,
      @NonNull TableRow trProduct, @NonNull TableRow trRef, @NonNull TextView transferDate,
      @NonNull TableLayout transferForm, @NonNull TableRow transferFrom,
      @NonNull TableRow transferMr1, @NonNull TableRow transferMr2,
      @NonNull TextView transferTime, @NonNull TextView tvAmount, @NonNull TextView tvCustomer,
      @NonNull TextView tvQty, @NonNull TextView tvRef) {
    this.rootView = rootView;
    this.autoBill = autoBill;
    this.btnSubmit = btnSubmit;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMeterReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller is responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMeterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root and not the parent. A parent, when
    // given, still supplies layout params, and attaching happens through addView below.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_meter_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMeterReadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the absent view's
    // id. That skips the return and falls through to the exception code after the block. With 28
    // lookups in sequence, only the first gap is named: if autoBill and tvRef are both missing,
    // the message mentions autoBill alone.
    missingId: {
      id = R.id.autoBill;
      SwitchCompat autoBill = ViewBindings.findChildViewById(rootView, id);
      if (autoBill == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // Lookup id and field name differ here (total_amount versus totalAmount). The same holds for
      // the transfer_* ids further down.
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

      // transfer_date and transfer_time map to TextViews, transfer_form to the TableLayout, and
      // transfer_from, transfer_mr1 and transfer_mr2 to TableRows. Each lookup's declared type
      // must match the widget in the layout.
      id = R.id.transfer_date;
      TextView transferDate = ViewBindings.findChildViewById(rootView, id);
      if (transferDate == null) {
        break missingId;
      }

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

      // Arguments follow field order. There are ten TableRow, seven TextView and four EditText
      // arguments, so transposing two of the same type compiles without warning.
      return new ActivityEditMeterReadingBinding((LinearLayout) rootView, autoBill, btnSubmit,
          edtCurrentReading, edtInvoice, edtPrevReadings, edtRate, simpleProgressBar, spinnerAccounts,
          spinnerPaymentMethods, spinnerProducts, totalAmount, trAddress, trBankAccount, trCustomer,
          trInvoice, trPaymentMethod, trProduct, trRef, transferDate, transferForm, transferFrom,
          transferMr1, transferMr2, transferTime, tvAmount, tvCustomer, tvQty, tvRef);
    }
    // Reached only through a break. id holds the first missing view's id, and getResourceName
    // turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
