/*
 * Holds the stacking parameters that the card layout manager and the swipe callback read; the
 * fields stay zero until initConfig sets them, so it has to run before any card layout.
 */
package com.elvivan.joytalk.view.swipecard;

import android.content.Context;

import com.elvivan.joytalk.util.UIHelper;

public class CardConfig {
    /**
     * 显示的数量
     */
    public static int MAX_SHOW_COUNT;
    /**
     * 缩放大小
     */
    public static float SCALE_GAP;
    /**
     * 移动偏移位
     */
    public static int TRANS_Y_GAP;
    /**
     * 侧滑旋转的最大角度
     */
    public static float MAX_ROTATION;

    public static void initConfig(Context context) {
        MAX_SHOW_COUNT = 4;
        MAX_ROTATION = 22;
        SCALE_GAP = 0.08f;
        TRANS_Y_GAP = UIHelper.dpToPx(30);
    }
}
