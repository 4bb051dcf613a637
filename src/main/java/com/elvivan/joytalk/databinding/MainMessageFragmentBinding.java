/*
 * Abstract data-binding holder for main_message_fragment that exposes a single ConversationLayout
 * field, set once by the protected constructor. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overload that takes it.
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
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

@SuppressWarnings("unused")
public abstract class MainMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConversationLayout conversationLayout;

  /**
   * The only view is stored unchecked, and _localFieldCount is passed straight to the base class.
   */
  protected MainMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLayout conversationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationLayout = conversationLayout;
  }

  @NonNull
  public static MainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters, and attachToRoot decides whether the inflated tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged for the new binding.
    return ViewDataBinding.<MainMessageFragmentBinding>inflateInternal(inflater, R.layout.main_message_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form resolves to the null-root, non-attached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is detached, so the caller must place getRoot() into a container.
    return ViewDataBinding.<MainMessageFragmentBinding>inflateInternal(inflater, R.layout.main_message_fragment, null, false, component);
  }

  public static MainMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of main_message_fragment, the layout id this base bind
    // is keyed on.
    return (MainMessageFragmentBinding)bind(component, view, R.layout.main_message_fragment);
  }
}
