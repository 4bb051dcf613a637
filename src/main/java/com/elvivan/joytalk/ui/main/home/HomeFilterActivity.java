/*
 * Lets the user edit a HomeFilterParam for the home list and hands it back to the calling
 * fragment. show starts the screen for a result with the parameter as an extra, and initArgument
 * reads it back under the same key. initView wires one click handler per filter field and then
 * paints the current values. Every handler writes straight into the shared mFilterParam, and only
 * the submit button caches it in AppConfig and returns it as the result; closing through ivClose
 * does neither.
 */
package com.elvivan.joytalk.ui.main.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.data.AppDataProvider;
import com.elvivan.joytalk.data.AreaData;
import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.data.CityData;
import com.elvivan.joytalk.data.HomeFilterParam;
import com.elvivan.joytalk.data.ProvinceData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.HomeFilterActivityBinding;
import com.elvivan.joytalk.ui.dialog.AppRangeDialog;
import com.elvivan.joytalk.ui.dialog.AppSelectDialog;
import com.elvivan.joytalk.ui.dialog.PickAreaDialog;
import com.elvivan.joytalk.ui.dialog.UserVipDialog;
import com.elvivan.joytalk.util.AppAccountHelper;

public class HomeFilterActivity extends BaseViewModelActivity<HomeFilterActivityBinding, BaseViewModel> {

    private final static int REQUEST_LOCATION_CITY_CODE = 3;
    private final static int REQUEST_LOCATION_REGISTER_CITY_CODE = 4;

    /**
     * Filter being edited, mutated in place by every click handler. initDataView, called at the
     * end of initView, dereferences it, so it must be set before initView runs.
     */
    private HomeFilterParam mFilterParam;

    private UserInfoData mUserInfoData;
    /**
     * Created on the first non-VIP tap in isVipAction and reused for later taps.
     */
    private UserVipDialog mVipDialog;

