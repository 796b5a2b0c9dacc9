/*
 * Holds one game activity pack's fields, filled through setters and read back through a few
 * getters. Every String field starts as an empty string, so toString prints empty quotes rather
 * than null for any field never set.
 */
package com.mirovik.sdaccountkey.gamepack;

public class GamePackModel {
	
	private static final String TAG = GamePackModel.class.getSimpleName();
	
	private String aid = "";
	private String gameId = "";
	private String name = "";
	private String actDesc = "";
	private String beginTime = "";
	private String endTime = "";
	private String currentTime = "";
	private String url = "";
	private String actTimeStatus = "";
	private int version = 2;

	private int actState = 0;
	private int actType;
	private int mode = 0;

	public int getActState() {
		return actState;
	}

	public void setActState(int actState) {
		this.actState = actState;
	}

	public void setActTimeStatus(String actTimeStatus) {
		this.actTimeStatus = actTimeStatus;
	}

	public int getActType() {
		return actType;
	}

	public void setActType(int actType) {
		this.actType = actType;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Collapses two fields into one display code: 0 whenever actState is 0, otherwise 1 if mode is
	 * 0 and 2 for any other mode; for example, actState 1 with mode 5 gives 2.
	 */
	public int getDisplayState() {
		return (actState == 0 ? 0 : (mode == 0 ? 1 : 2));
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getUrl() {
		return this.url;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setActDesc(String actDesc) {
		this.actDesc = actDesc;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Labels fields with snake-case keys such as act_desc and act_time_status, and prints
	 * currentTime under the key now.
	 */
	@Override
	public String toString() {
		return "GamePackModel{" + "aid='" + aid + '\'' + ", gameid='"
				+ gameId + '\'' + ", name='" + name + '\'' + ", act_desc='"
				+ actDesc + '\'' + ", beginTime='" + beginTime + '\''
				+ ", endTime='" + endTime + '\'' + ", now='" + currentTime
				+ '\'' + ", url='" + url + '\'' + ", act_time_status='"
				+ actTimeStatus + '\'' + '}';
	}

}
