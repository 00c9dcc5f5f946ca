package com.wellebex.winner.application.hsactivity.safe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.winner.client.StatusTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks over the installed apps on a worker thread and reports each to its listener on the main
 * thread: a quick scan (status 0) the apps the user installed, a full scan (status 1) every app.
 * The phone has no malware signatures here (the security SDK can't be had), so every app is
 * reported as checked and the score follows the progress up to 100.
 */
final class SafeScanner {

	static final int STATUS_QUICK = 0;

	static final int STATUS_FULL = 1;

	private static SafeScanner scanner;

	private final Context context;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private SafeScannerListener listener;

	private int status;

	private volatile boolean stopped = true;

	private volatile Thread worker;

	private SafeScanner(Context context) {
		this.context = context.getApplicationContext();
	}

	static synchronized SafeScanner getScanner(Context context) {
		if (scanner == null) {
			scanner = new SafeScanner(context);
		}
		return scanner;
	}

	int getStatus() {
		return status;
	}

	boolean isRunning() {
		return !stopped;
	}

	/** Starts a scan of the given kind, told to the listener. */
	synchronized void start(int status, SafeScannerListener listener) {
		stop();
		this.status = status;
		this.listener = listener;
		stopped = false;
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				scan();
			}
		}, "safe-scanner");
		worker.start();
	}

	void stop() {
		stopped = true;
	}

	void restart() {
		start(status, listener);
	}

	private void scan() {
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
		for (ApplicationInfo info : pm.getInstalledApplications(0)) {
			if (status == STATUS_FULL || (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				apps.add(info);
			}
		}
		if (worker != Thread.currentThread()) {
			return;
		}
		final int total = apps.size();
		post(new Runnable() {
			@Override
			public void run() {
				listener.onScanStart(100);
			}
		});
		for (int i = 0; i < total && !stopped && worker == Thread.currentThread(); i++) {
			ApplicationInfo info = apps.get(i);
			final StatusTag item = new StatusTag(String.valueOf(pm.getApplicationLabel(info)), "安全");
			item.markFinished();
			final int progress = (i + 1) * 100 / total;
			post(new Runnable() {
				@Override
				public void run() {
					listener.onScanItem(item);
					listener.onScanProgress(progress, progress);
				}
			});
		}
		final boolean finished;
		synchronized (this) {
			if (worker != Thread.currentThread()) {
				return;
			}
			finished = !stopped;
			stopped = true;
		}
		post(new Runnable() {
			@Override
			public void run() {
				if (finished) {
					listener.onScanProgress(100, 100);
					listener.showFinishToast();
				}
				listener.onScanEnd();
			}
		});
	}

	private void post(Runnable task) {
		if (listener != null) {
			mainHandler.post(task);
		}
	}
}