    /**
     * The key is HomeFilterParam's simple class name; initArgument and the submit handler use the
     * same key, so changing it in one place breaks the round trip. The result arrives in the
     * fragment's onActivityResult with requestCode.
     */
    public static void show(Fragment fragment, HomeFilterParam param, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), HomeFilterActivity.class);
        intent.putExtra(HomeFilterParam.class.getSimpleName(), param);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        // The cast assumes the extra was put there by show; a missing extra leaves the field null.
        mFilterParam = (HomeFilterParam) bundle.getSerializable(HomeFilterParam.class.getSimpleName());
    }

    @Override
    protected void initView() {
        super.initView();

        mUserInfoData = AppAccountHelper.get().getAccountInfo();

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without setResult, so the caller gets no filter back and AppConfig is
                // not updated.
                finish();
            }
        });

        binding.tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap while gender is "1" clears it to "" and greys the button. Otherwise
                // "1" is selected, male is highlighted and female is greyed, so at most one gender
                // button stays highlighted.
                if ("1".equals(mFilterParam.gender)) {
                    binding.tvMale.getDelegate().setBackgroundColor(Color.parseColor("#F5F7FA"));
                    binding.tvMale.getDelegate().setStrokeColor(Color.parseColor("#F5F7FA"));
                    mFilterParam.gender = "";
                } else {
                    binding.tvMale.getDelegate().setBackgroundColor(Color.parseColor("#FFF9DE"));
                    binding.tvMale.getDelegate().setStrokeColor(Color.parseColor("#FFDF55"));
                    binding.tvFemale.getDelegate().setBackgroundColor(Color.parseColor("#F5F7FA"));
                    binding.tvFemale.getDelegate().setStrokeColor(Color.parseColor("#F5F7FA"));
                    mFilterParam.gender = "1";
                }
            }
        });

        binding.tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the male handler using "0": a second tap clears the gender, and a
                // first tap highlights female and greys male.
                if ("0".equals(mFilterParam.gender)) {
                    binding.tvFemale.getDelegate().setBackgroundColor(Color.parseColor("#F5F7FA"));
                    binding.tvFemale.getDelegate().setStrokeColor(Color.parseColor("#F5F7FA"));
                    mFilterParam.gender = "";
                } else {
                    binding.tvMale.getDelegate().setBackgroundColor(Color.parseColor("#F5F7FA"));
                    binding.tvMale.getDelegate().setStrokeColor(Color.parseColor("#F5F7FA"));
                    binding.tvFemale.getDelegate().setBackgroundColor(Color.parseColor("#FFF9DE"));
                    binding.tvFemale.getDelegate().setStrokeColor(Color.parseColor("#FFDF55"));
                    mFilterParam.gender = "0";
                }
            }
        });

        binding.tvAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the fields below, this picker is not gated by isVipAction. The dialog
                // reports a lower and an upper item. The label uses their display content, while
                // the filter stores their ids as strings; for example, items with ids 18 and 25
                // give age1 "18" and age2 "25".
                AppRangeDialog dialog = new AppRangeDialog(mActivity);
                dialog.setRangeList(AppDataProvider.getAgeData());
                dialog.setRangeListener(new AppRangeDialog.OnRangeListener() {
                    @Override
                    public void onRangeChange(BaseSelectData item1, BaseSelectData item2) {
                        binding.tvAge.setText(item1.getContent() + "-" + item2.getContent() + "岁");
                        mFilterParam.age1 = String.valueOf(item1.id);
                        mFilterParam.age2 = String.valueOf(item2.id);
                    }
                });
                dialog.show();
            }
        });

        binding.tvActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-VIP users get the VIP dialog and the selector never opens. The same gate
                // guards the city, register city, education, marry and xingzuo pickers.
                if (!isVipAction()) {
                    return;
                }
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                dialog.setDataList(AppDataProvider.getActiveData());
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String result, String name) {
                        binding.tvActive.setText(name);
                        // The "不限" (no limit) choice clears the field to an empty string so the
                        // filter leaves it out. Any other result is stored as given, while the
                        // label shows name.
                        if ("不限".equals(result)) {
                            mFilterParam.active = "";
                        } else {
                            mFilterParam.active = result;
                        }
                    }
                });
                dialog.show();
            }
        });

        binding.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isVipAction()) {
                    return;
                }
                // The current label text is passed to the dialog as its starting city.
                String city = binding.tvCity.getText().toString();
                new PickAreaDialog(mActivity)
                        .setLimit(true)
                        .city(city)
                        .setAreaListener(new PickAreaDialog.OnAreaListener() {
                            @Override
                            public void onArea(ProvinceData province, CityData city, AreaData area) {
                                binding.tvCity.setText(city.getName());
                                // City code "-1" clears both the name and the code, although the
                                // label still shows the chosen city's name.
                                if ("-1".equals(city.getCityCode())) {
                                    mFilterParam.city = "";
                                    mFilterParam.cityCode = "";
                                } else {
                                    mFilterParam.city = city.getName();
                                    mFilterParam.cityCode = city.getCityCode();
                                }
                            }

                        })
                        .show();
            }
        });

        binding.tvRegisterCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isVipAction()) {
                    return;
                }
                String city = binding.tvRegisterCity.getText().toString();
                // Same flow as the current-city picker, but it writes registerCity and
                // registerCityCode.
                new PickAreaDialog(mActivity)
                        .setLimit(true)
                        .city(city)
                        .setAreaListener(new PickAreaDialog.OnAreaListener() {
                            @Override
                            public void onArea(ProvinceData province, CityData city, AreaData area) {
                                binding.tvRegisterCity.setText(city.getName());
                                if ("-1".equals(city.getCityCode())) {
                                    mFilterParam.registerCity = "";
                                    mFilterParam.registerCityCode = "";
                                } else {
                                    mFilterParam.registerCity = city.getName();
                                    mFilterParam.registerCityCode = city.getCityCode();
                                }
                            }
                        })
                        .show();
            }
        });

        binding.tvEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isVipAction()) {
                    return;
                }
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                // Same select-and-clear pattern as the active selector, writing education.
                dialog.setDataList(AppDataProvider.getEduLevel(true));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String result, String name) {
                        binding.tvEducation.setText(name);
                        if ("不限".equals(result)) {
                            mFilterParam.education = "";
                        } else {
                            mFilterParam.education = result;
                        }
                    }
                });
                dialog.show();
            }
        });

        binding.tvMarry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isVipAction()) {
                    return;
                }
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                // Same select-and-clear pattern, writing marry.
                dialog.setDataList(AppDataProvider.getMarryData(true));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String result, String name) {
                        binding.tvMarry.setText(name);
                        if ("不限".equals(result)) {
                            mFilterParam.marry = "";
                        } else {
                            mFilterParam.marry = result;
                        }
                    }
                });
                dialog.show();
            }
        });

        binding.tvXingzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isVipAction()) {
                    return;
                }
                AppSelectDialog dialog = new AppSelectDialog(mActivity);
                // Same select-and-clear pattern, writing xingzuo.
                dialog.setDataList(AppDataProvider.getXingZuoData(true));
                dialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String result, String name) {
                        binding.tvXingzuo.setText(name);
                        if ("不限".equals(result)) {
                            mFilterParam.xingzuo = "";
                        } else {
                            mFilterParam.xingzuo = result;
                        }
                    }
                });
                dialog.show();
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //缓存过滤条件
                AppConfig.setHomeFilter(mFilterParam);

                // The result uses the same key as show, so the caller can read the filter back
                // from the extras; RESULT_OK marks it as submitted.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(HomeFilterParam.class.getSimpleName(), mFilterParam);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Runs after every listener is attached, so the views show the values the filter arrived
        // with.
        initDataView();
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Paints mFilterParam onto the views once, and empty fields keep their layout text. Gender "1"
     * or "0" highlights one button; any other value leaves both buttons as laid out.
     */
    private void initDataView() {
        if ("1".equals(mFilterParam.gender)) {
            binding.tvMale.getDelegate().setBackgroundColor(Color.parseColor("#FFF9DE"));
            binding.tvMale.getDelegate().setStrokeColor(Color.parseColor("#FFDF55"));

            binding.tvFemale.getDelegate().setBackgroundColor(Color.parseColor("#F5F7FA"));
            binding.tvFemale.getDelegate().setStrokeColor(Color.parseColor("#F5F7FA"));
        }

        if ("0".equals(mFilterParam.gender)) {
            binding.tvMale.getDelegate().setBackgroundColor(Color.parseColor("#F5F7FA"));
            binding.tvMale.getDelegate().setStrokeColor(Color.parseColor("#F5F7FA"));

            binding.tvFemale.getDelegate().setBackgroundColor(Color.parseColor("#FFF9DE"));
            binding.tvFemale.getDelegate().setStrokeColor(Color.parseColor("#FFDF55"));
        }

        // Both bounds must be non-empty. The stored ids are shown directly, so age1 "18" and age2
        // "25" read "18-25岁".
        if (!TextUtils.isEmpty(mFilterParam.age1) && !TextUtils.isEmpty(mFilterParam.age2)) {
            binding.tvAge.setText(mFilterParam.age1 + "-" + mFilterParam.age2 + "岁");
        }

        if (!TextUtils.isEmpty(mFilterParam.city)) {
            binding.tvCity.setText(mFilterParam.city);
        }

        if (!TextUtils.isEmpty(mFilterParam.registerCity)) {
            binding.tvRegisterCity.setText(mFilterParam.registerCity);
        }

        if (!TextUtils.isEmpty(mFilterParam.education)) {
            binding.tvEducation.setText(mFilterParam.education);
        }

        if (!TextUtils.isEmpty(mFilterParam.marry)) {
            binding.tvMarry.setText(mFilterParam.marry);
        }

        if (!TextUtils.isEmpty(mFilterParam.xingzuo)) {
            binding.tvXingzuo.setText(mFilterParam.xingzuo);
        }
        // Unlike education, marry and xingzuo, which show the stored value itself, active holds a
        // key from the selector and is mapped back to its display name before showing.
        if (!TextUtils.isEmpty(mFilterParam.active)) {
            binding.tvActive.setText(AppDataProvider.getActiveNameByKey(mFilterParam.active));
        }
    }

    /**
     * Returns true for VIP accounts. Otherwise it shows the shared VIP dialog, tagged with
     * MainHomeFragment's simple name, and returns false so the caller skips its selector.
     */
    private boolean isVipAction() {
        if (!AppAccountHelper.get().isVip()) {
            if (mVipDialog == null) {
                mVipDialog = new UserVipDialog();
            }
            mVipDialog.show(getSupportFragmentManager(), MainHomeFragment.class.getSimpleName());
            return false;
        }
        return true;
    }
}
