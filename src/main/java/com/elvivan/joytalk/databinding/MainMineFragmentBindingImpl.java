/*
 * Connects the "mine" layout to a UserInfoData and keeps one view in sync with it: the visibility
 * of verifiy. mapBindings fills 31 slots from the root. Slot 0 is the NestedScrollView root, slot
 * 1 is verifiy (not in the id map), and slots 2–30 come from the id table. setUserInfo or
 * setVariable sets bit 0x1 and requests a rebind. executeBindings takes the flags and clears them
 * under the lock. It then evaluates a chain of conditions, setting branch bits 0x4–0x80 on its
 * local copy so each getter is called only when the previous test makes it matter. At the end it
 * passes the result to CommonBinding.visible.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;

public class MainMineFragmentBindingImpl extends MainMineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.llAvatarEmpty, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_edit_user, 6);
        sViewsWithIds.put(R.id.tv_gz, 7);
        sViewsWithIds.put(R.id.attentionTotal, 8);
        sViewsWithIds.put(R.id.tv_fs, 9);
        sViewsWithIds.put(R.id.fansTotal, 10);
        sViewsWithIds.put(R.id.item1, 11);
        sViewsWithIds.put(R.id.applyToMe, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.item2, 14);
        sViewsWithIds.put(R.id.myApplications, 15);
        sViewsWithIds.put(R.id.textView1, 16);
        sViewsWithIds.put(R.id.item3, 17);
        sViewsWithIds.put(R.id.newsTotal, 18);
        sViewsWithIds.put(R.id.textView, 19);
        sViewsWithIds.put(R.id.item4, 20);
        sViewsWithIds.put(R.id.todayVisitNum, 21);
        sViewsWithIds.put(R.id.iv_user_vip_vip, 22);
        sViewsWithIds.put(R.id.open_vip, 23);
        sViewsWithIds.put(R.id.ll_mine, 24);
        sViewsWithIds.put(R.id.ll_verify_center, 25);
        sViewsWithIds.put(R.id.ll_my_activity, 26);
        sViewsWithIds.put(R.id.ll_setting, 27);
        sViewsWithIds.put(R.id.ll_about_us, 28);
        sViewsWithIds.put(R.id.ll_services, 29);
        sViewsWithIds.put(R.id.ll_contact_service, 30);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public MainMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: slot 0 for the root and slots 1–30 for the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MainMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by the index map above, in the order the base constructor's
        // parameters expect.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (com.flyco.roundview.RoundLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (com.flyco.roundview.RoundLinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (com.flyco.roundview.RoundLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.flyco.roundview.RoundLinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // verifiy is looked up by its tag rather than by id, so the tag is cleared once the view
        // is captured.
        this.verifiy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L means "invalidate all". It is tested together with 0x1 through the 0x3L
                // mask, so either a full invalidate or a new user recomputes the visibility.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 6 is userInfo, the same id that setUserInfo passes to notifyPropertyChanged.
        // Any other id returns false to show nothing was set.
        boolean variableSet = true;
        // 6: userInfo
        if (6 == variableId) {
            // A value that is not a UserInfoData fails the cast here.
            setUserInfo((UserInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so property changes inside the same UserInfoData object cause no
        // rebind; only calling setUserInfo or invalidateAll again does.
        return false;
    }

    @Override
    public void setUserInfo(@Nullable UserInfoData UserInfo) {
        // Only the flag update is inside the lock; the field itself is written before it.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and zeroes them atomically. A setUserInfo call that arrives during
            // this pass sets 0x1 again and is handled by the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoEducationLevel = null;
        boolean userInfoEducationLevelContains = false;
        boolean userInfoEducationLevelNotBelow = false;
        boolean userInfoIdentifyIdCard = false;
        boolean userInfoIdentifyPhoto = false;
        boolean userInfoIdentifyIdCardAndPhoto = false;
        int userInfoMIdentifyEducation = 0;
        boolean userInfoMIdentifyEducationInt0 = false;
        boolean userInfoVerified = false;
        boolean verifiyVisible = false;
        // mUserInfo is read once, so every getter in this pass reads the same object even if a new
        // one is set meanwhile.
        com.elvivan.joytalk.data.UserInfoData userInfo = mUserInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null userInfo the level stays null, contains stays false and NotBelow
                // becomes true. The id-card read is then skipped, so the result is false and
                // verifiy is hidden.
                if (userInfo != null) {
                    // read userInfo.education_level
                    userInfoEducationLevel = userInfo.getEducationLevel();
                }


                // A null education level counts as not containing the checked substring.
                if (userInfoEducationLevel != null) {
                    // read userInfo.education_level.contains("以下")
                    userInfoEducationLevelContains = userInfoEducationLevel.contains("以下");
                }


                // read !userInfo.education_level.contains("以下")
                userInfoEducationLevelNotBelow = !userInfoEducationLevelContains;
            if((dirtyFlags & 0x3L) != 0) {
                if(userInfoEducationLevelNotBelow) {
                        // 0x80 asks for the identity reads below. 0x40 records that the result is
                        // already false, and then none of the later getters are called.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {



                // Read only when the education check passed (bit 0x80).
                if (userInfo != null) {
                    // read userInfo.identify_id_card
                    userInfoIdentifyIdCard = userInfo.getIdentifyIdCard();
                }
            if((dirtyFlags & 0x80L) != 0) {
                if(userInfoIdentifyIdCard) {
                        // 0x8 requests the photo read. With 0x4 the id card alone makes the
                        // combined check false.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {



                // Called only when the id card is true, matching the short-circuit of the ternary
                // below.
                if (userInfo != null) {
                    // read userInfo.identify_photo
                    userInfoIdentifyPhoto = userInfo.getIdentifyPhoto();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {



                // read userInfo.identify_id_card ? userInfo.identify_photo : false
                userInfoIdentifyIdCardAndPhoto = (userInfoIdentifyIdCard) ? (userInfoIdentifyPhoto) : (false);
            if((dirtyFlags & 0x80L) != 0) {
                // 0x20 sends the pass on to read mIdentifyEducation. 0x10 means the id card or the
                // photo failed, so verified is false.
                if(userInfoIdentifyIdCardAndPhoto) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {



                // Read only when the id card and the photo are both true. The value must equal 0
                // to count as verified. For example, a value of 0 gives true and a value of 1
                // gives false.
                if (userInfo != null) {
                    // read userInfo.mIdentifyEducation
                    userInfoMIdentifyEducation = userInfo.getMIdentifyEducation();
                }


                // read userInfo.mIdentifyEducation == 0
                userInfoMIdentifyEducationInt0 = (userInfoMIdentifyEducation) == (0);
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {



                // read (userInfo.identify_id_card ? userInfo.identify_photo : false) ? (userInfo.mIdentifyEducation == 0) : false
                userInfoVerified = (userInfoIdentifyIdCardAndPhoto) ? (userInfoMIdentifyEducationInt0) : (false);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {



                // read !userInfo.education_level.contains("以下") ? verified : false
                verifiyVisible = (userInfoEducationLevelNotBelow) ? (userInfoVerified) : (false);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked example: level without the substring, id card true, photo true and
            // mIdentifyEducation 0. This sets bits 0x80, 0x8 and 0x20, makes verified true and
            // passes true here. If the level contains the substring, false is passed regardless of
            // the other fields.
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.verifiy, verifiyVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): userInfo.identify_id_card == false
        flag 3 (0x8L): userInfo.identify_id_card == true
        flag 4 (0x10L): (userInfo.identify_id_card ? userInfo.identify_photo : false) == false
        flag 5 (0x20L): (userInfo.identify_id_card ? userInfo.identify_photo : false) == true
        flag 6 (0x40L): !userInfo.education_level.contains("以下") == false
        flag 7 (0x80L): !userInfo.education_level.contains("以下") == true
    flag mapping end*/
}
