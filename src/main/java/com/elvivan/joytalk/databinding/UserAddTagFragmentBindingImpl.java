/*
 * Concrete binding for user_add_tag_fragment with no binding variables or observed fields: it only
 * locates the layout's views and keeps the dirty-flag bookkeeping ViewDataBinding expects. The
 * constructor has mapBindings fill an eight-slot array, with slot 0 for the root RelativeLayout
 * and slots 1 to 7 for the views in the static id table, then hands those slots to the superclass.
 * After that, invalidateAll marks the binding dirty and requestRebind schedules executeBindings,
 * which clears the flag.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class UserAddTagFragmentBindingImpl extends UserAddTagFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Each id maps to its slot in the bindings array, and slot numbers must stay in step with
		// the indices the private constructor reads. For example, R.id.tv_tag goes to slot 6, and
		// bindings[6] is passed as tvTag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recyclerview, 1);
		sViewsWithIds.put(R.id.recyclerviewTag, 2);
		sViewsWithIds.put(R.id.bottomLayout, 3);
		sViewsWithIds.put(R.id.addTagsCount, 4);
		sViewsWithIds.put(R.id.customTag, 5);
		sViewsWithIds.put(R.id.tv_tag, 6);
		sViewsWithIds.put(R.id.recyclerviewBottom, 7);
	}

	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	/**
	 * Starts at -1 with all bits set, so the binding counts as pending until the first
	 * executeBindings. After that, only bit 0x1 is ever set.
	 */
	private long mDirtyFlags = -1L;

	public UserAddTagFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 is the array length: the root at index 0 plus the seven ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private UserAddTagFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[4]
				, (android.widget.LinearLayout) bindings[3]
				, (com.flyco.roundview.RoundLinearLayout) bindings[5]
				, (androidx.recyclerview.widget.RecyclerView) bindings[1]
				, (androidx.recyclerview.widget.RecyclerView) bindings[7]
				, (androidx.recyclerview.widget.RecyclerView) bindings[2]
				, (com.flyco.roundview.RoundTextView) bindings[6]
		);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clears the root view's tag, and setRootTag then records this binding on root so a later
		// bind on the same view can find it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets the binding variable value
	 *
	 * @param variableId variable id
	 * @param variable   variable value
	 * @return {@code true} if the variable is set, {@code false} if not found
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// This layout declares no variables, so the value is not stored and true is returned for
		// every id.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero flag, including the initial -1, means a rebind is still due.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (the local field count is 0), so no field change
		// ever triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to bind, and resetting to 0 is what makes hasPendingBindings report
			// false afterwards.
			mDirtyFlags = 0;
		}
	}
}
