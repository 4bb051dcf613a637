/*
 * Binds this layout without variables; its binding step only clears flags. A static table gives
 * four view ids slots 1 to 4 in the array that mapBindings fills, and slot 0 is the root
 * LinearLayout. The private constructor passes those slots to the superclass, clears the root's
 * tag, records this binding on the root, then marks it dirty. The dirty flags are read and written
 * only under synchronized(this): invalidateAll sets them and executeBindings clears them.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivan.joytalk.R;

public class UserVerifyResultActivityBindingImpl extends UserVerifyResultActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices must match the casts in the private constructor; for example, index 1 is cast to
        // ImageView. Reordering one side alone casts the wrong view.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.result, 2);
        sViewsWithIds.put(R.id.reson, 3);
        sViewsWithIds.put(R.id.finish, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserVerifyResultActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserVerifyResultActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.roundview.RoundTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
