/*
 * Binds the activity_forgot_password layout, whose root is a RelativeLayout, to typed fields for
 * its buttons, text input, image, scroll view and nested RelativeLayouts. The inflate overloads
 * create the tree and delegate to bind. bind looks up each child by id in field order, takes rel2
 * directly from the root, and calls the private constructor only when every lookup succeeds. The
 * first missing id is reported in a NullPointerException. The root must be a RelativeLayout,
 * because it is cast twice.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.evnelia.ows.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final MaterialButton buttonSignIn;

  /**
   * buttonSignIn and buttonSignUp are MaterialButtons, while btnVerify is a plain Button. bind
   * casts each to its declared type, so the layout must use exactly these classes or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final EditText editTextLogin;

  @NonNull
  public final TextInputLayout fNameLayoutForgot;

  @NonNull
  public final TextInputLayout fNameLayoutLogin;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final RelativeLayout rel4;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private; only bind creates instances, after checking each looked-up view for null. Argument
   * order must match the new call in bind. Several parameters are RelativeLayout, so a swap would
   * compile.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVerify, @NonNull MaterialButton buttonSignIn,
      @NonNull MaterialButton buttonSignUp, @NonNull EditText editTextLogin,
      @NonNull TextInputLayout fNameLayoutForgot, @NonNull TextInputLayout fNameLayoutLogin,
      @NonNull ImageView imageView4, @NonNull RelativeLayout lin, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout rel2, @NonNull RelativeLayout rel4, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignUp = buttonSignUp;
    this.editTextLogin = editTextLogin;
    this.fNameLayoutForgot = fNameLayoutForgot;
    this.fNameLayoutLogin = fNameLayoutLogin;
    this.imageView4 = imageView4;
    this.lin = lin;
    this.rel = rel;
    this.rel2 = rel2;
    this.rel4 = rel4;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, which bind needs. A parent only contributes
    // layout params here, and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the missing view's id. That
    // skips the return and leads to the exception after the block.
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.buttonSignIn;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      MaterialButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.editTextLogin;
      EditText editTextLogin = ViewBindings.findChildViewById(rootView, id);
      if (editTextLogin == null) {
        break missingId;
      }

      id = R.id.fNameLayoutForgot;
      TextInputLayout fNameLayoutForgot = ViewBindings.findChildViewById(rootView, id);
      if (fNameLayoutForgot == null) {
        break missingId;
      }

      id = R.id.fNameLayoutLogin;
      TextInputLayout fNameLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (fNameLayoutLogin == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lin;
      RelativeLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      // rel2 has no lookup or null check: it is the root itself, and findChildViewById searches
      // only views inside rootView, so it would never match the root's own id. If the root is not
      // a RelativeLayout, this cast throws ClassCastException before rel4 and scrollView1 are
      // checked.
      RelativeLayout rel2 = (RelativeLayout) rootView;

      id = R.id.rel4;
      RelativeLayout rel4 = ViewBindings.findChildViewById(rootView, id);
      if (rel4 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // rel2 and the first argument are the same root object passed twice.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnVerify, buttonSignIn,
          buttonSignUp, editTextLogin, fNameLayoutForgot, fNameLayoutLogin, imageView4, lin, rel,
          rel2, rel4, scrollView1);
    }
    // Runs only after a break. getResourceName turns the integer id into a package:id/name string,
    // for example one ending in id/rel4 if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
