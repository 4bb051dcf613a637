/*
 * Concrete binding for view_visitor_head that only locates views: it stores no variables and binds
 * no expressions, so rebinding just clears the dirty flag. The constructor maps the tree into
 * slots, passes them to the base class, tags the root and marks everything dirty.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

@SuppressWarnings("unchecked")
public class ViewVisitorHeadBindingImpl extends ViewVisitorHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills; slot 0 is the root, used
        // here as regionView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.todayVisitNum, 1);
        sViewsWithIds.put(R.id.tipLayout, 2);
        sViewsWithIds.put(R.id.visitTotal, 3);
    }

    /**
     * All bits are set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewVisitorHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewVisitorHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[1]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[3]
            );
        this.regionView.setTag(null);
        // Stores this binding on the root so that a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0)
                return true;

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
