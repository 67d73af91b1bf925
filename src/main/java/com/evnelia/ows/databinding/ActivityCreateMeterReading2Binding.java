/*
 * Gives typed access to the views of the activity_create_meter_reading2 layout: a switch, three
 * text fields, three appcompat spinners, text views, a progress bar, table rows and a table.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up twenty-six
 * views by id, one after another, and breaks out of the labeled block at the first missing one. It
 * then throws a NullPointerException with that view's resource name. When all are present, bind
 * passes them, with the root cast to LinearLayout, to the private constructor, and the binding
 * keeps them as final fields.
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

public final class ActivityCreateMeterReading2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a SwitchCompat in the layout, not a plain Switch, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat autoBill;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final EditText edtCurrentReading;

  @NonNull
  public final EditText edtPrevReadings;

  @NonNull
  public final EditText edtRate;

  @NonNull
  public final ProgressBar simpleProgressBar;

  /**
   * The three spinners are bound as AppCompatSpinner, so the layout must declare that type or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatSpinner spinnerAccounts;

  @NonNull
  public final AppCompatSpinner spinnerPaymentMethods;

  @NonNull
  public final AppCompatSpinner spinnerProducts;

  /**
   * Filled from R.id.total_amount; snake-case ids become camel-case field names, as also for
   * transferDate, transferForm, transferFrom, transferMr1, transferMr2 and transferTime.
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
   * Private, so instances come only from bind, which passes all twenty-six views after checking
   * each one non-null.
   */
  private ActivityCreateMeterReading2Binding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat autoBill, @NonNull LinearLayout btnSubmit,
      @NonNull EditText edtCurrentReading, @NonNull EditText edtPrevReadings,
      @NonNull EditText edtRate, @NonNull ProgressBar simpleProgressBar,
      @NonNull AppCompatSpinner spinnerAccounts,
      @NonNull AppCompatSpinner spinnerPaymentMethods, @NonNull AppCompatSpinner spinnerProducts,
      @NonNull TextView totalAmount, @NonNull TableRow trAddress, @NonNull TableRow trBankAccount,
      @NonNull TableRow trCustomer, @NonNull TableRow trPaymentMethod, @NonNull TableRow trProduct,
      @NonNull TableRow trRef, @NonNull TextView transferDate, @NonNull TableLayout transferForm,
      @NonNull TableRow transferFrom, @NonNull TableRow transferMr1, @NonNull TableRow transferMr2,
      @NonNull TextView transferTime, @NonNull TextView tvAmount, @NonNull TextView tvCustomer,
      @NonNull TextView tvQty, @NonNull TextView tvRef) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.autoBill = autoBill;
    this.btnSubmit = btnSubmit;
    this.edtCurrentReading = edtCurrentReading;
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
    // Returns the root typed as LinearLayout, the same view that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityCreateMeterReading2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMeterReading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_create_meter_reading2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMeterReading2Binding bind(@NonNull View rootView) {
    // Records the current lookup's id so the code after the labeled block can report which view
    // was missing.
    int id;
    missingId: {
      // Lookups follow a fixed order and stop at the first null, so when several views are missing
      // only the earliest is reported.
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

      // The id here is R.id.total_amount, not totalAmount, so renaming the id in the layout means
      // changing this line.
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

      // Reached only after all twenty-six lookups succeed; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityCreateMeterReading2Binding((LinearLayout) rootView, autoBill, btnSubmit,
          edtCurrentReading, edtPrevReadings, edtRate, simpleProgressBar, spinnerAccounts,
          spinnerPaymentMethods, spinnerProducts, totalAmount, trAddress, trBankAccount, trCustomer,
          trPaymentMethod, trProduct, trRef, transferDate, transferForm, transferFrom, transferMr1,
          transferMr2, transferTime, tvAmount, tvCustomer, tvQty, tvRef);
    }
    // If spinnerProducts is absent, for example, the first eight lookups succeed, id is
    // R.id.spinnerProducts, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
