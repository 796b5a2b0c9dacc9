/*
 * A callback that receives an image file once it has been written.
 */
package com.mirovik.sdaccountkey.activity.common;

import java.io.File;

/**
 * 图片文件生成后的回调函数声明
 */
public interface ImageFileListener {

    public void onFileReady(File file);
}
