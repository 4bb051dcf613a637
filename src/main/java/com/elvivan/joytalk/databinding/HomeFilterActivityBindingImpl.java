/*
 * Finds the sixteen id-bearing views of home_filter_activity in one pass, passes them to the
 * parent's fields and then tracks whether a rebind is pending. The static table maps each view id
 * to a slot in the array that mapBindings fills; slot 0 is the root RelativeLayout and slots 1 to
 * 16 follow the table, giving 17 slots in all. The constructor ends with invalidateAll, which
 * marks the binding dirty and requests a rebind. executeBindings has nothing to apply here and
 * only clears the flag.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class HomeFilterActivityBindingImpl extends HomeFilterActivityBinding {

  /**
   * No included layouts are mapped, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is an index into the bindings array. For example, R.id.age maps to 5, so the
    // constructor reads bindings[5] as the age RangeBar.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.filterSexView, 3);
    sViewsWithIds.put(R.id.ageBlock, 4);
    sViewsWithIds.put(R.id.age, 5);
    sViewsWithIds.put(R.id.heightBlock, 6);
    sViewsWithIds.put(R.id.height, 7);
    sViewsWithIds.put(R.id.educational, 8);
    sViewsWithIds.put(R.id.liveness, 9);
    sViewsWithIds.put(R.id.placeOfResidence, 10);
    sViewsWithIds.put(R.id.domicile, 11);
    sViewsWithIds.put(R.id.starSign, 12);
    sViewsWithIds.put(R.id.vipMask, 13);
    sViewsWithIds.put(R.id.bottomLayout, 14);
    sViewsWithIds.put(R.id.reset, 15);
    sViewsWithIds.put(R.id.comfirm, 16);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public HomeFilterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots cover the root at index 0 plus the highest table index, 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private HomeFilterActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (com.elvivan.joytalk.view.seekbar.RangeBar) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[14]
        , (com.flyco.roundview.RoundTextView) bindings[16]
        , (android.widget.ScrollView) bindings[2]
        , (com.elvivan.joytalk.widget.FilterTagsView) bindings[11]
        , (com.elvivan.joytalk.widget.FilterTagsView) bindings[8]
        , (com.elvivan.joytalk.widget.FilterTagsView) bindings[3]
        , (com.elvivan.joytalk.view.seekbar.RangeBar) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.elvivan.joytalk.widget.FilterTagsView) bindings[9]
        , (com.elvivan.joytalk.widget.FilterTagsView) bindings[10]
        , (com.flyco.roundview.RoundTextView) bindings[15]
        , (com.elvivan.joytalk.widget.FilterTagsView) bindings[12]
        , (com.elvivan.joytalk.view.AppTitleBar) bindings[1]
        , (android.view.View) bindings[13]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root layout's tag now that it has been mapped, so the view's tag no longer
    // carries mapping data.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so a later lookup from that view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is used; any nonzero value counts as a pending rebind.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Both arguments are ignored, and true is returned for any variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
