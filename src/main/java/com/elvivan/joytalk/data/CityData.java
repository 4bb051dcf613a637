/*
 * Serializable Gson model of a city: name, city code, center text and its districts as AreaData,
 * plus an unannotated public letter field.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityData implements Serializable {

    public String letter;
    /**
     * name : 南昌
     * citycode : 0791
     * center : 115.89568,28.6885
     * level : city
     * districts : [{"citycode":"0791","adcode":"360111","name":"青山湖区","center":"115.937555,28.685143","level":"district"}]
     */

    @SerializedName("name")
    private String mName;
    @SerializedName("citycode")
    private String mCityCode;
    @SerializedName("center")
    private String mCenter;
    /**
     * The districts array fills mArea, which getArea and setArea expose.
     */
    @SerializedName("districts")
    private List<AreaData> mArea;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCityCode() {
        return mCityCode;
    }

    /**
     * Parses the code as an int: "0791" gives 791, dropping the leading zero. Null or non-numeric
     * text gives 0 because parseInt throws and the catch returns 0.
     */
    public int getCityCodeNumber() {

        try {
            return Integer.parseInt(mCityCode);
        } catch (Exception err) {
            return 0;
        }

    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }

    public String getCenter() {
        return mCenter;
    }

    public void setCenter(String center) {
        mCenter = center;
    }

    public List<AreaData> getArea() {
        return mArea;
    }

    public void setArea(List<AreaData> area) {
        mArea = area;
    }


}
