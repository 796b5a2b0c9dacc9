/*
 * Closes the merge tip dialog and continues the flow. When the box is checked it first stores
 * ak_merge_tip, which MergeCheckCallback checks so that later runs skip this tip.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;
import android.widget.CheckBox;

import com.mirovik.sdaccountkey.settings.PrefUtils;

class MergeTipCheckListener implements View.OnClickListener {

    final TXZAccountBaseActivity activity;

    final CheckBox checkBox;

    final ActionCallback flowCallback;

    MergeTipCheckListener(TXZAccountBaseActivity activity, CheckBox checkBox, ActionCallback flowCallback) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.flowCallback = flowCallback;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked()) {
            PrefUtils.putBoolean("ak_merge_tip", true, activity);
        }
        // The flow continues whether or not the box was checked.
        activity.hideDialog();
        flowCallback.onComplete();
    }
}
