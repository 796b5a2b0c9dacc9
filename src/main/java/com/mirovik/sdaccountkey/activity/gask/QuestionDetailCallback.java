/*
 * Fills the detail screen from a loaded question; a null question changes nothing. It stores the
 * question as detailPost, copies the asker's photo, user, images and expert game ids into
 * draftReply, and keeps the adoption user id in MessageDetail.pageCursor. It then shows the
 * question header, or hides the header block in adoption-only mode, and binds the best answer only
 * for status 1 with an adopted review present. When shouldLoad is set it finally requests the
 * replies.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;
import android.widget.RelativeLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ObjectCallback;

class QuestionDetailCallback implements ObjectCallback {

    final MessageDetail detail;
    /**
     * When false, the screen is filled but no replies are requested.
     */
    final boolean shouldLoad;

    QuestionDetailCallback(MessageDetail detail, boolean shouldLoad) {
        this.detail = detail;
        this.shouldLoad = shouldLoad;
    }

    public void onDetailLoaded(int code, String msg, Question question) {
        if (question != null) {
            detail.detailPost = question;
            // A missing first review time falls back to the one on currentPost.
            if (detail.detailPost.getFirstReviewTime() == null) {
                detail.detailPost.setFirstReviewTime(MessageDetail.currentPost.getFirstReviewTime());
            }

            detail.draftReply.setHeadPhoto(question.getUser().getPhotoHead());
            detail.draftReply.setUser(question.getUser());
            // AnswerAdoptCallback compares comment user ids with this value to mark the adopted
            // user's replies as mine.
            MessageDetail.pageCursor = question.getAdoptionUserId();
            detail.draftReply.setImageUrl(question.getImgUrl());
            detail.draftReply.setExpertGameNos(question.getUser().getExpertGameIds());
            detail.draftReply.setBigImgUrl(question.getBigImgUrl());
            // With debugImages set, the question's review and image fields are replaced by fixed
            // test values before binding.
            if (MessageDetail.debugImages) {
                question.setMeReview(0);
                question.setShowStatus(1);
                question.setFilterImageUrl2("http://photos.example/test/image.jpg");
                question.setImageShowUrl2("http://photos.example/test/image.jpg");
                question.setImageShowUrl1("http://easyread.ph.126.net/SHNbPd1C5AtLRzdlbohQNQ==/7916737707173287642.jpg");
            }
            if (detail.onlyAdoption) {
                ((RelativeLayout) detail.findViewById(R.id.title_content_sub)).setVisibility(View.GONE);
            } else {
                detail.bindQuestionHeader(question);
            }

            // Without status 1 and an adopted review, both adopted-answer layouts are hidden, and
            // the adapter's highlight and owner mode are left as they were.
            if (detail.detailPost.getStatus() == 1 && detail.detailPost.getAdoptionReview() != null) {
                detail.bindBestAnswer(detail.detailPost.getAdoptionReview());
                detail.adapter.setHighlightId(detail.detailPost.getAdoptionReview().getId());
                detail.adapter.setOwnerMode(detail.onlyAdoption);
            } else {
                detail.viewHolder.id(R.id.title_content_adopted_layout).gone();
                detail.viewHolder.id(R.id.title_content_adopted_layout_2).gone();
            }

            if (shouldLoad) {
                // && binds before ||, so this reads as (not reviewed by me and not already shown)
                // or onlyAdoption. That branch puts draftReply first in replies and requests with
                // 0 as fourth argument; the other sets canAppend and passes 1.
                if (!detail.detailPost.isMeReview() && !detail.alreadyShown || detail.onlyAdoption) {
                    detail.scrolled = true;
                    detail.replies.add(detail.draftReply);
                    detail.requestReplies(detail.questionId, 2, question.getGameNo(), 0, detail.onlyAdoption);
                } else {
                    detail.canAppend = true;
                    detail.requestReplies(detail.questionId, 2, question.getGameNo(), 1, detail.onlyAdoption);
                }
            }
        }
    }

    @Override
    public void onResponse(int code, String msg, Object result) {
        // The generic result is cast to Question; a null result makes onDetailLoaded do nothing.
        onDetailLoaded(code, msg, (Question) result);
    }
}
