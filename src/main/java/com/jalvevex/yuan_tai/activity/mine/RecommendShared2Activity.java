package com.jalvevex.yuan_tai.activity.mine;

import android.app.Activity;

/**
 * 推荐分享
 */
public class RecommendShared2Activity extends Activity {
}
