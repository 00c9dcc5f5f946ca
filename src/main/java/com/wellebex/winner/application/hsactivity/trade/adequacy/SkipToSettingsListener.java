/*
 * Handles the 否 button of the score-result dialog by opening the manual level dialog, which resets
 * selectedLevel before the user picks a level.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

/**
 * 跳转到设置界面
 */
final class SkipToSettingsListener implements DialogInterface.OnClickListener {

	final STAdequacyQuestionMacs macs;

	SkipToSettingsListener(STAdequacyQuestionMacs adequacyquestionmacs) {
		super();
		macs = adequacyquestionmacs;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int index) {
		macs.showLevelDialog();
	}
}
