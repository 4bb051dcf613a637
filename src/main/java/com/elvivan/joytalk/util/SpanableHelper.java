/*
 * Styles text by regex. Each keyword string is compiled as a Pattern, and every match gets a
 * color, a dp text size, or a click span. The SpannableString variants add spans to the object
 * passed in and return it, so calls can be chained on one string, while the String variant builds
 * a new one. replaceBlank strips whitespace.
 */
package com.elvivan.joytalk.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanableHelper {

    //关键字变色
    public static SpannableString setLightKeyWord(int color, String content, String... arr) {
        SpannableString spannableString = new SpannableString(content);
        for (String item : arr) {
            try {
                // Keywords are regular expressions and matching is case-sensitive. So "vip" in
                // "vip VIP" colors only the first three characters, and characters such as . or *
                // act as regex operators.
                Pattern keyword = Pattern.compile(item);
                Matcher matcher = keyword.matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } catch (Exception e) {
                // A keyword that throws, such as an invalid pattern, resets the string to plain
                // content, which drops colors from earlier keywords. Later keywords still apply.
                spannableString = new SpannableString(content);
                continue;
            }
        }
        return spannableString;
    }

    public static SpannableString setLightKeyWord(int color, SpannableString content, String... arr) {
        for (String item : arr) {
            try {
                Pattern keyword = Pattern.compile(item);
                Matcher matcher = keyword.matcher(content);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    content.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } catch (Exception e) {
                // Here a failing keyword is simply skipped, and spans already added stay in place.
                continue;
            }
        }
        return content;
    }

    //关键字size改变
    public static SpannableString setKeyWordTextSize(int textSize, SpannableString content, String... arr) {
        for (String item : arr) {
            try {
                Pattern keyword = Pattern.compile(item);
                Matcher matcher = keyword.matcher(content);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // Passing true makes textSize a dp value.
                    content.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } catch (Exception e) {
                continue;
            }
        }
        return content;
    }

    /**
     * 去掉字符串中的空白字符（空格、回车、换行符、制表符）
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The \s* alternative already matches every run of whitespace, so all spaces, tabs and
            // line breaks are removed. For example, "a b\r\n" becomes "ab", and null gives an
            // empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n|\r\n|");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }


    /**
     * 关键字点击
     */
    public static SpannableStringBuilder setKeyWordClickable(SpannableStringBuilder spannableStringBuilder, String keyWord,
                                                             int color, ClickableSpan clickableSpan) {
        try {
            Pattern keyword = Pattern.compile(keyWord);
            Matcher matcher = keyword.matcher(spannableStringBuilder);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Each match gets its own wrapper, because setting the same span object again
                // would move it instead of adding a second range.
                spannableStringBuilder.setSpan(delegateClick(clickableSpan), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }
        return spannableStringBuilder;
    }

    /**
     * Forwards both clicks and drawing to the target, so one caller span behaves the same on every
     * match.
     */
    private static ClickableSpan delegateClick(final ClickableSpan target) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                target.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                target.updateDrawState(ds);
            }
        };
    }
}
