package com.mirovik.sdaccountkey.activity.update;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Resume state of an APK download. It is written to <external storage>/SDAccountKey_<apkName>.info,
 * beside the partly downloaded SDAccountKey_<apkName>.tmp, each time the downloaded size changes.
 */
public class DownloadResumeInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String TAG = DownloadResumeInfo.class.getSimpleName();

    private String fileName;
    private String apkName;
    private int fileSize;
    private int downloadedSize;
    private long timestamp;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
        this.timestamp = System.currentTimeMillis();
        save();
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The finished download, renamed to fileName; the resume file is removed.
     */
    public Uri getApkUri() {
        File tmp = getFile(".tmp");
        File apk = new File(Environment.getExternalStorageDirectory(), fileName);
        getFile(".info").delete();
        return Uri.fromFile(tmp.renameTo(apk) ? apk : tmp);
    }

    /**
     * Drops the partial download and its resume file.
     */
    public void discard() {
        getFile(".tmp").delete();
        getFile(".info").delete();
    }

    private File getFile(String suffix) {
        return new File(Environment.getExternalStorageDirectory(), "SDAccountKey_" + apkName + suffix);
    }

    private void save() {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(getFile(".info")));
            out.writeObject(this);
        } catch (Exception e) {
            Log.e(TAG, "save resume info exception: ", e);
        } finally {
            if (out != null)
                try {
                    out.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
        }
    }
}
