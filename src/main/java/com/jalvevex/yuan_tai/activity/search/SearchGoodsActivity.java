package com.jalvevex.yuan_tai.activity.search;

import android.app.Activity;

/**
 * 商品搜索
 */
public class SearchGoodsActivity extends Activity {
}
