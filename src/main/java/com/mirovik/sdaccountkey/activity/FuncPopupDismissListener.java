/*
 * Dismiss listener that, when its popup closes, also dismisses the activity's mDialogPopWindow.
 */
package com.mirovik.sdaccountkey.activity;

import android.widget.PopupWindow;

class FuncPopupDismissListener implements android.widget.PopupWindow.OnDismissListener {

    final BaseActivity activity;

    FuncPopupDismissListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onDismiss()
    {
        // The check skips the call when the field is unset.
        if (activity.mDialogPopWindow != null)
        {
            activity.mDialogPopWindow.dismiss();
        }
    }
}
