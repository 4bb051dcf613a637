/*
 * Runs a profile-completion step that collects the user's age and star sign. The age comes from a
 * seek bar limited to 18–50 that starts at 24. The star sign comes from a tag view of twelve
 * options, and the submit button is enabled only while at least one tag is checked. Submitting
 * sends both values through editUserInfo. Once the edit succeeds, the screen re-fetches user info
 * and closes when a "user_info" event is posted. The back key is consumed, so this screen can be
 * left only after that event.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.FilterTagBean;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteAgeConstellationBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserCompleteAgeConstellationActivity extends BaseVMActivity<UserCompleteAgeConstellationBinding, UserViewModel> {

    /**
     * Holds only the fields this screen fills, constellation and age. The same instance is reused
     * on repeated submits.
     */
    private UserInfoData mCompleteData = new UserInfoData();

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserCompleteAgeConstellationActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();

        // Both ends of the range are ticks, so ages 18 through 50 can be chosen. The pin starts at
        // 24.
        binding.ageBar.setTickStart(18);
        binding.ageBar.setTickEnd(50);
        // The formatter changes only the label text by adding a unit suffix to the number. The
        // value read on submit comes from getRightPinValue.
        binding.ageBar.setFormatter(value -> value + "岁");
        binding.ageBar.setSeekPinByValue(24);

        // Each tag uses the same text as key and value. The value is what gets stored as the
        // constellation.
        List<FilterTagBean> starSignAddressBeanList = new ArrayList<>();
        starSignAddressBeanList.add(new FilterTagBean("水瓶座", "水瓶座", false));
        starSignAddressBeanList.add(new FilterTagBean("双鱼座", "双鱼座", false));
        starSignAddressBeanList.add(new FilterTagBean("白羊座", "白羊座", false));
        starSignAddressBeanList.add(new FilterTagBean("金牛座", "金牛座", false));
        starSignAddressBeanList.add(new FilterTagBean("双子座", "双子座", false));
        starSignAddressBeanList.add(new FilterTagBean("巨蟹座", "巨蟹座", false));
        starSignAddressBeanList.add(new FilterTagBean("狮子座", "狮子座", false));
        starSignAddressBeanList.add(new FilterTagBean("处女座", "处女座", false));
        starSignAddressBeanList.add(new FilterTagBean("天秤座", "天秤座", false));
        starSignAddressBeanList.add(new FilterTagBean("天蝎座", "天蝎座", false));
        starSignAddressBeanList.add(new FilterTagBean("射手座", "射手座", false));
        starSignAddressBeanList.add(new FilterTagBean("摩羯座", "摩羯座", false));
        binding.starSignView.setData(starSignAddressBeanList);

        // The listener receives the whole tag list after each change, so the check state is
        // recounted from scratch every time.
        binding.starSignView.setListener(newList -> {
            int num = 0;

            for (FilterTagBean filterTagBean : newList) {
                if (filterTagBean.isCheck()) {
                    num++;
                    // If several tags are checked, the last checked one in list order wins. For
                    // example, with the second and fifth tags checked, the fifth value is stored.
                    mCompleteData.setConstellation(filterTagBean.getValue());
                }
            }

            // Submit is enabled only while num > 0. Unchecking every tag leaves the last stored
            // constellation in place but disables submit.
            if (num > 0) {
                binding.tvSubmit.setEnabled(true);
            } else {
                binding.tvSubmit.setEnabled(false);
            }
        });

        binding.tvSubmit.setOnClickListener(v -> {
            // Extra guard so a click on a disabled button sends nothing.
            if (!binding.tvSubmit.isEnabled()) {
                return;
            }
            // The seek bar returns its value as a String, so it is parsed to an int before the
            // edit request.
            mCompleteData.setOlder(Integer.parseInt(binding.ageBar.getRightPinValue()));
            viewModel.editUserInfo(mCompleteData);
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A successful edit triggers a profile fetch. The refreshed profile is expected to
                // arrive on the "user_info" bus event.
                viewModel.getUserInfo();
            }
        });

        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData completeData) {
                // This is the only place in this file that finishes the screen, and it runs on any
                // "user_info" event this observer receives.
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this step until the profile update completes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
