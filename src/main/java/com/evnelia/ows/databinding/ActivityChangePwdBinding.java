/*
 * Gives typed access to the views of the activity_change_pwd layout: a submit button and two
 * password fields. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each required child by id, stops at the first one that is absent and throws, and otherwise
 * passes them all to the private constructor. Every reference is final, so it is fixed once the
 * binding exists.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.ows.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editTextConfirmPassword;

  @NonNull
  public final EditText editTextNewPassword;

  private ActivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubmit, @NonNull ConstraintLayout container,
      @NonNull EditText editTextConfirmPassword, @NonNull EditText editTextNewPassword) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.container = container;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextNewPassword = editTextNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout params; attaching happens
    // explicitly below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.editTextConfirmPassword;
      EditText editTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editTextNewPassword;
      EditText editTextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      return new ActivityChangePwdBinding((ConstraintLayout) rootView, buttonSubmit, container,
          editTextConfirmPassword, editTextNewPassword);
    }
    // id still holds the lookup that failed, so only the first missing view is named; with no
    // confirm field, for example, id is R.id.editTextConfirmPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
