/*
 * Binds IndexFragment's layout. The constructor looks up seven required views into the fragment's
 * fields and attaches click listeners to four more views. It keeps those four so that unbind can
 * detach them. unbind must run exactly once after the constructor: it clears the fragment's
 * fields, drops every listener and nulls the target, so a second call throws.
 */
package com.jalvevex.yuan_tai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalvevex.yuan_tai.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Wires the views and click handlers declared in IndexFragment; unbind reverses it.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a repeated call.
   */
  private IndexFragment target;

  /**
   * Kept only so unbind can remove the click listener that was set on each of these four views.
   */
  private View moreProductView;
  private View selectAddressView;
  private View searchView;
  private View upgradeView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // One scratch variable reused for each click-target view in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is of another
    // type. The quoted string names the field in that error.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.index_goods_category_gv = Utils.findRequiredViewAsType(source, R.id.index_goods_category_gv, "field 'index_goods_category_gv'", GridView.class);
    target.index_goods_grouping_lv = Utils.findRequiredViewAsType(source, R.id.index_goods_grouping_lv, "field 'index_goods_grouping_lv'", ListView.class);
    target.index_hot_goods_lv = Utils.findRequiredViewAsType(source, R.id.index_hot_goods_lv, "field 'index_hot_goods_lv'", GridView.class);
    target.index_favorite_product_lv = Utils.findRequiredViewAsType(source, R.id.index_favorite_product_lv, "field 'index_favorite_product_lv'", GridView.class);
    target.mPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.index_more_product_btn, "method 'moreProduct'");
    moreProductView = view;
    // DebouncingOnClickListener coalesces rapid repeat taps, so a quick double tap calls
    // moreProduct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_select_address_ll, "method 'jumpToLocation'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_search_edittext, "method 'jumpToSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_goods_upgrade_ll, "method 'jumpToUpgrade'");
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToUpgrade();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Guards against a second unbind: target is nulled just below, so calling again throws instead
    // of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds the old view hierarchy
    // once the bindings are cleared.
    target.marqueeView = null;
    target.convenientBanner = null;
    target.index_goods_category_gv = null;
    target.index_goods_grouping_lv = null;
    target.index_hot_goods_lv = null;
    target.index_favorite_product_lv = null;
    target.mPullRefreshScrollView = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the fragment reachable from the views.
    moreProductView.setOnClickListener(null);
    moreProductView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
