/*
 * Maps Android data-binding layout resource ids and view tags to generated binding classes for two
 * item layouts. A layout id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag string before building
 * the matching binding. getLayoutId goes the other way, from tag string to resource id, and
 * collectDependencies returns the base adapters mapper as a dependency.
 */
package com.torratix.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.databinding.ItemHomeTagBindingImpl;
import com.elvivan.joytalk.databinding.ItemMessageFriendTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMHOMETAG = 1;

  private static final int LAYOUT_ITEMMESSAGEFRIENDTAG = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not one of these two.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tag, LAYOUT_ITEMHOMETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_friend_tag, LAYOUT_ITEMMESSAGEFRIENDTAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id outside the lookup gives 0, so the method falls through and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMHOMETAG: {
          // The tag must equal the exact "layout/<name>_0" string; any other tag throws instead of
          // binding a class that does not fit the view.
          if ("layout/item_home_tag_0".equals(tag)) {
            return new ItemHomeTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEFRIENDTAG: {
          if ("layout/item_message_friend_tag_0".equals(tag)) {
            return new ItemMessageFriendTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_friend_tag is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A known layout whose first view has no tag throws;
      // otherwise this variant always returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_home_tag_0" gives R.layout.item_home_tag, and any other string
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR id 0 is the data-binding id meaning all bindable properties.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The nested holder class means the map is filled only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_home_tag_0", com.torratix.base.R.layout.item_home_tag);
      sKeys.put("layout/item_message_friend_tag_0", com.torratix.base.R.layout.item_message_friend_tag);
    }
  }
}
