/*
 * Horizontal strip of text tabs for a ViewPager. setViewPager stores the pager, listens for page
 * selection and builds one equal-width tab per adapter page. Tapping a tab selects its page, and
 * every selection recolors the tabs. The pager must already have an adapter whenever setViewPager
 * or notifyDataSetChanged runs, and tab index i always maps to page i.
 */
package com.jalvevex.yuan_tai.selfview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 页签条: 标题取自 PagerAdapter.getPageTitle, 点击页签切换页面
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout mTabsContainer;
    private ViewPager mPager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFillViewport stretches the single child to the strip's full width, which the weighted
        // tabs then share out.
        setFillViewport(true);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // setOnPageChangeListener replaces any listener set on the pager earlier.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * 按适配器重新生成页签
     */
    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch each time, so calling this again after the adapter's
        // titles change refreshes the tab text.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mPager.getAdapter().getCount(); i++) {
            // Copied into a final local for the anonymous listener; with three pages, the second
            // tab gets position 1.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the width evenly: three tabs on a 900px strip get 300px
            // each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabStyles();
    }

    // 当前页签标红
    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mPager.getCurrentItem() ? Color.RED : Color.DKGRAY);
        }
    }
}
