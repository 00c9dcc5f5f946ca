/*
 * A click handler bound to one MySoftKeyBoard; each click hands the static inputText that keyboard
 * and a one-space string.
 */
package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The space key: types a space.
 */
final class SpaceClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	SpaceClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {
		MySoftKeyBoard.inputText(keyBoard, " ");
	}
}
