/*
 * Gives blank keyboard keys a click handler that ignores the press and changes no text or state.
 */
package com.wellebex.winner.application.items;

import android.view.View;

/**
 * A blank key: does nothing.
 */
final class EmptyClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyBoard;

	EmptyClickListener(MySoftKeyBoard keyBoard) {
		this.keyBoard = keyBoard;
	}

	@Override
	public final void onClick(View view) {

	}
}
