/*
 * Wraps an inflated app-bar layout whose root is a CoordinatorLayout and exposes its parts as
 * final fields. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by resource ID, turns the nested content view into its own
 * ContentCustomerEndlessListBinding, and throws if a required child is absent. Once built, the
 * binding holds fixed references, and nothing is refreshed if the hierarchy changes later.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnelia.ows.R;

public final class AppBarCustomerEndlessListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentCustomerEndlessListBinding contentCustomerEndlessList;

  /**
   * Same object as the private root. It comes from casting the root view itself, not from an ID
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Null when the layout has no view with the fab ID, so callers must check it before use.
   */
  @Nullable
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  private AppBarCustomerEndlessListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentCustomerEndlessListBinding contentCustomerEndlessList,
      @NonNull CoordinatorLayout coordinatorLayout, @Nullable FloatingActionButton fab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentCustomerEndlessList = contentCustomerEndlessList;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarCustomerEndlessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarCustomerEndlessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view below, so the returned root is this layout's
    // own root. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_customer_endless_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarCustomerEndlessListBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its ID in id before searching. On a break, the exception names
    // the view that was not found, for example the toolbar ID when only the toolbar is missing.
    missingId: {
      id = R.id.content_customer_endless_list;
      View contentCustomerEndlessList = ViewBindings.findChildViewById(rootView, id);
      if (contentCustomerEndlessList == null) {
        break missingId;
      }
      // Binding the nested layout here runs its own checks first. A failure inside that bind
      // throws from there and never reaches the missing-ID message below.
      ContentCustomerEndlessListBinding binding_contentCustomerEndlessList = ContentCustomerEndlessListBinding.bind(contentCustomerEndlessList);

      // This cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The fab is optional in this layout
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarCustomerEndlessListBinding((CoordinatorLayout) rootView,
          binding_contentCustomerEndlessList, coordinatorLayout, fab, toolbar);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
