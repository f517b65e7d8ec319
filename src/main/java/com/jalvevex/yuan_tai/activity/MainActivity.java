/*
 * Launch screen that inflates its layout and puts the home fragment into the main_content
 * container.
 */
package com.jalvevex.yuan_tai.activity;

import android.os.Bundle;

import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.activity.base.BaseFragmentActivity;
import com.jalvevex.yuan_tai.fragment.IndexFragment;

/**
 * 启动页: 承载首页 IndexFragment
 */
public class MainActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, new IndexFragment())
                    .commit();
        }
    }
}
