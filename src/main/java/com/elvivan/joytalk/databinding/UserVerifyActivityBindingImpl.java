/*
 * Binds a LinearLayout-rooted verification screen to its thirteen id-bearing views, with no bound
 * variables. The public constructor walks the view tree into fourteen slots. The private
 * constructor casts each slot to the type the base constructor expects, clears the root tag,
 * attaches this binding to the root and marks it dirty. The dirty flag, read and written only
 * under the instance lock, is the only state the binding keeps after construction, and
 * executeBindings just resets it.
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
public class UserVerifyActivityBindingImpl extends UserVerifyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the indices the private constructor reads; renumbering an
        // entry means changing the matching cast below.
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.card1, 5);
        sViewsWithIds.put(R.id.llHeadVerify, 6);
        sViewsWithIds.put(R.id.tvHeadVerify, 7);
        sViewsWithIds.put(R.id.tvHeadTo, 8);
        sViewsWithIds.put(R.id.llIdVerify, 9);
        sViewsWithIds.put(R.id.tv_id_verify, 10);
        sViewsWithIds.put(R.id.tvIdTo, 11);
        sViewsWithIds.put(R.id.llEducateVerify, 12);
        sViewsWithIds.put(R.id.tvEducateTo, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserVerifyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, plus ids 1 through 13 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserVerifyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in the base constructor's parameter order, which jumps around the slots: 5
        // (card1), 4 (info), 2 (ivBack), 12, 6, 9, then 1 (ll_title), 3 (title), 13, 8, 7, 11 and
        // 10. If the table changes without these indices, a view lands in the wrong field or fails
        // its cast.
        super(bindingComponent, root, 0
            , (com.flyco.roundview.RoundLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.flyco.roundview.RoundLinearLayout) bindings[12]
            , (com.flyco.roundview.RoundLinearLayout) bindings[6]
            , (com.flyco.roundview.RoundLinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.flyco.roundview.RoundTextView) bindings[13]
            , (com.flyco.roundview.RoundTextView) bindings[8]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[7]
            , (com.flyco.roundview.RoundTextView) bindings[11]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag happens after mapping, since mapBindings reads the tags while it
        // fills the array.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit this class uses; requestRebind below schedules the pass
                // that will clear it.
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
        // Returns false for every field because none was registered (the local field count is 0).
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
            // No views are updated here; only the pending mark is dropped.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
