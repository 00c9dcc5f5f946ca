/*
 * Does for the person entrust page what NormalViewClickListener does for the normal page. It packs
 * the selected product's fields and the page's business type into an intent, so both pages open
 * the same RepurchaseNormalAddActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

final class PersonViewClickListener implements View.OnClickListener {
	final RepurchasePersonEntrustPage rnpage;
	PersonViewClickListener(final RepurchasePersonEntrustPage rnpage) {
		this.rnpage = rnpage;
	}

	@Override
	public final void onClick(View v) {
		// Ignores clicks before the main view exists or when no product is selected.
		if (rnpage.mainView == null)
			return;
		if (rnpage.mainView.getSelectedProduct() == null)
			return;
        Intent intent = new Intent();
        intent.putExtra("srp_kind_days", rnpage.mainView.getSelectedProduct().getKindDays());
        intent.putExtra("srp_kind", rnpage.businessType);
        intent.putExtra("srp_kind_code", rnpage.mainView.getSelectedProduct().getKindCode());
        intent.putExtra("exchange_type", rnpage.mainView.getSelectedProduct().getExchangeType());
        intent.putExtra("entrust_date", rnpage.mainView.getSelectedProduct().getEntrustDate());
        intent.putExtra("dateback", rnpage.mainView.getSelectedProduct().getDateBack());
        intent.putExtra("funderno", rnpage.mainView.getSelectedProduct().getFunderNo());
        intent.setClass(rnpage, RepurchaseNormalAddActivity.class);
        // Started for a result with request code 300, so the add screen's outcome comes back to
        // this page's onActivityResult.
        rnpage.startActivityForResult(intent, 300);
	}

}
