/*
 * On click, asks the activity's commentManager to pick a photo and deliver it to a new
 * AvatarPickCallback, then hides the bottom button popup menu.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

/**
 * 点击后选择图片
 *
 */
class AvatarPickClickListener
    implements android.view.View.OnClickListener
{
    final BaseInputRichTextActivity activity;

    AvatarPickClickListener(BaseInputRichTextActivity baseinputrichtextactivity)
    {
        activity = baseinputrichtextactivity;
    }

    public void onClick(View view)
    {
        activity.commentManager.pickPhoto(new AvatarPickCallback(this), false);
        activity.hideBottomButtonPopupMenu();
    }
}
