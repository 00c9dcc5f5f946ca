/*
 * Handles the confirm and cancel buttons of IpoPurchaseDialog; both close the dialog, and only
 * confirm shows progress and submits.
 */
package com.wellebex.winner.trade.bus.ipo.purchase;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class IpoPurchaseClickListener implements View.OnClickListener {
	final IpoPurchaseDialog dialog;

	IpoPurchaseClickListener(IpoPurchaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.confirm_btn:
			dialog.dismiss();
			((AbstractActivity) dialog.context).showProgressDialog();
			// IpoPurchaseHandler dismisses that progress dialog; dialog.context must be an
			// AbstractActivity for the cast.
			dialog.submitPurchase();
			break;

		case R.id.cancle_btn:
			dialog.dismiss();
			break;
		}
	}
}
