/*
 * Wraps the im_chat_activity layout and exposes its one named view, a ChatLayout, as a final
 * field. All static inflate and bind overloads end in ViewDataBinding with
 * R.layout.im_chat_activity, and the shorter ones pass DataBindingUtil's default component. The
 * parentless inflate never attaches, so the caller must put getRoot() into a window or parent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ImChatActivityBinding extends ViewDataBinding {
  @NonNull
  public final ChatLayout chatLayout;

  /**
   * The subclass supplies the ChatLayout it found in the inflated tree; the final field keeps it
   * for the binding's lifetime.
   */
  protected ImChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
  }

  @NonNull
  public static ImChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated layout to root as part of inflation.
    return ViewDataBinding.<ImChatActivityBinding>inflateInternal(inflater, R.layout.im_chat_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ImChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the tree is inflated without parent layout params.
    return ViewDataBinding.<ImChatActivityBinding>inflateInternal(inflater, R.layout.im_chat_activity, null, false, component);
  }

  public static ImChatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImChatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from im_chat_activity.
    return (ImChatActivityBinding)bind(component, view, R.layout.im_chat_activity);
  }
}
