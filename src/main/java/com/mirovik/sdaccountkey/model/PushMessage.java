/*
 * Holds one push message parsed from JSON: title, abstract, content, type, image uri, app id,
 * status, oid and timestamp, plus local read and checked flags. Most fields have private setters,
 * so only parse can fill them. setTimestamp also derives timeSeconds from the timestamp text.
 * parse never sets read or checked, and both start false.
 */
package com.mirovik.sdaccountkey.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage implements Serializable {
	private static final String TAG = PushMessage.class.getSimpleName();
	
	private String titleImageUri;
	private String msgContent;
	private String msgType;
	private String appId;
	private String msgTitle;
	private String msgAbstract;
	private int status = 0;
	private String oid;
	private String timestamp;
	private boolean read = false;
	private long timeSeconds;
	// 消息中心编辑状态下是否选中
	private boolean checked = false;
	
	
	public static PushMessage parse(JSONObject json) {
		PushMessage msg = new PushMessage();
		try {
			// appid is read first but stored only after msgabstract. A missing appid therefore
			// stops parsing before any field is set and leaves an empty message.
			String appid = json.getString("appid");
			msg.setTitleImageUri(json.getString("titleimageuri"));
			msg.setMsgContent(json.getString("msgcontent"));
			msg.setMsgType(json.getString("msgtype"));
			msg.setMsgTitle(json.getString("msgtitle"));
			msg.setMsgAbstract(json.getString("msgabstract"));
			msg.setAppId(appid);
			msg.setStatus(json.getInt("status"));
			msg.setOid(json.getString("oid"));
			msg.setTimestamp(json.getString("timestamp"));
			
		} catch (JSONException e) {
			Log.e(TAG, "parse json[" + json + "] exception: ", e);
		}
		// The message is returned even after a JSONException. Fields whose keys come after the
		// missing one keep their defaults; for example, a missing oid leaves oid and timestamp
		// null and timeSeconds 0.
		return msg;
	}
	
	private void setTitleImageUri(String titleImageUri) {
		this.titleImageUri = titleImageUri;
	}

	private void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	private void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	
	private void setAppId(String appId) {
		this.appId = appId;
	}
	
	private void setMsgAbstract(String msgAbstract) {
		this.msgAbstract = msgAbstract;
	}
	
	private void setOid(String oid) {
		this.oid = oid;
	}
	
	private void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
		// timeSeconds is the text read as a long and divided by 1000 with truncation, so "12345"
		// gives 12.
		timeSeconds = Long.parseLong(timestamp) / 1000;
	}
	
	public String getMsgTitle() {
		return msgTitle;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setRead(boolean read) {
		this.read = read;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public String getTitleImageUri() {
		return titleImageUri;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public String getMsgAbstract() {
		return msgAbstract;
	}

	public boolean isRead() {
		return read;
	}

	public String getOid() {
		return oid;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public int getStatus() {
		return status;
	}

	public long getTimeSeconds() {
		return timeSeconds;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	

}
