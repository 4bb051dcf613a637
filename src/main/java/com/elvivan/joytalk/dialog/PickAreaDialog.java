/*
 * Three-wheel province, city and district picker built from the city.json asset, which reports the
 * chosen triple to an OnAreaListener when done is pressed. onViewCreated parses the asset,
 * optionally prepends a placeholder province with code -1, looks for a preset city and then builds
 * the province wheel. Each wheel rebuilds the next one both when its selected row is first
 * rendered and whenever it scrolls, so the city and district lists follow the current province and
 * city. Current indices and names live in fields that these callbacks read and overwrite, and a
 * static flag stops a second instance from showing while one is open.
 */
package com.elvivan.joytalk.dialog;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PickAreaDialog extends BottomBaseDialog<PickAreaDialog> {
    private boolean mShowLimit = false;
    /**
     * Static, so it is shared by every PickAreaDialog: while one is showing, show on any instance
     * does nothing until dismiss clears it.
     */
    private static boolean show;
    private AreaPickerTextAdapter provinceAdapter;
    private AreaPickerTextAdapter cityAdapter;
    private AreaPickerTextAdapter districtAdapter;
    // 省
    private List<ProvinceData> mProvinceList;
    /**
     * Index of the selected row in mProvinceList; when the placeholder row is added, index 0 is
     * the placeholder.
     */
    private int ProvinceCurrentIndex;
    // 市
    private List<CityData> mCityList;
    /**
     * Reset to 0, or to a name match, every time the city wheel is rebuilt.
     */
    private int CityCurrentIndex;
    // 地区
    private List<AreaData> mDistrictList;
    private int DistrictCurrentIndex;

    private String title = "";//标题
    @Override
    public void show() {
        if (!show) {
            show = true;
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        show = false;
    }

    public PickAreaDialog(Context context, String title) {
        super(context);
        this.title = title;
    }
    PickAreaLayoutDialogBinding bind;
    private int currentColor;
    private int normalColor;

    @Override
    public View onCreateView() {
        bind = PickAreaLayoutDialogBinding.inflate(LayoutInflater.from(mContext));
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        bind.title.setText(title);
        bind.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Code -1 marks the placeholder province added by setLimit(true). It has no
                    // cities, so an empty ProvinceData and AreaData are reported together with a
                    // CityData carrying code -1 and the placeholder name.
                    if ("-1".equals(mProvinceList.get(ProvinceCurrentIndex).getAdCode())) {
                        CityData cityData = new CityData();
                        cityData.setCityCode("-1");
                        cityData.setName("不限");
                        listener.onArea(new ProvinceData(), cityData, new AreaData());
                    } else {
                        listener.onArea(mProvinceList.get(ProvinceCurrentIndex), mCityList.get(CityCurrentIndex), mDistrictList.get(DistrictCurrentIndex));
                    }

                }
                dismiss();
            }
        });
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        currentColor = Color.parseColor("#333333");
        normalColor = Color.parseColor("#888888");
        String json = AppFileOperateHelper.getContentFromAssets("city.json");
        Type type = new TypeToken<List<ProvinceData>>() {
        }.getType();
        mProvinceList = GsonConvert.fromJson(json, type);
        // mShowLimit is read here, so setLimit only takes effect when it is called before the view
        // is created.
        if (mShowLimit) {
            ProvinceData provinceData = new ProvinceData();
            provinceData.setName("不限");
            provinceData.setAdCode("-1");
            provinceData.setCity(new ArrayList<>());
            mProvinceList.add(0, provinceData);
            // Starts on index 1 so the first real province is selected instead of the placeholder.
            ProvinceCurrentIndex = 1;
        }

        // Presets the wheels from the name given to city(): the labelled break leaves both loops
        // on the first exact match. For example, a match at province 3, city 2 sets the indices to
        // 3 and 2. The placeholder's empty city list can never match.
        if (!TextUtils.isEmpty(city)) {
            a:
            for (int i = 0; i < mProvinceList.size(); i++) {
                List<CityData> cities = mProvinceList.get(i).getCity();
                for (int j = 0; j < cities.size(); j++) {
                    if (cities.get(j).getName().equals(city)) {
                        ProvinceCurrentIndex = i;
                        CityCurrentIndex = j;
                        break a;
                    }
                }

            }
        }
        initProvincePicker();

    }

    /**
     * Names of the selected province, city and district. The picker callbacks overwrite them as
     * rows are rendered or scrolled, and the rebuild methods use them to find a row to keep
     * selected.
     */
    private String province;
    private String city;
    private String district;

    /**
     * Read in onViewCreated, so it must be set before the view is created in order to preselect
     * the wheels.
     */
    public PickAreaDialog city(String city) {
        this.city = city;
        return this;
    }

    private void initProvincePicker() {
        provinceAdapter = new AreaPickerTextAdapter<ProvinceData>(mContext, mProvinceList);
        provinceAdapter.setTextColor(normalColor);
        provinceAdapter.setTextSize(12);
        // Partial match via contains, and the first hit wins; an empty province leaves the index
        // chosen in onViewCreated.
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
            public void initItem(TextView textView, int index) {
                // When the selected province row is rendered, its cities are loaded and the city
                // wheel is rebuilt; this is how the initial city and district wheels get built.
                if (Integer.valueOf(ProvinceCurrentIndex).equals(textView.getTag())) {
                    province = mProvinceList.get(index).getName();
                    mCityList = mProvinceList.get(index).getCity();
                    initCityPicker();
                    textView.setTextColor(currentColor);
                    textView.setTextSize(16);
                } else {
                    textView.setTextColor(normalColor);
                }
            }
        });
        bind.wvProvince.setCyclic(false);
        bind.wvProvince.setViewAdapter(provinceAdapter);
        bind.wvProvince.setCurrentItem(ProvinceCurrentIndex);
        provinceListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the index from the wheel rather than from newValue, then highlights that
                // row and rebuilds the city wheel for the new province.
                ProvinceCurrentIndex = wheel.getCurrentItem();
                provinceAdapter.setTextColor(ProvinceCurrentIndex, currentColor);
                provinceAdapter.setTextSize(ProvinceCurrentIndex, 16);
                province = mProvinceList.get(ProvinceCurrentIndex).getName();
                mCityList = mProvinceList.get(ProvinceCurrentIndex).getCity();
                initCityPicker();
            }
        };
        bind.wvProvince.addChangingListener(provinceListener);
    }

    private void initCityPicker() {
        // A fresh adapter for each rebuild, so the wheel shows exactly the current province's
        // cities.
        cityAdapter = new AreaPickerTextAdapter<CityData>(mContext, mCityList);
        bind.wvCity.setCyclic(false);
        cityAdapter.setTextColor(normalColor);
        cityAdapter.setTextSize(12);
        CityCurrentIndex = 0;
        // city still holds the previously selected city's name. After a province change the wheel
        // keeps a city whose name contains it and otherwise falls back to row 0.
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
            public void initItem(TextView textView, int index) {
                // Rendering the selected row records its name and district list and rebuilds the
                // district wheel, continuing the cascade that starts at the province wheel.
                if (index == CityCurrentIndex) {
                    textView.setTextColor(currentColor);
                    textView.setTextSize(16);
                    city = mCityList.get(index).getName();
                    mDistrictList = mCityList.get(index).getArea();
                    iniDistrictPicker();
                } else {
                    textView.setTextColor(normalColor);
                }
            }
        });
        bind.wvCity.setViewAdapter(cityAdapter);
        // The old listener is removed so that only one city listener stays attached after repeated
        // rebuilds.
        if (cityListener != null) {
            bind.wvCity.removeChangingListener(cityListener);
        }
        cityListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                CityCurrentIndex = wheel.getCurrentItem();
                cityAdapter.setTextColor(CityCurrentIndex, currentColor);
                cityAdapter.setTextSize(CityCurrentIndex, 16);
                city = mCityList.get(CityCurrentIndex).getName();
                mDistrictList = mCityList.get(CityCurrentIndex).getArea();
                iniDistrictPicker();
            }
        };
        bind.wvCity.addChangingListener(cityListener);
        // The listener is attached before setCurrentItem, so any change event from that call
        // reaches the new listener and rebuilds the districts.
        bind.wvCity.setCurrentItem(CityCurrentIndex);
    }

    private void iniDistrictPicker() {
        districtAdapter = new AreaPickerTextAdapter<AreaData>(mContext, mDistrictList);
        districtAdapter.setTextColor(normalColor);
        districtAdapter.setTextSize(12);
        DistrictCurrentIndex = 0;
        // Uses the same name matching as the city wheel: the previous district name is kept if a
        // row contains it, otherwise row 0 is selected.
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
            public void initItem(TextView textView, int index) {
                // Only the color marks the selected district; unlike the other two wheels, its
                // text size stays at 12.
                if (index == DistrictCurrentIndex) {
                    district = mDistrictList.get(index).getName();
                    textView.setTextColor(currentColor);
                } else {
                    textView.setTextColor(normalColor);
                }
            }
        });
        bind.wvArea.setCyclic(false);
        if (districtListener != null) {
            bind.wvArea.removeChangingListener(districtListener);
        }
        bind.wvArea.setViewAdapter(districtAdapter);
        bind.wvArea.setCurrentItem(DistrictCurrentIndex);
        // Created after setCurrentItem, so the preselection is not reported to this listener.
        districtListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                DistrictCurrentIndex = wheel.getCurrentItem();
                districtAdapter.setTextColor(DistrictCurrentIndex, currentColor);
                district = mDistrictList.get(DistrictCurrentIndex).getName();
            }
        };
        bind.wvArea.addChangingListener(districtListener);
    }

    /**
     * Wheel adapter over one level of the area data; the runtime element type decides which
     * getName call getItemText makes.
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
            T t = list.get(index);
            if (t instanceof ProvinceData) {
                return ((ProvinceData) t).getName();
            } else if (t instanceof CityData) {
                return ((CityData) t).getName();
            } else if (t instanceof AreaData) {
                return ((AreaData) t).getName();
            }
            return "";
        }

        public void notifyDataChangedEvent() {
            super.notifyDataChangedEvent();
        }
    }


    /**
     * Kept as fields so the city and district listeners can be removed before their wheels are
     * rebuilt.
     */
    private OnWheelChangedListener provinceListener;
    private OnWheelChangedListener cityListener;
    private OnWheelChangedListener districtListener;


    @Override
    public void setUiBeforeShow() {

    }

    public interface OnAreaListener {
        void onArea(ProvinceData provinceData, CityData cityData, AreaData areaData);
    }

    private OnAreaListener listener;

    /**
     * Fluent; must be called before show for the placeholder row to be added.
     */
    public PickAreaDialog setLimit(boolean showLimit) {
        mShowLimit = showLimit;
        return this;
    }

    public PickAreaDialog setAreaListener(OnAreaListener listener) {
        this.listener = listener;
        return this;
    }
}
