/*
 * Continues the bind flow after the account check dialog. Only a confirmed action with the box
 * checked proceeds, and it sends an analytics event first.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.common.DialogActionCallback;
import com.mirovik.sdaccountkey.settings.PrefUtils;

class MergeCheckCallback implements DialogActionCallback {

    final TXZAccountBaseActivity activity;

    final ActionCallback flowCallback;

    MergeCheckCallback(TXZAccountBaseActivity activity, ActionCallback flowCallback) {
        this.activity = activity;
        this.flowCallback = flowCallback;
    }

    @Override
    public void onAction(boolean confirm, boolean checked) {
        if (confirm && checked) {
            AkApplication.getAccountStore().sendEvent("账号详情", "绑定账号", "绑定账号检查通过");
            // Once MergeTipCheckListener has stored ak_merge_tip, the block-account tip is skipped
            // and the flow continues directly.
            if (PrefUtils.containsKey("ak_merge_tip", activity)) {
                flowCallback.onComplete();
            } else {
                activity.showBlockAccountDialog(flowCallback);
            }
        }
    }
}
