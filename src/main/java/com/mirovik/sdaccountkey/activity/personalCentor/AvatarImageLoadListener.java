/*
 * AQuery bitmap callback for the avatar on the personal info card; it shows the loaded image after
 * passing it through ImageUtils.toRoundBitmap with 110.0F.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.quararex.whq.android.util.ImageUtils;

class AvatarImageLoadListener extends BitmapAjaxCallback {
  final TXZPersonalInfoCardActivity activity;

  AvatarImageLoadListener(TXZPersonalInfoCardActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void callback(String imageUri, ImageView view, Bitmap loadedImage, AjaxStatus options) {
    // The base callback is not invoked here, so this rounded bitmap is what the view shows.
    view.setImageBitmap(ImageUtils.toRoundBitmap(loadedImage, 110.0F));
  }
}
