/*
 * Collects a user's basic profile on one screen and submits it through UserViewModel: body
 * measurements, birthday, education, marriage, cities, job and lifestyle preferences. Each row's
 * click listener opens a picker or text dialog. That dialog's callback writes both the row's
 * displayed text and the matching field of mCompleteData, the one UserInfoData shared by every
 * listener. Submission happens only when that object reports itself complete. A value on the edit
 * stream triggers a user-info reload, and the reload's result closes the screen; with the back key
 * consumed, this chain is the screen's own way out.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseViewBindingActivity;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.AppDataProvider;
import com.elvivan.joytalk.data.AreaData;
import com.elvivan.joytalk.data.CityData;
import com.elvivan.joytalk.data.ProvinceData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteBaseDataActivityBinding;
import com.elvivan.joytalk.ui.dialog.AppEditTextDialog;
import com.elvivan.joytalk.ui.dialog.AppEditTextTipDialog;
import com.elvivan.joytalk.ui.dialog.AppSelectDialog;
import com.elvivan.joytalk.ui.dialog.PickAreaDialog;
import com.elvivan.joytalk.ui.dialog.PickDateDialog;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;

import java.util.Calendar;

/**
 * Screen shell: the binding type supplies the row views, and the view model type supplies
 * editUserInfo, getUserInfo and the two LiveData streams observed in initLife.
 */
public class UserCompleteBaseDataActivity extends BaseViewModelActivity<UserCompleteBaseDataActivityBinding, UserViewModel> {

    private static final int REQUEST_LOCATION_CITY_CODE = 0x03;
    private static final int REQUEST_LOCATION_REGISTER_CITY_CODE = 0x04;

    /**
     * Profile being edited: every dialog callback writes into it and submit sends it. The fresh
     * instance here is replaced in initData by the account's stored info, so edits start from the
     * existing values.
     */
    private UserInfoData mCompleteData = new UserInfoData();
    /**
     * Kept across clicks so the date picker is built once and then reused; its year bounds, start
     * date and listener are set again on every open.
     */
    private PickDateDialog mPickDialog;

