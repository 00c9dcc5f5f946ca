/*
 * Closes the cancel confirmation dialog when the user declines, leaving the selected row and
 * response data as they are, and sends no request.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class CancelOrderDismissListener implements
		DialogInterface.OnClickListener {
	final CancelClickListener listener;

	CancelOrderDismissListener(final CancelClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		listener.activity.confirmDialog.dismiss();
	}
}
