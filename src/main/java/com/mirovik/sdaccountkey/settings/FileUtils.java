/*
 * Manages the "sdaccountkey" folder under external storage. ensureAppDir creates it and returns
 * its path, getAppDirSize adds up its size and clearAppDir deletes it. Sizing and deleting both
 * walk the tree recursively, through listAllFiles and clearDirectory. formatSize turns a byte
 * total into a readable string.
 */
package com.mirovik.sdaccountkey.settings;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 提供管理AppDir的方法
 *
 */
public class FileUtils {

    /**
     * Returns the external storage path plus "/sdaccountkey"; the path comes back even when mkdirs
     * fails or throws, and that failure is only logged.
     */
    public static String ensureAppDir() {
        // 获取外存目录
        final String TAG = FileUtils.class.getSimpleName();
        String mkdirPath = Environment.getExternalStorageDirectory().getPath();
        // 加上app名字
        mkdirPath += "/" + "sdaccountkey";

        try {
            // 创建目录
            File mkdir = new File(mkdirPath);
            if (!mkdir.exists()) {
                mkdir.mkdirs();
            }
        } catch (Exception e) {
            Log.e(TAG, "mkdir: " + mkdirPath + " exception: ", e);
        }

        return mkdirPath;
    }

    /**
     * The pattern "#.00" prints two decimals but no leading zero, so 0.5 formats as ".50" and 0 as
     * ".00".
     */
    private static DecimalFormat sizeFormat = new DecimalFormat("#.00");

    /**
     * 返回格式化后的文件大小字符串
     */
    public static String formatSize(double size) {
        String[] tags = new String[]{"B", "KB", "MB", "GB", "TB", "PB"};

        int idx = 0;
        // Divides by 1024 until the value is below 1024, counting the steps as the unit index:
        // 1536 becomes 1.5 with idx 1 and prints as "1.50 KB".
        while (size >= 1024.0) {
            size /= 1024.0;
            idx++;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(sizeFormat.format(size)).append(" ").append(tags[idx]);

        return sb.toString();
    }

    public static double getAppDirSize() {
        String appDir = FileUtils.ensureAppDir();
        return getDirectorySize(appDir);
    }

    /**
     * Adds File.length for every plain file found recursively; folders add nothing themselves, and
     * a missing or empty path gives 0.
     */
    public static double getDirectorySize(String dirPath) {
        double sum = 0;
        ArrayList allfiles = FileUtils.listAllFiles(dirPath);
        if (allfiles == null || allfiles.size() == 0) {
            return sum;
        }
        for (int idx = 0; idx < allfiles.size(); idx++) {
            File f = (File) allfiles.get(idx);
            sum += f.length();
        }
        return sum;
    }


    /**
     * List all files under a directory
     */
    public static ArrayList listAllFiles(final String filePath) {
        final String TAG = FileUtils.class.getSimpleName();
        File folder = new File(filePath);
        ArrayList result = new ArrayList();
        // A path that is not a directory, including one that does not exist, gives an empty list.
        // Each subfolder's files are added where the folder stood, depth-first in listFiles order.
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files == null || files.length == 0) {
                return result;
            }
            for (int i = 0; i < files.length; i++) {
                Log.d(TAG, "Get Files:folder:" + folder.getAbsolutePath() + " file:" + files[i].getName() + " " + files[i].length());
                File f = files[i];
                if (f.isFile()) {
                    result.add(f);
                } else if (f.isDirectory()) {
                    ArrayList sf = listAllFiles(f.getAbsolutePath());
                    result.addAll(sf);
                }
            }
        }
        return result;
    }

    public static boolean clearAppDir() {
        String appDir = ensureAppDir();
        return deleteRecursively(appDir);
    }

    /**
     * Deletes the folder itself only after clearDirectory reports success; the returned flag is
     * that clearing result, not the result of the final delete.
     */
    public static boolean deleteRecursively(final String theDir) {
        File file = new File(theDir);
        boolean ok = clearDirectory(theDir);
        if (ok) {
            file.delete();
        }
        return ok;
    }

    public static String getWelcomeKey() {
        return "welcome";
    }

    public static boolean clearDirectory(String dir) {
        boolean ok = true;
        File dirFile = new File(dir);
        // A missing directory returns false. Otherwise ok turns false when a plain file fails to
        // delete, while nested folders are passed to deleteRecursively.
        if (dirFile.exists()) {
            File[] allFiles = dirFile.listFiles();
            if (allFiles != null) {
                for (File item : allFiles) {
                    if (item.isDirectory()) {
                        deleteRecursively(item.getPath());
                    } else {
                        boolean okToast = item.delete();
                        if (!okToast) {
                            ok = false;
                        }
                    }
                }
            }
        } else {
            ok = false;
        }

        return ok;

    }

}
