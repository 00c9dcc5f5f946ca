package com.wellebex.winner.application.hsactivity.trade.option;

import android.content.DialogInterface;

/**
 * OK of the order confirm dialog: submits with the two parts of the tapped button's tag.
 */
final class SubmitConfirmListener implements DialogInterface.OnClickListener {
	final OptionEntrustClickListener listener;
	final String[] content;

	SubmitConfirmListener(OptionEntrustClickListener l, String[] content) {
		listener = l;
		this.content = content;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.entrust.submit(content[0], content[1]);
	}
}
