/*
 * Handles the minus and plus buttons of the purchase amount. Before each step it reloads amount
 * from the shown text, falling back to 0 when the text is not an integer (for example empty), so a
 * typed value is the base for the change. Other view ids are ignored.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * 申购数量按钮监听回调
 */
final class PurchaseAmountButtonListener implements View.OnClickListener {
	
	final PurchaseAmountNumber amountNumber;
	
	PurchaseAmountButtonListener(PurchaseAmountNumber amountNumber) {
		this.amountNumber = amountNumber;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_jian:
			try {
				amountNumber.amount = Integer.valueOf(amountNumber.getAmountText());
			} catch (NumberFormatException e) {
				amountNumber.amount = 0;
			}
			amountNumber.decrease();
			break;
		case R.id.btn_jia:
			try {
				amountNumber.amount = Integer.valueOf(amountNumber.getAmountText());
			} catch (NumberFormatException e) {
				amountNumber.amount = 0;
			}
			amountNumber.increase();
			break;
		default:
			break;
		}
	}
}
