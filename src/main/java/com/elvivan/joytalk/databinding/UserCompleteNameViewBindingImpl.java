/*
 * Turns an inflated LinearLayout tree into typed view references for a layout with no bound
 * variables. The public constructor walks the tree into a five-slot array. The private constructor
 * casts those slots into the base class fields and marks the binding dirty, which schedules a
 * rebind. With no variables or observables, the later executeBindings pass only resets that mark.
 * Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

/**
 * The layout declares no variables. Binding only looks up views by id, so executeBindings has
 * nothing to apply beyond clearing the dirty flag.
 */
public class UserCompleteNameViewBindingImpl extends UserCompleteNameViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; the slot numbers are the
        // indices the private constructor reads.
        sViewsWithIds.put(R.id.stepView, 1);
        sViewsWithIds.put(R.id.title1, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserCompleteNameViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root slot plus the four ids in sViewsWithIds; adding an id without
        // raising this count leaves no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserCompleteNameViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 3
        // (et_name) comes first, then slot 1 (stepView), so each cast must match the view type
        // stored at that slot. The 0 is the local field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.elvivan.joytalk.view.UserLoginStepView) bindings[1]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[2]
            , (com.elvivan.joytalk.view.EnableButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared once mapping has read it, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 is the only dirty bit this class ever sets.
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
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
