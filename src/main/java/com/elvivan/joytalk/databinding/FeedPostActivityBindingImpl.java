/*
 * Binds a screen's views to three variables (a UserInfoData, a FeedViewModel and a Boolean
 * isPlanet) and to two MutableLiveData fields of that view model. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock, works out values only for the groups whose bits are set, and then
 * updates only the matching views. The topic list fills up to five topic views, the selected topic
 * drives an icon, a label and the topTags flag, isPlanet picks the title text and which sections
 * get a visibility flag, and the user's anonymous info supplies a nickname and a head picture.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivan.joytalk.R;

public class FeedPostActivityBindingImpl extends FeedPostActivityBinding  {

    /**
     * A null value means this layout pulls in no other bound layouts through includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 15 to 23 of the bindings array to views that have ids but no bound
        // expressions. mapBindings uses this table to place them, and the private constructor must
        // read the same slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addTopic, 15);
        sViewsWithIds.put(R.id.et_content, 16);
        sViewsWithIds.put(R.id.rv_pic, 17);
        sViewsWithIds.put(R.id.tv_location, 18);
        sViewsWithIds.put(R.id.iv_close, 19);
        sViewsWithIds.put(R.id.cl_pic_photo, 20);
        sViewsWithIds.put(R.id.iv_post_pic, 21);
        sViewsWithIds.put(R.id.iv_post_camera, 22);
        sViewsWithIds.put(R.id.iv_post_face, 23);
    }
    /**
     * Bit layout: 0x1 is the topic list LiveData, 0x2 the selected-topic LiveData, 0x4 userInfo,
     * 0x8 vm, 0x10 isPlanet and 0x20 full invalidation. Bits 0x40 to 0x200 only ever appear in the
     * local copy inside executeBindings. The field starts with every bit set, and the
     * constructor's invalidateAll replaces that with 0x20. All access is guarded by this object's
     * lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.flyco.roundview.RoundTextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.elvivan.joytalk.widget.MediumBoldTextView mboundView3;
    @NonNull
    private final com.flyco.roundview.RoundTextView mboundView6;
    @NonNull
    private final com.flyco.roundview.RoundTextView mboundView7;
    @NonNull
    private final com.flyco.roundview.RoundTextView mboundView8;
    @NonNull
    private final com.flyco.roundview.RoundTextView mboundView9;

    public FeedPostActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array (slots 0 to 23) that mapBindings fills by walking
        // the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FeedPostActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. It must match registration slots 0 and 1,
        // which executeBindings uses and onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (com.flyco.roundview.RoundLinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (com.flyco.roundview.RoundLinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.elvivan.joytalk.view.AppTitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the layout tag on each view once mapBindings has located it.
        this.doTopicIcon.setTag(null);
        this.llLocation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.flyco.roundview.RoundTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.makeramen.roundedimageview.RoundedImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.flyco.roundview.RoundTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.flyco.roundview.RoundTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.flyco.roundview.RoundTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.flyco.roundview.RoundTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar.setTag(null);
        this.topTags.setTag(null);
        // Attaches this binding to the root view so that later lookups from the root find it.
        setRootTag(root);
        // Forces a first full bind so that every view group is written at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so a full invalidation
                // rebinds every view group. It replaces any pending bits rather than adding to
                // them.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No other bindings are included, so pending work depends on this object's flags
            // alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The accepted ids are the same ones each setter passes to notifyPropertyChanged. For any
        // other id the value is ignored and false is returned. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setUserInfo((com.elvivan.joytalk.data.UserInfoData) variable);
        }
        else if (7 == variableId) {
            setVm((com.elvivan.joytalk.ui.vm.FeedViewModel) variable);
        }
        else if (3 == variableId) {
            setIsPlanet((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.elvivan.joytalk.data.UserInfoData UserInfo) {
        // Each setter stores the value, sets its own bit, notifies and requests a rebind. Passing
        // the same value again still marks the views dirty.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.elvivan.joytalk.ui.vm.FeedViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x2b, 0x29 and 0x2a, so replacing vm re-reads both LiveData
            // fields and moves both observers to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsPlanet(@Nullable java.lang.Boolean IsPlanet) {
        this.mIsPlanet = IsPlanet;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the topic list and 1
        // for the selected topic. Any other slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMTopicListLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.elvivan.joytalk.data.FeedTopicBean>>) object, fieldId);
            case 1 :
                return onChangeVmMTopicSelectLiveData((androidx.lifecycle.MutableLiveData<com.elvivan.joytalk.data.FeedTopicBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMTopicListLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.elvivan.joytalk.data.FeedTopicBean>> VmMTopicListLiveData, int fieldId) {
        // A fieldId of 0 means the whole value changed, which is the form LiveData updates take.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTopicSelectLiveData(androidx.lifecycle.MutableLiveData<com.elvivan.joytalk.data.FeedTopicBean> VmMTopicSelectLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMTopicSelectLiveDataValueTopicDoIcon = 0;
        java.util.List<com.elvivan.joytalk.data.FeedTopicBean> vmMTopicListLiveDataValue = null;
        com.elvivan.joytalk.data.FeedTopicBean vmMTopicListLiveDataValue0 = null;
        com.elvivan.joytalk.data.FeedTopicBean vmMTopicListLiveDataValue1 = null;
        com.elvivan.joytalk.data.FeedTopicBean vmMTopicListLiveDataValue2 = null;
        com.elvivan.joytalk.data.FeedTopicBean vmMTopicListLiveDataValue3 = null;
        com.elvivan.joytalk.data.FeedTopicBean vmMTopicListLiveDataValue4 = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.elvivan.joytalk.data.FeedTopicBean>> vmMTopicListLiveData = null;
        androidx.lifecycle.MutableLiveData<com.elvivan.joytalk.data.FeedTopicBean> vmMTopicSelectLiveData = null;
        com.elvivan.joytalk.data.FeedTopicBean vmMTopicSelectLiveDataValue = null;
        java.lang.String vmMTopicListLiveDataValue0TopicNameHash = null;
        java.lang.String vmMTopicListLiveDataValue1TopicNameHash = null;
        java.lang.String vmMTopicListLiveDataValue2TopicNameHash = null;
        java.lang.String vmMTopicListLiveDataValue3TopicNameHash = null;
        java.lang.String vmMTopicListLiveDataValue4TopicNameHash = null;
        boolean vmMTopicListLiveDataValue0NotNull = false;
        boolean vmMTopicListLiveDataValue1NotNull = false;
        boolean vmMTopicListLiveDataValue2NotNull = false;
        boolean vmMTopicListLiveDataValue3NotNull = false;
        boolean vmMTopicListLiveDataValue4NotNull = false;
        boolean isPlanetBoxingBoxedValue = false;
        java.lang.String userInfoNickName = null;
        boolean isPlanetBoxingBoxedValueNot = false;
        java.lang.String userInfoHeadPic = null;
        // The fields are read once into locals, so a setter that runs during this pass cannot mix
        // old and new values within the pass.
        java.lang.Boolean isPlanet = mIsPlanet;
        java.lang.String vmMTopicSelectLiveDataValueTopicName = null;
        java.lang.String vmMTopicSelectLiveDataValueTopicNameText = null;
        java.lang.String isPlanetTitle = null;
        boolean vmMTopicSelectLiveDataValueTopicNameIsNull = false;
        com.elvivan.joytalk.data.UserInfoData userInfo = mUserInfo;
        com.elvivan.joytalk.ui.vm.FeedViewModel vm = mVm;

        // 0x24 is userInfo plus full invalidation. A null userInfo or null anonymous info leaves
        // the nickname and head picture as null, and those nulls are what reach the views.
        if ((dirtyFlags & 0x24L) != 0) {
            if (userInfo != null) {
                // read userInfo.anonymousInfo
                com.elvivan.joytalk.data.UserInfoData.AnonymousInfo userInfoAnonymousInfo = userInfo.getAnonymousInfo();
                if (userInfoAnonymousInfo != null) {
                    // read userInfo.anonymousInfo.nickName
                    userInfoNickName = userInfoAnonymousInfo.getNickName();
                    // read userInfo.anonymousInfo.headPic
                    userInfoHeadPic = userInfoAnonymousInfo.getHeadPic();
                }
            }
        }
        // 0x2b covers both LiveData bits, vm and full invalidation, and acts as the outer gate for
        // the two blocks below.
        if ((dirtyFlags & 0x2bL) != 0) {


            // Example: a topic list update sets only 0x1, so only this block and the topic-view
            // updates guarded by 0x29 run. The user info, selected topic and isPlanet views are
            // left untouched.
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.mTopicListLiveData
                    vmMTopicListLiveData = vm.mTopicListLiveData;
                }
                // Registration runs even when the value is null, which drops the observer held on
                // a previous view model's LiveData. Slot 0 matches case 0 in onFieldChange.
                updateLiveDataRegistration(0, vmMTopicListLiveData);

                if (vmMTopicListLiveData != null) {
                    // read vm.mTopicListLiveData.getValue()
                    vmMTopicListLiveDataValue = vmMTopicListLiveData.getValue();
                }
                if (vmMTopicListLiveDataValue != null) {
                    // topics missing from a shorter list stay null and their views hidden
                    int vmMTopicListLiveDataValueSize = vmMTopicListLiveDataValue.size();
                    // Example: a list of size 3 fills slots 0 to 2 and leaves 3 and 4 null, so the
                    // NotNull flags come out as true, true, true, false, false. Items past index 4
                    // are never read.
                    vmMTopicListLiveDataValue4 = vmMTopicListLiveDataValueSize > 4 ? vmMTopicListLiveDataValue.get(4) : null;
                    vmMTopicListLiveDataValue2 = vmMTopicListLiveDataValueSize > 2 ? vmMTopicListLiveDataValue.get(2) : null;
                    vmMTopicListLiveDataValue3 = vmMTopicListLiveDataValueSize > 3 ? vmMTopicListLiveDataValue.get(3) : null;
                    vmMTopicListLiveDataValue0 = vmMTopicListLiveDataValueSize > 0 ? vmMTopicListLiveDataValue.get(0) : null;
                    vmMTopicListLiveDataValue1 = vmMTopicListLiveDataValueSize > 1 ? vmMTopicListLiveDataValue.get(1) : null;
                }

                if (vmMTopicListLiveDataValue4 != null) {
                    // read vm.mTopicListLiveData.getValue().get(4).topicName
                    vmMTopicListLiveDataValue4TopicNameHash = vmMTopicListLiveDataValue4.getTopicName();
                }
                    // read vm.mTopicListLiveData.getValue().get(4) != null
                    vmMTopicListLiveDataValue4NotNull = (vmMTopicListLiveDataValue4) != (null);
                    // read vm.mTopicListLiveData.getValue().get(2) != null
                    vmMTopicListLiveDataValue2NotNull = (vmMTopicListLiveDataValue2) != (null);
                    // read vm.mTopicListLiveData.getValue().get(3) != null
                    vmMTopicListLiveDataValue3NotNull = (vmMTopicListLiveDataValue3) != (null);
                    // read vm.mTopicListLiveData.getValue().get(0) != null
                    vmMTopicListLiveDataValue0NotNull = (vmMTopicListLiveDataValue0) != (null);
                    // read vm.mTopicListLiveData.getValue().get(1) != null
                    vmMTopicListLiveDataValue1NotNull = (vmMTopicListLiveDataValue1) != (null);
                if (vmMTopicListLiveDataValue2 != null) {
                    // read vm.mTopicListLiveData.getValue().get(2).topicName
                    vmMTopicListLiveDataValue2TopicNameHash = vmMTopicListLiveDataValue2.getTopicName();
                }
                if (vmMTopicListLiveDataValue3 != null) {
                    // read vm.mTopicListLiveData.getValue().get(3).topicName
                    vmMTopicListLiveDataValue3TopicNameHash = vmMTopicListLiveDataValue3.getTopicName();
                }
                if (vmMTopicListLiveDataValue0 != null) {
                    // read vm.mTopicListLiveData.getValue().get(0).topicName
                    vmMTopicListLiveDataValue0TopicNameHash = vmMTopicListLiveDataValue0.getTopicName();
                }
                if (vmMTopicListLiveDataValue1 != null) {
                    // read vm.mTopicListLiveData.getValue().get(1).topicName
                    vmMTopicListLiveDataValue1TopicNameHash = vmMTopicListLiveDataValue1.getTopicName();
                }

                    // read ("#") + (vm.mTopicListLiveData.getValue().get(n).topicName)
                    vmMTopicListLiveDataValue4TopicNameHash = ("#") + (vmMTopicListLiveDataValue4TopicNameHash);
                    // Every slot's name gets a "#" prefix, so a topic named "music" is shown as
                    // "#music".
                    vmMTopicListLiveDataValue2TopicNameHash = ("#") + (vmMTopicListLiveDataValue2TopicNameHash);
                    vmMTopicListLiveDataValue3TopicNameHash = ("#") + (vmMTopicListLiveDataValue3TopicNameHash);
                    vmMTopicListLiveDataValue0TopicNameHash = ("#") + (vmMTopicListLiveDataValue0TopicNameHash);
                    vmMTopicListLiveDataValue1TopicNameHash = ("#") + (vmMTopicListLiveDataValue1TopicNameHash);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.mTopicSelectLiveData
                    vmMTopicSelectLiveData = vm.mTopicSelectLiveData;
                }
                // Slot 1 matches case 1 in onFieldChange.
                updateLiveDataRegistration(1, vmMTopicSelectLiveData);

                if (vmMTopicSelectLiveData != null) {
                    // read vm.mTopicSelectLiveData.getValue()
                    vmMTopicSelectLiveDataValue = vmMTopicSelectLiveData.getValue();
                }
                if (vmMTopicSelectLiveDataValue != null) {
                    // read vm.mTopicSelectLiveData.getValue().topicDoIcon
                    vmMTopicSelectLiveDataValueTopicDoIcon = vmMTopicSelectLiveDataValue.getTopicDoIcon();
                    // read vm.mTopicSelectLiveData.getValue().topicName
                    vmMTopicSelectLiveDataValueTopicName = vmMTopicSelectLiveDataValue.getTopicName();
                }

                    // read vm.mTopicSelectLiveData.getValue().topicName == null
                    vmMTopicSelectLiveDataValueTopicNameIsNull = (vmMTopicSelectLiveDataValueTopicName) == (null);

                // Records which way the null-name test went, in the local flag copy only. These
                // bits are never written back to mDirtyFlags.
                if((dirtyFlags & 0x2aL) != 0) {
                    // A null name, which includes having no selected topic, makes the label "添加话题"
                    // and passes true to topTags. Otherwise the label is the topic name itself.
                    if(vmMTopicSelectLiveDataValueTopicNameIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read vm.mTopicSelectLiveData.getValue().topicName == null ? "添加话题" : vm.mTopicSelectLiveData.getValue().topicName
                    vmMTopicSelectLiveDataValueTopicNameText = ((vmMTopicSelectLiveDataValueTopicNameIsNull) ? ("添加话题") : (vmMTopicSelectLiveDataValueTopicName));
            }
        }
        // 0x30 is isPlanet plus full invalidation. safeUnbox turns a null Boolean into false, so
        // an unset isPlanet gives the title "发布动态", true for llLocation and mboundView2, and false
        // for mboundView11.
        if ((dirtyFlags & 0x30L) != 0) {

                // read isPlanet
                isPlanetBoxingBoxedValue = androidx.databinding.ViewDataBinding.safeUnbox(isPlanet);
            // As with the topic name, these branch bits live only in the local copy.
            if((dirtyFlags & 0x30L) != 0) {
                if(isPlanetBoxingBoxedValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read isPlanet ? "发信号" : "发布动态"
                isPlanetTitle = ((isPlanetBoxingBoxedValue) ? ("发信号") : ("发布动态"));
                // read !isPlanet
                isPlanetBoxingBoxedValueNot = !isPlanetBoxingBoxedValue;
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            // doTopicIcon receives the selected topic's icon value, which is 0 when nothing is
            // selected. topTags receives true exactly when the topic name is null.
            com.elvivan.joytalk.ui.binding.CommonBinding.setSrc(this.doTopicIcon, vmMTopicSelectLiveDataValueTopicDoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMTopicSelectLiveDataValueTopicNameText);
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.topTags, vmMTopicSelectLiveDataValueTopicNameIsNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // llLocation and mboundView2 receive the negated flag and mboundView11 receives the
            // flag itself, so the two groups always get opposite values.
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.llLocation, isPlanetBoxingBoxedValueNot);
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mboundView11, isPlanetBoxingBoxedValue);
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mboundView2, isPlanetBoxingBoxedValueNot);
            this.titleBar.setTitle(isPlanetTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Topic views map to list indices as follows: mboundView6 to 0, 7 to 1, 8 to 2, 9 to 3
            // and 10 to 4. Each view's tag is set to its FeedTopicBean, or to null for an empty
            // slot, so code holding the view can recover which topic it shows.
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mboundView10, vmMTopicListLiveDataValue4NotNull);
            this.mboundView10.setTag(vmMTopicListLiveDataValue4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmMTopicListLiveDataValue4TopicNameHash);
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mboundView6, vmMTopicListLiveDataValue0NotNull);
            this.mboundView6.setTag(vmMTopicListLiveDataValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmMTopicListLiveDataValue0TopicNameHash);
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mboundView7, vmMTopicListLiveDataValue1NotNull);
            this.mboundView7.setTag(vmMTopicListLiveDataValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmMTopicListLiveDataValue1TopicNameHash);
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mboundView8, vmMTopicListLiveDataValue2NotNull);
            this.mboundView8.setTag(vmMTopicListLiveDataValue2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmMTopicListLiveDataValue2TopicNameHash);
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mboundView9, vmMTopicListLiveDataValue3NotNull);
            this.mboundView9.setTag(vmMTopicListLiveDataValue3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmMTopicListLiveDataValue3TopicNameHash);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The head-picture string is passed to the visible adapter, and the nickname becomes
            // the text of mboundView13.
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.mboundView12, userInfoHeadPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, userInfoNickName);
        }
    }

}
