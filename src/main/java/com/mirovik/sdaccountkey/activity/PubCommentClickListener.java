package com.mirovik.sdaccountkey.activity;

import android.view.View;

/**
 * 点击发送：把输入框的文字和已选的图片交给子类发表
 */
class PubCommentClickListener implements android.view.View.OnClickListener
{
    final BaseInputRichTextActivity activity;

    PubCommentClickListener(BaseInputRichTextActivity baseinputrichtextactivity)
    {
        activity = baseinputrichtextactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onImageSelectedWithText(activity.commentEditText.getText().toString(), activity.tempImageFile);
    }
}
