package com.dataeye.welretia.supersdk;

/**
 * Receives the outcome of a channel login: the signed-in account, an error text, or a cancel.
 */
public interface SuperLoginListener {

	public void onError(String errorMsg);

	public void onComplete(SuperAccount account);

	public void onCancel();

}
