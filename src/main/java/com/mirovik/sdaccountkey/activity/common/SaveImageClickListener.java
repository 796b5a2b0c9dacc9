/*
 * "Save image" handler for ImageZoomDialog. It hides the bottom popup menu and makes sure a
 * Gask/Camera folder exists on mounted external storage. It then asks the dialog to save the file
 * from its files directory, named from the img_url extra, and toasts success or failure.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.os.Environment;
import android.view.View;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.gamelist.FilePathUtil;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

import java.io.File;

/**
 * 保存图片点击事件
 */
class SaveImageClickListener implements View.OnClickListener{
    final ImageZoomDialog dialog;
    SaveImageClickListener(ImageZoomDialog activity) {
        this.dialog = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.hideBottomButtonPopupMenu();
        // An empty string stands for "no storage". It stays empty unless the state is
        // MEDIA_MOUNTED, and the blank check below then stops with a toast.
        String imgCacheDir = "";
        File file;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imgCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gask/Camera/";
            file = new File(imgCacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        if (GameDateFormatter.isBlank(imgCacheDir)) {
            GaskHelper.showShortToast(dialog, "无法保存图片，请检查SD卡是否挂载");
            return;
        }
        String url = dialog.getIntent().getStringExtra("img_url");
        // One derived name serves twice: as the cached file's name under getFilesDir() and as the
        // saved file's name.
        String newFileName = FilePathUtil.getFileName(url);
        String oldFileName = dialog.getFilesDir() + File.separator + newFileName;
        if (dialog.saveImage(dialog, oldFileName, newFileName)) {
            GaskHelper.showShortToast(dialog, "保存图片成功");
        } else {
            GaskHelper.showShortToast(dialog, "保存图片失败");
        }
    }
}
