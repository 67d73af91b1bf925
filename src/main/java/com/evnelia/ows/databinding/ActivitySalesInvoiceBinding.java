/*
 * Turns the activity_sales_invoice layout into one object that holds its root LinearLayout and
 * typed references to its progress bar, two spinners, table rows, transfer form and text views.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up every required id
 * below the root, then either calls the private constructor or throws NullPointerException naming
 * the first id it could not find. Once an instance exists its references never change, so callers
 * can read the fields freely after inflate or bind returns.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.ows.R;

public final class ActivitySalesInvoiceBinding implements ViewBinding {
  /**
   * The layout's top-level container, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null, because bind
   * builds an instance only after every lookup has succeeded.
   */
  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final AppCompatSpinner spinnerAccounts;

  @NonNull
  public final AppCompatSpinner spinnerPaymentMethods;

  @NonNull
  public final TableRow trAmount;

  @NonNull
  public final TableRow trBankAccount;

  @NonNull
  public final TableRow trCustomer;

  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TableRow trPaymentMethod;

  @NonNull
  public final TableRow trPayments;

  /**
   * Field names are camelCase forms of the layout ids, so transferDate comes from
   * R.id.transfer_date, transferForm from R.id.transfer_form and transferTime from
   * R.id.transfer_time.
   */
  @NonNull
  public final TextView transferDate;

  @NonNull
  public final TableLayout transferForm;

  @NonNull
  public final TextView transferTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvOutstandingAmount;

  @NonNull
  public final TextView tvPayments;

  /**
   * Private, so instances come only from bind, either directly or through inflate; the arguments
   * arrive in the same order in which bind checks them.
   */
  private ActivitySalesInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar simpleProgressBar, @NonNull AppCompatSpinner spinnerAccounts,
      @NonNull AppCompatSpinner spinnerPaymentMethods, @NonNull TableRow trAmount,
      @NonNull TableRow trBankAccount, @NonNull TableRow trCustomer,
      @NonNull TableRow trOutstanding, @NonNull TableRow trPaymentMethod,
      @NonNull TableRow trPayments, @NonNull TextView transferDate,
      @NonNull TableLayout transferForm, @NonNull TextView transferTime, @NonNull TextView tvAmount,
      @NonNull TextView tvCustomer, @NonNull TextView tvOutstandingAmount,
      @NonNull TextView tvPayments) {
    this.rootView = rootView;
    this.simpleProgressBar = simpleProgressBar;
    this.spinnerAccounts = spinnerAccounts;
    this.spinnerPaymentMethods = spinnerPaymentMethods;
    this.trAmount = trAmount;
    this.trBankAccount = trBankAccount;
    this.trCustomer = trCustomer;
    this.trOutstanding = trOutstanding;
    this.trPaymentMethod = trPaymentMethod;
    this.trPayments = trPayments;
    this.transferDate = transferDate;
    this.transferForm = transferForm;
    this.transferTime = transferTime;
    this.tvAmount = tvAmount;
    this.tvCustomer = tvCustomer;
    this.tvOutstandingAmount = tvOutstandingAmount;
    this.tvPayments = tvPayments;
  }

  /**
   * Returns the same LinearLayout that bind obtained by casting the view it was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to derive layout params
   * for the root.
   */
  @NonNull
  public static ActivitySalesInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, so it only supplies layout params;
   * attaching is done here afterwards with addView. When attachToParent is true, parent must be
   * non-null, otherwise addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static ActivitySalesInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sales_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the constructor call throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static ActivitySalesInvoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // id is overwritten before every lookup, so when a break leaves this block it still holds the
    // id that failed, and no later ids are checked.
    missingId: {
      id = R.id.simpleProgressBar;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not a ProgressBar throws ClassCastException instead of taking the null path.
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

      // For example, if the layout has no trAmount, the block is left here with id equal to
      // R.id.trAmount, even when trCustomer or other later views are also missing.
      id = R.id.trAmount;
      TableRow trAmount = ViewBindings.findChildViewById(rootView, id);
      if (trAmount == null) {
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

      id = R.id.trOutstanding;
      TableRow trOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (trOutstanding == null) {
        break missingId;
      }

      id = R.id.trPaymentMethod;
      TableRow trPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (trPaymentMethod == null) {
        break missingId;
      }

      id = R.id.trPayments;
      TableRow trPayments = ViewBindings.findChildViewById(rootView, id);
      if (trPayments == null) {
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

      id = R.id.tvOutstandingAmount;
      TextView tvOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      id = R.id.tvPayments;
      TextView tvPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvPayments == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned non-null views.
      return new ActivitySalesInvoiceBinding((LinearLayout) rootView, simpleProgressBar,
          spinnerAccounts, spinnerPaymentMethods, trAmount, trBankAccount, trCustomer, trOutstanding,
          trPaymentMethod, trPayments, transferDate, transferForm, transferTime, tvAmount,
          tvCustomer, tvOutstandingAmount, tvPayments);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/trAmount rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
