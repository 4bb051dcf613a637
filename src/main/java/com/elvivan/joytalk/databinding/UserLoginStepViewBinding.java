/*
 * Binds a merge layout, which has no root of its own: its children are inflated straight into a
 * caller-supplied parent, and that parent becomes the binding's root. bind finds the progress bar,
 * the inner LinearLayout and the step image under the given view. It throws with the name of the
 * first id that is absent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

import java.util.Objects;

/**
 * A view binding class for the merge {@code user_login_step_view.xml}.
 */
public final class UserLoginStepViewBinding implements ViewBinding {
  /**
   * Holds the parent or view passed to bind. It is distinct from the public rootView field, which
   * is the child LinearLayout with id rootView.
   */
  @NonNull
  private final View rootView_;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView stepImg;

  private UserLoginStepViewBinding(@NonNull View rootView, @NonNull ProgressBar progress,
      @NonNull LinearLayout rootView1, @NonNull ImageView stepImg) {
    this.rootView_ = rootView;
    this.progress = progress;
    this.rootView = rootView1;
    this.stepImg = stepImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static UserLoginStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent throws here with the
    // message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.user_login_step_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UserLoginStepViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the thrown message names the first view not found.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.stepImg;
      ImageView stepImg = rootView.findViewById(id);
      if (stepImg == null) {
        break missingId;
      }

      return new UserLoginStepViewBinding(rootView, progress, rootView1, stepImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
