/*
 * Gives typed access to the views of the activity_create_customer layout: four text fields, their
 * table rows, the table, a progress bar and a LinearLayout bound as btnSubmit. The one-argument
 * inflate defers to the three-argument one, which inflates the layout and passes the root to bind.
 * bind resolves each required view by id in a fixed order and leaves the labeled block at the
 * first absent one. If every lookup succeeds it builds the binding; otherwise it throws with that
 * view's resource name. The fields are final and are set only through the private constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.ows.R;

public final class ActivityCreateCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCustomer;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TableRow trAddress;

  @NonNull
  public final TableRow trCustomer;

  @NonNull
  public final TableRow trEmail;

  @NonNull
  public final TableRow trPhone;

  @NonNull
  public final TableLayout transferForm;

  private ActivityCreateCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSubmit, @NonNull EditText edtAddress, @NonNull EditText edtCustomer,
      @NonNull EditText edtEmail, @NonNull EditText edtPhone, @NonNull ProgressBar mProgressBar,
      @NonNull TableRow trAddress, @NonNull TableRow trCustomer, @NonNull TableRow trEmail,
      @NonNull TableRow trPhone, @NonNull TableLayout transferForm) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAddress = edtAddress;
    this.edtCustomer = edtCustomer;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.mProgressBar = mProgressBar;
    this.trAddress = trAddress;
    this.trCustomer = trCustomer;
    this.trEmail = trEmail;
    this.trPhone = trPhone;
    this.transferForm = transferForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout's own root; when attachToParent is true it is
    // added below, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCustomerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up at each step, so after a break the failure path knows which
    // view was missing.
    int id;
    missingId: {
      // The first null result ends the lookups, so once one view is absent the views after it are
      // never searched.
      id = R.id.btnSubmit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCustomer;
      EditText edtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomer == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.trAddress;
      TableRow trAddress = ViewBindings.findChildViewById(rootView, id);
      if (trAddress == null) {
        break missingId;
      }

      id = R.id.trCustomer;
      TableRow trCustomer = ViewBindings.findChildViewById(rootView, id);
      if (trCustomer == null) {
        break missingId;
      }

      id = R.id.trEmail;
      TableRow trEmail = ViewBindings.findChildViewById(rootView, id);
      if (trEmail == null) {
        break missingId;
      }

      id = R.id.trPhone;
      TableRow trPhone = ViewBindings.findChildViewById(rootView, id);
      if (trPhone == null) {
        break missingId;
      }

      id = R.id.transfer_form;
      TableLayout transferForm = ViewBindings.findChildViewById(rootView, id);
      if (transferForm == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityCreateCustomerBinding((LinearLayout) rootView, btnSubmit, edtAddress,
          edtCustomer, edtEmail, edtPhone, mProgressBar, trAddress, trCustomer, trEmail, trPhone,
          transferForm);
    }
    // If edtEmail is absent, for example, the first three lookups succeed, id is R.id.edtEmail,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
