/*
 * Serializable record used both for a post (content, author, avatar, image, link, view count, send
 * state, priority, tag, timestamp) and for a login record (account, app, ip, city, login type and
 * status flags). Derived getters turn the time into text or test codes: isOk checks status 1,
 * isLoginExpired checks errorCode -1000 and isAbnormal checks remoteLogin 1. Strings default to ""
 * and time defaults to null, and every time getter returns "" when time is null.
 */
package com.mirovik.sdaccountkey.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PostRecord implements Serializable {
	private static final String TAG = PostRecord.class.getSimpleName();
	
	private String content = "";
	private Date time = null;
	private int viewCount = 0;
	/**
	 * status has no initializer, so it starts at 0 and isOk stays false until setStatus(1) is
	 * called.
	 */
	private int status;
	private int errorCode = 0;
	private String authorName = "";
	private int type = 0;
	private String avatarUrl = "";
	private String nickname = "";
	private String imageUrl = "";
	private String link = "";
	private int sendState = 0;
	private int priority = 0;
	private String tag = "";
	private long timestamp = 0;
	// Login-record fields (LoginRecordApi fills them, the login log screens read them).
	private String id = "";
	private String accountId = "";
	private String displayAccount = "";
	private String appName = "";
	private String ip = "";
	private String city = "";
	private String cityCode = "";
	private int remoteLogin = 0;
	private int loginType = 0;
	private int loginStatus = 0;
	private int readStatus = 0;
	private int loginResultCode = 0;
	
	
	
	public String getTag() {
		return tag;
	}

	public void setSendState(int sendState) {
		this.sendState = sendState;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public int getPriority() {
		return priority;
	}
	
	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}
	
	public boolean isOk() {
		return status == 1;
	}
	
	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public int getViewCount() {
		return viewCount;
	}
	
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getAuthorName() {
		return authorName;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public boolean isLoginExpired() {
		// The code is compared exactly; any other value, including the default 0, gives false.
		return errorCode == -1000;
	}

	public String getLink() {
		return link;
	}

	public String getShortTime() {
		// Builds a new SimpleDateFormat on each call, using the default locale and time zone, so a
		// time of 09:05 gives "09:05".
		return time == null ? "" : new SimpleDateFormat("HH:mm").format(time);
	}
	
	public String getFullTime() {
		// Uses the same pattern as getShortTime with year-month-day added in front of the HH:mm
		// text.
		return time == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
	}

	// Returns "今天" when the record's date is today, otherwise the date
	public String getDateText() {
	    // Formats both the record time and now as yyyy-MM-dd in the default time zone and compares
	    // the two strings. "Today" therefore means the same calendar day, not the last 24 hours: a
	    // time of 23:59 on the previous day shows its date even one minute later.
	    if (time == null) {
			return "";
		}
		else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date now = new Date();
			String td = sdf.format(time);
			if (sdf.format(now).equals(td))  { return "今天"; }
			else { return td; }
		}
	}

	public String getContent() {
		return content;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogId() {
		// Returns the id stored by setId.
		return id;
	}

	public int getStatus() {
		return status;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setDisplayAccount(String displayAccount) {
		this.displayAccount = displayAccount;
	}

	public String getAccountName() {
		// Returns displayAccount, not accountId.
		return displayAccount;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppName() {
		return appName;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getIp() {
		return ip;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	/**
	 * The place of the login, as the detail screen names it: the city.
	 */
	public String getLocation() {
		return city;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setRemoteLogin(int remoteLogin) {
		this.remoteLogin = remoteLogin;
	}

	/**
	 * A login from a place other than the usual ones (remoteLogin 1) is shown as abnormal.
	 */
	public boolean isAbnormal() {
		// Any other value, including the default 0, gives false.
		return remoteLogin == 1;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginStatus(int loginStatus) {
		this.loginStatus = loginStatus;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}

	public void setLoginResultCode(int loginResultCode) {
		this.loginResultCode = loginResultCode;
	}
}
