/*
 * On click, reads the stock code, option code and hold type from the window's detail packet,
 * closes the window, then opens page "1-21-24-1-1" with those values as intent extras.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class OptionHoldClickListener implements View.OnClickListener {
	final TradeDetailWindow dialog;
	
	OptionHoldClickListener(TradeDetailWindow dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// All three values are read before dismiss() runs, and the page is opened with the
		// window's own context.
		String code = dialog.detailPacket.getString("stock_code");
		String optionCode = dialog.detailPacket.getString("option_code");
		String optHoldType = dialog.detailPacket.getString("opthold_type");
		dialog.dismiss();
		Intent intent = new Intent();
		intent.putExtra("code", code);
		intent.putExtra("option_code", optionCode);
		intent.putExtra("opthold_type", optHoldType);
		ActivityNavigator.openPageWithIntent(dialog.context, "1-21-24-1-1", intent);
	}
}
