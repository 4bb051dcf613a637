/*
 * Declares the typed view handles for the item_message_friend_tag layout: a ShadowLayout and a
 * TextView named tag, both assigned once in the constructor by the concrete subclass. The inflate
 * overloads without a component supply DataBindingUtil's default one and then delegate to
 * ViewDataBinding.inflateInternal with R.layout.item_message_friend_tag; the bind overloads do the
 * same through the base bind.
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

import com.lihang.ShadowLayout;
import com.elvivan.joytalk.R;

public abstract class ItemMessageFriendTagBinding extends ViewDataBinding {
  /**
   * Root view of the layout; ItemMessageFriendTagBindingImpl passes it from slot 0 of the mapped
   * bindings.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  /**
   * Found by its R.id.tag id rather than by position, so it can sit anywhere under the shadow
   * layout.
   */
  @NonNull
  public final TextView tag;

  protected ItemMessageFriendTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout mShadowLayout, TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mShadowLayout = mShadowLayout;
    this.tag = tag;
  }

  @NonNull
  public static ItemMessageFriendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_message_friend_tag, root,
   *  attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMessageFriendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageFriendTagBinding>inflateInternal(inflater, R.layout.item_message_friend_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageFriendTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_message_friend_tag, null,
   *  false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMessageFriendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageFriendTagBinding>inflateInternal(inflater, R.layout.item_message_friend_tag, null, false, component);
  }

  public static ItemMessageFriendTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMessageFriendTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_message_friend_tag.
    return (ItemMessageFriendTagBinding)bind(component, view, R.layout.item_message_friend_tag);
  }
}
