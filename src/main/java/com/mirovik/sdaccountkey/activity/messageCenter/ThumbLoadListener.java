/*
 * Receives image loader callbacks for one row's thumbnail. On success it shows the bitmap, stores
 * it in the thumb's tag and records its URI on the holder. The adapter then reuses that bitmap
 * when the row is rebound to the same URI. Cancel, failure and start callbacks do nothing.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public class ThumbLoadListener implements ImageLoadingListener {

    final MsgCenterAdapter adapter;
    private MsgItemHolder holder;
    
    public ThumbLoadListener(MsgCenterAdapter adapter, MsgItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.thumb.setImageBitmap(loadedImage);
        holder.thumb.setTag(loadedImage);
        holder.thumbUrl = imageUri;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

}
