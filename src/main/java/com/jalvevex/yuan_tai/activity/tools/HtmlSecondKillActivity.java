package com.jalvevex.yuan_tai.activity.tools;

import android.app.Activity;

/**
 * 秒杀
 */
public class HtmlSecondKillActivity extends Activity {
}
