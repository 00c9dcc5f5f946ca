/*
 * On confirmation, closes the dialog, shows progress and sends a cancel request built from the
 * selected row, with replies going to the activity's data listener.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;
import android.os.Handler;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.connection.TradeRequests;

final class CancelOrderConfirmListener implements
		DialogInterface.OnClickListener {
	final CancelClickListener listener;

	CancelOrderConfirmListener(final CancelClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		listener.activity.confirmDialog.dismiss();
		listener.activity.showProgressDialog();

		// Reselects the tapped row so the fields copied below come from it even if the shared
		// cursor moved while the dialog was open.
		listener.activity.responseData.setIndex(listener.activity.selectedIndex);
		// 719 matches the function id that EntrustResultCallback checks before reporting success.
		final TableRow2 packet = new TableRow2(112, 719);
		packet.setField("stock_account", listener.activity.responseData.getField("stock_account"));
		packet.setField("batch_flag", "0");
		packet.setField("stock_account", listener.activity.responseData.getField("stock_account"));
		packet.setField("entrust_no", listener.activity.responseData.getField("entrust_no"));
		packet.setField("exchange_type", listener.activity.responseData.getField("exchange_type"));
		TradeRequests.sendBusinessDefaultD((RecordPacket)packet,
				(Handler) listener.activity.dataListener);
	}
}
