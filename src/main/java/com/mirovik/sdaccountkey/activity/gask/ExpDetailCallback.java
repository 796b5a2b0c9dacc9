/*
 * Receives the paging details for the experience list from a network call and passes them to
 * GaskExpList.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.community.PagingInfo;
import com.mirovik.sdaccountkey.net.ObjectCallback;

class ExpDetailCallback implements ObjectCallback {
    ExpDetailCallback(GaskExpList gaskExpList) {
        this.gaskExpList = gaskExpList;
    }

    public void onDetailLoaded(int errno, String message, PagingInfo result) {
        // errno and message are ignored: any non-null result is applied, and a null result does
        // nothing.
        if (result != null)
            gaskExpList.updatePagingInfo(result);
    }

    @Override
    public void onResponse(int errno, String message, Object result) {
        // A result that is not a PagingInfo makes this cast throw ClassCastException.
        onDetailLoaded(errno, message, (PagingInfo) result);
    }

    final GaskExpList gaskExpList;
}
