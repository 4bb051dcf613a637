/*
 * Profile editing screen that changes a UserInfoData in memory and saves it on request. initView
 * loads the cached account into mUserInfo and keeps a copy in mUserInfoCopy. It wires each row to
 * a picker or text dialog whose callback sets one field of mUserInfo and that row's subtitle.
 * Nothing reaches the server until the title bar's right button or the back-press prompt calls
 * editUserInfo. On success the IM profile is refreshed, RESULT_OK is set and the screen closes. A
 * user_info event replaces mUserInfo and redraws every row, and onBackPressed compares mUserInfo
 * with the copy to decide whether to ask about saving.
 */
package com.elvivan.joytalk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.AppDataProvider;
import com.elvivan.joytalk.data.AreaData;
import com.elvivan.joytalk.data.CityData;
import com.elvivan.joytalk.data.ProvinceData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserInfoSettingActivityBinding;
import com.elvivan.joytalk.dialog.AppEditTextDialog;
import com.elvivan.joytalk.dialog.AppEditTextTipDialog;
import com.elvivan.joytalk.dialog.AppUpdateEduDialog;
import com.elvivan.joytalk.dialog.PickAreaDialog;
import com.elvivan.joytalk.dialog.PickCommonListDialog;
import com.elvivan.joytalk.dialog.PickJobDialog;
import com.elvivan.joytalk.dialog.base.DialogComfrim;
import com.elvivan.joytalk.ui.im.IMImpl;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;

public class UserInfoActivity extends BaseVMActivity<UserInfoSettingActivityBinding, UserViewModel> {

    /**
     * Request codes checked in onActivityResult. REQUEST_MOBILE_HEAD reads head and pic extras
     * under UserHeadSettingActivity's keys, and REQUEST_MOBILE_CODE reads a "phone" extra.
     */
    private static final int REQUEST_MOBILE_HEAD = 1;
    private static final int REQUEST_MOBILE_CODE = 2;

    /**
     * Working model that every dialog callback writes into and that is sent on save.
     */
    UserInfoData mUserInfo;
    /**
     * Snapshot used only by onBackPressed to detect unsaved edits.
     */
    UserInfoData mUserInfoCopy;

