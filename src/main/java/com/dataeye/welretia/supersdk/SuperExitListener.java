package com.dataeye.welretia.supersdk;

/**
 * Receives the player's answer to the channel's exit prompt.
 */
public interface SuperExitListener {

	public void onExitComplete();

	public void onExitCancel();

}
