package com.wellebex.winner.application.widget;

/**
 * Told the index of the title tapped in a QuoteMianTitle.
 */
public interface TitleSelectListener {

	void onIndexChanged(int index);
}
