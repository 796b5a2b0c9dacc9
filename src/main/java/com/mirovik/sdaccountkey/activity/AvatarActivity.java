package com.mirovik.sdaccountkey.activity;

import android.view.View;

/**
 * 点击后拍照
 *
 */
class AvatarActivity
    implements android.view.View.OnClickListener
{
    final BaseInputRichTextActivity activity;

    AvatarActivity(BaseInputRichTextActivity baseinputrichtextactivity)
    {
        activity = baseinputrichtextactivity;
    }

    public void onClick(View view)
    {
        // The photo arrives later through AvatarLoadCallback, so the menu is hidden right away.
        activity.commentManager.takePhoto(new AvatarLoadCallback(this), false);
        activity.hideBottomButtonPopupMenu();
    }
}
