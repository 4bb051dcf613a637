/*
 * Shows the signed-in user's profile as a list of rows and lets each row edit one field of a
 * single UserInfoData held in mUserInfo. Each row's click handler opens a dialog or a child
 * screen, then writes the result both into mUserInfo and into that row's subtitle, so the screen
 * and the object stay in step. Nothing is sent until the save button passes the whole object to
 * the view model. When the view model reports a finished edit, the screen refreshes the IM
 * profile, returns RESULT_OK and closes. A fresh user object from the view model replaces
 * mUserInfo and redraws every row.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.AppDataProvider;
import com.elvivan.joytalk.data.AreaData;
import com.elvivan.joytalk.data.CityData;
import com.elvivan.joytalk.data.ProvinceData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserInfoSettingActivityBinding;
import com.elvivan.joytalk.ui.dialog.AppEditTextDialog;
import com.elvivan.joytalk.ui.dialog.AppEditTextTipDialog;
import com.elvivan.joytalk.ui.dialog.AppSelectDialog;
import com.elvivan.joytalk.ui.dialog.PickAreaDialog;
import com.elvivan.joytalk.ui.dialog.PickDateDialog;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.im.IMImpl;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;

import java.util.Calendar;

/**
 * Screen that edits the profile in memory and sends it through UserViewModel only when the user
 * taps save.
 */
