/*
 * Concrete binding for main_found_fragment. The static block maps seven ids to slots 2 to 8.
 * mapBindings fills a 9-slot array in which slot 0 holds the root ConstraintLayout and slot 1
 * holds planet, which has no id entry here. The constructor casts the view slots and wraps the two
 * included title-bar views with their own binding classes. There are no variables, so the dirty
 * flag only marks a pending rebind that executeBindings clears.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class MainFoundFragmentBindingImpl extends MainFoundFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so the two included layouts are reached through ordinary id entries
        // and bound by hand in the constructor instead.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_feed, 2);
        sViewsWithIds.put(R.id.ll_feed_planet, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.planetMsg, 7);
        sViewsWithIds.put(R.id.unReadCount, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainFoundFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 to 8: the root, planet and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainFoundFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot for an included view yields a null field rather than an exception. For
        // example, if R.id.ll_feed is absent, bindings[2] is null and llFeed stays null.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (bindings[2] != null) ? com.elvivan.joytalk.databinding.ViewTitlebarRightUserFeedBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? com.elvivan.joytalk.databinding.ViewTitlebarRightUserFeedPlanetBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.flyco.roundview.RoundFrameLayout) bindings[7]
            , (com.elvivan.joytalk.view.AppSlidingTabLayout) bindings[4]
            , (com.flyco.roundview.RoundTextView) bindings[8]
            , (com.elvivan.joytalk.view.HorizontalViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // planet is cleared the same way as the root; it is read from slot 1, which mapBindings
        // fills without an id entry in this map.
        this.planet.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, so a full rebind is marked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll. No expressions exist to evaluate,
            // so nothing else is done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
