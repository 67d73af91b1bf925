/*
 * Binds a layout whose only exposed view is its ConstraintLayout root, so bind needs no child
 * lookups and just checks for null and casts. The inflate overloads build the tree, add it to the
 * parent only when asked, and then call bind.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnelia.ows.R;

public final class ContentCustomerEndlessListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentCustomerEndlessListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCustomerEndlessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCustomerEndlessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind always receives the inflated root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.content_customer_endless_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCustomerEndlessListBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before the cast. A root of
    // another type still fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentCustomerEndlessListBinding((ConstraintLayout) rootView);
  }
}
