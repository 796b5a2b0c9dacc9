/*
 * Applies one page of invited questions to the invited-list activity. It stops the list's refresh
 * and load-more indicators, stamps the refresh time, merges the page while skipping duplicate ids,
 * and toggles load-more and the empty view. A page of 0 or below replaces the list, and later
 * pages append to it.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class InvitedListLoadCallback implements ListCallback {

    final GaskInvitedListActivity activity;
    final int page;

    InvitedListLoadCallback(GaskInvitedListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(int i, String s, List list) {
        activity.hideProgressDialog();
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
        activity.listView.setPullRefreshEnable(true);
        // Load-more is switched off here and turned back on only for a full page of 20, so an
        // error leaves it off.
        activity.listView.setPullLoadEnable(false);
        SimpleDateFormat simpledateformat = new SimpleDateFormat(
                "HH:mm");
        activity.listView.setRefreshTime(simpledateformat.format(new Date()));
        // On error the tag is set to 1 and nextPage is left unchanged.
        if (i != 0 || list == null) {
            activity.listView.setTag(Integer.valueOf(1));
            return;
        }
        activity.nextPage = page + 1;
        if (page <= 0) {
            activity.questions.clear();
            activity.questionIds.clear();
        }
        for (Question question : (List<Question>) list) {
            if (question == null || activity.questionIds.contains(question.getId()))
                continue;
            activity.questionIds.add(question.getId());
            activity.questions.add(question);
        }

        activity.adapter.notifyDataSetChanged();
        // Tag 3 marks a short page: 19 items set it, while 20 items set tag 1 and re-enable
        // load-more.
        if (list.size() < 20)
            activity.listView.setTag(Integer.valueOf(3));
        else {
            activity.listView.setTag(Integer.valueOf(1));
            activity.listView.setPullLoadEnable(true);
        }
        if (activity.questions.isEmpty()) {
            activity.emptyView.setVisibility(android.view.View.VISIBLE);
            return;
        } else {
            activity.emptyView.setVisibility(android.view.View.GONE);
            return;
        }
    }
}
