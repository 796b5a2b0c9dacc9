/*
 * Builds a bank card record from a JSON object and exposes its fields through plain getters and
 * setters. parse is the entry point, and it fills the record one field at a time through the
 * setters.
 */
package com.mirovik.sdaccountkey.model;

import android.util.Log;

import org.json.JSONObject;

public class BankCardInfo {
	private static final String TAG = BankCardInfo.class.getSimpleName();
	
	private String bankName;
	private String cardType;
	private String cardNo;
	private String bankCode;
	private String bankIcon;
	
	/**
	 * Reads BankName, BankCardType, CardNo and BankCode in that order with getString, which throws
	 * when a key is missing. The catch takes any Exception, so a failure, even a null json, is
	 * logged and the partly filled record is still returned. For example, a missing CardNo leaves
	 * cardNo and bankCode null while bankName and cardType stay set.
	 */
	public static BankCardInfo parse(JSONObject json) {
		BankCardInfo result = new BankCardInfo();
		try {
			result.setBankName(json.getString("BankName"));
			result.setCardType(json.getString("BankCardType"));
			result.setCardNo(json.getString("CardNo"));
			result.setBankCode(json.getString("BankCode"));
		} catch (Exception e) {
			Log.e(TAG, "parse json[" + json + "] exception: ", e);
		}
		
		return result;
	}
	
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getBankCode() {
		return bankCode;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public String getBankIcon() {
		return bankIcon;
	}
	
}
