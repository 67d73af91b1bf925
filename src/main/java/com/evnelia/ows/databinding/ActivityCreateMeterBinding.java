/*
 * Gives typed access to the views of the activity_create_meter layout: a customer spinner, two
 * text fields, a table with its rows, a progress bar and a LinearLayout bound as btnSubmit.
 * inflate builds the view tree and passes its root to bind. bind finds the nine required children
 * by id in turn and breaks out at the first absent one, then throws a NullPointerException naming
 * it. When all nine are found, they go to the private constructor together with the root cast to
 * LinearLayout.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.ows.R;

public final class ActivityCreateMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtMeterNo;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TableLayout meter;

  /**
   * This class sets no adapter on the spinner, so it lists no items until a caller supplies one.
   */
  @NonNull
  public final Spinner spinnerCustomers;

  @NonNull
  public final TableRow trLocation;

  @NonNull
  public final TableRow trMeterNo;

  @NonNull
  public final TableRow trsoc;

  private ActivityCreateMeterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSubmit, @NonNull EditText edtLocation, @NonNull EditText edtMeterNo,
      @NonNull ProgressBar mProgressBar, @NonNull TableLayout meter,
      @NonNull Spinner spinnerCustomers, @NonNull TableRow trLocation, @NonNull TableRow trMeterNo,
      @NonNull TableRow trsoc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtLocation = edtLocation;
    this.edtMeterNo = edtMeterNo;
    this.mProgressBar = mProgressBar;
    this.meter = meter;
    this.spinnerCustomers = spinnerCustomers;
    this.trLocation = trLocation;
    this.trMeterNo = trMeterNo;
    this.trsoc = trsoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach request, so the caller must add getRoot() to a container
    // or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; the explicit addView below does the
    // attaching so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_create_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMeterBinding bind(@NonNull View rootView) {
    // Always assigned before each lookup, so on a break it names the view that was not found.
    int id;
    missingId: {
      // Each lookup's result type must match the layout's view type for that id, or the implicit
      // cast throws ClassCastException.
      id = R.id.btnSubmit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      EditText edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edtMeterNo;
      EditText edtMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMeterNo == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.meter;
      TableLayout meter = ViewBindings.findChildViewById(rootView, id);
      if (meter == null) {
        break missingId;
      }

      id = R.id.spinnerCustomers;
      Spinner spinnerCustomers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCustomers == null) {
        break missingId;
      }

      id = R.id.trLocation;
      TableRow trLocation = ViewBindings.findChildViewById(rootView, id);
      if (trLocation == null) {
        break missingId;
      }

      id = R.id.trMeterNo;
      TableRow trMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (trMeterNo == null) {
        break missingId;
      }

      id = R.id.trsoc;
      TableRow trsoc = ViewBindings.findChildViewById(rootView, id);
      if (trsoc == null) {
        break missingId;
      }

      // Reached only after all nine views were found non-null, which is what the fields' NonNull
      // annotations depend on.
      return new ActivityCreateMeterBinding((LinearLayout) rootView, btnSubmit, edtLocation,
          edtMeterNo, mProgressBar, meter, spinnerCustomers, trLocation, trMeterNo, trsoc);
    }
    // If only trsoc is missing, the eight earlier lookups succeed and id is R.id.trsoc when this
    // name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
