package com.wellebex.winner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.wellebex.winner.crash.FileDownloader;
import com.wellebex.winner.crash.ProgressListener;
import com.wellebex.winner.crash.StringUtils;

import java.io.File;

/**
 * Downloads the new version of the app from the address in the "mDownloadUrl" extra and, when it
 * is complete, asks the system to install it; then stops.
 */
public class AppUpgradeService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final String url = intent == null ? null : intent.getStringExtra("mDownloadUrl");
		if (StringUtils.isEmpty(url)) {
			StringUtils.showToast("升级地址为空");
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		final File file = new File(getExternalFilesDir(null) == null ? getFilesDir() : getExternalFilesDir(null),
				"upgrade.apk");
		StringUtils.showToast("正在下载新版本...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				FileDownloader.download(url, file, new ProgressListener() {
					@Override
					public void onProgress(int progress) {
					}

					@Override
					public void onComplete() {
						StringUtils.installApk(file, AppUpgradeService.this);
					}
				});
				stopSelf(startId);
			}
		}, "AppUpgrade").start();
		return START_NOT_STICKY;
	}
}
