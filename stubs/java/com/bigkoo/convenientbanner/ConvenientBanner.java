// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a support-v4 ViewPager of holder-built pages with a row of indicator dots and timed auto-turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    public enum Transformer {
        DefaultTransformer
    }

    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    private int[] mIndicatorIds;
    private long mAutoTurningTime;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * When the last page is reached, turning scrolls back to page 0. Touching the pager does not
     * pause turning here, unlike ConvenientBanner, which stops on touch down and resumes on
     * release.
     */
    private Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            mHandler.postDelayed(this, mAutoTurningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mIndicatorLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                buildIndicators();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        List<android.view.View> views = new ArrayList<android.view.View>();
        // Every page's holder is created and bound here, up front, whereas ConvenientBanner
        // creates holders lazily as the adapter instantiates pages.
        for (int i = 0; i < datas.size(); i++) {
            CBPageAdapter.Holder<T> holder = (CBPageAdapter.Holder<T>) holderCreator.createHolder();
            views.add(holder.createView(getContext()));
            holder.UpdateUI(getContext(), i, datas.get(i));
        }
        mViewPager.setAdapter(new CBPageAdapter(views));
        buildIndicators();
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] drawableIds) {
        mIndicatorIds = drawableIds;
        buildIndicators();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        if (align == PageIndicatorAlign.ALIGN_PARENT_LEFT) {
            mIndicatorLayout.setGravity(Gravity.LEFT);
        } else if (align == PageIndicatorAlign.ALIGN_PARENT_RIGHT) {
            mIndicatorLayout.setGravity(Gravity.RIGHT);
        } else {
            mIndicatorLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        return this;
    }

    /** DefaultTransformer is the only one: pages slide with no transformer. */
    public ConvenientBanner<T> setPageTransformer(Transformer transformer) {
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        mAutoTurningTime = autoTurningTime;
        mHandler.removeCallbacks(mTurnTask);
        mHandler.postDelayed(mTurnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mHandler.removeCallbacks(mTurnTask);
    }

    private void buildIndicators() {
        mIndicatorLayout.removeAllViews();
        if (mIndicatorIds == null || mViewPager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 5, 5, 5);
            dot.setImageResource(mIndicatorIds[i == mViewPager.getCurrentItem() ? 1 : 0]);
            mIndicatorLayout.addView(dot);
        }
    }
}
