package com.welretia.cn.unionlibrary.listener;

/**
 * Receives the result of game init: "0" on success, "-1" on failure.
 */
public interface InitListener {

	public void onComplete(String channelId);

}
