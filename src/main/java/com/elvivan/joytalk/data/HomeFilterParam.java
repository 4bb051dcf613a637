/*
 * Holds filter choices and turns them into a String-to-String query map for a paged list request.
 * The page number, a fixed page size of 10, and the age and height bounds are always sent. Gender,
 * education, star sign, activity and the two city filters go in only when set. The city filters
 * read city.json from assets on every getParamMap call, parse it into ProvinceData, and gather
 * every city code in the province of the logged-in user's current or registered city.
 */
package com.elvivan.joytalk.data;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFilterParam implements Serializable {
    /**
     * Sent as older1 and older2; the defaults apply until a caller overwrites them, and age1 is
     * not checked against age2.
     */
    public int age1 = 18;
    public int age2 = 50;
    public int height1 = 130;
    public int height2 = 240;
    public String gender;
    public List<String> educations = new ArrayList<>();
    public List<String> starSign=new ArrayList<>();
    public String active;
    /**
     * Only emptiness and "0" matter here: "0" sends the user's own city code, and any other
     * non-empty value sends the codes of that city's whole province.
     */
    public String mCityCode;
    public String mRegisterCityCode;
    public int pageNum = 1;

    public Map<String, String> getParamMap() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNum", String.valueOf(pageNum));
        if (!TextUtils.isEmpty(gender) )map.put("gender", gender);
        map.put("older1", String.valueOf(age1));
        map.put("older2", String.valueOf(age2));
        map.put("height1", String.valueOf(height1));
        map.put("height2", String.valueOf(height2));
        // Joins the list with commas and drops the trailing one, e.g. [A, B] builds "A,B," and
        // sends "A,B"; the notEmpty guard keeps substring off an empty string.
        if (AppCollectionHelper.notEmpty(educations)) {
            String per = "";
            for (String s : educations) {
                per += s + ",";
            }
            map.put("educationLevel", per.substring(0, per.length() - 1));
        }
        if (AppCollectionHelper.notEmpty(starSign)) {
            String per = "";
            for (String s : starSign) {
                per += s + ",";
            }
            map.put("constellation", per.substring(0, per.length() - 1));
        }
        if (!TextUtils.isEmpty(active)) {
            map.put("lastUseType", active);
        }
        // The scan below calls equals on the account's two city codes outside the try, so it needs
        // a logged-in account with both codes non-null.
        UserInfoData userInfoData = AppAccountHelper.get().getAccountInfo();
        String data = AppFileOperateHelper.getContentFromAssets("city.json");
        List<ProvinceData> allProvinceList = (List<ProvinceData>) GsonConvert.fromJson(data, new TypeToken<List<ProvinceData>>() {
        }.getType());
        // 收集与现居地/户籍同省的全部城市编码
        StringBuffer currentBuffer = new StringBuffer();
        StringBuffer registeredBuffer = new StringBuffer();
        for (ProvinceData provinceData : allProvinceList) {
            List<CityData> cityList = provinceData.getCity();
            for (CityData cityData : cityList) {
                String mAdCode = cityData.getCityCode();
                if (userInfoData.getCityCode().equals(mAdCode)) {
                    List<CityData> allCityList = provinceData.getCity();
                    for (CityData cityData1 : allCityList) {
                        currentBuffer.append(cityData1.getCityCode() + ",");
                    }
                }
                if (userInfoData.getRegisterCityCode().equals(mAdCode)) {
                    List<CityData> allCityList = provinceData.getCity();
                    for (CityData cityData1 : allCityList) {
                        registeredBuffer.append(cityData1.getCityCode() + ",");
                    }
                }
            }
        }
        // Any exception here is logged and swallowed, and the map is returned with the keys
        // already added.
        try {
            if (!TextUtils.isEmpty(mCityCode)) {
                if ("0".equals(mCityCode)) {
                    map.put("cityCode", userInfoData.getCityCode());
                } else {
                    String currentAllCityCode = currentBuffer.toString();
                    // An empty buffer falls back to the user's own city code.
                    map.put("cityCode", currentAllCityCode.isEmpty() ? userInfoData.getCityCode()
                            : currentAllCityCode.substring(0, currentAllCityCode.length() - 1));
                }
            }
            // Follows the same rule as cityCode, using the register city code and
            // registeredBuffer.
            if (!TextUtils.isEmpty(mRegisterCityCode)) {
                if ("0".equals(mRegisterCityCode)) {
                    map.put("registerCityCode", userInfoData.getRegisterCityCode());
                } else {
                    String registeredAllCityCode = registeredBuffer.toString();
                    map.put("registerCityCode", registeredAllCityCode.isEmpty() ? userInfoData.getRegisterCityCode()
                            : registeredAllCityCode.substring(0, registeredAllCityCode.length() - 1));
                }
            }
        } catch (Exception e) {
            Log.e("getParamMap:", "数据格式问题");
        }

        return map;
    }
}
