/*
 * Mutable holder for one update-check answer, handed to UpdateListener.onUpdateInfo; when no
 * context is given, UpdateHelper sets only forceUpdate and leaves every other field at its
 * default.
 */
package com.mirovik.sdaccountkey.activity.update;

public class UpdateInfo {

    /**
     * Both version codes start at -1 and keep that value until a setter runs, so a reader gets -1
     * for a field that was never filled.
     */
    private int versionCode = -1;
    private int targetVersionCode = -1;
    /**
     * downloadUrl, changeLog and title start as null, while description and updateTips start as
     * empty strings, so only the first group can come back null before being set.
     */
    private String downloadUrl = null;
    private String changeLog = null;
    private String title;
    private boolean forceUpdate = false;
    private String description = "";
    private String updateTips = "";

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTargetVersionCode(int targetVersionCode) {
        this.targetVersionCode = targetVersionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setUpdateTips(String updateTips) {
        this.updateTips = updateTips;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTargetVersionCode() {
        return targetVersionCode;
    }

    public String getDescription() {
        return description;
    }
}
