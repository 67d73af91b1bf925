/*
 * Turns the activity_verify_password layout, a RelativeLayout root, into one object with typed
 * references to its verify button, two MaterialButtons, login and token EditTexts, three
 * TextInputLayouts, an image, inner RelativeLayouts and a ScrollView. inflate builds the view tree
 * and passes it to bind. bind searches below the root for each id and throws NullPointerException
 * naming the first one missing. rel2 is the root view itself rather than a looked-up child.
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

public final class ActivityVerifyPasswordBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout returned by getRoot, the same object stored in rel2.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain Button; because MaterialButton extends Button, the assignment in bind accepts
   * either class for this id.
   */
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final MaterialButton buttonSignIn;

  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final EditText editTextLogin;

  @NonNull
  public final EditText editTextToken;

  @NonNull
  public final TextInputLayout fNameLayoutForgot;

  @NonNull
  public final TextInputLayout fNameLayoutLogin;

  @NonNull
  public final TextInputLayout fNameLayoutToken;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final RelativeLayout rel;

  /**
   * Holds the root view itself, so it can never be a different view from getRoot().
   */
  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final RelativeLayout rel4;

  @NonNull
  public final ScrollView scrollView1;

  private ActivityVerifyPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVerify,
      @NonNull MaterialButton buttonSignIn, @NonNull MaterialButton buttonSignUp,
      @NonNull EditText editTextLogin, @NonNull EditText editTextToken,
      @NonNull TextInputLayout fNameLayoutForgot, @NonNull TextInputLayout fNameLayoutLogin,
      @NonNull TextInputLayout fNameLayoutToken, @NonNull ImageView imageView4,
      @NonNull RelativeLayout lin, @NonNull RelativeLayout rel, @NonNull RelativeLayout rel2,
      @NonNull RelativeLayout rel4, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignUp = buttonSignUp;
    this.editTextLogin = editTextLogin;
    this.editTextToken = editTextToken;
    this.fNameLayoutForgot = fNameLayoutForgot;
    this.fNameLayoutLogin = fNameLayoutLogin;
    this.fNameLayoutToken = fNameLayoutToken;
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
  public static ActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the inflater apply parent's layout params
   * without adding the view. The addView step then needs parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; any other type fails with ClassCastException at the rel2
   * line, before rel4 and scrollView1 are checked.
   */
  @NonNull
  public static ActivityVerifyPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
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

      id = R.id.editTextToken;
      EditText editTextToken = ViewBindings.findChildViewById(rootView, id);
      if (editTextToken == null) {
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

      id = R.id.fNameLayoutToken;
      TextInputLayout fNameLayoutToken = ViewBindings.findChildViewById(rootView, id);
      if (fNameLayoutToken == null) {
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

      // No null check is needed, because rootView itself is non-null. id still holds R.id.rel, but
      // every later lookup reassigns id before it could break.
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

      // Reached only when every searched view was found; rootView is passed twice, as the root and
      // as rel2.
      return new ActivityVerifyPasswordBinding((RelativeLayout) rootView, btnVerify, buttonSignIn,
          buttonSignUp, editTextLogin, editTextToken, fNameLayoutForgot, fNameLayoutLogin,
          fNameLayoutToken, imageView4, lin, rel, rel2, rel4, scrollView1);
    }
    // Turns the first failed id into its package:type/entry name so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
