/*
 * Gathers the root layout and the views mapped in the static id table into the typed fields of
 * UserCompleteHeightWeightBinding, including two RangeBar views and their text labels. mapBindings
 * fills a slot array from the static id table. The private constructor casts each slot into its
 * field, tags the root and invalidates. After that, invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, though a bind pass changes no view.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class UserCompleteHeightWeightBindingImpl extends UserCompleteHeightWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to array slots 1 through 8, with slot 0 reserved for the root; for example,
        // R.id.heightBar is slot 5 and R.id.weightBar is slot 7.
        sViewsWithIds.put(R.id.stepView, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.height, 3);
        sViewsWithIds.put(R.id.heightLayout, 4);
        sViewsWithIds.put(R.id.heightBar, 5);
        sViewsWithIds.put(R.id.weight, 6);
        sViewsWithIds.put(R.id.weightBar, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserCompleteHeightWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserCompleteHeightWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, matching onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.elvivan.joytalk.view.seekbar.RangeBar) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elvivan.joytalk.view.UserLoginStepView) bindings[1]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[2]
            , (com.elvivan.joytalk.view.EnableButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.elvivan.joytalk.view.seekbar.RangeBar) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first bind is queued only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag, as set by invalidateAll, means a bind is still pending until
        // executeBindings zeroes it.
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
