/*
 * Confirm-button handler for the clear-cache dialog. It closes the dialog first, then clears the
 * app directory through FileUtils and toasts success or failure.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

import com.mirovik.sdaccountkey.settings.FileUtils;
import com.quararex.whq.android.util.ToastUtil;

class ClearCacheClickListener implements View.OnClickListener
{

    final TXZSettingsActivity activity;

    ClearCacheClickListener(TXZSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialogNow();
        if (FileUtils.clearAppDir())
        {
            ToastUtil.showToast(activity, "清除缓存成功");
            // The displayed cache size is recomputed only after a successful clear. On failure the
            // old figure stays.
            activity.updateCacheSize();
        } else
        {
            ToastUtil.showToast(activity, "清除缓存失败");
        }
    }
}
