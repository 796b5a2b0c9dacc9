/*
 * Applies the result of one experience-list request to GaskExpList. It first resets the list
 * view's loading UI and refresh time, then merges the rows according to the load type given at
 * construction. It sets the list's load-more state and tag from the size of the returned page and
 * redraws the adapter. Types 2 and 4 also scroll back to the top.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class ExpListLoadCallback implements ListCallback {

    ExpListLoadCallback(GaskExpList gaskExpList, int i) {
        this.gaskExpList = gaskExpList;
        // Type 3 appends a page, types 1, 2 and 4 replace the list, and any other value leaves the
        // rows unchanged.
        loadType = i;
    }

    @Override
    public void onResponse(int errno, String message, List result) {
        // The spinners and refresh states are cleared before the result is checked, so they end
        // even on an error.
        gaskExpList.hideProgressDialog();
        gaskExpList.expListView.stopLoadMore();
        gaskExpList.expListView.stopRefresh();
        gaskExpList.expListView.setPullRefreshEnable(true);
        // Load-more starts disabled and is turned on again below only after a successful, full
        // page.
        gaskExpList.expListView.setPullLoadEnable(false);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        gaskExpList.expListView.setRefreshTime(sdf.format(new Date()));
        if (errno == 0 && result != null) {
            switch (loadType) {
                default:
                    break;

                case 3:
                    // loadedCount grows by the new rows, so it keeps counting every row loaded so
                    // far.
                    gaskExpList.loadedCount = gaskExpList.loadedCount + result.size();
                    gaskExpList.expList.addAll(result);
                    break;

                case 1:
                case 2:
                case 4:
                    // A replacing load resets loadedCount to the size of this one page.
                    gaskExpList.loadedCount = result.size();
                    gaskExpList.expList.clear();
                    gaskExpList.expList.addAll(result);
                    break;
            }
            // A page of 20 counts as full. For example, 12 rows turn load-more off and set the tag
            // to 3, while 20 rows turn it on and set the tag to 1.
            if (result.size() < 20) {
                gaskExpList.expListView.setPullLoadEnable(false);
                gaskExpList.expListView.setTag(Integer.valueOf(3));
                gaskExpList.adapter.notifyDataSetChanged();
            } else {
                gaskExpList.expListView.setPullLoadEnable(true);
                gaskExpList.expListView.setTag(Integer.valueOf(1));
                gaskExpList.adapter.notifyDataSetChanged();
            }
            // An empty adapter after the update overrides the tag with 4.
            if (gaskExpList.adapter.getCount() == 0) {
                gaskExpList.expListView.setTag(Integer.valueOf(4));
                if (gaskExpList.listType == 5) {
                }
            }
        } else {
            // On a nonzero errno or a null list, the rows stay as they were and the tag goes back
            // to 1.
            gaskExpList.expListView.setTag(Integer.valueOf(1));
        }
        if (loadType == 2)
            gaskExpList.expListView.setSelection(0);
        else
        if (loadType == 4)
            gaskExpList.expListView.setSelection(0);
    }

    final GaskExpList gaskExpList;
    final int loadType;
}
