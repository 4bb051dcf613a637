/*
 * Serializable Gson model of one area with adcode, name and center, where center is kept as the
 * raw comma-joined text shown in the sample. The sample's citycode and level keys have no field,
 * so Gson skips them.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AreaData implements Serializable {


    /**
     * citycode : 0755
     * adcode : 440305
     * name : 南山区
     * center : 113.933586,22.521133
     * level : district
     */


    @SerializedName("adcode")
    private String mAdCode;
    @SerializedName("center")
    private String mCenter;
    @SerializedName("name")
    private String mName;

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

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
