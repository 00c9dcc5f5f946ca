/*
 * Callbacks for FileDownloader: percent values during a download, then completion.
 */
package com.wellebex.winner.crash;

public interface ProgressListener {
	void onProgress(int progress);

	void onComplete();
}
