package com.wellebex.winner.crash;

/**
 * 广告下载任务
 */
final class AdDownloadTask implements Runnable {
	final AdvertiseHelper mHelper;

	AdDownloadTask(AdvertiseHelper helper) {
		this.mHelper = helper;
	}

	@Override
	public final void run() {
		for (String urlLink : mHelper.failedUrls) {
			try {
				if (urlLink.startsWith("res://")) {
					AdvertiseHelper.copyAssetToCache(mHelper, urlLink.substring(6));
					// The count is only raised after a load returns without throwing.
					mHelper.downloadedCount++;
				} else if (urlLink.startsWith("macs://")) {
					mHelper.fetchAds(urlLink.substring(7));
				} else if (urlLink.startsWith("http://")) {
					AdvertiseHelper.downloadHttp(mHelper, urlLink);
					mHelper.downloadedCount++;
				}

			} catch (Exception e) {
				Logger2.log("AdvertiseHelper", urlLink + " download falied\n " + e);
			}

		}
		// The list is cleared even when some entries failed, so they are not retried by this task.
		mHelper.failedUrls.clear();
		AdvertiseHelper.finishDownloads(mHelper);
	}
}
