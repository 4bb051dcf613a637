/*
 * Binds the user-info settings screen to typed view fields without any data variables. The static
 * id table tells the library's view walk where to store each of thirteen identified views, and the
 * private constructor passes those views to the superclass. A single dirty-flag word drives the
 * rebind cycle: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Because the layout has no expressions, a
 * rebind does nothing but clear the flag.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class UserInfoSettingActivityBindingImpl extends UserInfoSettingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, and the highest slot, 13, gives the array size of 14 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.setting_name, 2);
        sViewsWithIds.put(R.id.setting_gender, 3);
        sViewsWithIds.put(R.id.setting_city, 4);
        sViewsWithIds.put(R.id.setting_register_city, 5);
        sViewsWithIds.put(R.id.setting_old, 6);
        sViewsWithIds.put(R.id.settingEduLevel, 7);
        sViewsWithIds.put(R.id.settingEduSchool, 8);
        sViewsWithIds.put(R.id.setting_height, 9);
        sViewsWithIds.put(R.id.setting_weight, 10);
        sViewsWithIds.put(R.id.setting_xingzuo, 11);
        sViewsWithIds.put(R.id.setting_job, 12);
        sViewsWithIds.put(R.id.setting_income, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserInfoSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserInfoSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the superclass parameter order, not slot
        // order: setting_city was put at slot 4, so bindings[4] comes first.
        super(bindingComponent, root, 0
            , (com.elvivan.joytalk.view.AppSettingView) bindings[4]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[7]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[8]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[3]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[9]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[13]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[12]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[2]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[6]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[5]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[10]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[11]
            , (com.elvivan.joytalk.view.AppTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then registers this binding on the root so it can be found
        // later from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this layout uses. Setting it marks a rebind as pending
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            // No variables exist for this layout; any id is answered true and the value is not
            // kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a rebind only clears the flags, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
