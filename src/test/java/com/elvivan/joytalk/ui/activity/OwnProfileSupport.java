package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** Test steps shared by the own-profile edit tests: a signed-up user, and the way from Main to the own profile. */
final class OwnProfileSupport {

    private OwnProfileSupport() {
    }

    /**
     * Logs the number in and gives it the profile the sign-up steps leave behind (privacy terms agreed, no photo:
     * the avatar step and the real-name step were skipped, as their screens let a user do).
     */
    static void loginWithCompleteProfile(String phone) {
        AppConfig.setIsProtocolShow(true);
        App.initAfterPrivacy();
        BackendTestSupport.login(phone);
        UserInfoData d = new UserInfoData();
        d.setNickName("小林");
        d.setGender(1);
        d.setOlder(28);
        d.setConstellation("白羊座");
        d.setHeight("175");
        d.setWeight("65");
        d.setEducationLevel("本科");
        d.setEducationSchool("复旦大学");
        d.setCity("上海城区");
        d.setCityCode("021");
        d.setRegisterCity("杭州市");
        d.setRegisterCityCode("0571");
        d.setJob("工程师");
        d.setmIncome("10-20万");
        d.setSelfIntroduce("喜欢旅行和摄影，周末常去爬山。");
        UserViewModel vm = new UserViewModel();
        vm.editUserInfo(d);
        waitUntil("profile saved", () -> vm.mEditUserInfoLiveData.getValue() != null);
        vm.mEditUserInfoLiveData.setValue(null);
        vm.editTag(Collections.singletonList("旅行"));
        waitUntil("tags saved", () -> vm.mEditUserInfoLiveData.getValue() != null);
        Object[] loaded = new Object[1];
        vm.getUserInfo(data -> loaded[0] = data);
        waitUntil("profile loaded", () -> loaded[0] != null);
        AppAccountHelper.get().setSkipAvatar(true);
        AppAccountHelper.get().setSkipRealName(true);
    }

    /** Opens MainActivity, taps the Mine tab and its "edit" entry: the own profile (UserDetailActivity). */
    static ActivityController<UserDetailActivity> openOwnProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("tabs", () -> findText(main.getWindow().getDecorView(), "我的") != null);
        ((View) findText(main.getWindow().getDecorView(), "我的").getParent()).performClick();
        waitUntil("mine tab", () -> main.findViewById(R.id.tv_edit_user) != null);
        main.findViewById(R.id.tv_edit_user).performClick();
        ActivityController<UserDetailActivity> detail = next(main, UserDetailActivity.class);
        waitUntil("own profile", () -> detail.get().findViewById(R.id.contentView).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Builds and starts the activity the given one started last (checking its class). */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        ActivityController<T> c = BackendTestSupport.next(from, type);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return c;
    }

    /** A screen that the user comes back to: paused while another screen was on top, then resumed. */
    static void comeBack(ActivityController<?> c) {
        c.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
