/*
 * Shopping cart screen grouped by shop, keeping a running total of the selected goods. onCreate
 * registers with EventBus, builds the shop adapter and, if a user is stored, requests the cart. In
 * getResult, type 239 rebuilds the shop and goods lists and resets the selection, 240 reloads the
 * cart, and 405 shows a failure toast. Row adapters post EventBean events for select, deselect,
 * quantity change and delete, which either edit mSelectedGoods or call the server. Every change
 * ends in updateTotal, which recomputes the total from mSelectedGoods.
 */
package com.jalvevex.yuan_tai.activity.shopcar;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.activity.base.BaseFragmentActivity;
import com.jalvevex.yuan_tai.activity.interfaces.ItemMultClickListener;
import com.jalvevex.yuan_tai.adpter.ShopCarLvAdapter;
import com.jalvevex.yuan_tai.adpter.ShopCarWithGoodsInfoLvAdapter;
import com.jalvevex.yuan_tai.bean.CountBean;
import com.jalvevex.yuan_tai.bean.EventBean;
import com.jalvevex.yuan_tai.bean.ShopBean;
import com.jalvevex.yuan_tai.bean.ShopCartBean;
import com.jalvevex.yuan_tai.bean.User;
import com.jalvevex.yuan_tai.network.AppClient;
import com.jalvevex.yuan_tai.util.SharePreferenceUtils;
import com.jalvevex.yuan_tai.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 购物车: 按店铺列出商品, 选中商品的合计随选择和数量变化
 */
public class ShopCarActivity extends BaseFragmentActivity {

