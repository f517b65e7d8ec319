/*
 * Generic adapter for lists with a single row layout. It keeps the data list passed in, inflates a
 * row only when no recycled view is given, hands each item to the subclass's bindView, and routes
 * row taps to an optional ItemMultClickListener. addAll and clearAll change the list and refresh
 * the view.
 */
package com.jalvevex.yuan_tai.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalvevex.yuan_tai.activity.interfaces.ItemMultClickListener;
import com.jalvevex.yuan_tai.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 单一条目布局的列表适配器: 数据增删、条目点击, 子类只负责绑定数据
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context mContext;
	private LayoutInflater layoutInflater;
	/**
	 * The caller's list object is kept, not copied, so outside changes show after the next
	 * refresh.
	 */
	private List<T> listData;
	private int mLayoutId;
	private ItemMultClickListener mItemClickListener;

	public BaseListAdapter(Context context, List<T> listData, int layoutId) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = listData;
		this.mLayoutId = layoutId;
	}

	public void addAll(List<T> list) {
		listData.addAll(list);
		notifyDataSetChanged();
	}

	public void clearAll() {
		listData.clear();
		notifyDataSetChanged();
	}

	public void setItemClickListener(ItemMultClickListener listener) {
		this.mItemClickListener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent; recycled views skip this step and are only rebound below.
			convertView = layoutInflater.inflate(mLayoutId, null);
		}
		bindView(convertView, listData.get(position));
		// The listener is set on every call so that a recycled view reports its current position,
		// not the one it first showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	protected abstract void bindView(View view, T item);

	protected void displayImage(View view, int imageViewId, String url) {
		// Uses the shared empty-icon options from ImageLoaderUtil and needs the loader that
		// MyApplication initializes.
		ImageLoader.getInstance().displayImage(url, (ImageView) view.findViewById(imageViewId), ImageLoaderUtil.mEmptyIconLoaderOptions);
	}
}
