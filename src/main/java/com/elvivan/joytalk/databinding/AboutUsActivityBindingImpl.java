/*
 * Concrete binding for about_us_activity that has no variables or expressions, so its dirty flag
 * only records whether a rebind is pending. The public constructor has mapBindings walk the
 * inflated tree once and fill a five-slot array: slot 0 holds the root LinearLayout and slots 1 to
 * 4 hold the views listed in sViewsWithIds. The private constructor hands those slots to the
 * parent's fields. Flags start as all ones, invalidateAll sets bit 0 and schedules a rebind, and
 * executeBindings clears them without touching any view.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class AboutUsActivityBindingImpl extends AboutUsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, so mapBindings can place views that
        // carry no binding expressions; slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.setting_user_protocol, 2);
        sViewsWithIds.put(R.id.setting_privacy, 3);
        sViewsWithIds.put(R.id.setting_version, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AboutUsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutUsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds: 3 is the privacy row, 2 the user-protocol row, 4
        // the version row and 1 the title bar; a mismatch would put the wrong view in a field or
        // fail the cast.
        super(bindingComponent, root, 0
            , (com.elvivan.joytalk.view.AppSettingView) bindings[3]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[2]
            , (com.elvivan.joytalk.view.AppSettingView) bindings[4]
            , (com.elvivan.joytalk.view.AppTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag tags the root with this binding so
        // DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because there are no variables; requestRebind schedules
                // the pending executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted even though none are declared, so callers never
        // get false back.
        boolean variableSet = true;
            return variableSet;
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
