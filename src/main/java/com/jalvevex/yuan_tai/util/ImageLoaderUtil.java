package com.jalvevex.yuan_tai.util;

import com.jalvevex.yuan_tai.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载配置
 */
public class ImageLoaderUtil {

	/**
	 * 加载中/地址为空/失败时显示默认图
	 */
	public static DisplayImageOptions mEmptyIconLoaderOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.icon_defualt_null)
			.showImageForEmptyUri(R.drawable.icon_defualt_null)
			.showImageOnFail(R.drawable.icon_defualt_null)
			.cacheInMemory(true)
			.build();
}
