/*
 * Downloads an update APK in the background behind a horizontal progress dialog, resumes a partial
 * download, and then hands the file to the package installer. doInBackground runs downloadFile,
 * which first learns the size from the server (fetchFileInfo). It then opens or reuses a temp file
 * under external storage, along with a serialized DownloadResumeInfo (openTempFile). Finally it
 * streams the remaining bytes into that file (downloadWithStream). resumeInfo, progressDialog,
 * handler and cleanupOnCancel are shared with the dialog listener classes, which discard resume
 * data and cancel the task. onPostExecute either starts the install intent or shows a failure
 * dialog.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.quararex.whq.android.net.UrlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ApkDownloadTask extends AsyncTask {

    /**
     * Created in onPreExecute only when still null, so a dialog that is already set is reused; the
     * cancel and fail listeners dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Resume state for the current file, set by openTempFile before downloadWithStream reads it;
     * it tracks the bytes written so far.
     */
    DownloadResumeInfo resumeInfo;
    Context context;
    Handler handler;
    /**
     * When true, the progress dialog's cancel button also calls AkApplication.finishAllActivities;
     * callers set it after construction.
     */
    boolean cleanupOnCancel;
    static final String TAG = ApkDownloadTask.class.getSimpleName();
    /**
     * This field is static, so the name given by the last String constructor is shared by every
     * instance for the temp, info and APK names; the other constructors leave it unchanged.
     */
    private static String apkName = "";

    public ApkDownloadTask(Context c) {
        cleanupOnCancel = false;
        context = c;
    }

    /**
     * The handler is sent message 2 when the user cancels the download or dismisses the failure
     * dialog.
     */
    public ApkDownloadTask(Context c, Handler h) {
        cleanupOnCancel = false;
        context = c;
        handler = h;
    }

    public ApkDownloadTask(Context c, String name) {
        cleanupOnCancel = false;
        context = c;
        apkName = name;
    }

    /**
     * Returns null if the URL or context is null, the server size is not above 0, or the temp file
     * can't be opened; otherwise it returns the result of the streaming step.
     */
    private Uri downloadFile(URL url, Context c) {
        Uri u = null;
        Log.i(TAG, (new StringBuilder()).append(" begin download: ").append(url).toString());
        if (url != null && !"".equals(url) && c != null) {
            FileInfo fileInfo = fetchFileInfo(url);
            Log.i(TAG, new StringBuilder().append(" fileInfo is ").append(fileInfo).toString());
            if (fileInfo != null)
                Log.i(TAG, new StringBuilder().append(" fileInfo.fileSize is ").append(fileInfo.fileSize).toString());
            if (fileInfo != null && fileInfo.fileSize > 0) {
                RandomAccessFile rf = openTempFile(c, fileInfo);
                if (rf != null)
                    u = downloadWithStream(url, fileInfo, rf);
            }
        }
        return u;
    }

    /**
     * Writes into rf, which openTempFile has already positioned at the resume offset. It returns
     * the APK Uri only when the task is not cancelled and at least fileSize bytes are stored;
     * otherwise it returns null.
     */
    private Uri downloadWithStream(URL url, FileInfo fileInfo, RandomAccessFile rf) {
        int readCount = -1;
        int downloadSize = 0;
        byte buf[] = new byte[8192];
        downloadSize = resumeInfo.getDownloadedSize();
        Object o = null;
        InputStream inputs = null;
        try {
            // The address goes through UrlUtils.rewrite before connecting, the same as in
            // fetchFileInfo.
            o = (HttpURLConnection) new URL(UrlUtils.rewrite(url.toString())).openConnection();
            HttpURLConnection.setFollowRedirects(true);
            ((URLConnection) (o)).setConnectTimeout(5000);
            ((URLConnection) (o)).setReadTimeout(10000);
            // Resume from the already downloaded part
            ((URLConnection) (o)).setRequestProperty("Range", (new StringBuilder()).append("bytes=").append(downloadSize).append("-").append(resumeInfo.getFileSize()).toString());
            ((URLConnection) (o)).connect();
            // The Range header asks only for the missing part; for example, with 300000 of 1000000
            // bytes stored it sends bytes=300000-1000000.
            inputs = ((URLConnection) (o)).getInputStream();
            do {
                // isCancelled is checked before every read, so cancel(true) ends the loop before
                // the next 8192-byte buffer is read.
                if (isCancelled() || (readCount = inputs.read(buf, 0, buf.length)) == -1)
                    break;
                Log.d(TAG, (new StringBuilder()).append("downloadFileFromURL  READ LEN =").append(readCount).toString());
                rf.write(buf, 0, readCount);
                downloadSize += readCount;
                // The count is updated after each write, so resumeInfo's offset stays in step with
                // the bytes written to rf.
                resumeInfo.setDownloadedSize(downloadSize);
                // Percent done, computed in float so that a large byte count is not multiplied by
                // 100 as an int; for example, 300000 of 1200000 gives 25.
                publishProgress(new Integer[] {
                    Integer.valueOf((int) (100F * (float) downloadSize / (float) fileInfo.fileSize))
                });
            } while (true);
            Log.d(TAG, (new StringBuilder()).append("downloadFileFromURL over len =").append(downloadSize).toString());
            // A stream that ends short of fileSize, or a cancel, gives null.
            if (!isCancelled() && downloadSize >= fileInfo.fileSize)
                return resumeInfo.getApkUri();
            else
                return null;
        } catch (IOException e) {
            Log.d(TAG, "downloadFileFromURL  IOException 1");
            e.printStackTrace();
            // On any I/O failure the saved offset is reset to 0 and discard is called on the
            // resume data before null is returned.
            resumeInfo.setDownloadedSize(0);
            resumeInfo.discard();
        } finally {
            // The finally block runs on every path, so the connection, the temp file and the
            // stream are all closed whether the download completed, fell short or threw.
            if (o != null)
                ((HttpURLConnection) (o)).disconnect();
            if (rf != null)
                try {
                    rf.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            if (inputs != null)
                try {
                    inputs.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
        }
        return null;
    }

    /**
     * Reads Content-Length and Last-Modified, retrying while the length is -1 for up to three
     * attempts. An IOException leaves fileSize at its default 0, which is not -1, so the loop
     * stops there and downloadFile gives up because the size is not above 0.
     */
    private FileInfo fetchFileInfo(URL url) {
        FileInfo fileInfo = new FileInfo(this);
        for (int i = 0; i < 3; i++) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(UrlUtils.rewrite(url.toString())).openConnection();
                HttpURLConnection.setFollowRedirects(true);
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                // Identity encoding keeps Content-Length equal to the number of bytes the body
                // stream will deliver, not a compressed size.
                conn.setRequestProperty("Accept-Encoding", "identity");
                String fieldName = null;
                String fieldValue = null;
                // Only logs each response header, stopping when getHeaderFieldKey returns null.
                for (int j = 0; ; j++) {
                    Log.d(TAG, "----------------------------Header start ...");
                    fieldName = conn.getHeaderFieldKey(j);
                    if (fieldName == null)
                        break;
                    fieldValue = conn.getHeaderField(j);
                    Log.d(TAG, (new StringBuilder()).append((new StringBuilder()).append("----------------------------Header: ").append(fieldName).append("=").toString()).append(fieldValue).toString());
                }

                // getContentLength returns -1 when the server gives no length, which sends the
                // loop into another attempt.
                fileInfo.fileSize = conn.getContentLength();
                fileInfo.lastModified = conn.getLastModified();
                conn.disconnect();
            } catch (IOException e) {
                Log.e(TAG, "get file size exception: ", e);
            }
            if (fileInfo.fileSize != -1)
                break;
        }

        return fileInfo;
    }

    /**
     * Opens SDAccountKey_<apkName>.tmp under external storage for writing, positioned where the
     * download should resume, and sets resumeInfo. Saved state is read from the matching .info
     * file only when both files exist. Without saved state, or when it is stale, a fresh record
     * with offset 0 is made. Returns null on failure.
     */
    private RandomAccessFile openTempFile(Context c, FileInfo fileInfo) {
        String ret = null;
        String info = null;
        File fret = null;
        File finfo = null;
        Object infoInput = null;
        RandomAccessFile tmpOutput = null;
        ret = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/SDAccountKey_").append(apkName).append(".tmp").toString();
        info = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/SDAccountKey_").append(apkName).append(".info").toString();
        fret = new File(ret);
        finfo = new File(info);
        try {
            if (finfo.exists() && fret.exists()) {
                InputStream fis = null;
                try {
                    fis = new FileInputStream(info);
                    // resolveClass throws InvalidClassException for any class that
                    // isResumeInfoClass rejects, so the stream can only build a DownloadResumeInfo
                    // and the String and boxed types it holds.
                    infoInput = new ObjectInputStream(fis) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc)
                                throws IOException, ClassNotFoundException {
                            if (!isResumeInfoClass(desc.getName()))
                                throw new InvalidClassException(desc.getName(), "unexpected class in resume info");
                            return super.resolveClass(desc);
                        }
                    };
                    // A failed read is only logged; resumeInfo keeps its earlier value, and if
                    // that is null a fresh record is made below.
                    resumeInfo = (DownloadResumeInfo) ((ObjectInputStream) (infoInput)).readObject();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (infoInput != null)
                        try {
                            ((ObjectInputStream) (infoInput)).close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    if (fis != null)
                        try {
                            fis.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                }
                // 0x5265c00 is 86,400,000 ms. For example, data saved 25 hours ago is dropped, and
                // so is a record for 5,000,000 bytes when the server now reports 5,100,000.
                long lastTime = System.currentTimeMillis();
                // Resume data older than a day or for another file size is dropped
                if (resumeInfo != null
                        && (Math.abs(lastTime - resumeInfo.getTimestamp()) > 0x5265c00L
                                || fileInfo.fileSize != resumeInfo.getFileSize())) {
                    resumeInfo = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            // A new record starts at offset 0 with the server's size, and the APK file name is
            // built from apkName.
            if (resumeInfo == null) {
                resumeInfo = new DownloadResumeInfo();
                resumeInfo.setFileName((new StringBuilder()).append("SDAccountKey_").append(apkName)
                        .append(".apk").toString());
                resumeInfo.setFileSize(fileInfo.fileSize);
                resumeInfo.setApkName(apkName);
                resumeInfo.setDownloadedSize(0);
            }
            if (!fret.exists()) {
                fret.createNewFile();
            }
            // In "rwd" mode every content write goes to the device synchronously. setLength sizes
            // the file to the full download, and seek moves to the resume offset, so bytes already
            // stored before that point are kept.
            tmpOutput = new RandomAccessFile(fret, "rwd");
            tmpOutput.setLength((long) fileInfo.fileSize);
            tmpOutput.seek((long) resumeInfo.getDownloadedSize());
            return tmpOutput;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Allow-list for reading the .info file: the resume class itself, String, and the Number,
     * Integer, Long and Boolean types.
     */
    private static boolean isResumeInfoClass(String name) {
        return DownloadResumeInfo.class.getName().equals(name)
                || "java.lang.String".equals(name)
                || "java.lang.Number".equals(name)
                || "java.lang.Integer".equals(name)
                || "java.lang.Long".equals(name)
                || "java.lang.Boolean".equals(name);
    }

    /**
     * Only the first URL in the array is used.
     */
    protected Uri runDownload(URL furl[]) {
        return downloadFile(furl[0], context);
    }

    /**
     * Runs on the UI thread after the download. A Uri opens the installer through ACTION_VIEW with
     * the APK MIME type and then calls AkApplication.finishAllActivities. A null result shows an
     * error dialog whose button is handled by DownloadFailClick.
     */
    protected void showResult(Uri result) {
        Log.d(TAG, "onPostExecute start ...");
        Log.d(TAG, (new StringBuilder()).append("result is ").append(result).toString());
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (result != null) {
            Intent i = new Intent("android.intent.action.VIEW");
            i.setDataAndType(result, "application/vnd.android.package-archive");
            context.startActivity(i);
            AkApplication.finishAllActivities(context);
        } else {
            String err = context.getString(R.string.update_fail);
            (new AlertDialog.Builder(context)).setTitle(
                    R.string.error_title).setMessage(err).setPositiveButton(
                    R.string.login_failure_btn, new DownloadFailClick(this)).show();
        }
    }

    protected void updateProgress(Integer values[]) {
        if (progressDialog != null)
            progressDialog.setProgress(values[0].intValue());
    }

    /**
     * Runs on a worker thread. Callers pass a URL[] to execute, and that array arrives here as
     * params, so the cast holds.
     */
    protected Object doInBackground(Object params[]) {
        return runDownload((URL[]) params);
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel, so only the dialog is dismissed
     * and showResult never runs.
     */
    protected void onCancelled() {
        Log.d(TAG, "onCancelled start ...");
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onCancelled();
    }

    protected void onPostExecute(Object obj) {
        showResult((Uri) obj);
    }

    /**
     * Because setCancelable is false, back presses don't close the dialog, and its cancel button
     * (DownloadCancelClick) is how the user stops the download. The maximum of 100 matches the
     * percentages published by the read loop.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressDialog == null) {
            Log.d(TAG, "onProgressUpdate");
            progressDialog = new ProgressDialog(context);
            progressDialog.setOnCancelListener(new DownloadCancelListener(this));
            progressDialog.setButton("取 消", new DownloadCancelClick(this));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setTitle(R.string.update_apk_title);
            progressDialog.setMax(100);
        }
        progressDialog.show();
    }

    /**
     * Receives the Integer[] passed to publishProgress in the read loop.
     */
    protected void onProgressUpdate(Object values[]) {
        updateProgress((Integer[]) values);
    }

}
