/*
 * Concrete settings binding that maps the inflated views into numbered slots and hands them to
 * SettingActivityBinding. The static table gives each view that has an id a slot from 1 to 12.
 * mapBindings fills an array of 13 slots, with slot 0 holding the root, and the constructor passes
 * the slots on by position. The layout binds no variables or observable fields, so a rebind only
 * clears mDirtyFlags.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivan.joytalk.R;

public class SettingActivityBindingImpl extends SettingActivityBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array from mapBindings; for example setting_cache maps to 9, and
        // bindings[9] becomes the settingCache constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_mobile, 1);
        sViewsWithIds.put(R.id.setting_destroy, 2);
        sViewsWithIds.put(R.id.setting_push, 3);
        sViewsWithIds.put(R.id.individuality, 4);
        sViewsWithIds.put(R.id.setting_block, 5);
        sViewsWithIds.put(R.id.vipSetting, 6);
        sViewsWithIds.put(R.id.vipStatusButton, 7);
        sViewsWithIds.put(R.id.vipTagButton, 8);
        sViewsWithIds.put(R.id.setting_cache, 9);
        sViewsWithIds.put(R.id.cacheSize, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.tv_logout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root in slot 0 plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[2]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[1]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[3]
            , (com.flyco.roundview.RoundTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.elvivan.joytalk.widget.switchbutton.FSwitchButton) bindings[7]
            , (com.elvivan.joytalk.widget.switchbutton.FSwitchButton) bindings[8]
            );
        // The root LinearLayout is always slot 0. Its tag is cleared after mapping, and setRootTag
        // records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and 0x1 is the only flag this
                // binding uses. The field starts with all bits set, so hasPendingBindings reports
                // true even before this runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks for a later pass that runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable is registered and
        // no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only marks everything
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
