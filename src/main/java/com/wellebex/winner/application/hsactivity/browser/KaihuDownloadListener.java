/*
 * Sends every WebView download to the APK dialog with the fixed file name "kaihu.apk" and a fixed
 * title, whatever the URL's MIME type, size or headers.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.webkit.DownloadListener;

final class KaihuDownloadListener implements DownloadListener{
	
	final HtmlActivity activity;
	
	KaihuDownloadListener(HtmlActivity activity){
		this.activity = activity;
	}
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		HtmlActivity.showApkDialog(activity, url, "kaihu.apk", "在线开户");
	}
}
