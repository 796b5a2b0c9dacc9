/*
 * Download callback; an int argument selects the first onResult, an Integer or null the second.
 */
package com.quararex.whq.android.download;

public interface DownloadListener  {

	public void onResult(int totalSize,DownloadInfo info);

	public void onResult(Integer unMaskType,DownloadInfo info);
}
