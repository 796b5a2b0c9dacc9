package com.mirovik.sdaccountkey.model;

import java.io.Serializable;

/**
 * Download entry. progress, size, state and versionCode start at -1 until a setter runs, so check
 * for -1 before using them in arithmetic or as a percentage.
 */
public class GameDownloadInfo implements Serializable {

	private String downloadUrl;
	private String packageName;
	private String gameName;
	private int progress = -1;
	private int size = -1;
	private int state = -1;
	private int versionCode = -1;
	private int type = 0;
	private boolean paused = false;
	
	public String getDownloadUrl() {
		return downloadUrl;
	}
	
	public void setProgress(int progress) {
		this.progress = progress;
	}
	
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public void setSize(int size) {
		this.size = size;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public String getGameName() {
		return gameName;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	
	public int getProgress() {
		return progress;
	}
	
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	
	public int getSize() {
		return size;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getState() {
		return state;
	}
	
	public int getVersionCode() {
		return versionCode;
	}
	
	
	public int getType() {
		return type;
	}

	// 作为账号使用时的字段
	private String sndaId;
	private String accountName;
	private String accountType;
	private int balance;
	// 账号的锁定标志，账号列表（SndaIdPairList "sndaId:flag1:flag2"）中以文本给出
	private int flag1;
	private int flag2;

	public String getSndaId() {
		return sndaId;
	}

	public void setSndaId(String sndaId) {
		this.sndaId = sndaId;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setFlag1(String flag1) {
		this.flag1 = Integer.parseInt(flag1);
	}

	public void setFlag2(String flag2) {
		this.flag2 = Integer.parseInt(flag2);
	}
}
