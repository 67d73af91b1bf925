/*
 * Binds the activity_edit_customer layout, whose LinearLayout root holds four EditText fields,
 * four table rows, a table layout, a progress bar and a LinearLayout held as btnSubmit, to typed
 * final fields. Either inflate overload creates the tree and calls bind. bind searches for each id
 * in field order and constructs the binding only when every view exists. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class ActivityEditCustomerBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout. findChildViewById casts to the requested type, so the element with
   * this id in the layout must be a LinearLayout or a subclass, or bind fails with
   * ClassCastException.
   */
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

  /**
   * Found under R.id.transfer_form, whose id differs in spelling from this field name; renaming
   * the id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final TableLayout transferForm;

  /**
   * Private, so the only way to obtain a binding is through bind after all eleven lookups succeed.
   */
  private ActivityEditCustomerBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; addView below
    // attaches the root and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves id at the id just searched and jumps past the return. Example: if
    // edtEmail and trPhone are both missing, the block exits at edtEmail, and the message names
    // edtEmail alone.
    missingId: {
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

      // The cast requires the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is raised here instead of the missing-view exception.
      return new ActivityEditCustomerBinding((LinearLayout) rootView, btnSubmit, edtAddress,
          edtCustomer, edtEmail, edtPhone, mProgressBar, trAddress, trCustomer, trEmail, trPhone,
          transferForm);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
