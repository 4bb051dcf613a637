/*
 * Binds a user profile screen to a UserViewModel. The vm's mUserDetailLiveData holds a
 * UserInfoData whose fields drive the texts, hints and visibility of many views through
 * CommonBinding.visible and TextViewBindingAdapter.setText. Bits in mDirtyFlags record why a
 * rebind is needed: 0x1 means the LiveData value changed, 0x2 means a new vm was set, and 0x4
 * means full invalidation. setVm, onFieldChange and invalidateAll set these bits and request a
 * rebind, and executeBindings consumes them. During that pass, higher bits are added so that
 * fields needed on only one side of a conditional are read only when that side is taken. The
 * included binding mboundView11 gets the same vm and lifecycle owner, and it is executed at the
 * end of every pass.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivan.joytalk.R;

/**
 * Concrete binding for the profile layout. The view fields it fills are declared in
 * UserDetailActivityBinding; this class adds the root, the include container and the included
 * binding.
 */
public class UserDetailActivityBindingImpl extends UserDetailActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 46 is the total number of binding slots. It must match the size passed to mapBindings in
        // the public constructor, or the slot indices read below would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // One include: inside the view at slot 1, the element tagged user_info_flow_item_view is
        // inflated from that layout, and its binding lands in slot 24.
        sIncludes.setIncludes(1, 
            new String[] {"user_info_flow_item_view"},
            new int[] {24},
            new int[] {R.layout.user_info_flow_item_view});
        // Views that have an ID but no binding expression are mapped to slots 25 to 45 here, so
        // mapBindings can find them by ID. These slot numbers are the array indices the private
        // constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 25);
        sViewsWithIds.put(R.id.banner_view, 26);
        sViewsWithIds.put(R.id.smallHeandLayout, 27);
        sViewsWithIds.put(R.id.iv_vip, 28);
        sViewsWithIds.put(R.id.view_line, 29);
        sViewsWithIds.put(R.id.view_line2, 30);
        sViewsWithIds.put(R.id.textView3, 31);
        sViewsWithIds.put(R.id.tv_feed_more, 32);
        sViewsWithIds.put(R.id.rv_feed, 33);
        sViewsWithIds.put(R.id.view_line3, 34);
        sViewsWithIds.put(R.id.aboutMe, 35);
        sViewsWithIds.put(R.id.selfIntroduction, 36);
        sViewsWithIds.put(R.id.selfIntroductionLine, 37);
        sViewsWithIds.put(R.id.flMyTags, 38);
        sViewsWithIds.put(R.id.loadingView, 39);
        sViewsWithIds.put(R.id.titleBarBg, 40);
        sViewsWithIds.put(R.id.bgView, 41);
        sViewsWithIds.put(R.id.titleBar, 42);
        sViewsWithIds.put(R.id.iv_close, 43);
        sViewsWithIds.put(R.id.llChatImg, 44);
        sViewsWithIds.put(R.id.llChatText, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.elvivan.joytalk.databinding.UserInfoFlowItemViewBinding mboundView11;

    public UserDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an Object[46] from the binding tags,
        // the include table and the ID table. The private constructor then only casts slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private UserDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because exactly one observable is watched, the vm's LiveData, which
        // is registered in slot 0 by executeBindings. The arguments must follow the parameter
        // order of UserDetailActivityBinding's constructor. Each cast throws ClassCastException if
        // the layout puts a different view type at that slot.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[35]
            , (com.elvivan.joytalk.view.banner.AppBannerView) bindings[26]
            , (com.elvivan.joytalk.view.AppTitleBgView) bindings[41]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (com.nex3z.flowlayout.FlowLayout) bindings[38]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (com.flyco.roundview.RoundFrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (com.flyco.roundview.RoundLinearLayout) bindings[10]
            , (com.flyco.roundview.RoundLinearLayout) bindings[2]
            , (com.flyco.roundview.RoundLinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.flyco.roundview.RoundLinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[37]
            , (com.elvivan.joytalk.widget.UserHeandLayoutPreview) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.lihang.ShadowLayout) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[34]
            );
        // Clears the tags mapBindings used to locate the views that carry bound expressions, so
        // those views are left with a null tag.
        this.edu.setTag(null);
        this.imgFollow.setTag(null);
        this.ivMore.setTag(null);
        this.lastUseTime.setTag(null);
        this.layoutFollow.setTag(null);
        this.llAvatarEmpty.setTag(null);
        this.llChat.setTag(null);
        this.mateSelection.setTag(null);
        this.mateSelectionDesc.setTag(null);
        this.mateSelectionEdit.setTag(null);
        this.mateSelectionLine.setTag(null);
        // Slot 0 is the layout root, and slot 1 is the container that hosts the included layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebinding.
        this.mboundView11 = (com.elvivan.joytalk.databinding.UserInfoFlowItemViewBinding) bindings[24];
        setContainedBinding(this.mboundView11);
        this.myTagsView.setTag(null);
        this.point.setTag(null);
        this.realName.setTag(null);
        this.selfIntroductionDesc.setTag(null);
        this.selfIntroductionEdit.setTag(null);
        this.tvDistance.setTag(null);
        this.tvEditBaseInfo.setTag(null);
        this.tvEditPhoto.setTag(null);
        this.tvFollow.setTag(null);
        this.tvUserName.setTag(null);
        this.uName.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding(root) return
        // it later.
        setRootTag(root);
        // Schedules the first full bind, so views are filled even before a vm is set; with no vm
        // they get the null and false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in. 0x4 alone already passes both the 0x7 and
                // 0x6 tests in executeBindings, so nothing that other pending bits would trigger
                // is lost.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are refreshed in the same pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work while this binding has any dirty bit set or the included binding
        // still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 7 is the only id accepted, and it routes to setVm. Any other id returns
        // false, telling the caller the variable does not belong to this layout. A value of
        // another type makes the cast throw ClassCastException.
        boolean variableSet = true;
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
        // The 0x2 bit makes the next pass read the vm again, re-register its LiveData and pass the
        // vm to the included binding.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 7 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes its LiveData with the same lifecycle
        // as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable ever registered, through
        // updateLiveDataRegistration(0, ...). Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMUserDetailLiveData((androidx.lifecycle.MutableLiveData<com.elvivan.joytalk.data.UserInfoData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMUserDetailLiveData(androidx.lifecycle.MutableLiveData<com.elvivan.joytalk.data.UserInfoData> VmMUserDetailLiveData, int fieldId) {
        // A LiveData value change arrives with fieldId 0. Setting 0x1 and returning true makes the
        // base class schedule a rebind that recomputes everything under the 0x7 test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvivan.joytalk.ui.vm.UserViewModel vm = mVm;
        // These defaults are what the views receive when the vm, its LiveData or its value is
        // null: strings stay null and booleans stay false. For example, every control shown only
        // for the user's own profile is hidden, while ivMore, layoutFollow, llChat and imgFollow
        // are shown.
        androidx.lifecycle.MutableLiveData<com.elvivan.joytalk.data.UserInfoData> vmMUserDetailLiveData = null;
        com.elvivan.joytalk.data.UserInfoData vmMUserDetailLiveDataValue = null;
        java.lang.String vmMUserDetailLiveDataNickName = null;
        java.lang.String vmMUserDetailLiveDataGpsCity = null;
        java.lang.String vmMUserDetailLiveDataSelectMarry = null;
        boolean vmMUserDetailLiveDataIsAttention = false;
        boolean vmMUserDetailLiveDataIdentifyIdCard = false;
        boolean vmMUserDetailLiveDataIsSelf = false;
        boolean vmMUserDetailLiveDataIdentifyEducation = false;
        java.lang.String vmMUserDetailLiveDataSelfIntroduce = null;
        java.lang.String vmMUserDetailLiveDataLastUseTime = null;
        int vmMUserDetailLiveDataGpsCityLength = 0;
        java.lang.String tvDistanceText = null;
        boolean vmMUserDetailLiveDataIsAttentionNot = false;
        java.lang.String tvFollowText = null;
        java.lang.String tvFollowColor = null;
        boolean vmMUserDetailLiveDataIsSelfNot = false;
        java.lang.String mateSelectionDescHint = null;
        java.lang.String selfIntroductionDescHint = null;
        java.lang.String myTagsViewText = null;
        boolean lastUseTimeEqualsOnline = false;
        boolean vmMUserDetailLiveDataGpsCityLengthNotZero = false;
        int vmMUserDetailLiveDataSelectMarryLength = 0;
        boolean vmMUserDetailLiveDataSelectMarryLengthNotZero = false;
        java.lang.String vmMUserDetailLiveDataPicAddress = null;
        int vmMUserDetailLiveDataPicAddressLength = 0;
        boolean vmMUserDetailLiveDataPicAddressLengthEquals0 = false;
        boolean vmMUserDetailLiveDataIdentifyPhoto = false;
        boolean llAvatarEmptyVisible = false;
        boolean mateSelectionVisible = false;
        boolean realNameVisible = false;

        // Any of the three cause bits, whether a LiveData change, a new vm or full invalidation,
        // recomputes every value derived from the user data.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.mUserDetailLiveData
                    vmMUserDetailLiveData = vm.mUserDetailLiveData;
                }
                // Points slot 0 at the current LiveData. When vm is null this receives null, which
                // removes the earlier registration so an old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, vmMUserDetailLiveData);


                if (vmMUserDetailLiveData != null) {
                    // read vm.mUserDetailLiveData.getValue()
                    vmMUserDetailLiveDataValue = vmMUserDetailLiveData.getValue();
                }

                // A null user value skips every getter, so every field read here keeps its
                // default.
                if (vmMUserDetailLiveDataValue != null) {
                    vmMUserDetailLiveDataNickName = vmMUserDetailLiveDataValue.getNickName();
                    vmMUserDetailLiveDataGpsCity = vmMUserDetailLiveDataValue.getGpsCity();
                    vmMUserDetailLiveDataSelectMarry = vmMUserDetailLiveDataValue.getSelectMarry();
                    vmMUserDetailLiveDataIsAttention = vmMUserDetailLiveDataValue.getIsAttention();
                    vmMUserDetailLiveDataIdentifyIdCard = vmMUserDetailLiveDataValue.getIdentifyIdCard();
                    vmMUserDetailLiveDataIsSelf = vmMUserDetailLiveDataValue.getIsSelf();
                    vmMUserDetailLiveDataIdentifyEducation = vmMUserDetailLiveDataValue.getIdentifyEducation();
                    vmMUserDetailLiveDataSelfIntroduce = vmMUserDetailLiveDataValue.getSelfIntroduce();
                    vmMUserDetailLiveDataLastUseTime = vmMUserDetailLiveDataValue.getLastUseTime();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Bits from 0x8 upward are set only inside this method, on the local copy. They
                // record which side of each conditional applies, so the blocks below read only
                // what that side needs.
                if(vmMUserDetailLiveDataIsAttention) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // identifyPhoto matters only when identifyIdCard is true; 0x400 marks that case
                // for the block that reads it.
                if(vmMUserDetailLiveDataIdentifyIdCard) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // When isSelf is true, 0x10 enables the picAddress block; when it is false, 0x80
                // enables the selectMarry block. Exactly one of the two runs in each pass.
                if(vmMUserDetailLiveDataIsSelf) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // A null gpsCity leaves the length at 0, and that later hides tvDistance.
                if (vmMUserDetailLiveDataGpsCity != null) {
                    // read vm.mUserDetailLiveData.getValue().gpsCity.length()
                    vmMUserDetailLiveDataGpsCityLength = vmMUserDetailLiveDataGpsCity.length();
                }


                // read ("IP属地：") + (vm.mUserDetailLiveData.getValue().gpsCity)
                tvDistanceText = ("IP属地：") + (vmMUserDetailLiveDataGpsCity);
                // read !vm.mUserDetailLiveData.getValue().isAttention
                vmMUserDetailLiveDataIsAttentionNot = !vmMUserDetailLiveDataIsAttention;
                // read vm.mUserDetailLiveData.getValue().isAttention ? "已关注" : "关注"
                tvFollowText = ((vmMUserDetailLiveDataIsAttention) ? ("已关注") : ("关注"));
                // read vm.mUserDetailLiveData.getValue().isAttention ? "#333333" : "#ffffff"
                tvFollowColor = ((vmMUserDetailLiveDataIsAttention) ? ("#333333") : ("#ffffff"));
                // read !vm.mUserDetailLiveData.getValue().isSelf
                vmMUserDetailLiveDataIsSelfNot = !vmMUserDetailLiveDataIsSelf;
                // read vm.mUserDetailLiveData.getValue().isSelf ? "说说对Ta的期望吧" : "对方很懒，什么也没有留下"
                mateSelectionDescHint = ((vmMUserDetailLiveDataIsSelf) ? ("说说对Ta的期望吧") : ("对方很懒，什么也没有留下"));
                // read vm.mUserDetailLiveData.getValue().isSelf ? "介绍下自己的性格、生活习惯、价值观等" : "对方很懒，什么也没有留下"
                selfIntroductionDescHint = ((vmMUserDetailLiveDataIsSelf) ? ("介绍下自己的性格、生活习惯、价值观等") : ("对方很懒，什么也没有留下"));
                // read vm.mUserDetailLiveData.getValue().isSelf ? "我的标签" : "Ta的标签"
                myTagsViewText = ((vmMUserDetailLiveDataIsSelf) ? ("我的标签") : ("Ta的标签"));


                // Only an exact match of lastUseTime with the fixed status string makes the point
                // indicator visible. A null or any other text leaves it hidden.
                if (vmMUserDetailLiveDataLastUseTime != null) {
                    // read vm.mUserDetailLiveData.getValue().lastUseTime.equals("在线")
                    lastUseTimeEqualsOnline = vmMUserDetailLiveDataLastUseTime.equals("在线");
                }
                // read vm.mUserDetailLiveData.getValue().gpsCity.length() != 0
                vmMUserDetailLiveDataGpsCityLengthNotZero = vmMUserDetailLiveDataGpsCityLength != 0;
        }

        // Runs only when isSelf is false, because with isSelf true the mate-selection views are
        // visible regardless. Example: selectMarry "" gives length 0, which hides mateSelection,
        // mateSelectionDesc and mateSelectionLine; selectMarry "abc" gives 3, which shows them.
        if ((dirtyFlags & 0x80L) != 0) {

                if (vmMUserDetailLiveDataSelectMarry != null) {
                    // read vm.mUserDetailLiveData.getValue().selectMarry.length()
                    vmMUserDetailLiveDataSelectMarryLength = vmMUserDetailLiveDataSelectMarry.length();
                }
                // read vm.mUserDetailLiveData.getValue().selectMarry.length() != 0
                vmMUserDetailLiveDataSelectMarryLengthNotZero = vmMUserDetailLiveDataSelectMarryLength != 0;
        }

        // Runs only when isSelf is true, since llAvatarEmpty is never shown on another user's
        // profile. A null or empty picAddress gives length 0, so the empty-avatar prompt is shown.
        if ((dirtyFlags & 0x10L) != 0) {

                if (vmMUserDetailLiveDataValue != null) {
                    // read vm.mUserDetailLiveData.getValue().picAddress
                    vmMUserDetailLiveDataPicAddress = vmMUserDetailLiveDataValue.getPicAddress();
                }

                if (vmMUserDetailLiveDataPicAddress != null) {
                    // read vm.mUserDetailLiveData.getValue().picAddress.length()
                    vmMUserDetailLiveDataPicAddressLength = vmMUserDetailLiveDataPicAddress.length();
                }


                // read vm.mUserDetailLiveData.getValue().picAddress.length() == 0
                vmMUserDetailLiveDataPicAddressLengthEquals0 = vmMUserDetailLiveDataPicAddressLength == 0;
        }

        // The getter is called only when identifyIdCard is true. Otherwise realName stays hidden
        // without reading it.
        if ((dirtyFlags & 0x400L) != 0) {

                if (vmMUserDetailLiveDataValue != null) {
                    // read vm.mUserDetailLiveData.getValue().identifyPhoto
                    vmMUserDetailLiveDataIdentifyPhoto = vmMUserDetailLiveDataValue.getIdentifyPhoto();
                }
        }

        // Combines the lazily computed parts. Whenever a block above was skipped, its variable
        // keeps the default false, but the ternary then takes its other side and never reads that
        // variable.
        if ((dirtyFlags & 0x7L) != 0) {

                // read vm.mUserDetailLiveData.getValue().isSelf ? picAddress.length() == 0 : false
                llAvatarEmptyVisible = ((vmMUserDetailLiveDataIsSelf) ? (vmMUserDetailLiveDataPicAddressLengthEquals0) : (false));
                // read vm.mUserDetailLiveData.getValue().isSelf ? true : selectMarry.length() != 0
                mateSelectionVisible = ((vmMUserDetailLiveDataIsSelf) ? (true) : (vmMUserDetailLiveDataSelectMarryLengthNotZero));
                // read vm.mUserDetailLiveData.getValue().identifyIdCard ? identifyPhoto : false
                realNameVisible = ((vmMUserDetailLiveDataIdentifyIdCard) ? (vmMUserDetailLiveDataIdentifyPhoto) : (false));
        }

        // Views are written under the same 0x7 test as the values were computed. A pass that has
        // only 0x2 without LiveData or invalidation bits still enters here, because 0x2 is inside
        // 0x7.
        if ((dirtyFlags & 0x7L) != 0) {

                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.edu, vmMUserDetailLiveDataIdentifyEducation);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.imgFollow, vmMUserDetailLiveDataIsAttentionNot);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.ivMore, vmMUserDetailLiveDataIsSelfNot);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUseTime, vmMUserDetailLiveDataLastUseTime);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.layoutFollow, vmMUserDetailLiveDataIsSelfNot);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.llAvatarEmpty, llAvatarEmptyVisible);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.llChat, vmMUserDetailLiveDataIsSelfNot);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mateSelection, mateSelectionVisible);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mateSelectionDesc, mateSelectionVisible);
                // Both hint and text are set. The hint appears when selectMarry is null or empty,
                // and its wording differs between the own profile and another user's profile.
                this.mateSelectionDesc.setHint(mateSelectionDescHint);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mateSelectionDesc, vmMUserDetailLiveDataSelectMarry);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mateSelectionEdit, vmMUserDetailLiveDataIsSelf);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mateSelectionLine, mateSelectionVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myTagsView, myTagsViewText);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.point, lastUseTimeEqualsOnline);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.realName, realNameVisible);
                // Same hint-and-text pairing as mateSelectionDesc, with selfIntroduce as the text.
                this.selfIntroductionDesc.setHint(selfIntroductionDescHint);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfIntroductionDesc, vmMUserDetailLiveDataSelfIntroduce);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.selfIntroductionEdit, vmMUserDetailLiveDataIsSelf);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.tvDistance, vmMUserDetailLiveDataGpsCityLengthNotZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, tvDistanceText);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.tvEditBaseInfo, vmMUserDetailLiveDataIsSelf);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.tvEditPhoto, vmMUserDetailLiveDataIsSelf);
                com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.tvFollow, tvFollowColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, tvFollowText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmMUserDetailLiveDataNickName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uName, vmMUserDetailLiveDataNickName);
        }

        // Only a new vm (0x2) or full invalidation (0x4) pushes the vm into the included binding.
        // A LiveData-only change (0x1) leaves the vm reference unchanged, so there is nothing to
        // pass on.
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView11.setVm(vm);
        }
        // Runs the included binding's pending work in this same pass, whatever bits were set
        // above.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
