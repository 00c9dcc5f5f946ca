/*
 * Asks the user to confirm logging out of the current account. OK hands off to
 * TradeGuideLogoutConfirmListener, and Cancel only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.view.View;

final class TradeGuideLogoutClickListener implements View.OnClickListener {
	
	final TradeFuctionGuideActivity	activity;
	
	
	
	TradeGuideLogoutClickListener(TradeFuctionGuideActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle("温馨提示").setMessage("是否注销当前账号");
		// This later call overrides the earlier setCancelable(true), so the back key cannot
		// dismiss the dialog and one of the two buttons must be used.
		builder.setCancelable(false);
		// The confirm listener is given this listener rather than the activity and reaches the
		// activity through it.
		builder.setPositiveButton(android.R.string.ok, new TradeGuideLogoutConfirmListener(this));
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.create().show();
	}
}
