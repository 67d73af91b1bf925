/*
 * Binds a customer row rooted in a MaterialCardView and exposes its image and its name, address
 * and phone text views. inflate builds the tree and delegates to bind, and bind may also be called
 * on a view that is already inflated. Lookups run in the order address, image, name, phone. The
 * first missing view aborts the bind with its resource name in a NullPointerException.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evnelia.ows.R;

public final class CustomerModelBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot typed as MaterialCardView, so callers can use
   * card-specific methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView customerImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  private CustomerModelBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addressTextView, @NonNull ImageView customerImageView,
      @NonNull TextView nameTextView, @NonNull TextView phoneTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.customerImageView = customerImageView;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so the returned binding's root is the card, not the
    // parent.
    View root = inflater.inflate(R.layout.customer_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressTextView;
      // The generic return type is inferred from the variable. A view of another class under this
      // ID therefore fails with ClassCastException at this assignment.
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.customerImageView;
      ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerImageView == null) {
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

      // The root cast assumes the layout's top element is a MaterialCardView and throws
      // ClassCastException otherwise.
      return new CustomerModelBinding((MaterialCardView) rootView, addressTextView,
          customerImageView, nameTextView, phoneTextView);
    }
    // getResourceName turns the stored int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
