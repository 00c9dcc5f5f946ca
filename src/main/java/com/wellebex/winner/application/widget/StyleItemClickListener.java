package com.wellebex.winner.application.widget;

import android.view.View;

/**
 * A tap on a view of AEStyle that carries an entry's address opens it.
 */
final class StyleItemClickListener implements View.OnClickListener {
	final AEStyle style;

	StyleItemClickListener(AEStyle style) {
		this.style = style;
	}

	@Override
	public final void onClick(View v) {
		StyleItemSelectListener.open(style.getContext(), (String) v.getTag());
	}
}
