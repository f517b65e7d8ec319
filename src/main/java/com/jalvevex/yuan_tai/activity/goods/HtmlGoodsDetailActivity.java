package com.jalvevex.yuan_tai.activity.goods;

import android.app.Activity;

/**
 * 商品详情
 */
public class HtmlGoodsDetailActivity extends Activity {
}
