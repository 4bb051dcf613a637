/*
 * Keeps the signed-in account for the whole process. One lazily created instance loads the user
 * profile, the counters object and the token from AppConfigHelper. Every update writes the new
 * value back to the same key it was read from. AppConfigHelper.init must have run before the first
 * get(), because the constructor reads preferences straight away. handleCompleteData checks the
 * profile fields in a fixed order and opens the screen for the first missing one, so it can be
 * called again after each step is filled in. logout clears the stored account and token, resets
 * the skip flags and returns to the login screen.
 */
package com.elvivan.joytalk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.elvivan.joytalk.App;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.UserNumberData;
import com.elvivan.joytalk.ui.activity.LoginActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteAgeConstellationActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteAvatarActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteGenderActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteHeightWeightActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteHomeActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteJobActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteNameActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteSchoolActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteSelfInfoActivity;
import com.elvivan.joytalk.ui.activity.UserCompleteUserTagActivity;
import com.elvivan.joytalk.ui.activity.UserVerifyIDLoginActivity;
import com.elvivan.joytalk.ui.fragment.EditTextFragment;
import com.elvivan.joytalk.ui.im.IMImpl;
import com.elvivan.joytalk.util.gson.GsonConvert;

import java.util.List;

public class AppAccountHelper {

    private static final String TAG = AppAccountHelper.class.getSimpleName();

    /**
     * Single shared instance, created on the first call to get() and kept until the process ends.
     */
    private static AppAccountHelper mAccountHelper;
    private UserInfoData mAccount;
    private UserNumberData mNumberData;
    private String token = "";

    /**
     * Both skip flags are held in memory only, so they go back to false when the process restarts
     * as well as on logout; handleCompleteData reads them to let the avatar and real-name steps be
     * passed over.
     */
    private boolean isSkipRealName;
    private boolean isSkipAvatat;

    private AppAccountHelper() {
        if (mAccount == null) {
            // The stored JSON is keyed by the class's simple name, the same key updateAccount
            // writes, so renaming UserInfoData would leave earlier saved data unread.
            String accountStr = AppConfigHelper.getValue(UserInfoData.class.getSimpleName(), "");
            Log.e(TAG,"accountStr:"+accountStr);
            if (!TextUtils.isEmpty(accountStr)) {
                Gson gson = new Gson();
                mAccount = gson.fromJson(accountStr, UserInfoData.class);
            } else {
                // With nothing stored, an empty profile is used instead of null, so getAccountInfo
                // returns an object even before login.
                mAccount = new UserInfoData();
            }
        }
        if (mNumberData == null) {
            String accountNumberStr = AppConfigHelper.getValue(UserNumberData.class.getSimpleName(), "");
            Log.e(TAG,"accountNumberStr:"+accountNumberStr);
            if (!TextUtils.isEmpty(accountNumberStr)) {
                Gson gson = new Gson();
                mNumberData = gson.fromJson(accountNumberStr, UserNumberData.class);
            } else {
                mNumberData = new UserNumberData();
            }
        }
        // The token has its own key "user_token", shared with setToken.
        token = AppConfigHelper.getValue("user_token", "");
    }

    public static AppAccountHelper get() {
        if (mAccountHelper == null) {
            mAccountHelper = new AppAccountHelper();
        }
        return mAccountHelper;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Memory and storage are updated together, so a restart sees the same token.
        this.token = token;
        AppConfigHelper.setValue("user_token", token);
    }

    public UserInfoData getAccountInfo() {
        return mAccount;
    }
    public UserNumberData getAccountNumberInfo() {
        return mNumberData;
    }
    public void updateAccount(UserInfoData account) {
        // The object is kept as given and also serialized; if null is stored here, getUserId
        // throws NullPointerException while isLogin and isVip return false.
        mAccount = account;
        AppConfigHelper.setValue(UserInfoData.class.getSimpleName(), GsonConvert.toJson(account));
    }
    public void updateAccountNumber(UserNumberData accountnumber) {
        mNumberData = accountnumber;
        AppConfigHelper.setValue(UserNumberData.class.getSimpleName(), GsonConvert.toJson(accountnumber));
    }

    public void logout() {
        // Signs out of the IM layer first, then overwrites the stored profile with an empty one
        // and the stored token with an empty string; the login screen is started before the
        // existing activities are finished.
        IMImpl.logout();
        updateAccount(new UserInfoData());
        setToken("");
        setSkipRealName(false);
        setSkipAvatar(false);
        LoginActivity.show(App.app);
        AppLifeHelper.finishAllActivities();
    }

