package com.welretia.cn.unionlibrary.listener;

/**
 * Receives the player's answer to the exit prompt.
 */
public interface ExitListener {

	public void onExitComplete();

	public void onExitCancel();

}
