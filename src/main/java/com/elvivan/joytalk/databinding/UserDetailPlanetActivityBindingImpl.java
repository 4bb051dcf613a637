/*
 * Binds the user_detail_planet_activity layout to a FeedPlanetData, where the only derived state
 * is tvSubmit's visibility. tvSubmit is shown when data.mySelf() is false and also when data is
 * null. setData sets bit 0x1 and invalidateAll sets 0x2, and executeBindings applies the
 * visibility when either bit is set. No observable fields are registered, so updates come only
 * through these two calls.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivan.joytalk.R;

public class UserDetailPlanetActivityBindingImpl extends UserDetailPlanetActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The three ID-only views get slots 2 to 4; slot 0 is the
        // root and slot 1 is tvSubmit, the only view with a bound expression.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserDetailPlanetActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count and must cover the highest index used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserDetailPlanetActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is registered, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.elvivan.joytalk.view.AppTitleBar) bindings[2]
            , (com.elvivan.joytalk.view.EnableButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find tvSubmit.
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which alone satisfies the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only id accepted. Any other id returns false, and a wrong type
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setData((com.elvivan.joytalk.data.FeedPlanetData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.elvivan.joytalk.data.FeedPlanetData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setData call that arrives during this
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataMySelfNot = false;
        com.elvivan.joytalk.data.FeedPlanetData data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With data null the value stays false before the negation, so tvSubmit is shown.
                // With mySelf() true it becomes false after the negation, and tvSubmit is hidden.
                if (data != null) {
                    // read data.mySelf()
                    dataMySelfNot = data.mySelf();
                }
                // read !data.mySelf()
                dataMySelfNot = !dataMySelfNot;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.tvSubmit, dataMySelfNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
