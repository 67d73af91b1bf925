/*
 * Holds typed references to the views of the activity_edit_meter layout so callers skip repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up the
 * seven child views by id in field order and, only when all are found, hands them with the root to
 * the private constructor. The first absent id ends the lookup and is reported by name in a
 * NullPointerException. The root must be a LinearLayout, or the cast in the constructor call
 * fails.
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

public final class ActivityEditMeterBinding implements ViewBinding {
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

  @NonNull
  public final TableRow trLocation;

  @NonNull
  public final TableRow trMeterNo;

  private ActivityEditMeterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSubmit,
      @NonNull EditText edtLocation, @NonNull EditText edtMeterNo,
      @NonNull ProgressBar mProgressBar, @NonNull TableLayout meter,
      @NonNull TableRow trLocation, @NonNull TableRow trMeterNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtLocation = edtLocation;
    this.edtMeterNo = edtMeterNo;
    this.mProgressBar = mProgressBar;
    this.meter = meter;
    this.trLocation = trLocation;
    this.trMeterNo = trMeterNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is attached nowhere, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. A given parent then only supplies layout params, and
    // attaching is done below by addView, so the inflater returns the new root rather than the
    // parent and bind searches the right tree. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMeterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which skips the return. The code after the block therefore runs only on failure. If
    // edtLocation and meter are both absent, the lookup stops at edtLocation and only that id is
    // reported.
    missingId: {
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

      return new ActivityEditMeterBinding((LinearLayout) rootView, btnSubmit, edtLocation,
          edtMeterNo, mProgressBar, meter, trLocation, trMeterNo);
    }
    // getResourceName gives the package-qualified name, in the form package:id/btnSubmit, which is
    // easier to trace in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
