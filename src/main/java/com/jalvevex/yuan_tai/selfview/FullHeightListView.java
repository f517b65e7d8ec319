/*
 * Only onMeasure changes: ListView receives an AT_MOST height large enough for it to measure all
 * its rows.
 */
package com.jalvevex.yuan_tai.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在列表行里的 ListView: 按全部条目量出高度, 否则只量出并绑定第一条
 */
public class FullHeightListView extends ListView {

    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height limit is discarded, and under AT_MOST ListView sums its item heights
        // instead of stopping at the first one.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
