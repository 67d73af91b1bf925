/*
 * Binds the activity_info layout, rooted in a LinearLayout, to a TableLayout, two TableRows and
 * six TextViews. The inflate overloads build the tree and call bind. bind finds the nine children
 * by id in field order and builds the instance only when all exist. The first absent id is named
 * in a NullPointerException, and a root that is not a LinearLayout fails the cast in the
 * constructor call.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.ows.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Capitalized because the lookup uses R.id.Server as it stands; the other fields are converted
   * to camel case from their ids.
   */
  @NonNull
  public final TableRow Server;

  @NonNull
  public final TableLayout infoForm;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvGroups;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TableRow userLogin;

  /**
   * Private; instances come only from bind. Seven parameters are TextView or TableRow, so the
   * argument order in bind's new call must keep matching this list.
   */
  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull TableRow Server,
      @NonNull TableLayout infoForm, @NonNull TextView tvFirstName, @NonNull TextView tvGroups,
      @NonNull TextView tvLastName, @NonNull TextView tvLogin, @NonNull TextView tvServer,
      @NonNull TextView tvVersion, @NonNull TableRow userLogin) {
    this.rootView = rootView;
    this.Server = Server;
    this.infoForm = infoForm;
    this.tvFirstName = tvFirstName;
    this.tvGroups = tvGroups;
    this.tvLastName = tvLastName;
    this.tvLogin = tvLogin;
    this.tvServer = tvServer;
    this.tvVersion = tvVersion;
    this.userLogin = userLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root for bind. attachToParent set to true needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the absent view. If
    // tv_first_name and tv_version are both missing, only tv_first_name is reported.
    missingId: {
      id = R.id.Server;
      TableRow Server = ViewBindings.findChildViewById(rootView, id);
      if (Server == null) {
        break missingId;
      }

      // Several ids here use underscores (info_form, tv_first_name, tv_groups, tv_last_name,
      // tv_version, user_login) while the fields are camel case. Renaming an id means editing the
      // matching lookup.
      id = R.id.info_form;
      TableLayout infoForm = ViewBindings.findChildViewById(rootView, id);
      if (infoForm == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_groups;
      TextView tvGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvGroups == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvServer;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.user_login;
      TableRow userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      return new ActivityInfoBinding((LinearLayout) rootView, Server, infoForm, tvFirstName,
          tvGroups, tvLastName, tvLogin, tvServer, tvVersion, userLogin);
    }
    // Runs only after a break. getResourceName gives a package:id/name string, which the message
    // appends to identify the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
