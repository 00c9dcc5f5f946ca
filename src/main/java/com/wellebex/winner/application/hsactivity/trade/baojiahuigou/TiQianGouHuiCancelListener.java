/*
 * Dialog button handler that closes the dialog, then sends a reserve request through the query
 * activity's static helper with flag "0" and a null text argument.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TiQianGouHuiCancelListener implements
		DialogInterface.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	TiQianGouHuiCancelListener(TiQianGouHuiYuYueChaXunActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		TiQianGouHuiYuYueChaXunActivity.sendReserveRequest(activity, "0", null);
	}
}
