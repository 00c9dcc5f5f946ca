/*
 * When its dialog button is clicked, opens page 1-21-23-12 and passes the entrust page's current
 * stock account in the intent extra "stock_account". SZBjhgBuyAccountListener does the same for
 * the buy business.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.ActivityNavigator;

final class SZBjhgAutomaticSignAccountListener implements
		DialogInterface.OnClickListener {
	final SZBjhgAutomaticSignBusiness business;

	SZBjhgAutomaticSignAccountListener(SZBjhgAutomaticSignBusiness business) {
		this.business = business;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		// Reads the field value with getFieldValue, unlike the sign-request listeners, which call
		// getSelectedValue.
		intent.putExtra("stock_account", business.getEntrustPage().getFieldValue(FieldName.stockaccount));
		ActivityNavigator.openPageWithIntent(business.getContext(), "1-21-23-12", intent);
	}
}
