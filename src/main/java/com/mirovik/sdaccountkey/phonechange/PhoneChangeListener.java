package com.mirovik.sdaccountkey.phonechange;

public interface PhoneChangeListener {
	/**
	 * @param errno
	 *            (0,成功；非0，错误码)
	 * @param msg
	 *            错误消息
	 * @param promptMsg
	 *            提示消息（仅在成功时返回）
	 */
	public void onPhoneChanged(int errno, String msg, String promptMsg);
}
