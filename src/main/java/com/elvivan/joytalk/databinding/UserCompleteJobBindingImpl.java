/*
 * Wires the views of one screen to the fields of its abstract parent. A static table maps eight
 * view ids to slots 1–8 of a nine-slot array, and slot 0 holds the root ConstraintLayout. The
 * private constructor casts each slot and passes it up. After that, only a single dirty bit is
 * tracked, because no variables or observable fields are bound, so a rebind just clears that bit.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class UserCompleteJobBindingImpl extends UserCompleteJobBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with the array slot the private constructor later reads, so the two
        // must agree; for example R.id.money goes to slot 6, which is cast to MediumBoldTextView
        // and passed as the third view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepView, 1);
        sViewsWithIds.put(R.id.title1, 2);
        sViewsWithIds.put(R.id.ll_job, 3);
        sViewsWithIds.put(R.id.tv_job, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.moneyView, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserCompleteJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length: slot 0 for the root plus the eight mapped ids; sIncludes is
        // null because there are no included layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserCompleteJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not slot order, which is
        // why slot 5 comes first; the leading 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[6]
            , (com.elvivan.joytalk.widget.FilterTagsView) bindings[7]
            , (com.elvivan.joytalk.view.UserLoginStepView) bindings[1]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.elvivan.joytalk.view.EnableButton) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then registers this binding on the root view and schedules the
        // first bind pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the one bit this binding uses;
                // requestRebind then schedules executeBindings.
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
        // Keeps nothing: the value is dropped and true is returned for every id.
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
            // Clearing the flag is all a rebind does, so hasPendingBindings reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
