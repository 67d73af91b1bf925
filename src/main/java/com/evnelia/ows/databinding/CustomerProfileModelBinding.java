/*
 * Binds a customer profile card: a MaterialCardView root holding the customer's image, name,
 * address, phone and remaining amount, plus two LinearLayouts, lin1 and lin2. It follows the
 * inflate-then-bind flow of the other bindings: inflate builds the tree and optionally attaches
 * it, then bind resolves seven children in declaration order. The first absent child ends the
 * lookup and is reported by name; otherwise every field is set and none is null. The four views it
 * shares with CustomerModelBinding are looked up under the same IDs.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evnelia.ows.R;

public final class CustomerProfileModelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView customerImageView;

  /**
   * Both LinearLayouts are only stored here, and the binding sets nothing on them.
   */
  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  /**
   * The binding assigns no text, so this view shows what the layout or a caller sets.
   */
  @NonNull
  public final TextView tvAmountRemaining;

  private CustomerProfileModelBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addressTextView, @NonNull ImageView customerImageView,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull TextView nameTextView,
      @NonNull TextView phoneTextView, @NonNull TextView tvAmountRemaining) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.customerImageView = customerImageView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.tvAmountRemaining = tvAmountRemaining;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerProfileModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerProfileModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds afterwards, so bind gets the card root. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.customer_profile_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerProfileModelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the exception below names exactly the view that
    // failed. For example, it reports lin2 when lin1 was present but lin2 was not.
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

      id = R.id.tvAmountRemaining;
      TextView tvAmountRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRemaining == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new CustomerProfileModelBinding((MaterialCardView) rootView, addressTextView,
          customerImageView, lin1, lin2, nameTextView, phoneTextView, tvAmountRemaining);
    }
    // Reached only by a break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
