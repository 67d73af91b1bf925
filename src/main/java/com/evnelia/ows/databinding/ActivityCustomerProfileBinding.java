/*
 * Binds the activity_customer_profile layout, whose root is a MaterialCardView, to fourteen typed
 * final fields: text views, an image view, two linear layouts, a progress bar, a table layout and
 * three table rows. The inflate overloads build the view tree and hand it to bind. bind searches
 * for each id in field order, stops at the first one absent and throws with that id's resource
 * name. Only when all are found does it build the binding.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evnelia.ows.R;

public final class ActivityCustomerProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as MaterialCardView rather than
   * plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Every public field is final, set once by the constructor, and non-null because bind checks
   * each lookup before construction.
   */
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView customerImageView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TableLayout tlBalances;

  @NonNull
  public final TableRow trAmount;

  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TableRow trPaid;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvAmountRemaining;

  /**
   * Private, so a binding exists only after bind has found all fourteen views.
   */
  private ActivityCustomerProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addressTextView, @NonNull ImageView customerImageView,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull ProgressBar mProgressBar,
      @NonNull TextView nameTextView, @NonNull TextView phoneTextView,
      @NonNull TableLayout tlBalances, @NonNull TableRow trAmount, @NonNull TableRow trOutstanding,
      @NonNull TableRow trPaid, @NonNull TextView tvAmount, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvAmountRemaining) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.customerImageView = customerImageView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.mProgressBar = mProgressBar;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.tlBalances = tlBalances;
    this.trAmount = trAmount;
    this.trOutstanding = trOutstanding;
    this.trPaid = trPaid;
    this.tvAmount = tvAmount;
    this.tvAmountPaid = tvAmountPaid;
    this.tvAmountRemaining = tvAmountRemaining;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed to the inflater as false, so parent only provides layout parameters
    // and the returned view is the card itself. The manual addView then attaches it when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out with id unchanged, so the code after the block knows which view
    // was missing. Only the first gap in field order is reported. Example: with trOutstanding and
    // tvAmountPaid both absent, the search stops at trOutstanding and the remaining lookups never
    // run.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.customerImageView;
      ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerImageView == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.tlBalances;
      TableLayout tlBalances = ViewBindings.findChildViewById(rootView, id);
      if (tlBalances == null) {
        break missingId;
      }

      id = R.id.trAmount;
      TableRow trAmount = ViewBindings.findChildViewById(rootView, id);
      if (trAmount == null) {
        break missingId;
      }

      id = R.id.trOutstanding;
      TableRow trOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (trOutstanding == null) {
        break missingId;
      }

      id = R.id.trPaid;
      TableRow trPaid = ViewBindings.findChildViewById(rootView, id);
      if (trPaid == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountPaid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all fourteen views were found and the
      // constructor below can run.
      id = R.id.tvAmountRemaining;
      TextView tvAmountRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRemaining == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a MaterialCardView; otherwise a
      // ClassCastException is raised here.
      return new ActivityCustomerProfileBinding((MaterialCardView) rootView, addressTextView,
          customerImageView, lin1, lin2, mProgressBar, nameTextView, phoneTextView, tlBalances,
          trAmount, trOutstanding, trPaid, tvAmount, tvAmountPaid, tvAmountRemaining);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message. This line is reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
