/*
 * Holds typed references to the four text views of the dialog_comfrim layout, whose root is a
 * CardView. Both inflate overloads end in bind, which looks up each view by ID under the given
 * root and throws if any is absent. The binding is therefore either fully populated or never
 * created. Its fields are final, so it keeps pointing at the views found at construction.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class DialogComfrimBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView layerDesignMaterialDialogDesc;

  @NonNull
  public final TextView layerDesignMaterialDialogTitle;

  @NonNull
  public final TextView ok;

  private DialogComfrimBinding(@NonNull CardView rootView, @NonNull TextView cancel,
      @NonNull TextView layerDesignMaterialDialogDesc,
      @NonNull TextView layerDesignMaterialDialogTitle, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layerDesignMaterialDialogDesc = layerDesignMaterialDialogDesc;
    this.layerDesignMaterialDialogTitle = layerDesignMaterialDialogTitle;
    this.ok = ok;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when a parent is given, so the parent only
    // supplies layout parameters; attaching it here would make inflate return the parent, and bind
    // would then search and cast the wrong root.
    View root = inflater.inflate(R.layout.dialog_comfrim, parent, false);
    // With attachToParent true and a null parent, the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComfrimBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this block leaves id
    // naming the first missing view; the order of lookups decides which one is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layer_design_material_dialog_desc;
      TextView layerDesignMaterialDialogDesc = rootView.findViewById(id);
      if (layerDesignMaterialDialogDesc == null) {
        break missingId;
      }

      id = R.id.layer_design_material_dialog_title;
      TextView layerDesignMaterialDialogTitle = rootView.findViewById(id);
      if (layerDesignMaterialDialogTitle == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new DialogComfrimBinding((CardView) rootView, cancel, layerDesignMaterialDialogDesc,
          layerDesignMaterialDialogTitle, ok);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the error names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
