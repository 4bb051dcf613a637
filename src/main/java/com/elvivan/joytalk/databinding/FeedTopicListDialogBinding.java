/*
 * Wraps an inflated feed_topic_list_dialog. inflate builds the layout and hands its root to bind,
 * which looks up cancel, line, recyclerView and title and returns a binding that holds them with
 * the root cast to FrameLayout. A missing view produces a NullPointerException that names it.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;

public final class FeedTopicListDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RoundLinearLayout line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FeedTopicListDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull RoundLinearLayout line, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTopicListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTopicListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_topic_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTopicListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order cancel, line, recyclerView, title, and only the first missing
    // one is reported, even when several are absent.
    missingId: {
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }
      RoundLinearLayout line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // Reached only when all four lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException at the cast.
      return new FeedTopicListDialogBinding((FrameLayout) rootView, cancel, line, recyclerView,
          title);
    }
    // Builds the message from the resource name of whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
