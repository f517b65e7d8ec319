/*
 * Only onMeasure changes: the height spec passed to GridView is replaced so that it measures every
 * row.
 */
package com.jalvevex.yuan_tai.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在 ScrollView 里的 GridView: 按全部条目量出高度, 否则只显示固定高度内的几行, 其余看不到也点不到
 */
public class FullHeightGridView extends GridView {

    public FullHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored. Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size
        // bits, so with AT_MOST the grid can take its full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
