/*
 * Reopens the custom keyboard whenever the view it is attached to is touched in keyboardMode 1 or
 * 2.
 */
package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * 键盘触发屏幕器
 * 
 */
final class KeyboardTouchListener2 implements View.OnTouchListener {
	final MySoftKeyBoard keyBoard;

	KeyboardTouchListener2(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (keyBoard.keyboardMode == 1
				|| keyBoard.keyboardMode == 2) {
			keyBoard.showKeyboardView();
		}
		// Returns false so the view's own touch handling still runs.
		return false;
	}
}
