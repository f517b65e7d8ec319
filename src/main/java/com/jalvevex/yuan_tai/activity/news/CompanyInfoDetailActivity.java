package com.jalvevex.yuan_tai.activity.news;

import android.app.Activity;

/**
 * 公告详情
 */
public class CompanyInfoDetailActivity extends Activity {
}
