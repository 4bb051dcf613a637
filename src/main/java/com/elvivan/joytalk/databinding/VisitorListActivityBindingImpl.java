/*
 * Concrete binding for visitor_list_activity that keeps the included view_visitor_head binding in
 * step with its own state. Dirty-flag bit 1 marks this binding as wholly invalid, and bit 0
 * records a change reported by head. Invalidation, pending checks, the lifecycle owner and
 * rebinding are all forwarded to head, so the pair behaves as one unit.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

@SuppressWarnings("unchecked")
public class VisitorListActivityBindingImpl extends VisitorListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 includes view_visitor_head, whose binding goes in slot 2; slots 3 to
        // 5 come from the id map, and slot 0 is the root.
        sIncludes.setIncludes(1, 
            new String[]{"view_visitor_head"},
            new int[]{2},
            new int[]{R.layout.view_visitor_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public VisitorListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VisitorListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which onFieldChange treats as head.
        super(bindingComponent, root, 1
            , (com.elvivan.joytalk.databinding.ViewVisitorHeadBinding) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.elvivan.joytalk.view.AppTitleBar) bindings[3]
            );
        // Marks head as contained here, so its rebind requests are forwarded to this binding.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that mapBindings read to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades so that head also redoes all its work on the next pass.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only head has work, e.g. own flags 0 but head's flag at 0x1.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps head on the same owner so that any LiveData it observes follows the same
        // lifecycle.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.elvivan.joytalk.databinding.ViewVisitorHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.elvivan.joytalk.databinding.ViewVisitorHeadBinding Head, int fieldId) {
        switch (fieldId) {
            // 0 is the id for "all fields changed"
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs head's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(head);
    }
}
