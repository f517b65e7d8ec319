/*
 * Adapter that shows one image per home goods group in the shared goods row layout.
 */
package com.jalvevex.yuan_tai.adpter;

import android.content.Context;
import android.view.View;

import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.bean.IndexGoodsBean;
import com.jalvevex.yuan_tai.bean.IndexGroupBean;

import java.util.List;

/**
 * 首页商品分组适配器: 每组一张图
 */
public class IndexGoodsGroupingLvAdapter extends BaseListAdapter<IndexGroupBean> {

	public IndexGoodsGroupingLvAdapter(Context context, List<IndexGroupBean> listData, List<List<IndexGoodsBean>> goodsList) {
		super(context, listData, R.layout.item_index_goods);
	}

	@Override
	protected void bindView(View view, IndexGroupBean item) {
		// Only the image is bound; the group's goods_id is not shown.
		displayImage(view, R.id.item_index_img_iv, item.getImg());
	}
}
