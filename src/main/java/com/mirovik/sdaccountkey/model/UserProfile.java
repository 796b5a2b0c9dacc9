/*
 * Holds a user's profile in three separate shapes, each built by its own static parser from a JSON
 * object. parseUserProfile fills remark, background, phone, the visibility flags and the login
 * game lists. parseExpertInfo fills the user id, expert fields, money, level and question counts,
 * and parsePublicFlag fills only isPublic. Each parser returns a new object, so fields it does not
 * read keep their defaults (0, false or null). All three return null for a null json instead of
 * throwing.
 */
package com.mirovik.sdaccountkey.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile implements Serializable {
	private static final String TAG = PostRecord.class.getSimpleName();
	
	private String remark;
	private String background;
	private String phone;
	private boolean isGm = false;
	
	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	private int money = 0;
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	private int userId = 0;
	
	public int getCountAsk() {
		return countAsk;
	}

	public void setCountAsk(int countAsk) {
		this.countAsk = countAsk;
	}

	public int getCountAnswer() {
		return countAnswer;
	}

	public void setCountAnswer(int countAnswer) {
		this.countAnswer = countAnswer;
	}

	public int getCountAccept() {
		return countAccept;
	}

	public void setCountAccept(int countAccept) {
		this.countAccept = countAccept;
	}

	public int getCountAccepted() {
		return countAccepted;
	}

	public void setCountAccepted(int countAccepted) {
		this.countAccepted = countAccepted;
	}

	public String getLogoId() {
		return logoId;
	}

	public void setLogoId(String logoId) {
		this.logoId = logoId;
	}

	public String getUserTitle() {
		return userTitle;
	}

	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}

	private int countAsk = 0;
	private int countAnswer = 0;
	private int countAccept = 0;
	private int countAccepted = 0;
	private String logoId;
	private String userTitle;
	private String expertRemark;
	
	public boolean isShowVipLevel() {
		return showVipLevel;
	}

	public boolean isShowLoginGame() {
		return showLoginGame;
	}

	public String getLoginGameList() {
		return loginGameList;
	}

	public JSONArray getAllLoginGameList() {
		return allLoginGameList;
	}

	private boolean showVipLevel;
	private boolean showLoginGame;
	private String loginGameList;
	/**
	 * allLoginGameList stays null when the JSON has no usable AllLoginGameList array.
	 */
	private JSONArray allLoginGameList;
	private String levelName;

	public String getExpertRemark() {
		return expertRemark;
	}

	public void setExpertRemark(String expertRemark) {
		this.expertRemark = expertRemark;
	}

	public int getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	private int isPublic = 0;
	private String expertGameNo;
	public String getExpertGameNo() {
		return expertGameNo;
	}

	public void setExpertGameNo(String expertGameNo) {
		this.expertGameNo = expertGameNo;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	
	public String getRemark() {
		return remark;
	}

	public String getBackground() {
		return background;
	}

	public String getPhone() {
		return phone;
	}

	public void setShowVipLevel(boolean showVipLevel) {
		this.showVipLevel = showVipLevel;
	}

	public void setShowLoginGame(boolean showLoginGame) {
		this.showLoginGame = showLoginGame;
	}

	public void setLoginGameList(String loginGameList) {
		this.loginGameList = loginGameList;
	}

	public void setAllLoginGameList(JSONArray allLoginGameList) {
		this.allLoginGameList = allLoginGameList;
	}

	public UserProfile() {}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public boolean isGm() {
		return isGm;
	}

	public void setIsGm(boolean isGm) {
		this.isGm = isGm;
	}

	public static UserProfile parseUserProfile(JSONObject json) {
		UserProfile result = null;

		if (json != null) {
			result = new UserProfile();
			try {
				// optString returns "" for a missing key, so an absent remark, background or phone
				// becomes "" rather than null.
				result.setRemark(json.optString("remark"));
				result.setBackground(json.optString("background"));
				result.setPhone(json.optString("phone"));	
				// optBoolean gives false when either flag key is missing.
				result.setShowVipLevel(json.optBoolean("IsShowVipLevel"));
				result.setShowLoginGame(json.optBoolean("IsShowLoginGame"));
				// isNull is true for a missing key or a JSON null, and in that case
				// allLoginGameList stays null. A present value that is not an array makes
				// getJSONArray throw, which also skips the LoginGameList step and leaves
				// loginGameList null.
				if (!json.isNull("AllLoginGameList")) {
					result.setAllLoginGameList(json.getJSONArray("AllLoginGameList"));
				}
				result.setLoginGameList(json.optString("LoginGameList"));
			} catch (JSONException e) {
				Log.e(TAG, "parse json[" + json + "] exception: ", e);
			}
		}

		return result;
	}
	
	public static UserProfile parseExpertInfo(JSONObject json) {
		UserProfile result = null;
		
		if (json != null) {
			result = new UserProfile();
			try {
				// Every read uses an opt method, so missing keys give 0, "" or false instead of an
				// exception.
				result.setUserId(json.optInt("UserId"));
				result.setExpertGameNo(json.optString("ExpertGameNo"));
				result.setIsGm(json.optBoolean("IsGM"));
				result.setUserTitle(json.optString("UserTitle"));
				result.setExpertRemark(json.optString("ExpertRemark"));
				result.setLogoId(json.optString("LogoId"));
				result.setMoney(json.optInt("Money"));
				result.setLevelName(json.optString("LevelName"));
				result.setCountAsk(json.optInt("CountAsk"));
				result.setCountAnswer(json.optInt("CountAnswer"));
				result.setCountAccept(json.optInt("CountAccept"));
				result.setCountAccepted(json.optInt("CountAccepted"));
			} catch (Exception e) {
				Log.e(TAG, "parse json[" + json + "] exception: ", e);
			}
		}
		
		return result;
	}
	
	public static UserProfile parsePublicFlag(JSONObject json) {
		UserProfile result = null;
		
		if (json != null ) {
		    result = new UserProfile();
		    try {
		       // A missing IsPublic gives the explicit default 0, the same value the field starts
		       // with.
		       result.setIsPublic(json.optInt("IsPublic", 0));
		    } catch (Exception e) {
		    	Log.e(TAG, "parse json[" + json + "] exception: ", e);
		    }
		}
		
		return result;
	}

}
