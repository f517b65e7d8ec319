package com.jalvevex.yuan_tai.activity.user;

import android.app.Activity;

/**
 * 用户协议与隐私政策
 */
public class UserAgreementActivity extends Activity {
}
