/*
 * Binds one list item: an image and a text view under a ConstraintLayout root. inflate builds the
 * item, adds it to the parent only when asked, and then calls bind. bind requires both children
 * and names the first missing one in a NullPointerException. A binding never tracks later changes
 * to the tree, so binding a different view needs another bind call.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.ows.R;

public final class ItemTransformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewItemTransform;

  @NonNull
  public final TextView textViewItemTransform;

  private ItemTransformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewItemTransform, @NonNull TextView textViewItemTransform) {
    this.rootView = rootView;
    this.imageViewItemTransform = imageViewItemTransform;
    this.textViewItemTransform = textViewItemTransform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the binding's root is the item itself. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransformBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first. If the image is missing, the error names the image
    // ID even if the text view is also absent.
    missingId: {
      id = R.id.image_view_item_transform;
      ImageView imageViewItemTransform = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemTransform == null) {
        break missingId;
      }

      id = R.id.text_view_item_transform;
      // The inferred type is TextView, so a view of another class under this ID fails the cast
      // here.
      TextView textViewItemTransform = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTransform == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemTransformBinding((ConstraintLayout) rootView, imageViewItemTransform,
          textViewItemTransform);
    }
    // Builds the message from the resource name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
