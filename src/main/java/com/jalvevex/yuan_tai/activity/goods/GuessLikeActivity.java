package com.jalvevex.yuan_tai.activity.goods;

import android.app.Activity;

/**
 * 猜你喜欢
 */
public class GuessLikeActivity extends Activity {
}
