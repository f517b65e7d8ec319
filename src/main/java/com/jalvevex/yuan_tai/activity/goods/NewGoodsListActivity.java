package com.jalvevex.yuan_tai.activity.goods;

import android.app.Activity;

/**
 * 热门商品列表
 */
public class NewGoodsListActivity extends Activity {
}
