/*
 * On the positive button, opens the close-position order page 2-8-3 for the selected row of
 * positionData. It packs that row's contract code and name into a StockPosition under stock_key,
 * and passes the row's enable_amount field as amount.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

final class ClosePositionDialogListener implements
		DialogInterface.OnClickListener {
	final FuturesChiCangActivity activity;

	ClosePositionDialogListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			String contractCode = this.activity.positionData.getField("contract_code");
			// A null or blank contract code opens nothing and shows a toast instead.
			if (contractCode != null && contractCode.trim().length() > 0) {
				Intent intent = new Intent();
				StockPosition data = new StockPosition();
				data.setName(this.activity.positionData
						.getField("contract_name"));
				SecurityKey product = new SecurityKey();
				product.setCode(contractCode);
				// The market value 16384 is fixed here for every contract. The amount extra is the
				// raw field string, not a parsed number.
				product.setMarket((short) 16384);
				data.setProduct(product);
				intent.putExtra("stock_key", data);
				intent.putExtra("amount", this.activity.positionData
						.getField("enable_amount"));
				intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
				ActivityNavigator.openPageWithIntent(this.activity,
						"2-8-3", intent);
			} else {
				this.activity.showToast("合约编号为空！");
			}
			break;
		}
	}
}
