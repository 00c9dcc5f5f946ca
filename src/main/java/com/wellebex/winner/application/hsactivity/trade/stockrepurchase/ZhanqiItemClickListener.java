/*
 * Opens the extension entrust page for a tapped row of the extension list. It passes the row's
 * contract id and exchange type, and its real_date_back as "date".
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

final class ZhanqiItemClickListener implements View.OnClickListener {
	final RepurchaseZhanqiActivity activity;

	ZhanqiItemClickListener(final RepurchaseZhanqiActivity zhanqiActivity) {
		this.activity = zhanqiActivity;
	}

	@Override
	public final void onClick(View v) {
		// The tag holds the row position. It is saved on the activity and moves tradeData's
		// cursor, so the field reads below come from that row.
		activity.itemClickIndex = ((Integer) v.getTag()).intValue();
		activity.tradeData.setIndex(activity.itemClickIndex);
		Intent intent = new Intent();
		intent.setClass(activity, RepurchaseZhanqiEntrustPage.class);
		intent.putExtra("contract_id",
				activity.tradeData.getFieldValue("contract_id"));
		intent.putExtra("exchange_type",
				activity.tradeData.getFieldValue("exchange_type"));
		intent.putExtra("date",
				activity.tradeData.getFieldValue("real_date_back"));
		// Started with plain startActivity, so no result comes back to this list.
		activity.startActivity(intent);
	}
}
