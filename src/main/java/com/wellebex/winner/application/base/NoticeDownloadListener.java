package com.wellebex.winner.application.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file linked from the notice page is handed to the system to download or open.
 */
final class NoticeDownloadListener implements DownloadListener {
	final HomeNoticeManager manager;

	NoticeDownloadListener(HomeNoticeManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		if (manager.activity != null) {
			manager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
