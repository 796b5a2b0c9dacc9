/*
 * Background thread that picks the file a captured photo should go to and reports it through the
 * given Handler. Message code 1 carries a File named faceImage.jpg in the external storage root.
 * Code 2, with no object, reports that storage is not mounted.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.mirovik.sdaccountkey.settings.CommonUtils;

import java.io.File;

class ExternalPhotoThread extends Thread {
  final TXZPersonalInfoEditActivity activity;
  final Handler handler;

  ExternalPhotoThread(TXZPersonalInfoEditActivity activity, Handler handler) {
    this.activity = activity;
    this.handler = handler;
  }

  @Override
  public void run() {
    if (CommonUtils.isExternalStorageMounted()) {
      File outFile = new File(Environment.getExternalStorageDirectory() + "/faceImage.jpg");
      Message message = new Message();
      message.what = 1;
      message.obj = outFile;
      handler.sendMessage(message);
    } else {
      Message message = new Message();
      message.what = 2;
      handler.sendMessage(message);
    }
  }
}
