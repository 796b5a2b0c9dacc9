/*
 * Shows a delivered image file on the owner's photo button, stores the file as tempImageFile, and
 * then passes that field to onImageSelected. A null file changes nothing.
 */
package com.mirovik.sdaccountkey.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mirovik.sdaccountkey.activity.common.ImageFileListener;

import java.io.File;

/**
 * 图片文件就绪后的回调
 *
 */
class AvatarLoadCallback implements ImageFileListener
{
    final AvatarActivity owner;

    AvatarLoadCallback(AvatarActivity avatarActivity)
    {
        owner = avatarActivity;
    }

    // 文件就绪
    @Override
    public void onFileReady(File file)
    {
        if(file != null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding at one eighth of each side keeps the button bitmap small: a 4000 by 3000
            // photo becomes 500 by 375.
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            owner.activity.photoButton.setImageBitmap(bitmap);
            owner.activity.tempImageFile = file;
            owner.activity.onImageSelected(owner.activity.tempImageFile);
        }
    }
}
