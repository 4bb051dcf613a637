/*
 * Reads and writes two persisted settings through AppConfigHelper. The first is a boolean flag
 * stored under PREF_PROTOCOL_SHOW. The second is a HomeFilterParam kept as a JSON string under
 * PREF_HOME_FILTER, which setHomeFilter writes and getHomeFilter parses back.
 */
package com.elvivan.joytalk.base;

import android.text.TextUtils;

import com.elvivan.joytalk.data.HomeFilterParam;
import com.elvivan.joytalk.util.AppConfigHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;

public class AppConfig {

    public static final String APP_FILE_PROVIDER = "com.elvivan.joytalk.fileprovider";
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String PREF_PROTOCOL_SHOW = "app_protocol_show";
    public static final String PREF_HOME_FILTER = "home_filter";


    public static boolean getIsProtocolShow(){
        // Returns false until setIsProtocolShow has stored a value.
        return AppConfigHelper.getValue(PREF_PROTOCOL_SHOW,false);
    }

    public static void setIsProtocolShow(boolean isShow){

        AppConfigHelper.setValue(PREF_PROTOCOL_SHOW,isShow);
    }

    public static HomeFilterParam getHomeFilter(){

        String json = AppConfigHelper.getValue(PREF_HOME_FILTER,"");
        // An empty or absent stored string, or JSON that parses to null, yields a fresh default
        // HomeFilterParam, so callers never receive null.
        if(TextUtils.isEmpty(json)){
            return new HomeFilterParam();
        }
        HomeFilterParam param = GsonConvert.fromJson(json,HomeFilterParam.class);
        return param == null ? new HomeFilterParam() : param;
    }

    public static void setHomeFilter(HomeFilterParam param){

        AppConfigHelper.setValue(PREF_HOME_FILTER,GsonConvert.toJson(param));
    }
}
