/*
 * Handles the answer from the bind-account check dialog; only a confirm with the checkbox ticked
 * goes on. It sends an event through AkApplication.getAccountStore(). It then either runs the
 * callback at once or shows the bind account dialog, handing it the same callback.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.common.DialogActionCallback;
import com.mirovik.sdaccountkey.settings.PrefUtils;

class BindAccountCheckCallback implements DialogActionCallback {
    final MultiAccountManagerFragment fragment;
    final ActionCallback callback;

    BindAccountCheckCallback(MultiAccountManagerFragment fragment,
            ActionCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onAction(boolean confirm, boolean checkChecked) {
        if (confirm) {
            if (checkChecked) {
                AkApplication.getAccountStore().sendEvent("账号详情", "绑定账号", "绑定账号检查通过");
                // Only the presence of the key is tested, not its value. MergeTipConfirmListener
                // writes it when its box is ticked, which then skips the dialog here.
                if (PrefUtils.containsKey("ak_merge_tip", fragment.getActivity())) {
                    callback.onComplete();
                } else {
                    fragment.showBindAccountDialog(callback);
                }
            }
        }
    }
}
