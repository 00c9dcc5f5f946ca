/*
 * Handles the "download again" button shown when the existing APK cannot be installed. It deletes
 * the old file and downloads a fresh copy to the same path.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ApkDownloadTask;

import java.io.File;

final class ApkRedownloadListener implements
        DialogInterface.OnClickListener {
    final HtmlActivity activity;
    final File apkFile;
    final ApkDownloadTask downloadTask;
    final String url;
    final String packageName;
    final String fileName;
    ApkRedownloadListener(HtmlActivity activity,
            File apkFile,
            ApkDownloadTask downloadTask,
            String url,
            String packageName,
            String fileName) {
        this.activity = activity;
        this.apkFile = apkFile;
        this.downloadTask = downloadTask;
        this.url = url;
        this.packageName = packageName;
        this.fileName = fileName;
    }
    public final void onClick(DialogInterface dialog, int which) {
        // Removes the old copy before the task writes to the same path.
        apkFile.delete();
        downloadTask.setTargetFile(apkFile);
        // Uses the same arguments as the first download, so the new file gets the same name and
        // tag.
        downloadTask.execute(new String[] { url,
                packageName, HtmlActivity.buildApkFileName(url, fileName),
                "general_apk_file_tag" });
    }
}
