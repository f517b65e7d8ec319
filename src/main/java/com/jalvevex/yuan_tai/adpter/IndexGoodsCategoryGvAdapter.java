/*
 * Adapter that shows each home category's name in the shared goods row layout; only the title view
 * is set, so the image and price views stay as the layout defines them.
 */
package com.jalvevex.yuan_tai.adpter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.bean.IndexGoodsCategoryBean;

import java.util.List;

/**
 * 首页商品分类适配器
 */
public class IndexGoodsCategoryGvAdapter extends BaseListAdapter<IndexGoodsCategoryBean.DataEntity> {

	public IndexGoodsCategoryGvAdapter(Context context, List<IndexGoodsCategoryBean.DataEntity> listData) {
		super(context, listData, R.layout.item_index_goods);
	}

	@Override
	protected void bindView(View view, IndexGoodsCategoryBean.DataEntity item) {
		((TextView) view.findViewById(R.id.item_index_title_tv)).setText(item.getName());
	}
}
