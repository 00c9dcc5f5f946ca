/*
 * Installs the APK file already on storage as it is, without checking it or downloading it again.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.content.DialogInterface;

import com.wellebex.winner.crash.StringUtils;

import java.io.File;

final class ApkInstallListener implements
        DialogInterface.OnClickListener {
    final HtmlActivity activity;
    final File apkFile;
    ApkInstallListener(HtmlActivity activity,
            File apkFile) {
        this.activity = activity;
        this.apkFile = apkFile;
    }
    public final void onClick(DialogInterface dialog, int which) {
        // The host activity serves as the context for starting the install.
        StringUtils.installApk(apkFile, activity);
    }
}
