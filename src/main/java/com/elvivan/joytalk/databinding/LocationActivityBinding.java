/*
 * Binds the location_activity layout: a LinearLayout root holding a search EditText, a close
 * ImageView, a QuickSideBarTipsView, a QuickSideBarView, a RecyclerView and a TextView. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the six child ids
 * in order and either constructs the binding with all of them or throws a NullPointerException
 * naming the first id it could not find. The binding holds only final references.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.slidebar.QuickSideBarTipsView;
import com.elvivan.joytalk.view.slidebar.QuickSideBarView;

public final class LocationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QuickSideBarTipsView quickSideBarTipsView;

  @NonNull
  public final QuickSideBarView quickSideBarView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCurrentLocation;

  private LocationActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull QuickSideBarTipsView quickSideBarTipsView,
      @NonNull QuickSideBarView quickSideBarView, @NonNull RecyclerView rvList,
      @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.quickSideBarTipsView = quickSideBarTipsView;
    this.quickSideBarView = quickSideBarView;
    this.rvList = rvList;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout parameters, and attaching is done only by
    // the addView below; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.location_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves id at the first missing view. For
    // example, with quickSideBarView absent, et_search, iv_close and quickSideBarTipsView are
    // found, id ends as R.id.quickSideBarView, and rv_list and tv_current_location are not
    // searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.quickSideBarTipsView;
      // A view under this id of another type makes the cast throw ClassCastException rather than
      // reach the missing-id path.
      QuickSideBarTipsView quickSideBarTipsView = (QuickSideBarTipsView) rootView.findViewById(id);
      if (quickSideBarTipsView == null) {
        break missingId;
      }

      id = R.id.quickSideBarView;
      QuickSideBarView quickSideBarView = (QuickSideBarView) rootView.findViewById(id);
      if (quickSideBarView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = (TextView) rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new LocationActivityBinding((LinearLayout) rootView, etSearch, ivClose,
          quickSideBarTipsView, quickSideBarView, rvList, tvCurrentLocation);
    }
    // Resolves the numeric id into its resource name so the message points at the view missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
