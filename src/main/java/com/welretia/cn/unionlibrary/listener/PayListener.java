/*
 * Reports a purchase's outcome: success flag, pay index, error text.
 */
package com.welretia.cn.unionlibrary.listener;

public interface PayListener {

	public void payResult(boolean isSuccess, int payIndex, String errMsg);

}
