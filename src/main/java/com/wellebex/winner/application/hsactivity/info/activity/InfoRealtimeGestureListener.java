package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.GestureDetector;

/**
 * The list's gestures: none of them is taken over, so taps and scrolls reach the list.
 */
final class InfoRealtimeGestureListener extends GestureDetector.SimpleOnGestureListener {
	final InfoRealtimeActivity activity;

	InfoRealtimeGestureListener(InfoRealtimeActivity activity) {
		this.activity = activity;
	}
}
