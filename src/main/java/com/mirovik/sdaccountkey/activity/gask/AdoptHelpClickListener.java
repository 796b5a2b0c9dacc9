package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

/**
 * Opens a detail screen for currentPost under the adopted-answer title.
 */
class AdoptHelpClickListener implements View.OnClickListener {

    final MessageDetail detail;

    AdoptHelpClickListener(MessageDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        GaskHelper.openMessageDetail(detail, MessageDetail.currentPost,
            "问题的采纳答案", true);
    }
}
