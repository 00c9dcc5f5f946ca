/*
 * Opens the product "more" list page "1-50_2" from an InvestListView. It passes
 * product_more_list_type "2" for invest_finance_btn and "3" for any other clicked view.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ActivityNavigator;

final class InvestListClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		if (v.getId() == R.id.invest_finance_btn) {
			intent.putExtra("product_more_list_type", "2");
		} else {
			intent.putExtra("product_more_list_type", "3");
		}
		ActivityNavigator.openPageWithIntent(listView.getContext(), "1-50_2", intent);
	}

	InvestListClickListener(InvestListView view) {
		listView = view;
	}

	final InvestListView listView;
}
