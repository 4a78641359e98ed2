package com.welvizo.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 列表加载时转圈的进度条，在布局里使用
 */
public class HoloProgressBar extends ProgressBar {

    public HoloProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
