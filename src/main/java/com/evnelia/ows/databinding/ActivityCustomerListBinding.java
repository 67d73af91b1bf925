/*
 * Binds the activity_customer_list layout, whose CoordinatorLayout root holds a floating action
 * button, a ListView and a progress bar, to typed final fields. Both inflate paths end in bind.
 * bind either returns a binding with every field set or throws an exception that names the first
 * id it could not find.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnelia.ows.R;

public final class ActivityCustomerListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Only bind calls this constructor, and only after confirming that each of the three views
   * exists.
   */
  private ActivityCustomerListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ListView mListView,
      @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.fab = fab;
    this.mListView = mListView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent.addView
    // does it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null: if mListView is missing, mProgressBar is never searched and
    // the exception names mListView.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.mListView;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; otherwise a
      // ClassCastException is raised instead of the missing-view exception.
      return new ActivityCustomerListBinding((CoordinatorLayout) rootView, fab, mListView,
          mProgressBar);
    }
    // id still holds the id of the failed lookup, because every assignment to it comes just before
    // the search that uses it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
