/*
 * Applies one page of questions to the main activity's list. It stops both list indicators, merges
 * the page while skipping duplicate ids, and sets load-more from the page size. Page 0 also stamps
 * the refresh time and scrolls to the top, and later pages update the header and footer.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class MainListLoadCallback implements ListCallback {

    final GaskMainActivity activity;
    final int page;

    MainListLoadCallback(GaskMainActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(int i, String s, List list) {
        activity.hideProgressDialog();
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
        // On an error code or a null list, nothing further changes, including nextPage and the
        // load-more setting.
        if (i == 0 && list != null) {
            activity.nextPage = page + 1;
            // A page of 0 or below clears both the questions and the id set, so a refresh replaces
            // the list; only exactly page 0 gets the time stamp below.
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
            // Load-more is disabled only when fewer than 20 items arrive, so 19 disables it and 20
            // keeps it on.
            if (list.size() < 20)
                activity.listView.setPullLoadEnable(false);
            else
                activity.listView.setPullLoadEnable(true);
            if (page == 0) { //首页刷新时
                SimpleDateFormat simpledateformat = new SimpleDateFormat(
                        "HH:mm");
                activity.listView.setRefreshTime(simpledateformat.format(new Date()));
                activity.listView.setSelection(0);
            }
            if (page >= 1) { //加载更多时
                activity.updateHeader();
                activity.updateFooter();
            }
        }
    }
}
