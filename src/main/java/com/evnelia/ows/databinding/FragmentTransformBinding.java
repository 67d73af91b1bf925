/*
 * Binds a layout whose root is itself the RecyclerView, so recyclerviewTransform and getRoot
 * return the same object. bind does no ID lookups. It checks for null and casts the root, which
 * throws ClassCastException if the root is any other view type.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnelia.ows.R;

public final class FragmentTransformBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same reference as rootView, exposed as a named field so callers can reach the list by name.
   */
  @NonNull
  public final RecyclerView recyclerviewTransform;

  private FragmentTransformBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerviewTransform) {
    this.rootView = rootView;
    this.recyclerviewTransform = recyclerviewTransform;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation, so bind receives the RecyclerView root, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransformBinding bind(@NonNull View rootView) {
    // Guards the casts below, so a null argument yields a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerviewTransform = (RecyclerView) rootView;

    return new FragmentTransformBinding((RecyclerView) rootView, recyclerviewTransform);
  }
}
