/*
 * Receives the file produced by taking a photo and hands it to the owning benefits activity
 * through handlePhotoFile. A null file is ignored.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.activity.common.ImageFileListener;

import java.io.File;

class TakePhotoCallback
  implements ImageFileListener
{
  final TakePhotoClickListener parent;

  TakePhotoCallback(TakePhotoClickListener paramTakePhotoClickListener)
  {
    this.parent = paramTakePhotoClickListener;
  }

  @Override
  public void onFileReady(File paramFile)
  {
    if (paramFile != null)
      GaskGiveBenefitsActivity.handlePhotoFile(this.parent.activity, paramFile);
  }
}
