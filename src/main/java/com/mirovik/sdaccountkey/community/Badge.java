/*
 * Holds one badge's id, name, level, progress against maxProgress, and earned and visible flags,
 * each stored exactly as its setter receives it.
 */
package com.mirovik.sdaccountkey.community;

public class Badge extends IdentifiedEntity {
	// 徽章VO
	private int badgeId;
	private String badgeName;
	private int badgeLevel;
	/**
	 * progress and maxProgress have separate setters with no range check between them, so a caller
	 * can store a progress above maxProgress.
	 */
	private int progress;
	private int maxProgress;

	private boolean earned;
	private boolean visible;

	public void setBadgeId(int badgeId) {
		this.badgeId = badgeId;
	}

	public void setBadgeName(String badgeName) {
		this.badgeName = badgeName;
	}

	public void setEarned(boolean earned) {
		this.earned = earned;
	}

	public String getBadgeName() {
		return badgeName;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setBadgeLevel(int badgeLevel) {
		this.badgeLevel = badgeLevel;
	}

	public int getBadgeLevel() {
		return badgeLevel;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public boolean isEarned() {
		return earned;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getMaxProgress() {
		return maxProgress;
	}
	
}
