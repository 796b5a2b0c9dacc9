package com.mirovik.sdaccountkey.activity.gask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.mirovik.sdaccountkey.activity.common.ImageFileListener;
import com.mirovik.sdaccountkey.settings.PrefUtils;

import java.io.File;

/**
 * Attaches the taken or picked image to the question: keeps the file and its path, and shows a
 * small preview on the photo button and the image view.
 */
class PickLocalPhotoCallback implements ImageFileListener {

    final QuestionPub pub;

    PickLocalPhotoCallback(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onFileReady(File file) {
        // A null file, such as a cancelled pick, is ignored.
        if (file != null) {
            pub.pubImageFile = file;
            PrefUtils.putString(pub.tempImageKey, file.getAbsolutePath(), null);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            pub.photoButton.setImageBitmap(bitmap);
            pub.pubImageView.setImageBitmap(bitmap);
            pub.pubImageView.setVisibility(View.VISIBLE);
        }
    }
}
