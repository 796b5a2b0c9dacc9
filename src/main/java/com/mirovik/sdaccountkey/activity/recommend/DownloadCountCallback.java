/*
 * Writes a fetched download count into the detail activity's download-count text, formatted by the
 * activity with a fixed suffix. This happens only when the result code is 0, and other codes leave
 * the text unchanged.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.b.g.account.CountListener;

class DownloadCountCallback implements CountListener {
    final RecommendDetailActivity activity;

    DownloadCountCallback(final RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String resultDesc,
                            String downloadCount) {
        if (resultCode == 0) {
            activity.downloadCountText.setText(activity.formatDownloadCount(downloadCount) + "次下载");
        }
    }
}
