/*
 * Holds one province parsed from city.json: name, adcode, center, and its list of cities under the
 * JSON key districts.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceData {
    @SerializedName("name")
    private String mName;
    @SerializedName("adcode")
    private String mAdCode;
    @SerializedName("center")
    private String mCenter;
    /**
     * HomeFilterParam walks this list to find the user's city and then collects every CityData
     * code in it; if districts is absent from the JSON, Gson leaves this field null.
     */
    @SerializedName("districts")
    private List<CityData> mCity;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAdCode() {
        return mAdCode;
    }

    public void setAdCode(String adCode) {
        mAdCode = adCode;
    }

    public String getCenter() {
        return mCenter;
    }

    public void setCenter(String center) {
        mCenter = center;
    }

    public List<CityData> getCity() {
        return mCity;
    }

    public void setCity(List<CityData> city) {
        mCity = city;
    }
}
