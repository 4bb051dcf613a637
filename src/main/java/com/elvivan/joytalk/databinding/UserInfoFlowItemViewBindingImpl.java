/*
 * Fills the rows of a user info flow layout from the UserInfoData held in a UserViewModel's
 * mUserDetailLiveData. setVm, invalidateAll and LiveData change callbacks each set a bit in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * those bits and re-registers the LiveData observer. It reads the current UserInfoData and writes
 * formatted text to nine TextViews and visibility to three views, including tag5 and tag7.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserInfoFlowItemViewBindingImpl extends UserInfoFlowItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views are declared, so mapBindings collects only the
        // views tagged for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public UserInfoFlowItemViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans the roots and fills an array of 16 slots, one per bound view; the
        // private constructor casts each slot to its widget type.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
    }
    private UserInfoFlowItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Local field count 1 matches the single observable tracked, the view model's LiveData;
        // slots 0, 3, 5, 7, 9, 12 and 14 become tag1 to tag7, the rest are the TextViews.
        super(bindingComponent, roots[0], 1
            , (com.flyco.roundview.RoundLinearLayout) bindings[0]
            , (com.flyco.roundview.RoundLinearLayout) bindings[3]
            , (com.flyco.roundview.RoundLinearLayout) bindings[5]
            , (com.flyco.roundview.RoundLinearLayout) bindings[7]
            , (com.flyco.roundview.RoundLinearLayout) bindings[9]
            , (com.flyco.roundview.RoundLinearLayout) bindings[12]
            , (com.flyco.roundview.RoundLinearLayout) bindings[14]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tag1.setTag(null);
        this.tag2.setTag(null);
        this.tag3.setTag(null);
        this.tag4.setTag(null);
        this.tag5.setTag(null);
        this.tag6.setTag(null);
        this.tag7.setTag(null);
        // Stores this binding on the root view so later DataBindingUtil lookups on the same view
        // return it.
        setRootTag(roots);
        // Forces a first full pass, so every bound view is filled even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone lies inside the 0x7 mask tested in
                // executeBindings, so it redoes every text and visibility, and any 0x8 or 0x10
                // bits are recomputed there anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the vm variable, the same id setVm passes to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (7 == variableId) {
            setVm((com.elvivan.joytalk.ui.vm.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elvivan.joytalk.ui.vm.UserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced and falls in the 0x7 mask, so the next
            // pass re-reads the LiveData from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one updateLiveDataRegistration(0, ...) uses for mUserDetailLiveData, so
        // only that slot is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMUserDetailLiveData((androidx.lifecycle.MutableLiveData<com.elvivan.joytalk.data.UserInfoData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMUserDetailLiveData(androidx.lifecycle.MutableLiveData<com.elvivan.joytalk.data.UserInfoData> VmMUserDetailLiveData, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                    // Bit 0x1 queues a full re-read; returning true tells the superclass the
                    // change matters so it requests a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock so bits set while this pass runs are kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvivan.joytalk.ui.vm.UserViewModel vm = mVm;
        com.elvivan.joytalk.data.UserInfoData vmUserDetailLiveDataValue = null;
        boolean vmUserDetailLiveDataIsSelf = false;
        java.lang.String vmUserDetailLiveDataOlderText = null;
        java.lang.String vmUserDetailLiveDataConstellationText = null;
        java.lang.String vmUserDetailLiveDataHeightWeightText = null;
        java.lang.String vmUserDetailLiveDataRegisterCityText = null;
        java.lang.String vmUserDetailLiveDataCityText = null;
        java.lang.String vmUserDetailLiveDataEducationLevel = null;
        java.lang.String vmUserDetailLiveDataEducationSchoolText = null;
        boolean vmUserDetailLiveDataEducationSchoolVisible = false;
        java.lang.String vmUserDetailLiveDataJob = null;
        java.lang.String vmUserDetailLiveDataIncomeText = null;
        boolean vmUserDetailLiveDataIncomeVisible = false;
        boolean vmUserDetailLiveDataIdentifyEducation = false;
        boolean tag5Visible = false;

        // Any of bits 0x1, 0x2 or 0x4 (LiveData value, model, full invalidate) runs the whole read
        // and format block; with none set, no view is touched.
        if ((dirtyFlags & 0x7L) != 0) {

                // read vm.mUserDetailLiveData
                androidx.lifecycle.MutableLiveData<com.elvivan.joytalk.data.UserInfoData> vmMUserDetailLiveData = ((vm != null) ? vm.mUserDetailLiveData : null);
                // Re-registering on every pass moves the observer to a new model's LiveData, or
                // drops it when the model or LiveData is null.
                updateLiveDataRegistration(0, vmMUserDetailLiveData);
                // read vm.mUserDetailLiveData.getValue()
                vmUserDetailLiveDataValue = ((vmMUserDetailLiveData != null) ? vmMUserDetailLiveData.getValue() : null);

                java.lang.String vmUserDetailLiveDataCity = null;
                java.lang.String vmUserDetailLiveDataHeight = null;
                java.lang.String vmUserDetailLiveDataRegisterCity = null;
                java.lang.String vmUserDetailLiveDataEducationSchool = null;
                java.lang.String vmUserDetailLiveDataWeight = null;
                java.lang.Integer vmUserDetailLiveDataOlder = null;
                java.lang.String vmUserDetailLiveDataConstellation = null;
                java.lang.String vmUserDetailLiveDataIncome = null;
                // With no value, every field stays null and isSelf stays false.
                if (vmUserDetailLiveDataValue != null) {
                    vmUserDetailLiveDataCity = vmUserDetailLiveDataValue.getCity();
                    vmUserDetailLiveDataHeight = vmUserDetailLiveDataValue.getHeight();
                    vmUserDetailLiveDataRegisterCity = vmUserDetailLiveDataValue.getRegisterCity();
                    vmUserDetailLiveDataEducationSchool = vmUserDetailLiveDataValue.getEducationSchool();
                    vmUserDetailLiveDataIsSelf = vmUserDetailLiveDataValue.getIsSelf();
                    vmUserDetailLiveDataWeight = vmUserDetailLiveDataValue.getWeight();
                    vmUserDetailLiveDataJob = vmUserDetailLiveDataValue.getJob();
                    vmUserDetailLiveDataOlder = vmUserDetailLiveDataValue.getOlder();
                    vmUserDetailLiveDataConstellation = vmUserDetailLiveDataValue.getConstellation();
                    vmUserDetailLiveDataEducationLevel = vmUserDetailLiveDataValue.getEducationLevel();
                    vmUserDetailLiveDataIncome = vmUserDetailLiveDataValue.getIncome();
                }
            // Records which branch of the isSelf choice is needed; only the 0x8 branch reads
            // identifyEducation below.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUserDetailLiveDataIsSelf) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // strip the province and city suffixes from both city names
                java.lang.String vmUserDetailLiveDataCityNoProvince = ((vmUserDetailLiveDataCity != null) ? vmUserDetailLiveDataCity.replaceAll("\u7701", "") : null);
                // replaceAll treats its first argument as a regular expression; a single
                // non-special character matches only itself, and every occurrence is removed, not
                // only a trailing one.
                java.lang.String vmUserDetailLiveDataRegisterCityNoProvince = ((vmUserDetailLiveDataRegisterCity != null) ? vmUserDetailLiveDataRegisterCity.replaceAll("\u7701", "") : null);
                java.lang.String vmUserDetailLiveDataCityShort = ((vmUserDetailLiveDataCityNoProvince != null) ? vmUserDetailLiveDataCityNoProvince.replaceAll("\u5e02", "") : null);
                java.lang.String vmUserDetailLiveDataRegisterCityShort = ((vmUserDetailLiveDataRegisterCityNoProvince != null) ? vmUserDetailLiveDataRegisterCityNoProvince.replaceAll("\u5e02", "") : null);

                // String concatenation turns a null field into the text "null", so with no data
                // each joined string below still gets its prefix or suffix around that word.
                vmUserDetailLiveDataOlderText = vmUserDetailLiveDataOlder + "\u5c81";
                vmUserDetailLiveDataConstellationText = " \u00b7 " + vmUserDetailLiveDataConstellation;
                // Example: height "170" and weight "60" give 170cm, the escaped separator and 60kg
                // in one string.
                vmUserDetailLiveDataHeightWeightText = vmUserDetailLiveDataHeight + "cm \u00b7 " + vmUserDetailLiveDataWeight + "kg";
                vmUserDetailLiveDataEducationSchoolText = " \u00b7 " + vmUserDetailLiveDataEducationSchool;
                vmUserDetailLiveDataIncomeText = "\u5e74\u6536\u5165" + vmUserDetailLiveDataIncome;
                vmUserDetailLiveDataCityText = "\u73b0\u5c45" + vmUserDetailLiveDataCityShort;
                vmUserDetailLiveDataRegisterCityText = "\u6237\u7c4d" + vmUserDetailLiveDataRegisterCityShort;

                // the school is hidden when the education level contains "\u4ee5\u4e0b"
                vmUserDetailLiveDataEducationSchoolVisible = !((vmUserDetailLiveDataEducationLevel != null) ? vmUserDetailLiveDataEducationLevel.contains("\u4ee5\u4e0b") : false);
                // Example: an income of "" has length 0 and null maps to 0, so both hide tag7; any
                // non-empty income shows it.
                vmUserDetailLiveDataIncomeVisible = ((vmUserDetailLiveDataIncome != null) ? vmUserDetailLiveDataIncome.length() : 0) != 0;
        }

        // identifyEducation is read only when isSelf is false, since the true branch never needs
        // it; the null check covers a LiveData with no value.
        if ((dirtyFlags & 0x8L) != 0) {
            if(vmUserDetailLiveDataValue != null) {
                // read vm.mUserDetailLiveData.getValue().identifyEducation
                vmUserDetailLiveDataIdentifyEducation = vmUserDetailLiveDataValue.getIdentifyEducation();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // read vm.mUserDetailLiveData.getValue().isSelf ? true : vm.mUserDetailLiveData.getValue().identifyEducation
            tag5Visible = ((vmUserDetailLiveDataIsSelf) ? (true) : (vmUserDetailLiveDataIdentifyEducation));

            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUserDetailLiveDataOlderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmUserDetailLiveDataEducationLevel);
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mboundView11, vmUserDetailLiveDataEducationSchoolVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmUserDetailLiveDataEducationSchoolText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmUserDetailLiveDataJob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmUserDetailLiveDataIncomeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserDetailLiveDataConstellationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmUserDetailLiveDataHeightWeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmUserDetailLiveDataRegisterCityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmUserDetailLiveDataCityText);
            // tag5 and tag7 are the only rows whose visibility this pass drives.
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.tag5, tag5Visible);
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.tag7, vmUserDetailLiveDataIncomeVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mUserDetailLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.mUserDetailLiveData.getValue().isSelf ? true : vm.mUserDetailLiveData.getValue().identifyEducation
        flag 4 (0x10L): vm.mUserDetailLiveData.getValue().isSelf ? true : vm.mUserDetailLiveData.getValue().identifyEducation
    flag mapping end*/
}
