/*
 * Gson model of the cart grouped by shop, where each shop has an image, name, address and its
 * goods list. ShopCarActivity copies each shop's goods, in order, into a parallel list for the
 * adapter, so shop i and goods list i stay aligned.
 */
package com.jalvevex.yuan_tai.bean;

import java.util.List;

/**
 * 购物车店铺列表
 */
public class ShopBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private List<DatasEntity> datas;

		public List<DatasEntity> getDatas() {
			return datas;
		}

		public static class DatasEntity {
			private String img;
			private String shopname;
			private String address;
			private List<ShopCartBean.DataEntity.DatasEntity> goods; //店铺下的商品

			public String getImg() {
				return img;
			}

			public String getShopname() {
				return shopname;
			}

			public String getAddress() {
				return address;
			}

			public List<ShopCartBean.DataEntity.DatasEntity> getGoods() {
				return goods;
			}
		}
	}
}
