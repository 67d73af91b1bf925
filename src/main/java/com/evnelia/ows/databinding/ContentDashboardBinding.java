/*
 * Holds references to a dashboard layout's heading text and four card views under a RelativeLayout
 * root. Callers get an instance from inflate, which inflates the layout and hands the root to
 * bind, or by calling bind on a tree they already have. bind checks the children in a fixed order:
 * customers, invoices, statement, statistics, then the title. It stops at the first one absent and
 * throws with that view's resource name. All fields are required, so a successful bind never
 * leaves one null.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.ows.R;

public final class ContentDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewCustomers;

  @NonNull
  public final CardView cardViewInvoices;

  @NonNull
  public final CardView cardViewStatement;

  @NonNull
  public final CardView cardViewStatistics;

  @NonNull
  public final TextView titleView;

  private ContentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewCustomers, @NonNull CardView cardViewInvoices,
      @NonNull CardView cardViewStatement, @NonNull CardView cardViewStatistics,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardViewCustomers = cardViewCustomers;
    this.cardViewInvoices = cardViewInvoices;
    this.cardViewStatement = cardViewStatement;
    this.cardViewStatistics = cardViewStatistics;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root as this layout's
    // own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit. Each failed lookup breaks out with id still
    // set to the view being sought.
    missingId: {
      id = R.id.card_view_customers;
      CardView cardViewCustomers = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCustomers == null) {
        break missingId;
      }

      id = R.id.card_view_invoices;
      CardView cardViewInvoices = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInvoices == null) {
        break missingId;
      }

      id = R.id.card_view_statement;
      CardView cardViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatement == null) {
        break missingId;
      }

      id = R.id.card_view_statistics;
      CardView cardViewStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatistics == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ContentDashboardBinding((RelativeLayout) rootView, cardViewCustomers,
          cardViewInvoices, cardViewStatement, cardViewStatistics, titleView);
    }
    // If several cards are missing, only the first in lookup order is named. For example, the
    // invoices card is reported before the statement card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
