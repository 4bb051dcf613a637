/*
 * Holds typed references to the views of the user_help_activity layout: a LinearLayout root with a
 * search field, a back icon, a title container, a RecyclerView and a title text. inflate builds
 * the view tree and passes its root to bind, which finds the five children by id and either
 * returns a binding with every field non-null or throws for the first one that is missing.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class UserHelpActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etSearch;

  public final ImageView ivBack;

  /**
   * Typed as ConstraintLayout, so the view with id ll_title must be one; otherwise the assignment
   * in bind throws ClassCastException.
   */
  public final ConstraintLayout llTitle;

  public final RecyclerView rvList;

  public final TextView tvTitle;

  private UserHelpActivityBinding(LinearLayout rootView, EditText etSearch, ImageView ivBack,
      ConstraintLayout llTitle, RecyclerView rvList, TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserHelpActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserHelpActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserHelpActivityBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the missing
    // view. For example, a missing rv_list stops bind at the fourth lookup, and the message ends
    // with that id's resource name.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new UserHelpActivityBinding((LinearLayout) rootView, etSearch, ivBack, llTitle, rvList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
