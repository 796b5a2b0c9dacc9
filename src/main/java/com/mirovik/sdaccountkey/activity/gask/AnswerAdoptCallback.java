/*
 * Handles the result of a question-page request on the detail screen and keeps detail.replies in
 * step with it. Response code 0 with data brings new comments: they are checked against the
 * replies already shown, may be merged into the previous text-only reply of the same user, and get
 * their time and mine flags. Response code 1 reports that an answer was just adopted, so that
 * user's replies are marked, a toast is shown and the replies are reloaded. Whenever the request
 * itself succeeded, another page request follows, starting after the last reply's id.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.util.Log;

import com.mirovik.sdaccountkey.community.ApiResponse;
import com.mirovik.sdaccountkey.community.Comment;
import com.mirovik.sdaccountkey.community.CommentList;
import com.mirovik.sdaccountkey.net.RawCallback;
import com.mirovik.sdaccountkey.gamelist.DateParser;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

import java.text.SimpleDateFormat;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class AnswerAdoptCallback implements RawCallback {

    final MessageDetail detail;

    AnswerAdoptCallback(MessageDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(int code, String msg, String res, com.androidquery.callback.AjaxStatus rp) {
        // The loading flag is cleared first, for every result code, so MessageListCallback's
        // follow-up request check can pass again.
        MessageDetail.loading = false;
        if (code == 0) {
            try {
                ApiResponse response = ApiResponse.parse(res);
                if (response.getCode() == 0 && !GameDateFormatter.isBlank(response.getData())) {
                    // pageCursor holds the adoption user id set by QuestionDetailCallback, and it
                    // is handed to the parser.
                    CommentList list = CommentList.parseCommentList(response.getData(), MessageDetail.pageCursor);
                    // With more than one reply shown, each new comment is checked against them one
                    // by one; with one or none, the whole page is added at once and the list is
                    // scheduled to scroll to the bottom.
                    if (detail.replies.size() > 1) {
                        // The fetched comments are reversed in place before the walk, so they are
                        // appended in the opposite order from the one parsed.
                        Collections.reverse(list.getComments());
                        for (Comment comment : list.getComments()) {
                            boolean find = false;
                            for (Comment reply : detail.replies) {
                                // A comment counts as already shown when a reply by the same user
                                // has the same id, or when the comment's replyIds contain that
                                // reply's id.
                                if ((comment.getId() == reply.getId() && comment.getUserId() == reply.getUserId()) ||
                                    (comment.getReplyIds().contains(reply.getId()) && comment.getUserId() == reply.getUserId())) {
                                    find = true;
                                    break;
                                }
                            }
                            if (!find) {
                                Comment lastComment = detail.replies.get(detail.replies.size() - 1);

                                //向前合并文字回复
                                boolean tryMerge = GameDateFormatter.isBlank(lastComment.getImageUrl()) &&
                                    lastComment.getUserId() == comment.getUserId() &&
                                    (comment.getCreateDate().getTime() - lastComment.getCreateDate().getTime()) >= 0;
                                // A merge needs a last reply with no image, by the same user, and
                                // not newer than the comment; a gap of exactly 0 ms still merges.
                                if (tryMerge) {
                                    // The last reply's own id is added to its replyIds list, which
                                    // the comment then shares, so later pages carrying any merged
                                    // id are seen as already shown. The joined text keeps the
                                    // older creation date and time flag.
                                    lastComment.getReplyIds().add(lastComment.getId());
                                    comment.setReplyIds(lastComment.getReplyIds());
                                    comment.setContent(lastComment.getContent() + "<br/>" + comment.getContent());
                                    comment.setCreateDate(lastComment.getCreateDate());
                                    comment.setShowTime(lastComment.isShowTime());
                                    // The old last reply is removed, and the merged comment takes
                                    // its place at the end below.
                                    detail.replies.remove(lastComment);
                                }

                                //时间显示
                                long time = comment.getCreateDate().getTime() - lastComment.getCreateDate().getTime();
                                // Time is shown when the gap is over 300000 ms: last reply at
                                // 10:00:00 and comment at 10:06:00 give 360000, so it shows. After
                                // a merge both dates are equal, the gap is 0 and only the copied
                                // flag applies.
                                if (time > 300000L) {
                                    comment.setShowTime(true);
                                }

                                Log.d("adoptionUserId", comment.getUserId() + " " + MessageDetail.pageCursor);
                                // Comments by the user held in pageCursor are marked as mine.
                                if (comment.getUserId() == MessageDetail.pageCursor) {
                                    comment.setMine(true);
                                }
                                // The result of copyReplyState is what gets added, not the parsed
                                // comment.
                                comment = detail.copyReplyState(detail.draftReply, comment);
                                detail.replies.add(comment);
                            }
                        }
                    } else {
                        detail.replies.addAll(detail.markReplies(detail.draftReply, list.getComments()));
                        detail.scheduleScrollToBottom();
                    }
                    detail.adapter.notifyDataSetChanged();
                } else if (response.getCode() == 1) {
                    // Code 1 data is a JSON array whose first object holds Message, a name and a
                    // user id split by a comma, and CreateDate, which becomes lastLoadTime.
                    JSONArray arr = new JSONArray(response.getData());
                    JSONObject json = arr.getJSONObject(0);
                    String[] usrMessage = json.getString("Message").split(",");
                    String lastDate = json.getString("CreateDate");
                    MessageDetail.lastLoadTime = DateParser.parseDate(lastDate);

                    Log.d("lastDate", new SimpleDateFormat("yyyy/M/d H:m:s").format(MessageDetail.lastLoadTime));

                    String userName = usrMessage[0];
                    // A Message without a comma or with a non-numeric id throws here, and the
                    // empty catch below drops the rest of this branch.
                    int userId = Integer.parseInt(usrMessage[1]);

                    for (Comment comment : detail.replies) {
                        if (comment.getUserId() == userId) {
                            comment.setMine(true);
                        }
                        // Every reply loses its first-page flag, whether or not it belongs to the
                        // adopted user.
                        comment.setFirstPage(false);
                    }
                    MessageDetail.pageCursor = userId;
                    detail.adapter.notifyDataSetChanged();
                    GaskHelper.showShortToast(detail, userName + "的答案刚刚被采纳");

                    // The question id and adopted user id are stored in GameConfig before the
                    // replies are reloaded.
                    GameConfig.setGameRequested(true);
                    GameConfig.setGameIndex(detail.questionId);
                    GameConfig.setGameType(userId);

                    detail.refreshReplies(detail.questionId, 6,
                        GameConfig.getUserId(), MessageDetail.currentPost.getGameNo(), false);
                }
            } catch (Exception e) {
            }

            // This runs even after a swallowed exception. The next request starts from the last
            // reply's id only when more than one reply is shown, otherwise from 0; replies ending
            // with id 518 give 518.
            int nextIndex = detail.replies.size() > 1 ? detail.replies.get(detail.replies.size() - 1).getId() : 0;
            detail.requestQuestionPage(detail.questionId, nextIndex, GameConfig.getUserId(), 7);
        }
    }
}
