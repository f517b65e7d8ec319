/*
 * Adapter for home activity entries that shows each entry's image and title in the shared goods
 * row layout.
 */
package com.jalvevex.yuan_tai.adpter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.bean.IndexGoodsGroupingBean;

import java.util.List;

/**
 * 首页热门商品(活动)适配器
 */
public class IndexHotGoodsLvAdapter extends BaseListAdapter<IndexGoodsGroupingBean.DataBean.ActivityBean> {

	public IndexHotGoodsLvAdapter(Context context, List<IndexGoodsGroupingBean.DataBean.ActivityBean> listData) {
		super(context, listData, R.layout.item_index_goods);
	}

	@Override
	protected void bindView(View view, IndexGoodsGroupingBean.DataBean.ActivityBean item) {
		// The image loads asynchronously through ImageLoader, while the title is set at once.
		displayImage(view, R.id.item_index_img_iv, item.getImg());
		((TextView) view.findViewById(R.id.item_index_title_tv)).setText(item.getTitle());
	}
}
