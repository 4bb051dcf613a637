/*
 * Fills the parent's nine view fields from a ten-slot array and then keeps only a single dirty
 * bit. A static table maps each view id to slots 1–9, and slot 0 holds the root ConstraintLayout.
 * The private constructor casts each slot and passes them in the parent's parameter order. Since
 * nothing is bound, executeBindings only resets the flag that invalidateAll sets.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class UserCompleteSchoolBindingImpl extends UserCompleteSchoolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids and slot numbers must match the casts below; for example R.id.et_input is stored at
        // slot 7, and bindings[7] becomes the EditText passed fourth to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepView, 1);
        sViewsWithIds.put(R.id.edu, 2);
        sViewsWithIds.put(R.id.eduView, 3);
        sViewsWithIds.put(R.id.schoolLayout, 4);
        sViewsWithIds.put(R.id.eduSchool, 5);
        sViewsWithIds.put(R.id.mShadowLayout, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserCompleteSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers the root at slot 0 plus the nine mapped ids; no included layouts exist, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserCompleteSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's alphabetical parameters, so slot 2 (edu) comes first and
        // slot 9 last; 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.elvivan.joytalk.widget.FilterTagsView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (com.flyco.roundview.RoundLinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elvivan.joytalk.view.UserLoginStepView) bindings[1]
            , (com.elvivan.joytalk.view.EnableButton) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before registering this binding on the root and requesting the
        // first bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to the single bit this binding uses, then
                // asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs and zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored; the result is always true.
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
            // No views are updated here; zeroing the flag is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
