/*
 * Gathers the root layout and the views mapped in the static id table into the typed public fields
 * of UserCompleteGenderViewBinding. The constructor casts them and schedules a first bind. The
 * dirty-flag methods keep the library's rebind cycle running, though no variables or observed
 * fields exist. mDirtyFlags is the only mutable state, guarded by the instance lock.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class UserCompleteGenderViewBindingImpl extends UserCompleteGenderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this mapping, with 0 reserved for the root: R.id.iv_male lands in
        // slot 3 and becomes ivMale, while R.id.iv_female lands in slot 5.
        sViewsWithIds.put(R.id.stepView, 1);
        sViewsWithIds.put(R.id.sex, 2);
        sViewsWithIds.put(R.id.iv_male, 3);
        sViewsWithIds.put(R.id.iv_malev, 4);
        sViewsWithIds.put(R.id.iv_female, 5);
        sViewsWithIds.put(R.id.iv_femalev, 6);
        sViewsWithIds.put(R.id.tv_submit, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserCompleteGenderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserCompleteGenderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order rather than slot order, which is why
        // ivFemale takes bindings[5] before ivMale takes bindings[3].
        super(bindingComponent, root, 0
            , (com.flyco.roundview.RoundLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.flyco.roundview.RoundLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[2]
            , (com.elvivan.joytalk.view.UserLoginStepView) bindings[1]
            , (com.elvivan.joytalk.view.EnableButton) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit replaces the all-ones initial value; requestRebind then queues
                // executeBindings to clear it.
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
        // Reports success for any id while keeping no value, so callers setting a variable see
        // true.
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
            // Clearing under the same lock as hasPendingBindings means a concurrent check sees
            // either the pending bit or zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
