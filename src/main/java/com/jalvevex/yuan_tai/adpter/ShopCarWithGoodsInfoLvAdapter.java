/*
 * Binds one shop's goods rows in the cart and keeps, per row, a count and a 0/1 selection flag in
 * lists parallel to listData, reporting changes through EventBus. Selection events are posted
 * while rows bind, not in the click handlers: a click, selectAll or cancelSelectAll raises
 * isPostMsg (a click also sets selectPosition), notifyDataSetChanged rebinds, matching rows post
 * EVENT_GOODS_BEAN_ADD or EVENT_GOODS_BEAN_SUB, and the last row's bind resets both. The parent
 * shop adapter sets isBeforeSelect before calling selectAll or cancelSelectAll. The count buttons
 * post EVENT_GOODS_NUM_ADD or EVENT_GOODS_NUM_SUB, and isShowDelete swaps rows to their edit
 * layout.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.activity.interfaces.ItemMultClickListener;
import com.jalvevex.yuan_tai.bean.CountBean;
import com.jalvevex.yuan_tai.bean.EventBean;
import com.jalvevex.yuan_tai.bean.ShopCartBean;
import com.jalvevex.yuan_tai.util.DialogUtil;
import com.jalvevex.yuan_tai.util.LogsUtil;
import com.jalvevex.yuan_tai.util.ToastUtil;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表适配器
 */
public class ShopCarWithGoodsInfoLvAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater layoutInflater;
	/**
	 * The same list object the caller passed in, so addAll, removeItem and clearAll change the
	 * caller's list too.
	 */
	private List<ShopCartBean.DataEntity.DatasEntity> listData;
	/**
	 * Each row's shown count, filled from each item's stored count; the count buttons update it
	 * together with the item.
	 */
	private List<Integer> countList = new ArrayList<Integer>();
	/**
	 * One flag per row, 1 selected and 0 not.
	 */
	private List<Integer> selectList = new ArrayList<Integer>();
	private ItemMultClickListener mItemClickListener;
	/**
	 * Set by the shop adapter. When it is true, isPostMsg is up and no row was clicked, every row
	 * that binds posts its ADD or SUB event.
	 */
	public Boolean isBeforeSelect = false;
	/**
	 * When true, every row shows the delete layout, where selection is neither drawn nor posted.
	 */
	private Boolean isShowDelete = false;
	/**
	 * Up means the coming binds may post selection events; it is lowered by the clicked row's post
	 * or by the last row's bind.
	 */
	private Boolean isPostMsg = false;
	/**
	 * Index of the clicked row still waiting to post its event, or -1 when none is.
	 */
	private int selectPosition = -1;

	public ShopCarWithGoodsInfoLvAdapter(Context context,
			List<ShopCartBean.DataEntity.DatasEntity> listData) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = listData;
		initCountList(listData);
		initSelect(listData);
	}

	/**
	 * Copies each item's stored count, so shown counts start from the data rather than from any
	 * view.
	 */
	private void initCountList(List<ShopCartBean.DataEntity.DatasEntity> list) {
		for (int i = 0; i < list.size(); i++) {
			countList.add(list.get(i).getCount());
		}
	}

	/**
	 * Counts and 0 flags are appended before the items, so the three lists end up the same length.
	 */
	public void addAll(List<ShopCartBean.DataEntity.DatasEntity> list) {
		initCountList(list);
		initSelect(list);
		listData.addAll(list);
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
	private void initSelect(List<ShopCartBean.DataEntity.DatasEntity> list) {
		// Appends an unselected (0) entry for each added row; earlier rows keep theirs.
		for (int i = 0; i < list.size(); i++) {
			selectList.add(0);
		}
	}

	/**
	 * With isBeforeSelect true, the rebind that follows posts an ADD event for every row; with it
	 * false, no row posts.
	 */
	public void selectAll() {
		isPostMsg = true;
		for (int i = 0; i < selectList.size(); i++) {
			selectList.set(i, 1);
		}
		notifyDataSetChanged();
	}

	public void cancelSelectAll() {
		isPostMsg = true;
		for (int i = 0; i < selectList.size(); i++) {
			selectList.set(i, 0);
		}
		notifyDataSetChanged();
	}

	/**
	 * Resets every flag to startvalue, sized to listData. It neither raises isPostMsg nor calls
	 * notifyDataSetChanged, so the rows change only on their next bind.
	 */
	public void initSelect(int startvalue) {
		selectList.clear();
		for (int i = 0; i < listData.size(); i++) {
			selectList.add(startvalue);
		}
	}

	/**
	 * Empties the three lists together; listData is the caller's list, so that goods list is
	 * emptied too.
	 */
	public void clearAll() {
		listData.clear();
		countList.clear();
		selectList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Removes the row from all three lists at once, so later rows shift down by one and stay
	 * aligned. An index outside the list throws IndexOutOfBoundsException.
	 */
	public void removeItem(int position) {
		listData.remove(position);
		countList.remove(position);
		selectList.remove(position);
		notifyDataSetChanged();
	}

	/**
	 * Rebinds every row in the edit or normal layout.
	 */
	public void isShowDelete(Boolean isShow) {
		this.isShowDelete = isShow;
		notifyDataSetChanged();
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

		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_shopcar_goods, null);
			holder.item_goods_select_linear = (LinearLayout) convertView.findViewById(R.id.item_goods_select_linear);
			holder.item_goods_select_tv = (TextView) convertView.findViewById(R.id.item_goods_select_tv);
			holder.item_goods_pic_iv = (ImageView) convertView.findViewById(R.id.item_goods_pic_iv);
			holder.item_delete_linear = (LinearLayout) convertView.findViewById(R.id.item_delete_linear);
			holder.item_showinfo_linear = (LinearLayout) convertView.findViewById(R.id.item_showinfo_linear);
			holder.item_goods_name_tv = (TextView) convertView.findViewById(R.id.item_goods_name_tv);
			holder.item_goods_descrip_tv = (TextView) convertView.findViewById(R.id.item_goods_descrip_tv);
			holder.item_goods_ratingbar = (RatingBar) convertView.findViewById(R.id.item_goods_ratingbar);
			holder.item_goods_ratingbar_tv = (TextView) convertView.findViewById(R.id.item_goods_ratingbar_tv);
			holder.item_goods_lable_tv = (TextView) convertView.findViewById(R.id.item_goods_lable_tv);
			holder.item_goods_price_tv = (TextView) convertView.findViewById(R.id.item_goods_price_tv);
			holder.item_goods_attr_tv = (TextView) convertView.findViewById(R.id.item_goods_attr_tv);
			holder.item_goods_sub_rl = (RelativeLayout) convertView.findViewById(R.id.item_goods_sub_rl);
			holder.item_goods_sum_tv = (TextView) convertView.findViewById(R.id.item_goods_sum_tv);
			holder.item_goods_add_rl = (RelativeLayout) convertView.findViewById(R.id.item_goods_add_rl);
			holder.item_delete_confirm_linear = (LinearLayout) convertView.findViewById(R.id.item_delete_confirm_linear);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String url = listData.get(position).getImg();
		// Null becomes "", so the loader always gets a string, and the options below show
		// icon_defualt_null for an empty uri.
		url = TextUtils.isEmpty(url) ? "" : url;
		Log.i("url", "url=" + url);
		// Built anew on each bind. It uses the same placeholder for loading, an empty uri and
		// failure, caches in memory and on disc, resets the view before each load, and uses a
		// corner radius of 0.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_defualt_null) //设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.icon_defualt_null)//设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.icon_defualt_null) //设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)//设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
				.resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
				.displayer(new RoundedBitmapDisplayer(0))// 可以设置圆角图片
				.build();//构建完成
		ImageLoader.getInstance().displayImage(url, holder.item_goods_pic_iv, options);

		/****************
		 * Data
		 ***********************/
		/**
		 * 根据是否需要编辑来显示控件
		 */
		if (isShowDelete) {
			holder.item_delete_linear.setVisibility(View.VISIBLE);
			holder.item_showinfo_linear.setVisibility(View.GONE);
			holder.item_goods_sum_tv.setText(String.valueOf(countList.get(position)) + ""); //数量
		} else {
			holder.item_delete_linear.setVisibility(View.GONE);
			holder.item_showinfo_linear.setVisibility(View.VISIBLE);
			holder.item_goods_name_tv.setText(listData.get(position).getTitle()); //名称
			// The mark goes through its string form into a float; a mark whose text is not a
			// number makes parseFloat throw NumberFormatException.
			holder.item_goods_ratingbar.setRating(Float.parseFloat(listData.get(position).getMark() + "")); //评分
			holder.item_goods_ratingbar_tv.setText(listData.get(position).getMark() + "分");
			holder.item_goods_sum_tv.setText(String.valueOf(countList.get(position)) + ""); //数量
			holder.item_goods_price_tv.setText(listData.get(position).getPrice() + "");
			holder.item_goods_attr_tv.setText(listData.get(position).getSpeces() + "");

			Log.i("TTSS",isBeforeSelect+"-"+isPostMsg+"=>选中条目Id="+listData.get(position).getId()+",单个ID:"+selectPosition+",显示数量:"+holder.item_goods_sum_tv.getText().toString()+",名称:"+listData.get(position).getTitle());

			// Example with 4 rows where row 2 was selected and is clicked: selectPosition is 2, so
			// rows 0 and 1 post nothing, row 2 (now 0) posts SUB and clears both flags, and row 3
			// posts nothing. After selectAll with isBeforeSelect true, selectPosition is -1, so
			// rows 0 to 3 each post ADD.
			if (selectList.get(position) == 1) {
				// In the bulk case every row posts and isPostMsg stays up until the last row
				// binds.
				if (isBeforeSelect && isPostMsg && selectPosition == -1) {
					LogsUtil.normal("EVENT_GOODS_BEAN_ADD..1="+listData.get(position).getId());
					EventBus.getDefault().post(new EventBean("EVENT_GOODS_BEAN_ADD", listData.get(position)));
				} else {
					// Only the clicked row posts, and it then lowers the flags so that rows bound
					// after it post nothing.
					if (position == selectPosition) {
						LogsUtil.normal("EVENT_GOODS_BEAN_ADD..2="+listData.get(position).getId());
						EventBus.getDefault().post(new EventBean("EVENT_GOODS_BEAN_ADD", listData.get(position)));
						isPostMsg = false;
						selectPosition = -1;
					}
				}
				holder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_selected_orange);

			} else {
				if (isBeforeSelect && isPostMsg && selectPosition == -1) {
					LogsUtil.normal("EVENT_GOODS_BEAN_SUB..1="+listData.get(position).getId());
					EventBus.getDefault().post(new EventBean("EVENT_GOODS_BEAN_SUB", listData.get(position)));
				} else {
					if (position == selectPosition) {
						LogsUtil.normal("EVENT_GOODS_BEAN_SUB..2="+listData.get(position).getId());
						EventBus.getDefault().post(new EventBean("EVENT_GOODS_BEAN_SUB", listData.get(position)));
						isPostMsg = false;
						selectPosition = -1;
					}
				}
				holder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_select_normal);
			}
		}
		// A clicked row resets these once it has posted, so no later bind posts it again; after a
		// select-all or cancel-all they reset when the last row binds.
		if (position == getCount() - 1) {
			isPostMsg = false;
			selectPosition = -1;
		}


		/****************
		 * Event
		 ***********************/
		holder.item_goods_select_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// notifyDataSetChanged at the end rebinds the rows, and this row posts its ADD or
				// SUB event as it binds.
				isPostMsg = true;
				selectPosition = position;
				// The flag and icon change at once; the event itself waits for the rebind.
				if (selectList.get(position) == 1) {
					Log.i("TEST", "点击取消Id="+listData.get(position).getId()+",原始数量:"+listData.get(position).getCount()+",显示数量:"+holder.item_goods_sum_tv.getText().toString()+",名称:"+listData.get(position).getTitle());
					selectList.set(position, 0);
					holder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_select_normal);

				} else {
					Log.i("TEST", "点击选中Id="+listData.get(position).getId()+",原始数量:"+listData.get(position).getCount()+",显示数量:"+holder.item_goods_sum_tv.getText().toString()+",名称:"+listData.get(position).getTitle());
					selectList.set(position, 1);
					holder.item_goods_select_tv.setBackgroundResource(R.drawable.icon_selected_orange);

				}
				notifyDataSetChanged();
			}

		});

		/**
		 * -加减控件
		 */
		holder.item_goods_sub_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the count from the shown text, not from countList. Example: 3 becomes 2
				// and 2 becomes 1, while 1 stays 1 with a toast; even then the count is saved and
				// EVENT_GOODS_NUM_SUB is posted with 1.
				int num = Integer.parseInt(holder.item_goods_sum_tv.getText().toString().trim());
				if (num > 2) {
					num--;
				} else if (num == 2) {
					num = 1;
				} else if (num == 1) {
					ToastUtil.DisplayToast(mContext, "数量不能再少了哦~~");
				}

				// countList and the item are both updated, so a later bind and the data show the
				// same count.
				countList.set(position, num);//存入集合中
				holder.item_goods_sum_tv.setText("" + num);
				listData.get(position).setCount(num); //更新数据
				EventBus.getDefault().post(new EventBean("EVENT_GOODS_NUM_SUB", new CountBean(listData.get(position).getId(), num)));
			}
		});

		holder.item_goods_add_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is no upper limit: the shown count plus one is saved and posted with the
				// item id.
				int num = Integer.parseInt(holder.item_goods_sum_tv.getText().toString().trim());
				num++;
				countList.set(position, num);//存入集合中
				holder.item_goods_sum_tv.setText("" + num);
				listData.get(position).setCount(num); //更新数据
				EventBus.getDefault().post(new EventBean("EVENT_GOODS_NUM_ADD", new CountBean(listData.get(position).getId(), num)));

			}
		});

		/**
		 * 删除
		 */
		holder.item_delete_confirm_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only opens the dialog, handing it the key EVENT_CONFIRM_DELETE_ORDER and the
				// item id as a string; this handler removes nothing from the lists.
				DialogUtil.showDeleteDialog(mContext, "温馨提示", "确认删除该商品?", "EVENT_CONFIRM_DELETE_ORDER", listData.get(position).getId() + "");
			}
		});

		return convertView;
	}

	/**
	 * Stored as the row view's tag. Because it is a non-static inner class, each holder keeps a
	 * reference to this adapter.
	 */
	public class ViewHolder {
		public LinearLayout item_goods_select_linear;
		public TextView item_goods_select_tv;
		public ImageView item_goods_pic_iv;
		public LinearLayout item_delete_linear;
		public LinearLayout item_showinfo_linear;
		public TextView item_goods_name_tv;
		public TextView item_goods_descrip_tv;
		public RatingBar item_goods_ratingbar;
		public TextView item_goods_ratingbar_tv;
		public TextView item_goods_lable_tv;
		public TextView item_goods_price_tv;
		public TextView item_goods_attr_tv;
		public RelativeLayout item_goods_sub_rl;
		public TextView item_goods_sum_tv;
		public RelativeLayout item_goods_add_rl;
		public LinearLayout item_delete_confirm_linear;
	}
}
