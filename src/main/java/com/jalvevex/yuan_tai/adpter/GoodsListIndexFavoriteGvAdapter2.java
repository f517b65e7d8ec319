/*
 * Binds a goods list entry to the home row layout: the image from its url, the title, and the
 * price with a yuan sign in front, so "25.00" shows as "¥25.00".
 */
package com.jalvevex.yuan_tai.adpter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.bean.GoodsCategoryBean;

import java.util.List;

/**
 * 首页猜你喜欢(精品)适配器
 */
public class GoodsListIndexFavoriteGvAdapter2 extends BaseListAdapter<GoodsCategoryBean.DataEntity.DatasEntity> {

	/**
	 * @param type 1: 首页样式
	 */
	public GoodsListIndexFavoriteGvAdapter2(Context context, List<GoodsCategoryBean.DataEntity.DatasEntity> listData, int type) {
		super(context, listData, R.layout.item_index_goods);
	}

	@Override
	protected void bindView(View view, GoodsCategoryBean.DataEntity.DatasEntity item) {
		// The price is a string, so it is shown exactly as sent, with no number formatting.
		displayImage(view, R.id.item_index_img_iv, item.getImg());
		((TextView) view.findViewById(R.id.item_index_title_tv)).setText(item.getTitle());
		((TextView) view.findViewById(R.id.item_index_price_tv)).setText("¥" + item.getPrice());
	}
}
