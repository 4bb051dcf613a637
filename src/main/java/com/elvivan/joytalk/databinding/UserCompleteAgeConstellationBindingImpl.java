/*
 * Concrete binding for user_complete_age_constellation that only wires views: the layout defines
 * no variables and no observed fields, so its update cycle has nothing to compute. The constructor
 * asks mapBindings for an eight-slot array keyed by the static id table, with the ConstraintLayout
 * root in slot 0. It then passes slots 1 to 7 to the superclass, tags the root with this binding
 * and marks it dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object lock to set, test and clear it.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class UserCompleteAgeConstellationBindingImpl extends UserCompleteAgeConstellationBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot numbers here are the indices the private constructor reads. For example,
		// R.id.ageBar maps to 4, and bindings[4] is cast to RangeBar.
		sViewsWithIds.put(R.id.stepView, 1);
		sViewsWithIds.put(R.id.age, 2);
		sViewsWithIds.put(R.id.ageLayout, 3);
		sViewsWithIds.put(R.id.ageBar, 4);
		sViewsWithIds.put(R.id.starSign, 5);
		sViewsWithIds.put(R.id.starSignView, 6);
		sViewsWithIds.put(R.id.tv_submit, 7);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	/**
	 * -1 marks everything pending until the first executeBindings, and later invalidations only
	 * set bit 0x1.
	 */
	private long mDirtyFlags = -1L;

	public UserCompleteAgeConstellationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 is the array size: the root plus the seven mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private UserCompleteAgeConstellationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[2]
				, (com.elvivan.joytalk.view.seekbar.RangeBar) bindings[4]
				, (android.widget.LinearLayout) bindings[3]
				, (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[5]
				, (com.elvivan.joytalk.widget.FilterTagsView) bindings[6]
				, (com.elvivan.joytalk.view.UserLoginStepView) bindings[1]
				, (com.elvivan.joytalk.view.EnableButton) bindings[7]
		);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
		// No variables exist, so the value is ignored and true is returned for any id.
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
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so a field change never requests a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing to 0 is the whole update, and it ends the pending state reported by
			// hasPendingBindings.
			mDirtyFlags = 0;
		}
	}
}
