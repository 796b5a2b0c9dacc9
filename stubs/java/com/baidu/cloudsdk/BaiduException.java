// Stand-in for the Baidu social share SDK's BaiduException: the error its listeners receive.
package com.baidu.cloudsdk;

public class BaiduException extends Exception {
	private static final long serialVersionUID = 1L;

	public BaiduException(String message) {
		super(message);
	}
}
