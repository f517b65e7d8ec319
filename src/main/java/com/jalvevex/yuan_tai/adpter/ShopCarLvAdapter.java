/*
 * Binds the shopping cart's shop rows, each with its own nested goods list, and keeps a 0/1
 * selection flag per shop that drives select-all and cancel-all on that shop's goods adapter.
 * listData, infoData and selectList are parallel by position, and infoData holds each shop's goods
 * list, which is handed to a ShopCarWithGoodsInfoLvAdapter on the shop's first bind. selectAll and
 * cancelSelectAll raise isFromMainUI, so every shop bound afterwards lets its goods rows post ADD
 * or SUB events, until the last shop row binds and lowers it. Edit and shop-info taps go out
 * through the ItemMultClickListener.
 */
package com.jalvevex.yuan_tai.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.activity.interfaces.ItemMultClickListener;
import com.jalvevex.yuan_tai.bean.ShopBean;
import com.jalvevex.yuan_tai.bean.ShopCartBean;
import com.jalvevex.yuan_tai.util.ImageLoaderUtil;
import com.jalvevex.yuan_tai.util.LogsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车列表适配器
 */
public class ShopCarLvAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater layoutInflater;
	/**
	 * Shops by row position; infoData and selectList must hold an entry at each index used here.
	 */
	private List<ShopBean.DataEntity.DatasEntity> listData;
	private List<List<ShopCartBean.DataEntity.DatasEntity>> infoData;
	/**
	 * One flag per shop, 1 selected and 0 not, grown by initSelect and emptied by clearAll so its
	 * length follows listData.
	 */
	private List<Integer> selectList = new ArrayList<Integer>();
	/**
	 * Null until setItemClickListener is called, and the click handlers check for null, so taps do
	 * nothing before then.
	 */
	private ItemMultClickListener mItemClickListener;
	/**
	 * True from a selectAll or cancelSelectAll call until the row at the last position binds;
	 * getView copies it into each goods adapter's isBeforeSelect.
	 */
	private Boolean isFromMainUI = false;
	/**
	 * Each shop's goods adapter by position, kept across rebinds so single goods selections survive
	 * scrolling; select-all, cancel-all and clearAll drop them, so the next bind builds them anew.
	 */
	private Map<Integer, ShopCarWithGoodsInfoLvAdapter> goodsAdapters = new HashMap<Integer, ShopCarWithGoodsInfoLvAdapter>();


	/**
	 * Keeps the given lists themselves, so addAll and clearAll also change the caller's lists;
	 * every shop starts unselected.
	 */
	public ShopCarLvAdapter(Context context, List<ShopBean.DataEntity.DatasEntity> listData,List<List<ShopCartBean.DataEntity.DatasEntity>> infoData) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = listData;
		this.infoData = infoData;
		initSelect(this.listData);
	}

	/**
	 * The two lists are matched by index, so infoList needs one goods list for each shop in list.
	 * Only the new shops get flags, at 0, so earlier selections stay.
	 */
	public void addAll(List<ShopBean.DataEntity.DatasEntity> list,List<List<ShopCartBean.DataEntity.DatasEntity>> infoList) {
		listData.addAll(list);
        infoData.addAll(infoList);
		initSelect(list);
		notifyDataSetChanged();
	}

	public void setItemClickListener(ItemMultClickListener listener) {
		this.mItemClickListener = listener;
	}

	/**
	 * 初始化SelectList
	 *
	 * @param list
	 */
	private void initSelect(List<ShopBean.DataEntity.DatasEntity> list) {
		// Adds one 0 per shop in the given list, not per shop in listData, which is why addAll can
		// pass only the appended shops and still keep selectList aligned.
		for (int i = 0; i < list.size(); i++) {
			selectList.add(0);
		}
	}

	/**
	 * The shops flip to 1 and, because the cache is dropped, each shop's next bind builds a fresh
	 * goods adapter that runs its own selectAll.
	 */
	public void selectAll() {
		isFromMainUI = true;
		goodsAdapters.clear();
		for (int i = 0; i < selectList.size(); i++) {
			selectList.set(i, 1);
		}
		notifyDataSetChanged();
	}

	/**
	 * Same path as selectAll with every flag at 0, so the rebuilt goods adapters run
	 * cancelSelectAll instead.
	 */
	public void cancelSelectAll() {
		isFromMainUI = true;
		goodsAdapters.clear();
		for (int i = 0; i < selectList.size(); i++) {
			selectList.set(i, 0);
		}
		notifyDataSetChanged();
	}

	/**
	 * Empties all four collections together, so getCount returns 0 and no cached goods adapter is
	 * reused for a different shop at the same position.
	 */
	public void clearAll() {
		selectList.clear();
		listData.clear();
		infoData.clear();
		goodsAdapters.clear();
		notifyDataSetChanged();
	}


	/**
	 * Returns infoData itself, so changes made through it show up in this adapter; the size is
	 * only logged.
	 */
	public List<List<ShopCartBean.DataEntity.DatasEntity>> getListInfo() {
		LogsUtil.normal("size1="+infoData.size());
		return infoData;
	}

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A goods adapter is built on the shop's first bind. Its selection flags start all 0 and are
		// then set from this shop's flag below; a rebind reuses it, so the goods selection survives.
		ShopCarWithGoodsInfoLvAdapter kept = goodsAdapters.get(position);
		final ShopCarWithGoodsInfoLvAdapter adapter = kept != null ? kept : new ShopCarWithGoodsInfoLvAdapter(mContext, infoData.get(position));
		goodsAdapters.put(position, adapter);
		final ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_shopcar_lv, null);
			holder = new ViewHolder();
			holder.item_shop_select_linear = (LinearLayout) convertView.findViewById(R.id.item_shop_select_linear);
			holder.item_shop_select_tv = (TextView) convertView.findViewById(R.id.item_shop_select_tv);
			holder.item_shop_pic_iv = (ImageView) convertView.findViewById(R.id.item_shop_pic_iv);
			holder.item_shop_info_linear = (LinearLayout) convertView.findViewById(R.id.item_shop_info_linear);
			holder.item_shop_name_tv = (TextView) convertView.findViewById(R.id.item_shop_name_tv);
			holder.item_shop_address_tv = (TextView) convertView.findViewById(R.id.item_shop_address_tv);
			holder.item_shop_distance_tv = (TextView) convertView.findViewById(R.id.item_shop_distance_tv);
			holder.item_edit_linear = (LinearLayout) convertView.findViewById(R.id.item_edit_linear);
			holder.item_edit_tv = (TextView) convertView.findViewById(R.id.item_edit_tv);
			holder.item_shop_lv = (ListView) convertView.findViewById(R.id.item_shop_lv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		/****************
		 * Data
		 ***********************/
		String url = listData.get(position).getImg();
		url = TextUtils.isEmpty(url) ? "" : url;
		ImageLoader.getInstance().displayImage(url, holder.item_shop_pic_iv, ImageLoaderUtil.mEmptyIconLoaderOptions);
		holder.item_shop_name_tv.setText(listData.get(position).getShopname()); //名称
		holder.item_shop_address_tv.setText(listData.get(position).getAddress());	//地址
		// Set on every bind because a recycled row's nested ListView may still hold another shop's
		// goods adapter.
		holder.item_shop_lv.setAdapter(adapter);
		// On a new goods adapter the shop flag drives selectAll or cancelSelectAll. Either call sets
		// its isPostMsg, so when isBeforeSelect is true every goods row posts an ADD or SUB event
		// as it binds.
		if (selectList.get(position) == 1) {
			// Both branches copy isFromMainUI into isBeforeSelect. A kept adapter gets only this
			// and no further selectAll or cancelSelectAll, so the single goods picks made in it
			// stay.
			if (isFromMainUI) {
				adapter.isBeforeSelect = true;
			}else {
				adapter.isBeforeSelect = false;
			}
			holder.item_shop_select_tv.setBackgroundResource(R.drawable.icon_selected_orange_around);
			if (kept == null) {
				adapter.selectAll();
			}
		} else {
			if (isFromMainUI) {
				adapter.isBeforeSelect = true;
			} else {
				adapter.isBeforeSelect = false;
			}
			holder.item_shop_select_tv.setBackgroundResource(R.drawable.icon_select_normal);
			if (kept == null) {
				adapter.cancelSelectAll();
			}
		}
		//如果是最后一个，那么重新设置为false
		if (position == getCount() - 1) {
			// Example with 3 shops: after selectAll, rows 0, 1 and 2 bind with isFromMainUI true
			// and row 2 lowers it, so a later rebind of row 0 sets its goods adapter's
			// isBeforeSelect to false.
			isFromMainUI = false;
		}


		/****************
		 * Event
		 ***********************/
		holder.item_shop_select_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.isBeforeSelect = true;
				if (selectList.get(position) == 1) {
					selectList.set(position, 0);
					holder.item_shop_select_tv.setBackgroundResource(R.drawable.icon_select_normal);
					adapter.cancelSelectAll();
				} else {
					selectList.set(position, 1);
					holder.item_shop_select_tv.setBackgroundResource(R.drawable.icon_selected_orange_around);
					adapter.selectAll();
				}
			}
		});

		holder.item_edit_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					// An edit tap reports sub-view index 0 together with the shop position.
					mItemClickListener.onItemSubViewClick(0, position);
				}
			}
		});
		holder.item_shop_info_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					// Passes the info layout itself as the tapped view.
					mItemClickListener.onItemClick(holder.item_shop_info_linear, position);
				}
			}
		});

		return convertView;
	}

	/**
	 * Holds one row's looked-up views and is stored as the row view's tag, so a recycled row skips
	 * the findViewById calls.
	 */
	public static class ViewHolder {
		public LinearLayout item_shop_select_linear;
		public TextView item_shop_select_tv;
		public ImageView item_shop_pic_iv;
		public LinearLayout item_shop_info_linear;
		public TextView item_shop_name_tv;
		public TextView item_shop_address_tv;
		public TextView item_shop_distance_tv;
		public LinearLayout item_edit_linear;
		public TextView item_edit_tv;
		public ListView item_shop_lv;
	}

}
