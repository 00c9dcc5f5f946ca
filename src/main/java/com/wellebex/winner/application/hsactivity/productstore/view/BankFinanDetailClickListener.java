/*
 * Opens the purchase page for the product shown in a BankFinanDetailView when its submit button is
 * tapped. It picks the page id from the view's productType and passes productCode as
 * "finance_code".
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ActivityNavigator;

final class BankFinanDetailClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.submit) {
			String pageId = null;
			// BankFinanDetailUpdater fills productType from prod_status. Only "0" and "1" map to a
			// page; any other value leaves pageId null, so nothing opens.
			if (detailView.productType.equals("0")) {
				pageId = "1-21-21-3-3";
			} else if (detailView.productType.equals("1")) {
				pageId = "1-21-21-3-4";
			}
			if (pageId != null) {
				Intent intent = new Intent();
				intent.putExtra("finance_code", detailView.productCode);
				ActivityNavigator.navigateTo(detailView.getContext(), pageId, intent);
			}
		}
	}

	BankFinanDetailClickListener(BankFinanDetailView view) {
		detailView = view;
	}

	final BankFinanDetailView detailView;
}
