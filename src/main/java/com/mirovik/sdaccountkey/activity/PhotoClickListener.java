package com.mirovik.sdaccountkey.activity;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

/**
 * 点击照片按钮：收起键盘，弹出拍照/相册菜单
 */
class PhotoClickListener implements android.view.View.OnClickListener
{
    final BaseInputRichTextActivity activity;

    PhotoClickListener(BaseInputRichTextActivity baseinputrichtextactivity)
    {
        activity = baseinputrichtextactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        CharSequence[] items = new CharSequence[] {
            activity.getString(R.string.gask_img_from_album),
            activity.getString(R.string.gask_img_from_camera)
        };
        activity.showPhotoMenu(items);
    }
}
