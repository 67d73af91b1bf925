/*
 * Wraps the activity_customer layout so callers reach its ScrollView root, three material cards, a
 * grid, a progress bar and five text views through typed final fields, without repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind can also be called
 * on its own with a tree inflated elsewhere. bind resolves every id before it constructs the
 * object, so a returned instance never holds a null field. The first id it cannot find stops the
 * build with an exception that names that id.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evnelia.ows.R;

public final class ActivityCustomerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardViewInvoices;

  @NonNull
  public final MaterialCardView cardViewStatement;

  @NonNull
  public final MaterialCardView cardViewStatistics;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final GridLayout mainGrid;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMeters;

  @NonNull
  public final TextView tvOutstandingAmount;

  @NonNull
  public final TextView tvOutstandingInvoices;

  @NonNull
  public final TextView tvPaid;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ActivityCustomerBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardViewInvoices, @NonNull MaterialCardView cardViewStatement,
      @NonNull MaterialCardView cardViewStatistics, @NonNull ProgressBar mProgressBar,
      @NonNull GridLayout mainGrid, @NonNull TextView tvAmount, @NonNull TextView tvMeters,
      @NonNull TextView tvOutstandingAmount, @NonNull TextView tvOutstandingInvoices,
      @NonNull TextView tvPaid) {
    this.rootView = rootView;
    this.cardViewInvoices = cardViewInvoices;
    this.cardViewStatement = cardViewStatement;
    this.cardViewStatistics = cardViewStatistics;
    this.mProgressBar = mProgressBar;
    this.mainGrid = mainGrid;
    this.tvAmount = tvAmount;
    this.tvMeters = tvMeters;
    this.tvOutstandingAmount = tvOutstandingAmount;
    this.tvOutstandingInvoices = tvOutstandingInvoices;
    this.tvPaid = tvPaid;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, and the root is
   * returned detached for the caller to place.
   */
  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is always passed to the inflater as false, so parent only supplies the root's
   * layout parameters and the inflater returns the layout root rather than the parent. The root is
   * then added by hand when asked. If attachToParent is true, parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // reaching the return means every view was found. Lookups run in field order and only the
    // first missing one is reported. Example: if the layout lacks both tvMeters and tvPaid, the
    // break happens at tvMeters, id stays R.id.tvMeters, and the message names only that id.
    missingId: {
      id = R.id.card_view_invoices;
      MaterialCardView cardViewInvoices = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInvoices == null) {
        break missingId;
      }

      id = R.id.card_view_statement;
      MaterialCardView cardViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatement == null) {
        break missingId;
      }

      id = R.id.card_view_statistics;
      MaterialCardView cardViewStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatistics == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mainGrid;
      GridLayout mainGrid = ViewBindings.findChildViewById(rootView, id);
      if (mainGrid == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMeters;
      TextView tvMeters = ViewBindings.findChildViewById(rootView, id);
      if (tvMeters == null) {
        break missingId;
      }

      id = R.id.tvOutstandingAmount;
      TextView tvOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      id = R.id.tvOutstandingInvoices;
      TextView tvOutstandingInvoices = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingInvoices == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView. Any other root type fails here
      // with ClassCastException, even though all child lookups passed.
      return new ActivityCustomerBinding((ScrollView) rootView, cardViewInvoices,
          cardViewStatement, cardViewStatistics, mProgressBar, mainGrid, tvAmount, tvMeters,
          tvOutstandingAmount, tvOutstandingInvoices, tvPaid);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also propagates out of both inflate overloads; a mismatch between layout
    // and fields fails here rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
