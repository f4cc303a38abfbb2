package com.dataeye.welretia.supersdk;

/**
 * Receives a payment result: success flag, product index and error text.
 */
public interface SuperPayListener {
	
	/** 支付结果
	 * @param isSuccess 支付成功
	 * @param payIndex 商品索引
	 * @param errMsg  错误信息
	 */
	public void payResult(boolean isSuccess, int payIndex, String errMsg);

}
