/*
 * Push packet type codes written into the header: login is 4096 and keepalive is 4098.
 */
package com.mirovik.sdaccountkey.push.model;

public enum MessageType {
	MSG_TYPE_LOGIN(4096), MSG_TYPE_KEEPALIVE(MSG_TYPE_LOGIN.getCode() + 2);

	private int code;

	private MessageType(int enumCode) {
		this.code = enumCode;
	}

	public int getCode() {
		return this.code;
	}
}
