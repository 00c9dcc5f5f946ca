package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

/**
 * Opens the contract list of the return page, where the amounts to return are typed.
 */
final class ReturnViewClickListener implements View.OnClickListener {
	final RepurchaseReturnEntrustPage page;

	ReturnViewClickListener(final RepurchaseReturnEntrustPage returnPage) {
		this.page = returnPage;
	}

	@Override
	public final void onClick(View v) {
		if (page.mainView == null)
			return;
		Intent intent = new Intent();
		intent.setClass(page, RepurchaseReturnAddActivity.class);
		// Request code 300 is the same code the normal, person and top-up pages use.
		page.startActivityForResult(intent, 300);
	}
}
