/*
 * Writes a fetched download count into the detail activity's download-count text, formatted by the
 * activity and followed by a fixed suffix.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import com.mirovik.sdaccountkey.b.g.account.CountListener;

class DetailDownloadCountCallback implements CountListener {
    final RecommendNewDetailActivity activity;

    DetailDownloadCountCallback(final RecommendNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String resultDesc,
                            String downloadCount) {
        // A nonzero result code returns early, so the text keeps whatever count it showed before.
        if (resultCode != 0) {
            return;
        }

        activity.downloadCountText.setText(activity.formatDownloadCount(downloadCount) + "次下载");
    }
}
