package com.quararex.whq.android.util.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quararex.whq.android.download.DownloadInfo;
import com.quararex.whq.android.download.DownloadListener;
import com.quararex.whq.android.download.DownloadStore;
import com.quararex.whq.android.net.UrlUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 断点续传下载：先写入与savePath同目录的临时文件，完成后改名为savePath。
 * 已下载的字节数存在DownloadStore(按url)，下一次任务从那里继续。
 * paused为true表示任务正在传输；setPaused(false)让传输停下(状态2)，进度保留。
 * 结果经DownloadListener.onResult(int)返回：0 完成，1 失败，2 停止；进度百分比经onResult(Integer)返回。
 */
public class DownloadTask extends AsyncTask<String, Integer, Integer> {
    private static final String TAG = DownloadTask.class.getSimpleName();

    private final Context context;
    private final DownloadListener listener;
    private final String url;
    private final String savePath;
    private final File tmpFile;
    private final DownloadInfo info;
    private volatile boolean paused = true;
    private volatile boolean completed = false;

    public DownloadTask(Context context, DownloadListener listener, String url, String savePath, String tmpFileName) {
        this.context = context;
        this.listener = listener;
        this.url = url;
        this.savePath = savePath;
        this.tmpFile = new File(new File(savePath).getParentFile(), tmpFileName);
        DownloadInfo stored = DownloadStore.load(context, url);
        this.info = stored != null ? stored : new DownloadInfo();
        this.info.setUrl(url);
        this.info.setFilePath(tmpFile.getAbsolutePath());
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * 取消任务，删除临时文件和进度记录
     */
    public void cancelTask() {
        cancel(true);
        tmpFile.delete();
        DownloadStore.delete(context, url);
    }

    @Override
    protected Integer doInBackground(String... params) {
        HttpURLConnection conn = null;
        InputStream in = null;
        RandomAccessFile out = null;
        try {
            long start = tmpFile.exists() ? Math.min(tmpFile.length(), info.getDownloadedBytes()) : 0L;
            conn = (HttpURLConnection) new URL(UrlUtils.rewrite(url)).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            if (start > 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                start = 0;
                info.setTotalBytes(conn.getContentLength());
            } else if (code == HttpURLConnection.HTTP_PARTIAL) {
                info.setTotalBytes(start + conn.getContentLength());
            } else {
                Log.e(TAG, "download [" + url + "] http status " + code);
                return 1;
            }
            info.setLastModified(conn.getLastModified());
            out = new RandomAccessFile(tmpFile, "rw");
            out.setLength(start);
            out.seek(start);
            in = conn.getInputStream();
            long done = start;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (isCancelled()) {
                    return 2;
                }
                out.write(buffer, 0, read);
                done += read;
                info.setDownloadedBytes(done);
                int percent = info.getTotalBytes() > 0 ? (int) (done * 100 / info.getTotalBytes()) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    DownloadStore.save(context, info, url);
                    publishProgress(percent);
                }
                if (!paused) {
                    DownloadStore.save(context, info, url);
                    return 2;
                }
            }
            out.close();
            out = null;
            File target = new File(savePath);
            target.delete();
            if (!tmpFile.renameTo(target)) {
                return 1;
            }
            DownloadStore.delete(context, url);
            completed = true;
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "download [" + url + "] exception: ", e);
            DownloadStore.save(context, info, url);
            return 1;
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (Exception e) {}
            if (conn != null)
                conn.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.onResult(values[0], info);
    }

    @Override
    protected void onPostExecute(Integer status) {
        paused = false;
        listener.onResult(status.intValue(), info);
    }
}
