/*
 * Binds the meter readings layout: a CoordinatorLayout root with a floating action button, a list
 * view and a progress bar. inflate creates the view tree and passes it to bind, while bind alone
 * can wrap a tree inflated elsewhere. Either way, the binding exists only if all three views are
 * found.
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

public final class ActivityMeterReadingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final ProgressBar mProgressBar;

  private ActivityMeterReadingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ListView mListView,
      @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.fab = fab;
    this.mListView = mListView;
    this.mProgressBar = mProgressBar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeterReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeterReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately below, so a
    // null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_meter_readings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeterReadingsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. Breaking out of the labelled block leaves it on
    // the one that was null, which the exception message then names by resource name.
    int id;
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

      // Only reached when all three lookups succeeded; the cast assumes the layout's root is a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityMeterReadingsBinding((CoordinatorLayout) rootView, fab, mListView,
          mProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
