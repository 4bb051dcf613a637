/*
 * Static typed getters and setters over one private preferences file. init must be called with a
 * Context before any other method, because every method uses mPref. Each setter writes through
 * apply, which returns before the disk write finishes; setValueCommit is the exception and writes
 * synchronously. Read a key with the same overload that wrote it, since SharedPreferences throws
 * ClassCastException when the stored type differs; an int literal passed to setValue picks the int
 * overload.
 */
package com.elvivan.joytalk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基于SharedPreferences的变量保存
 */
public final class AppConfigHelper {

    private static final String APP_CONFIG_FILE = "app_config_file";
    private static SharedPreferences mPref;

    private AppConfigHelper() {

    }

    public static void init(Context context) {
        mPref = context.getSharedPreferences(APP_CONFIG_FILE, Context.MODE_PRIVATE);
    }

    //--------------------------------------string------------------------------------
    public static void setValue(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public static String getValue(String key, String defaultVal) {
        return mPref.getString(key, defaultVal);
    }

    //--------------------------------------float------------------------------------
    public static void setValue(String key, float value) {
        mPref.edit().putFloat(key, value).apply();
    }

    public static float getValue(String key, float defaultVal) {
        return mPref.getFloat(key, defaultVal);
    }

    //--------------------------------------boolean------------------------------------

    public static void setValue(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }
    public static void setValueCommit(String key, boolean value) {
        // commit blocks until the value is on disk and returns a success flag, which is ignored
        // here.
        mPref.edit().putBoolean(key, value).commit();
    }

    public static boolean getValue(String key, boolean defaultVal) {
        return mPref.getBoolean(key, defaultVal);
    }

    //--------------------------------------int------------------------------------
    public static void setValue(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public static int getValue(String key, int defaultVal) {
        return mPref.getInt(key, defaultVal);
    }

    //--------------------------------------long------------------------------------
    public static void setValue(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public static long getValue(String key, long defaultVal) {
        return mPref.getLong(key, defaultVal);
    }

    //--------------------------------------double------------------------------------
    public static void setValue(String key, double value) {
        // Preferences have no double type, so the value is stored as its raw long bits; reading
        // the key with the long getter returns those bits, not the number.
        mPref.edit().putLong(key, Double.doubleToLongBits(value)).apply();
    }

    public static double getValue(String key, double defaultVal) {
        // The default is converted to bits as well, so a missing key decodes back to exactly
        // defaultVal.
        return Double.longBitsToDouble(mPref.getLong(key, Double.doubleToLongBits(defaultVal)));
    }

}
