/*
 * Size and last-modified time the server reports for the APK, filled in by fetchFileInfo; fileSize
 * stays 0 until then.
 */
package com.mirovik.sdaccountkey.activity.update;

class FileInfo {

    int fileSize;
    long lastModified;
    final ApkDownloadTask owner;

    FileInfo(ApkDownloadTask t) {
        owner = t;
    }
}
