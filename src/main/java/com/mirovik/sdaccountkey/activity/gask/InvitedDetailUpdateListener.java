/*
 * Merges one fetched question detail into the invited-list activity's loaded questions and redraws
 * them through the adapter.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import java.util.List;

class InvitedDetailUpdateListener implements ObjectCallback {

    final GaskInvitedListActivity activity;

    InvitedDetailUpdateListener(GaskInvitedListActivity activity) {
        this.activity = activity;
    }

    public void onDetailResult(int rCode, String rMsg, Question detail) {
        // detailLoading is reset to 0 before the result is checked, so it is also cleared on an
        // error code or a null detail.
        activity.detailLoading = 0;
        if (rCode != 0 || detail == null)
            return;
        for (Question question : (List<Question>) activity.questions) {
            // Questions are matched by id; each question with that id gets its answer count,
            // review times, last review content and status copied over, and its other fields stay
            // unchanged.
            if (question != null && detail.getId() == question.getId()) {
                question.setAnswerCount(detail.getAnswerCount());
                question.setFirstReviewTime(detail.getFirstReviewTime());
                question.setLastReviewTime(detail.getLastReviewTime());
                question.setLastReviewContent(detail.getLastReviewContent());
                question.setStatus(detail.getStatus());
            }
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(int i, String s, Object obj) {
        onDetailResult(i, s, (Question) obj);
    }
}
