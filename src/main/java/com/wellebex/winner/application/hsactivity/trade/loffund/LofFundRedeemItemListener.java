/*
 * Handles taps on the redeem list by copying the stock code of the tapped record into the code
 * field. Menu item clicks do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import com.wellebex.winner.trade.views.listview.ItemActionListener;

/**
 * listview的item监听
*/
final class LofFundRedeemItemListener implements ItemActionListener {

	final LofFundRedeemActivity redeemActivity;

	LofFundRedeemItemListener(LofFundRedeemActivity activity) {
		redeemActivity = activity;
	}
	
	@Override
	public final void onItemClick(int position) {
		//如果点击list的某一项，显示该项数据
		if (redeemActivity.tableRow.getRecordCount() > 0) {
			// The list position is used directly as the record index in tableRow. When the table
			// is empty, the tap is ignored.
			redeemActivity.tableRow.setPosition(position);
			redeemActivity.stockCodeEdit.setText(redeemActivity.tableRow
					.getField("stock_code"));
		}
    }

	@Override
	public final void onMenuItemClick(int i, int j) {

	}
}