    /**
     * Plain launch, so no result is delivered.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * For-result launch; the caller receives RESULT_OK after a successful save.
     */
    public static void show(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole current mUserInfo with no local checks; completion arrives
                // through mEditUserInfoLiveData.
                viewModel.editUserInfo(mUserInfo);
            }
        });
        // mUserInfoCopy is a copy of the account as loaded, so edits to mUserInfo don't reach it.
        // mUserInfo is replaced only when a user_info event arrives.
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        mUserInfoCopy = GsonConvert.modelA2B(mUserInfo, UserInfoData.class);
        // 昵称
        binding.settingName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the current nickname and accepts up to 10 characters. The
                // result changes only the model and the row until the user saves.
                AppEditTextDialog dialog = new AppEditTextDialog(mActivity);
                dialog.setContentCallback(new AppEditTextDialog.ContentCallback() {
                    @Override
                    public void onContent(String content) {
                        mUserInfo.setNickName(content);
                        binding.settingName.setSubTitle(content);
                    }
                });
                dialog.setTitle("修改名字");
                dialog.setContent(mUserInfo.getNickName());
                dialog.setMaxLength(10);
                dialog.show();
            }
        });
        // 现居地
        binding.settingCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city = mUserInfo.getCity();
                // The picker is preselected with the current city. Only the city name and code are
                // kept, and the province and district arguments are ignored.
                PickAreaDialog pickAreaDialog = new PickAreaDialog(mActivity, "现居地").city(city);
                pickAreaDialog.setAreaListener(new PickAreaDialog.OnAreaListener() {
                    @Override
                    public void onArea(ProvinceData provinceInfo, CityData cityInfo, AreaData districtInfo) {
                        binding.settingCity.setSubTitle(cityInfo.getName());
                        mUserInfo.setCity(cityInfo.getName());
                        mUserInfo.setCityCode(cityInfo.getCityCode());
                    }
                });
                pickAreaDialog.show();
            }
        });
        // 户籍地
        binding.settingRegisterCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city = mUserInfo.getRegisterCity();
                // Same flow as the current-city row, writing the register city fields instead.
                PickAreaDialog pickAreaDialog = new PickAreaDialog(mActivity, "户籍地").city(city);
                pickAreaDialog.setAreaListener(new PickAreaDialog.OnAreaListener() {
                    @Override
                    public void onArea(ProvinceData provinceInfo, CityData cityInfo, AreaData districtInfo) {
                        binding.settingRegisterCity.setSubTitle(cityInfo.getName());
                        mUserInfo.setRegisterCity(cityInfo.getName());
                        mUserInfo.setRegisterCityCode(cityInfo.getCityCode());
                    }
                });
                pickAreaDialog.show();
            }
        });
        // 年龄
        binding.settingOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Age is locked once the ID card is verified; initDataView hides this row's arrow
                // in that case.
                if (mUserInfo.getIdentifyIdCard()) {
                    return;
                } else {
                    new PickCommonListDialog(mActivity)
                            .setTitle("年龄")
                            .setDefaultValue(mUserInfo.getOlder() + "岁")
                            .setDataList(AppDataProvider.getAgeData())
                            .setItemListener(data -> {
                                // The item id is parsed as an integer, so age list ids must be
                                // numeric. For example, id "25" sets older to 25 while the row
                                // shows the item's content.
                                mUserInfo.setOlder(Integer.parseInt(data.getId()));
                                binding.settingOld.setSubTitle(data.getContent());
                            })
                            .show();
                }
            }
        });
        // 学历
        binding.settingEduLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once education is verified, both the level and school rows open
                // AppUpdateEduDialog instead of editing.
                if (mUserInfo.getIdentifyEducation()) { // 学历已经认证
                    new AppUpdateEduDialog(mActivity).show();
                    return;
                } else { // 学历还没认证
                    new PickCommonListDialog(mActivity)
                            .setTitle("学历")
                            .setDefaultValue(mUserInfo.getEducationLevel())
                            .setDataList(AppDataProvider.getEduLevel(false))
                            .setItemListener(data -> {
                                mUserInfo.setEducationLevel(data.getContent());
                                binding.settingEduLevel.setSubTitle(data.getContent());
                                // Only the exact text "大专以下" hides the school row and clears the
                                // school. Any other level copies the row's subtitle back into the
                                // model, so picking "大专以下" and then another level restores the
                                // school text still shown in the row.
                                if ("大专以下".equals(data.getContent())) { // 大专以下 没有学校信息
                                    binding.settingEduSchool.setVisibility(View.GONE);
                                    mUserInfo.setEducationSchool("");
                                } else {
                                    binding.settingEduSchool.setVisibility(View.VISIBLE);
                                    mUserInfo.setEducationSchool(binding.settingEduSchool.getSubTitle());
                                }
                            })
                            .show();
                }
            }
        });
        // 学校
        binding.settingEduSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfo.getIdentifyEducation()) { // 学历已经认证
                        new AppUpdateEduDialog(mActivity).show();
                        return;
                } else {
                    // This dialog is not given the current school as its starting content.
                    AppEditTextTipDialog dialog = new AppEditTextTipDialog(mActivity);
                    dialog.setContentCallback(new AppEditTextDialog.ContentCallback() {
                        @Override
                        public void onContent(String content) {
                            mUserInfo.setEducationSchool(content);
                            binding.settingEduSchool.setSubTitle(content);
                        }
                    });
                    dialog.show();
                }
            }
        });
        // 身高
        binding.settingHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickCommonListDialog(mActivity)
                        .setTitle("身高")
                        .setDefaultValue(mUserInfo.getHeight() + "cm")
                        .setDataList(AppDataProvider.getHeightData())
                        .setItemListener(data -> {
                            // Height stores the item id as-is, while the row shows the display
                            // content; the default adds "cm" to match the list.
                            mUserInfo.setHeight(data.getId());
                            binding.settingHeight.setSubTitle(data.getContent());
                        })
                        .show();
            }
        });
        // 体重
        binding.settingWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickCommonListDialog(mActivity)
                        .setTitle("体重")
                        .setDefaultValue(mUserInfo.getWeight() + "kg")
                        .setDataList(AppDataProvider.getWeightData())
                        .setItemListener(data -> {
                            // Same as height, using the "kg" suffix.
                            mUserInfo.setWeight(data.getId());
                            binding.settingWeight.setSubTitle(data.getContent());
                        })
                        .show();
            }
        });
        // 星座
        binding.settingXingzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickCommonListDialog(mActivity)
                        .setTitle("星座")
                        .setDefaultValue(mUserInfo.getConstellation())
                        .setDataList(AppDataProvider.getXingZuoData(false))
                        .setItemListener(data -> {
                            // Constellation stores the display text itself, not an id.
                            mUserInfo.setConstellation(data.getContent());
                            binding.settingXingzuo.setSubTitle(data.getContent());
                        })
                        .show();
            }
        });
        // 职业
        binding.settingJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The job picker opens with the current job preselected, and its callback returns
                // the chosen job as one string.
                PickJobDialog pickAreaDialog = new PickJobDialog(mActivity, "职业").infoValue(mUserInfo.getJob());
                pickAreaDialog.setAreaListener(job -> {
                        mUserInfo.setJob(job);
                        binding.settingJob.setSubTitle(job);
                });
                pickAreaDialog.show();
            }
        });
        // 年收入
        binding.settingIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickCommonListDialog(mActivity)
                        .setTitle("年收入")
                        .setDefaultValue(mUserInfo.getIncome())
                        .setDataList(AppDataProvider.getIncomeData())
                        .setItemListener(data -> {
                            // Income is stored as the display text, which is also what the picker
                            // uses as its default value.
                            mUserInfo.setmIncome(data.getContent());
                            binding.settingIncome.setSubTitle(data.getContent());
                        })
                        .show();
            }
        });
        // Runs after all listeners are bound, so the rows show mUserInfo as loaded from the cached
        // account.
        initDataView();
    }

    /**
     * Renders every row from mUserInfo. It runs once from initView and again on each user_info
     * event.
     */
    private void initDataView() {
        binding.settingName.setSubTitle(mUserInfo.getNickName());
        binding.settingGender.setSubTitle(mUserInfo.getGenderStr());
        binding.settingCity.setSubTitle(mUserInfo.getCity());
        binding.settingRegisterCity.setSubTitle(mUserInfo.getRegisterCity());
        binding.settingOld.setSubTitle(mUserInfo.getOlder() + "岁");
        // The arrow follows the same ID-card flag that blocks the age picker.
        if (mUserInfo.getIdentifyIdCard()) {
            binding.settingOld.showArrow(false);
        } else {
            binding.settingOld.showArrow(true);
        }
        binding.settingEduLevel.setSubTitle(mUserInfo.getEducationLevel());
        // Any level containing "以下" hides the school row. While it is hidden, the school subtitle
        // is not refreshed and keeps its previous text.
        if (mUserInfo.getEducationLevel().contains("以下")) {
            binding.settingEduSchool.setVisibility(View.GONE);
        } else {
            binding.settingEduSchool.setVisibility(View.VISIBLE);
            binding.settingEduSchool.setSubTitle(mUserInfo.getEducationSchool());
        }
        // The unit suffixes match the default values that the height and weight pickers look up.
        binding.settingHeight.setSubTitle(mUserInfo.getHeight() + "cm");
        binding.settingWeight.setSubTitle(mUserInfo.getWeight() + "kg");
        binding.settingXingzuo.setSubTitle(mUserInfo.getConstellation());
        binding.settingJob.setSubTitle(mUserInfo.getJob());
        binding.settingIncome.setSubTitle(mUserInfo.getIncome());
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // The observer is tied to this activity's lifecycle. Each event replaces mUserInfo with
        // the event's object, so edits made on the previous object are no longer in mUserInfo, and
        // mUserInfoCopy still holds the data first loaded.
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                mUserInfo = userInfoData;
                initDataView();
            }
        });
        // Shared by the title-bar save and the back-press prompt: either path ends by refreshing
        // the IM profile and finishing with RESULT_OK.
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                IMImpl.editIMInfo();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the view model for user info; the rows change only when a user_info event replaces
        // mUserInfo.
        viewModel.getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a null data intent from a cancel is never
        // read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_MOBILE_HEAD) {
            String head = data.getStringExtra(UserHeadSettingActivity.ARGUMENT_STRING_HEAD);
            String pic = data.getStringExtra(UserHeadSettingActivity.ARGUMENT_STRING_PIC);
            // Photo fields are stored in the model only; no row displays them, so nothing is
            // redrawn.
            mUserInfo.setHeadPic(head);
            mUserInfo.setPicAddress(pic);
        } else if (requestCode == REQUEST_MOBILE_CODE) {
            String phone = data.getStringExtra("phone");
            mUserInfo.setMobileNumber(phone);
        }
    }

    @Override
    public void onBackPressed() {
        // Prompts only when mUserInfo is not equal to mUserInfoCopy, the data as loaded.
        if (!mUserInfoCopy.equals(mUserInfo)) {
            // OK saves, and the screen then closes through the mEditUserInfoLiveData observer.
            // Cancel closes at once and drops the edits. The unsaved check depends on
            // UserInfoData.equals.
            new DialogComfrim(mActivity).setTitle("系统提示")
                    .setDesc("您修改了资料还未保存,是否需要保存？")
                    .setOkClickListener(view -> {
                        viewModel.editUserInfo(mUserInfo);
                    })
                    .setCancelClickListener(view -> {
                        finish();
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pads single-digit values with a leading zero: 7 becomes "07", while 10 stays "10".
     */
    public static String getFull0(int s){
        return s < 10 ? "0" + s: s + "";
    }
}
