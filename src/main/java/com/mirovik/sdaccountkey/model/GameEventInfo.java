/*
 * Holds one game event: its game and app ids, texts, image and links, start and end dates, reward
 * count and several server strings. parse fills the game id, image, link and package fields from a
 * JSON object; all other fields come from setters. Two getters derive a value instead of returning
 * a field. getRewardCount maps empty text or "false" to "0", and getCountdownText turns the start
 * and end dates into a label relative to the current time.
 */
package com.mirovik.sdaccountkey.model;

import android.util.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.quararex.whq.android.util.StringUtil;

public class GameEventInfo {
	private static final String TAG = GameEventInfo.class.getSimpleName();
	
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	
	private int gameId;
	public String getLabel() {
		return label;
	}
	
	private String label = "";
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	private String title;
	private String subtitle;
	private String description;
	private Date startDate;
	private Date endDate;
	private String  packName;
	
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	private String  url;
	
    public String getRuleUrl() {
		return ruleUrl;
	}
    
    public void setUrlType(int urlType) {
		this.urlType = urlType;
	}
    
    public void setRuleUrl(String ruleUrl) {
		this.ruleUrl = ruleUrl;
	}
	
	private String ruleUrl = "";
    private String appLink;
    
    public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	public String getAppLink() {
		return appLink;
	}
	
	private String remark;
    /**
     * status starts at 1, not 0, so an event that is never given a status reads 1.
     */
    private int status = 1;
    
    public void setStatus(int status) {
		this.status = status;
	}
	
	private String rewardCount;

    public void setBannerText(String bannerText) {
		this.bannerText = bannerText;
	}
	
	private String shareText;
	private String imgUrl;
	private String bannerText = "";
	
	public int getGameId() {
		return gameId;
	}
	
	
	
	public void setAppLink(String appLink) {
		this.appLink = appLink;
	}
	
	private int urlType;
	private String appEntrance;
	public int getUrlType() {
		return urlType;
	}
	private String packDownloadUrl;
	/**
	 * version starts at 1, while footer, hint and tag start as "" rather than null.
	 */
	private int version = 1;
	private String footer = "";
	private String hint = "";
	private String tag = "";
	
	
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public int getStatus() {
		return status;
	}
	
	private int daysBetween(Date start, Date end) {
		// Subtracts the epoch milliseconds and divides by 86,400,000 with integer division, which
		// drops any partial day. For example, 47 hours gives 1 and 23 hours gives 0, and a
		// negative span rounds toward zero.
		return (int)((end.getTime() - start.getTime()) / (1000*24*60*60));
	}
	

	public void setRewardCount(String rewardCount) {
		this.rewardCount = rewardCount;
	}
	
	public String getRewardCount() {
		// Returns "0" when StringUtil.isEmpty reports the stored text empty or when it equals
		// exactly "false". Any other text, such as "12" or "False", is returned unchanged because
		// the comparison is case sensitive.
		return (StringUtil.isEmpty(rewardCount) || rewardCount.equals("false") == true) ? "0" : rewardCount;
	}
	
	public void setShareText(String shareText) {
		this.shareText = shareText;
	}
	
	public String getImgUrl() {
		return imgUrl;
	}
	
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	

	public String getPackName() {
		return packName;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public String getCountdownText() {
		// Both dates must be set; if either one is null the label falls through to "未知".
		if(startDate != null && endDate != null) {
            Date now = new Date();
            // The event is active when start is strictly before now and end strictly after it, and
            // the label counts whole days left. An end 36 hours away gives "1天后", and one 10 hours
            // away gives "0天后".
            if(startDate.before(now) && endDate.after(now)) {
                return daysBetween(now, endDate) + "天后";
            } else if(endDate.before(now)) {
                return "已结束";
            } else if(startDate.equals(endDate)) {
            	return "已结束";
            }
        }
		// Every other case, such as an event with distinct dates that has not started yet, gives
		// "未知".
		return "未知";
	}


	public void setPackName(String packName) {
		this.packName = packName;
	}


	
	
	public String getAppEntrance() {
		return appEntrance;
	}
	
	public void setPackDownloadUrl(String packDownloadUrl) {
		this.packDownloadUrl = packDownloadUrl;
	}
	
	
	public void setAppEntrance(String appEntrance) {
		this.appEntrance = appEntrance;
	}

	private int id;
	private int appId;
	private String focusCount;
	private String timeRange;
	private String osType;
	private String state;
	private String serverTime;

	public int getId() {
		return id;
	}

	public void setActivityId(int id) {
		// setActivityId writes the id that getId returns.
		this.id = id;
	}

	public int getAppId() {
		return appId;
	}

	/**
	 * The server sends the app id as text; text that is not a number leaves 0.
	 */
	public void setAppId(String appId) {
		try {
			// Integer.parseInt does not trim, so " 12" and "12a" both store 0, and so does null.
			this.appId = Integer.parseInt(appId);
		} catch (NumberFormatException e) {
			this.appId = 0;
		}
	}

	public String getAttention() {
		return focusCount;
	}

	public void setFocusCount(String focusCount) {
		this.focusCount = focusCount;
	}

	public String getEventTime() {
		return timeRange;
	}

	public void setActivityTimeRange(String timeRange) {
		this.timeRange = timeRange;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}
	
	public static GameEventInfo parse(JSONObject json) {
		// Reads gameid, img, url, url_type, app_entrance, pack_name and pack_download_url in that
		// order. A missing key throws JSONException at that step, and the exception is logged.
		// Fields read before it stay set, the rest keep their defaults, and the object is returned
		// rather than null.
		GameEventInfo result = new GameEventInfo();
		try {
			result.setGameId(json.getInt("gameid"));
			result.setImgUrl(json.getString("img"));
			result.setUrl(json.getString("url"));
			result.setUrlType(json.getInt("url_type"));
			result.setAppEntrance(json.getString("app_entrance"));
			result.setPackName(json.getString("pack_name"));
			result.setPackDownloadUrl(json.getString("pack_download_url"));
			
		} catch (JSONException e) {
			Log.e(TAG, "parse json[" + json + "] exception: ", e);
		}
		
		return result;
	}
	
	
	
	
}
