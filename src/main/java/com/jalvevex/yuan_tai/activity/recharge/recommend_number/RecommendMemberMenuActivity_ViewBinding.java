/*
 * Connects RecommendMemberMenuActivity's view fields and click handlers to its layout, and undoes
 * this on unbind. The constructors look up five TextViews and three clickable views by id, and a
 * missing or mistyped view throws at once with the field or method name in the message. Each click
 * goes through a debouncing listener, so a second tap before the main thread's next posted run is
 * dropped. unbind clears the fields and listeners, and calling it twice throws.
 */
package com.jalvevex.yuan_tai.activity.recharge.recommend_number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.yuan_tai.R;

public class RecommendMemberMenuActivity_ViewBinding implements Unbinder {
  private RecommendMemberMenuActivity target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View cashBackRlView;
  private View rechargeRlView;
  private View topBackIvView;

  @UiThread
  public RecommendMemberMenuActivity_ViewBinding(RecommendMemberMenuActivity target) {
    // Binds against the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendMemberMenuActivity_ViewBinding(final RecommendMemberMenuActivity target,
      View source) {
    this.target = target;

    View view;
    target.account_balance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'account_balance'", TextView.class);
    target.account_my_balance = Utils.findRequiredViewAsType(source, R.id.account_my_balance, "field 'account_my_balance'", TextView.class);
    target.mine_recommend_balance = Utils.findRequiredViewAsType(source, R.id.mine_recommend_balance, "field 'mine_recommend_balance'", TextView.class);
    target.mine_cashback_balance = Utils.findRequiredViewAsType(source, R.id.mine_cashback_balance, "field 'mine_cashback_balance'", TextView.class);
    target.team_number_tv = Utils.findRequiredViewAsType(source, R.id.team_number_tv, "field 'team_number_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_back_rl, "method 'jumpToBalanceClick'");
    cashBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBalanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_rl, "method 'jumpToRechargeClick'");
    rechargeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToRechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_iv, "method 'topBack'");
    topBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMemberMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the check above and throws.
    this.target = null;

    target.account_balance = null;
    target.account_my_balance = null;
    target.mine_recommend_balance = null;
    target.mine_cashback_balance = null;
    target.team_number_tv = null;

    cashBackRlView.setOnClickListener(null);
    cashBackRlView = null;
    rechargeRlView.setOnClickListener(null);
    rechargeRlView = null;
    topBackIvView.setOnClickListener(null);
    topBackIvView = null;
  }
}
