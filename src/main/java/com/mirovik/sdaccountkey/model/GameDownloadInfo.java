/*
 * Serializable holder with two separate groups of fields. One describes a game download: url,
 * package, name, progress, size, state, version code, type and paused. The other describes an
 * account: names, score, three lock flags, id, status, sndaId, account type and balance. The
 * groups share no field, and most accessors read or write one field directly. Each of the three
 * lock fields is reached by several setter and getter names, and the account name is derived from
 * displayName with sndaId as the fallback.
 */
package com.mirovik.sdaccountkey.model;

import java.io.Serializable;

public class GameDownloadInfo implements Serializable {

	private String downloadUrl;
	private String packageName;
	private String gameName;
	/**
	 * progress, size, state and versionCode start at -1 rather than 0, so a reader sees -1 until a
	 * setter runs, which stays distinct from a real 0.
	 */
	private int progress = -1;
	private int size = -1;
	private int state = -1;
	private int versionCode = -1;
	private int type = 0;
	private boolean paused = false;

	// 账号：显示名、昵称、安全评分，账号锁（服务器的锁类型1登录锁、2静态密码锁、3点券锁，1为锁定）
	private String displayName;
	private String nickName;
	private int score;
	private int loginLock;
	private int staticPwdLock;
	private int consumeLock;
	private int id;
	private int status;
	private String humanClass;
	private String phoneNumber;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getLoginLock() {
		return loginLock;
	}

	public void setLoginLock(int loginLock) {
		this.loginLock = loginLock;
	}

	public int getStaticPwdLock() {
		return staticPwdLock;
	}

	public void setStaticPwdLock(int staticPwdLock) {
		this.staticPwdLock = staticPwdLock;
	}

	public int getConsumeLock() {
		return consumeLock;
	}

	public void setConsumeLock(int consumeLock) {
		this.consumeLock = consumeLock;
	}

	/**
	 * setLock1Flag, setFlag1 and setLoginLock all write loginLock. The Lock2/Flag2 and Lock3/Flag3
	 * forms write staticPwdLock and consumeLock in the same way, so these setters overwrite each
	 * other.
	 */
	public void setLock1Flag(int flag) {
		loginLock = flag;
	}

	public void setLock2Flag(int flag) {
		staticPwdLock = flag;
	}

	public void setLock3Flag(int flag) {
		consumeLock = flag;
	}

	public int getFlag1() {
		return loginLock;
	}

	public void setFlag1(int flag) {
		loginLock = flag;
	}

	public void setFlag1(String flag) {
		// Integer.parseInt does not trim, so "1" stores 1 while null, "" or " 1" throw
		// NumberFormatException and leave loginLock unchanged.
		loginLock = Integer.parseInt(flag);
	}

	public int getFlag2() {
		return staticPwdLock;
	}

	public void setFlag2(int flag) {
		staticPwdLock = flag;
	}

	public void setFlag2(String flag) {
		// Same parsing as setFlag1(String): non-numeric text throws and staticPwdLock keeps its
		// old value.
		staticPwdLock = Integer.parseInt(flag);
	}

	public int getFlag3() {
		return consumeLock;
	}

	public void setFlag3(int flag) {
		consumeLock = flag;
	}

	public int getFirstLockFlag() {
		// Returns loginLock, the same field that getFlag1 and getLoginLock return.
		return loginLock;
	}

	public int getSecondLockFlag() {
		// Reads consumeLock, the field that getFlag3 and getConsumeLock return, not staticPwdLock.
		return consumeLock;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setHumanClass(String humanClass) {
		this.humanClass = humanClass;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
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
	private String accountType;
	private int balance;

	public String getSndaId() {
		return sndaId;
	}

	public void setSndaId(String sndaId) {
		this.sndaId = sndaId;
	}

	// 账号名即显示名（服务器返回的displayName）；只存了ID的账号（手机号注册缓存的列表）显示其ID
	public String getAccountName() {
		// Only a null displayName falls back to sndaId; an empty displayName "" is returned as it
		// is. Example: displayName null and sndaId "abc" gives "abc".
		return displayName != null ? displayName : sndaId;
	}

	public String getTitle() {
		// Returns the same value as getAccountName, so setAccountName and setDisplayName also
		// change the title.
		return getAccountName();
	}

	public void setAccountName(String accountName) {
		// Writes displayName, the same field that setDisplayName writes. Passing null makes
		// getAccountName fall back to sndaId.
		this.displayName = accountName;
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
}
