/*
 * Wires ReLevelCFragment to its inflated layout: the constructor looks up
 * fragment_myrecommend_list, requires a PullToRefreshListView there and stores it in mListView,
 * throwing if it is missing or of another type.
 */
package com.jalvevex.yuan_tai.activity.recharge.recommend_number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.yuan_tai.R;

public class ReLevelCFragment_ViewBinding implements Unbinder {
  private ReLevelCFragment target;

  @UiThread
  public ReLevelCFragment_ViewBinding(ReLevelCFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_myrecommend_list, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReLevelCFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
