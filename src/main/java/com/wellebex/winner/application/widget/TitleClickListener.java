package com.wellebex.winner.application.widget;

import android.view.View;

/**
 * A tap on a title of QuoteMianTitle: moves the indicator under it and tells the listener.
 */
final class TitleClickListener implements View.OnClickListener {
	final QuoteMianTitle title;

	TitleClickListener(QuoteMianTitle title) {
		this.title = title;
	}

	@Override
	public final void onClick(View v) {
		int index = Integer.parseInt((String) v.getTag());
		title.setIndicatorPosition(index, 0);
		if (title.listener != null) {
			title.listener.onIndexChanged(index);
		}
	}
}
