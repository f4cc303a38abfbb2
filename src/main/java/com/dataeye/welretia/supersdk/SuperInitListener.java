package com.dataeye.welretia.supersdk;

/**
 * Receives the result of SuperSDK.onCreate: "0" on success, "-1" when the config is missing.
 */
public interface SuperInitListener {

	public void onComplete(String channelId);

}
