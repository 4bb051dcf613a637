/*
 * Weighs text with ASCII letters at 0.75 and every other character at 1, rounds up, and compares
 * the result with a limit.
 */
package com.elvivan.joytalk.util;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本帮助类
 */
public class AppTextHelper {
    private static double mChineseByteLength=1;
    private static double mLetterByteLength=0.75;

    /**
     * 判断文本是否只由字母和数字组成
     */
    public static boolean isEnglish(String text){
        // The * quantifier lets the empty string match, so it returns true.
        return text.matches("^[a-zA-Z0-9]*");
    }

    /**
     * 判断文本是否超过长度
     * 英文字母的长度计算方法为 1 * 0.75；其他字符的长度计算方法为 1 * 1；
     */
    public static boolean isBeyondLength(String text ,int maxLength ){
        // Strictly greater, so a length equal to maxLength is still within the limit.
        return getCustomTextLength(text)> maxLength;
    }

    /**
     * 获取依据自定义方式计算的文本长度
     */
    public static int getCustomTextLength(String text){
      int length=text.length();
     Pattern mPattern= Pattern.compile("[a-zA-Z]");
     Matcher mMatcher=mPattern.matcher(text);
     int mEnglishLength=0;
     while (mMatcher.find()){
         mEnglishLength++;
     }
     // Digits and spaces count as 1; length counts UTF-16 units, so a character outside the BMP
     // adds 2.
     int mChineseLength=length-mEnglishLength;

     // The sum is rounded up: "ab中" gives 2*0.75 + 1 = 2.5, which is returned as 3.
     int mCustomLength = (int) Math.ceil(mEnglishLength*mLetterByteLength+mChineseLength*mChineseByteLength);
     Log.e("AppTextHelper","text custom Length:"+mCustomLength);
     return mCustomLength;
    }
}
