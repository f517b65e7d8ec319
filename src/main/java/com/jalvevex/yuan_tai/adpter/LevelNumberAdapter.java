/*
 * Adapter for a page of recommended members that fills nickname, mobile and registration time into
 * item_level_number rows. Each field is shown as the server string, with no formatting.
 */
package com.jalvevex.yuan_tai.adpter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.bean.RecommendNumberDetailBean;

import java.util.List;

/**
 * 推荐成员列表适配器
 */
public class LevelNumberAdapter extends BaseListAdapter<RecommendNumberDetailBean.DataEntity.BodyEntity> {

	public LevelNumberAdapter(Context context, List<RecommendNumberDetailBean.DataEntity.BodyEntity> listData) {
		// Rows use a member-specific layout, unlike the home adapters.
		super(context, listData, R.layout.item_level_number);
	}

	@Override
	protected void bindView(View view, RecommendNumberDetailBean.DataEntity.BodyEntity item) {
		((TextView) view.findViewById(R.id.item_level_name_tv)).setText(item.getNickname()); //昵称
		((TextView) view.findViewById(R.id.item_level_mobile_tv)).setText(item.getMobile()); //手机
		((TextView) view.findViewById(R.id.item_level_time_tv)).setText(item.getCreate_time()); //注册时间
	}
}
