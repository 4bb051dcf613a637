/*
 * Collects a user's profile answers in public mutable fields and offers two views of them.
 * getParamMap builds a String-to-String map holding only the fields that have a value.
 * isBaseComplete checks ten required fields in a fixed order and shows a toast for the first empty
 * one. The two methods do not call each other.
 */
package com.elvivan.joytalk.data;

import android.text.TextUtils;

import com.elvivan.joytalk.util.AppToastHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserCompleteData implements Serializable {
    public String birthdayStr;
    public String city;
    public String cityCode;
    public String company;
    public String constellation;
    public String educationLevel;
    public String educationSchool;
    /**
     * Boxed like latitude and longitude, so null rather than 0 marks an unset value and keeps it
     * out of the map.
     */
    public Integer  gender;
    public String headPic;
    public String height;
    public String hobby;
    public String job;
    public String marryStatus;
    public String nickName;
    public String registerCity;
    public String registerCityCode;
    public String selectMarry;
    public String selfIntroduce;
    public String weight;
    public Double latitude;
    public Double longitude;
    public String picAddress;


    /**
     * Adds strings only when TextUtils.isEmpty is false, so null and "" are both skipped and an
     * empty value can never be sent. Boxed values are added when non-null and converted with
     * String.valueOf, e.g. gender 1 gives "1" and latitude 31.5 gives "31.5".
     */
    public Map<String, String> getParamMap() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(birthdayStr)) map.put("birthdayStr", birthdayStr);
        if (!TextUtils.isEmpty(city)) map.put("city", city);
        if (!TextUtils.isEmpty(cityCode)) map.put("cityCode", cityCode);
        if (!TextUtils.isEmpty(company)) map.put("company", company);
        if (!TextUtils.isEmpty(constellation)) map.put("constellation", constellation);
        if (!TextUtils.isEmpty(educationLevel)) map.put("educationLevel", educationLevel);
        if (!TextUtils.isEmpty(educationSchool)) map.put("educationSchool", educationSchool);
        if (gender!=null) map.put("gender", String.valueOf(gender));
        if (!TextUtils.isEmpty(headPic)) map.put("headPic", headPic);
        if (!TextUtils.isEmpty(height)) map.put("height", height);
        if (!TextUtils.isEmpty(hobby)) map.put("hobby", hobby);
        if (!TextUtils.isEmpty(job)) map.put("job", job);
        if (latitude!=null) map.put("latitude", String.valueOf(latitude));
        if (longitude!=null) map.put("longitude", String.valueOf(longitude));
        if (!TextUtils.isEmpty(marryStatus)) map.put("marryStatus", marryStatus);
        if (!TextUtils.isEmpty(nickName)) map.put("nickName", nickName);
        if (!TextUtils.isEmpty(picAddress)) map.put("picAddress", picAddress);
        if (!TextUtils.isEmpty(registerCity)) map.put("registerCity", registerCity);
        if (!TextUtils.isEmpty(registerCityCode)) map.put("registerCityCode", registerCityCode);
        if (!TextUtils.isEmpty(selectMarry)) map.put("selectMarry", selectMarry);
        if (!TextUtils.isEmpty(selfIntroduce)) map.put("selfIntroduce", selfIntroduce);
        if (!TextUtils.isEmpty(weight)) map.put("weight", weight);
        return map;
    }

    /**
     * Checks height, weight, education level, school, marital status, star sign, current city,
     * registered city, job and company in that order, stopping at the first empty one, so each
     * call shows at most one toast. For example, height "170" with weight null shows only the
     * weight prompt and returns false. Nickname, avatar, gender, birthday and the city codes are
     * not checked.
     */
    public boolean isBaseComplete(){
        if(TextUtils.isEmpty(height)){
            AppToastHelper.show("请选择身高");
            return false;
        }
        if(TextUtils.isEmpty(weight)){
            AppToastHelper.show("请选择体重");
            return false;
        }
        if(TextUtils.isEmpty(educationLevel)){
            AppToastHelper.show("请选择学历");
            return false;
        }
        if(TextUtils.isEmpty(educationSchool)){
            AppToastHelper.show("请选择院校");
            return false;
        }
        if(TextUtils.isEmpty(marryStatus)){
            AppToastHelper.show("请选择婚姻状况");
            return false;
        }
        if(TextUtils.isEmpty(constellation)){
            AppToastHelper.show("请选择星座");
            return false;
        }
        if(TextUtils.isEmpty(city)){
            AppToastHelper.show("请选择现居地");
            return false;
        }
        if(TextUtils.isEmpty(registerCity)){
            AppToastHelper.show("请选择户籍");
            return false;
        }
        if(TextUtils.isEmpty(job)){
            AppToastHelper.show("请选择职业");
            return false;
        }
        if(TextUtils.isEmpty(company)){
            AppToastHelper.show("请选择公司");
            return false;
        }
        return true;
    }
}
