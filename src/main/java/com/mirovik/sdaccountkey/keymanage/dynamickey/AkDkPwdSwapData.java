/*
 * Carries a dynamic password's length, type code and raw bytes, the value GetPassword returns to
 * the controller.
 */
package com.mirovik.sdaccountkey.keymanage.dynamickey;

/** 
* 实现与本地接口交换数据的类。
*/
public class AkDkPwdSwapData{
	public int pwdlen;
	public int danamicpwdType;
	public byte[] danamicpwd;
}