    /**
     * Starts the screen with a plain launch and no extras; all starting values come from the
     * account info read in initData.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, UserCompleteBaseDataActivity.class));
    }

    @Override
    protected BaseViewBindingActivity.StatusBarStyle initStatusBar() {
        return BaseViewBindingActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();

        // Height and weight rows follow the same pattern. Each click builds a fresh
        // AppSelectDialog listing provider data, shows the chosen item's name and stores its code.
        binding.llHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getHeightData());
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String code, String name) {
                        binding.tvHeight.setText(name);
                        // The code, not the display name, goes into the profile; updateDataView
                        // later sets the text view straight from this stored value.
                        mCompleteData.setHeight(code);
                    }
                });
                dialog.show();
            }
        });

        binding.llWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getWeightData());
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String code, String name) {
                        binding.tvWeight.setText(name);
                        mCompleteData.setWeight(code);
                    }
                });
                dialog.show();
            }
        });
        binding.llBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickDialog == null) {
                    mPickDialog = new PickDateDialog(mActivity);
                }
                Calendar calendar = Calendar.getInstance();
                // Passes the current year minus 15 and a fixed 1961 as the picker's year bounds.
                // The same Calendar instance is then moved back 18 years, keeping today's month
                // and day, to serve as the date first shown.
                mPickDialog.setMaxMinYear(calendar.get(Calendar.YEAR) - 15, 1961);
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);
                mPickDialog.setCalendar(calendar);
                mPickDialog.setOnTimeSelectListener(new PickDateDialog.OnTimeSelectListener() {
                    @Override
                    public void onClick(int year, int month, int day, int week, Calendar calendar) {
                        Calendar cal = Calendar.getInstance();
                        // Rejects a birthday later than today, checked from coarse to fine: a
                        // later year, then a later month in this year, then a later day in this
                        // month. Each case shows the same toast ("birth date cannot be later than
                        // the current date") and returns, so the previously stored birthday is
                        // kept.
                        if (year > cal.get(Calendar.YEAR)) {
                            AppToastHelper.show("出生日期不能大于当前日期");
                            return;
                        } else if (year == cal.get(Calendar.YEAR) && month > cal.get(Calendar.MONTH) + 1) {
                            AppToastHelper.show("出生日期不能大于当前日期");
                            return;
                        } else if (year == cal.get(Calendar.YEAR) && month == cal.get(Calendar.MONTH) + 1 && day > cal.get(Calendar.DAY_OF_MONTH)) {
                            AppToastHelper.show("出生日期不能大于当前日期");
                            return;
                        }
                        // Builds year-month-day text joined by hyphens, with month and day each
                        // passed through getFull0. The same string is both shown and stored as
                        // birthdayStr.
                        String birthday = year + "-" + UserInfoActivity.getFull0(month) + "-" + UserInfoActivity.getFull0(day);
                        binding.tvBirthday.setText(birthday);
                        mCompleteData.setBirthdayStr(birthday);
                    }
                });
                mPickDialog.show();
            }
        });

        binding.llEduLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getEduLevel(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String code, String name) {
                        binding.tvEduLevel.setText(name);
                        mCompleteData.setEducationLevel(code);
                        // The comparison is on the selected item's code. When it equals "大专以下",
                        // the school row and its divider are hidden and the stored school is
                        // cleared, so a school entered earlier isn't submitted with that level.
                        if ("大专以下".equals(code)) {
                            binding.llEduCollage.setVisibility(View.GONE);
                            binding.lineEduCollage.setVisibility(View.GONE);
                            mCompleteData.setEducationSchool("");
                        } else {
                            binding.llEduCollage.setVisibility(View.VISIBLE);
                            binding.lineEduCollage.setVisibility(View.VISIBLE);
                            // For any other level the row reappears and the stored school is taken
                            // from what the text view still shows. Picking "大专以下" clears only the
                            // stored value, not the text, so switching back to a higher level
                            // re-stores the previously entered school.
                            mCompleteData.setEducationSchool(binding.tvEduCollage.getText().toString());
                        }
                    }
                });
                dialog.show();
            }
        });
        binding.llEduCollage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free-text entry: the content returned by the dialog is shown and stored as the
                // school name, with no check made here.
                AppEditTextTipDialog dialog = new AppEditTextTipDialog(mActivity);
                dialog.setContentCallback(new AppEditTextDialog.ContentCallback() {
                    @Override
                    public void onContent(String content) {
                        binding.tvEduCollage.setText(content);
                        mCompleteData.setEducationSchool(content);
                    }
                });
                dialog.show();
            }
        });
        binding.llMarryStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getMarryData(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String code, String name) {
                        binding.tvMarryStatus.setText(name);
                        mCompleteData.setMarryStatus(code);
                    }
                });
                dialog.show();
            }
        });
        binding.llConstellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getXingZuoData(false));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String code, String name) {
                        binding.tvConstellation.setText(name);
                        mCompleteData.setConstellation(code);
                    }
                });
                dialog.show();
            }
        });
        binding.llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currCity = binding.tvCity.getText().toString();
                // Preselects the picker with the city text currently shown. Of the three levels
                // returned, only the city is used, and its name and code are stored together so
                // both fields describe the same city.
                new PickAreaDialog(mActivity).city(currCity)
                        .setAreaListener(new PickAreaDialog.OnAreaListener() {
                    @Override
                    public void onArea(ProvinceData province, CityData city, AreaData area) {
                        binding.tvCity.setText(city.getName());
                        mCompleteData.setCity(city.getName());
                        mCompleteData.setCityCode(city.getCityCode());
                    }
                }).show();
            }
        });
        binding.llRegisterCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currCity = binding.tvRegisterCity.getText().toString();
                // Same flow as the current-city row, but writing to the register-city fields.
                new PickAreaDialog(mActivity).city(currCity)
                        .setAreaListener(new PickAreaDialog.OnAreaListener() {
                    @Override
                    public void onArea(ProvinceData province, CityData city, AreaData area) {
                        binding.tvRegisterCity.setText(city.getName());
                        mCompleteData.setRegisterCity(city.getName());
                        mCompleteData.setRegisterCityCode(city.getCityCode());
                    }
                }).show();
            }
        });
        binding.llJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getJobData());
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String code, String name) {
                        binding.tvJob.setText(name);
                        // Unlike height or education, job stores the display name rather than the
                        // code; company, smoke, drink, marry wish and birth wish below do the
                        // same.
                        mCompleteData.setJob(name);
                    }
                });
                dialog.show();
            }
        });
        binding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getCompanyData());
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String code, String name) {
                        binding.tvCompany.setText(name);
                        mCompleteData.setCompany(name);
                    }
                });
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
                    public void onItemClick(String code, String name) {
                        // The lifestyle rows use a settings-style view whose subtitle, rather than
                        // a separate text view, shows the choice.
                        mCompleteData.setSmoke(name);
                        binding.settingSmoke.setSubTitle(name);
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
                    public void onItemClick(String code, String name) {
                        mCompleteData.setDrink(name);
                        binding.settingDrink.setSubTitle(name);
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
                    public void onItemClick(String code, String name) {
                        mCompleteData.setMarryWish(name);
                        binding.settingMarryWish.setSubTitle(name);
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
                    public void onItemClick(String code, String name) {
                        mCompleteData.setBirthWish(name);
                        binding.settingBirthWish.setSubTitle(name);
                    }
                });
                dialog.show();
            }
        });


        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when isBaseComplete returns true; otherwise the tap does nothing
                // here and no message is shown.
                if (mCompleteData.isBaseComplete()) {
                    viewModel.editUserInfo(mCompleteData);
                }
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        // Each value on the edit stream triggers a fresh getUserInfo call; the emitted string
        // itself is not read.
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewModel.getUserInfo();
            }
        });
        viewModel.mUserInfoLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Any value on the user-info stream closes the screen, and the received data is
                // not read here. Because the back key is consumed, this is the exit the activity
                // itself provides.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Replaces the placeholder profile with the account's stored info and mirrors it into
        // every row, so the dialogs above edit that object from then on.
        mCompleteData = AppAccountHelper.get().getAccountInfo();
        updateDataView();
    }

    /**
     * Pushes every stored field into its row. In this class this is the only path from
     * mCompleteData to the views; the dialog callbacks set their views directly instead of calling
     * it.
     */
    private void updateDataView() {
        binding.tvHeight.setText(mCompleteData.getHeight());
        binding.tvWeight.setText(mCompleteData.getWeight());
        binding.tvBirthday.setText(mCompleteData.getBirthdayStr());
        binding.tvEduLevel.setText(mCompleteData.getEducationLevel());
        binding.tvEduCollage.setText(mCompleteData.getEducationSchool());
        binding.tvMarryStatus.setText(mCompleteData.getMarryStatus());
        binding.tvConstellation.setText(mCompleteData.getConstellation());
        binding.tvCity.setText(mCompleteData.getCity());
        binding.tvRegisterCity.setText(mCompleteData.getRegisterCity());
        binding.tvJob.setText(mCompleteData.getJob());
        binding.tvCompany.setText(mCompleteData.getCompany());
        binding.settingSmoke.setSubTitle(mCompleteData.getSmoke());
        binding.settingDrink.setSubTitle(mCompleteData.getDrink());
        binding.settingMarryWish.setSubTitle(mCompleteData.getMarryWish());
        binding.settingBirthWish.setSubTitle(mCompleteData.getBirthWish());
    }

    // The back key is swallowed so the profile must be completed before leaving
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the base handling never runs for it;
        // any other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
