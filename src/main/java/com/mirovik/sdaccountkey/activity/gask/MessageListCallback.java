/*
 * Merges a loaded page of replies into detail.replies according to loadType: 1 and 2 fill the
 * list, clearing it first unless pageMode is 0; 3 appends only replies not already present; 12
 * inserts a page at the front. A page of fewer than 20 is treated as the last and disables
 * pull-to-load, while exactly 20 keeps loading possible. It also sets detail.pendingCount and
 * canAppend, and afterwards, when no load is running, the user id is positive, appending is
 * allowed and the call is not silent, asks for the next page after the last reply's id.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.widget.Toast;

import com.mirovik.sdaccountkey.community.Comment;
import com.mirovik.sdaccountkey.community.CommentList;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.gamelist.GameConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

class MessageListCallback implements ObjectCallback {

    final MessageDetail detail;
    /**
     * Selects the merge rule in onLoaded: 1 or 2, 3, or 12; any other value skips merging but
     * still runs the shared steps after the switch.
     */
    final int loadType;
    /**
     * Used only for load types 1 and 2: 0 keeps existing replies, any other value clears them
     * first and jumps to the end of the list.
     */
    final int pageMode;
    /**
     * When true, onLoaded never sends the follow-up page request.
     */
    final boolean silent;

    MessageListCallback(MessageDetail detail, int loadType, int pageMode, boolean silent) {
        this.detail = detail;
        this.loadType = loadType;
        this.pageMode = pageMode;
        this.silent = silent;
    }

    public void onLoaded(int code, String msg, CommentList list) {
        // Both pull indicators are stopped before anything else, even when the load failed.
        detail.listView.stopLoadMore();
        detail.listView.stopRefresh();

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // The refresh label shows the current time as HH:mm, e.g. 09:05.
        detail.listView.setRefreshTime(format.format(new Date()));

        if (list != null) {
            switch (loadType) {
                case 1:
                case 2:
                    if (pageMode != 0) {
                        detail.replies.clear();
                    }
                    // Fewer than 20 comments means the last page: both pulls are disabled and
                    // appending afterwards is allowed.
                    if (list.getCount() < 20) {
                        detail.listView.setPullLoadEnable(false);
                        detail.listView.setPullRefreshEnable(false);
                        // prepareReplies is used only while scrolled is still false; scrolled is
                        // then set, so later short pages go through markReplies.
                        if (detail.scrolled) {
                            detail.replies.addAll(detail.markReplies(detail.draftReply, list.getComments()));
                        } else {
                            detail.replies.addAll(detail.prepareReplies(detail.draftReply, list.getComments()));
                        }

                        detail.scrolled = true;
                        detail.canAppend = true;
                    } else {
                        // A full page: pageMode 0 enables loading more at the bottom, any other
                        // mode enables pull-to-refresh at the top.
                        if (pageMode == 0) {
                            detail.listView.setPullLoadEnable(true);
                            detail.listView.setPullRefreshEnable(false);
                        } else {
                            detail.listView.setPullLoadEnable(false);
                            detail.listView.setPullRefreshEnable(true);
                        }

                        detail.replies.addAll(detail.markReplies(detail.draftReply, list.getComments()));
                    }

                    MessageDetail.sending = true;

                    // pendingCount becomes 3 for a short page and 1 for exactly 20; a count above
                    // 20 leaves it unchanged.
                    if (pageMode == 0) {
                        if (list.getCount() < 20) {
                            detail.pendingCount = 3;
                            detail.adapter.notifyDataSetChanged();
                            detail.canAppend = true;
                        } else if (list.getCount() == 20) {
                            detail.pendingCount = 1;
                            detail.adapter.notifyDataSetChanged();
                        }
                    } else {
                        detail.listView.setSelection(detail.replies.size());
                    }
                    break;
                case 3:
                    // With one reply or none, nothing is checked and the whole page is appended.
                    if (detail.replies.size() > 1) {
                        for (Comment comment : list.getComments()) {
                            // skip comments already shown, on their own or merged into another reply
                            boolean find = false;
                            for (Comment comment1 : detail.replies) {
                                if ((comment.getId() == comment1.getId() && comment.getUserId() == comment1.getUserId()) ||
                                    (comment.getReplyIds().contains(comment1.getId()) && comment.getUserId() == comment1.getUserId())) {
                                    find = true;
                                    break;
                                }
                            }
                            if (!find) {
                                // The result of copyReplyState is what gets added, not the loaded
                                // comment.
                                comment = detail.copyReplyState(detail.draftReply, comment);
                                detail.replies.add(comment);
                            }
                        }
                    } else {
                        detail.replies.addAll(detail.markReplies(detail.draftReply, list.getComments()));
                    }

                    // Same rule as above: under 20 ends paging with pendingCount 3, exactly 20
                    // sets 1 and enables loading more.
                    if (list.getCount() < 20) {
                        detail.pendingCount = 3;
                        detail.adapter.notifyDataSetChanged();
                        detail.listView.setPullRefreshEnable(false);
                        detail.listView.setPullLoadEnable(false);
                        detail.canAppend = true;
                    } else if (list.getCount() == 20) {
                        detail.pendingCount = 1;
                        detail.adapter.notifyDataSetChanged();
                        detail.listView.setPullRefreshEnable(false);
                        detail.listView.setPullLoadEnable(true);
                    }
                    break;
                case 12:
                    // Load type 12 puts the page before the current replies at index 0; a short
                    // page also disables both pulls and sets scrolled.
                    if (list.getCount() < 20) {
                        detail.listView.setPullRefreshEnable(false);
                        detail.listView.setPullLoadEnable(false);
                        detail.scrolled = true;
                        detail.replies.addAll(0, detail.prepareReplies(detail.draftReply, list.getComments()));
                    } else {
                        detail.listView.setPullRefreshEnable(true);
                        detail.listView.setPullLoadEnable(false);
                        detail.replies.addAll(0, detail.markReplies(detail.draftReply, list.getComments()));
                    }
                    detail.adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        } else {
            // A null list keeps the current replies, sets pendingCount to 1 and shows a load-error
            // toast.
            detail.pendingCount = 1;
            Toast.makeText(detail, "载入出错", Toast.LENGTH_SHORT).show();
        }

        // Exactly one reply overrides any pendingCount set above with 4.
        if (detail.replies.size() == 1) {
            detail.pendingCount = 4;
        }

        if (loadType != 2 && loadType == 12) {
        }

        // The last reply's id, or 0 for an empty list; unlike AnswerAdoptCallback, a single reply
        // already supplies its id.
        int nextIndex = detail.replies.size() > 0 ? detail.replies.get(detail.replies.size() - 1).getId() : 0;

        if (!MessageDetail.loading && GameConfig.getUserId() > 0 && detail.canAppend && !silent) {
            detail.requestQuestionPage(detail.questionId, nextIndex, GameConfig.getUserId(), 7);
        }
    }

    @Override
    public void onResponse(int code, String msg, Object result) {
        // The generic result is cast to CommentList; a null result reaches onLoaded's error
        // branch.
        onLoaded(code, msg, (CommentList) result);
    }
}
