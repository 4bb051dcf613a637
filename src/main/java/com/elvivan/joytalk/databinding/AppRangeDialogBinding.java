/*
 * Holds typed references to the views of the app_range_dialog layout, whose root is a
 * RoundLinearLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up nine child ids in
 * a fixed order and hands the results to the private constructor. An instance keeps only these
 * final references, so it maps exactly one inflated view tree.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.SeamlessRangeSeekBarView;

public final class AppRangeDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SeamlessRangeSeekBarView seekBarView;

  @NonNull
  public final LinearLayout slideLeft;

  @NonNull
  public final LinearLayout slideRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSalaryLeft;

  @NonNull
  public final TextView tvSalaryRight;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewOptionProgress;

  private AppRangeDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView imageView,
      @NonNull SeamlessRangeSeekBarView seekBarView, @NonNull LinearLayout slideLeft,
      @NonNull LinearLayout slideRight, @NonNull TextView tvCancel,
      @NonNull TextView tvSalaryLeft, @NonNull TextView tvSalaryRight, @NonNull TextView tvSave,
      @NonNull View viewOptionProgress) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.seekBarView = seekBarView;
    this.slideLeft = slideLeft;
    this.slideRight = slideRight;
    this.tvCancel = tvCancel;
    this.tvSalaryLeft = tvSalaryLeft;
    this.tvSalaryRight = tvSalaryRight;
    this.tvSave = tvSave;
    this.viewOptionProgress = viewOptionProgress;
  }

  /**
   * Returns the root that bind received, already narrowed to RoundLinearLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout parameters from a
    // parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout parameters for the root, but attaching
    // is left to the step below. If attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRangeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that is
    // missing. For example, if slide_left is absent, imageView and seek_bar_view are found, id
    // ends as R.id.slide_left, and the later six ids are never checked.
    missingId: {
      id = R.id.imageView;
      // A view found under an id but of another type makes this cast throw ClassCastException
      // rather than reach the missing-id path.
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.seek_bar_view;
      SeamlessRangeSeekBarView seekBarView = (SeamlessRangeSeekBarView) rootView.findViewById(id);
      if (seekBarView == null) {
        break missingId;
      }

      id = R.id.slide_left;
      LinearLayout slideLeft = (LinearLayout) rootView.findViewById(id);
      if (slideLeft == null) {
        break missingId;
      }

      id = R.id.slide_right;
      LinearLayout slideRight = (LinearLayout) rootView.findViewById(id);
      if (slideRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_salary_left;
      TextView tvSalaryLeft = (TextView) rootView.findViewById(id);
      if (tvSalaryLeft == null) {
        break missingId;
      }

      id = R.id.tv_salary_right;
      TextView tvSalaryRight = (TextView) rootView.findViewById(id);
      if (tvSalaryRight == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_option_progress;
      View viewOptionProgress = rootView.findViewById(id);
      if (viewOptionProgress == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a RoundLinearLayout.
      return new AppRangeDialogBinding((RoundLinearLayout) rootView, imageView, seekBarView,
          slideLeft, slideRight, tvCancel, tvSalaryLeft, tvSalaryRight, tvSave, viewOptionProgress);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
