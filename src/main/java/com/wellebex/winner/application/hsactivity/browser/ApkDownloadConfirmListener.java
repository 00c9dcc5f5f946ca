/*
 * Handles the OK button of the prompt shown when no APK file exists yet: it points the download
 * task at the checked file and starts the download.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ApkDownloadTask;

import java.io.File;

final class ApkDownloadConfirmListener implements
        DialogInterface.OnClickListener {
    final HtmlActivity activity;
    final ApkDownloadTask downloadTask;
    final File apkFile;
    final String url;
    final String packageName;
    final String fileName;
    ApkDownloadConfirmListener(HtmlActivity activity,
            ApkDownloadTask downloadTask,
            File apkFile,
            String url,
            String packageName,
            String fileName) {

        this.activity = activity;
        this.downloadTask = downloadTask;
        this.apkFile = apkFile;
        this.url = url;
        this.packageName = packageName;
        this.fileName = fileName;
    }
    public final void onClick(DialogInterface dialog, int which) {
        // The target is set before execute so the task writes to the same path that showApkDialog
        // checked.
        downloadTask.setTargetFile(apkFile);
        // Arguments in order: source URL, package name, file name with extension (for example
        // "kaihu" with a URL ending ".apk" gives "kaihu.apk"), and a fixed tag.
        downloadTask.execute(new String[] { url,
                packageName, HtmlActivity.buildApkFileName(url, fileName),
                "general_apk_file_tag" });
    }
}