    private TextView mSelectAllTv;
    private TextView mTotalTv;
    private ShopCarLvAdapter mAdapter;
    private User mUser;
    /**
     * Toggled only by the select-all button; individual selections don't change it.
     */
    private boolean mIsSelectAll = false;
    // 选中的商品, 以购物车ID为键
    private Map<Integer, ShopCartBean.DataEntity.DatasEntity> mSelectedGoods = new LinkedHashMap<>();
    // 处于删除状态的店铺商品列表
    private Set<ShopCarWithGoodsInfoLvAdapter> mDeleteShown = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        // Registered here and unregistered in onDestroy; between those calls, onEventMainThread
        // receives the row events on the main thread.
        EventBus.getDefault().register(this);
        // Must run before setBaseTitle, which uses the title view found here.
        initBaseView();
        setBaseTitle("购物车", View.VISIBLE);
        findViewById(R.id.top_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSelectAllTv = (TextView) findViewById(R.id.shopcar_select_all_tv);
        mTotalTv = (TextView) findViewById(R.id.shopcar_total_tv);
        // Both lists start empty and are filled by addAll once the cart reply arrives.
        mAdapter = new ShopCarLvAdapter(this, new ArrayList<ShopBean.DataEntity.DatasEntity>(),
                new ArrayList<List<ShopCartBean.DataEntity.DatasEntity>>());
        final ListView shopLv = (ListView) findViewById(R.id.shopcar_lv);
        shopLv.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            // 编辑(0)及店铺位置: 该店的商品切换到删除状态, 再点切换回来
            @Override
            public void onItemSubViewClick(int subViewId, int position) {
                // getChildAt takes an index among the visible children, so the adapter position is
                // shifted by the first visible position; for example, position 5 with first
                // visible 3 gives child 2.
                View row = shopLv.getChildAt(position - shopLv.getFirstVisiblePosition());
                // The row's ViewHolder holds the nested goods list, and its per-shop goods adapter
                // is used as the key of the toggle.
                ShopCarWithGoodsInfoLvAdapter goods = (ShopCarWithGoodsInfoLvAdapter)
                        ((ShopCarLvAdapter.ViewHolder) row.getTag()).item_shop_lv.getAdapter();
                // Set.add returns false when the adapter is already present, so this one call
                // decides the new state: the first tap adds the adapter and shows delete, and the
                // second tap removes it and hides delete.
                boolean show = mDeleteShown.add(goods);
                if (!show) {
                    mDeleteShown.remove(goods);
                }
                goods.isShowDelete(show);
            }
        });
        mSelectAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsSelectAll = !mIsSelectAll;
                mSelectAllTv.setBackgroundResource(mIsSelectAll ? R.drawable.icon_selected_orange : R.drawable.icon_select_normal);
                // 商品列表只为显示出来的行发 ADD/SUB 事件, 全选时从所有店铺的商品取选中项
                if (mIsSelectAll) {
                    // selectAll updates the checked state in the row adapters, while
                    // mSelectedGoods is filled here from every shop's goods, including rows never
                    // shown.
                    mAdapter.selectAll();
                    for (List<ShopCartBean.DataEntity.DatasEntity> shopGoods : mAdapter.getListInfo()) {
                        for (ShopCartBean.DataEntity.DatasEntity item : shopGoods) {
                            // Keyed by cart id, so items already selected are overwritten rather
                            // than duplicated.
                            mSelectedGoods.put(item.getId(), item);
                        }
                    }
                } else {
                    mAdapter.cancelSelectAll();
                    // Deselecting all empties the map, so the total drops to 0.00.
                    mSelectedGoods.clear();
                }
                updateTotal();
            }
        });
        // With no stored user nothing is requested and the list stays empty.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        if (mUser != null) {
            // Its reply is the ShopBean parsed in the type 239 branch.
            AppClient.getShopCarList(mUser.getmId(), mUser.getmToken(), 1, 100, this);
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == 239) {
            try {
                ShopBean shopBean = new Gson().fromJson(result, ShopBean.class);
                List<List<ShopCartBean.DataEntity.DatasEntity>> goods = new ArrayList<>();
                // Builds one goods list per shop in the same order as the shops, so index i of
                // both lists refers to the same shop.
                for (int i = 0; i < shopBean.getData().getDatas().size(); i++) {
                    goods.add(shopBean.getData().getDatas().get(i).getGoods());
                }
                // The old selections and delete states refer to the previous items and adapters,
                // so they are dropped before the new data is added; the total then shows 0.00
                // until items are selected again.
                mSelectedGoods.clear();
                mDeleteShown.clear();
                mAdapter.clearAll();
                mAdapter.addAll(shopBean.getData().getDatas(), goods);
                updateTotal();
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        } else if (type == 240) {
            // 删除后重新加载, 合计重新计算
            AppClient.getShopCarList(mUser.getmId(), mUser.getmToken(), 1, 100, this);
        } else if (type == 405) {
            ToastUtil.DisplayToast(this, "操作失败!");
        }
    }

    /**
     * EventBus calls this on the main thread for each posted EventBean, and the event name picks
     * the action.
     */
    public void onEventMainThread(EventBean event) {
        if ("EVENT_GOODS_BEAN_ADD".equals(event.getName())) {
            ShopCartBean.DataEntity.DatasEntity item = (ShopCartBean.DataEntity.DatasEntity) event.getObj();
            // Put by cart id, so selecting the same item twice keeps one entry.
            mSelectedGoods.put(item.getId(), item);
        } else if ("EVENT_GOODS_BEAN_SUB".equals(event.getName())) {
            // Removes by id; removing an item that is not selected changes nothing.
            mSelectedGoods.remove(((ShopCartBean.DataEntity.DatasEntity) event.getObj()).getId());
        } else if ("EVENT_GOODS_NUM_ADD".equals(event.getName()) || "EVENT_GOODS_NUM_SUB".equals(event.getName())) {
            // 数量已写入商品, 同步到服务器
            AppClient.postUpdateGoodsNum(mUser.getmId(), mUser.getmToken(),
                    Collections.singletonList((CountBean) event.getObj()), this);
        } else if ("EVENT_CONFIRM_DELETE_ORDER".equals(event.getName())) {
            // The event object is taken as the cart id string to delete, and a type 240 reply then
            // triggers a reload.
            AppClient.postDelFromShopCart(mUser.getmId(), mUser.getmToken(), (String) event.getObj(), this);
        }
        // Runs for every event, including unrelated names, so the total follows the quantity
        // changes written into selected items.
        updateTotal();
    }

    // 合计 = 选中商品的单价 x 数量
    private void updateTotal() {
        // For example, price 12.5 × count 2 plus price 3.0 × count 1 gives 28.00.
        double total = 0;
        for (ShopCartBean.DataEntity.DatasEntity item : mSelectedGoods.values()) {
            total += item.getPrice() * item.getCount();
        }
        // %.2f rounds to two decimals, and String.format uses the default locale, which may change
        // the decimal separator.
        mTotalTv.setText(String.format("合计:¥%.2f", total));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
