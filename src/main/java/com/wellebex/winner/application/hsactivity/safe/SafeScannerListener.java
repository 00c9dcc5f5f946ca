package com.wellebex.winner.application.hsactivity.safe;

import com.wellebex.winner.client.StatusTag;

import java.util.List;

/**
 * Told by the SafeScanner how a scan goes: its start (how far progress goes), each step (progress
 * and the score so far, 100 meaning nothing found), each app looked at, a batch of results, the
 * end, and when to tell the user it finished.
 */
interface SafeScannerListener {

	void onScanStart(int max);

	void onScanProgress(int progress, int score);

	void onScanResults(int progress, int max, int score, List<StatusTag> items);

	void onScanItem(StatusTag item);

	void onScanEnd();

	void showFinishToast();
}
