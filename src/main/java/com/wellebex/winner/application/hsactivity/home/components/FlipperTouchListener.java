/*
 * Forwards every touch on the view to the flipper's gesture detector and reports whether the
 * detector consumed it.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.MotionEvent;
import android.view.View;

final class FlipperTouchListener implements View.OnTouchListener {
	
	final GestureViewFliper fliper;
	
	FlipperTouchListener(GestureViewFliper fliper) {
		this.fliper = fliper;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return fliper.detector.onTouchEvent(event);
	}
}
