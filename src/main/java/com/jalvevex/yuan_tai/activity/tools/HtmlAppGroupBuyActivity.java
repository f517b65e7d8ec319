package com.jalvevex.yuan_tai.activity.tools;

import android.app.Activity;

/**
 * 拼团
 */
public class HtmlAppGroupBuyActivity extends Activity {
}
