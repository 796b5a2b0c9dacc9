/*
 * Mutable holder of dynamic password settings that DynamicPwdKeyController fills from preferences
 * and reads when it generates a password; all its fields are public.
 */
package com.mirovik.sdaccountkey.keymanage.dynamickey;

/** 
* 管理动态密码模块信息
*/
public class DynamicPwdState {
	
	/**
	 * 是否开启了动态密码
	 */
	public boolean enabled = false;
	/**
	 * 当前序列号
	 */
	public String sn;
	/**
	 * 种子
	 */
	public String seed;
	/** 
	 * 动态密码类型。
	 */
	public int pwdType; //动态口令密钥类型。
	/**
	 * 校正信息中Flag标识。
	 */
	public boolean flagI;
	/**
	 * 时间差数值。
	 */
	public long timeSeconds;
	
	//预留数据
	public final String reserved1="";
	
	public final String reserved2="";
	
	public final String reserved3="";
}
