/*
 * Opens RepurchaseNormalAddActivity for the product selected on the normal entrust page. It copies
 * the product's kind days, kind code, exchange type, entrust date, date back and funder number
 * into the intent, together with the page's business type. Because it starts for a result, the add
 * screen's outcome returns to this page.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

final class NormalViewClickListener implements View.OnClickListener {
	final RepurchaseNormalEntrustPage page;
	NormalViewClickListener(final RepurchaseNormalEntrustPage rnepage) {
		this.page = rnepage;
	}

	@Override
	public final void onClick(View v) {
		// Both the main view and a selected product are needed. Without either, the click is
		// ignored.
		if (page.mainView == null)
			return;
		if (page.mainView.getSelectedProduct() == null)
			return;
        Intent intent = new Intent();
        intent.putExtra("srp_kind_days", page.mainView.getSelectedProduct().getKindDays());
        intent.putExtra("srp_kind", page.businessType);
        intent.putExtra("srp_kind_code", page.mainView.getSelectedProduct().getKindCode());
        intent.putExtra("exchange_type", page.mainView.getSelectedProduct().getExchangeType());
        intent.putExtra("entrust_date", page.mainView.getSelectedProduct().getEntrustDate());
        intent.putExtra("dateback", page.mainView.getSelectedProduct().getDateBack());
        intent.putExtra("funderno", page.mainView.getSelectedProduct().getFunderNo());
        intent.setClass(page, RepurchaseNormalAddActivity.class);
        page.startActivityForResult(intent, 300);
	}
}
