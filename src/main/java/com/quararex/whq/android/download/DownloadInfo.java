/*
 * Serializable record of one download's url, byte counts, last-modified value and file path;
 * equals and hashCode look only at the url, so two records for the same url with different
 * progress count as one key in hash-based collections.
 */
package com.quararex.whq.android.download;

import java.io.Serializable;

public class  DownloadInfo implements Serializable {
	
	private String url = "";
	
	private long totalBytes = 0;// 文件总大小
	
	private long downloadedBytes = 0;// 已下载大小
	
	private long lastModified = 0;

	private String filePath = "";

	public String getUrl() {
		return url;
	}

	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getTotalBytes() {
		return totalBytes;
	}

	public void setDownloadedBytes(long downloadedBytes) {
		this.downloadedBytes = downloadedBytes;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public long getDownloadedBytes() {
		return downloadedBytes;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
	
	/**
	 * Returns false whenever this record's url is null, unless o is the very same instance.
	 */
	@Override
	public boolean equals(Object o) {
		boolean isEqual = false;
		if (this == o) {
			isEqual = true;
		} else if ((getUrl() != null) && (o != null)) {
			if (o instanceof DownloadInfo) {
				DownloadInfo other = (DownloadInfo) o;
				isEqual = getUrl().equals(other.getUrl());
			}
		}
		return isEqual;
	}
    @Override
    public int hashCode() {
    	// A null url hashes to the constant 100, so hashCode stays defined even where equals
    	// returns false.
    	return getUrl() == null ? 100 : getUrl().hashCode();
    }
	@Override
	public String toString(){
		return "downloadUrl:"+getUrl();
	}
}
