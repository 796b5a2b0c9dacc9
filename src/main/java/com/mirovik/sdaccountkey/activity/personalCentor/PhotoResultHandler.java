/*
 * Handler on the edit page for photo-file messages. Code 1 turns the File in obj into a file Uri
 * and passes it to onPhotoUri. Code 2 shows a long toast saying no storage card was found.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

class PhotoResultHandler extends Handler {
  final TXZPersonalInfoEditActivity activity;

  PhotoResultHandler(TXZPersonalInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // A code-1 message without a File is dropped silently; any other code falls to default and
        // is ignored.
        if (msg.obj != null) {
          activity.onPhotoUri(Uri.fromFile((File) msg.obj));
        }
        break;
      case 2:
        Toast.makeText(activity, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG)
            .show();
        break;
      default:
        break;
    }
  }
}
