package com.welvizo.util;

import android.app.Activity;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtil {

    /**
     * 屏幕宽度，单位像素
     */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
