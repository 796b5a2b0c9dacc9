/*
 * AQuery bitmap callback that PortraitGridAdapter uses for network avatars in the default-portrait
 * grid. It lets the base class process the result, then shows a rounded version made with 150.0F.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.quararex.whq.android.util.ImageUtils;

class AvatarLoadListener extends BitmapAjaxCallback {
  final PortraitGridAdapter adapter;

  AvatarLoadListener(PortraitGridAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  protected void callback(String imageUri, ImageView view, Bitmap loadedImage, AjaxStatus options) {
    super.callback(imageUri, view, loadedImage, options);

    // Runs after super.callback so the rounded bitmap replaces whatever the base class set on the
    // view.
    view.setImageBitmap(ImageUtils.toRoundBitmap(loadedImage, 150.0F));
  }
}
