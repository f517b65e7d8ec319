/*
 * Read-only checkout data for one order, with remark and voucher. voucherMoney is a boxed Double,
 * so it can be null and must be checked before unboxing.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 购物车结算的单个订单
 */
public class CartCalcBean {

	private String orderId;
	private String remark;
	private Double voucherMoney; //优惠券金额
	private String voucherId;

	public String getOrderId() {
		return orderId;
	}

	public String getRemark() {
		return remark;
	}

	public Double getVoucherMoney() {
		return voucherMoney;
	}

	public String getVoucherId() {
		return voucherId;
	}
}
