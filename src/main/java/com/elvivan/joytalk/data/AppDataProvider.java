/*
 * Builds option lists of BaseSelectData for profile pickers: education, weight, height, age, star
 * sign and income. Each call returns a new ArrayList, so a caller may change it without affecting
 * other callers. The numeric lists come from inclusive loops, and the rest are fixed entries in
 * display order.
 */
package com.elvivan.joytalk.data;

import java.util.ArrayList;

public class AppDataProvider {


    /**
     * Gender codes are strings, "0" for female and "1" for male.
     */
    public final static String GENDER_FEMALE = "0";
    public final static String GENDER_MALE = "1";

    /**
     * With allowBlank true, a "不限" entry is put first, giving six items instead of five.
     */
    public static ArrayList<BaseSelectData> getEduLevel(boolean allowBlank) {

        ArrayList<BaseSelectData> list = new ArrayList<>();

        if (allowBlank) {
            list.add(new BaseSelectData("不限", "不限"));
        }
        list.add(new BaseSelectData("大专以下", "大专以下"));
        list.add(new BaseSelectData("大专", "大专"));
        list.add(new BaseSelectData("本科", "本科"));
        list.add(new BaseSelectData("硕士", "硕士"));
        list.add(new BaseSelectData("博士", "博士"));
        return list;
    }

    public static ArrayList<BaseSelectData> getWeightData() {

        ArrayList<BaseSelectData> list = new ArrayList<>();
        // The inclusive range 40–150 gives 111 entries; i = 60 yields value "60" with label
        // "60kg".
        for (int i = 40; i <= 150; i++) {
            String value = "" + i;
            list.add(new BaseSelectData(value, value + "kg"));
        }
        return list;
    }

    public static ArrayList<BaseSelectData> getHeightData() {

        ArrayList<BaseSelectData> list = new ArrayList<>();
        // The inclusive range 140–220 gives 81 entries, e.g. value "170" with label "170cm".
        for (int i = 140; i <= 220; i++) {
            String value = "" + i;
            list.add(new BaseSelectData(value, value + "cm"));
        }
        return list;
    }

    public static ArrayList<BaseSelectData> getAgeData() {

        ArrayList<BaseSelectData> list = new ArrayList<>();
        // The inclusive range 18–50 gives 33 entries, e.g. "25" shown as "25岁".
        for (int i = 18; i <= 50; i++) {
            String value = String.valueOf(i);
            list.add(new BaseSelectData(value, value + "岁"));
        }
        return list;
    }

    /**
     * Twelve signs, with "不限" first when hasBlank is true; value and label are the same text.
     */
    public static ArrayList<BaseSelectData> getXingZuoData(boolean hasBlank) {

        ArrayList<BaseSelectData> list = new ArrayList<>();
        if (hasBlank) {
            list.add(new BaseSelectData("不限", "不限"));
        }
        list.add(new BaseSelectData("白羊座", "白羊座"));
        list.add(new BaseSelectData("金牛座", "金牛座"));
        list.add(new BaseSelectData("双子座", "双子座"));
        list.add(new BaseSelectData("巨蟹座", "巨蟹座"));
        list.add(new BaseSelectData("狮子座", "狮子座"));
        list.add(new BaseSelectData("处女座", "处女座"));
        list.add(new BaseSelectData("天秤座", "天秤座"));
        list.add(new BaseSelectData("天蝎座", "天蝎座"));
        list.add(new BaseSelectData("射手座", "射手座"));
        list.add(new BaseSelectData("摩羯座", "摩羯座"));
        list.add(new BaseSelectData("水瓶座", "水瓶座"));
        list.add(new BaseSelectData("双鱼座", "双鱼座"));

        return list;
    }

    /**
     * Seven income bands with no blank option; each value equals its label.
     */
    public static ArrayList<BaseSelectData> getIncomeData() {

        ArrayList<BaseSelectData> list = new ArrayList<>();
        list.add(new BaseSelectData("5万以下", "5万以下"));
        list.add(new BaseSelectData("5-10万", "5-10万"));
        list.add(new BaseSelectData("10-20万", "10-20万"));
        list.add(new BaseSelectData("20-30万", "20-30万"));
        list.add(new BaseSelectData("30-60万", "30-60万"));
        list.add(new BaseSelectData("60-100万", "60-100万"));
        list.add(new BaseSelectData("100万以上", "100万以上"));

        return list;
    }


}
