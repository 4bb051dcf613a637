/*
 * Bottom dialog with three linked wheels for province, city and district, filled from the
 * city.json asset, which reports the chosen entries to an OnAreaListener when done is pressed.
 * onViewCreated parses the asset, optionally prepends a "不限" province, resolves a preset city to
 * indices, then builds the province wheel. Each level rebuilds the next one, either when its
 * adapter initializes the item at the current index or when its wheel changes. The three
 * CurrentIndex fields and the three name fields are shared by every wheel callback, and done reads
 * the indices.
 */
package com.elvivan.joytalk.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.AreaData;
import com.elvivan.joytalk.data.CityData;
import com.elvivan.joytalk.data.ProvinceData;
import com.elvivan.joytalk.databinding.PickAreaLayoutDialogBinding;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;
import com.elvivan.joytalk.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.elvivan.joytalk.widget.wheel.views.OnWheelChangedListener;
import com.elvivan.joytalk.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PickAreaDialog extends BottomBaseDialog<PickAreaDialog> {
    PickAreaLayoutDialogBinding bind;

    /**
     * When true, a "不限" province with ad code "-1" and an empty city list is placed first in the
     * list.
     */
    private boolean mShowLimit = false;

    private List<ProvinceData> mProvinceList;
    private List<CityData> mCityList;

    private List<AreaData> mDistrictList;

    /**
     * Names of the current selections, which also act as search hints. When a wheel is built, a
     * non-empty value selects the first entry whose name contains it.
     */
    private String province;
    private String city;
    private String district;

    /**
     * Indices of the selected entries in mProvinceList, mCityList and mDistrictList. Done uses
     * them to pick the entries sent to the listener.
     */
    private int ProvinceCurrentIndex;
    private int CityCurrentIndex;
    private int DistrictCurrentIndex;

    private AreaPickerTextAdapter provinceAdapter;
    private AreaPickerTextAdapter cityAdapter;
    private AreaPickerTextAdapter districtAdapter;

    private OnAreaListener listener;

    @Override
    public void setUiBeforeShow() {

    }

    public interface OnAreaListener {
        void onArea(ProvinceData mProvince, CityData mCity, AreaData mArea);
    }

    public PickAreaDialog(Context context) {
        super(context);
    }

    /**
     * Unselected and selected text colors, parsed in onViewCreated before any adapter is created.
     */
    private int normalColor;
    private int currentColor;

    @Override
    public View onCreateView() {
        bind = PickAreaLayoutDialogBinding.inflate(LayoutInflater.from(mContext));
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        bind.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The "不限" entry has no cities, so this branch avoids indexing the empty city
                    // list. It sends blank province and area objects and a city carrying code "-1"
                    // with the same label.
                    if ("-1".equals(mProvinceList.get(ProvinceCurrentIndex).getAdCode())) {
                        CityData mCityData= new CityData();
                        mCityData.setCityCode("-1");
                        mCityData.setName("不限");
                        listener.onArea(new ProvinceData(), mCityData, new AreaData());
                    } else {
                        // Sends the entries at the stored indices, which the changing listeners
                        // keep in step with the wheels.
                        listener.onArea(mProvinceList.get(ProvinceCurrentIndex), mCityList.get(CityCurrentIndex), mDistrictList.get(DistrictCurrentIndex));
                    }
                }
                dismiss();
            }
        });
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        currentColor = Color.parseColor("#333333");
        normalColor = Color.parseColor("#888888");
        // The asset is parsed into provinces, each holding its cities, each holding its areas.
        String json = AppFileOperateHelper.getContentFromAssets("city.json");
        mProvinceList = GsonConvert.fromJson(json, new TypeToken<List<ProvinceData>>() {
        }.getType());
        if (mShowLimit) {
            ProvinceData mProvinceData = new ProvinceData();
            mProvinceData.setName("不限");
            mProvinceData.setAdCode("-1");
            mProvinceData.setCity(new ArrayList<CityData>());
            mProvinceList.add(0, mProvinceData);
            // Keeps the default selection on the first real province, now at index 1, rather than
            // on the "不限" entry.
            ProvinceCurrentIndex = 1;
        }
        // A preset city is matched by exact name across all provinces. The first hit fixes both
        // the province and the city index, so the province wheel opens on the province that
        // contains it. If nothing matches, both indices stay unchanged.
        if (!TextUtils.isEmpty(city)) {
            outer:
            for (int i = 0; i < mProvinceList.size(); i++) {
                List<CityData> city_list = mProvinceList.get(i).getCity();
                for (int j = 0; j < city_list.size(); j++) {
                    if (city_list.get(j).getName().equals(city)) {
                        ProvinceCurrentIndex = i;
                        CityCurrentIndex = j;
                        break outer;
                    }
                }
            }
        }

        initProvincePicker();

    }

    /**
     * Presets the city to select. It is matched exactly in onViewCreated, and by substring when
     * the city wheel is built.
     */
    public PickAreaDialog city(String city) {
        this.city = city;
        return this;
    }

    private void initProvincePicker() {
        provinceAdapter = new AreaPickerTextAdapter(mContext, mProvinceList);
        provinceAdapter.setTextColor(normalColor);
        provinceAdapter.setTextSize(12);
        // A non-empty province hint overrides any index found from the city: the first province
        // whose name contains it becomes current.
        if (!TextUtils.isEmpty(province)) {
            for (int i = 0; i < mProvinceList.size(); i++) {
                if (mProvinceList.get(i).getName().contains(province)) {
                    ProvinceCurrentIndex = i;
                    break;
                }
            }
        }

        provinceAdapter.setOnInitItemListener(new AbstractWheelTextAdapter.OnInitItemListener() {
            @Override
            public void initItem(TextView v, int position) {
                // Compares the current index with the view's tag. On a match, the city wheel is
                // rebuilt from that province's cities and this item is drawn in the selected color
                // and size.
                if (Integer.valueOf(ProvinceCurrentIndex).equals(v.getTag())) {
                    province = mProvinceList.get(position).getName();
                    mCityList = mProvinceList.get(position).getCity();
                    initCityPicker();
                    v.setTextColor(currentColor);
                    v.setTextSize(16);
                } else {
                    v.setTextColor(normalColor);
                }
            }
        });
        bind.wvProvince.setCyclic(false);
        bind.wvProvince.setViewAdapter(provinceAdapter);
        bind.wvProvince.setCurrentItem(ProvinceCurrentIndex);
        // Scrolling stores the new index, restyles that item, records the province name and
        // rebuilds the city wheel for the new province.
        provinceListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                ProvinceCurrentIndex = wheelView.getCurrentItem();
                provinceAdapter.setTextColor(ProvinceCurrentIndex, currentColor);
                provinceAdapter.setTextSize(ProvinceCurrentIndex, 16);
                province = mProvinceList.get(ProvinceCurrentIndex).getName();
                mCityList = mProvinceList.get(ProvinceCurrentIndex).getCity();
                initCityPicker();
            }
        };
        // Attached once, since initProvincePicker runs only from onViewCreated.
        bind.wvProvince.addChangingListener(provinceListener);
    }

    private void initCityPicker() {
        cityAdapter = new AreaPickerTextAdapter(mContext, mCityList);
        bind.wvCity.setCyclic(false);
        cityAdapter.setTextColor(normalColor);
        cityAdapter.setTextSize(12);
        // Each rebuild falls back to the first city unless the city hint matches by substring. A
        // province change therefore normally lands on the first city of the new list.
        CityCurrentIndex = 0;
        if (!TextUtils.isEmpty(city)) {
            for (int i = 0; i < mCityList.size(); i++) {
                if (mCityList.get(i).getName().contains(city)) {
                    CityCurrentIndex = i;
                    break;
                }
            }
        }
        cityAdapter.setOnInitItemListener(new AbstractWheelTextAdapter.OnInitItemListener() {
            @Override
            public void initItem(TextView v, final int position) {
                // Initializing the item at the selected index records its name and rebuilds the
                // district wheel from its areas. An empty city list initializes no items, so the
                // districts are left as they were.
                if (position == CityCurrentIndex) {
                    v.setTextColor(currentColor);
                    v.setTextSize(16);
                    city = mCityList.get(position).getName();
                    mDistrictList = mCityList.get(position).getArea();
                    iniDistrictPicker();
                } else {
                    v.setTextColor(normalColor);
                }

            }
        });
        bind.wvCity.setViewAdapter(cityAdapter);
        // The previous listener is removed before a new one is attached, so each city change runs
        // a single listener.
        if (cityListener != null) {
            bind.wvCity.removeChangingListener(cityListener);
        }
        cityListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                CityCurrentIndex = wheelView.getCurrentItem();
                cityAdapter.setTextColor(CityCurrentIndex, currentColor);
                cityAdapter.setTextSize(CityCurrentIndex, 16);
                city = mCityList.get(CityCurrentIndex).getName();
                mDistrictList = mCityList.get(CityCurrentIndex).getArea();
                iniDistrictPicker();
            }
        };
        bind.wvCity.addChangingListener(cityListener);
        bind.wvCity.setCurrentItem(CityCurrentIndex);
    }

    private void iniDistrictPicker() {
        districtAdapter = new AreaPickerTextAdapter(mContext, mDistrictList);
        districtAdapter.setTextColor(normalColor);
        districtAdapter.setTextSize(12);
        // Same rule as cities: the first district is selected unless the district hint matches by
        // substring.
        DistrictCurrentIndex = 0;
        if (!TextUtils.isEmpty(district)) {
            for (int i = 0; i < mDistrictList.size(); i++) {
                if (mDistrictList.get(i).getName().contains(district)) {
                    DistrictCurrentIndex = i;
                    break;
                }
            }
        }

        districtAdapter.setOnInitItemListener(new AbstractWheelTextAdapter.OnInitItemListener() {

            @Override
            public void initItem(TextView v, int position) {
                // District items only change color; unlike the other two levels, their size stays
                // at the base 12.
                if (position == DistrictCurrentIndex) {
                    district = mDistrictList.get(position).getName();
                    v.setTextColor(currentColor);
                } else {
                    v.setTextColor(normalColor);
                }
            }
        });
        bind.wvArea.setCyclic(false);
        if (districtListener != null) {
            bind.wvArea.removeChangingListener(districtListener);
        }
        bind.wvArea.setViewAdapter(districtAdapter);
        // The index is applied before the new listener is attached.
        bind.wvArea.setCurrentItem(DistrictCurrentIndex);
        districtListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                DistrictCurrentIndex = wheelView.getCurrentItem();
                districtAdapter.setTextColor(DistrictCurrentIndex, currentColor);
                // Only the index and name are updated, since districts have no further level to
                // rebuild.
                district = mDistrictList.get(DistrictCurrentIndex).getName();

            }
        };
        bind.wvArea.addChangingListener(districtListener);
    }

    private OnWheelChangedListener provinceListener, cityListener, districtListener;

    /**
     * Wheel adapter over any of the three list types, using the wheel_item_view layout and showing
     * each entry's name.
     */
    class AreaPickerTextAdapter<T> extends AbstractWheelTextAdapter {
        private List<T> list;

        protected AreaPickerTextAdapter(Context context, List<T> list) {
            super(context, R.layout.wheel_item_view);
            this.list = list;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {

            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Any item that is not a province, city or area shows as an empty string.
            String string = "";
            Object item = list.get(index);
            if (item instanceof ProvinceData) {
                string = ((ProvinceData) item).getName();
            } else if (item instanceof CityData) {
                string = ((CityData) item).getName();
            } else if (item instanceof AreaData) {
                string = ((AreaData) item).getName();
            }
            return string;
        }

        @Override
        public void notifyDataChangedEvent() {
            super.notifyDataChangedEvent();

        }


    }


    /**
     * Read only in onViewCreated, so it must be set before the view is created.
     */
    public PickAreaDialog setLimit(boolean limit) {
        this.mShowLimit = limit;
        return this;
    }

    public PickAreaDialog setAreaListener(OnAreaListener mListener) {
        this.listener = mListener;
        return this;
    }
}
