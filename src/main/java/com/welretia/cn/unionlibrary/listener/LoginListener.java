package com.welretia.cn.unionlibrary.listener;

import com.dataeye.welretia.supersdk.SuperAccount;

/**
 * Receives the outcome of a login: the signed-in account, an error text, or a cancel.
 */
public interface LoginListener {

	public void onError(String errorMsg);

	public void onComplete(SuperAccount account);

	public void onCancel();

}
