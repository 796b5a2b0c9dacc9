/*
 * Holds one app download's description and live state: package and version, source URL, where the
 * package is saved, the file name used while downloading, display name and intro, notification id
 * and last reported percent. DownloadManager keys these objects by download URL. It reads the URL
 * and paths to build a DownloadTask, then stores the task back here so that pause, cancel and
 * progress handling can reach it. The class is Serializable so it can travel as an Intent extra.
 * The task field is transient, so a deserialized copy arrives without a task.
 */
package com.mirovik.sdaccountkey.download;

import com.quararex.whq.android.util.download.DownloadTask;

import java.io.Serializable;

public class AppInfo implements Serializable {
	private String packageName = "";
	private String versionName = "";
	private int versionCode = 1;

	private String downloadUrl = "";//下载地址
	private String localSaveFilePath = "";
	private String appDownloadingFileName = "";

	private String appName = "";
	private String appIntro = "";

	/**
	 * Excluded from serialization, so a copy passed through an Intent has null here, and
	 * startDownload treats null as "create a new task".
	 */
	private transient DownloadTask downloadFileTask = null;
	/**
	 * -1 means no progress has been reported yet. updateProgressNotification compares each
	 * incoming percent with this value to decide whether to redraw.
	 */
	private int downloadPercent = -1;
	/**
	 * Every instance starts with this id unless setNotifyId is called, for example with
	 * DownloadManager.nextNotifyId(). Instances left at the default post to the same notification
	 * slot.
	 */
	private int notifyId = 888900;


	public int getDownloadPercent() {
		return downloadPercent;
	}

	public void setDownloadPercent(int downloadPercent) {
		this.downloadPercent = downloadPercent;
	}

	public void setDownloadFileTask(DownloadTask downloadFileTask) {
		this.downloadFileTask = downloadFileTask;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setNotifyId(int notifyId) {
		this.notifyId = notifyId;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public DownloadTask getDownloadFileTask() {
		return downloadFileTask;
	}

	public void setLocalSaveFilePath(String localSaveFilePath) {
		this.localSaveFilePath = localSaveFilePath;
	}

	public String getLocalSaveFilePath() {
		return localSaveFilePath;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppIntro(String appIntro) {
		this.appIntro = appIntro;
	}

	public int getNotifyId() {
		return notifyId;
	}

	public void setAppDownloadingFileName(String appDownloadingFileName) {
		this.appDownloadingFileName = appDownloadingFileName;
	}

	public String getAppDownloadingFileName() {
		return appDownloadingFileName;
	}

	@Override
	public String toString() {
		return "AppInfo{" +
				"packageName='" + packageName + '\'' +
				", versionName='" + versionName + '\'' +
				", versionCode=" + versionCode +
				", downloadUrl='" + downloadUrl + '\'' +
				", localSaveFilePath='" + localSaveFilePath + '\'' +
				", appDownloadingFileName='" + appDownloadingFileName + '\'' +
				", appName='" + appName + '\'' +
				", appIntro='" + appIntro + '\'' +
				", downloadFileTask=" + downloadFileTask +
				", downloadPercent=" + downloadPercent +
				", notifyId=" + notifyId +
				'}';
	}
}
