/*
 * Binds a layout made of a ConstraintLayout root and a single text view, which bind finds by ID
 * and requires. inflate produces the tree and passes its root to bind, so both entry points end in
 * the same check.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.ows.R;

public final class FragmentReflowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textReflow;

  private FragmentReflowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textReflow) {
    this.rootView = rootView;
    this.textReflow = textReflow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind always sees the inflated root. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_reflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReflowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, the labeled block has a single exit. A null text view jumps
      // to the error that names its ID.
      id = R.id.text_reflow;
      TextView textReflow = ViewBindings.findChildViewById(rootView, id);
      if (textReflow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other layout type.
      return new FragmentReflowBinding((ConstraintLayout) rootView, textReflow);
    }
    // Converts the int ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
