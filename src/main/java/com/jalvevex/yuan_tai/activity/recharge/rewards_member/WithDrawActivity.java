package com.jalvevex.yuan_tai.activity.recharge.rewards_member;

import android.app.Activity;

/**
 * 提现
 */
public class WithDrawActivity extends Activity {
}
