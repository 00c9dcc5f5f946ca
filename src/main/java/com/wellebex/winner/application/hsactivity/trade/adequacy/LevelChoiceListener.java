/*
 * Records which row of the manual level dialog was tapped by storing its position in
 * selectedLevel; nothing is sent until the dialog's confirm button is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

/**
 * 选择等级监听器
 */
final class LevelChoiceListener implements DialogInterface.OnClickListener {

	final STAdequacyQuestionMacs macs;

	LevelChoiceListener(STAdequacyQuestionMacs adequacyquestionmacs) {
		super();
		macs = adequacyquestionmacs;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int which) {
		macs.selectedLevel = which;
	}
}
