/*
 * Receives the photo file chosen from local storage and hands it to the owning benefits activity
 * through handlePhotoFile. A null file is ignored.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.activity.common.ImageFileListener;

import java.io.File;

class PickPhotoCallback
  implements ImageFileListener
{
  final PickPhotoClickListener parent;

  PickPhotoCallback(PickPhotoClickListener paramPickPhotoClickListener)
  {
    this.parent = paramPickPhotoClickListener;
  }

  @Override
  public void onFileReady(File paramFile)
  {
    if (paramFile != null)
      GaskGiveBenefitsActivity.handlePhotoFile(this.parent.activity, paramFile);
  }
}
