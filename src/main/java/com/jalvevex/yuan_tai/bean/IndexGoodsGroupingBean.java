/*
 * Gson model of the home page reply, with three lists under data: carousel images with
 * descriptions, guess-you-like goods, and activity entries. guessYouLike reuses the entry type of
 * the paged goods list, so GoodsListIndexFavoriteGvAdapter2 can bind it directly. ActivityBean
 * entries feed IndexHotGoodsLvAdapter. Any list missing from the JSON stays null.
 */
package com.jalvevex.yuan_tai.bean;

import java.util.List;

/**
 * 首页展示(轮播图、猜你喜欢、活动)
 */
public class IndexGoodsGroupingBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		private List<HomeImgTopBean> homeImg_top; //轮播图
		private List<GoodsCategoryBean.DataEntity.DatasEntity> guessYouLike; //猜你喜欢, 同商品列表的条目
		private List<ActivityBean> activity; //活动

		public List<HomeImgTopBean> getHomeImg_top() {
			return homeImg_top;
		}

		public List<GoodsCategoryBean.DataEntity.DatasEntity> getGuessYouLike() {
			return guessYouLike;
		}

		public List<ActivityBean> getActivity() {
			return activity;
		}

		public static class HomeImgTopBean {
			private String img;
			private String description;

			public String getImg() {
				return img;
			}

			public String getDescription() {
				return description;
			}
		}

		public static class ActivityBean {
			private int id;
			private String title;
			private String img;

			public int getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			public String getImg() {
				return img;
			}
		}
	}
}