public class UserInfoActivity extends BaseViewModelActivity<UserInfoSettingActivityBinding,UserViewModel> {
    /**
     * Request codes passed to child screens; onActivityResult tells the results apart by these
     * codes, so each value must stay unique within this class.
     */
    private final static int REQUEST_MOBILE_CODE = 2;
    private final static int REQUEST_MOBILE_HEAD = 1;
    private final static int REQUEST_LOCATION_CITY_CODE = 3;
    private final static int REQUEST_LOCATION_REGISTER_CITY_CODE = 4;
    /**
     * Created on the first birthday click and then reused; each click sets its year range, start
     * date and listener again.
     */
    private PickDateDialog mPickDialog;

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }
    /**
     * Use this overload when the caller needs to know about a save: the screen returns RESULT_OK
     * only after the view model reports a completed edit.
     */
    public static void show(Activity context,int requestCode) {
        context.startActivityForResult(new Intent(context, UserInfoActivity.class),requestCode);
    }
    @Override
    protected void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sends the whole edited object at once; the result arrives through the
        // mEditUserInfoLiveData observer in initLife.
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.editUserInfo(mUserInfo);
            }
        });
        // The cached account copy lets the rows fill at once; it must be set before initDataView
        // runs at the end of this method, which reads it with no null check.
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        binding.settingHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen picture comes back in onActivityResult under REQUEST_MOBILE_HEAD.
                UserHeadSettingActivity.show(mActivity,REQUEST_MOBILE_HEAD);
            }
        });
        binding.settingName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog on every click, prefilled with the current nickname and limited to
                // 10 characters.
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
        binding.settingCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current city is passed in so the picker can open on it; only the city level
                // of the chosen result is kept, and the province and area are ignored.
                String oldCity = mUserInfo.getCity();
                new PickAreaDialog(mActivity).city(oldCity)
                        .setAreaListener(new PickAreaDialog.OnAreaListener() {
                    @Override
                    public void onArea(ProvinceData province, CityData city, AreaData area) {
                        // Both the display name and the city code are saved, so the code sent on
                        // save matches the name the user sees.
                        binding.settingCity.setSubTitle(city.getName());
                        mUserInfo.setCity(city.getName());
                        mUserInfo.setCityCode(city.getCityCode());
                    }
                }).show();
            }
        });
        binding.settingRegisterCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker flow as the current city, but it writes the separate register-city
                // name and code fields.
                String oldCity = mUserInfo.getRegisterCity();
                new PickAreaDialog(mActivity).city(oldCity)
                        .setAreaListener(new PickAreaDialog.OnAreaListener() {
                    @Override
                    public void onArea(ProvinceData province, CityData city, AreaData area) {
                        binding.settingRegisterCity.setSubTitle(city.getName());
                        mUserInfo.setRegisterCity(city.getName());
                        mUserInfo.setRegisterCityCode(city.getCityCode());
                    }
                }).show();
            }
        });
        binding.settingBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A birthday confirmed by ID card is locked: the click is ignored, and
                // initDataView also hides this row's arrow.
                if (mUserInfo.getIdentifyIdCard()){
                    return;
                }
                if (mPickDialog == null){
                    mPickDialog = new PickDateDialog(mActivity);
                }
                Calendar mCalendar = Calendar.getInstance();
                // With the current year as Y, the picker allows years from 1961 up to Y minus 15.
                int year = mCalendar.get(Calendar.YEAR) - 15;
                int min_year = 1961;
                mPickDialog.setMaxMinYear(year,min_year);
                // The picker opens on today's month and day in year Y minus 18, which lies inside
                // that range.
                year = mCalendar.get(Calendar.YEAR) - 18;
                mCalendar.set(Calendar.YEAR,year);
                mPickDialog.setCalendar(mCalendar);
                mPickDialog.setOnTimeSelectListener(new PickDateDialog.OnTimeSelectListener() {
                    @Override
                    public void onClick(int year_c, int month_c, int day_c, int time_c, Calendar calendar) {
                        // Rejects any date after today. Calendar.MONTH counts from zero, so 1 is
                        // added before comparing with the picker's month. For example, if today is
                        // the 10th of the third month of the current year, then the current year,
                        // month 3 and day 12 is refused with a toast.
                        Calendar mCalendar = Calendar.getInstance();
                        if (year_c > mCalendar.get(Calendar.YEAR)){
                            AppToastHelper.show("出生日期不能大于当前日期");
                            return;
                        }
                        if (year_c == mCalendar.get(Calendar.YEAR) && month_c > mCalendar.get(Calendar.MONTH)+1){
                            AppToastHelper.show("出生日期不能大于当前日期");
                            return;
                        }
                        if (year_c == mCalendar.get(Calendar.YEAR) && month_c == mCalendar.get(Calendar.MONTH)+1 && day_c > mCalendar.get(Calendar.DAY_OF_MONTH)){
                            AppToastHelper.show("出生日期不能大于当前日期");
                            return;
                        }
                        // Builds a year-month-day string with zero-padded parts; for example,
                        // 1990, 5 and 3 gives "1990-05-03".
                        String birthdayStr = year_c + "-" + getFull0(month_c)+ "-" + getFull0(day_c);
                        binding.settingBirthday.setSubTitle(birthdayStr);
                        mUserInfo.setBirthdayStr(birthdayStr);
                    }
                });
                mPickDialog.show();
            }
        });
        binding.settingEduLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A verified education cannot be edited, so both the level and the school rows
                // ignore clicks; their arrows are hidden in initDataView.
                if (mUserInfo.getIdentifyEducation()){
                    return;
                }
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getEduLevel(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        // Stores the option's value but shows its label. initDataView later shows
                        // the stored value, so after a reload this row shows the value rather than
                        // the label.
                        mUserInfo.setEducationLevel(value);
                        binding.settingEduLevel.setSubTitle(label);
                        // One fixed level hides the school row and clears the school. Any other
                        // level shows the row again and copies its current subtitle back into
                        // mUserInfo, so a school that was cleared earlier is restored.
                        if("大专以下".equals(value)){
                            binding.settingEduSchool.setVisibility(View.GONE);
                            mUserInfo.setEducationSchool("");
                        }else{
                            binding.settingEduSchool.setVisibility(View.VISIBLE);
                            mUserInfo.setEducationSchool(binding.settingEduSchool.getSubTitle());
                        }
                    }
                });
                dialog.show();
            }
        });
        binding.settingEduSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfo.getIdentifyEducation()){
                    return;
                }
                // The school's text arrives through the AppEditTextDialog callback type, and this
                // dialog is not prefilled with the current school.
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
        });
        binding.settingMarryStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getMarryData(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        // Marital status, height, weight and constellation store the option's
                        // value. Job, company, smoke, drink and the two wish rows store the label
                        // instead.
                        mUserInfo.setMarryStatus(value);
                        binding.settingMarryStatus.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });
        binding.settingHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getHeightData());
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        mUserInfo.setHeight(value);
                        binding.settingHeight.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });
        binding.settingWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getWeightData());
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        mUserInfo.setWeight(value);
                        binding.settingWeight.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });
        binding.settingXingzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getXingZuoData(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        mUserInfo.setConstellation(value);
                        binding.settingXingzuo.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });
        binding.settingJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getJobData());
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        // Stores the label, so what initDataView shows after a reload matches what
                        // is shown now.
                        mUserInfo.setJob(label);
                        binding.settingJob.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });
        binding.settingCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getCompanyData());
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        mUserInfo.setCompany(label);
                        binding.settingCompany.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });

        binding.settingDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppEditTextDialog dialog = new AppEditTextDialog(mActivity);
                dialog.setContentCallback(new AppEditTextDialog.ContentCallback() {
                    @Override
                    public void onContent(String content) {
                        mUserInfo.setSelfIntroduce(content);
                        binding.settingDesc.setSubTitle(content);
                    }
                });
                // The self-description dialog gets four lines; the name dialog has a 10-character
                // limit, but this one and the other two free-text dialogs set no length limit.
                dialog.setLine(4);
                dialog.setTitle("修改自我描述");
                dialog.setContent(mUserInfo.getSelfIntroduce());
                dialog.show();
            }
        });
        binding.settingStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppEditTextDialog dialog = new AppEditTextDialog(mActivity);
                dialog.setContentCallback(new AppEditTextDialog.ContentCallback() {
                    @Override
                    public void onContent(String content) {
                        mUserInfo.setSelectMarry(content);
                        binding.settingStandard.setSubTitle(content);
                    }
                });
                dialog.setTitle("修改择偶标准");
                dialog.setContent(mUserInfo.getSelectMarry());
                dialog.show();
            }
        });
        binding.settingHobby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppEditTextDialog dialog = new AppEditTextDialog(mActivity);
                dialog.setContentCallback(new AppEditTextDialog.ContentCallback() {
                    @Override
                    public void onContent(String content) {
                        mUserInfo.setHobby(content);
                        binding.settingHobby.setSubTitle(content);
                    }
                });
                dialog.setTitle("修改兴趣爱好");
                dialog.setContent(mUserInfo.getHobby());
                dialog.show();
            }
        });
        binding.settingSmoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getSmoke(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        mUserInfo.setSmoke(label);
                        binding.settingSmoke.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });
        binding.settingDrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getDrink(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        mUserInfo.setDrink(label);
                        binding.settingDrink.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });
        binding.settingMarryWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getMarryWish(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        mUserInfo.setMarryWish(label);
                        binding.settingMarryWish.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });
        binding.settingBirthWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getBirthWish(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String value, String label) {
                        mUserInfo.setBirthWish(label);
                        binding.settingBirthWish.setSubTitle(label);
                    }
                });
                dialog.show();
            }
        });
        // Fills every row from mUserInfo after all the listeners are attached.
        initDataView();
    }

    /**
     * Pads only values below 10 with a leading zero; for example, 7 becomes "07" and 11 stays
     * "11".
     */
    public static String getFull0(int s){
        return s < 10 ? "0" + s: s + "";
    }
    /**
     * The object every handler edits and the save button sends. It is replaced whenever
     * mUserInfoLiveData emits a new value.
     */
    UserInfoData mUserInfo;
    /**
     * Redraws every row from mUserInfo. It runs once from initView and again on each user-info
     * emission, so anything it shows must come only from mUserInfo.
     */
    private void initDataView(){
        // The same drawable is used as the placeholder while loading and as the fallback when
        // loading fails.
        Glide.with(mActivity).load(mUserInfo.getDisplayHeadPic()).apply(new RequestOptions()
                .error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)).into(binding.ivHead);
        binding.settingName.setSubTitle(mUserInfo.getNickName());
        binding.settingGender.setSubTitle(mUserInfo.getGenderStr());
        binding.settingMobile.setSubTitle(mUserInfo.getMobileNumber());
        binding.settingCity.setSubTitle(mUserInfo.getCity());
        binding.settingRegisterCity.setSubTitle(mUserInfo.getRegisterCity());
        binding.settingBirthday.setSubTitle(mUserInfo.getBirthdayStr());
        binding.settingEduLevel.setSubTitle(mUserInfo.getEducationLevel());
        binding.settingEduSchool.setSubTitle(mUserInfo.getEducationSchool());
        binding.settingMarryStatus.setSubTitle(mUserInfo.getMarryStatus());

        // Units are added only when the row is drawn here, so the stored height and weight stay
        // bare values. The select dialogs show the label instead.
        binding.settingHeight.setSubTitle(mUserInfo.getHeight() + "cm");
        binding.settingWeight.setSubTitle(mUserInfo.getWeight() + "kg");
        binding.settingXingzuo.setSubTitle(mUserInfo.getConstellation());
        binding.settingJob.setSubTitle(mUserInfo.getJob());
        binding.settingCompany.setSubTitle(mUserInfo.getCompany());
        binding.settingDesc.setSubTitle(mUserInfo.getSelfIntroduce());
        binding.settingStandard.setSubTitle(mUserInfo.getSelectMarry());
        binding.settingHobby.setSubTitle(mUserInfo.getHobby());

        // An arrow marks a row as editable; it is hidden for the same verified states that make
        // the click handlers return early.
        binding.settingBirthday.showArrow(!mUserInfo.getIdentifyIdCard());
        binding.settingEduLevel.showArrow(!mUserInfo.getIdentifyEducation());
        binding.settingEduSchool.showArrow(!mUserInfo.getIdentifyEducation());
        binding.settingSmoke.setSubTitle(mUserInfo.getSmoke());
        binding.settingDrink.setSubTitle(mUserInfo.getDrink());
        binding.settingMarryWish.setSubTitle(mUserInfo.getMarryWish());
        binding.settingBirthWish.setSubTitle(mUserInfo.getBirthWish());
        // Shows the verification tip when the account is not fully verified. The dialog is created
        // once and reused, and it is shown again on every redraw while the condition holds.
        if (!mUserInfo.getIsDoubleIdentify()){
            if (mVerifyTipDialog == null){
                mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
            }
            mVerifyTipDialog.show();
        }
    }
    private UserVerifyTipDialog mVerifyTipDialog;
    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // Each new object replaces mUserInfo, so changes made in the old object before the
        // emission are not kept.
        viewModel.mUserInfoLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData mUserInfo) {
                UserInfoActivity.this.mUserInfo = mUserInfo;
                initDataView();
            }
        });
        // The payload string is not used; any emission counts as a finished save.
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Updates the IM profile before the screen returns its result and closes.
                IMImpl.editIMInfo();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the view model for fresh user data; the answer is handled by the mUserInfoLiveData
        // observer registered in initLife.
        viewModel.getUserInfo();
    }

    @Override
    protected void onResume() {
        // Only calls the base class; this screen adds no work on resume.
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes nothing. The two branches below read their
        // extras without a null check on data.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == REQUEST_MOBILE_HEAD){
            // The head picture screen returns two extras; both are stored, and getDisplayHeadPic
            // then decides which one the image view loads.
            String url = data.getStringExtra("head");
            String pic = data.getStringExtra("pic");
            mUserInfo.setHeadPic(url);
            mUserInfo.setPicAddress(pic);
            Glide.with(mActivity).load(mUserInfo.getDisplayHeadPic()).apply(new RequestOptions()
                    .error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)).into(binding.ivHead);
        }else if (requestCode == REQUEST_MOBILE_CODE){
            // Updates only the object and the row; the phone number is sent to the server with
            // everything else when the user saves.
            String phone = data.getStringExtra("phone");
            mUserInfo.setMobileNumber(phone);
            binding.settingMobile.setSubTitle(phone);
        }
    }
}
