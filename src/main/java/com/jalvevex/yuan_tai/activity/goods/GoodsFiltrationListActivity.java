package com.jalvevex.yuan_tai.activity.goods;

import android.app.Activity;

/**
 * 分类商品筛选列表
 */
public class GoodsFiltrationListActivity extends Activity {
}