    public long getUserId() {
        return mAccount.getSocialId();
    }

    public boolean isLogin() {
        // Logged in means a profile is present and its social id is non-zero.
        return mAccount == null
                ? false
                : mAccount.getSocialId() == 0 ? false : true;
    }

    public boolean isVip(){
        return mAccount == null?false:mAccount.getIsVip();
    }
    /**
     * 是否处理个人资料
     *
     * @return true 表示资料已完整，false表示未登录或已跳转到补充资料页面
     */
    public boolean handleCompleteData(Context context) {

        // Each call opens at most one completion screen, and the first gap found decides which.
        // The checks run in this order: gender, age and constellation, height and weight,
        // education, registered and current city, job and income, nickname, avatar,
        // self-introduction, tags, then ID verification. For example, with gender and age set but
        // an empty height, only the height and weight screen opens and the method returns false.
        if (!isLogin()) return false;

        Integer gender = mAccount.getGender();
        // A gender of -1 is treated the same as a missing value.
        if (gender == null || gender == -1) {
            //补充性别
            UserCompleteGenderActivity.show(context);
        } else {
            Integer older = mAccount.getOlder();
            String constellation = mAccount.getConstellation();
            if (older == null || TextUtils.isEmpty(constellation)) {
                //补充年龄、星座
                UserCompleteAgeConstellationActivity.show(context);
            } else {
                String height = mAccount.getHeight();
                String weight = mAccount.getWeight();
                if (TextUtils.isEmpty(height) || TextUtils.isEmpty(weight)) {
                    //补充身高体重
                    UserCompleteHeightWeightActivity.show(context);
                } else {
                    String educationLevel = mAccount.getEducationLevel();
                    if (TextUtils.isEmpty(educationLevel)) {
                        //学历
                        UserCompleteSchoolActivity.show(context);
                    } else {
                        String registerCity = mAccount.getRegisterCity();
                        String city = mAccount.getCity();
                        if (TextUtils.isEmpty(registerCity) || TextUtils.isEmpty(city)) {
                            //居住地
                            UserCompleteHomeActivity.show(context);
                        } else {

                            String job = mAccount.getJob();
                            String income = mAccount.getIncome();
                            if (TextUtils.isEmpty(job) || TextUtils.isEmpty(income)) {
                                //职业和收入
                                UserCompleteJobActivity.show(context);
                            } else {
                                String nickname = mAccount.getNickName();

                                if (TextUtils.isEmpty(nickname)) {
                                    //昵称
                                    UserCompleteNameActivity.show(context);
                                } else {

                                    String headPic = mAccount.getHeadPic();
                                    // An empty avatar is accepted once setSkipAvatar(true) has
                                    // been called.
                                    boolean skipAvatar = this.isSkipAvatat;
                                    if (TextUtils.isEmpty(headPic) && !skipAvatar) {
                                        //头像
                                        UserCompleteAvatarActivity.show(context);
                                    } else {

                                        String selfIntroduce = mAccount.getSelfIntroduce();
                                        if (TextUtils.isEmpty(selfIntroduce)) {
                                            //自我介绍
                                            EditTextFragment.EditData data = new EditTextFragment.EditData();
                                            data.title = "自我介绍";
                                            data.hint = "介绍下自己的性格、生活习惯、价值观等";
                                            data.limit = 500;
                                            data.fromLogin = true;

                                            UserCompleteSelfInfoActivity.show(context,data);
                                        } else {

                                            List<String> tags = mAccount.getmTags();
                                            // A null or empty tag list opens the tag screen; ID
                                            // verification is checked only when tags are present.
                                            if(tags != null && tags.size() != 0){
                                                boolean identifyIdCard = mAccount.getIdentifyIdCard();
                                                boolean realName = this.isSkipRealName;
                                                // True is returned only here: every field is filled
                                                // and either the ID card is verified or the
                                                // real-name step was skipped.
                                                if (identifyIdCard || realName) {
                                                    return true;
                                                } else {
                                                    //实名认证
                                                    UserVerifyIDLoginActivity.show(context);
                                                }
                                            }else{
                                                UserCompleteUserTagActivity.show(context);
                                            }

                                        }
                                    }

                                }
                            }

                        } //居住地
                    } //学历
                }

            }//年龄， 星座
        }//性别

        // Reached whenever a completion screen was opened or the user is not logged in.
        return false;
    }

    public void setSkipRealName(boolean skipRealName) {
        isSkipRealName = skipRealName;
    }

    public void setSkipAvatar(boolean skipAvatar) {
        isSkipAvatat = skipAvatar;
    }
}
