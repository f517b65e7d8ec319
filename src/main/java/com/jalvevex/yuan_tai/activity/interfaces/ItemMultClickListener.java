/*
 * Separates a click on a whole list row from a click on a control inside that row, which is
 * identified by its view id.
 */
package com.jalvevex.yuan_tai.activity.interfaces;

import android.view.View;

/**
 * 列表条目及条目内子控件的点击
 */
public interface ItemMultClickListener {
    void onItemClick(View view, int position);

    void onItemSubViewClick(int position, int subViewId);
}
