/*
 * Handles the confirm click on a dialog with a checkbox. If the box is ticked, it stores
 * ak_merge_tip as true, which makes BindAccountCheckCallback skip this dialog later. It then
 * closes the dialog and runs the callback.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;
import android.widget.CheckBox;

import com.mirovik.sdaccountkey.settings.PrefUtils;

class MergeTipConfirmListener implements View.OnClickListener {
    final MultiAccountManagerFragment fragment;
    final CheckBox checkBox;
    final ActionCallback callback;

    MergeTipConfirmListener(MultiAccountManagerFragment fragment, CheckBox checkBox,
            ActionCallback actionCallback) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.callback = actionCallback;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.isChecked()) {
            PrefUtils.putBoolean("ak_merge_tip", true, fragment.getActivity());
        }
        fragment.hideDialog();
        callback.onComplete();
    }
}
