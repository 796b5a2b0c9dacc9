/*
 * Holds an activity id and name, both defaulting to empty strings, built from a JSON object by
 * fromJson.
 */
package com.mirovik.sdaccountkey.model.recommend;

import android.util.Log;

import org.json.JSONObject;

public class HotActInfo {
	
	private static final String TAG = HotActInfo.class.getSimpleName();

	private String activityId = "";
	private String activityName = "";

	/**
	 * Reads activity_url into the id, then activity_name. Any exception, including a missing key
	 * or a null argument, is logged, and the partly filled object is still returned. For example,
	 * {activity_url: a} gives id a with an empty name.
	 */
	public static HotActInfo fromJson(JSONObject jsonObject){
		HotActInfo hotActInfo = new HotActInfo();
		try {
			hotActInfo.setActivityId(jsonObject.getString("activity_url"));
			hotActInfo.setActivityName(jsonObject.getString("activity_name"));
		} catch (Exception e) {
			Log.e(TAG, "parse json["+jsonObject+"] exception: ", e);
		}
		return hotActInfo;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityId(String activity_url) {
		this.activityId = activity_url;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityName(String activity_name) {
		this.activityName = activity_name;
	}

	@Override
	public String toString() {
		return "HotActInfo{" +
				"activity_id='" + activityId + '\'' +
				", activity_name='" + activityName + '\'' +
				'}';
	}
}
