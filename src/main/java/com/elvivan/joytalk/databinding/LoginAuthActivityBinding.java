/*
 * View-binding holder for login_auth_activity, whose root must be a RelativeLayout. inflate builds
 * the view tree detached, adds it to the parent only when asked, and hands it to bind. bind looks
 * up the two child views by id and wraps them, or throws NullPointerException naming the first id
 * it could not find.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class LoginAuthActivityBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoginWx;

  @NonNull
  public final TextView tvSwitchLogin;

  private LoginAuthActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoginWx, @NonNull TextView tvSwitchLogin) {
    this.rootView = rootView;
    this.llLoginWx = llLoginWx;
    this.tvSwitchLogin = tvSwitchLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that the parent only supplies layout parameters. Attaching
    // is done by hand below, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.login_auth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAuthActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception
    int id;
    // The labelled block lets any failed lookup break out with id still naming that view; reaching
    // the return means both lookups succeeded.
    missingId: {
      id = R.id.ll_login_wx;
      LinearLayout llLoginWx = rootView.findViewById(id);
      if (llLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_switch_login;
      TextView tvSwitchLogin = rootView.findViewById(id);
      if (tvSwitchLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new LoginAuthActivityBinding((RelativeLayout) rootView, llLoginWx, tvSwitchLogin);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
