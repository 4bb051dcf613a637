/*
 * Lets the user pick a city from an alphabetized list, narrow it by search, jump through it with a
 * letter side bar, or take the currently located city, and returns the pick as a result.
 * LocationViewModel supplies the sorted list and a map from letter to first index. This screen
 * copies that list and, in unlimited mode, prepends a '不限' row with city code -1, then scrolls
 * through the map. A list tap and a current-location tap both put a CityData under
 * ARGUMENT_CLASS_CITY_DATA with RESULT_OK and finish. initData relies on initLife having created
 * the location component.
 */
package com.elvivan.joytalk.ui.main.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.CityData;
import com.elvivan.joytalk.databinding.LocationActivityBinding;
import com.elvivan.joytalk.util.location.AppLocationComponent;
import com.elvivan.joytalk.util.location.LocationService;
import com.elvivan.joytalk.view.slidebar.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationActivity extends BaseViewModelActivity<LocationActivityBinding, LocationViewModel> {

    /**
     * Intent extra keys; callers read the chosen city back with ARGUMENT_CLASS_CITY_DATA.
     */
    public static final String ARGUMENT_BOOLEAN_UNLIMITE = "unlimite";

    public static final String ARGUMENT_CLASS_CITY_DATA = "city_data";

    private LocationAdapter mLocationAdapter;

    /**
     * First index of each initial letter, replaced wholesale by the view model. It indexes the
     * view model's list rather than the adapter, hence the offset in the side-bar listener.
     */
    private HashMap<String, Integer> mLetters = new HashMap<>();

    private AppLocationComponent mLocationComponent;

    /**
     * Set only after a successful location fix and null until then, so the current-location tap
     * does nothing before a fix.
     */
    private CityData mLocationCity;

    /**
     * Whether the '不限' row is prepended, which shifts every adapter position by one.
     */
    private boolean mUnlimited;

    private LinearLayoutManager mLayoutManager;

    /**
     * The pick is returned to the given activity's onActivityResult under requestCode.
     */
    public static void show(Activity activity, boolean unlimited, int requestCode) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra(ARGUMENT_BOOLEAN_UNLIMITE, unlimited);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initArgument(Bundle arguments) {
        super.initArgument(arguments);
        // Defaults to false when the extra is absent.
        mUnlimited = arguments.getBoolean(ARGUMENT_BOOLEAN_UNLIMITE, false);
    }

    @Override
    protected void initView() {
        super.initView();

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rvList.setLayoutManager(mLayoutManager = new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mLocationAdapter = new LocationAdapter());

        binding.quickSideBarView.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                binding.quickSideBarTipsView.setText(letter, position, y);
                // Letters with no cities are ignored. Example: if the first 'B' city is index 5 in
                // the sorted list and the '不限' row is present, it sits at adapter position 6, and
                // offset 0 puts it at the top.
                if (mLetters.containsKey(letter)) {
                    mLayoutManager.scrollToPositionWithOffset(mLetters.get(letter) + (mUnlimited ? 1 : 0), 0);
                }
            }

            @Override
            public void onLetterTouching(boolean touching) {
                binding.quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
            }
        });

        mLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityData item = mLocationAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra(ARGUMENT_CLASS_CITY_DATA, item);
                // RESULT_OK lets the caller accept the pick; the '不限' row comes back with city
                // code -1.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.etSearch.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a search; the view model drops stale results, and an
                // empty box restores the full list.
                viewModel.searchCityData(s.toString());
            }
        });

        binding.tvCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocationCity != null) {
                    Intent intent = new Intent();
                    intent.putExtra(ARGUMENT_CLASS_CITY_DATA, mLocationCity);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // Added as a lifecycle observer so it follows this activity; the callbacks only update the
        // current-location text, and a success builds mLocationCity from the fix's city name and
        // code.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(mActivity, new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                binding.tvCurrentLocation.setText("定位中");
            }

            @Override
            public void onReceiveLocationSuccess(AMapLocation aMapLocation) {
                binding.tvCurrentLocation.setText(aMapLocation.getCity());

                mLocationCity = new CityData();
                mLocationCity.setName(aMapLocation.getCity());
                mLocationCity.setCityCode(aMapLocation.getCityCode());
            }

            @Override
            public void onReceiveLocationFail(AMapLocation aMapLocation) {
                binding.tvCurrentLocation.setText("定位失败");
            }

            @Override
            public void onPermissionRefuse() {
                binding.tvCurrentLocation.setText("没有权限");
            }
        }));

        viewModel.getCityListLiveData().observe(this, new Observer<List<CityData>>() {
            @Override
            public void onChanged(List<CityData> cityData) {
                // copy so the view model's sorted list is not modified
                List<CityData> list = new ArrayList<>(cityData);
                // Added on each delivery, search results included, so the row heads the list in
                // unlimited mode.
                if (mUnlimited) {
                    CityData data = new CityData();
                    data.setName("不限");
                    data.setCityCode("-1");
                    // An empty letter makes the adapter draw this row without a header and at the
                    // larger text size.
                    data.letter = "";
                    list.add(0, data);
                }

                mLocationAdapter.setNewData(list);
            }
        });

        viewModel.getLetterLiveData().observe(this, new Observer<HashMap<String, Integer>>() {
            @Override
            public void onChanged(HashMap<String, Integer> strings) {
                mLetters = strings;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // mLocationComponent is assigned in initLife, which must run first.
        mLocationComponent.start();
        viewModel.getCityData();
    }
}
