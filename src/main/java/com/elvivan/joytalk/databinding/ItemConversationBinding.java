/*
 * Exposes the views of the item_conversation layout as typed fields: a RoundedImageView, a
 * MediumBoldTextView, a RoundTextView and two TextViews. Instances come through the data binding
 * library, either by inflating the layout with an inflate overload or by looking up the binding of
 * a view already built from that layout with bind. Every short overload resolves DataBindingUtil's
 * default component and passes it on.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.widget.MediumBoldTextView;
import com.elvivan.joytalk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemConversationBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final TextView info;

  @NonNull
  public final MediumBoldTextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundTextView unread;

  /**
   * Fields are assigned once here from the views the library located, and being final they stay
   * fixed for the binding's life.
   */
  protected ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView head, TextView info, MediumBoldTextView name, TextView time,
      RoundTextView unread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.info = info;
    this.name = name;
    this.time = time;
    this.unread = unread;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, null, false, component);
  }

  public static ItemConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed to item_conversation, so the view must come from
    // that layout.
    return (ItemConversationBinding)bind(component, view, R.layout.item_conversation);
  }
}
