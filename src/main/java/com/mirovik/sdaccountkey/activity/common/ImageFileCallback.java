/*
 * Passes a copied gallery image on to the picker's compression step, and skips files that don't
 * exist.
 */
package com.mirovik.sdaccountkey.activity.common;

import java.io.File;

/**
 * 图片文件生成后进行压缩
 */
class ImageFileCallback implements ImageFileListener {

    ImageFileCallback(AvatarImagePicker avatarImagePicker) { this.picker = avatarImagePicker; }

    final AvatarImagePicker picker;

    public void onFileReady(File file) {
        if (file.exists()) {
            picker.compressImage(file);
        }
    }
}
